/*
 * Binds each country into the country item layout, with the country as item and the picker's
 * CountryViewModel as viewModel.
 */
package com.dalvotix.`fun`.modulefuyapay.adapter

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCountrys
import com.dalvotix.`fun`.modulefuyapay.databinding.FuyaDialogListItemCountryBinding

/**
 * Countries of the diamonds country picker; a tap hands the country to the view model.
 */
class FuYaRechargeDialogAdapter :
    FuYaBaseAdapter<FuYaCountrys, FuyaDialogListItemCountryBinding, FuYaRechargeDialogAdapter.CountryViewModel>() {
    override fun getLayout(): Int = R.layout.fuya_dialog_list_item_country
    override fun getItemId(): Int = BR.item
    override fun getViewModelId(): Int = BR.viewModel

    /**
     * getSetCountry supplies a function that takes one country; the layout reaches it through the
     * viewModel variable.
     */
    interface CountryViewModel {
        fun getSetCountry(): (FuYaCountrys) -> Unit
    }
}
