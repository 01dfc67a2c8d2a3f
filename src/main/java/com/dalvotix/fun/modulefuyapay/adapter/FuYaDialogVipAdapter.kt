/*
 * Shows VIP plans through an AsyncListDiffer, so a new list is diffed off the main thread and only
 * the changed rows are rebound. Each row's layout gets the plan as item and the dialog's view
 * model as viewModel.
 */
package com.dalvotix.`fun`.modulefuyapay.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAsyncListDifferAdapter
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubCommoditie
import com.dalvotix.`fun`.modulefuyapay.databinding.FuyaDialogVipItemBinding
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaDialogVipViewModel

/**
 * VIP plans of the quick VIP dialog; a tap selects the plan and buys it.
 */
class FuYaDialogVipAdapter :
    FuYaBaseAsyncListDifferAdapter<FuYaSubCommoditie, FuyaDialogVipItemBinding, FuYaDialogVipViewModel>() {

    init {
        mDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<FuYaSubCommoditie>() {
            // Plans with the same cid count as one row. A row is rebound only when a different
            // object replaces it, so an equal copy from a new fetch still rebinds.
            override fun areItemsTheSame(oldItem: FuYaSubCommoditie, newItem: FuYaSubCommoditie) =
                oldItem.cid == newItem.cid

            override fun areContentsTheSame(oldItem: FuYaSubCommoditie, newItem: FuYaSubCommoditie) =
                oldItem === newItem
        })
    }

    override fun getLayout(): Int = R.layout.fuya_dialog_vip_item
    override fun getItemId(): Int = BR.item
    override fun getViewModelId(): Int = BR.viewModel
}
