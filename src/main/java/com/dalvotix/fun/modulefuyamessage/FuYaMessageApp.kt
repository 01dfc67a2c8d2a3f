package com.dalvotix.`fun`.modulefuyamessage

import android.app.Application
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyarouterandeventbus.config.FuYaModuleAppInit

/**
 * The message module's init: registers its service. The IM client starts on the first
 * connectRongYun (the main screen calls it).
 */
class FuYaMessageApp : FuYaModuleAppInit {
    override fun initModuleApp(application: Application) {
        // Other modules read messageService as nullable and skip their calls until this has run.
        FuYaCommunicationServiceFactory.instance.messageService = FuYaMessageService()
    }
}
