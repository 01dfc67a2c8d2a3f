/*
 * Supplies the three values FuYaBaseAdapter asks for: the row layout, the binding variable id for
 * each FuYaMedia, and the id under which the FuYaDetailsViewModel is bound. Both ids must name
 * variables declared in fuya_item_meida_layout.
 */
package com.dalvotix.`fun`.modulefuyadetails.adapter

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaMedia
import com.dalvotix.`fun`.modulefuyadetails.BR
import com.dalvotix.`fun`.modulefuyadetails.R
import com.dalvotix.`fun`.modulefuyadetails.databinding.FuyaItemMeidaLayoutBinding
import com.dalvotix.`fun`.modulefuyadetails.viewModel.FuYaDetailsViewModel

/** The album grid: each entry gets the view model, whose onCilck opens it. */
class FuYaMediaAdapter :
    FuYaBaseAdapter<FuYaMedia, FuyaItemMeidaLayoutBinding, FuYaDetailsViewModel>() {

    override fun getLayout(): Int = R.layout.fuya_item_meida_layout

    override fun getItemId(): Int = BR.item

    override fun getViewModelId(): Int = BR.viewModel
}
