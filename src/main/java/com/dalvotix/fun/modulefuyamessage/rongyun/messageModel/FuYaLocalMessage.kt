package com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * A text with the placeholder {local}, which the receiver fills with its own province or country.
 * Travels as JSON (RongIMClient encodes it with encode() and rebuilds it with the ByteArray
 * constructor); the sender's user info goes with it.
 */
@MessageTag("FY:LocalMsg")
class FuYaLocalMessage() : MessageContent() {
    var content: String = ""

    constructor(data: ByteArray) : this() {
        val json = fromBytes(data)
        // A null from optString becomes "", so content is never null. The {local} placeholder is
        // left for the receiver to fill.
        content = optString(json, "content") ?: ""
        readCommon(json)
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("content", content)
        writeCommon(json)
        return toBytes(json)
    }
}
