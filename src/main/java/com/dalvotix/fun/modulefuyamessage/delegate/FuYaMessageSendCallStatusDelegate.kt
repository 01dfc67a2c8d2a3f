/*
 * Renders an outgoing row that records the result of a video call. Binding sets the timestamp, the
 * sending status (which receives the listener) and the sender portrait with the foreground value.
 * It then maps the callStatus of a FuYaVideoCallStatusMessage to a string resource. Statuses
 * without a matching branch fall back to the generic hang-up text. The content text is made
 * clickable on every bind and calls videoCall on the listener.
 */
package com.dalvotix.`fun`.modulefuyamessage.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dalvotix.`fun`.libraryfuyabase.multitype.ItemViewDelegate
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoCallStatusMessage
import com.dalvotix.`fun`.modulefuyamessage.utils.FuYaMessageChatUtils

import io.rong.imlib.model.Message

/**
 * foreground is passed together with portraitUrl to setSendPortrait on every bind.
 */
class FuYaMessageSendCallStatusDelegate(
        var portraitUrl: String,
        var foreground: Int,
        var onClick: FuYaIMOnClickListener
) : ItemViewDelegate<Message, FuYaMessageSendCallStatusDelegate.BaseViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fuya_message_send_call_status, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Message) {
        FuYaMessageChatUtils.setTimeStamp(holder.tvTimeStamp, adapter, item)
        FuYaMessageChatUtils.setSendingStatus(holder, item, onClick)
        FuYaMessageChatUtils.setSendPortrait(holder, portraitUrl, foreground)
        val content = item.content
        if (content is FuYaVideoCallStatusMessage) {
            // The raw callStatus is compared with each Status entry's status value in order. The
            // first equal branch wins, and values that match none go to else.
            when (content.callStatus) {
                FuYaVideoCallStatusMessage.Status.MY_HANG_UP.status -> holder.tvContent.setText(R.string.fuya_message_video_call_status_cancel)
                FuYaVideoCallStatusMessage.Status.OTHER_HANG_UP.status -> holder.tvContent.setText(R.string.fuya_message_video_call_status_refuse_by)
                FuYaVideoCallStatusMessage.Status.NOT_PICK_UP.status -> holder.tvContent.setText(R.string.fuya_message_video_call_status_no_answer)
                // Only the picked-up case formats its text: content.duration fills the placeholder
                // in the resource string. Because the context is read with a safe call, the text
                // is set to null if no context is returned.
                FuYaVideoCallStatusMessage.Status.PICK_UP.status -> holder.tvContent.text = holder.tvContent.context?.getString(R.string.fuya_message_video_call_status_pick_up, content.duration)
                FuYaVideoCallStatusMessage.Status.USER_BUSY.status -> holder.tvContent.setText(R.string.fuya_message_video_call_status_busy)
                FuYaVideoCallStatusMessage.Status.USER_OFF.status -> holder.tvContent.setText(R.string.fuya_message_video_call_status_offline)
                FuYaVideoCallStatusMessage.Status.USER_OFF.status -> holder.tvContent.setText(R.string.fuya_message_video_call_status_net_err)

                FuYaVideoCallStatusMessage.Status.USER_NOT_DIAMONDS.status, FuYaVideoCallStatusMessage.Status.USER_NOT_VIP.status ->
                    holder.tvContent.setText(R.string.fuya_message_video_call_status_net_err)

                else -> holder.tvContent.setText(R.string.fuya_message_video_call_status_hang_up)
            }
        }
        // This is set outside the type check, so a tap on any row bound by this delegate calls
        // videoCall.
        holder.tvContent.setOnClickListener {
            onClick.videoCall()
        }
    }


    class BaseViewHolder(item: View) : FuYaBaseSendViewHolder(item) {
        /**
         * The content view is looked up inside flContent on first access and reused after that.
         */
        val tvContent: TextView by lazy { flContent.findViewById<TextView>(R.id.message_tv_content) }
    }

}
