package com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * A system notice: contentType 20 = recharge, 21 = VIP bought, 22 = lucky gift, and its text. The
 * same JSON {contentType, content} also comes as the text of a TextMessage from the system
 * senders, which is why Gson parses this class too.
 * Travels as JSON (RongIMClient encodes it with encode() and rebuilds it with the ByteArray
 * constructor); the sender's user info goes with it.
 */
@MessageTag("FY:SystemMsg")
class FuYaSystemMessage() : MessageContent() {
    /**
     * Gson fills these fields by name from the same JSON, so renaming them breaks that path.
     */
    var contentType: Int = 0
    var content: String? = null

    constructor(data: ByteArray) : this() {
        val json = fromBytes(data)
        // A missing contentType reads as 0, which is none of 20, 21 or 22.
        contentType = json.optInt("contentType")
        content = optString(json, "content")
        readCommon(json)
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("contentType", contentType)
        json.put("content", content)
        writeCommon(json)
        return toBytes(json)
    }
}
