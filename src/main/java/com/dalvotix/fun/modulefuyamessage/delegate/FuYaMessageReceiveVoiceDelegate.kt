/*
 * Renders an incoming voice message row. Binding sets the timestamp and remote portrait first. It
 * then handles two content types: the library's VoiceMessage, played from its uri, and
 * FuYaSystemVoiceMessage, played from its remoteUrl. Both paths show the duration formatted by
 * FuYaTimeUtils.getFromTime. Both pass the source string, the duration label and the play icon to
 * FuYaMessageChatUtils.setVoiceOnClick, which attaches playback to the row layout. Content of any
 * other type leaves the duration and click handling as the holder last had them.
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
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaSystemVoiceMessage
import com.dalvotix.`fun`.modulefuyamessage.utils.FuYaMessageChatUtils

import io.rong.imlib.model.Message
import io.rong.message.VoiceMessage

class FuYaMessageReceiveVoiceDelegate(
        var remoteUid: Int,
        var portraitUrl: String,
        var onClick: FuYaIMOnClickListener
) : ItemViewDelegate<Message, FuYaMessageReceiveVoiceDelegate.BaseViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fuya_message_receive_voice, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Message) {
        FuYaMessageChatUtils.setTimeStamp(holder.tvTimeStamp, adapter, item)
        FuYaMessageChatUtils.setReceivePortrait(remoteUid, portraitUrl, holder.ivPortrait, adapter, item, onClick)
        val content = item.content
        if (content is VoiceMessage) {
            holder.tvDuration.text = FuYaTimeUtils.getFromTime(content.duration)
            // The Uri is turned into a string so that both branches give the shared click helper
            // the same kind of source.
            val uri = content.uri.toString()
            KLog.i("获取的url : $uri")
            // Passes false as the last argument, as the system-voice branch does, so the helper
            // treats both received voice types the same way.
            FuYaMessageChatUtils.setVoiceOnClick(holder.layout, uri, holder.item.context, holder.tvDuration, holder.ivPlay, false)
        } else if (content is FuYaSystemVoiceMessage) {
            holder.tvDuration.text = FuYaTimeUtils.getFromTime(content.duration)
            // System voice messages carry a remote URL rather than a Uri, so this branch takes the
            // string as it is.
            val url = content.remoteUrl
            KLog.i("获取的url : $url")
            FuYaMessageChatUtils.setVoiceOnClick(holder.layout, url, holder.item.context, holder.tvDuration, holder.ivPlay, false)
        }
    }

    class BaseViewHolder(item: View) : FuYaBaseReceiveViewHolder(item) {
        /**
         * All three views are looked up lazily inside flContent and cached, so each findViewById
         * runs at most once per holder.
         */
        val ivPlay: ImageView by lazy { flContent.findViewById<ImageView>(R.id.message_voice_play) }
        val tvDuration: TextView by lazy { flContent.findViewById<TextView>(R.id.message_tv_duration) }
        val layout: LinearLayout by lazy { flContent.findViewById<LinearLayout>(R.id.ll_layout) }
    }

}
