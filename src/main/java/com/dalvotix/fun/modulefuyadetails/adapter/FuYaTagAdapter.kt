/*
 * Only the layout and the item variable are given here. With Any as the view model type and no
 * getViewModelId override, this class hands the tag rows no view model.
 */
package com.dalvotix.`fun`.modulefuyadetails.adapter

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.modulefuyadetails.BR
import com.dalvotix.`fun`.modulefuyadetails.R
import com.dalvotix.`fun`.modulefuyadetails.data.model.FuYaTagsModel
import com.dalvotix.`fun`.modulefuyadetails.databinding.FuyaItemTagBinding

/** The host's tags, each with its picture and count. */
class FuYaTagAdapter : FuYaBaseAdapter<FuYaTagsModel, FuyaItemTagBinding, Any>() {

    override fun getLayout(): Int = R.layout.fuya_item_tag

    override fun getItemId(): Int = BR.item
}
