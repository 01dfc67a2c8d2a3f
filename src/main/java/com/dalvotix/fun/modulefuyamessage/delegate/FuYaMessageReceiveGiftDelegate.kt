/*
 * Renders an incoming gift message as a chat row. onCreateViewHolder inflates the receive-gift
 * layout, and onBindViewHolder fills the shared time stamp and sender portrait through
 * FuYaMessageChatUtils before the gift's own image and caption. remoteUid, portraitUrl and onClick
 * are mutable properties, so a new value is used from the next bind on.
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
import io.rong.imlib.model.MessageContent

class FuYaMessageReceiveGiftDelegate(
    var remoteUid: Int,
    var portraitUrl: String,
    var onClick: FuYaIMOnClickListener
) : ItemViewDelegate<Message, FuYaMessageReceiveGiftDelegate.BaseViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        // The view is inflated against the parent for layout params but not attached; attaching is
        // left to the list.
        val view: View = LayoutInflater.from(context).inflate(R.layout.fuya_message_receive_gift, parent, false)

        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Message) {
        FuYaMessageChatUtils.setTimeStamp(holder.tvTimeStamp, adapter, item);
        FuYaMessageChatUtils.setReceivePortrait(
            remoteUid, portraitUrl, holder.ivPortrait, adapter, item, onClick
        );
        val content: MessageContent = item.content

        // Only FuYaGiftMessage content writes the image and caption; other content leaves these
        // recycled views as they were.
        if (content is FuYaGiftMessage) {
            FuYaImageLoadingTool.loadImage(
                holder.ivImage.context, holder.ivImage, content.imageUrl.toString()
            )
            holder.tvContent.text = content.content
        }
    }

    /**
     * The gift views are looked up lazily inside flContent, once per holder, on first access
     * during a bind.
     */
    class BaseViewHolder(item: View) : FuYaBaseReceiveViewHolder(item) {
        val ivImage: ImageView by lazy {
            flContent.findViewById(R.id.message_iv_icon_gift)
        }

        val tvContent: TextView by lazy {
            flContent.findViewById(R.id.message_tv_gift)
        }
    }
}
