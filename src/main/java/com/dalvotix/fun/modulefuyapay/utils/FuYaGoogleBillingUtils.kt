/*
 * Wraps one Google Play BillingClient behind a process-wide singleton. build must run first: until
 * the client connects, readyClient returns null and every query, purchase and consume call quietly
 * does nothing, except purchaseInApp, which reports SERVICE_DISCONNECTED. A purchase goes from
 * purchaseInApp, which looks up the product and opens the sheet, to the store's
 * onPurchasesUpdated, which reports to the single static callback. The server side is then
 * expected to call consumeAsync. The price helpers suspend on the store query and overwrite price
 * and currency on the goods they are given.
 */
package com.dalvotix.`fun`.modulefuyapay.utils

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubCommoditie
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Google Play billing: one client per build, its connection state posted as GOOGLE_BILLING_*
 * events, store prices written into the goods, in-app purchases launched and consumed. Purchases
 * reach purchasesUpdateCallBack only through onPurchasesUpdated (the store's listener) and
 * queryPurchasesInApp.
 */
class FuYaGoogleBillingUtils private constructor() : PurchasesUpdatedListener {

    /**
     * Receiver for purchase outcomes; the one in use is the static purchasesUpdateCallBack in the
     * companion.
     */
    interface PurchasesUpdateCallBack {
        fun purchaseOk(purchase: Purchase)
        fun userCanceled()
        fun onError(responseCode: Int)
        fun sendToService(purchase: Purchase, skuType: String?)
    }

    /**
     * Store response paired with its details; the list may be null when the query fails.
     */
    class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

    /**
     * Null before build and after release.
     */
    private var billingClient: BillingClient? = null

    // Type of the purchase flow last launched; every good here is sold as an in-app product.
    private var skuType: String = BillingClient.SkuType.INAPP

    fun build(context: Context) {
        // Ending any earlier client first means a second build never leaves two connections open.
        release()
        // The client keeps the application context rather than the caller's, so it does not hold
        // an activity.
        val client = BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                KLog.i("google billing setup ${billingResult.responseCode}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    LiveEventBus.get<Any>("GOOGLE_BILLING_CONNECT_SUCCESS").post(0)
                } else {
                    LiveEventBus.get<Any>("GOOGLE_BILLING_CONNECT_ERROR").post(billingResult.responseCode)
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only an event is posted; this class does not reconnect, so a listener has to
                // call build again.
                LiveEventBus.get<Any>("GOOGLE_BILLING_RECONNECT").post(0)
            }
        })
    }

    fun release() {
        // endConnection runs before the reference is dropped; after this, readyClient returns null
        // until the next build.
        billingClient?.endConnection()
        billingClient = null
    }

    /**
     * Gate for every store call: null when build was never called, after release, or while the
     * connection is not yet ready.
     */
    private fun readyClient(): BillingClient? = billingClient?.takeIf { it.isReady }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // Only PURCHASED entries are reported, so pending purchases produce no callback here.
            // Each one goes to sendToService first, then purchaseOk.
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    purchasesUpdateCallBack?.sendToService(purchase, skuType)
                    purchasesUpdateCallBack?.purchaseOk(purchase)
                }
            }
            // Any other code, including a failed launch, goes to onError with the store's response
            // code.
            BillingClient.BillingResponseCode.USER_CANCELED -> purchasesUpdateCallBack?.userCanceled()
            else -> purchasesUpdateCallBack?.onError(billingResult.responseCode)
        }
    }

    /** Purchases the store still holds unconsumed go to the server again. */
    fun queryPurchasesInApp() {
        // Gives no callback at all when the client is not ready or the query is not OK.
        readyClient()?.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    .forEach { purchasesUpdateCallBack?.sendToService(it, BillingClient.SkuType.INAPP) }
            }
        }
    }

    /**
     * Returns null when the client is not ready; otherwise returns the store result, whose list
     * may be null.
     */
    suspend fun queryInAppSkuDetails(skuList: List<String>): SkuDetailsResult? =
        querySkuDetails(skuList, BillingClient.SkuType.INAPP)

    private suspend fun querySkuDetails(skuList: List<String>, type: String): SkuDetailsResult? {
        val client = readyClient() ?: return null
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(type).build()
        // Suspends until the store answers; the continuation is resumed once from the store's
        // callback.
        return suspendCancellableCoroutine { continuation ->
            client.querySkuDetailsAsync(params) { result, list ->
                continuation.resume(SkuDetailsResult(result, list))
            }
        }
    }

    /** Store price and currency of each good; goods the store does not list keep the server's. */
    suspend fun googlePriceInApp(goods: List<FuYaCommoditie>) {
        // Goods with a null uid are left out of the query. A not-ready client or a null list
        // returns early and leaves every price unchanged.
        val details = querySkuDetails(goods.mapNotNull { it.uid }, BillingClient.SkuType.INAPP)?.skuDetailsList ?: return
        goods.forEach { good ->
            details.firstOrNull { it.sku == good.uid }?.let {
                // Micros are the price times 1,000,000, so dividing by 10,000 gives hundredths:
                // 4.99 is 4,990,000 micros, stored as 499.
                good.price = it.priceAmountMicros / 10000
                good.currency = it.priceCurrencyCode
            }
        }
    }

    suspend fun googlePriceSub(goods: List<FuYaSubCommoditie>) {
        // Plans are matched by cid and queried as in-app products, the same type purchaseInApp
        // uses.
        val details = querySkuDetails(goods.mapNotNull { it.cid }, BillingClient.SkuType.INAPP)?.skuDetailsList ?: return
        goods.forEach { good ->
            details.firstOrNull { it.sku == good.cid }?.let {
                good.price = it.priceAmountMicros / 10000
                good.currency = it.priceCurrencyCode
            }
        }
    }

    /**
     * Opens the store's purchase sheet for productId, tagged with the account and the order; with
     * no store connection or no such product it reports a billing error.
     */
    fun purchaseInApp(activity: Activity, productId: String, orderId: String, accountId: String) {
        // Set before the lookup so onPurchasesUpdated forwards this type to sendToService.
        skuType = BillingClient.SkuType.INAPP
        val client = readyClient()
        if (client == null) {
            purchasesUpdateCallBack?.onError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            return
        }
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(productId)).setType(skuType).build()
        client.querySkuDetailsAsync(params) { result, list ->
            val sku = list?.firstOrNull()
            if (sku == null) {
                purchasesUpdateCallBack?.onError(result.responseCode)
                return@querySkuDetailsAsync
            }
            // The account id and the order id go with the purchase as its account and profile ids,
            // so they come back on the resulting Purchase.
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(sku)
                .setObfuscatedAccountId(accountId)
                .setObfuscatedProfileId(orderId)
                .build()
            // The details callback is not tied to the main thread, so the sheet is launched from
            // the activity's UI thread.
            activity.runOnUiThread { client.launchBillingFlow(activity, flowParams) }
        }
    }

    /** Consumes a purchase the server has accepted, so the good can be bought again. */
    fun consumeAsync(purchase: Purchase) {
        // Nothing is consumed, and nothing is reported, when the client is not ready.
        val client = readyClient() ?: return
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // The outcome is only logged; a failed consume leaves the purchase in place for
        // queryPurchasesInApp to find again.
        client.consumeAsync(params) { result, _ ->
            KLog.i("consumeAsync ${result.responseCode}")
        }
    }

    companion object {
        /**
         * From Java the property reads as instance(); getInstance() returns the same lazily
         * created object.
         */
        @get:JvmName("instance")
        val instance: FuYaGoogleBillingUtils by lazy { FuYaGoogleBillingUtils() }

        fun getInstance(): FuYaGoogleBillingUtils = instance

        /**
         * One shared receiver for all purchase events; setting it replaces the previous one, and
         * null drops events silently.
         */
        var purchasesUpdateCallBack: PurchasesUpdateCallBack? = null
    }
}
