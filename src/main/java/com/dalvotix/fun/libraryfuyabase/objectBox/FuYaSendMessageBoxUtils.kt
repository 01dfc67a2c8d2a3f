/*
 * Keeps one counter row per receiver id in the ObjectBox store SendMessageChat_DB, signed with an
 * MD5 of the receiver id, a fixed string and the count. saveSendMessage loads the row for a
 * receiver, creates or increments it, signs it again and writes it back. init must run first.
 */
package com.dalvotix.`fun`.libraryfuyabase.objectBox

import android.content.Context
import com.dalvotix.`fun`.libraryfuyabase.MyObjectBox
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMD5Utils
import io.objectbox.BoxStore

object FuYaSendMessageBoxUtils {

    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        boxStore = MyObjectBox.builder()
            .name("SendMessageChat_DB")
            .androidContext(context.applicationContext)
            .build()
    }


    fun saveSendMessage(receiveId: Int) {
        var sendMessageChatParams = getSendMessageChatParams(receiveId)
        if (sendMessageChatParams == null) {
            // The first save for a receiver starts at count 1; the empty sign is replaced just
            // below.
            sendMessageChatParams = FuYaSendMessageChatParams(receiveId = receiveId, count = 1, sign = "")
        } else {
            sendMessageChatParams.count = sendMessageChatParams.count + 1
        }
        // Example: receiveId 42 on its third save hashes the text 42cerlite3.
        sendMessageChatParams.sign =
            FuYaMD5Utils.toMD5(sendMessageChatParams.receiveId.toString() + "cerlite" + sendMessageChatParams.count)
        putSendMessageCHatParams(sendMessageChatParams)
    }

    fun getSendMessageChatParams(receiveId: Int): FuYaSendMessageChatParams? {
        return boxStore.boxFor(FuYaSendMessageChatParams::class.java).query()
            .equal(FuYaSendMessageChatParams_.receiveId, receiveId.toLong())
            .build()
            .findFirst()
    }


    /**
     * A loaded entity keeps its id, so put updates it in place; a new entity has id 0 and is
     * inserted.
     */
    fun putSendMessageCHatParams(model: FuYaSendMessageChatParams) {
        boxStore.boxFor(FuYaSendMessageChatParams::class.java).put(model)
    }

    fun removeSendMessageChatParams(model: FuYaSendMessageChatParams) {
        boxStore.boxFor(FuYaSendMessageChatParams::class.java).remove(model)
    }

    /**
     * This overload with no argument returns every stored row.
     */
    fun getSendMessageChatParams(): List<FuYaSendMessageChatParams> {
        return boxStore.boxFor(FuYaSendMessageChatParams::class.java).query().build().find()
    }


}
