package com.dalvotix.`fun`.libraryfuyabase.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import java.util.WeakHashMap

/**
 * Status bar styling of the screens: the page draws under a transparent status bar, and its top
 * bar (toolbar, tab row, …) is padded by the status bar's height so its content stays below it.
 */
object StatusBarUtil {

    /** Views already padded, so a second call on the same view does not pad it twice. */
    private val padded = WeakHashMap<View, Boolean>()

    /**
     * Makes the status bar transparent with the page drawn under it, and moves toolbar's content
     * down by the status bar height (a fixed-height toolbar grows by the same amount).
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, toolbar: View) {
        val window = activity.window
        // statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on and the
        // translucent flag off.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        // LAYOUT_FULLSCREEN draws the page under the status bar. LAYOUT_STABLE keeps the insets
        // fixed when bars show or hide.
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // The window flags are set on every call. Only the padding is skipped for a view already
        // padded.
        if (padded.containsKey(toolbar)) {
            return
        }
        padded[toolbar] = true
        val height = statusBarHeight(activity)
        toolbar.setPadding(toolbar.paddingLeft, toolbar.paddingTop + height, toolbar.paddingRight, toolbar.paddingBottom)
        // A fixed height grows with the padding so the content is not squeezed. MATCH_PARENT and 0
        // heights stay as they are.
        toolbar.layoutParams?.let { params ->
            if (params.height > 0) {
                params.height += height
                toolbar.layoutParams = params
            } else if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                toolbar.requestLayout()
            }
        }
    }

    /** Dark status bar icons and text, for the light pages (Android 6 and later). */
    @JvmStatic
    fun setStatusBarDarkMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun statusBarHeight(activity: Activity): Int {
        val res = activity.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // Falls back to 24 dp when the platform dimension is not found.
        return if (id > 0) res.getDimensionPixelSize(id) else DisplayUtils.dp2px(activity, 24f)
    }
}

/** Draws the page under a transparent status bar (the full-screen call screens). */
fun setStatusTransparent(activity: Activity) {
    val window = activity.window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}
