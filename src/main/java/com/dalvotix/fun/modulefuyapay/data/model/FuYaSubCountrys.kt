/*
 * Subscription counterpart of FuYaCountrys that holds FuYaSubPayMentModel channels;
 * FuYaSubPayMethod holds lists of these.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

class FuYaSubCountrys {
    var countryName: String? = null
    /**
     * Unlike in FuYaCountrys, the country code, currency and numeric currency code start as ID,
     * IDR and 360 and keep these values unless they are assigned.
     */
    var countryCode : String = "ID"
    var currency : String = "IDR"
    var currencyCode : Int = 360
    var payments : List<FuYaSubPayMentModel>? = null
    var nationalFlagPath: String? = null
    var payUrl : String? = null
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
