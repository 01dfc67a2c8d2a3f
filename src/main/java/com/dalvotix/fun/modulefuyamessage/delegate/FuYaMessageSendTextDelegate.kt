/*
 * Renders an outgoing text message as a list row. Binding runs the shared timestamp,
 * sending-status and portrait steps, then sets the text only for TextMessage content.
 */
package com.dalvotix.`fun`.modulefuyamessage.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dalvotix.`fun`.libraryfuyabase.multitype.ItemViewDelegate
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.utils.FuYaMessageChatUtils

import io.rong.imlib.model.Message
import io.rong.message.TextMessage

class FuYaMessageSendTextDelegate(var portraitUrl: String, foreground: Int, onClick: FuYaIMOnClickListener) : ItemViewDelegate<Message, FuYaMessageSendTextDelegate.BaseViewHolder>() {

    /**
     * Both fields are read on every bind, so reassigning them changes only rows bound afterwards.
     */
    var onClick: FuYaIMOnClickListener = onClick
    var foreground = foreground

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fuya_message_send_text, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Message) {
        FuYaMessageChatUtils.setTimeStamp(holder.tvTimeStamp, adapter, item)
        FuYaMessageChatUtils.setSendingStatus(holder, item, onClick)
        FuYaMessageChatUtils.setSendPortrait(holder, portraitUrl, foreground)
        val content = item.content
        // Other content types leave the previous text in a recycled row.
        if (content is TextMessage) {
            holder.tvContent.text = content.content
        }
    }

    class BaseViewHolder(item: View) : FuYaBaseSendViewHolder(item) {

        /**
         * Looked up inside flContent on first access, then reused for this holder.
         */
        val tvContent by lazy {
            flContent.findViewById<TextView>(R.id.message_tv_content)
        }

    }
}
