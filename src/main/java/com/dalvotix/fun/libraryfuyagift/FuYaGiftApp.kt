/*
 * Module startup hook that opens the gift module's ObjectBox store with the application, which
 * gift caching relies on.
 */
package com.dalvotix.`fun`.libraryfuyagift

import android.app.Application
import android.content.Context
import com.dalvotix.`fun`.libraryfuyagift.utils.FuYaGiftObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyarouterandeventbus.config.FuYaModuleAppInit

class FuYaGiftApp : FuYaModuleAppInit {

    override fun initModuleApp(application: Application) {
        FuYaGiftObjectBoxUtils.init(application as Context)
    }

}
