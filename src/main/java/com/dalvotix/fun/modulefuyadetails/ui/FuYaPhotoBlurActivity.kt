/*
 * Shows one photo or video full-screen, taking its address and a video flag from the launching
 * intent. The class gives the base activity its layout, binding variable id and view model. In
 * initView it styles the status bar around the toolbar, wires the close button and copies both
 * intent extras into the view model.
 */
package com.dalvotix.`fun`.modulefuyadetails.ui

import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.utils.StatusBarUtil
import com.dalvotix.`fun`.modulefuyadetails.BR
import com.dalvotix.`fun`.modulefuyadetails.R
import com.dalvotix.`fun`.modulefuyadetails.viewModel.FuYaPhotoBlurViewModel

/**
 * 大图查看
 */
@Route(path = "/details/details/blur")
class FuYaPhotoBlurActivity : FuYaBaseActivity<FuYaPhotoBlurViewModel>() {


    /**
     * Intent extra keys that a caller must use when starting this screen through its route.
     */
    companion object {
        const val PHOTO_BLUR_URL = "photo_blur_url"
        const val PHOTO_BLUR_IS_VIDEO = "photo_blur_is_video"
    }

    override fun getLayout(): Int = R.layout.fuya_activity_mari_photo_blur

    override fun getViewModelId(): Int =
        BR.viewModel


    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaPhotoBlurViewModel> {
        return FuYaDataBindingConfig(getActivityViewModel(FuYaPhotoBlurViewModel::class.java))
    }

    override fun initView() {
        StatusBarUtil.setStatusBar(this, findViewById<RelativeLayout>(R.id.toolbar))
        StatusBarUtil.setStatusBarDarkMode(this)
        // The close button finishes this activity through FuYaAppManager rather than calling
        // finish directly.
        findViewById<ImageView>(R.id.large_close).setOnClickListener {
            FuYaAppManager.getInstance().finishActivity(this)
        }
        // The `!!` throws when the intent carries no string under PHOTO_BLUR_URL, so every launch
        // must supply it. If viewModel is null, Kotlin skips the whole assignment, including the
        // right-hand side.
        viewModel?.blurUrl = intent?.getStringExtra(PHOTO_BLUR_URL)!!
        // A missing extra gives false here; the `!!` can only fail when intent itself is null.
        viewModel?.isVideo = intent?.getBooleanExtra(PHOTO_BLUR_IS_VIDEO, false)!!
    }
}
