/*
 * Groups the payment channels offered in one country with its code, currency and flag image path;
 * FuYaPayMethod holds lists of these.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

class FuYaCountrys {
    var countryName: String? = null
    var countryCode : String = ""
    var currency : String = ""
    var currencyCode : Int = 0
    var payments : List<FuYaPayMentModel>? = null
    var nationalFlagPath: String? = null
    var payUrl : String? = null
    /**
     * Char toString adds the single quotes around quoted fields, and countryCode is printed under
     * the label country.
     */
    override fun toString(): String {
        return "Countrys{" +
                "countryName='" + countryName + '\''.toString() +
                ", country=" + countryCode +
                ", currency=" + currency +
                ", currencyCode=" + currencyCode +
                ", payments=" + payments +
                ", nationalFlagPath='" + nationalFlagPath + '\''.toString() +
                ", payUrl='" + payUrl + '\''.toString() +
                '}'.toString()
    }
}
