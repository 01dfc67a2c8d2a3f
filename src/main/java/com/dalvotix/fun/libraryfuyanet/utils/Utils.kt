package com.dalvotix.`fun`.libraryfuyanet.utils

import android.content.Context

/**
 * Flags 0: versionName needs no extra package details.
 */
object Utils {
    /**
     * The versionName of the installed package, or null when the package manager has none.
     */
    @JvmStatic
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
