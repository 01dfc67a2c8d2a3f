/*
 * Subscription counterpart of FuYaPayMentModel whose channels list FuYaSubCommoditie items instead
 * of FuYaCommoditie.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

class FuYaSubPayMentModel {
    var paymentName: String? = null
    var payIconPath: String? = null
    var payType: Int = 0
    var outside = -1
    var channelType: Int = 0
    var commodities: List<FuYaSubCommoditie>? = null
    /**
     * The text uses the same PayMentModel label as FuYaPayMentModel, so the two cannot be told
     * apart in logs, and outside is left out.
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
