package com.dalvotix.`fun`.modulefuyapay.adapter

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaPayMentModel
import com.dalvotix.`fun`.modulefuyapay.databinding.FuyaItemPaySelectBinding
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaPaySelectViewModel

/**
 * Payment methods of the diamonds pay-select dialog, each narrowed to the chosen good.
 */
class FuYaPayMethodAdapter :
    FuYaBaseAdapter<FuYaPayMentModel, FuyaItemPaySelectBinding, FuYaPaySelectViewModel>() {
    override fun getLayout(): Int = R.layout.fuya_item_pay_select
    override fun getItemId(): Int = BR.item
    override fun getViewModelId(): Int = BR.viewModel

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The row's binding leaves the name to the adapter; the method is named as in the VIP rows.
        (holder.item as FuyaItemPaySelectBinding).iconTv.text = list[position].paymentName
    }

    /**
     * Every row goes, so the whole list is redrawn.
     */
    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    /** Appends a method unless the list already holds it. */
    fun addDataNotOne(item: FuYaPayMentModel) {
        // Duplicates are judged by FuYaPayMentModel's equals.
        if (list.contains(item)) return
        list.add(item)
        // Appending notifies only the new last position, for example 3 when the list grows to 4.
        notifyItemInserted(list.size - 1)
    }
}
