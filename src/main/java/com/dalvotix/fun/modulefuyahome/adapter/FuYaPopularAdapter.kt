/*
 * Binds popular-user rows through data binding. Each row gets the shared view model when it is
 * created and its user when it is bound. The price text is built from the user's charge and the
 * price view's line height. Both addList calls replace the whole list: one redraws every row, the
 * other reports only an append.
 */
package com.dalvotix.`fun`.modulefuyahome.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dalvotix.`fun`.libraryfuyabase.extensions.formPrice
import com.dalvotix.`fun`.modulefuyahome.BR
import com.dalvotix.`fun`.modulefuyahome.R
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaPopularUserModel
import com.dalvotix.`fun`.modulefuyahome.databinding.FuyaItemPopularBinding
import com.dalvotix.`fun`.modulefuyahome.viewModel.FuYaBasePopularViewModel

class FuYaPopularAdapter(viewModel: FuYaBasePopularViewModel? = null, requireActivity: Activity) : RecyclerView.Adapter<FuYaPopularAdapter.ViewHolder>() {
    var activity: Activity = requireActivity
    var list: List<FuYaPopularUserModel> = ArrayList()
    var isStop = true
    var url = ""
    var mViewModel = viewModel

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(var item: ViewDataBinding) : RecyclerView.ViewHolder(item.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuYaPopularAdapter.ViewHolder {
        /**
         * Inflates with the activity's LayoutInflater, so rows use the activity's theme.
         */
        var item = DataBindingUtil.inflate<FuyaItemPopularBinding>(LayoutInflater.from(activity), R.layout.fuya_item_popular, parent, false)
        /**
         * The view model is the same for all rows, so it is set once for each holder rather than
         * on every bind.
         */
        item.setVariable(BR.viewModel, mViewModel)
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: FuYaPopularAdapter.ViewHolder, position: Int) {
        // Fetches the binding attached to the row view, which is the same binding held in
        // holder.item.
        val binding = DataBindingUtil.getBinding<FuyaItemPopularBinding>(holder.itemView)
        binding?.item = list.get(position)
        // Executing the pending bindings now shows the new user right away, so a recycled row does
        // not briefly show the previous user.
        binding.let {
            if (it != null) {
                it.executePendingBindings()
            }
        }
        holder.item.setVariable(BR.item, list.get(position))
        var fuyaHomeItemPopularTvPrice = list.get(position)
        // formPrice turns the charge into the price text and is given the line height of the same
        // price view.
        holder.item.root.findViewById<TextView>(R.id.home_tv_price).text =
            fuyaHomeItemPopularTvPrice.charge.formPrice(holder.item.root.findViewById<TextView>(R.id.home_tv_price).lineHeight)
    }

    fun addList(mList: List<FuYaPopularUserModel>) {
        list = mList
        // Any row may have changed, so every row is redrawn.
        notifyDataSetChanged()
    }

    fun addList(count: Int, mList: List<FuYaPopularUserModel>) {
        // The whole list is swapped; count is the old size, so the rows from count on are new.
        // Rows before count are not redrawn.
        list = mList
        // For example, with 20 old rows and 30 in mList, rows 20 to 29 are reported as inserted.
        notifyItemRangeInserted(count, mList.size - count)
    }
}
