package com.dalvotix.`fun`.modulefuyapay.data.model

/**
 * Result of createOrder: uid is the order id; payInfo carries the third-party pay page.
 */
class FuYaOrderIdEntity {
    /**
     * 0 until the server sets the order id.
     */
    var uid: Long = 0
    /**
     * Null when the order has no third-party pay page.
     */
    var payInfo: FuYaPayInfoBean? = null
}
