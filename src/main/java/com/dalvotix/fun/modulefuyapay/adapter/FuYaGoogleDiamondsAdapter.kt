package com.dalvotix.`fun`.modulefuyapay.adapter

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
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
}
