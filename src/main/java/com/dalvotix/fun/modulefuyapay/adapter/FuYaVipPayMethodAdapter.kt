package com.dalvotix.`fun`.modulefuyapay.adapter

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubPayMentModel
import com.dalvotix.`fun`.modulefuyapay.databinding.FuyaItemVipPaySelectBinding
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel

/**
 * Payment methods of the VIP pay-select dialog, each narrowed to the chosen plan.
 */
class FuYaVipPayMethodAdapter :
    FuYaBaseAdapter<FuYaSubPayMentModel, FuyaItemVipPaySelectBinding, FuYaVipPaySelectViewModel>() {
    override fun getLayout(): Int = R.layout.fuya_item_vip_pay_select
    override fun getItemId(): Int = BR.item
    override fun getViewModelId(): Int = BR.viewModel

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    /** Appends a method unless the list already holds it. */
    fun addDataNotOne(item: FuYaSubPayMentModel) {
        // Duplicates are judged by FuYaSubPayMentModel's equals.
        if (list.contains(item)) return
        list.add(item)
        notifyItemInserted(list.size - 1)
    }

    /**
     * Throws for an index outside the current list.
     */
    fun getAt(index: Int): FuYaSubPayMentModel = list[index]
}
