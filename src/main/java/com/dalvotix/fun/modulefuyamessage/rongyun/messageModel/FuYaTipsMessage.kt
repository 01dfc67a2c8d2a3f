package com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * A tip line in a chat (such as "message recalled"), with its send time.
 * Travels as JSON (RongIMClient encodes it with encode() and rebuilds it with the ByteArray
 * constructor); the sender's user info goes with it.
 */
@MessageTag("FY:TipsMsg")
class FuYaTipsMessage() : MessageContent() {
    var sendTime: String = ""
    var content: String = ""

    constructor(data: ByteArray) : this() {
        val json = fromBytes(data)
        // Both fields are never null, because a null from optString becomes "", so encode always
        // writes both keys.
        sendTime = optString(json, "sendTime") ?: ""
        content = optString(json, "content") ?: ""
        readCommon(json)
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("sendTime", sendTime)
        json.put("content", content)
        writeCommon(json)
        return toBytes(json)
    }
}
