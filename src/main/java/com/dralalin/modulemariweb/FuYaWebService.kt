/*
 * Reports a web top-up while FuYaAppManager finds an activity named FuYaWebPayActivity, looked up
 * by that string.
 */
package com.dralalin.modulemariweb

import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIWebService

class FuYaWebService : FuYaIWebService {

    /**
     * 判断是否在网页充值页面
     */
    override fun isInTopUp(): Boolean = FuYaAppManager.instance.isActivity("FuYaWebPayActivity")
}
