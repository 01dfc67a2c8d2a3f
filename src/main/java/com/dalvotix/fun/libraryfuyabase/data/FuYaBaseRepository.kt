/*
 * Sends requests to the FuYaBaseApi service taken from FuYaHttpManager and handles their answers
 * asynchronously through BaseCallBack objects. Some methods only hand the call to a caller's
 * callback; the rest handle the result inline by saving it to ObjectBox or MMKV, posting it on
 * LiveEventBus, logging, firing an event point or updating the translation token. The class holds
 * no state of its own, so its methods can be called in any order, but each result arrives later on
 * the callback and not when the method returns.
 */
package com.dalvotix.`fun`.libraryfuyabase.data

import androidx.collection.ArrayMap

import com.dalvotix.`fun`.libraryfuyabase.data.api.FuYaBaseApi
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaConfig
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaFirstLoginInfo
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSendDeductionModel
import com.dalvotix.`fun`.libraryfuyabase.data.model.JwtTokenResult
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaSendMessageBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaSendMessageChatParams
import com.dalvotix.`fun`.libraryfuyabase.utils.EventPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.TranslationUtils
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog

import com.jeremyliao.liveeventbus.LiveEventBus

import retrofit2.Call

class FuYaBaseRepository {
    /**
     * Fetches the account and stores it locally; the safe calls mean nothing is sent when no
     * service is available, and failures are dropped silently.
     */
    fun getAccount() {
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)?.account()?.enqueue(object :
            BaseCallBack<FuYaUserInfo>() {
            override fun onResult(body: FuYaUserInfo) {
                FuYaObjectBoxUtils.putAccount(body)
            }

            override fun onComplete() {}

            override fun onFailure(call: Call<FuYaBaseResponse<FuYaUserInfo>>, t: Throwable) {}
        })
    }

    /**
     * Same request as the method above, but the caller's callback decides what to do with the
     * result and nothing is stored here.
     */
    fun getAccount(callBack: BaseCallBack<FuYaUserInfo>) {
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)?.account()?.enqueue(callBack)
    }

    fun leave() {
        // The service is forced non-null here and in the methods below, so a missing service
        // throws at once instead of skipping the request.
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)!!.leave().enqueue(object : BaseCallBack<String>() {
            override fun onResult() {
                KLog.i("离开频道")
            }

            override fun onComplete() {}

            override fun onFailure(call: Call<FuYaBaseResponse<String>>, t: Throwable) {}

            override fun onResult(body: String) {}
        })
    }

    /**
     * The map keys are the request field names; for example, report(7, "x", observer = cb) sends
     * uid=7, kind="x" and path=101.
     */
    fun report(userId: Int, kind: String, path: Int = 101, observer: BaseCallBack<String>) {
        val params = ArrayMap<String, Any>()
        params.clear()
        params["uid"] = userId
        params["kind"] = kind
        params["path"] = path
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)!!.report(params).enqueue(observer)
    }

    fun getAppConfig(observer: BaseCallBack<FuYaConfig>) {
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)!!.getConfig().enqueue(observer)
    }

    /**
     * Charges for sent messages; paramsCB.receiveId and paramsCB.count become receiverId and
     * quantity in the request.
     */
    fun sendDeduction(paramsCB: FuYaSendMessageChatParams) {
        val params = ArrayMap<String, Int>()
        params.clear()
        params["receiverId"] = paramsCB.receiveId
        params["quantity"] = paramsCB.count
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)!!.sendDeduction(params)
            .enqueue(object : BaseCallBack<FuYaSendDeductionModel>() {
                // These steps run only on success, so on failure the pending record and the stored
                // count stay as they were.
                override fun onResult(body: FuYaSendDeductionModel) {
                    FuYaObjectBoxUtils.upDataDeposit(body.deposit)
                    FuYaSendMessageBoxUtils.removeSendMessageChatParams(paramsCB)
                    // Lowers the stored per-user message count by the amount just charged; for
                    // example, a stored 5 with paramsCB.count of 2 becomes 3.
                    val count =
                        FuYaMMKVTools.getInt(FuYaMMKVTools.getMyKey("sp_send_message_count"))
                    FuYaMMKVTools.saveInt(
                        FuYaMMKVTools.getMyKey("sp_send_message_count"),
                        count - paramsCB.count
                    )
                    // Listeners on "upData_balance" get the new deposit as a Long once the local
                    // copy has been updated.
                    LiveEventBus.get(
                        "upData_balance", Long::class.java
                    ).post(body.deposit)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Wraps the given JSON under the single key afInfo.
     */
    fun upDataConversionData(json: String) {
        val params = android.util.ArrayMap<String, String>(1)
        params["afInfo"] = json
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)!!.upDataConversionData(params)
            .enqueue(object : BaseCallBack<String>() {
                override fun onResult() {
                    // The base handling is kept before the log line.
                    super.onResult()
                    KLog.i("af 提交成功")
                }

                override fun onComplete() {}

                override fun onFailure(call: Call<FuYaBaseResponse<String>>, t: Throwable) {}

                override fun onResult(body: String) {}
            })
    }

    /**
     * Uses the same upDataConversionData call, but the body carries only price_currency_code.
     */
    fun userCurrency(currency: String) {
        val params = android.util.ArrayMap<String, String>(1)
        params["price_currency_code"] = currency
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)!!.upDataConversionData(params)
            .enqueue(object : BaseCallBack<String>() {
                override fun onResult() {
                    super.onResult()
                    KLog.i("price_currency_code 提交成功")
                }

                override fun onComplete() {}

                override fun onFailure(call: Call<FuYaBaseResponse<String>>, t: Throwable) {}

                override fun onResult(body: String) {}
            })
    }

    fun checkFirstLogin() {
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)!!.checkFirstLogin()
            .enqueue(object : BaseCallBack<FuYaFirstLoginInfo>() {
                override fun onResult(body: FuYaFirstLoginInfo) {
                    // The first-login event point fires only when the server marks this login as
                    // the first; otherwise nothing happens.
                    if (body.is_first()) {
                        EventPointUtils.getInstance().pointFirstLoginEvent()
                    }
                }

                override fun onComplete() {}
            })
    }

    // 请求翻译服务的JWT Token
    fun reqJwtToken() {
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)!!.getJwtToken()
            .enqueue(object : BaseCallBack<JwtTokenResult>() {
                override fun onResult(body: JwtTokenResult) {
                    // The token from the response replaces the one held by TranslationUtils; on
                    // failure the old token is kept.
                    TranslationUtils.updateAuthToken(body.getToken())
                }

                override fun onComplete() {}
            })
    }
}
