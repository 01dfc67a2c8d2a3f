/*
 * Sends analytics events to Flurry. Each point method takes one value, returns at once when the
 * debug flag is set, refills one shared parameter map and logs it under a fixed event name.
 * Because every call reuses that map, each method clears it before writing. All event names pass
 * through transformId before they are sent.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import androidx.collection.ArrayMap
import com.flurry.android.FlurryAgent
import com.dalvotix.`fun`.libraryfuyanet.FuYaConstants

object BuriedPointUtils {
    /**
     * Read from FuYaConstants.IS_DEBUG on first access and then cached. While it is true, every
     * point method returns before touching the map or Flurry.
     */
    val isDebug by lazy { FuYaConstants.IS_DEBUG }

    /**
     * One parameter map shared by all point methods. It holds only the entries of the most recent
     * event, because each method clears it first.
     */
    val map by lazy { ArrayMap<String, String?>() }

    /**
     * Parameter key under which each point method stores its single value. pointConversion adds
     * uid and goodsID beside it.
     */
    const val KEY_TYPE = "type"

    /**
     * String values callers can pass as the type parameter. The point methods accept any string
     * and do not check it against these.
     */
    const val TYPE_1 = "1"
    const val TYPE_2 = "2"
    const val TYPE_3 = "3"
    const val TYPE_4 = "4"
    const val TYPE_5 = "5"
    const val TYPE_6 = "6"
    const val TYPE_7 = "7"

    const val TYPE_8 = "8"
    const val TYPE_9 = "9"
    const val TYPE_10 = "10"

    /**
     * Logs c_videocall with the given type. The other point methods repeat the same skip, clear,
     * fill and log steps with a different event name.
     */
    fun pointVideoCall(type: String){
        if (isDebug)
                return
        // Clearing first keeps keys from an earlier event, such as the uid and goodsID left by
        // pointConversion, out of this one.
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("c_videocall"), map)
    }

    fun pointQuickDiamondsRecharge(id: String?){
        if (isDebug)
                return
        map.clear()
        // The id is stored under the type key rather than a key of its own, and it may be null.
        map[KEY_TYPE] = id
        FlurryAgent.logEvent(transformId("c_quickdiamonds"), map)
    }

    fun pointDiamondsRecharge(id: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = id
        FlurryAgent.logEvent(transformId("c_diamondsrecharge"), map)
    }

    fun pointRemindVip(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("c_remindvip"), map)
    }

    fun pointEndOpenvip(id: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = id
        FlurryAgent.logEvent(transformId("c_endvip"), map)
    }

    fun pointOpenvip(id: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = id
        FlurryAgent.logEvent(transformId("c_openvip"), map)
    }

    fun pointQuickOpenvip(id: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = id
        FlurryAgent.logEvent(transformId("c_quickopening"), map)
    }

    fun pointHangup(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("c_hangup"), map)
    }

    fun pointPickup(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("c_pickup"), map)
    }

    fun pointTextchat(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("c_textchat"), map)
    }

    fun pointInformation(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("c_information"), map)
    }

    fun pointLike(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("c_like"), map)
    }

    fun pointUnlike(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("c_unlike"), map)
    }

    fun pointMute(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("c_mute"), map)
    }

    fun pointUnmute(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("c_unmute"), map)
    }

    /* vip */

    fun pointNewOpenVip(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        // This event name, like _newrecharge, has no c_ prefix, unlike the other events in this
        // object.
        FlurryAgent.logEvent(transformId("_newopenvip"), map)
    }

    /* vip */

    /* 充值 */

    fun pointNewRecharge(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("_newrecharge"), map)
    }

    /* 充值 */

    fun pointCountry(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("c_country"), map)
    }

    fun pointLogin(type: String?){
        if (isDebug)
                return
        map.clear()
        map[KEY_TYPE] = type
        FlurryAgent.logEvent(transformId("c_login"), map)
    }

    /**
     * userID
     * 转化类型
     */
    fun pointConversion(uid: Int, type: String, goodsID: String){
        if (isDebug)
                return
        map.clear()
        // For example, uid 42 is sent as the string "42". All three values go into the shared map
        // as strings.
        map["uid"] = uid.toString()
        map[KEY_TYPE] = type
        map["goodsID"] = goodsID
        FlurryAgent.logEvent(transformId("robot_conversion"), map) // 机器人转化
    }

    // 事件id原样上报
    private fun transformId(id: String): String {
        // Returns the name unchanged. Every event name passes through here, so this is the one
        // place where names could be altered before logging.
        return id
    }

}
