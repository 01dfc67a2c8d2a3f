/*
 * Supplies the base adapter with the row layout and two data-binding variable ids: one for the
 * shared FuYaSearchViewModel and one for each FuYaSearchUserInfo row.
 */
package com.dalvotix.`fun`.modulefuyasearch.adapter

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.modulefuyasearch.BR
import com.dalvotix.`fun`.modulefuyasearch.R
import com.dalvotix.`fun`.modulefuyasearch.data.model.FuYaSearchUserInfo
import com.dalvotix.`fun`.modulefuyasearch.databinding.FuyaSearchItemBinding
import com.dalvotix.`fun`.modulefuyasearch.viewModel.FuYaSearchViewModel

class FuYaSearchAdapter : FuYaBaseAdapter<FuYaSearchUserInfo, FuyaSearchItemBinding, FuYaSearchViewModel>() {
    override fun getLayout(): Int = R.layout.fuya_search_item

    override fun getViewModelId(): Int = BR.viewModel

    override fun getItemId(): Int = BR.item
}
