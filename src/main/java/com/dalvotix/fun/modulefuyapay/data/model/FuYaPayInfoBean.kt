package com.dalvotix.`fun`.modulefuyapay.data.model

/**
 * Third-party payment of an order: the page that takes the payment.
 */
class FuYaPayInfoBean {
    /**
     * Null when the server sends no page.
     */
    var url: String? = null
}
