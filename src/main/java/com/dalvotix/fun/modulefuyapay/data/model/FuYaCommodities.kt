/*
 * Wraps the commodity list that getCommoditys returns; the list may stay null.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

class FuYaCommodities {
    var commodities: List<FuYaCommoditie>? = null
}
