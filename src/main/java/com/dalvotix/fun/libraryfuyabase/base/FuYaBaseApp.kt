package com.dalvotix.`fun`.libraryfuyabase.base

import android.app.Application
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaSdkManager
import com.dalvotix.`fun`.libraryfuyanet.FuYaNetApp

/**
 * Application base: sets up storage, the database, logging, analytics and routing, and keeps the
 * activity stack. Subclasses start the modules in initModuleApp.
 */
abstract class FuYaBaseApp : FuYaNetApp() {

    override fun onCreate() {
        super.onCreate()
        app = this
        // This is registered in onCreate, before any activity is created, so the stack sees every
        // activity.
        registerActivityLifecycleCallbacks(FuYaAppManager.getInstance())
        FuYaSdkManager.initSP(this)
        FuYaSdkManager.initOB(this)
        FuYaSdkManager.initLogger()
        FuYaSdkManager.initFlurry(this)
    }

    abstract fun initModuleApp(application: Application)

    companion object {
        private var app: FuYaBaseApp? = null

        @get:JvmName("instance")
        val instance: FuYaBaseApp
            get() = app!!

        @JvmStatic
        fun getInstance(): FuYaBaseApp = app!!
    }
}
