package com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * A voice message of the system: its length in seconds and the URL it plays from.
 * Travels as JSON (RongIMClient encodes it with encode() and rebuilds it with the ByteArray
 * constructor); the sender's user info goes with it.
 */
@MessageTag("FY:SystemVoiceMsg")
class FuYaSystemVoiceMessage() : MessageContent() {
    var duration: Int = 0
    var remoteUrl: String = ""

    constructor(data: ByteArray) : this() {
        val json = fromBytes(data)
        // A missing duration reads as 0 seconds. remoteUrl is never null, because a null from
        // optString becomes "".
        duration = json.optInt("duration")
        remoteUrl = optString(json, "remoteUrl") ?: ""
        readCommon(json)
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("duration", duration)
        json.put("remoteUrl", remoteUrl)
        writeCommon(json)
        return toBytes(json)
    }
}
