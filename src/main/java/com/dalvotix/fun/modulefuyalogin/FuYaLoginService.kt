package com.dalvotix.`fun`.modulefuyalogin

import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaILoginService
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.modulefuyalogin.utils.cleanUserInfo

/**
 * Registered by FuYaLoginApp as the factory's loginService.
 */
class FuYaLoginService : FuYaILoginService {

    /**
     * Logged in while a session token and a user id are stored (saveUserInfo writes both).
     */
    override fun isLogin(): Boolean =
        FuYaMMKVTools.getString("sp_token").isNotEmpty() && FuYaMMKVTools.getInt("my_user_id") != 0

    /**
     * Always false here.
     */
    override fun isInBind(): Boolean = false

    override fun clearLogin() {
        cleanUserInfo()
    }
}
