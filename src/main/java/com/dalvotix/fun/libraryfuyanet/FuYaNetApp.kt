/*
 * Stores the running Application in a static INSTANCE during onCreate, so other code can reach it,
 * then initialises KLog.
 */
package com.dalvotix.`fun`.libraryfuyanet

import android.app.Application
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog

abstract class FuYaNetApp : Application() {

    companion object{
        var INSTANCE: Application? = null
    }

    /*appContext*/
    override fun onCreate() {
        super.onCreate()
        INSTANCE = applicationContext as Application
        KLog.init(false)
    }
}
