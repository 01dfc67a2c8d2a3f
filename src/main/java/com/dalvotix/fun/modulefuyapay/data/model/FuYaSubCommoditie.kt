package com.dalvotix.`fun`.modulefuyapay.data.model

/**
 * One subscription good (the counterpart of FuYaCommoditie): cid is its store product id, level
 * matches the same plan across payment methods, days is the VIP length.
 */
class FuYaSubCommoditie {
    var cid: String? = null
    var name: String? = null
    var level: String? = null
    /**
     * Passed with currency to FuYaCountryCodeConversion.getPrice for display. It stays 0 if unset.
     */
    var price: Long = 0
    var currency: String? = null
    /**
     * A string, not a number.
     */
    var days: String? = null
    // Set on the plan shown as the most chosen one.
    var most: Boolean = false
}
