package com.dalvotix.`fun`.libraryfuyarouterandeventbus.config

import android.app.Application

/**
 * Implemented by each module's FuYa*App; FuYaModuleInit creates them and runs initModuleApp once
 * at start-up.
 */
interface FuYaModuleAppInit {
    /**
     * Called once per module, in MODULE_APPS order, right after its no-arg constructor.
     */
    fun initModuleApp(application: Application)
}
