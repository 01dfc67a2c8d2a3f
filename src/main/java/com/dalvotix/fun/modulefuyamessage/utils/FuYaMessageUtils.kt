/*
 * Turns IM message content into the short text shown as a conversation's preview. A text message
 * is first tried as a JSON FuYaSystemMessage; every other type goes to getContent, which maps
 * known types to localized tag strings. Unknown or null content yields an empty string.
 */
package com.dalvotix.`fun`.modulefuyamessage.utils

import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaCallVideoMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaGiftMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaSystemMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaSystemVoiceMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaTipsMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoCallStatusMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoMessage
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

/**
 * @describe：融云消息列表的工具类
 */

object FuYaMessageUtils {

    /**
     * 返回自定义TextMessage的消息
     */
    fun getTextMessageContent(data: TextMessage): String {
        // The text body is parsed as FuYaSystemMessage JSON; when the parse or its content field
        // gives null, the raw text is shown instead.
        val messageModel = FuYaGsonTools.changeGsonToBean(data.content, FuYaSystemMessage::class.java)
        return messageModel?.content ?: data.content
    }

    /**
     * 返回消息的显示内容
     */
    fun getMessage(data: MessageContent?): String {
        // Text messages are routed through the JSON parse here. A TextMessage that reaches
        // getContent directly returns its raw text unparsed.
        return if (data is TextMessage) {
            getTextMessageContent(data)
        } else {
            getContent(data)
        }
    }

    /**
     * 返回融云消息（兼容视频聊天的消息）
     */
    fun getContent(data: MessageContent?): String {
        // The first matching branch wins. Voice and the system voice type share one tag, and the
        // two video-call types share another. Only text and tips messages return their own
        // content.
        return when {
            data is TextMessage -> {
                data.content
            }
            data is FuYaVideoMessage -> {
                FuYaBaseApp.getInstance().getString(R.string.fuya_tag_video)
            }
            data is FuYaGiftMessage -> {
                FuYaBaseApp.getInstance().getString(R.string.fuya_tag_gift)
            }
            data is ImageMessage -> {
                FuYaBaseApp.getInstance().getString(R.string.fuya_tag_picture)
            }
            data is VoiceMessage || data is FuYaSystemVoiceMessage -> {
                FuYaBaseApp.getInstance().getString(R.string.fuya_tag_voice)
            }
            data is FuYaCallVideoMessage || data is FuYaVideoCallStatusMessage -> {
                FuYaBaseApp.getInstance().getString(R.string.fuya_tag_video_call)
            }
            data is FuYaTipsMessage -> {
                data.content
            }
            else -> {
                ""
            }
        }
    }

}
