package com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel

import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaFeedBackQuestionModel
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONArray
import org.json.JSONObject

/**
 * The list of common questions of the feedback conversation (10000). Travels as JSON
 * {"list": [{qid, type, content}]} (RongIMClient encodes it with encode() and rebuilds it with the
 * ByteArray constructor); the sender's user info goes with it.
 */
@MessageTag("FY:QuestionMsg")
class FuYaQuestionMessage() : MessageContent() {
    var list: List<FuYaFeedBackQuestionModel>? = null

    constructor(data: ByteArray) : this() {
        val json = fromBytes(data)
        // A missing "list" leaves list null, and an empty array gives an empty list. Every entry
        // must be an object, because getJSONObject throws otherwise.
        list = json.optJSONArray("list")?.let { array ->
            (0 until array.length()).map { i ->
                val item = array.getJSONObject(i)
                FuYaFeedBackQuestionModel(item.optInt("qid"), item.optInt("type"), optString(item, "content"))
            }
        }
        readCommon(json)
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        // A null list writes no "list" key, which decodes back to null.
        list?.let { questions ->
            val array = JSONArray()
            questions.forEach {
                array.put(JSONObject().put("qid", it.qid).put("type", it.type).put("content", it.content))
            }
            json.put("list", array)
        }
        writeCommon(json)
        return toBytes(json)
    }
}
