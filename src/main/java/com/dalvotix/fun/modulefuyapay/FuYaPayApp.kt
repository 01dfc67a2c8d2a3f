/*
 * Module startup hook that installs a FuYaPayService as the shared communication factory's pay
 * service, then initializes FuYaPayBox with the application.
 */
package com.dalvotix.`fun`.modulefuyapay

import android.app.Application
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyarouterandeventbus.config.FuYaModuleAppInit
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaPayBox

class FuYaPayApp : FuYaModuleAppInit {
    override fun initModuleApp(application: Application) {
        FuYaCommunicationServiceFactory.getInstance().payService = FuYaPayService()
        FuYaPayBox.init(application)
    }
}
