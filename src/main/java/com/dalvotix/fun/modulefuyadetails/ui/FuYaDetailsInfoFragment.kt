/*
 * Shows the host's tags in a three-column grid. initView finds the list by id and attaches the
 * adapter. initObserve then follows the activity-scoped view model's tags for the view's lifetime:
 * each new list goes to the adapter and also decides whether the no-tags text shows.
 */
package com.dalvotix.`fun`.modulefuyadetails.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseFragment
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.modulefuyadetails.BR
import com.dalvotix.`fun`.modulefuyadetails.R
import com.dalvotix.`fun`.modulefuyadetails.adapter.FuYaTagAdapter
import com.dalvotix.`fun`.modulefuyadetails.viewModel.FuYaDetailsViewModel

/**
 * The details page's info tab: the host's tags. It shares the page's view model, which the
 * details request fills.
 */
@Route(path = "/details/details/info")
class FuYaDetailsInfoFragment : FuYaBaseFragment<FuYaDetailsViewModel>() {
    private val mAdapter by lazy { FuYaTagAdapter() }

    override fun getLayout(): Int = R.layout.fuya_fragment_details_info

    override fun getViewModelId(): Int = BR.viewModel

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaDetailsViewModel> =
        FuYaDataBindingConfig(getActivityViewModel(FuYaDetailsViewModel::class.java))

    override fun initView() {
        // The list is looked up by id on the fragment's view instead of through a typed binding
        // field.
        val recycler = requireView().findViewById<RecyclerView>(R.id.details_rv_tags)
        recycler.layoutManager = GridLayoutManager(requireContext(), 3)
        recycler.adapter = mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // re-created view registers afresh without stacking observers.
        viewModel?.tags?.observe(viewLifecycleOwner) { tags ->
            mAdapter.setData(tags)
            // An empty list gives VISIBLE; a list of three tags gives GONE.
            requireView().findViewById<TextView>(R.id.details_tv_no_tags).visibility =
                if (tags.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
