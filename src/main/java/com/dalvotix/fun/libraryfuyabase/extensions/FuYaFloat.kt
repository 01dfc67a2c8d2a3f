/*
 * Rounds a Float to a given number of decimal places, half-up.
 */
package com.dalvotix.`fun`.libraryfuyabase.extensions

import java.math.BigDecimal

/**
 * The Float is first widened to its exact double value, so 1.005f at scale 2 becomes 1.0, not
 * 1.01.
 */
fun Float.scale(scale: Int): Float =
    BigDecimal(this.toDouble())
        .setScale(scale, BigDecimal.ROUND_HALF_UP)
        .toFloat()
