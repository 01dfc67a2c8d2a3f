/*
 * Top-level helpers that turn second counts into zero-padded clock strings, build a location label
 * with fallbacks, format epoch-millisecond times in the default locale, and compose file names.
 * The location helper reads the own account from FuYaObjectBoxUtils, and getName reads the stored
 * user id from FuYaMMKVTools.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间转换 直播
 */
fun getFormatMinTime(itime: Int): String {
    var min = "0"
    var second = "0"
    // Minutes are not wrapped at 60 and the trailing ":00" is fixed, so 3725 gives "62:05:00".
    val minResult = itime / 60
    if (minResult == 0) {
        min = "00"
    } else if (minResult <= 9) {
        min = "0$minResult"
    } else {
        min = "$minResult"
    }

    val secResult = itime % 60
    if (secResult == 0) {
        second = "00"
    } else if (secResult <= 9) {
        second = "0$secResult"
    } else {
        second = "$secResult"
    }
    val result = "$min:$second:00"
    KLog.e("broad","----->>>$result")
    return result
}

/**
 * 时间转换
 */
fun getFormatSecondTime(itime: Long): String {
    var hour = "0"
    // Hours are not wrapped, and getFromTime supplies the minutes within the hour, so 3725 gives
    // "01:02:05".
    val hourResult = itime / 3600
    if (hourResult == 0L) {
        hour = "00"
    } else if (hourResult <= 9) {
        hour = "0$hourResult"
    } else {
        hour = "$hourResult"
    }

    val result = "$hour:${getFromTime(itime)}"
    return result
}

fun getFromTime(itime: Long): String {
    var min = "0"
    var second = "0"

    // Taking the quotient modulo 60 keeps only the minutes left after whole hours, which the
    // caller prints separately.
    val minResult = itime / 60 % 60
    if (minResult == 0L) {
        min = "00"
    } else if (minResult <= 9) {
        min = "0$minResult"
    } else {
        min = "$minResult"
    }

    val secResult = itime % 60
    if (secResult == 0L) {
        second = "00"
    } else if (secResult <= 9) {
        second = "0$secResult"
    } else {
        second = "$secResult"
    }
    val result = "$min:$second"
    return result
}

fun getLocation(geoCountry: String?, geoProvince: String?, uid: Int): String {
    val result = StringBuilder()
    if (geoCountry != null && geoCountry.isNotEmpty()) {
        result.append(geoCountry)
    }

    if (geoProvince != null && geoProvince.isNotEmpty()) {
        result.append(geoProvince)
    }

    val userInfo = FuYaObjectBoxUtils.getMyAccount()
    // The fallback applies only when both geo values are empty, an own account exists, uid is
    // another user's, and that account has no valid subscription. The recursive call passes the
    // own uid, so it cannot fall back again.
    if (result.isEmpty() && !(userInfo != null && uid == userInfo.uid)) {
        val isVip = userInfo != null && userInfo.subsInfo?.isValid == true
        if (!isVip && userInfo != null) {
            // fall back to the own account's location
            result.append(getLocation(userInfo.geoCountry, userInfo.geoProvince, userInfo.uid))
        }
    }
    // Any still-empty result becomes "Mars".
    if (result.isEmpty()) {
        result.append("Mars")
    }

    return result.toString()
}

fun formatSimpleDate(time: Long): String {
    return formatDate("yyyy/MM/dd", time)
}

fun formatDate(dataformat: String, time: Long): String {
    // A new formatter is built on every call because SimpleDateFormat is not thread-safe.
    val sdf = SimpleDateFormat(dataformat, Locale.getDefault())
    return sdf.format(Date(time))
}

fun getName(name: String, original: String): String {
    val uid = FuYaMMKVTools.getInt("my_user_id")
    val time = System.currentTimeMillis()
    // The extension keeps its dot, so uid 7, name "x" and original "a.jpg" give
    // "7_<millis>_x.jpg". With no dot, nothing is appended.
    val str = if (original.contains(".")) original.substring(original.lastIndexOf(".")) else ""
    return "${uid}_${time}_${name}${str}"
}

fun getNowDay(): Long {
    val today = formatDate("yyyyMMdd", System.currentTimeMillis())
    // Returns 0 when the yyyyMMdd text does not parse as a number.
    return try {
        today.toLong()
    } catch (e: NumberFormatException) {
        KLog.e(e.message ?: "wrong")
        0L
    }
}
