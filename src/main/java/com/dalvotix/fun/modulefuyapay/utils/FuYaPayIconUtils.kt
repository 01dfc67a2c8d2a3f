/*
 * Maps a diamond count to one of five icon tiers. The ranges share endpoints and the first match
 * wins, so 140 gives tier 1, 280 gives tier 2, and negatives give tier 5.
 */
package com.dalvotix.`fun`.modulefuyapay.utils

import com.dalvotix.`fun`.modulefuyapay.R

object FuYaPayIconUtils {

    fun getDiamondsIcon(number: Int):Int {
        return when (number) {
            in 0..140 -> return R.mipmap.fuya_pay_icon_diamonds_1
            in 140..280 -> return R.mipmap.fuya_pay_icon_diamonds_2
            in 280..1600 -> return R.mipmap.fuya_pay_icon_diamonds_3
            in 1600..3300 -> return R.mipmap.fuya_pay_icon_diamonds_4
            else -> return R.mipmap.fuya_pay_icon_diamonds_5
        }

    }

}
