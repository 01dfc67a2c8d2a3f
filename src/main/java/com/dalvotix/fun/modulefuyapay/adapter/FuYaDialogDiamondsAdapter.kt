/*
 * Binds each good in the list into the quick diamonds dialog's item layout, with the good as item
 * and the dialog's view model as viewModel. The base adapter does the inflating and binding.
 */
package com.dalvotix.`fun`.modulefuyapay.adapter

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.dalvotix.`fun`.modulefuyapay.databinding.FuyaDialogDiamondsItemBinding
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaDialogDiamondsViewModel

/**
 * Goods of the quick diamonds dialog.
 */
class FuYaDialogDiamondsAdapter :
    FuYaBaseAdapter<FuYaCommoditie, FuyaDialogDiamondsItemBinding, FuYaDialogDiamondsViewModel>() {
    override fun getLayout(): Int = R.layout.fuya_dialog_diamonds_item
    override fun getItemId(): Int = BR.item
    override fun getViewModelId(): Int = BR.viewModel
}
