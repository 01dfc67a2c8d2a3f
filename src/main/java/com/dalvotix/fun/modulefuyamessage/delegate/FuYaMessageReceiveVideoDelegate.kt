/*
 * Renders an incoming video message row in the chat list. onCreateViewHolder inflates the
 * receive-video layout for each new holder. onBindViewHolder fills in the timestamp and the remote
 * user's portrait through FuYaMessageChatUtils. Only when the content is a FuYaVideoMessage does
 * it load the cover image and set the tap that starts playback. Playback itself is handed to the
 * shared FuYaIMOnClickListener, not handled in this delegate.
 */
package com.dalvotix.`fun`.modulefuyamessage.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.dalvotix.`fun`.libraryfuyabase.multitype.ItemViewDelegate
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoMessage
import com.dalvotix.`fun`.modulefuyamessage.utils.FuYaMessageChatUtils

import io.rong.imlib.model.Message

/**
 * remoteUid and portraitUrl are read again on every bind, so changing them affects rows bound
 * after the change.
 */
class FuYaMessageReceiveVideoDelegate(
        var remoteUid: Int,
        var portraitUrl: String,
        var onClick: FuYaIMOnClickListener
) : ItemViewDelegate<Message, FuYaMessageReceiveVideoDelegate.BaseViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fuya_message_receive_video, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Message) {
        FuYaMessageChatUtils.setTimeStamp(holder.tvTimeStamp, adapter, item)
        FuYaMessageChatUtils.setReceivePortrait(remoteUid, portraitUrl, holder.ivPortrait, adapter, item, onClick)
        val content = item.content
        if (content is FuYaVideoMessage) {

            FuYaImageLoadingTool.loadImage(holder.ivImage.context, holder.ivImage, content.coverImage.toString())

            // The listener captures this bind's content, so rebinding a recycled holder replaces
            // it with the new message's video.
            holder.ivImage.setOnClickListener {
                onClick.videoStart(content)
            }
        }
    }

    class BaseViewHolder(item: View) : FuYaBaseReceiveViewHolder(item) {
        /**
         * Both image views are looked up inside flContent from the base holder on first access and
         * then cached for the holder's lifetime.
         */
        val ivImage: ImageView by lazy { flContent.findViewById<ImageView>(R.id.message_iv_image) }
        val ivPlay: ImageView by lazy { flContent.findViewById<ImageView>(R.id.message_start_icon_video) }
    }

}
