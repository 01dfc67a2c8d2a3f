/*
 * Application entry point: it installs multidex before any other startup code runs and starts
 * event tracking on every process start. Module initialization runs only when FuYaUtils.isAppAlive
 * returns true.
 */
package com.dalvotix.`fun`.ceri

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.utils.EventPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaUtils
import com.dalvotix.`fun`.libraryfuyarouterandeventbus.config.FuYaModuleInit

class App : FuYaBaseApp() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install has to run here, after super, so that secondary dex classes can be
        // loaded before onCreate uses them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        //埋点初始化
        EventPointUtils.getInstance().initAdjust(this)
        // The tracking call above is not gated, but module setup is.
        if (FuYaUtils.isAppAlive(this)) {
            initModuleApp(this)
        }
    }

    override fun initModuleApp(application: Application) {
        FuYaModuleInit.getInstance().initModuleApp(application)
    }
}
