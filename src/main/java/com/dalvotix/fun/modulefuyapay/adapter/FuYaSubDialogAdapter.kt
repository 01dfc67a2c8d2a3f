/*
 * Binds each country into the VIP country item layout, with the country as item and a
 * CountryViewModel as viewModel.
 */
package com.dalvotix.`fun`.modulefuyapay.adapter

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubCountrys
import com.dalvotix.`fun`.modulefuyapay.databinding.FuyaDialogListItemSubCountryBinding

/**
 * Countries of the VIP country picker; a tap hands the country to the view model.
 */
class FuYaSubDialogAdapter :
    FuYaBaseAdapter<FuYaSubCountrys, FuyaDialogListItemSubCountryBinding, FuYaSubDialogAdapter.CountryViewModel>() {
    override fun getLayout(): Int = R.layout.fuya_dialog_list_item_sub_country
    override fun getItemId(): Int = BR.item
    override fun getViewModelId(): Int = BR.viewModel

    /**
     * This is an abstract class, not an interface, so a view model that uses it must extend it and
     * cannot extend another class.
     */
    abstract class CountryViewModel {
        abstract fun getSetCountry(): (FuYaSubCountrys) -> Unit
    }
}
