package com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * A gift sent in a chat: the shown text ("name/diamonds x quantity"), the gift's icon, the gift
 * log id from the server, its name, quantity and send time.
 * Travels as JSON (RongIMClient encodes it with encode() and rebuilds it with the ByteArray
 * constructor); the sender's user info goes with it.
 */
@MessageTag("FY:GiftMsg")
class FuYaGiftMessage() : MessageContent() {
    var content: String = ""
    var imageUrl: String? = null
    var giftId: Int = 0
    var giftName: String? = null
    var quantity: Int = 0
    var sendTime: String = ""

    constructor(data: ByteArray) : this() {
        val json = fromBytes(data)
        // A null from optString becomes "", so content and sendTime are never null; imageUrl and
        // giftName may stay null.
        content = optString(json, "content") ?: ""
        imageUrl = optString(json, "imageUrl")
        // optInt gives 0 for a missing or non-numeric key.
        giftId = json.optInt("giftId")
        giftName = optString(json, "giftName")
        quantity = json.optInt("quantity")
        sendTime = optString(json, "sendTime") ?: ""
        readCommon(json)
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("content", content)
        // A null imageUrl or giftName leaves its key out of the JSON.
        json.put("imageUrl", imageUrl)
        json.put("giftId", giftId)
        json.put("giftName", giftName)
        json.put("quantity", quantity)
        json.put("sendTime", sendTime)
        writeCommon(json)
        return toBytes(json)
    }
}
