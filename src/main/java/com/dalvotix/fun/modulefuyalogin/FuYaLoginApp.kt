/*
 * Installs a new FuYaLoginService as the login service of the shared communication factory when
 * the module's app initialisation runs.
 */
package com.dalvotix.`fun`.modulefuyalogin

import android.app.Application
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyarouterandeventbus.config.FuYaModuleAppInit

class FuYaLoginApp : FuYaModuleAppInit {
    override fun initModuleApp(application: Application) {
        FuYaCommunicationServiceFactory.instance.loginService = FuYaLoginService()
    }
}
