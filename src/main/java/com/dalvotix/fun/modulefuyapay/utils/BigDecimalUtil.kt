/*
 * Divides two numbers as BigDecimal with half-up rounding; the String and Double overloads keep
 * two decimals, while div0 and the Long overload keep none, so 7 / 2 gives 4.
 */
package com.dalvotix.`fun`.modulefuyapay.utils

import java.math.BigDecimal

object BigDecimalUtil {

    fun div(v1: String,v2: String):BigDecimal{
        return BigDecimal(v1).divide(BigDecimal(v2),2,BigDecimal.ROUND_HALF_UP)
    }
    fun div0(v1: String,v2: String):BigDecimal{
        return BigDecimal(v1).divide(BigDecimal(v2),0,BigDecimal.ROUND_HALF_UP)
    }

    fun div(v1: Double, v2: Double):BigDecimal{
        return BigDecimal(v1).divide(BigDecimal(v2),2,BigDecimal.ROUND_HALF_UP)
    }

    fun div(v1: Long, v2: Long):BigDecimal{
        return BigDecimal(v1).divide(BigDecimal(v2),0,BigDecimal.ROUND_HALF_UP)
    }

}
