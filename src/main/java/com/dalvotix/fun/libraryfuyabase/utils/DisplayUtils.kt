package com.dalvotix.`fun`.libraryfuyabase.utils

import android.content.Context
import android.util.TypedValue

object DisplayUtils {
    /** dp to whole pixels of the context's display (the system display without a context). */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = toPx(context, TypedValue.COMPLEX_UNIT_DIP, dp)

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int = toPx(context, TypedValue.COMPLEX_UNIT_SP, sp)

    private fun toPx(context: Context?, unit: Int, value: Float): Int {
        val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
        // Adding 0.5 rounds positive values to the nearest pixel. Example: 3 dp at density 2.625
        // is 7.875, giving 8.
        return (TypedValue.applyDimension(unit, value, metrics) + 0.5f).toInt()
    }
}
