package com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * Recalls an earlier message of the sender: messageType 0 text, 3 picture, 4 video, 5 voice, and
 * context the text, picture path, video link or voice path to match.
 * Travels as JSON (RongIMClient encodes it with encode() and rebuilds it with the ByteArray
 * constructor); the sender's user info goes with it.
 */
@MessageTag("FY:RecallMsg")
class FuYaRecallMessage() : MessageContent() {
    var messageType: Int = 0
    var context: String = ""

    constructor(data: ByteArray) : this() {
        val json = fromBytes(data)
        // A missing messageType reads as 0, the text type.
        messageType = json.optInt("messageType")
        // context is never null, because a null from optString becomes "".
        context = optString(json, "context") ?: ""
        readCommon(json)
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("messageType", messageType)
        json.put("context", context)
        writeCommon(json)
        return toBytes(json)
    }
}
