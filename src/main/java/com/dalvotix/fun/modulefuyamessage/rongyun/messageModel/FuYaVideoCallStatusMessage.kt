package com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * The outcome of a video call, shown in the chat: callStatus is a [Status] value, duration the
 * call's length as shown (for PICK_UP). Travels as JSON (RongIMClient encodes it with encode() and
 * rebuilds it with the ByteArray constructor); the sender's user info goes with it.
 */
@MessageTag("FY:VideoCallStatusMsg")
class FuYaVideoCallStatusMessage() : MessageContent() {
    /**
     * This holds Status.status, not the ordinal. A missing key reads as 0, which matches no
     * Status.
     */
    var callStatus: Int = 0
    var duration: String = ""

    constructor(data: ByteArray) : this() {
        val json = fromBytes(data)
        callStatus = json.optInt("callStatus")
        duration = optString(json, "duration") ?: ""
        readCommon(json)
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("callStatus", callStatus)
        json.put("duration", duration)
        writeCommon(json)
        return toBytes(json)
    }

    /** The call outcomes; the message service hands these numbers to the video module. */
    enum class Status(val status: Int) {
        /**
         * These numbers travel in messages and go to the video module, so keep each value as it is
         * when adding or reordering entries.
         */
        MY_HANG_UP(1),
        OTHER_HANG_UP(2),
        NOT_PICK_UP(3),
        PICK_UP(4),
        USER_BUSY(5),
        USER_OFF(6),
        NET_ERR(7),
        USER_NOT_DIAMONDS(8),
        USER_NOT_VIP(9)
    }
}
