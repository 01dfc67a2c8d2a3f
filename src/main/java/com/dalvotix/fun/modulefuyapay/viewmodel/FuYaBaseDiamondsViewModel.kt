/*
 * Loads the purchasable diamond packages, routes a tapped package either to a payment-method
 * picker or straight into a Google in-app order, and opens a browser or web page for other payment
 * channels. getPayment takes the payment data from the MMKV cache if present, otherwise from the
 * repository. dealCommodities publishes the first country's first payment model to
 * baseLiveData.commodities and fills in Google prices on the IO dispatcher. Tapping an item sets
 * payCommoditie and purchaseId, which createOrder and createOrderThird then read. Both order calls
 * also record a pending order in FuYaPayBox. createOrderThird and gotoPay rely on commodities
 * already holding a value.
 */
package com.dalvotix.`fun`.modulefuyapay.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.extensions.isNotNullAndEmpty
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.EventPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaTimeUtils
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.data.FuYaPayRepository
import com.dalvotix.`fun`.modulefuyapay.data.model.CBPendingOrderBean
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaOrderIdEntity
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaPayMentModel
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaPayMethod
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaGoogleBillingUtils
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaPayBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class FuYaBaseDiamondsViewModel : FuYaBaseViewModel() {
    private val TAG = "BaseDiamondsViewModel"
    val baseViewStyle by lazy { BaseViewStyle() }
    val baseLiveData by lazy { BaseLiveData() }
    val baseCommand by lazy { BaseCommand() }
    /**
     * Referee value passed along with every order this class creates.
     */
    var referees = ""
    /**
     * Non-null once dealCommodities has accepted data, and getPayment then returns at once, so
     * payment data is loaded at most once per instance.
     */
    var payMethods: FuYaPayMethod? = null
    /**
     * Stays true unless the first country offers exactly one payment method and it is Google
     * (payType 3); onItemClick then skips the picker and orders directly.
     */
    var isGotoPayMent = true
    /**
     * Taken from the first country in dealCommodities and sent with third-party orders.
     */
    var countryCode = ""
    var currencyCode: Int = 0
    var purchaseId = ""//inapp购买需要使用的id

    fun getPayment(isDialog: Boolean = true) {
        if (payMethods != null) {
            return
        }
        // Cached payment data wins over the network, so the loading dialog only appears when
        // nothing is cached.
        val saveGson = FuYaMMKVTools.getString("sp_diamonds_commoditie")
        val changeGsonToBean = FuYaGsonTools.changeGsonToBean(saveGson, FuYaPayMethod::class.java)
        if (changeGsonToBean != null) {
            dealCommodities(changeGsonToBean, isDialog)
            return
        }
        isShowDialog().value = true
        FuYaPayRepository.getMorePayment(FuYaMMKVTools.getString("SP_USER_CURRENCY_CODE"), object : BaseCallBack<FuYaPayMethod>() {
            override fun onResult(t: FuYaPayMethod) {
                dealCommodities(t, isDialog)
            }

            override fun onComplete() {
                // postValue is used here, so hiding the dialog does not depend on which thread
                // runs the callback.
                isShowDialog().postValue(false)
            }
        })
    }

    /**
     * Does nothing when countrys is null or empty, which leaves payMethods null so a later
     * getPayment can retry.
     */
    protected open fun dealCommodities(t: FuYaPayMethod, isDialog: Boolean = true) {
        if (t.countrys.isNotNullAndEmpty()) {
            payMethods = t
            t.countrys?.get(0)?.let { countrys ->
                countryCode = countrys.countryCode
                val payments = countrys.payments
                val sizePay = payments?.size ?: 0
                payments?.forEachIndexed { index, payMentModel ->
                    if (sizePay <= 1 && payMentModel.payType == 3) {
                        isGotoPayMent = false
                    }
                    if (index == 0) {//默认第一个显示商品列表
                        KLog.i("aaaaaaaaaaaaaaaaaaaaaaa${payMentModel.commodities}")
                        // Set synchronously so the list shows at once with server prices; a Google
                        // model is posted again after its prices are fetched.
                        baseLiveData.commodities.value = payMentModel
                    }
                    if (payMentModel.payType == 3) {
                        viewModelScope.launch(Dispatchers.IO) {
                            // Price lookup runs on the IO dispatcher. Any commodity still lacking
                            // a currency afterwards takes the country's currency.
                            payMentModel.commodities?.let { FuYaGoogleBillingUtils.getInstance().googlePriceInApp(it) }
                            payMentModel.commodities?.forEach {
                                if (it.currency == null) {
                                    it.currency = countrys.currency
                                }
                            }
                            baseLiveData.commodities.postValue(payMentModel)
                        }
                    }
                }
            }
            // Prefetch Google prices for the remaining countries
            viewModelScope.launch(Dispatchers.IO) {
                t.countrys?.let { countrysList ->
                    for (i in 1 until countrysList.size) {
                        val payments = t.countrys?.get(i)?.payments
                        payments?.forEach { payMentModel ->
                            payMentModel.commodities?.let { GoodsNode ->
                                if (payMentModel.payType == 3) {
                                    FuYaGoogleBillingUtils.getInstance().googlePriceInApp(GoodsNode)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Last tapped commodity; its price and currency go into the pending order, falling back to 0
     * and "" when it is null.
     */
    var payCommoditie: FuYaCommoditie? = null
    internal fun gotoPaySelect(item: FuYaCommoditie) {
        baseLiveData.showPaySelectDialog.value = item
    }


    //购买
    fun makePurchase(activity: FragmentActivity, orderId: String) {
        KLog.i("makePurchase   purchaseId= $purchaseId")
        // purchaseId must already be set by toBuy or createOrderThird. The account uid falls back
        // to "0" when no account is stored.
        FuYaGoogleBillingUtils.getInstance().purchaseInApp(activity, purchaseId, orderId, FuYaObjectBoxUtils.getMyAccount()?.uid?.toString() ?: "0")
    }

    //创建订单
    private fun createOrder() {
        isShowDialog().value = true
        // Always orders with pay type 3, the Google in-app path, using the product id saved in
        // purchaseId.
        FuYaPayRepository.createOrder(purchaseId, 3, referee = referees, observer = object : BaseCallBack<FuYaOrderIdEntity>() {
            override fun onResult(t: FuYaOrderIdEntity) {
                KLog.i("createOrder  ${t.uid}")
                // Publishing the order here lets observers of orderId continue with the purchase.
                baseLiveData.orderId.value = t
                // The pending order stores purchaseId as its productId and is marked type 1.
                // Price and currency come from the last clicked commodity, or fall back to 0 and
                // "".
                FuYaPayBox.putPendingOrder(CBPendingOrderBean(oid = t.uid, creationTime = FuYaTimeUtils.getTimeLong(), type = 1, productId = purchaseId, channelType = "3", amount1 = payCommoditie?.price ?: 0, currency = payCommoditie?.currency ?: ""))
                // Reports the created order id to the analytics helper.
                EventPointUtils.getInstance().pointCreateOrderEvent(t.uid.toString())
            }

            override fun onComplete() {
                isShowDialog().postValue(false)
            }
        })
    }

    fun createOrderThird(uid: String) {
        isShowDialog().value = true
        purchaseId = uid
        // Throws a NullPointerException if no payment model has been published yet, so this must
        // run after dealCommodities.
        val payMentModel = baseLiveData.commodities.value!!
        FuYaPayRepository.createOrder(purchaseId, payMentModel.payType, payMentModel.channelType, countryCode.toString(), referees, object : BaseCallBack<FuYaOrderIdEntity>() {
            override fun onResult(t: FuYaOrderIdEntity) {
                KLog.i("createOrder  ${t.uid}")
                // Routed before the pending order is saved; gotoPay picks the Google or web path
                // from the current model's payType.
                gotoPay(t)
                FuYaPayBox.putPendingOrder(CBPendingOrderBean(oid = t.uid, creationTime = FuYaTimeUtils.getTimeLong(), type = 1, productId = purchaseId, channelType = "${payMentModel.payType}", amount1 = payCommoditie?.price ?: 0, currency = payCommoditie?.currency ?: ""))
                EventPointUtils.getInstance().pointCreateOrderEvent(t.uid.toString())
            }

            override fun onComplete() {
                isShowDialog().postValue(false)
            }
        })
    }

    //选择商品
    inner class BaseCommand {
        /**
         * Stores the uid before createOrder, which reads purchaseId rather than taking a
         * parameter.
         */
        fun toBuy(uid: String) {
            KLog.i("toBuy     createOrder")
            purchaseId = uid
            createOrder()
        }


        /**
         * selectCid is updated even when item.uid is null, but ordering only happens with a
         * non-null uid.
         */
        val onItemClick: (FuYaCommoditie) -> Unit = { item: FuYaCommoditie ->
            baseViewStyle.selectCid = item.uid
            BuriedPointUtils.pointQuickDiamondsRecharge(item.uid)
            item.uid?.let { uid ->
                payCommoditie = item
                if (isGotoPayMent) {
                    gotoPaySelect(item)
                } else {
                    toBuy(uid)
                }
            }
        }
    }

    //跳转支付
    private fun gotoPay(t: FuYaOrderIdEntity) {
        // A Google order is only published through orderId. Any other channel closes the dialog
        // and opens payInfo.url, and does nothing if there is no URL.
        if (baseLiveData.commodities.value!!.payType == 3) {
            baseLiveData.orderId.postValue(t)
        } else {
            isShowDialog().value = false
            t.payInfo?.url?.let {
                gotoWebPay(it)
            }
        }
    }

    private fun gotoWebPay(it: String) {
        // outside == 1 opens the URL in an external app through ACTION_VIEW. Any other value opens
        // the in-app /web/web_pay route with the URL as web_url.
        if (baseLiveData.commodities.value!!.outside == 1) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(it) // 关键的一步，设置启动浏览器的URL
            }
            // Nothing opens if the app manager has no current activity.
            FuYaAppManager.getInstance().getCurrentAtivity()?.startActivity(intent)
        } else {
            ARouter.getInstance().build("/web/web_pay")
                .withString("web_url", it)
                .navigation()
        }
    }

    //顶部样式
    inner class BaseViewStyle : BaseObservable() {
        /**
         * Each setter calls notifyPropertyChanged with the generated BR id so bound views refresh.
         */
        @get:Bindable
        var diamons = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.diamons)
            }

        /**
         * Holds the uid of the last tapped commodity, written in onItemClick.
         */
        @get:Bindable
        var selectCid: String? = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.selectCid)
            }
    }

    //liveData
    inner class BaseLiveData {
        //创建的订单
        val orderId by lazy { MutableLiveData<FuYaOrderIdEntity>() }
        /**
         * Holds the payment model whose commodities are listed; both order paths read its payType
         * and channel.
         */
        val commodities by lazy { MutableLiveData<FuYaPayMentModel>() }
        /**
         * Carries the tapped commodity when the payment-method picker should open.
         */
        val showPaySelectDialog by lazy { FuYaLiveEvent<FuYaCommoditie>() }
    }


    fun onCreate(activity: FragmentActivity) {
        // Reads the stored account's remaining diamond balance into the bindable diamons text.
        baseViewStyle.diamons = FuYaObjectBoxUtils.getMyAccount()?.balances?.remainDiamonds.toString()
    }

}
