/*
 * Renders an incoming image message as a chat row that opens the picture when tapped. As with the
 * other receive rows, the time stamp and sender portrait are filled through FuYaMessageChatUtils
 * before the image itself. The image is loaded from the message's remote URI when there is one,
 * else from its thumbnail URI, and the same choice is handed to onClick.imageClick.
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
import com.dalvotix.`fun`.modulefuyamessage.utils.FuYaMessageChatUtils
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage

class FuYaMessageReceiveImageDelegate(
    var remoteUid: Int,
    var portraitUrl: String,
    var onClick: FuYaIMOnClickListener
) : ItemViewDelegate<Message, FuYaMessageReceiveImageDelegate.BaseViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.fuya_message_receive_image, parent, false)

        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Message) {
        FuYaMessageChatUtils.setTimeStamp(holder.tvTimeStamp, adapter, item);
        FuYaMessageChatUtils.setReceivePortrait(
            remoteUid, portraitUrl, holder.ivPortrait, adapter, item, onClick
        );
        val content: MessageContent = item.content

        if (content is ImageMessage) {

            // Example: remoteUri null and thumUri set loads the thumbnail; the default image
            // resource is passed along to loadImage1 as well.
            FuYaImageLoadingTool.loadImage1(
                holder.ivImage.context, holder.ivImage, content.remoteUri?.toString() ?: content.thumUri.toString(),
                R.mipmap.fuya_base_default_image
            );
            // The keyed setTag overload stores this value apart from the view's plain tag.
            holder.ivImage.setTag(R.id.glide_tag_id, "TAG_PHOTO");

            // A new listener is set on each ImageMessage bind, so the recycled view always opens
            // the URI of the message it currently shows.
            holder.ivImage.setOnClickListener {
                onClick.imageClick(content.remoteUri ?: content.thumUri);
            }
        }

    }

    class BaseViewHolder(item: View) : FuYaBaseReceiveViewHolder(item) {
        val ivImage: ImageView by lazy {
            flContent.findViewById(R.id.message_iv_image)
        }
    }
}
