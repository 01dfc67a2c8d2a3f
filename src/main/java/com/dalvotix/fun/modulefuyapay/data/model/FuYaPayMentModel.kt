/*
 * Describes one payment channel with its name, icon, type codes and the commodities sold through
 * it; FuYaExpandablePayment uses its name and commodities.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

class FuYaPayMentModel {
    var paymentName: String? = null
    var payIconPath: String? = null
    var payType: Int = 0
    var outside = -1
    var channelType: Int = 0
    var commodities: List<FuYaCommoditie>? = null
    /**
     * outside is left out of this text.
     */
    override fun toString(): String {
        return "PayMentModel{" +
                "paymentName='" + paymentName + '\''.toString() +
                ", payIconPath='" + payIconPath + '\''.toString() +
                ", payType=" + payType +
                ", channelType=" + channelType +
                ", commodities=" + commodities +
                '}'.toString()
    }
}
