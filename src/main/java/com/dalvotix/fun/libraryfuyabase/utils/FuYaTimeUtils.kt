/*
 * Turns millisecond timestamps into strings and calendar checks. isToday and isToYear format both
 * the timestamp and the current time with one pattern and compare the texts. getFromTime builds
 * mm:ss from a count of seconds. transformationFormat picks a relative "ago" string from localized
 * resources and falls back to getDateFormat for older times. getDay and getHour use plain
 * arithmetic on epoch milliseconds, not a formatter.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import com.dalvotix.`fun`.libraryfuyabase.R
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FuYaTimeUtils {
    /**
     * These are mutable vars, so reassigning them changes what isToday and isToYear compare.
     */
    var FORMATTING_STYLE_DAY = "yyyy-MM-dd"
    var FORMATTING_STYLE_YEAR = "yyyy"

    /**
     * 获取当前时间 long 类型
     */
    fun getTimeLong(): Long {
        return System.currentTimeMillis()
    }

    /**
     * 获取当前时间 字符串类型
     */
    fun getTime(): String {
        return System.currentTimeMillis().toString()
    }
    /**
     * 是否是今天
     * @param timestamp 时间戳
     */
    fun isToday(timestamp: Long): Boolean {
        return isThisTime(timestamp, FORMATTING_STYLE_DAY)
    }
    /**
     * 是否是今年
     * @param timestamp 时间戳
     */
    fun isToYear(timestamp: Long): Boolean {
        return isThisTime(timestamp, FORMATTING_STYLE_YEAR)
    }
    /**
     * 判断时间戳按给定格式是否与当前时间相同
     * @param timestamp 时间戳
     * @param dateFormat 时间格式
     */
    private fun isThisTime(timestamp: Long, dateFormat: String): Boolean {
        val param: String = getFormatTime(timestamp, dateFormat)
        val now: String = getFormatTime(getTimeLong(), dateFormat)
        // Two times match when their formatted texts are equal. With yyyy-MM-dd, any two moments
        // on the same calendar day in the default time zone match.
        return param == now
    }
    fun getNowData_(): String {
        return getFormatTime(getTimeLong(), "yyyy_MM_dd_HH_mm_ss")
    }

    /**
     * @param timeMillis time millis, just like System.currentTimeMillis()
     * @param dateFormat like "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"
     */
    fun getFormatTime(timeMillis: Long, dateFormat: String): String {
        // A new formatter is built for each call, and it uses the default time zone. Locale.US
        // keeps the digits and month fields in a fixed Western form.
        return SimpleDateFormat(dateFormat, Locale.US).format(timeMillis)
    }

    /** getFromTime for a length in whole seconds given as an Int (voice message durations). */
    fun getFromTime(time: Int): String = getFromTime(time.toLong())

    /**
     * 根据时间戳 获取 00:00 格式
     */
    fun getFromTime(time: Long): String {
        //分
        val minute = time / 60 % 60
        //秒
        val second = time % 60
        // Worked example: 125 gives minute 2 and second 5, so the result is "02:05". Minutes wrap
        // at 60, so 3725 (62 minutes) also gives "02:05", because hours are dropped.
        val minuteStr: String
        val secondStr: String
        minuteStr = when {
            minute == 0L -> {
                "00"
            }
            minute <= 9 -> {
                "0$minute"
            }
            else -> {
                "" + minute
            }
        }
        secondStr = when {
            second == 0L -> {
                "00"
            }
            second <= 9 -> {
                "0$second"
            }
            else -> {
                "" + second
            }
        }
        return "$minuteStr:$secondStr"
    }

    /**
     *  获取当前时间是多少天
     */
    fun getDay(): Long {
        return getDay(System.currentTimeMillis())
    }
    fun getDay(time: Long): Long {
        // Integer division gives whole days since the epoch, counted in UTC, not in local time.
        return time / (24 * 60 * 60 * 1000)
    }

    /**
     *  获取当前时间几时
     */
    fun getHour(): Long {
        // This is the hour of the day in UTC, from 0 to 23, with no time zone offset applied.
        return System.currentTimeMillis()%(24*60*60*1000)/(60*60*1000)
    }

    /**
     * 时间格式转换  几天前  几小时前 几分钟前
     */
    fun transformationFormat(time: Long): String {
        var transferString = ""
        // Elapsed whole seconds between the given time and now.
        val timestamp = (getTimeLong() - time) / 1000
        val minute = timestamp / 60
        // A gap under 60 seconds yields an empty string, not a "minutes ago" text.
        if (minute == 0L) {
            return transferString
        }
        if (minute < 60) {
            transferString = FuYaBaseApp.getInstance().getString(R.string.fuya_base_minutes_ago, minute)
            return transferString
        }
        val hour = minute / 60
        if (hour < 24) {
            transferString = FuYaBaseApp.getInstance().getString(R.string.fuya_base_hours_ago, hour)
            return transferString
        }
        val day = hour / 24
        // Worked example: 90,000,000 ms ago is 90,000 s, which is 1,500 minutes, 25 hours and 1
        // day, so the days string is used. More than 7 days falls through to a full date.
        if (day <= 7) {
            transferString = FuYaBaseApp.getInstance().getString(R.string.fuya_base_days_ago, day)
            return transferString
        }
        return getDateFormat(time)
    }

    /**
     * 格式化日期时间，今年省略年份
     */
    fun getDateFormat(timestamp: Long): String {
        var newsLetterChatTime = ""
        // Timestamps in the current year get month/day hour:minute. Other years add the four-digit
        // year in front.
        val pattern = if (isToYear(timestamp)) {
            "MM/dd HH:mm"
        }else {
            "yyyy/MM/dd HH:mm"
        }
        val format = SimpleDateFormat(pattern, Locale.US)
        newsLetterChatTime = format.format(Date(timestamp))
        return newsLetterChatTime
    }
}
