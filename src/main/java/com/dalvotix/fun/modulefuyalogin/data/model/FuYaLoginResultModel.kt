package com.dalvotix.`fun`.modulefuyalogin.data.model

import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRCToken

/**
 * Answer of every login: the session token (appkey), the IM tokens and the user's name and
 * picture. Field names are those of the JSON.
 */
class FuYaLoginResultModel {
    var appkey: String = ""
    var RTMToken: String = ""
    /**
     * This stays 0 when the JSON has no uid, and isLogin counts a stored user id of 0 as logged
     * out.
     */
    var uid: Int = 0
    var nickname: String? = null
    var portrait: String = ""
    var RCToken: FuYaRCToken? = null

    /**
     * True when this login created the account.
     */
    var newCreated: Boolean = false
}
