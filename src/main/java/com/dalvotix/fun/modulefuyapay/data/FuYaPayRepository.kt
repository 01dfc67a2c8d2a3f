/*
 * Wraps the recharge and subscription network calls. Each method gets the recharge API service
 * from the shared HTTP manager, enqueues one request and hands the result to the caller's
 * callback. createOrder, subCreateOrder and sendBuy all build their request in one reused body
 * map. orderState is the only method that supplies its own callback: it checks which locally
 * pending orders are paid, reports purchase events for them, and prunes paid or expired entries
 * from the pending store.
 */
package com.dalvotix.`fun`.modulefuyapay.data

import androidx.collection.ArrayMap
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.utils.EventPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaTimeUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.runOnIOThread
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.modulefuyapay.data.api.FuYaRechargeApi
import com.dalvotix.`fun`.modulefuyapay.data.model.CBPendingOrderBean
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaDiamondsDetailsBean
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaOrderIdEntity
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaOrderStatesBean
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaPayMethod
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubOrderEntity
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubPayMethod
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaPayBox

object FuYaPayRepository {
    /**
     * One request map shared by createOrder, subCreateOrder and sendBuy; each clears it before
     * filling, so keys from an earlier request are not sent again.
     */
    private val body = ArrayMap<String, Any>()

    fun getSubCommoditie(
        currency: String,
        observer: BaseCallBack<FuYaSubPayMethod>
    ) {
        // If getService returns null, the safe calls skip the request entirely and the observer is
        // never invoked; the same holds for every method here.
        FuYaHttpManager.INSTANCE.getService(FuYaRechargeApi::class.java)
            ?.getSubPayMethod(price_currency_code = currency)
            ?.enqueue(observer)
    }

    fun getMorePayment(
        currency: String,
        observer: BaseCallBack<FuYaPayMethod>
    ) {
        FuYaHttpManager.INSTANCE.getService(FuYaRechargeApi::class.java)
            ?.getPayMethod(price_currency_code = currency)
            ?.enqueue(observer)
    }

    fun subCreateOrder(
        cid: String,
        payType: String,
        channelType: Int = 0,
        countryCode: String = "ID",
        referee: String = "",
        observer: BaseCallBack<FuYaSubOrderEntity>
    ) {
        body.clear()
        body["cid"] = cid
        body["payType"] = payType
        body["channelType"] = channelType
        body["countryCode"] = countryCode
        // Only subscription orders send isSub; because createOrder clears the map first, its
        // requests never carry this key.
        body["isSub"] = 1
        body["referee"] = referee
        FuYaHttpManager.INSTANCE.getService(FuYaRechargeApi::class.java)
            ?.subCreateOrder(body)
            ?.enqueue(observer)
    }

    fun createOrder(
        cid: String,
        payType: Int,
        channelType: Int = 0,
        countryCode: String = "ID",
        referee: String = "",
        observer: BaseCallBack<FuYaOrderIdEntity>
    ) {
        body.clear()
        body["cid"] = cid
        body["payType"] = payType
        body["countryCode"] = countryCode
        body["channelType"] = channelType
        body["referee"] = referee
        FuYaHttpManager.INSTANCE.getService(FuYaRechargeApi::class.java)
            ?.createOrder(body)
            ?.enqueue(observer)
    }

    /**
     * Joins the oids with commas and no trailing separator, so oids 5, 9 and 12 become "5,9,12",
     * and an empty list sends "". orderMap maps each oid back to its bean; if two beans share an
     * oid, the later one wins.
     */
    fun orderState(list: List<CBPendingOrderBean>) {
        val size = list.size
        val orderMap = ArrayMap<Long, CBPendingOrderBean>(size)
        val builder = StringBuilder()
        list.forEachIndexed { index, cbPendingOrderBean ->
            orderMap[cbPendingOrderBean.oid] = cbPendingOrderBean
            builder.append(cbPendingOrderBean.oid)
            if (index < size - 1) {
                builder.append(",")
            }
        }
        FuYaHttpManager.INSTANCE.getService(FuYaRechargeApi::class.java)
            ?.orderState(builder.toString())
            ?.enqueue(object : BaseCallBack<List<FuYaOrderStatesBean>>() {
                override fun onResult(body: List<FuYaOrderStatesBean>) {
                    // The event reporting and pending-store updates run through runOnIOThread
                    // rather than directly in the callback.
                    runOnIOThread {
                        // One timestamp is read per response, so every order in it is aged against
                        // the same moment.
                        val timeLong = FuYaTimeUtils.getTimeLong()
                        body.forEach {
                            // Status entries whose oid was not in the request are ignored.
                            orderMap[it.oid]?.run {
                                // Status 1 means paid: the purchase event is logged, then a first
                                // or repeat purchase event is chosen by first_recharge, and the
                                // order is removed. currency and productId must be non-null here,
                                // or the !! throws.
                                if (it.status == 1) {
                                    EventPointUtils.getInstance().pointAppPurchase(
                                        oid,
                                        amount1,
                                        currency!!,
                                        productId!!,
                                        channelType
                                    )
                                    if (it.first_recharge == 1) {
                                        EventPointUtils.getInstance().pointFirstPurchase(
                                            oid,
                                            amount1,
                                            currency!!
                                        )
                                    } else {
                                        EventPointUtils.getInstance().pointRePurchase(
                                            oid,
                                            amount1,
                                            currency!!
                                        )
                                    }
                                    FuYaPayBox.removePendingOrder(this)
                                } else {
                                    // Drop unpaid pending orders older than 35 minutes
                                    val valueTime = timeLong - creationTime
                                    // 35 * 60 * 1000 = 2,100,000 ms. An order created 40 minutes
                                    // ago (2,400,000) is dropped, while one at 30 minutes stays
                                    // pending for a later check.
                                    if (valueTime > 35 * 60 * 1000) {
                                        FuYaPayBox.removePendingOrder(this)
                                    }
                                }
                            }
                        }
                    }
                }

                // Completion needs no handling because all the work happens in onResult.
                override fun onComplete() {}
            })
    }

    fun sendBuy(
        inAppPurchaseData: String,
        signature: String,
        observer: BaseCallBack<String>
    ) {
        // The body carries only these two strings, taken from the in-app purchase result.
        body.clear()
        body["inAppPurchaseData"] = inAppPurchaseData
        body["signature"] = signature
        FuYaHttpManager.INSTANCE.getService(FuYaRechargeApi::class.java)
            ?.sendBuy(body)
            ?.enqueue(observer)
    }

    /**
     * The page number is passed through unchanged.
     */
    fun getDiamondsDetails(page: Int, observer: BaseCallBack<List<FuYaDiamondsDetailsBean>>) {
        FuYaHttpManager.INSTANCE.getService(FuYaRechargeApi::class.java)
            ?.getDiamondsDetails(page = page)
            ?.enqueue(observer)
    }
}
