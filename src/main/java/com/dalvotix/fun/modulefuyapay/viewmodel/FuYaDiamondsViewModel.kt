/*
 * Prepares pay-method data for the diamonds recharge screen and sends commodity clicks to a
 * purchase path. dealCommodities walks each country's payments on the IO dispatcher, hands pay
 * type 3 commodity lists to FuYaGoogleBillingUtils, and fills missing commodity currencies from
 * their country. It then switches to Main to store payMethods and publish either the first country
 * or a direct commodity list. Click handling reads the pay type in baseLiveData.commodities, so
 * that value decides the purchase route.
 */
package com.dalvotix.`fun`.modulefuyapay.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvotix.`fun`.libraryfuyabase.extensions.isNotNullAndEmpty
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCountrys
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaOrderIdEntity
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaPayMethod
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaGoogleBillingUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FuYaDiamondsViewModel : FuYaBaseDiamondsViewModel() {
    val command by lazy { Command() }
    val liveData by lazy { LiveData() }

    /**
     * Does nothing when countrys is null or empty, so no LiveData changes then.
     */
    protected override fun dealCommodities(t: FuYaPayMethod, isDialog: Boolean) {
        if (t.countrys.isNotNullAndEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                // Load Google Play prices for pay type 3 and fill missing currencies from the country
                t.countrys?.apply {
                    indices.forEach { index ->
                        this[index]?.payments?.let {
                            it.indices.forEach { indexFor ->
                                if (it[indexFor].payType == 3) {
                                    it[indexFor].commodities?.let {
                                        FuYaGoogleBillingUtils.instance.googlePriceInApp(it)
                                        it.forEach { commoditie ->
                                            commoditie.currency ?: kotlin.run {
                                                // The !! holds because payments were only reached
                                                // through a non-null this[index].
                                                commoditie.currency = this@apply[index]!!.currency
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    payMethods = t
                    // One country gives false, so the picker stays hidden.
                    liveData.showCountry.value = (t.countrys?.size ?: 0) >= 2
                    t.countrys?.get(0)?.let {
                        countryCode = it.countryCode
                        val size = it.payments?.size ?: 0
                        // A single country whose only payment is pay type 3, with the picker
                        // hidden, skips the country step and publishes that payment directly.
                        if (it.payments != null && size == 1 && it.payments!![0].payType == 3 && liveData.showCountry.value == false) {
                            baseLiveData.commodities.postValue(it.payments?.get(0))
                            return@let
                        }
                        liveData.country.postValue(it)
                    }
                }
            }

        }
    }

    inner class Command {
        val onSelectCountry: () -> Unit = {
            liveData.showDialog.value = 1
        }

        /**
         * Selection and tracking happen even for a null uid; only a non-null uid starts a
         * purchase.
         */
        val onCommoditClick: (FuYaCommoditie) -> Unit = {
            baseViewStyle.selectCid = it.uid
            BuriedPointUtils.pointDiamondsRecharge(it.uid)
            it.uid?.apply {
                payCommoditie = it
                // Any type other than 3, or no commodities value yet, creates a third-party order.
                if (baseLiveData.commodities.value?.payType == 3) {
                    baseCommand.toBuy(this)
                } else {
                    createOrderThird(this)
                }
            }
        }
    }


    inner class LiveData {
        val orderId by lazy { FuYaLiveEvent<FuYaOrderIdEntity>() }
        val showDialog by lazy { FuYaLiveEvent<Int>() }
        val showMore by lazy { FuYaLiveEvent<Int>() }
        val showCountry by lazy { FuYaLiveEvent<Boolean>() }
        val country by lazy { MutableLiveData<FuYaCountrys>() }
    }

}
