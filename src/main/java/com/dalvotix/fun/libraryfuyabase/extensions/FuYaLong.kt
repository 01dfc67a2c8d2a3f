package com.dalvotix.`fun`.libraryfuyabase.extensions

import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaTimeUtils

/**
 * The receiver is epoch milliseconds. A future timestamp gives a negative age.
 */
fun Long.transitionAge():Int{
    // Age in whole years, counting a year as 365 days
    return ((System.currentTimeMillis() - this) / (3600*1000L*24*365) ).toInt()
}
fun Long.transitionData(): String {
    return FuYaTimeUtils.getFormatTime(this, FuYaTimeUtils.FORMATTING_STYLE_DAY)
}
