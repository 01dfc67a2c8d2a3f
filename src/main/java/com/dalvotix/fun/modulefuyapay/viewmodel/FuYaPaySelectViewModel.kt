/*
 * Drives a payment selection screen: choosing a payment model fills the shared purchaseId and
 * payType through the ViewStyle setters, and Command.onTopUp then requests a server order with
 * those values. When payType is 3, the order result goes to the liveData.orderId event for the
 * view to handle. Otherwise the returned URL opens in an external app or in the web_pay route.
 * Each created order is also saved as pending and reported as an event. createOrder reads select,
 * goods and country when it runs, so select must be set before a top-up.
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
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.EventPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaTimeUtils
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.data.FuYaPayRepository
import com.dalvotix.`fun`.modulefuyapay.data.model.CBPendingOrderBean
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCountrys
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaOrderIdEntity
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaPayMentModel
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaGoogleBillingUtils
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaPayBox

class FuYaPaySelectViewModel : FuYaBaseViewModel() {
    private val TAG = "PaySelectViewModel"
    /**
     * Written by the goods setter and toBuy, then sent as the product id to the order request, the
     * billing call and the pending order.
     */
    internal var purchaseId = ""
    /**
     * Set by the select setter: 3 sends onTopUp and gotoPay down the in-app path, and any other
     * value down the web path.
     */
    internal var payType = 0

    var referees: String = ""

    val command: Command by lazy {
        Command()
    }

    val viewStyle: ViewStyle by lazy {
        ViewStyle()
    }

    val liveData: LiveData by lazy {
        LiveData()
    }


    /**
     * Starts an in-app purchase of the current purchaseId, linking it to the server order id and
     * the account uid.
     */
    fun makePurchase(activity: FragmentActivity, orderId: String) {
        KLog.i("makePurchase   purchaseId= $purchaseId")
        FuYaGoogleBillingUtils.getInstance().purchaseInApp(activity, purchaseId, orderId, "${FuYaObjectBoxUtils.getMyAccount()?.uid}")
    }

    /**
     * Shows the loading dialog, then requests an order for the current selection, sending 0 when
     * there is no channel type. On success it routes to payment and stores a pending order of type
     * 1 with the goods price and currency, or 0 and empty when there are no goods. onComplete
     * hides the dialog with postValue, which may be called from any thread.
     */
    private fun createOrder() {
        isShowDialog().value = true

        FuYaPayRepository.createOrder(purchaseId, payType, viewStyle.select?.channelType?:0, viewStyle.country?.countryCode.toString(),
            referees.toString(), object: BaseCallBack<FuYaOrderIdEntity>(){
                override fun onResult(t: FuYaOrderIdEntity) {
                    KLog.i("createOrder  ${t.uid.toString()}")
                    gotoPay(t)

                    // Keep the new order locally as pending
                    FuYaPayBox.putPendingOrder(CBPendingOrderBean(
                        oid = t.uid!!,
                        creationTime = FuYaTimeUtils.getTimeLong(),
                        type = 1,
                        productId = purchaseId,
                        amount1 = viewStyle.goods?.price?:0,
                        currency = viewStyle.goods?.currency?:"",
                        channelType = "$payType"
                    ))
                    EventPointUtils.getInstance().pointCreateOrderEvent(t.uid.toString())
                }

                override fun onComplete() {
                    isShowDialog().postValue(false)
                }
            })
    }

    /**
     * Type 3 hands the order to observers of liveData.orderId. Other types open payInfo.url, and
     * nothing happens if payInfo or its url is null.
     */
    private fun gotoPay(t: FuYaOrderIdEntity) {
        if (payType == 3){
            liveData.orderId.value = t
        }else{
            t.payInfo?.let { gotoWebPay(it.url?:return) }
        }
    }

    /**
     * When outside is 1, the URL opens through ACTION_VIEW from the current activity, and this is
     * skipped if there is none. Otherwise the web_pay route opens with the URL as web_url.
     */
    private fun gotoWebPay(url: String) {
        if (viewStyle.select?.outside == 1){
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            FuYaAppManager.getInstance().getCurrentAtivity()?.startActivity(intent)
        }else
            ARouter.getInstance().build("/web/web_pay").withString("web_url", url).navigation()
    }

    inner class Command{
        /**
         * Setting select updates payType and purchaseId through its setter before onTopUp reads
         * them.
         */
        val onItemClick: (FuYaPayMentModel) -> Unit = {
            KLog.i("$it")
            viewStyle.select = it
            onTopUp()
        }

        /**
         * Posting 1 here and in showMore only signals the view to show the country dialog or more
         * items.
         */
        val onSelectCountry: () -> Unit = {
            liveData.showDialog.value = 1
        }

        val showMore: () -> Unit = {
            liveData.showMore.value = 1
        }


        /**
         * Both branches end in createOrder, and the type 3 branch first passes the current
         * purchaseId through toBuy.
         */
        val onTopUp: () -> Unit = {
            if (payType == 3){
                toBuy(purchaseId)
            }else{
                createOrder()
            }
        }

    }

    fun toBuy(cid: String){
        KLog.i("toBuy     createOrder")

        purchaseId = cid
        createOrder()
    }


    inner class ViewStyle: BaseObservable(){

        /**
         * Also sets payType (3 when the model or its type is null) and goods to the first
         * commodity, which in turn sets purchaseId. For example, a model with payType 2 and
         * commodities A (uid x) and B gives payType 2, goods A and purchaseId x.
         */
        @get:Bindable
        var select: FuYaPayMentModel ?= null
            set(value) {
                field = value
                payType = value?.payType?: 3
                goods = value?.commodities?.firstOrNull()
                notifyPropertyChanged(BR.select)
            }


        @get:Bindable
        var goods: FuYaCommoditie ?= null
        set(value) {
            field = value
            // With no goods, purchaseId becomes empty.
            purchaseId = value?.uid?: ""
            notifyPropertyChanged(BR.goods)
        }


        @get:Bindable
        var country: FuYaCountrys ?= null
        set(value) {
            field = value

            notifyPropertyChanged(BR.country)
        }

        @get:Bindable
        var showCountry: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.showCountry)
            }

        @get:Bindable
        var showMore: Boolean = true
            set(value) {
                field = value
                notifyPropertyChanged(BR.showMore)
            }

    }

    inner class LiveData{
        /**
         * Created on first use and observed by the view for one-off results.
         */
        val orderId: FuYaLiveEvent<FuYaOrderIdEntity> by lazy{
            FuYaLiveEvent<FuYaOrderIdEntity>()
        }

        val showDialog: FuYaLiveEvent<Int> by lazy{
            FuYaLiveEvent<Int>()
        }

        val showMore: FuYaLiveEvent<Int> by lazy{
            FuYaLiveEvent<Int>()
        }
    }

}
