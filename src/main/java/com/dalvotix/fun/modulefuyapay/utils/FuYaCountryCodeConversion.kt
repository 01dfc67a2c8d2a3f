/*
 * Turns prices stored in hundredths (fen) into display strings prefixed with a currency symbol.
 * getPrice and getPricePer join getStrByCurrency with getYuanByFen or getYuanByFenPer, then resize
 * only the symbol prefix with a size span. Rupiah is shown in whole units, while other currencies
 * keep two decimals.
 */
package com.dalvotix.`fun`.modulefuyapay.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object FuYaCountryCodeConversion {

    private const val IndonesiaRupiah = "IDR"

    /**
     * Keeps symbols of two or more characters; otherwise the ISO code is prefixed, so a
     * one-character symbol such as "€" becomes "EUR€". Unknown codes make Currency.getInstance
     * throw.
     */
    private fun getStrByCurrency(currency: String): String {
        val symbol = Currency.getInstance(currency).symbol
        return if (symbol.length >= 2) symbol else "${currency}${symbol}"
    }

    fun getYuanByFen(currency: String, price: Long) : String {
        if (IndonesiaRupiah == currency) {
            // Long division drops the remainder, so 12345 becomes 123, which is then grouped per
            // the default locale.
            return NumberFormat.getInstance(Locale.getDefault()).format(price / 100)
        }
        return "${BigDecimalUtil.div(price.toDouble(), 100.0)}"
    }

    fun getYuanByFenNew(price: Long) : String {
        return "${BigDecimalUtil.div(price.toDouble(), 100.0)}"
    }
    fun getYuanByFenPer(currency: String, price: Long,days:String) : String {
        val cost = "${BigDecimalUtil.div(price.toDouble(), 100.0)}"
        // With price 3000 and days "30", cost is 30.00, giving 1 for IDR and 1.00 for other
        // currencies.
        val month = if (IndonesiaRupiah == currency) {
            BigDecimalUtil.div0(cost,days)
        } else {
            BigDecimalUtil.div(cost,days)
        }
        return "$month"
    }

    fun getPrice(currency: String?, price: Long?): SpannableString {
        if (currency != null && price != null) {
            val strByCurrency = getStrByCurrency(currency)
            val string = SpannableString("$strByCurrency ${getYuanByFen(currency, price)}")
            string.setSpan(
                AbsoluteSizeSpan(DisplayUtils.sp2px(FuYaBaseApp.instance as Context,12F)), 0,
                strByCurrency.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return string
        }
        // Any null argument yields empty text.
        return SpannableString("")
    }

    fun getPricePer(currency: String?, price: Long?,days:String?): SpannableString {
        if (currency != null && price != null && days!=null) {
            val strByCurrency = getStrByCurrency(currency)
            val string = SpannableString("$strByCurrency ${getYuanByFenPer(currency, price,days)}")
            string.setSpan(
                AbsoluteSizeSpan(20), 0,
                strByCurrency.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return string
        }
        return SpannableString("")
    }
}
