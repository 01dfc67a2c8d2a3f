/*
 * Renders an outgoing gift message as a list row: onCreateViewHolder inflates the send-gift layout
 * for each new holder, and onBindViewHolder fills that holder for each Message. Binding first
 * passes the timestamp view, sending status and portrait to FuYaMessageChatUtils, then fills the
 * gift image and caption only when the content is a FuYaGiftMessage.
 */
package com.dalvotix.`fun`.modulefuyamessage.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dalvotix.`fun`.libraryfuyabase.multitype.ItemViewDelegate
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaGiftMessage
import com.dalvotix.`fun`.modulefuyamessage.utils.FuYaMessageChatUtils

import io.rong.imlib.model.Message

class FuYaMessageSendGiftDelegate(var portraitUrl: String, foreground: Int, onClick: FuYaIMOnClickListener) : ItemViewDelegate<Message, FuYaMessageSendGiftDelegate.BaseViewHolder>() {

    /**
     * Both fields are read on every bind, so reassigning them changes only rows bound afterwards.
     */
    var onClick: FuYaIMOnClickListener = onClick
    var foreground = foreground

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fuya_message_send_gift, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Message) {
        FuYaMessageChatUtils.setTimeStamp(holder.tvTimeStamp, adapter, item)
        FuYaMessageChatUtils.setSendingStatus(holder, item, onClick)
        FuYaMessageChatUtils.setSendPortrait(holder, portraitUrl, foreground)
        val content = item.content
        // Any other content type leaves the image and caption as they were.
        if (content is FuYaGiftMessage) {
            FuYaImageLoadingTool.loadImage(holder.ivImage.context, holder.ivImage, content.imageUrl.toString())
            holder.tvContent.text = content.content
        }
    }

    class BaseViewHolder(item: View) : FuYaBaseSendViewHolder(item) {

        /**
         * The lookup searches the inherited flContent on first access and is then cached for this
         * holder's lifetime.
         */
        val ivImage by lazy {
            flContent.findViewById<ImageView>(R.id.message_iv_icon_gift)
        }

        val tvContent by lazy {
            flContent.findViewById<TextView>(R.id.message_tv_gift)
        }


    }
}
