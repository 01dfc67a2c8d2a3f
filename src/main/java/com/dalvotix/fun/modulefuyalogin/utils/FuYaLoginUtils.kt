/*
 * Persists a login result's session fields to FuYaMMKVTools storage and blanks them on logout.
 * cleanUserInfo resets the same six keys saveUserInfo writes, but not sp_new_create_time, so that
 * timestamp survives logout.
 */
package com.dalvotix.`fun`.modulefuyalogin.utils

import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.modulefuyalogin.data.model.FuYaLoginResultModel

fun saveUserInfo(it: FuYaLoginResultModel) {
    it.run {
        FuYaMMKVTools.saveString("sp_token", appkey)
        FuYaMMKVTools.saveString("sp_RTM_token", RTMToken)
        FuYaMMKVTools.saveInt("my_user_id", uid)
        FuYaMMKVTools.saveString("nick_name", nickname.toString())
        FuYaMMKVTools.saveString("portrait", portrait)
        // When RCToken is null, Kotlin's toString on null stores the text "null" here.
        FuYaMMKVTools.saveString("sp_rongyun_token", RCToken?.token.toString())
        // Records the creation time only once: a stored value of 0 or less counts as unset.
        if (this.newCreated && FuYaMMKVTools.getLong("sp_new_create_time") <= 0L) {
            FuYaMMKVTools.saveLong("sp_new_create_time", System.currentTimeMillis())
        }
    }
}

fun cleanUserInfo() {
    FuYaMMKVTools.saveString("sp_token", "")
    FuYaMMKVTools.saveString("sp_RTM_token", "")
    FuYaMMKVTools.saveInt("my_user_id", 0)
    FuYaMMKVTools.saveString("nick_name", "")
    FuYaMMKVTools.saveString("portrait", "")
    FuYaMMKVTools.saveString("sp_rongyun_token", "")
}
