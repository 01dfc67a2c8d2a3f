package com.dalvotix.`fun`.libraryfuyarouterandeventbus.config

import android.app.Application

/**
 * Runs the init of every module. This library sits below the modules, so they are named here and
 * created by reflection.
 */
class FuYaModuleInit private constructor() {

    fun initModuleApp(application: Application) {
        for (name in MODULE_APPS) {
            // Each named class needs a no-arg constructor and must implement FuYaModuleAppInit. A
            // class that cannot be found throws, and the modules after it are not initialized.
            val init = Class.forName(name).getDeclaredConstructor().newInstance() as FuYaModuleAppInit
            init.initModuleApp(application)
        }
    }

    companion object {
        /**
         * The order here is the init order, and each name must match its class exactly.
         */
        private val MODULE_APPS = arrayOf(
            "com.dalvotix.fun.libraryfuyagift.FuYaGiftApp",
            "com.dalvotix.fun.modulefuyalogin.FuYaLoginApp",
            "com.dalvotix.fun.modulefuyamessage.FuYaMessageApp",
            "com.dalvotix.fun.modulefuyapay.FuYaPayApp",
            "com.dalvotix.fun.modulefuyavideochat.FuYaVideoApp",
            "com.dralalin.modulemariweb.FuYaWebApp"
        )

        private val INSTANCE = FuYaModuleInit()

        @JvmStatic
        fun getInstance(): FuYaModuleInit = INSTANCE
    }
}
