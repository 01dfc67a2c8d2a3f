package com.dalvotix.`fun`.libraryfuyabase.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import com.dalvotix.`fun`.libraryfuyanet.utils.Utils

object FuYaUtils {

    /** Whether this is the app's main process (not a helper process of the same app). */
    fun isAppAlive(context: Context): Boolean = processName(context) == context.packageName

    /** Whether the app's process is in the foreground. */
    fun isAppOnForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as not in the foreground.
        return am.runningAppProcesses?.any {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }

    fun getVersionName(context: Context): String = Utils.getVersionName(context) ?: ""

    /** Opens the store page of the app with this id. */
    fun openApplicationMarket(context: Context, packageOrId: String?) {
        openWeb(context, "https://play.google.com/store/apps/details?id=$packageOrId")
    }

    /** Opens url in the browser. */
    fun openWeb(context: Context, url: String) {
        // NEW_TASK lets a non-activity context start it. With no app to handle the URI,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens a WhatsApp chat with this number, the text filled in. */
    fun gotoWhatsApp(context: Context, whatsApp: String, text: String) {
        // Uri.encode keeps spaces, & and # in text from breaking the query.
        openWeb(context, "https://wa.me/$whatsApp?text=${Uri.encode(text)}")
    }

    private fun processName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Null when the own pid is not listed, which makes isAppAlive return false.
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
