/*
 * Decides, on each heartbeat tick, whether to open the incoming video call screen. aiB checks the
 * stored account, a per-instance attempt counter, call and payment state and foreground state. It
 * then asks the repository for a user, passing type "1" or "0" by diamond balance. A result that
 * passes the blacklist check is cached in ObjectBox. isRealCall then either places a video call
 * through the video service or routes straight to "/video/called".
 */
package com.dalvotix.`fun`.modulefuyamain.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSimpleUserInfo
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaBlackUserListUtil
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaTimeUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaUtils
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamain.data.FuYaMainRepository

import retrofit2.Call

class FuYaAIBUtils {
    private val TAG = "AIBUtils"
    /**
     * Starts at -1 and is incremented before the check, so calls counted 0 through 20 pass. The
     * 22nd attempt and every later one return early for as long as this instance lives.
     */
    private var count = -1
    private var TYPE_CALL_AI_0 = 0
    private val TYPE_CALL_AI_1 = 1

    /**
     * Returns true when the value saved under the user-specific key is below
     * FuYaTimeUtils.getDay(). For example, a stored 5 against a current 6 gives true.
     */
    fun isToday(): Boolean {
        val me = FuYaMMKVTools.getLong(FuYaMMKVTools.getMyKey("sp_is_run_ai_b"))
        return FuYaTimeUtils.getDay() - me > 0
    }

    /**
     * 执行AIB逻辑
     */
    fun aiB() {
        val myAccount = FuYaObjectBoxUtils.getMyAccount()
        if (myAccount == null) {
            KLog.e("$TAG 获取不到个人信息")
            return
        }
        // 1.是否是主播
        if (myAccount.auth == 2 || myAccount.isDND) {
            // This exit comes before count++, so these accounts never use up attempts.
            KLog.e("$TAG 主播or 开了免打扰")
            return
        }

        // 3.次数限制
        count++
        if (count > 20) {
            KLog.e(TAG, "次数拦截")
            return
        }

        // 4.是否有拨打电话的权限, 不在充值或订阅中, 且在前台
        if (FuYaCommunicationServiceFactory.getInstance()?.videoService?.isNotCanVideo() != false
            || FuYaCommunicationServiceFactory.getInstance()?.payService?.isInSuborInTopUp() == true
            || FuYaCommunicationServiceFactory.getInstance()?.webService?.isInTopUp() == true
            || !FuYaUtils.isAppOnForeground(FuYaBaseApp.instance)
        ) {
            // isNotCanVideo uses "!= false", so a missing factory or video service also blocks.
            // The payment checks use "== true", so a missing service there does not block.
            KLog.e("$TAG   已经在接听 or 视频通话   or  在充值 or 订阅页面")
            return
        }
        var isNew = 0

        // A null balance counts as 0. For example, 50 diamonds gives type "1", while 0 or null
        // gives "0".
        if ((myAccount.balances?.remainDiamonds ?: 0) > 0) {
            isNew = TYPE_CALL_AI_1
        } else {
            isNew = TYPE_CALL_AI_0
        }
        KLog.i("$TAG  钻石余额去判断  isNew = $isNew")
        getUserInfo(isNew.toString())
    }

    private fun getUserInfo(type: String) {
        FuYaMainRepository().callAIB(type, object : BaseCallBack<FuYaUserInfo>() {
            override fun onComplete() {
            }

            override fun onResult(body: FuYaUserInfo) {
                // 5. 被叫
                if (FuYaBlackUserListUtil.checkUserInBlackList(body.uid)) {
                    // A blacklisted user is dropped silently, before any caching or call.
                    return
                }
                KLog.json(body.toJson())
                val userInfo = FuYaSimpleUserInfo()
                userInfo.nickname = body.nickname
                userInfo.portrait = body.portrait ?: ""
                userInfo.uid = body.uid
                FuYaObjectBoxUtils.putUserInfo(userInfo)
                // 接下来逻辑
                isRealCall(body)
            }

            override fun onFailure(call: Call<FuYaBaseResponse<FuYaUserInfo>>, t: Throwable) {
                t.message?.let { KLog.e(it) }
            }
        })
    }

    private fun isRealCall(callUserInfo: FuYaUserInfo?) {
        val myAccount = FuYaObjectBoxUtils.getMyAccount()
        val diamonds = myAccount?.balances?.remainDiamonds ?: 0
        var isAIBRealCall = false
        // Here the user is never null, so the check is charge against balance. For example, a
        // charge of 30 with 50 diamonds allows a real call. The null branch would only need a
        // positive balance.
        isAIBRealCall = if (callUserInfo == null) {
            diamonds > 0
        } else {
            callUserInfo.charge <= diamonds
        }
        // 6. 可以真拨
        if (isAIBRealCall && callUserInfo?.uid != 0) {
            // The callback's Boolean replaces the earlier decision, and its String becomes the
            // channel id passed to the call screen.
            FuYaCommunicationServiceFactory.getInstance()?.videoService?.videoCall(callUserInfo!!.uid
            ) { element1, element2 ->
                isAIBRealCall = element1
                gotoVideoCall(callUserInfo, isAIBRealCall, element2)
            }
        } else {
            // 钻石不够或者uid为0
            isAIBRealCall = false
            // A uid of 0 or too few diamonds still opens the call screen, but with is_real_call
            // false and an empty channel id.
            gotoVideoCall(callUserInfo, isAIBRealCall, "")
        }
    }

    internal fun gotoVideoCall(
        callUserInfo: FuYaUserInfo?,
        isAIBRealCall: Boolean,
        channelId: String
    ) {
        // A null user is sent as callUid 0. isCall is always 3 from this path.
        ARouter.getInstance().build("/video/called")
            .withInt("callUid", callUserInfo?.uid ?: 0)
            .withInt("isCall", 3)
            .withBoolean("is_real_call", isAIBRealCall)
            .withString("channel_id", channelId)
            .navigation()
    }
}
