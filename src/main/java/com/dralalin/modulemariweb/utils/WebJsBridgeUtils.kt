/*
 * Routes URLs requested inside a WebView to native screens through ARouter. interceptJsFun
 * inspects the URL text. A URL containing "spring" carries a numeric user id, and optionally an
 * action flag, separated by "=", and opens the profile, chat, call or gift-chat screen. A URL
 * containing "wind" opens the VIP or diamond recharge screen chosen by its query. Any other URL is
 * loaded into the same view, and true is always returned.
 */
package com.dralalin.modulemariweb.utils

import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRobotInfoModel
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.utils.RobotConversionType

object WebJsBridgeUtils {

    /**
     * tomsg = 发消息
     * tocall = 打电话
     * vip    = 跳转vip
     * recharge = 打开充值
     */
    private const val FLAG_TO_MSG = "tomsg"
    private const val FLAG_TO_CALL = "tocall"
    /**
     * Like tomsg, but also passes MESSAGE_OPEN_GIFT = 1 to the chat screen.
     */
    private const val FLAG_TO_MSG_WITH_GIFT = "tomsgGift"
    private const val FLAG_VIP = "vip"
    private const val FLAG_RECHARGE = "recharge"

    /**
     * 用于跳转路由
     */
    fun interceptJsFun(view: WebView, request: WebResourceRequest): Boolean {
        val url = if (Build.VERSION.SDK_INT >= 21) request.url.toString() else request.toString()
        if (url.contains("spring")) {
            val split = url.split("=")
            // For example, "x=42" splits into two parts and opens the details page for uid 42,
            // while "x=42=tocall" splits into three and dispatches on the last part; any other
            // count does nothing.
            if (split.size == 2) {
                // A non-numeric id ends handling without navigating.
                val uid = split[1].toIntOrNull() ?: return true
                ARouter.getInstance().build("/details/details")
                    .withInt("base_uid", uid).navigation()
            } else if (split.size == 3) {
                val user = split[1].toIntOrNull() ?: return true
                when (split[2]) {
                    FLAG_TO_MSG -> {
                        ARouter.getInstance().build("/message/messageChat")
                            .withInt("uid", user).navigation()
                    }
                    FLAG_TO_CALL -> {
                        ARouter.getInstance().build("/video/call")
                            .withInt("callUid", user)
                            .withInt("isCall", 1)
                            .withString(
                                "base_robot_point",
                                FuYaRobotInfoModel(
                                    user,
                                    RobotConversionType.MESSAGE.name
                                ).toJson()
                            )
                            .navigation()
                    }
                    FLAG_TO_MSG_WITH_GIFT -> {
                        ARouter.getInstance().build("/message/messageChat")
                            .withInt("uid", user)
                            .withInt("MESSAGE_OPEN_GIFT", 1).navigation()
                    }
                }
            }
        } else if (url.contains("wind")) {
            // Only an exact query of vip or recharge navigates; a missing or longer query does
            // nothing.
            when (url.split("?").getOrNull(1)) {
                FLAG_VIP -> {
                    ARouter.getInstance().build("/recharge/vip").navigation()
                }
                FLAG_RECHARGE -> {
                    ARouter.getInstance().build("/recharge/diamonds").navigation()
                }
            }
        } else {
            view.loadUrl(url)
        }
        return true
    }
}
