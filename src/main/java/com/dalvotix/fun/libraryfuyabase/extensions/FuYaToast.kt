/*
 * Toast helpers for Context, Activity and Fragment receivers, each taking either a text or a
 * string resource id. Every variant posts the Toast to Dispatchers.Main through GlobalScope, so it
 * can be called from any thread and returns before the toast appears. The two top-level functions
 * give Java callers a static entry point.
 */
package com.dalvotix.`fun`.libraryfuyabase.extensions

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun Context.showToast(
        message: String
) { GlobalScope.launch(Dispatchers.Main) { Toast.makeText(this@showToast, message, Toast.LENGTH_SHORT).show() } }

fun Context.showToastLong(
        message: String
) { GlobalScope.launch(Dispatchers.Main) { Toast.makeText(this@showToastLong, message, Toast.LENGTH_LONG).show() } }

fun Activity.showToast(
        message: String
) { GlobalScope.launch(Dispatchers.Main) { Toast.makeText(this@showToast, message, Toast.LENGTH_SHORT).show() } }

/**
 * The fragment's context is read when the coroutine runs, not at the time of the call.
 */
fun Fragment.showToast(
        message: String
) { GlobalScope.launch(Dispatchers.Main) { Toast.makeText(this@showToast.context, message, Toast.LENGTH_SHORT).show() } }

fun Context.showToast(
        @StringRes message: Int
) { GlobalScope.launch(Dispatchers.Main) { Toast.makeText(this@showToast, message, Toast.LENGTH_SHORT).show() } }

fun Activity.showToast(
        @StringRes message: Int
) { GlobalScope.launch(Dispatchers.Main) { Toast.makeText(this@showToast, message, Toast.LENGTH_SHORT).show() } }

fun Fragment.showToast(
        @StringRes message: Int
) { GlobalScope.launch(Dispatchers.Main) { Toast.makeText(this@showToast.context, message, Toast.LENGTH_SHORT).show() } }

/**
 * JvmName exposes both overloads to Java as showToastIn; their parameter types differ, so the JVM
 * signatures stay distinct.
 */
@JvmName("showToastIn")
fun showToast(context: Context, message: String) = context.showToast(message)

@JvmName("showToastIn")
fun showToast(context: Context, @StringRes message: Int) = context.showToast(message)
