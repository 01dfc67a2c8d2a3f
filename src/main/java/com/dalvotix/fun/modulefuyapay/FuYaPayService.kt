/*
 * Connects the pay module to Google Play Billing and keeps the commodity lists cached on the
 * device. onGoogleBillingBuild opens the billing connection and listens on LiveEventBus for
 * reconnect, connect-success and connect-error events. On the first successful connection,
 * getCommoditie looks up one reference SKU to learn the user's currency. It saves and reports that
 * currency, then requests the diamond and subscription lists in it and stores each as JSON in
 * MMKV. Purchases come back through purchasesUpdateCallBack, which opens the success route once
 * per order id. It also sends in-app purchases to the server and consumes them only after the
 * server accepts.
 */
package com.dalvotix.`fun`.modulefuyapay

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.data.FuYaBaseRepository
import com.dalvotix.`fun`.libraryfuyabase.extensions.isNotNullAndEmpty
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIPayService
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyapay.data.FuYaPayRepository
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaPayMethod
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubCommoditie
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubPayMethod
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaGoogleBillingUtils
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaPayBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FuYaPayService : FuYaIPayService {

    /**
     * Order ids that have already opened the success route. The list only grows while this
     * instance lives, so a repeated callback for the same order id does not open the screen a
     * second time.
     */
    private val list by lazy { arrayListOf<String>() }

    /**
     * 判断是否在订阅/充值页面
     */
    override fun isInSuborInTopUp(): Boolean =
        FuYaAppManager.instance.isActivity("FuYaDiamondsActivity") || FuYaAppManager.instance.isActivity("FuYaVipActivity")

    /**
     * 获取支付时候发送给服务器的商品信息
     */
    override fun getGoodString(name: String, level: String): String {
        return FuYaGsonTools.createGsonString(FuYaSubCommoditie().apply {
            this.name = name
            this.level = level
        })
    }

    /**
     * 获取VIP 开通天数
     *
     * @param days 天数
     */
    override fun getVipDaysString(context: Context, days: String): String {
        return context.getString(R.string.fuya_recharge_vip_day, days)
    }

    override fun onGoogleBillingDestroy() {
        FuYaGoogleBillingUtils.instance.release()
    }

    /**
     * 用于谷歌订阅初始化
     */
    override fun onGoogleBillingBuild(context: FragmentActivity) {
        FuYaGoogleBillingUtils.instance.build(context)
        // The callback is set on FuYaGoogleBillingUtils itself after build, and it is set again
        // after every rebuild.
        FuYaGoogleBillingUtils.purchasesUpdateCallBack = purchasesUpdateCallBack
        // These observers are bound to the activity's lifecycle, so they stop once that activity
        // is destroyed.
        LiveEventBus.get<Any>("GOOGLE_BILLING_RECONNECT")
            .observe(context) {
                FuYaGoogleBillingUtils.instance.build(context)
                FuYaGoogleBillingUtils.purchasesUpdateCallBack = purchasesUpdateCallBack
                // After a reconnect, owned in-app purchases are queried again.
                queryGoogleBuy()
            }
        LiveEventBus.get<Any>("GOOGLE_BILLING_CONNECT_SUCCESS")
            .observe(context) {
                // Only the first successful connection fetches commodities. Any later success only
                // queries purchases.
                if (isGetCurrencyGood) {
                    isGetCurrencyGood = false
                    getCommoditie()
                }
                queryGoogleBuy()
            }
        LiveEventBus.get<Any>("GOOGLE_BILLING_CONNECT_ERROR")
            .observe(context) {
                // 直接获取商品信息
                if (isGetCurrencyGood && isGetGood) {
                    isGetGood = false
                    getCommoditie("")
                }
            }
    }

    override fun queryGoogleBuy() {
        // A new scope is created on every call and is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            FuYaGoogleBillingUtils.instance.queryPurchasesInApp()
        }
    }

    override fun orderState() {
        val orderBox = FuYaPayBox.getPendingOrders()
        // The server is called only when the pay box holds pending orders.
        if (orderBox.isNotEmpty()) FuYaPayRepository.orderState(orderBox)
    }

    /**
     * isGetCurrencyGood is cleared by the first connect-success. isGetGood is cleared by the error
     * fallback. Together they stop either fetch from running twice.
     */
    private var isGetGood: Boolean = true
    private var isGetCurrencyGood: Boolean = true

    override fun getCommoditie() {
        GlobalScope.launch(Dispatchers.IO) {
            var curreccyCode = ""
            // This queries a single SKU only to read its price currency.
            val skuDetailsResult = FuYaGoogleBillingUtils.instance.queryInAppSkuDetails(arrayListOf(FuYaRechargeConstants.GOOGLE_COMMODITE_ID))
            if (skuDetailsResult?.skuDetailsList.isNotNullAndEmpty()) {
                // If the result is null or its list is empty, the currency stays "" and the
                // commodities are still fetched with it.
                curreccyCode = skuDetailsResult!!.skuDetailsList!![0].priceCurrencyCode
                // 保存货币类型
                FuYaMMKVTools.saveString(FuYaRechargeConstants.SP_USER_CURRENCY_CODE, curreccyCode)
                FuYaBaseRepository().userCurrency(curreccyCode)
            }
            getCommoditie(curreccyCode)
        }
    }

    /**
     * The two requests run independently, and each overwrites its own MMKV key when it succeeds.
     * onComplete does nothing, so a failed request leaves the previously cached JSON in place.
     */
    private fun getCommoditie(currency: String) {
        // 钻石商品
        FuYaPayRepository.getMorePayment(
            currency,
            object : BaseCallBack<FuYaPayMethod>() {
                override fun onResult(t: FuYaPayMethod) {
                    // 保存 钻石商品
                    FuYaMMKVTools.saveString(
                        FuYaRechargeConstants.SP_DIAMONDS_COMMODITIE,
                        FuYaGsonTools.createGsonString(t)
                    )
                }

                override fun onComplete() {}
            })
        // 订阅商品
        FuYaPayRepository.getSubCommoditie(
            currency,
            object : BaseCallBack<FuYaSubPayMethod>() {
                override fun onResult(t: FuYaSubPayMethod) {
                    // 保存 订阅商品
                    FuYaMMKVTools.saveString(
                        FuYaRechargeConstants.SP_SUB_COMMODITIE,
                        FuYaGsonTools.createGsonString(t)
                    )
                }

                override fun onComplete() {}
            })
    }

    private val purchasesUpdateCallBack by lazy {
        object : FuYaGoogleBillingUtils.PurchasesUpdateCallBack {
            override fun purchaseOk(purchase: Purchase) {
                KLog.i("用户google 支付回调")
                // For example, a second purchaseOk for order "A" finds "A" already in list and
                // does nothing.
                if (!list.contains(purchase.orderId)) {
                    list.add(purchase.orderId)
                    ARouter.getInstance().build("/recharge/Recharge_success").navigation()
                }
            }

            override fun userCanceled() {
                KLog.i("用户取消google 支付")
            }

            override fun onError(responseCode: Int) {
                KLog.e("google error code= $responseCode")
                // The toast is shown only if there is a current activity.
                FuYaAppManager.instance.currentAtivity?.showToast("Google Billing Error Code : $responseCode")
            }

            override fun sendToService(purchase: Purchase, skuType: String?) {
                // Only INAPP purchases are verified. Any other SKU type, including subscriptions,
                // is only logged and never consumed here.
                if (BillingClient.SkuType.INAPP == skuType) {
                    KLog.i("像服务器验证  购买商品  因为现在所有的商品都是 普通商品")
                    sendBuy(purchase)
                } else KLog.i("像服务器验证  类型错误")
            }
        }
    }

    /**
     * 向服务器验证
     *
     * @param purchase
     */
    private fun sendBuy(purchase: Purchase) {
        // The raw purchase JSON and its signature are what the server verifies.
        val PurchaseData = purchase.originalJson
        val signature = purchase.signature
        KLog.i("sendBuy  PurchaseData=" + PurchaseData + "   \n   signature=" + signature)
        FuYaPayRepository.sendBuy(PurchaseData, signature, object : BaseCallBack<String>() {
            // Consumption happens only in this no-argument onResult. onResult(body) and onComplete
            // are left empty.
            override fun onResult() {
                KLog.i("sendBuy 服务器同步成功 " + purchase.originalJson)
                //验证成功之后 消耗当前订单
                FuYaGoogleBillingUtils.instance.consumeAsync(purchase)
            }

            override fun onComplete() {

            }

            override fun onResult(body: String) {
            }

        })
    }
}
