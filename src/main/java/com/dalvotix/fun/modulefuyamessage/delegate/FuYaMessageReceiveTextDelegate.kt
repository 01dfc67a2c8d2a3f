/*
 * Renders an incoming text message as a chat row with optional on-demand translation. Each bind
 * hides all translation views, then shows either a cached translation or a translate button, but
 * only when translation is switched on and the conversation is not a system one. Tapping the
 * button starts TranslationUtils.translation. Its callback shows the result only if the row still
 * carries the same key in tranTxt's tag, and it stores any non-empty result through TranBoxUtils
 * so later binds read it from the cache.
 */
package com.dalvotix.`fun`.modulefuyamessage.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dalvotix.`fun`.libraryfuyabase.multitype.ItemViewDelegate
import com.dalvotix.`fun`.libraryfuyabase.objectBox.TranBoxInfo
import com.dalvotix.`fun`.libraryfuyabase.objectBox.TranBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.TranslationUtils
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.utils.FuYaMessageChatUtils
import com.dalvotix.`fun`.modulefuyamessage.utils.FuYaMessageUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage

class FuYaMessageReceiveTextDelegate(
    var remoteUid: Int,
    var portraitUrl: String,
    var onClick: FuYaIMOnClickListener
) : ItemViewDelegate<Message, FuYaMessageReceiveTextDelegate.BaseViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.fuya_message_receive_text, parent, false)

        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, msg: Message) {
        FuYaMessageChatUtils.setTimeStamp(holder.tvTimeStamp, adapter, msg);
        FuYaMessageChatUtils.setReceivePortrait(
            remoteUid, portraitUrl, holder.ivPortrait, adapter, msg, onClick
        );
        val content: MessageContent = msg.content;
        if (content is TextMessage) {
            holder.tvContent.text = FuYaMessageUtils.getTextMessageContent(content)
        }

        // Recycled holders may still show another message's translation state, so every
        // translation view is hidden first and made visible again below only as needed.
        holder.divider.visibility = View.GONE
        holder.tranImg.visibility = View.GONE
        holder.tranTxt.visibility = View.GONE
        holder.progress_bar.visibility = View.GONE

        // Translations are cached under the message id shifted by 10
        val i = msg.messageId + 10
        // The tag marks which message this row is bound to now; the translation callback compares
        // against it.
        holder.tranTxt.tag = i

        // Example: messageId 42 gives key 52, which is used both for the cache lookup and as the
        // row tag.
        if (TranslationUtils.getUseTranslation() && msg.conversationType != Conversation.ConversationType.SYSTEM) {
            // With no cached entry, only the translate button is shown; nothing is requested until
            // it is tapped.
            if (TranBoxUtils.findTran(i) == null) {
                holder.tranImg.visibility = View.VISIBLE
                holder.tranImg.setOnClickListener {
                    holder.tranImg.visibility = View.GONE
                    holder.divider.visibility = View.VISIBLE
                    holder.progress_bar.visibility = View.VISIBLE
                    // The cast and !! throw if the content is not a TextMessage or its text
                    // resolves to null.
                    val textStr = FuYaMessageUtils.getTextMessageContent(msg.content as TextMessage)!!
                    // The callback updates the views only while the row is still bound to this
                    // message; a successful result is stored either way.
                    TranslationUtils.translation(i, textStr) {
                        // Example: if the row was rebound to messageId 57 meanwhile, the tag is
                        // 67, not 52, so the late result leaves the row untouched.
                        if (holder.tranTxt.tag == i) {
                            holder.progress_bar.visibility = View.GONE
                            holder.tranTxt.visibility = View.VISIBLE
                            holder.tranTxt.text = it.ifEmpty { "failed" }
                        }

                        // An empty result is shown as "failed" and is not stored, so the next bind
                        // finds no cache entry and shows the translate button again.
                        if (it.ifEmpty { "failed" } != "failed") {
                            TranBoxInfo().apply {
                                msgId = i.toLong()
                                tranStr = it
                            }.also {
                                TranBoxUtils.putTran(it)
                            }
                        }
                    }
                }
            } else {
                // A cached translation is shown directly with its divider, and the translate
                // button stays hidden.
                holder.divider.visibility = View.VISIBLE
                holder.tranTxt.visibility = View.VISIBLE
                holder.tranTxt.text = TranBoxUtils.findTran(i)?.tranStr
            }
        }
    }

    /**
     * The translation views are looked up lazily inside flContent, once per holder, when first
     * touched.
     */
    class BaseViewHolder(item: View) : FuYaBaseReceiveViewHolder(item) {
        val tvContent: TextView by lazy {
            flContent.findViewById(R.id.message_tv_content)
        }

        val divider: TextView by lazy {
            flContent.findViewById(R.id.divider)
        }
        val tranImg: ImageView by lazy {
            flContent.findViewById(R.id.tranImg)
        }
        val tranTxt: TextView by lazy {
            flContent.findViewById(R.id.tranTxt)
        }
        val progress_bar: ProgressBar by lazy {
            flContent.findViewById(R.id.progress_bar)
        }
    }


}
