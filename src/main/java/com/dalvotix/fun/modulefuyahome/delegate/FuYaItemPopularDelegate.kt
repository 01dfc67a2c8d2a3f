/*
 * Binds one popular-user row in a multi-type list. It supplies the row layout and the data-binding
 * ids for the item and the shared view model. After the base binding runs, it overwrites the price
 * text with the user's charge, formatted against that TextView's own line height.
 */
package com.dalvotix.`fun`.modulefuyahome.delegate

import android.widget.TextView
import com.dalvotix.`fun`.libraryfuyabase.adapter.BaseMultiTypeDelegate
import com.dalvotix.`fun`.libraryfuyabase.extensions.formPrice
import com.dalvotix.`fun`.modulefuyahome.BR
import com.dalvotix.`fun`.modulefuyahome.R
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaPopularUserModel
import com.dalvotix.`fun`.modulefuyahome.databinding.FuyaItemPopularBinding
import com.dalvotix.`fun`.modulefuyahome.viewModel.FuYaBasePopularViewModel

class FuYaItemPopularDelegate(
    mViewModel: FuYaBasePopularViewModel? = null
) : BaseMultiTypeDelegate<FuYaPopularUserModel, FuyaItemPopularBinding, FuYaBasePopularViewModel>(mViewModel) {

    override fun getItemId(): Int {
        return BR.item
    }

    override fun getLayout(): Int {
        return R.layout.fuya_item_popular
    }


    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: FuYaPopularUserModel
    ) {
        super.onBindViewHolder(holder, item)
        // This runs after super, so the formatted charge replaces whatever the layout binding put
        // in home_tv_price. The view is looked up twice: once to set its text and once to read its
        // lineHeight for formPrice.
        holder.item.root.findViewById<TextView>(R.id.home_tv_price)
            .text = item.charge.formPrice(holder.item.root.findViewById<TextView>(R.id.home_tv_price).lineHeight)
    }

}
