/*
 * Installs a FuYaWebService as the factory's webService when the module app initialises, replacing
 * any one set before.
 */
package com.dralalin.modulemariweb

import android.app.Application
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyarouterandeventbus.config.FuYaModuleAppInit

class FuYaWebApp : FuYaModuleAppInit {
    override fun initModuleApp(application: Application) {
        FuYaCommunicationServiceFactory.instance.webService = FuYaWebService()
    }
}
