package com.dalvotix.`fun`.libraryfuyabase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar

/**
 * The screens' title bar: an AppCompat Toolbar, so a layout gives it its title (`app:title`) and
 * its left (navigation) icon (`app:navigationIcon`). StatusBarUtil.setStatusBar pads it for the
 * status bar.
 */
class FuYaIToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Toolbar(context, attrs) {

    /** Runs listener when the left icon is tapped (the screens use it to finish). */
    fun setLeftOnClicListener(listener: View.OnClickListener) {
        // Replaces any earlier navigation listener, so only the last one set runs.
        setNavigationOnClickListener(listener)
    }
}
