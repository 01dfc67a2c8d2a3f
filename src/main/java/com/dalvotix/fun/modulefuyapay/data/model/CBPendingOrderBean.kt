/*
 * Plain holder for a pending order's ids, time, product, amount, currency and channel; every
 * constructor argument has a default, so it can be built empty.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

class CBPendingOrderBean(var id : Long = 0,
                         var oid :Long =0,
                      var creationTime: Long  = 0,
                      var type : Int = 0,
                      var productId  : String? =null,
                      var amount1  : Long= 0,
                      var currency  : String? = null,
                      var channelType: String = "")
