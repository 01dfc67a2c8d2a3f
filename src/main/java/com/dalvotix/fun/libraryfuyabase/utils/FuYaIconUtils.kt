/*
 * Maps VIP levels to badge images and formats timestamps as display text.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import com.dalvotix.`fun`.libraryfuyabase.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FuYaIconUtils {


    /**
     * Levels 1 to 3 map to their badge; any other level returns 0, which callers must treat as no
     * icon.
     */
    fun getIcon(level: Int): Int {
        val icon = when (level) {
            1 -> R.mipmap.fuya_base_vip_level_1
            2 -> R.mipmap.fuya_base_vip_level_2
            3 -> R.mipmap.fuya_base_vip_level_3
            else -> 0
        }
        return icon
    }

    fun formatDate(time: Long): String {
        // hh is the 12-hour clock with no AM/PM marker, so 01:00 and 13:00 print the same; the
        // device's default time zone is used.
        val sdf = SimpleDateFormat("yyyy/MM/dd hh:mm", Locale.US)
        return sdf.format(Date(time))
    }
}
