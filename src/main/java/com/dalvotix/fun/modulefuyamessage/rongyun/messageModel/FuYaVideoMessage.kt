package com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * A video sent to the user (feedback answers): its cover picture and the video link.
 * Travels as JSON (RongIMClient encodes it with encode() and rebuilds it with the ByteArray
 * constructor); the sender's user info goes with it.
 */
@MessageTag("FY:VideoMsg")
class FuYaVideoMessage() : MessageContent() {
    var coverImage: String? = null
    var link: String? = null

    constructor(data: ByteArray) : this() {
        val json = fromBytes(data)
        // Both may be null, and encode leaves a null one out of the JSON, so the receiver sees it
        // missing.
        coverImage = optString(json, "coverImage")
        link = optString(json, "link")
        readCommon(json)
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("coverImage", coverImage)
        json.put("link", link)
        writeCommon(json)
        return toBytes(json)
    }
}
