/*
 * Builds a price label as styled text. It wraps the number as " <n>a", inserts that into a string
 * resource, and lays a diamond icon image over the trailing "a".
 */
package com.dalvotix.`fun`.modulefuyadetails.utils

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.modulefuyadetails.R

fun Int.formSmallPrice(): Spannable {
    val price = " ${this}a"
    val tip =
        FuYaBaseApp.getInstance().getString(R.string.fuya_base_video_price, price)

    val span: ImageSpan
    // ImageSpan.ALIGN_CENTER exists only from API 29 (Q), so older devices use ALIGN_BOTTOM.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        span = ImageSpan(
            FuYaBaseApp.getInstance(),
            R.mipmap.fuya_icon_diamonds,
            ImageSpan.ALIGN_CENTER
        )
    } else {
        span = ImageSpan(
            FuYaBaseApp.getInstance(),
            R.mipmap.fuya_icon_diamonds,
            ImageSpan.ALIGN_BOTTOM
        )
    }
    val builder = SpannableStringBuilder(tip)
    // The span indexes come from price, not from tip. For 50, price is " 50a" (length 4), so the
    // span covers index 3 to 4 of the built text.
    builder.setSpan(span, price.length - 1, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
