/*
 * Status of one order, as returned in the orderState list.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

import com.google.gson.annotations.SerializedName

class FuYaOrderStatesBean {
    /**
     * Gson fills oid from the JSON key uid.
     */
    @SerializedName("uid")
    var oid = 0L

    var status = 0

    var first_recharge = 0

    var diamonds: Int = 0

    companion object {
        const val STATUS_OK = 1
    }
}
