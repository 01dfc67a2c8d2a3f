/*
 * Resource lookups written as extensions on resource ids and names. Each overload without a
 * Context calls the Context version with the FuYaBaseApp instance, so it resolves against
 * application resources, not an Activity theme. Version checks choose between the current API and
 * the older Resources calls.
 */
package com.dalvotix.`fun`.libraryfuyabase.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build

import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp

fun Int.getColor(): Int = this.getColor(FuYaBaseApp.getInstance())

/**
 * Below API 23 the deprecated Resources.getColor is used, and it ignores the theme.
 */
fun Int.getColor(context: Context): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        context.getColor(this)
    } else {
        context.resources.getColor(this)
    }

fun Int.getString(): String = this.getString(FuYaBaseApp.getInstance())

fun Int.getString(context: Context): String = context.getString(this)

fun Int.getDrawable(): Drawable? = this.getDrawable(FuYaBaseApp.getInstance())

/**
 * The lint check is suppressed here. Below API 21 the deprecated Resources.getDrawable path runs
 * instead.
 */
@SuppressLint("NewApi")
fun Int.getDrawable(context: Context): Drawable? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        context.getDrawable(this)
    } else {
        context.resources.getDrawable(this)
    }

fun Int.getDimension(context: Context): Float = context.resources.getDimension(this)

fun Int.getDimension(): Float = this.getDimension(FuYaBaseApp.getInstance())

fun Int.getDimensionPixelOffset(context: Context): Int = context.resources.getDimensionPixelOffset(this)

fun Int.getDimensionPixelOffset(): Int = this.getDimensionPixelOffset(FuYaBaseApp.getInstance())

/**
 * Looks up the name in the context's own package and returns 0 if no matching resource exists.
 */
fun String.getIdentifier(context: Context, defType: String): Int =
    context.resources.getIdentifier(this, defType, context.packageName)

fun String.getIdentifier(defType: String): Int =
    this.getIdentifier(FuYaBaseApp.getInstance(), defType)
