/*
 * Builds Spannable price labels in which a placeholder "a" after the number is replaced by a
 * diamond ImageSpan. Each builder formats the price into a string resource taken from the
 * FuYaBaseApp instance and then places the span over that placeholder character. The two formPrice
 * overloads differ only in the icon and its size: the first uses the default size of the small
 * icon, and the second scales the large icon to lineHeight. formPriceString counts its span
 * position from the end of the text instead, so a suffix string can follow the icon.
 */
package com.dalvotix.`fun`.libraryfuyabase.extensions

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

import com.dalvotix.`fun`.libraryfuyabase.R
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp

// The trailing "a" in the price text is a placeholder replaced by the diamond icon span.
fun Int.formPrice():Spannable{
    // For 25 this gives " 25a", with the "a" at index 3. The span offsets come from price but are
    // applied to the formatted text, so they land on the "a" only when the resource text begins
    // with the price argument.
    val price = " ${this}a"
    val source = FuYaBaseApp.getInstance().getString(R.string.fuya_base_video_price,price)
    val builder = SpannableStringBuilder(source)
    // On API 29 and later the icon is centred on the text line. Earlier versions fall back to
    // bottom alignment.
    val image = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
        ImageSpan(FuYaBaseApp.getInstance(),R.mipmap.fuya_icon_small_diamonds,DynamicDrawableSpan.ALIGN_CENTER)
    }else {
        ImageSpan(FuYaBaseApp.getInstance(),R.mipmap.fuya_icon_small_diamonds, ImageSpan.ALIGN_BOTTOM)
    }

    builder.setSpan(image,price.length-1,price.length,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

    return builder
}

fun Int.formPrice(lineHeight:Int):Spannable{
    val price = " ${this}a"
    val source = FuYaBaseApp.getInstance().getString(R.string.fuya_base_video_price,price)
    val builder = SpannableStringBuilder(source)
    // The drawable is sized to a lineHeight by lineHeight square. The !! throws if the resource
    // cannot be loaded.
    val imgDrawable = FuYaBaseApp.getInstance().getDrawable(R.mipmap.fuya_icon_diamonds)!!
    imgDrawable.setBounds(0,0,lineHeight,lineHeight)
    val image = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
        ImageSpan(imgDrawable,DynamicDrawableSpan.ALIGN_CENTER)
    }else {
        ImageSpan(imgDrawable, ImageSpan.ALIGN_BOTTOM)
    }
    builder.setSpan(image,price.length-1,price.length,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

    return builder
}

/**
 * Places the argument " N a" plus the trimmed text of last into resId. The span start is counted
 * back from the end of that text, so the suffix must close the resource text. For example, with 5,
 * a suffix "coins" and the resource "%s", the source is " 5 acoins", of length 9. The start is
 * 9-5-1=3, which is the "a". This variant always uses bottom alignment.
 */
fun Int.formPriceString(resId:Int,last:Int,lineHeight:Int ): Spannable {
    val price = " ${this} a"
    val priceStr = FuYaBaseApp.getInstance().getString(last).trim()
    val source = FuYaBaseApp.getInstance().getString(resId,price+priceStr)
    val imgDrawable = FuYaBaseApp.getInstance().getDrawable(R.mipmap.fuya_icon_small_diamonds)!!
    imgDrawable.setBounds(0,0,lineHeight,lineHeight)
    val image = ImageSpan(imgDrawable, ImageSpan.ALIGN_BOTTOM)
    val style = SpannableStringBuilder(source)
    val startPosition = source.length-priceStr.length-1
    val endPosition = source.length-priceStr.length
    style.setSpan(image,startPosition,endPosition,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
    return style
}
