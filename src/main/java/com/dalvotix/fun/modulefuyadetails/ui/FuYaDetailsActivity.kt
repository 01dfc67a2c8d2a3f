package com.dalvotix.`fun`.modulefuyadetails.ui

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaBlackUserListUtil
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaReportAndBlockUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.StatusBarUtil
import com.dalvotix.`fun`.modulefuyadetails.BR
import com.dalvotix.`fun`.modulefuyadetails.R
import com.dalvotix.`fun`.modulefuyadetails.databinding.FuyaActivityDetails1Binding
import com.dalvotix.`fun`.modulefuyadetails.utils.FuYaAppBarStateChangeListener
import com.dalvotix.`fun`.modulefuyadetails.utils.formSmallPrice
import com.dalvotix.`fun`.modulefuyadetails.viewModel.FuYaDetailsViewModel

/**
 * A host's profile: picture, name, age, state, connect rate, likes, area, price; the info (tags)
 * and album tabs; follow, message, video call, and report or block from the title bar.
 */
@Route(path = "/details/details")
class FuYaDetailsActivity : FuYaBaseActivity<FuYaDetailsViewModel>() {

    /** Extras put by the openers (lists, search, conversations, banner links). */
    companion object {
        const val BASE_UID = "base_uid"
        const val KEY_USER_SMALL_PHOTO = "key_user_small_photo"
        const val KEY_USER_AREA = "key_user_area"
        const val KEY_USER_FLAG = "key_user_flag"
    }

    private var uid = 0

    /** The picture in the header; the small one from the opener shows until the profile's own. */
    private var shownPortrait: String? = null

    private val detailsBinding: FuyaActivityDetails1Binding
        get() = binding as FuyaActivityDetails1Binding

    override fun getLayout(): Int = R.layout.fuya_activity_details1

    override fun getViewModelId(): Int = BR.viewModel

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaDetailsViewModel> {
        return FuYaDataBindingConfig(getActivityViewModel(FuYaDetailsViewModel::class.java))
    }

    override fun initView() {
        // The uid is 0 when the opener passed none, and both requests then go out with uid 0.
        uid = intent.getIntExtra(BASE_UID, 0)
        // The opener's area and flag win over the profile's own (the layout falls back to it).
        viewModel?.areaString = intent.getStringExtra(KEY_USER_AREA)
        viewModel?.flagString = intent.getStringExtra(KEY_USER_FLAG)

        StatusBarUtil.setStatusBar(this, detailsBinding.toolbar)
        detailsBinding.toolbar.setLeftOnClicListener { finish() }
        findViewById<TextView>(R.id.details_tv_report).setOnClickListener { showReportAndBlock() }
        // The opener's small photo shows until the profile arrives. With no extra, a null url is
        // passed.
        showPortrait(intent.getStringExtra(KEY_USER_SMALL_PHOTO))

        // The name goes to the title bar once the header is folded away.
        detailsBinding.appBar.addOnOffsetChangedListener(object : FuYaAppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // The nickname is read when the header collapses. Before the details arrive, the
                // title stays empty.
                detailsBinding.toolbar.title =
                    if (state == State.COLLAPSED) viewModel?.detailsModel?.value?.nickname ?: "" else ""
            }
        })

        val pager = findViewById<ViewPager2>(R.id.details_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            // Position 0 is info and 1 is the album. The tab texts below follow the same order.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) FuYaDetailsInfoFragment() else FuYaAlbumFragment()
        }
        TabLayoutMediator(detailsBinding.detailsTabLayout, pager) { tab, position ->
            tab.setText(if (position == 0) R.string.fuya_details_info else R.string.fuya_details_album)
        }.attach()
        // The tab last shown (kept by the view model across a re-creation) is shown again.
        pager.setCurrentItem(viewModel?.selectFragment ?: 0, false)
        // This keeps selectFragment current, so a re-created page opens on the same tab.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel?.selectFragment = position
            }
        })
    }

    override fun initObserve() {
        super.initObserve()
        viewModel?.toast?.observe(this) { showToast(it) }
        // Every answer rewrites the price. The header picture changes only when the profile
        // carries one.
        viewModel?.detailsModel?.observe(this) { model ->
            detailsBinding.tvPrice.text = model.charge.formSmallPrice()
            // An empty portrait keeps whatever picture is already shown, such as the opener's
            // small photo.
            if (model.portrait.isNotEmpty()) {
                showPortrait(model.portrait)
            }
        }
        // An album entry opens its blurred preview, from which VIP unlocks it.
        viewModel?.select?.observe(this) { media ->
            ARouter.getInstance().build("/details/details/blur")
                .withString(FuYaPhotoBlurActivity.PHOTO_BLUR_URL, media.picture())
                .withBoolean(FuYaPhotoBlurActivity.PHOTO_BLUR_IS_VIDEO, media.isVideo())
                .navigation()
        }
    }

    override fun loadInitData() {
        // The profile and the album are asked for separately and may arrive in either order.
        viewModel?.getDetails(uid)
        viewModel?.getAlbum(uid)
    }

    private fun showPortrait(url: String?) {
        // A url equal to the one shown is not loaded again. This covers the profile repeating the
        // opener's picture, and null after null.
        if (url == shownPortrait) return
        shownPortrait = url
        FuYaImageLoadingTool.loadImage(this, detailsBinding.ivBg, url, R.mipmap.fuya_host_photo_default)
    }

    /**
     * Report sends the host to the server (the view model toasts the success); block keeps the
     * host in the local black list, tells the lists to drop it, and leaves the page.
     */
    private fun showReportAndBlock() {
        FuYaReportAndBlockUtils.showChoseReportAndBlockDialog(
            this,
            object : FuYaReportAndBlockUtils.IReportAndBlockListener {
                override fun onClickReportOk() {
                    viewModel?.report(uid)
                }

                override fun onClickBlockOk() {
                    // The host is listed locally first, then the lists are told the uid, then the
                    // page closes.
                    FuYaBlackUserListUtil.addToBlackList(uid)
                    LiveEventBus.get("remove_black_user", Int::class.java).post(uid)
                    finish()
                }
            })
    }
}
