/*
 * Binds each good in the list into the gift panel's recharge item layout, with the good as item
 * and FuYaGiftDiamondsViewModel as viewModel. All inflating and binding is left to the base
 * adapter.
 */
package com.dalvotix.`fun`.modulefuyapay.adapter

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.dalvotix.`fun`.modulefuyapay.databinding.FuyaItemGiftDiamondsRechargeBinding
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaGiftDiamondsViewModel

/**
 * Goods of the gift panel's recharge page.
 */
class FuYaGiftDiamondsAdapter :
    FuYaBaseAdapter<FuYaCommoditie, FuyaItemGiftDiamondsRechargeBinding, FuYaGiftDiamondsViewModel>() {
    override fun getLayout(): Int = R.layout.fuya_item_gift_diamonds_recharge
    override fun getItemId(): Int = BR.item
    override fun getViewModelId(): Int = BR.viewModel
}
