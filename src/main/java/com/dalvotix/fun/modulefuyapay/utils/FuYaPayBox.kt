/*
 * Keeps pending orders in an ObjectBox store named pay_box. init must run before any other call,
 * because boxStore is lateinit and reading it earlier throws.
 */
package com.dalvotix.`fun`.modulefuyapay.utils

import android.content.Context
import com.dalvotix.`fun`.modulefuyapay.data.model.CBPendingOrderBean
import com.dalvotix.`fun`.modulefuyapay.data.model.MyObjectBox
import io.objectbox.BoxStore

object FuYaPayBox {

    lateinit var boxStore: BoxStore
        private set


    fun init(context: Context){
        boxStore = MyObjectBox.builder().name("pay_box").androidContext(context).build()
    }

    fun putPendingOrder(pendingOrderBean: CBPendingOrderBean){
        // put inserts a new entity or overwrites the stored one with the same id.
        boxStore.boxFor(CBPendingOrderBean::class.java).put(pendingOrderBean)
    }

    fun getPendingOrders():MutableList<CBPendingOrderBean> {
        return boxStore.boxFor(CBPendingOrderBean::class.java).all
    }


    fun removePendingOrder(pendingOrderBean: CBPendingOrderBean){
        boxStore.boxFor(CBPendingOrderBean::class.java).remove(pendingOrderBean)
    }


}
