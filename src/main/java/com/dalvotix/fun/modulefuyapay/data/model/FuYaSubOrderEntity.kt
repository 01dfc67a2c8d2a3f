/*
 * Response body of subCreateOrder, carrying the order id, the total fee and the payment info.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

class FuYaSubOrderEntity {
    var totalFee = 0
    var oid: Long = 0
    var payInfo : FuYaPayInfoBean? = null
}
