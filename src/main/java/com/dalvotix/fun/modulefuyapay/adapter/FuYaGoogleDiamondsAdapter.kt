package com.dalvotix.`fun`.modulefuyapay.adapter

import android.view.View
import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaCountdownTime
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.dalvotix.`fun`.modulefuyapay.databinding.FuyaItemDiamondsVpRecyclerviewBinding
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaDiamondsViewModel

/**
 * Goods of the single store method on the diamonds page; a tap buys through the view model.
 */
class FuYaGoogleDiamondsAdapter :
    FuYaBaseAdapter<FuYaCommoditie, FuyaItemDiamondsVpRecyclerviewBinding, FuYaDiamondsViewModel>() {
    override fun getLayout(): Int = R.layout.fuya_item_diamonds_vp_recyclerview
    override fun getItemId(): Int = BR.item
    override fun getViewModelId(): Int = BR.viewModel

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The base binding runs first, so the visibilities set below override anything the layout
        // set.
        super.onBindViewHolder(holder, position)
        val binding = holder.item as FuyaItemDiamondsVpRecyclerviewBinding
        // As in ExpandableDiamondsAdapter: a first top-up good shows only the first-recharge card,
        // with the 24-hour offer countdown; any other good only the plain card.
        if (list[position].isVipForFirstTopUp) {
            // Both cards are set in each branch because holders are recycled between first top-up
            // and plain goods.
            binding.layoutCustom.visibility = View.GONE
            binding.layoutFirstRecharge.visibility = View.VISIBLE
            // The product is taken in Int and widened after. With the full 86400 it is 86,400,000,
            // within Int range.
            val countdownTime = FuYaCountdownTime.countdownTime(86400) * 1000
            FuYaCountdownTime.startTime(countdownTime.toLong(), binding.tvDownTime)
        } else {
            binding.layoutCustom.visibility = View.VISIBLE
            binding.layoutFirstRecharge.visibility = View.GONE
        }
    }
}
