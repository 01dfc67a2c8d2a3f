/*
 * Contract for payment features reached through the factory: Google billing setup and teardown,
 * order and purchase queries, product loading, the top-up or subscription flag, and display
 * strings.
 */
package com.dalvotix.`fun`.libraryfuyacommunication.service

import android.content.Context
import androidx.fragment.app.FragmentActivity

interface FuYaIPayService {
    fun onGoogleBillingBuild(context:FragmentActivity)

    fun onGoogleBillingDestroy()

    fun orderState()

    fun isInSuborInTopUp():Boolean

    fun getCommoditie()

    fun queryGoogleBuy()

    fun getGoodString(name: String, level: String): String

    fun getVipDaysString(context: Context, days: String): String

}
