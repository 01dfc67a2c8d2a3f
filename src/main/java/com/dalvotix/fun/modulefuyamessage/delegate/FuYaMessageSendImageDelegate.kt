/*
 * Renders an outgoing image message as a list row. Binding runs the same timestamp, sending-status
 * and portrait steps as the other send delegates, then acts only on an ImageMessage. For that
 * content it loads the picture with a default placeholder, tags the view, and wires a click that
 * reports the image Uri through FuYaIMOnClickListener.
 */
package com.dalvotix.`fun`.modulefuyamessage.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.multitype.ItemViewDelegate
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.utils.FuYaMessageChatUtils

import io.rong.imlib.model.Message
import io.rong.message.ImageMessage

class FuYaMessageSendImageDelegate(var portraitUrl: String, foreground: Int, onClick: FuYaIMOnClickListener) : ItemViewDelegate<Message, FuYaMessageSendImageDelegate.BaseViewHolder>() {

    /**
     * Both fields are read on every bind, so reassigning them changes only rows bound afterwards.
     */
    var onClick: FuYaIMOnClickListener = onClick
    var foreground = foreground

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fuya_message_send_image, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Message) {
        FuYaMessageChatUtils.setTimeStamp(holder.tvTimeStamp, adapter, item)
        FuYaMessageChatUtils.setSendingStatus(holder, item, onClick)
        FuYaMessageChatUtils.setSendPortrait(holder, portraitUrl, foreground)
        val content = item.content
        if (content is ImageMessage) {
            KLog.i(content.toJson())
            // Prefer the uploaded image, fall back to the local thumbnail
            FuYaImageLoadingTool.loadImage1(holder.ivImage.context, holder.ivImage, content.remoteUri?.toString()
                    ?: content.thumUri.toString(), R.mipmap.fuya_base_default_image)
            // The tag is stored under the glide_tag_id key, so the view's plain setTag slot is
            // left untouched.
            holder.ivImage.setTag(R.id.glide_tag_id, "TAG_PHOTO")
            // Each bind replaces the listener, so a recycled row reports the message it currently
            // shows. The click picks the Uri in the same remote-then-thumbnail order as the load
            // above.
            holder.ivImage.setOnClickListener {
                onClick.imageClick(content.remoteUri ?: content.thumUri)
            }

        }
    }

    class BaseViewHolder(item: View) : FuYaBaseSendViewHolder(item) {

        /**
         * The lookup searches the inherited flContent on first access and is then cached for this
         * holder.
         */
        val ivImage by lazy {
            flContent.findViewById<ImageView>(R.id.message_iv_image)
        }

    }
}
