/*
 * Renders a received video-call status message as a row with a timestamp, sender portrait and a
 * text line describing how the call ended. The status code in the message picks a string resource,
 * and tapping the text asks the listener to start a video call.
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

class FuYaMessageReceiveCallStatusDelegate(
    var remoteUid: Int,
    var portraitUrl: String,
    var onClick: FuYaIMOnClickListener
) :
    ItemViewDelegate<Message, FuYaMessageReceiveCallStatusDelegate.BaseViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.fuya_message_receive_call_status, parent, false)
        )
    }

    /**
     * Every bind resets the timestamp, portrait and click listener, but the text is reset only
     * when the content is a FuYaVideoCallStatusMessage.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: Message) {
        FuYaMessageChatUtils.setTimeStamp(holder.tvTimeStamp, adapter, item)
        // Unlike the feedback delegate, this one passes its click listener through here.
        FuYaMessageChatUtils.setReceivePortrait(
            remoteUid,
            portraitUrl,
            holder.ivPortrait,
            adapter,
            item,
            onClick
        )
        val content = item.content
        if (content is FuYaVideoCallStatusMessage) {
            // callStatus is compared to each Status entry's status value in order, and the first
            // equal one wins; for example, a callStatus equal to PICK_UP.status selects the
            // pick-up text.
            when (content.callStatus) {
                FuYaVideoCallStatusMessage.Status.MY_HANG_UP.status -> {
                    holder.tvContent.setText(R.string.fuya_message_video_call_status_cancel_by)
                }
                FuYaVideoCallStatusMessage.Status.OTHER_HANG_UP.status -> {
                    holder.tvContent.setText(R.string.fuya_message_video_call_status_refuse)
                }
                // An unanswered call shows the same text as MY_HANG_UP.
                FuYaVideoCallStatusMessage.Status.NOT_PICK_UP.status -> {
                    holder.tvContent.setText(R.string.fuya_message_video_call_status_cancel_by)
                }
                FuYaVideoCallStatusMessage.Status.PICK_UP.status -> {
                    // The call duration fills the placeholder in the pick-up string, since
                    // getString formats the resource with the given argument.
                    holder.tvContent.setText(
                        holder.tvContent.context?.getString(
                            R.string.fuya_message_video_call_status_pick_up,
                            content.duration
                        )
                    )
                }
                FuYaVideoCallStatusMessage.Status.USER_BUSY.status -> {
                    holder.tvContent.setText(R.string.fuya_message_video_call_status_busy_refuse)
                }
                FuYaVideoCallStatusMessage.Status.USER_OFF.status -> {
                    holder.tvContent.setText(R.string.fuya_message_video_call_status_cancel)
                }
                FuYaVideoCallStatusMessage.Status.NET_ERR.status -> {
                    holder.tvContent.setText(R.string.fuya_message_video_call_status_net_err)
                }
                FuYaVideoCallStatusMessage.Status.USER_NOT_DIAMONDS.status -> {
                    holder.tvContent.setText(R.string.fuya_message_video_call_status_net_err)
                }
                FuYaVideoCallStatusMessage.Status.USER_NOT_VIP.status -> {
                    holder.tvContent.setText(R.string.fuya_message_video_call_status_net_err)
                }
                else -> {
                    holder.tvContent.setText(R.string.fuya_message_video_call_status_hang_up)
                }
            }
        }
        // Set regardless of the content type, so every row from this delegate starts a video call
        // when its text is tapped.
        holder.tvContent.setOnClickListener {
            onClick.videoCall()
        }
    }

    class BaseViewHolder(item: View) : FuYaBaseReceiveViewHolder(item) {
        /**
         * Found inside flContent on first read and cached.
         */
        val tvContent: TextView by lazy { flContent.findViewById(R.id.message_tv_content) }
    }

}
