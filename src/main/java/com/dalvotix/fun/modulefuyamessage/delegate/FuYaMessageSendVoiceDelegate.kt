/*
 * Renders an outgoing voice message as a list row. Binding runs the shared timestamp,
 * sending-status and portrait steps, then handles only VoiceMessage content. For that content it
 * shows the formatted duration and hands the message's uri string and its views to
 * FuYaMessageChatUtils.setVoiceOnClick, which handles clicks on the row.
 */
package com.dalvotix.`fun`.modulefuyamessage.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvotix.`fun`.libraryfuyabase.multitype.ItemViewDelegate
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaTimeUtils
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.utils.FuYaMessageChatUtils

import io.rong.imlib.model.Message
import io.rong.message.VoiceMessage

class FuYaMessageSendVoiceDelegate(var portraitUrl: String, foreground: Int, onClick: FuYaIMOnClickListener) : ItemViewDelegate<Message, FuYaMessageSendVoiceDelegate.BaseViewHolder>() {

    var onClick: FuYaIMOnClickListener = onClick
    /**
     * Both fields are read on every bind, so reassigning them changes only rows bound afterwards.
     */
    var foreground = foreground


    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fuya_message_send_voice, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Message) {
        FuYaMessageChatUtils.setTimeStamp(holder.tvTimeStamp, adapter, item)
        FuYaMessageChatUtils.setSendingStatus(holder, item, onClick)
        FuYaMessageChatUtils.setSendPortrait(holder, portraitUrl, foreground)
        val content = item.content
        if (content is VoiceMessage) {
            // The raw duration from the message is turned into display text by
            // FuYaTimeUtils.getFromTime before it is shown.
            holder.tvDuration.text = FuYaTimeUtils.getFromTime(content.duration)
            // toString is applied to the uri as it stands, and the resulting string is what gets
            // logged and passed on.
            val url = content.uri.toString()
            KLog.i("获取的url : $url")
            // The helper receives the container, the url, the holder's context, and both the
            // duration label and the play icon.
            FuYaMessageChatUtils.setVoiceOnClick(holder.layout, url, holder.item.context, holder.tvDuration, holder.ivPlay, true)

        }
    }

    class BaseViewHolder(item: View) : FuYaBaseSendViewHolder(item) {

        /**
         * Each of these three views is looked up inside flContent on first access and is cached
         * for the holder after that.
         */
        val ivPlay by lazy {
            flContent.findViewById<ImageView>(R.id.message_voice_play)
        }
        val tvDuration by lazy {
            flContent.findViewById<TextView>(R.id.message_tv_duration)
        }
        val layout by lazy {
            flContent.findViewById<LinearLayout>(R.id.ll_layout)
        }
    }
}
