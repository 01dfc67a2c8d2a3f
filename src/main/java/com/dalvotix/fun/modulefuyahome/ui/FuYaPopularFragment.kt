/*
 * Shows a paged two-column grid of popular users with pull-to-refresh and load-more, plus a banner
 * only when flag is 0. initView finds the views and wires the listeners, and initData asks the
 * view model for banners and the first page. Results come back through the observers set up in
 * initObserve. The page counter is shared: refresh sets it to 0, load raises it, and the observers
 * read it to choose between replacing or appending rows and between finishing a refresh or a
 * load-more. Blacklisted uids are dropped from each result, and a bus event removes a user already
 * on screen.
 */
package com.dalvotix.`fun`.modulefuyahome.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseFragment
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.extensions.isNotNullAndEmpty
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaBlackUserListUtil
import com.dalvotix.`fun`.libraryfuyabase.widget.GridSpacingItemDecoration
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.modulefuyahome.BR
import com.dalvotix.`fun`.modulefuyahome.R
import com.dalvotix.`fun`.modulefuyahome.adapter.FuYaBannerAdapter
import com.dalvotix.`fun`.modulefuyahome.adapter.FuYaPopularAdapter
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaBannerModel
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaPopularUserModel
import com.dalvotix.`fun`.modulefuyahome.viewModel.FuYaPopularViewModel
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class FuYaPopularFragment() : FuYaBaseFragment<FuYaPopularViewModel>() {

    /** The flag is kept in the arguments, which the system hands back when it builds the page again. */
    constructor(flag: Int) : this() {
        arguments = Bundle().apply { putInt("flag", flag) }
    }

    /**
     * requireArguments throws when no arguments were set, so the fragment must be built through
     * the flag constructor or be given a "flag" argument some other way.
     */
    private val flag: Int
        get() = requireArguments().getInt("flag")

    private var recyclerView: RecyclerView? = null
    private var refresh: SmartRefreshLayout? = null

    var fuYaAdapter: FuYaPopularAdapter? = null

    private val mGridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(
            requireContext(),
            2
        ).apply {
            // Every position takes one of the two spans, so each row holds two users.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayout(): Int {
        return R.layout.fuya_fragment_popular
    }

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaPopularViewModel> {
        return FuYaDataBindingConfig(
            getFragmentViewModel(FuYaPopularViewModel::class.java)
        )
    }

    override fun initObserve() {
        super.initObserve()

        viewModel?.finishRefreshOrLoadMore?.observe(this, Observer {
            // The page is read when the event arrives, so a nonzero page means a load-more was in
            // progress.
            if (page == 0) {
                refresh?.finishRefresh()
            } else {
                refresh?.finishLoadMore()
            }
        })

        viewModel?.banners?.observe(this, Observer { banners ->
            if (banners.isNotNullAndEmpty()) {
                bannerView?.visibility = View.VISIBLE
                val adapter = bannerView?.setAdapter(FuYaBannerAdapter(banners))
                adapter?.start()
            } else {
                bannerView?.visibility = View.GONE
            }
        })

        viewModel?.result?.observe(this, Observer { result ->
            val list = ArrayList<FuYaPopularUserModel>()

            // A null hostList leaves the list empty, and on page 0 that shows the no-data state.
            result.hostList?.forEach {
                if (!FuYaBlackUserListUtil.checkUserInBlackList(it.uid)) {
                    list.add(it)
                }
            }

            // For example, if page 0 returns 3 hosts and 1 is blacklisted, fuYaPopular is cleared
            // and holds 2, and showNotData is false. A later page appends its hosts to the same
            // list, and the whole list is passed to addList again.
            if (page == 0) {
                areaCode = result.curCountryCode
                fuYaPopular.clear()
                fuYaPopular.addAll(list)
                viewModel?.showNotData?.value = list.isEmpty()
                fuYaAdapter?.addList(fuYaPopular)
            } else {
                fuYaPopular.addAll(list)
                fuYaAdapter?.addList(fuYaPopular)
            }
        })

        // Drop the user whose uid was sent with the blacklist event
        LiveEventBus
            .get("remove_black_user", Int::class.java)
            .observe(this) { removedUid ->
                var target: FuYaPopularUserModel? = null
                // The scan keeps the last match, so only one entry is removed even when several
                // share the uid. A null uid matches nothing.
                fuYaPopular.forEach {
                    val uid = it.uid
                    if (removedUid != null && uid == removedUid) {
                        target = it
                    }
                }
                target?.let {
                    fuYaPopular.remove(it)
                    // The adapter is notified, but the list is not passed to addList again.
                    fuYaAdapter?.notifyDataSetChanged()
                }
            }

        viewModel?.gotoDetailsPoint?.observe(this, Observer { userID ->
            BuriedPointUtils.pointInformation("1")
        })

        viewModel?.callVideoPoint?.observe(this, Observer { userID ->
            BuriedPointUtils.pointVideoCall("2")
        })

    }


    override fun initView() {
        view?.findViewById<TextView>(R.id.tv_no_content)
            ?.setTextColor(resources.getColor(R.color.fuya_color_text_white))
        recyclerView = view?.findViewById<RecyclerView>(R.id.home_recyclerView)
        refresh = view?.findViewById(R.id.popular_refresh)
        // This runs after recyclerView is looked up, because FyAdapter attaches to that field
        // through null-safe calls.
        this.FyAdapter()

        refresh?.setOnRefreshListener {
            refresh()
        }

        refresh?.setOnLoadMoreListener {
            load()
        }

        // The stored country code is used, and the current value (-1 at first) is the fallback.
        areaCode = FuYaMMKVTools.getInt(FuYaMMKVTools.getMyKey("sp_country_code"), areaCode)
        bannerView = view?.findViewById(R.id.banner)
        // Only flag 0 sets up the banner's lifecycle observer and indicator. For other flags,
        // initData hides the banner.
        if (flag == 0) {
            bannerView?.addBannerLifecycleObserver(this)?.setIndicator(CircleIndicator(requireContext()))

        }

    }


    /**
     * This list is shared by the result observer and the blacklist handler. Page 0 replaces its
     * contents, and later pages append to it.
     */
    var fuYaPopular: ArrayList<FuYaPopularUserModel> = ArrayList()

    private var bannerView: Banner<FuYaBannerModel, FuYaBannerAdapter>? = null


    override fun initData() {
        if (flag == 0) {
            viewModel?.getBanners()
        } else {
            bannerView?.visibility = View.GONE
        }
        refresh()
    }


    private fun refresh() {
        page = 0
        viewModel?.getList(page, flag)
    }

    private fun load() {
        // The page is raised before the request, so after a refresh two load-mores ask for pages 1
        // and 2.
        page++
        viewModel?.getList(page, flag)
    }

    private var areaCode = -1

    private var page = 0

    /**
     * Reports every pair of items as the same item with the same contents.
     */
    class DiffUtilItemCallback() : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            true

        override fun areContentsTheSame(oldItem: Any, newItem: Any) =
            true
    }

    fun FyAdapter() {
        fuYaAdapter = FuYaPopularAdapter(viewModel, requireActivity())


        recyclerView?.adapter = fuYaAdapter

        // The column count of 2 matches the grid's span count, and the spacing is 5 dp converted
        // to pixels.
        recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                DisplayUtils.dp2px(requireContext(), 5f),
                true
            )
        )
        recyclerView?.layoutManager = mGridLayoutManager
    }

}
