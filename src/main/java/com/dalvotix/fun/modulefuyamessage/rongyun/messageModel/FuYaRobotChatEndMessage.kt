package com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * End of a robot's chat: the receiver deletes it on arrival.
 * Travels as JSON (RongIMClient encodes it with encode() and rebuilds it with the ByteArray
 * constructor); the sender's user info goes with it.
 */
@MessageTag("FY:RobotChatEndMsg")
class FuYaRobotChatEndMessage() : MessageContent() {
    /**
     * This type has no fields of its own, so only the common part is read; the message tag alone
     * tells the receiver what it is.
     */
    constructor(data: ByteArray) : this() {
        val json = fromBytes(data)
        readCommon(json)
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        writeCommon(json)
        return toBytes(json)
    }
}
