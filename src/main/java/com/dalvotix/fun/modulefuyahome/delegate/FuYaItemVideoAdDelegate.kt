/*
 * Binds a video-ad row in the same multi-type list, using its own layout and the shared popular
 * view model; all binding is left to the base delegate.
 */
package com.dalvotix.`fun`.modulefuyahome.delegate

import com.dalvotix.`fun`.libraryfuyabase.adapter.BaseMultiTypeDelegate
import com.dalvotix.`fun`.modulefuyahome.BR
import com.dalvotix.`fun`.modulefuyahome.R
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaVideoAdModel
import com.dalvotix.`fun`.modulefuyahome.databinding.FuyaItemPopularBinding
import com.dalvotix.`fun`.modulefuyahome.viewModel.FuYaBasePopularViewModel

class FuYaItemVideoAdDelegate(
    mViewModel: FuYaBasePopularViewModel? = null
) : BaseMultiTypeDelegate<FuYaVideoAdModel, FuyaItemPopularBinding, FuYaBasePopularViewModel>(mViewModel) {

    /**
     * BR.item and BR.viewModel are the generated data-binding ids of the item and viewModel
     * variables.
     */
    override fun getItemId(): Int {
        return BR.item
    }

    override fun getLayout(): Int {
        return R.layout.fuya_item_videoad
    }


    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: FuYaVideoAdModel
    ) {
        super.onBindViewHolder(holder, item)
    }

}
