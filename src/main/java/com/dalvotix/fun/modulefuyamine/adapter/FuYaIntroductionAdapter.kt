/*
 * Supplies the row layout and the data-binding variable ids that FuYaBaseAdapter uses to bind each
 * FuYaIntroductionBean row together with a FuYaIntroductionViewModel.
 */
package com.dalvotix.`fun`.modulefuyamine.adapter

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.modulefuyamine.BR
import com.dalvotix.`fun`.modulefuyamine.R
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaIntroductionBean
import com.dalvotix.`fun`.modulefuyamine.databinding.FuyaItemIntroductionLayoutBinding
import com.dalvotix.`fun`.modulefuyamine.viewModel.FuYaIntroductionViewModel

/**
 * 签名适配器
 */
class FuYaIntroductionAdapter :
    FuYaBaseAdapter<FuYaIntroductionBean, FuyaItemIntroductionLayoutBinding, FuYaIntroductionViewModel>() {
    /**
     * The layout inflated for every introduction row.
     */
    override fun getLayout(): Int {
        return R.layout.fuya_item_introduction_layout
    }

    /**
     * The binding variable that receives the row's bean.
     */
    override fun getItemId(): Int {
        return BR.item
    }

    /**
     * The binding variable that receives the shared view model.
     */
    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Hands the base adapter the binding id of the position variable.
     */
    override fun getCount(): Int {
        return BR.position
    }
}
