/*
 * Extension helpers on strings: pretty-printing JSON text, picking a fallback for null or empty
 * values, masking runs of digits, whole-string regex checks, scanning for characters outside a set
 * of plain ranges, and building SpannableStrings that color, bold or resize a range. Each function
 * is stateless and independent of the others. The span builders copy the receiver into a new
 * SpannableString and set one or two spans on an index range, so callers must pass indices that
 * lie inside the string.
 */
package com.dalvotix.`fun`.libraryfuyabase.extensions

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * json String to formatted String
 */
fun String.jsonFormat(): String {
    // Trimming lets whitespace before the opening brace or bracket still select the object or
    // array branch.
    val msg = this.trim()
    // This text is the result both when parsing throws and when the input starts with neither '{'
    // nor '['; otherwise toString(2) indents each nested level by two spaces.
    var message = "Invalid Json"
    try {
        if (msg.startsWith("{")) {
            val jsonObject = JSONObject(msg)
            message = jsonObject.toString(2)
        } else if (msg.startsWith("[")) {
            val jsonArray = JSONArray(msg)
            message = jsonArray.toString(2)
        }
    } catch (e: JSONException) {
        Log.e("NET_INTERCEPTOR", "Json Format Error", e)
    }
    return message
}

/**
 * Returns the string if it has a value, otherwise the first non-empty value of [str],
 * or an empty string if there is none.
 */
fun String?.orEmpty(
    vararg str: String?
): String {
    // With no fallbacks, null becomes an empty string and an empty receiver is returned as it is.
    if (str.isEmpty()) return this ?: ""
    return if (this.isNullOrEmpty()) {
        // The first fallback that is neither null nor empty wins, e.g. null.orEmpty("", "b", "c")
        // gives "b"; if all of them are null or empty, the result is empty.
        str.firstOrNull { it.isNullOrEmpty().not() } ?: ""
    } else {
        this
    }
}

fun String?.isNotNullAndEmpty() = !this.isNullOrEmpty()

fun String?.isNotNullAndBlank() = !this.isNullOrBlank()

/**
 * 正则表达式
 */

fun String.regexNumber(): String {
    val regex = "\\d+".toRegex()
    return this.replace(regex) {
        // Each run of digits becomes the same number of asterisks, so "ab12c345" turns into
        // "ab**c***".
        val len: Int = it.value.length
        val stringBuilder = StringBuilder(len)
        (1..len).forEach { stringBuilder.append("*") }
        stringBuilder.toString()
    }
}

fun String.regex(regex: String): Boolean {
    val pattern: Pattern = Pattern.compile(regex)
    // matches() requires the whole string to fit the pattern, not just a part of it; the pattern
    // is compiled again on every call.
    return pattern.matcher(this).matches()
}

/**
 * Accepts 6 to 20 letters, digits or underscores and nothing else.
 */
fun String.meetPwd() = this.regex("^\\w{6,20}$")

fun String.containsEmoji(): Boolean {
    val len: Int = this.length
    // Each index is one UTF-16 unit, never above 0xFFFF; control characters other than tab, line
    // feed and carriage return, as well as 0xFFFE and 0xFFFF, also make the result true.
    for (i in 0 until len) {
        // Surrogate halves and other characters outside these ranges belong to emoji
        val isPlainCharacter = when (val codePoint = this[i].toInt()) {
            0x0 -> true
            0x9 -> true
            0xA -> true
            0xD -> true
            in 0x20..0xD7FF -> true
            in 0xE000..0xFFFD -> true
            in 0x10000..0x10FFFF -> true
            else -> false
        }

        // Returns at the first such unit; an empty string gives false.
        if (!isPlainCharacter) {
            return true
        }
    }

    return false
}


/**
 * 字体艺术
 */

/**
 * [divide] 分割者，相当于子串
 * [len] 被分割者，要改变颜色的length
 * [color]要改变的颜色，默认红色
 */
fun String.diffColor(
    divide: String = "+",
    len: Int = 2,
    color: Int = Color.RED
): Spannable {
    // The span starts at the divider itself, so with the defaults "3+5" colors "+5".
    val index = this.indexOf(divide)
    val spannableString = SpannableString(this)
    val colorSpan = ForegroundColorSpan(color)
    spannableString.setSpan(colorSpan, index, index + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString;
}

fun String.diffColor(
    start: Int, len: Int = 2,
    color: Int = Color.RED
): Spannable {
    val spannableString = SpannableString(this)
    val colorSpan = ForegroundColorSpan(color)
    // Colors len characters from an explicit start, e.g. start 1 and len 3 colors indices 1 to 3.
    spannableString.setSpan(colorSpan, start, start + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString;
}

fun String.diffStyle(
    start: Int = 0, len: Int = this.length,
    isBold: Boolean
): Spannable {
    val spannableString = SpannableString(this)
    val styleSpan = if (isBold) StyleSpan(android.graphics.Typeface.BOLD) else
        StyleSpan(android.graphics.Typeface.NORMAL);
    // len is passed as the end index, not as a length: "abcdef".diffStyle(2, 4, true) bolds only
    // "cd", and the default reaches the end of the string.
    spannableString.setSpan(styleSpan, start, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannableString;
}

fun String.diffStyle(
    start: Int = 0, len: Int = this.length,
    isBold: Boolean, size: Int
): Spannable {
    val spannableString = SpannableString(this)
    val styleSpan = if (isBold) StyleSpan(android.graphics.Typeface.BOLD) else
        StyleSpan(android.graphics.Typeface.NORMAL);
    spannableString.setSpan(styleSpan, start, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // The true flag reads size in dp rather than pixels; the size span covers the same range as
    // the style span.
    val aSpan = AbsoluteSizeSpan(size, true)
    spannableString.setSpan(aSpan, start, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannableString;
}
