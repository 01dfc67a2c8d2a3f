/*
 * Shows message conversations through an AsyncListDiffer, so list updates are diffed on a
 * background thread and only changed rows are rebound. Two items count as the same conversation
 * when their uid matches, and as unchanged when the models are equal.
 */
package com.dalvotix.`fun`.modulefuyamessage.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAsyncListDifferAdapter
import com.dalvotix.`fun`.modulefuyamessage.BR
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaMessageConversationItemModel
import com.dalvotix.`fun`.modulefuyamessage.databinding.FuyaItemMessageConversationBinding
import com.dalvotix.`fun`.modulefuyamessage.viewModel.FuYaMessageConversationViewModel

class FuYaMessageConversationAdapter : FuYaBaseAsyncListDifferAdapter<FuYaMessageConversationItemModel,FuyaItemMessageConversationBinding,FuYaMessageConversationViewModel>(){
    override fun getLayout(): Int = R.layout.fuya_item_message_conversation
    override fun getViewModelId(): Int = BR.viewModel
    override fun getItemId(): Int = BR.item
    /**
     * The differ takes this adapter as its update target, so diff results reach it as item
     * inserts, removals, moves and changes.
     */
    init {
        //1.初始化
        mDiffer = AsyncListDiffer(this, DiffUtilItemCallback())
    }

    class DiffUtilItemCallback : DiffUtil.ItemCallback<FuYaMessageConversationItemModel>() {
        override fun areItemsTheSame(
            oldItem: FuYaMessageConversationItemModel,
            newItem: FuYaMessageConversationItemModel
        ): Boolean {
            return oldItem.uid == newItem.uid
        }

        /**
         * Relies on the model's equals; if that is not overridden it compares identity, so every
         * new instance would count as changed.
         */
        override fun areContentsTheSame(
            oldItem: FuYaMessageConversationItemModel,
            newItem: FuYaMessageConversationItemModel
        ): Boolean {
            //用于判断对象中的一些属性是否发生了改变
            return newItem == oldItem
        }
    }
}
