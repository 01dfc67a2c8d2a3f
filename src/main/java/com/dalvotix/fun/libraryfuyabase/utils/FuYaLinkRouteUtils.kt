/*
 * Turns a link string into an in-app action. bannerRoute tests the link against a series of
 * substrings, and the first one that matches picks the action: the app market, a web page, an
 * ARouter route, feedback or WhatsApp. Any other link is used as an ARouter path. parse splits a
 * URL into its base and its query parameters, and is used here to read the id parameter. Several
 * branches read the current activity from FuYaAppManager and stored values from FuYaMMKVTools and
 * FuYaObjectBoxUtils.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import android.content.Context
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyanet.config.FuYaSystemConfig
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMD5Utils
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools

object FuYaLinkRouteUtils {
    /**
     * Result of parse; params stays null when the URL has no "?".
     */
    class UrlEntity{
        var baseUrl: String? = null
        var params: ArrayMap<String, String>? = null
    }

    /**
     * 跳转到其他页面 每次增加具体的跳转类型时 需要在这里增加对应的数据
     * 跳转跟随 banner 跳转所以注释写的也是跟banner的跳转类型有关的
     * target 的类型值
     * 0、1 -> 网页链接附带 token 在内置网页打开，其他值 -> 交给 FuYaUtils.openWeb 打开
     */

    /**
     * google 市场
     */
    private const val TYPE_GOOGLE_PLAY = "play.google.com"
    /**
     * 网页链接
     */
    private const val TYPE_HTTP = "http"
    private const val TYPE_HTTPS = "https"
    /**
     * 跳转个人主页
     */
    private const val TYPE_GOTO_PERSONAL = "/app/user?id="
    /**
     * 跳转app 内购vip 界面
     */
    private const val TYPE_GOTO_SUB = "/app/sub"

    /**
     * 跳转app 内购钻石支付界面
     */
    private const val TYPE_GOTO_PAY = "/app/pay"

    /**
     * 跳转反馈界面
     */
    private const val TYPE_GOTO_FEEDBACK = "/message/feedback"

    /**
     * 跳转 WhatsApp
     */
    private const val TYPE_GOTO_WHATSAPP = "/message/whatsApp"



    private const val KEY_ID = "id"

    fun bannerRoute( link: String, target:Int=1) {
        if (!TextUtils.isEmpty(link) && "#" != link) {
            if (link.contains(TYPE_GOOGLE_PLAY)) {
                val entity = parse(link)
                // The market opens only when the query has parameters, e.g. "...details?id=a.b"
                // passes "a.b".
                if ((entity?.params?.size?:0) > 0){
                    val context: Context =  FuYaAppManager.instance.currentAtivity as Context
                    FuYaUtils.openApplicationMarket(context, entity?.params?.get(KEY_ID))
                }
            } else if (link.contains(TYPE_HTTP) || link.contains(TYPE_HTTPS)) {
                if (target == 0 || target == 1) {
                    val token = FuYaMMKVTools.getString("sp_token","")
                    val url = link + "?token=" + FuYaMD5Utils.toMD5(token) + "&id=" + FuYaObjectBoxUtils.getMyAccount()?.uid + "&appChannel=ceri"
                    ARouter.getInstance().build("/web/web").withString("web_url", url).navigation()
                } else {
                    val context: Context =  FuYaAppManager.instance.currentAtivity as Context
                    FuYaUtils.openWeb(context, link)
                }
            }
            else if (link.contains(TYPE_GOTO_PERSONAL)) {
                //2、跳转个人主页
                val entity = parse(link)
                val parmersSize = entity?.params?.size ?: 0
                if(parmersSize > 0){
                    ARouter.getInstance().
                        build("/details/details").
                            withInt("base_uid", entity?.params?.get(KEY_ID)?.toInt()?:0).
                            navigation()
                }
            }
            else if (link.contains(TYPE_GOTO_PAY)) {
                //3、跳转支付界面
                ARouter.getInstance().
                    build("/recharge/diamonds").
                        navigation()
            }
            else if (link.contains(TYPE_GOTO_SUB)) {
                // 4、跳转VIP 支付界面
                ARouter.getInstance().
                    build("/recharge/vip").
                        navigation()

            }
            else if (link.contains(TYPE_GOTO_FEEDBACK)) {
                //5、跳转反馈界面
             FuYaFeedBackFloatUtils.gotoFeedBack()
            }
			else if (link.contains(TYPE_GOTO_WHATSAPP)) {
			// 6、whatsapp 信息
				val myAccount = FuYaObjectBoxUtils.getMyAccount()
				val whatsAppStr = FuYaMMKVTools.getString("sp_whats_app", "")
				val context: Context =  FuYaAppManager.instance.currentAtivity as Context
				// The message holds app info, uid, nickname and VIP validity, and an absent
				// account leaves uid and name empty.
				FuYaUtils.gotoWhatsApp(context, whatsAppStr, "${FuYaSystemConfig.getApplicationInfo()} \n ID: " +
										 (myAccount?.uid?:"") + "  \nName:" + (myAccount?.nickname?:"") +
										 "  \nVIP: "+ (myAccount?.subsInfo?.isValid))
			}
            else {
                // The whole link is used as the route path.
                ARouter.getInstance().build(link).navigation()
            }
        }
    }





    /**
     * 解析 url 的地址和参数
     * @param url 需要解析的 url
     * @return 返回 UrlEntity，url 为空时不含地址和参数
     */
    fun parse(url: String?): UrlEntity? {
        // Never returns null, so callers' null checks only guard params.
        val entity = UrlEntity()
        if (url == null)
            return entity

        var part:Array<String>
        var queryPart: Array<String>

        // Drops leading and trailing spaces and control characters.
        val trimmed = url.trim { it <= ' ' }
        if (trimmed == "")
            return entity

        // Only the text before the first "?" and the text after it are used. For "a?x=1&y?z", the
        // base is "a" and the params are {x:"1", y:""}.
        part = trimmed.split(Regex("\\?")).toTypedArray()
        val queryAddr = part[0]
        entity.baseUrl = queryAddr

        if (part.size == 1){
            return entity
        }

        val query = part[1]

        queryPart = query.split(Regex("&")).toTypedArray()
        entity.params = ArrayMap()

        for (values in queryPart) {


            part = values.split(Regex("=")).toTypedArray()
            // A key with no "=" maps to "". In "k=a=b" only "a" is kept, and a repeated key keeps
            // its last value. "a?" yields the single entry "" to "".
            entity.params!!.put(part[0], part.getOrElse(1) { "" })
        }

        return entity
    }
}
