/*
 * Shows the user's follow list in a paged RecyclerView with pull-to-refresh, backed by
 * FuYaFocusViewModel. Refresh resets page to 0 and load-more increments it before each request.
 * The observers read the same page value to decide whether to finish a refresh or a load-more, and
 * whether to replace or append rows. Event-bus messages either mark the list for reload on the
 * next resume or patch one user's follow state in place.
 */
package com.dalvotix.`fun`.modulefuyahome.ui

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseFragment
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.modulefuyahome.BR
import com.dalvotix.`fun`.modulefuyahome.R
import com.dalvotix.`fun`.modulefuyahome.adapter.FuYaFocusAdapter
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaFocusUserModel
import com.dalvotix.`fun`.modulefuyahome.viewModel.FuYaFocusViewModel

@Route(path = "/cerihome/like")
class FuYaMyFocusFragment :
    FuYaBaseFragment<FuYaFocusViewModel>() {

    private val mAdapter by lazy {
        FuYaFocusAdapter()
    }

    /**
     * Zero-based page last requested. The request paths and the observers share it, so it must be
     * set before each getFollows call.
     */
    private var page = 0
    private var recyclerView: RecyclerView? = null

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayout(): Int {
        return R.layout.fuya_fragment_my_focus_layout
    }

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaFocusViewModel> {
        return FuYaDataBindingConfig(getFragmentViewModel(FuYaFocusViewModel::class.java))
    }

    private var refreshLayout: SmartRefreshLayout? = null

    override fun initView() {
        view?.findViewById<TextView?>(R.id.tv_no_content)?.setTextColor(
            resources.getColor(
                R.color.fuya_color_text_white
            )
        )
        recyclerView = view?.findViewById<RecyclerView>(R.id.recycler)
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        refreshLayout?.apply {
            setOnRefreshListener {
                reFreshData()
            }
            setOnLoadMoreListener {
                // Incremented before the request, so the reply is appended. For example, after
                // page 0 a load-more asks for page 1.
                page++
                getViewModel()?.getFollows(page)
            }
        }
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        // The adapter gets the same view model instance this fragment observes.
        mAdapter.mViewModel = getViewModel()
    }


    override fun initObserve() {
        super.initObserve()
        // One signal serves both gestures, and page tells them apart: 0 finishes a refresh,
        // anything else finishes a load-more.
        getViewModel()?.finishRefreshOrLoadMore?.observe(this, {
            if (page == 0) {
                refreshLayout?.finishRefresh()
            } else {
                refreshLayout?.finishLoadMore()
            }
        })

        getViewModel()?.followList?.observe(this, { list ->
            if (page == 0) {
                // A null or empty first page turns on the empty state and leaves the adapter's old
                // rows as they were. A later page goes to updata even if it is empty.
                if (list?.isNotEmpty() == true) {
                    getViewModel()?.showNotData?.value = false
                    mAdapter.setData(list)
                } else {
                    getViewModel()?.showNotData?.value = true
                }
            } else {
                mAdapter.updata(list)
            }
        })

        // Any payload other than 1, null included, sets canRefresh so the list reloads on the next
        // resume; 1 does nothing.
        LiveEventBus.get<Any>("LIKE_TOUCH").observe(this, {
            when (it) {
                1 -> {

                }
                else -> {
                    canRefresh = true
                }
            }
        })
        LiveEventBus.get(
            "upData_like_state",
            FuYaFocusUserModel::class.java
        ).observe(
            this,
            {
                // For each row whose uid matches, the new follow state is written into that model.
                // The adapter then gets a fresh copy of the list, and the row is redrawn with
                // payload 1. Duplicate uids repeat this once per match.
                val model = mAdapter.mDiffer?.currentList
                val uid = it.uid
                model?.forEachIndexed { index, focusUserModel ->
                    if (uid == focusUserModel.uid) {
                        focusUserModel.followState = it.followState
                        val arrayList: ArrayList<FuYaFocusUserModel> = ArrayList()
                        arrayList.addAll(model)
                        mAdapter.setDataNotClear(arrayList)
                        mAdapter.notifyItemChanged(index, 1)
                    }
                }
            })
    }

    /**
     * Set by LIKE_TOUCH and cleared by every refresh, so one event causes at most one automatic
     * reload.
     */
    private var canRefresh = false

    override fun onResume() {
        super.onResume()
        if (canRefresh) {
            // autoRefresh plays the refresh header and fires the refresh listener, which reloads
            // page 0.
            refreshLayout?.autoRefresh()
        }
    }

    override fun initData() {
        super.initData()
        // Loads the first page when the fragment's data is first set up.
        reFreshData()
    }

    private fun reFreshData() {
        // Page is reset before the request so the observers treat the reply as a refresh. Clearing
        // canRefresh stops onResume from reloading again.
        page = 0
        canRefresh = false
        getViewModel()?.getFollows(page)
    }
}
