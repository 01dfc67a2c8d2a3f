/*
 * Response body of getSubPayMethod, splitting subscription channels into countrys and
 * offlineChannels, both lists of FuYaSubCountrys.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

class FuYaSubPayMethod {
    var countrys: List<FuYaSubCountrys>? = null
    var offlineChannels: List<FuYaSubCountrys>? = null
    override fun toString(): String {
        return "PayMethod(" +
                "countrys=" + countrys +
                ", offlineChannels=" + offlineChannels +
                ")"
    }
}
