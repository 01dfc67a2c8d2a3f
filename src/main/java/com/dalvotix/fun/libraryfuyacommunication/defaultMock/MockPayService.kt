/*
 * Default payment service with no billing behind it. Text getters return empty strings,
 * isInSuborInTopUp reports true, and the billing setup, purchase query and product calls do
 * nothing.
 */
package com.dalvotix.`fun`.libraryfuyacommunication.defaultMock

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIPayService

class MockPayService:FuYaIPayService {

    override fun getGoodString(name: String, level: String): String {
        return ""
    }

    override fun getVipDaysString(context: Context, days: String): String {
        return ""
    }

    override fun isInSuborInTopUp(): Boolean=true

    override fun onGoogleBillingBuild(context: FragmentActivity) {

    }

    override fun onGoogleBillingDestroy() {
        TODO("Not yet implemented")
    }

    override fun queryGoogleBuy() {

    }

    override fun orderState() {
        TODO("Not yet implemented")
    }

    override fun getCommoditie() {

    }
}
