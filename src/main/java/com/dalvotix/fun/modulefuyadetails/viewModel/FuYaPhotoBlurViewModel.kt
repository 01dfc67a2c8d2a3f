/*
 * Keeps whether the blurred item is a video and its URL, and holds a lambda that routes to the VIP
 * recharge page.
 */
package com.dalvotix.`fun`.modulefuyadetails.viewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel

class FuYaPhotoBlurViewModel : FuYaBaseViewModel() {
    /**
     * 是否为视频
     */
    var isVideo = false

    /**
     * 模糊图或视频的url
     */
    var blurUrl = ""

    val toVipRecharge = {
        ARouter.getInstance().build("/recharge/vip").navigation()
        Unit
    }
}
