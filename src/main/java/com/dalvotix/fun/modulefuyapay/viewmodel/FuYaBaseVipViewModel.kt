/*
 * Drives a subscription purchase screen by loading the subscription products, exposing the chosen
 * one to data binding and creating a Google subscription order. Products come from a cached JSON
 * string, or from the repository when the cache is absent; dealCommodities publishes the first
 * country's first payment model, then refreshes Google prices on an IO coroutine and posts again.
 * BaseCommand holds the buy flow: select stores the product in BaseViewStyle, and gotoBuy either
 * emits showPaySelectDialog or creates an order with pay type "3". A created order is saved as a
 * pending order and emitted through subOrderEntity, and makePurchase relies on the purchaseId that
 * toGoogleSub set.
 */
package com.dalvotix.`fun`.modulefuyapay.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRobotInfoModel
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
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.data.FuYaPayRepository
import com.dalvotix.`fun`.modulefuyapay.data.model.CBPendingOrderBean
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubCommoditie
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubOrderEntity
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubPayMentModel
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubPayMethod
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaGoogleBillingUtils
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaPayBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open base for subscription screens; the loading dialog flag isShowDialog comes from
 * FuYaBaseViewModel.
 */
open class FuYaBaseVipViewModel : FuYaBaseViewModel() {

    private val TAG: String = "BaseVipViewModel"

    val mBaseViewStyle: BaseViewStyle by lazy { BaseViewStyle() }

    val mLiveData: BaseLiveDatas by lazy { BaseLiveDatas() }

    /**
     * Sent as the referee of every order created here; stays empty unless a caller sets it.
     */
    var referees: String = ""

    /**
     * Product id from toGoogleSub; subCreateOrder and makePurchase both read it, so toGoogleSub
     * has to run before either.
     */
    var purchaseId = ""

    /**
     * When non-null at order creation, its uid and type go to the conversion point with
     * purchaseId.
     */
    var robotInfoModel: FuYaRobotInfoModel? = null

    /**
     * Chooses the gotoBuy branch: true opens the pay selection, false orders through Google
     * directly.
     */
    var isGotoPayMent = true

    /**
     * Also marks products as loaded: set only when countrys is non-empty, and getSubCommoditie
     * returns early once it is set.
     */
    var payMethods: FuYaSubPayMethod? = null

    /**
     * Currency code of the first country; stays 0 until products load.
     */
    var currencyCode: Int = 0

    /**
     * Last product that reached the buy step with a non-null cid.
     */
    var payCommoditie: FuYaSubCommoditie? = null

    val baseCommand: BaseCommand by lazy { BaseCommand() }

    inner class BaseLiveDatas {

        /**
         * Set with value from the order callback, so that callback is expected on the main thread.
         */
        val subOrderEntity: MutableLiveData<FuYaSubOrderEntity> by lazy { FuYaLiveEvent() }

        /**
         * Can change twice per payment model: once at load, again after Google prices arrive.
         */
        val subcommodities: MutableLiveData<FuYaSubPayMentModel> by lazy { MutableLiveData() }

        val showPaySelectDialog:FuYaLiveEvent<FuYaSubCommoditie> by lazy { FuYaLiveEvent() }

    }

    fun gotoPaySelect(it: FuYaSubCommoditie){
        mLiveData.showPaySelectDialog.value = it
    }

    @SuppressLint("CheckResult")
    fun getSubCommoditie() {

        // A second call after a successful load does nothing.
        if (payMethods != null) return

        // Cached products are used in place of a network call when the stored JSON parses.
        val bean = FuYaGsonTools.changeGsonToBean(
            FuYaMMKVTools.getString("sp_sub_commoditie"),
            FuYaSubPayMethod::class.java
        )

        if (bean != null) {
            dealCommodities(bean)
        } else {
            // The dialog hides in onComplete, which posts so it works from any thread.
            isShowDialog.value = true
            FuYaPayRepository.getSubCommoditie(
                FuYaMMKVTools.getString("SP_USER_CURRENCY_CODE"),
                object : BaseCallBack<FuYaSubPayMethod>() {
                    override fun onResult(t: FuYaSubPayMethod) {
                        dealCommodities(t)
                    }

                    override fun onComplete() {
                        isShowDialog.postValue(false)
                    }
                })
        }

    }

