/*
 * Shows recommended users in a two-column grid for a stored area code, and closes itself once a
 * profile is opened or a video call is started from an item. initView sets up the RecyclerView and
 * the item delegate, then reads the area code from MMKV. loadInitData passes that code to getList,
 * so initView must already have run. Results come back through result: each one refreshes the
 * differ and sets showNotData. The two point events each log a tracking value and call finish.
 */
package com.dalvotix.`fun`.modulefuyahome.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaAsyncListDifferUtils
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.multitype.MultiTypeAdapter
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.StatusBarUtil
import com.dalvotix.`fun`.libraryfuyabase.widget.FuYaIToolbar
import com.dalvotix.`fun`.libraryfuyabase.widget.GridSpacingItemDecoration
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.modulefuyahome.BR
import com.dalvotix.`fun`.modulefuyahome.R
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaPopularUserModel
import com.dalvotix.`fun`.modulefuyahome.delegate.FuYaItemPopularDelegate
import com.dalvotix.`fun`.modulefuyahome.viewModel.FuYaRecommendViewModel

@Route(path = "/recommend/recommend")
class FuYaRecommendActivity : FuYaBaseActivity<FuYaRecommendViewModel>() {
    private var recyclerView: RecyclerView? = null

    private val mAdapter: MultiTypeAdapter<Any> by lazy {
        MultiTypeAdapter<Any>(FuYaPopularFragment.DiffUtilItemCallback())
    }
    private val mGridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(this, 2)
    }
    /**
     * Built on the adapter's own mDiffer, so setData changes exactly the list that mAdapter shows.
     */
    val mDifferUtile: FuYaAsyncListDifferUtils<Any> by lazy {
        FuYaAsyncListDifferUtils(mAdapter.mDiffer)
    }

    /**
     * Stays -1 until initView reads the stored code, and is also the default used when nothing is
     * stored.
     */
    private var areaCode = -1

    override fun getLayout(): Int {
        return R.layout.fuya_activity_recommend
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaRecommendViewModel> {
        return FuYaDataBindingConfig(getActivityViewModel(FuYaRecommendViewModel::class.java))
    }

    override fun initObserve() {
        super.initObserve()
        viewModel?.result?.observe(this, Observer {
            // A null hostList leaves the current list on screen, but the next line still sets
            // showNotData to true for it. An empty list is passed to setData and also sets
            // showNotData.
            it.hostList?.let { it1 -> mDifferUtile.setData(it1) }
            viewModel?.showNotData?.value = it.hostList.isNullOrEmpty()
        })
        viewModel?.gotoDetailsPoint?.observe(this, Observer {
            BuriedPointUtils.pointInformation("9")
            finish()
        })
        viewModel?.callVideoPoint?.observe(this, Observer {
            BuriedPointUtils.pointVideoCall("8")
            finish()
        })
    }

    override fun initView() {
        recyclerView = findViewById(R.id.recycler)
        recyclerView?.adapter = mAdapter
        mAdapter.register(FuYaPopularUserModel::class.java, FuYaItemPopularDelegate(viewModel))
        recyclerView?.layoutManager = mGridLayoutManager

        // The span count of 2 matches the two columns set in mGridLayoutManager.
        recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                DisplayUtils.dp2px(this, 10f),
                false
            )
        )

        // The key is built through getMyKey, and a missing entry keeps areaCode at -1.
        areaCode = FuYaMMKVTools.getInt(FuYaMMKVTools.getMyKey("sp_country_code"), areaCode)
        StatusBarUtil.setStatusBar(this, findViewById<FuYaIToolbar>(R.id.it_title))
        StatusBarUtil.setStatusBarDarkMode(this)
    }

    override fun loadInitData() {
        // Uses the areaCode that initView read, so this call depends on initView having run first.
        viewModel?.getList(areaCode)
    }
}
