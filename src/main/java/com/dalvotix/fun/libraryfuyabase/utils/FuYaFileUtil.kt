package com.dalvotix.`fun`.libraryfuyabase.utils

import android.content.Context
import android.os.Environment
import java.io.File

object FuYaFileUtil {
    /** The app's download directory, ending with a separator (file names are appended). */
    fun getDownloadDir(context: Context): String {
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used then.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(context.filesDir, Environment.DIRECTORY_DOWNLOADS)
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    fun fileIsExists(path: String): Boolean = File(path).exists()
}
