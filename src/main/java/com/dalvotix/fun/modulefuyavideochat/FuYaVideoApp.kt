package com.dalvotix.`fun`.modulefuyavideochat

import android.app.Application
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyarouterandeventbus.config.FuYaModuleAppInit

/**
 * The video module's init: registers its service. Signalling logs in on the first loginAgora (the
 * main screen calls it).
 */
class FuYaVideoApp : FuYaModuleAppInit {
    /**
     * Replaces any video service set before. Signalling stays logged out until loginAgora.
     */
    override fun initModuleApp(application: Application) {
        FuYaCommunicationServiceFactory.instance.videoService = FuYaVideoService()
    }
}