    /**
     * Only the first country feeds the screen; the others just get their Google prices queried.
     */
    private fun dealCommodities(t: FuYaSubPayMethod) {

        KLog.i("获取到可订阅商品  ${t.countrys?.size ?: 0}")

        if (t.countrys.isNotNullAndEmpty()) {

            payMethods = t

            t.countrys?.get(0)?.let {

                val size = it.payments?.size ?: 0

                currencyCode = it.currencyCode

                it.payments?.forEachIndexed { index, fuYaSubPayMentModel ->

                    if (size <= 1 && fuYaSubPayMentModel.payType == 3) {
                        isGotoPayMent = false
                    }

                    // The first payment model is shown at once, before any price query.
                    if (index == 0) {

                        KLog.i("aaaaaaaaaaaaaaaaaaaaaaa"+fuYaSubPayMentModel.commodities)
                        mLiveData.subcommodities.value = fuYaSubPayMentModel

                    }

                    // For type 3 the IO coroutine fills prices, copies the country's currency into
                    // products missing one, then posts the same model again.
                    if (fuYaSubPayMentModel.payType == 3) {

                        //利用协程去查价格 价格查到后再推送一次
                        viewModelScope.launch(Dispatchers.IO) {
                            fuYaSubPayMentModel.commodities?.let { commo ->
                                FuYaGoogleBillingUtils.getInstance().googlePriceSub(commo)
                            }

                            fuYaSubPayMentModel.commodities?.forEach { good ->
                                if (good.currency == null)
                                    good.currency = it.currency
                            }

                            mLiveData.subcommodities.postValue(fuYaSubPayMentModel)

                        }
                    }
                }
            }

            //利用协程去查其他国家价格
            viewModelScope.launch(Dispatchers.IO) {
                // The fallback of 1 yields the empty range 1..0; with three countries i runs 1 and
                // 2, skipping the one handled above.
                val size = t.countrys?.size ?: 1
                for (i in 1..size - 1) {
                    val payments = t.countrys?.get(i)?.payments
                    payments?.size?.let {
                        for (j in 0..it - 1) {
                            // Results of these queries are not posted to any LiveData here.
                            if (payments[j].payType == 3) {
                                payments[j].commodities?.let {
                                    FuYaGoogleBillingUtils.getInstance().googlePriceSub(it)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds terms text whose agreement part opens a web page when tapped.
     */
    fun initText(context: Context, tv: TextView) {
        val ssb = SpannableStringBuilder()
        val text1 = context.getString(R.string.fuya_vip_text_1)
        val text2 = context.getString(R.string.fuya_vip_text_agreement)
        ssb.append(text1)
        ssb.append(text2)

        // The span covers only text2: if text1 has 10 chars and text2 has 5, it spans 10 to 15.
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

                // Navigates to the web route, passing the agreement page URL as "web_url".
                ARouter.getInstance()
                    .build("/web/web")
                    .withString(
                        "web_url",
                        "https://www.vipapp.example/about/app/agreement.html"
                    ).navigation()

            }
        }, text1.length, text1.length + text2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the span would not receive clicks.
        tv.movementMethod = LinkMovementMethod.getInstance();
        tv.text = ssb
    }

    /**
     * Bindable holder of the chosen product; the setter notifies so bound views redraw.
     */
    inner class BaseViewStyle : BaseObservable() {
        @Bindable
        var selectGood: FuYaSubCommoditie? = null
            set(value) {
                field = value
                notifyPropertyChanged(BR.selectGood)
            }
    }

    inner class BaseCommand {
        val select: (good: FuYaSubCommoditie) -> Unit = {
            mBaseViewStyle.selectGood = it
        }

        /**
         * The open-vip point is sent even with no selection; ordering happens only when a product
         * with a non-null cid is selected.
         */
        val gotoBuy: () -> Unit = {

            val selectGood = mBaseViewStyle.selectGood

            BuriedPointUtils.pointOpenvip(selectGood?.cid)

            mBaseViewStyle.selectGood?.run {
                cid?.let {

                    payCommoditie = this

                    if (isGotoPayMent) {
                        //跳转外部支付选择页面
                        gotoPaySelect(this)
                    } else {
                        //Google订阅下单
                        toGoogleSub(it)
                    }
                }
            }

        }

        /**
         * Selects a product and buys it in one step.
         */
        val gotoBuyUntil: (FuYaSubCommoditie) -> Unit = {
            select(it)
            gotoBuy()
        }

        /**
         * The cid becomes purchaseId, and the order is created with pay type "3".
         */
        fun toGoogleSub(
            uid: String
        ) {
            KLog.i("toBuy    $uid  createOrder")
            purchaseId = uid

            subCreateOrder("3")

        }

        /**
         * Creates the server order while the loading dialog shows.
         */
        private fun subCreateOrder(payType: String) {

            isShowDialog.value = true
            FuYaPayRepository.subCreateOrder(purchaseId, payType, referee = referees, observer = object : BaseCallBack<FuYaSubOrderEntity>(){
                override fun onResult(t: FuYaSubOrderEntity) {

                    KLog.i("subCreateOrder     orderid=${t.oid}")
                    mLiveData.subOrderEntity.value = t

                    robotInfoModel?.let { model ->

                        BuriedPointUtils.pointConversion(model.uid,model.type,purchaseId)

                    }

                    // The pending order uses type 1 and falls back to price 0 and empty currency
                    // if the selection was cleared meanwhile.
                    val model = CBPendingOrderBean(
                        oid = t.oid,
                        creationTime = FuYaTimeUtils.getTimeLong(),
                        type = 1,
                        productId = purchaseId,
                        amount1 = mBaseViewStyle.selectGood?.price ?: 0,
                        currency = mBaseViewStyle.selectGood?.currency ?: "",
                        channelType = payType
                    )

                    FuYaPayBox.putPendingOrder(model)

                    EventPointUtils.getInstance().pointCreateOrderEvent(t.oid.toString())

                }

                override fun onComplete() {
                    isShowDialog.postValue(false)
                }

            })
        }

        /**
         * Starts Google billing for purchaseId under the given order id; the account uid is "0"
         * when no account is stored.
         */
        fun makePurchase(activity: FragmentActivity, orderId: String) {

            KLog.i("makePurchase   purchaseId= $purchaseId")

            FuYaGoogleBillingUtils.getInstance()
                .purchaseInApp(activity, purchaseId, orderId, FuYaObjectBoxUtils.getMyAccount()?.uid?.toString() ?: "0")

        }

    }



}
