/*
 * Shows followed users in a data-binding list whose changes are worked out by AsyncListDiffer on a
 * background thread. The base adapter takes the row layout and the binding variable ids for the
 * item and the view model from the overrides here.
 */
package com.dalvotix.`fun`.modulefuyahome.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAsyncListDifferAdapter
import com.dalvotix.`fun`.modulefuyahome.BR
import com.dalvotix.`fun`.modulefuyahome.R
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaFocusUserModel
import com.dalvotix.`fun`.modulefuyahome.databinding.FuyaHomeItemFocusBinding
import com.dalvotix.`fun`.modulefuyahome.viewModel.FuYaFocusViewModel

class FuYaFocusAdapter : FuYaBaseAsyncListDifferAdapter<FuYaFocusUserModel, FuyaHomeItemFocusBinding, FuYaFocusViewModel>() {

    init {
        // The differ is built around this adapter, so the changes it computes are dispatched back
        // to this adapter. The cast matches the nullable item type that the base class declares.
        mDiffer = AsyncListDiffer<FuYaFocusUserModel>(this, DiffUtilItemCallback() as DiffUtil.ItemCallback<FuYaFocusUserModel?>)
    }

    override fun getItemId(): Int = BR.item

    override fun getLayout(): Int = R.layout.fuya_home_item_focus

    override fun getViewModelId(): Int = BR.viewModel

    /**
     * Only delegates, so row binding is done entirely by the base adapter.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    class DiffUtilItemCallback : DiffUtil.ItemCallback<FuYaFocusUserModel>() {

        override fun areItemsTheSame(oldItem: FuYaFocusUserModel, newItem: FuYaFocusUserModel): Boolean {
            // Rows are matched by uid, so a user whose details changed keeps its row and is
            // redrawn rather than removed and inserted.
            return oldItem.uid == newItem.uid
        }

        override fun areContentsTheSame(oldItem: FuYaFocusUserModel, newItem: FuYaFocusUserModel): Boolean {
            // Uses equals, so a difference in any field that equals compares causes the row to be
            // rebound.
            return newItem == oldItem
        }

    }

}
