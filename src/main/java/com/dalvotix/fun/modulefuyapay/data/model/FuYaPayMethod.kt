/*
 * Response body of getPayMethod, holding country channel lists in countrys and offlineChannels;
 * either may stay null.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

class FuYaPayMethod {
    var countrys: List<FuYaCountrys>? = null
    var offlineChannels: List<FuYaCountrys>? = null
    override fun toString(): String {
        return "PayMethod(" +
                "countrys=" + countrys +
                ", offlineChannels=" + offlineChannels +
                ")"
    }
}
