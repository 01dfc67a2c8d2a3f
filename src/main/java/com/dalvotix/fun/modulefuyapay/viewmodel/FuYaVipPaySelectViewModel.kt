/*
 * Drives a VIP subscription payment screen in which the payment method bound into ViewStyle.select
 * fixes payType and picks the first commodity as goods, and goods in turn sets purchaseId.
 * Command.onItemClick stores the chosen method and runs onTopUp, and both of its branches end in
 * subCreateOrder, which asks FuYaPayRepository for an order using purchaseId, payType, channel,
 * country code and referees. On success, gotoPay either posts the order to liveData.subOrderEntity
 * when payType is 3, where a listener can hand it to makePurchase, or opens the returned payment
 * URL. A pending-order record is then saved. Select must be assigned before a top-up, because
 * purchaseId and payType are only ever written by the ViewStyle setters.
 */
package com.dalvotix.`fun`.modulefuyapay.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRobotInfoModel
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.EventPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaTimeUtils
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.data.FuYaPayRepository
import com.dalvotix.`fun`.modulefuyapay.data.model.CBPendingOrderBean
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubCommoditie
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubCountrys
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubOrderEntity
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubPayMentModel
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaGoogleBillingUtils
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaPayBox

class FuYaVipPaySelectViewModel : FuYaBaseViewModel() {
    private val TAG = "VipPaySelectViewModel"

    val command: Command by lazy { Command() }
    val viewStyle: ViewStyle by lazy { ViewStyle() }
    val liveData: LiveData by lazy { LiveData() }
    var robotInfoModel: FuYaRobotInfoModel? = null

    /**
     * Both fields are written only from ViewStyle: payType stays 0 until select is first assigned,
     * and assigning null to select sets it to 3.
     */
    private var purchaseId = ""
    private var payType = 0
    var referees = ""

    internal fun subCreateOrder() {
        isShowDialog.value = true
        // channelType falls back to 0 when no payment method is selected.
        FuYaPayRepository.subCreateOrder(
            purchaseId,
            payType.toString(),
            viewStyle.select?.channelType ?: 0,
            viewStyle.country?.countryCode.toString(),
            referees,
            object : BaseCallBack<FuYaSubOrderEntity>() {
                override fun onResult(t: FuYaSubOrderEntity) {
                    KLog.i("subCreateOrder     orderid=${t.oid}")
                    // The conversion point is recorded only when the caller has set
                    // robotInfoModel.
                    robotInfoModel?.let {
                        BuriedPointUtils.pointConversion(
                            it.uid,
                            it.type,
                            purchaseId
                        )
                    }

                    // The loading dialog is cleared before navigation starts; onComplete clears it
                    // after a failure too.
                    isShowDialog.value = false
                    gotoPay(t)
                    // Saved after gotoPay has started navigation; with goods null the price is 0
                    // and the currency is "".
                    FuYaPayBox.putPendingOrder(
                        CBPendingOrderBean(
                            0,
                            t.oid,
                            FuYaTimeUtils.getTimeLong(),
                            1,
                            purchaseId,
                            viewStyle.goods?.price ?: 0,
                            viewStyle.goods?.currency ?: "",
                            payType.toString(),
                        )
                    )
                    EventPointUtils.getInstance().pointCreateOrderEvent(t.oid.toString())
                }

                override fun onComplete() {
                    isShowDialog.postValue(false)
                }
            })

    }

    inner class Command {

        /**
         * Choosing a payment method starts order creation at once, with no separate confirm step.
         */
        val onItemClick: (FuYaSubPayMentModel) -> Unit = { t ->
            KLog.i(t.toString())
            viewStyle.select = t
            onTopUp.invoke()
        }

        /**
         * Only emits 1 on showDialog; the observing view decides which dialog opens.
         */
        val onSelectCountry = {
            liveData.showDialog.value = 1

        }

        /**
         * Both branches create a server order; the payType 3 branch only adds a log line in
         * toGoogleSub before calling subCreateOrder.
         */
        val onTopUp = {
            if (payType == 3) {
                toGoogleSub()

            } else {
                subCreateOrder()
            }
            KLog.i("订阅支付方式：${payType}")

        }

    }

    internal fun toGoogleSub() {
        KLog.i("toBuy     ${purchaseId}")
        subCreateOrder()
    }

    /**
     * Starts a Google Play in-app purchase for purchaseId, passing the server order id and the uid
     * text of the stored account.
     */
    fun makePurchase(activity: FragmentActivity, orderId: String) {
        this@FuYaVipPaySelectViewModel.isShowDialog.value = false
        KLog.i("makePurchase   purchaseId= ${purchaseId}")
        FuYaGoogleBillingUtils.getInstance().purchaseInApp(
            activity,
            purchaseId, orderId, FuYaObjectBoxUtils.getMyAccount()?.uid.toString()
        )
    }

    /**
     * For payType 3 no URL is used and the order goes to subOrderEntity observers; for other types
     * nothing opens when payInfo or its url is null.
     */
    private fun gotoPay(t: FuYaSubOrderEntity) {
        if (payType == 3) {
            liveData.subOrderEntity.value = t
        } else {
            t.payInfo?.url?.let { gotoWebPay(it) }
        }
    }


    private fun gotoWebPay(url: String) {
        // The elvis binds tighter than ==, so a missing select or outside counts as 0 and uses the
        // in-app web route. Only outside == 1 opens the URL with ACTION_VIEW, and only if there is
        // a current activity.
        if (viewStyle.select?.outside ?: 0 == 1) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            FuYaAppManager.getInstance().currentAtivity?.startActivity(intent)

        } else {
            ARouter.getInstance().build("/web/web_pay")
                .withString("web_url", url)
                .navigation()
        }

    }

    /**
     * One-shot events that the view observes: a created Google order and a dialog request.
     */
    inner class LiveData {
        val subOrderEntity by lazy { FuYaLiveEvent<FuYaSubOrderEntity>() }
        val showDialog by lazy { FuYaLiveEvent<Int>() }
    }

    inner class ViewStyle : BaseObservable() {

        @get:Bindable
        var goods: FuYaSubCommoditie? = null
            set(value) {
                field = value
                // Keeps purchaseId tied to the current goods; a null goods resets it to "".
                purchaseId = value?.cid ?: ""
                notifyPropertyChanged(BR.goods)
            }

        @get:Bindable
        var country: FuYaSubCountrys? = null
            set(value) {
                field = value
                notifyPropertyChanged(BR.country)
            }

        @get:Bindable
        var select: FuYaSubPayMentModel? = null
            set(value) {
                field = value
                // Example: a method with payType 3 and commodities [A, B] gives payType 3, goods A
                // and purchaseId A.cid, firing goods then select notifications.
                payType = value?.payType ?: 3
                value?.paymentName
                // An empty or null commodities list leaves goods null and purchaseId "".
                goods = value?.commodities?.firstOrNull()
                notifyPropertyChanged(BR.select)
            }

        @get:Bindable
        var showCountry: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.showCountry)
            }
    }
}
