/*
 * Reports attribution and revenue events to the Adjust SDK through a process-wide singleton.
 * initAdjust starts the SDK. Each point method then builds an AdjustEvent from one of the token
 * fields, attaches the user id read from MMKV key my_user_id, and tracks it. The three purchase
 * methods also convert an amount in cents with convertPrice, set it as revenue in the given
 * currency, and set an order id derived from oid.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 埋点工具类
 */
class EventPointUtils private constructor() {
    private var mContext: Context? = null

    //广告appToken
    private val adToken = "YOUR_ADJUST_APP_TOKEN"
    //首次登录eventToken
    private val adFirstLogin = "YOUR_ADJUST_FIRST_LOGIN_TOKEN"
    //创建订单eventToken
    private val adCreateOrder = "YOUR_ADJUST_CREATE_ORDER_TOKEN"
    //消耗钻石eventToken
    private val adConsumeDia = "YOUR_ADJUST_CONSUME_DIA_TOKEN"
    //首次充值
    private val adFirstPurchase = "YOUR_ADJUST_FIRST_PURCHASE_TOKEN"
    //重复购买
    private val adRePurchase = "YOUR_ADJUST_RE_PURCHASE_TOKEN"
    //每次充值
    private val adAppPurchase = "YOUR_ADJUST_APP_PURCHASE_TOKEN"
    companion object {
        @Volatile
        private var INSTANCE: EventPointUtils? = null
        fun getInstance(): EventPointUtils {
            // This is double-checked locking. The unlocked read serves later calls, and the second
            // check inside synchronized stops two threads that both saw null from each creating an
            // instance. @Volatile makes the published instance visible to other threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: EventPointUtils().also {
                    INSTANCE = it
                }
            }
        }
    }

    /**
     * 初始化Adjust，用于应用广告追踪
     *
     * @param context
     */
    fun initAdjust(context: Context) {
        this.mContext = context
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(context, adToken, environment)
        Adjust.onCreate(config)
        // onResume follows onCreate at once, so the SDK is marked active straight after setup.
        Adjust.onResume()
    }

    /**
     * 首次登录埋点
     */
    fun pointFirstLoginEvent() {
        // The id is stored as an Int, so the callback parameter carries its decimal text.
        val user = FuYaMMKVTools.getInt("my_user_id").toString()
        val event = AdjustEvent(adFirstLogin)
        event.addCallbackParameter("userId", user)
        Adjust.trackEvent(event)
    }

    /**
     * eventToken创建订单埋点
     */
    fun pointCreateOrderEvent(orderId: String = "") {
        val user = FuYaMMKVTools.getInt("my_user_id").toString()
        val event = AdjustEvent(adCreateOrder)
        event.addCallbackParameter("userId", user)
        event.addCallbackParameter("orderId", orderId)
        Adjust.trackEvent(event)
    }

    /**
     * eventToken消耗钻石埋点
     */
    fun pointConsumeDia() {
        val user = FuYaMMKVTools.getInt("my_user_id").toString()
        val event = AdjustEvent(adConsumeDia)
        event.addCallbackParameter("userId", user)
        Adjust.trackEvent(event)
    }

    /**
     * eventToken首次付费埋点
     */
    fun pointFirstPurchase(oid: Long = 0L, amount: Long = 0L, currency: String = "") {
        val user = FuYaMMKVTools.getInt("my_user_id").toString()
        // Converts cents to units: amount 1999 becomes 19.99 and 5 becomes 0.05. The same value is
        // sent as revenue (as a Double) and as the amount parameter (as text).
        val mAmount: BigDecimal = convertPrice(BigDecimal(amount))
        val event = AdjustEvent(adFirstPurchase)
        event.setRevenue(mAmount.toDouble(), currency)
        event.addCallbackParameter("userId", user)
        event.addCallbackParameter("orderId", oid.toString())
        event.addCallbackParameter("amount", mAmount.toString())
        event.addCallbackParameter("currency", currency)
        // The FirstPurchase and RePurchase prefixes give these events order ids distinct from
        // pointAppPurchase, which uses the bare oid for the same order.
        event.setOrderId("FirstPurchase$oid")
        Adjust.trackEvent(event)
    }

    /**
     * eventToken重新购买埋点
     */
    fun pointRePurchase(oid: Long = 0L, amount: Long = 0L, currency: String = "") {
        val user = FuYaMMKVTools.getInt("my_user_id").toString()
        val mAmount = convertPrice(BigDecimal(amount))
        val event = AdjustEvent(adRePurchase)
        event.setRevenue(mAmount.toDouble(), currency)
        event.addCallbackParameter("userId", user)
        event.addCallbackParameter("orderId", oid.toString())
        event.addCallbackParameter("amount", mAmount.toString())
        event.addCallbackParameter("currency", currency)
        event.setOrderId("RePurchase$oid")
        Adjust.trackEvent(event)
    }

    /**
     * 每次充值埋点
     *
     * @param oid          订单Id
     * @param amount       总支付金额(单位:分)
     * @param currency     付款币种
     * @param productId    商品id
     * @param channelType  渠道
     */
    fun pointAppPurchase(oid: Long = 0L, amount: Long = 0L, currency: String = "", productId: String = "", channelType: String = "") {
        val user = FuYaMMKVTools.getInt("my_user_id").toString()
        val mAmount = convertPrice(BigDecimal(amount))
        val event = AdjustEvent(adAppPurchase)
        event.setRevenue(mAmount.toDouble(), currency)
        event.addCallbackParameter("userId", user)
        event.addCallbackParameter("orderId", oid.toString())
        event.addCallbackParameter("amount", mAmount.toString())
        event.addCallbackParameter("currency", currency)
        // Uses the bare oid, so repeated calls for the same order carry the same order id.
        event.setOrderId(oid.toString())
        Adjust.trackEvent(event)
    }

    /**
     * 换算成元单位
     *
     * @param amount 交易总金额(单位:分)
     * @return 交易金额精确到小数点后两位
     */
    private fun convertPrice(amount: BigDecimal): BigDecimal {
        // A whole number of cents divided by 100 always fits in two decimals, so HALF_UP never
        // actually rounds here. For example, 250 yields 2.50 and 0 yields 0.00.
        return amount.divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
    }

}
