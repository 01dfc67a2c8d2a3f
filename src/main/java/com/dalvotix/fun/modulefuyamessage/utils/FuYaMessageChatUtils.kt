/*
 * Binds the parts of a chat message row: whether a timestamp shows, the send-status icon and its
 * spin, the sender and receiver portraits, the width of a voice bubble, and play or stop on
 * tapping a voice message. Each function writes straight into views passed from the caller's view
 * holder, so it runs on each bind and has to overwrite whatever state a recycled row still holds.
 * setSendingStatus keeps the current attach listener in itemView.tag so the next bind can remove
 * it. setVoiceOnClick swaps the voice icon for an animated one while audio plays, and calls
 * setVoiceState to put the static icon back.
 */
package com.dalvotix.`fun`.modulefuyamessage.utils

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.dalvotix.`fun`.libraryfuyaaudio.AudioPlayManager
import com.dalvotix.`fun`.libraryfuyaaudio.IAudioPlayListener
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyabase.multitype.MultiTypeAdapter
import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaTimeUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.runOnMainThread
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaBaseSendViewHolder
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaIMOnClickListener
import io.rong.imlib.model.Message

object FuYaMessageChatUtils {

    /**
     * 获取最新消息的时间显示
     */
    fun setTimeStamp(tvTimeStamp: TextView, adapter: MultiTypeAdapter<Any>, item: Message) {
        // The snapshot gives index access to the item just before this one; the index of the
        // message itself is looked up in the live list.
        val list = adapter.items.toList()
        val indexOf = adapter.items.indexOf(item)
        // The timestamp is hidden only when the previous row is also a Message sent at most 3 * 60
        // * 1000 = 180000 ms earlier. For example, with the previous message at 0 and this one at
        // 120000, it stays hidden; at 200000 it shows. The first row always shows its timestamp.
        if (indexOf != 0 && list[indexOf - 1] is Message
            && item.sentTime - (list[indexOf - 1] as Message).sentTime <= 3 * 60 * 1000
        ) {
            tvTimeStamp.visibility = View.GONE
        } else {
            tvTimeStamp.text = FuYaTimeUtils.getDateFormat(item.sentTime)
            tvTimeStamp.visibility = View.VISIBLE
        }
    }

    /**
     * 设置消息发送的各种状态
     */
    fun setSendingStatus(holder: FuYaBaseSendViewHolder, message: Message, onClick: FuYaIMOnClickListener) {
        // Statuses other than SENDING, SENT and FAILED fall through to the empty else, so the
        // icon, tag and listeners keep whatever an earlier bind set.
        when (message.sentStatus) {
            Message.SentStatus.SENDING -> {
                holder.ivSending.visibility = View.VISIBLE
                holder.ivSending.setImageResource(R.mipmap.fuya_message_send_ing)
                //先移除监听，防止数据错乱（使用多类型）
                if (holder.itemView.tag != null) holder.itemView.removeOnAttachStateChangeListener(holder.itemView.tag as View.OnAttachStateChangeListener)
                // The rotation starts when the row attaches to the window rather than right away,
                // so it begins again each time a recycled row scrolls back onto the screen.
                val listener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        val animation =
                            AnimationUtils.loadAnimation(holder.item.context, R.anim.fuya_message_anim_rotation)
                        holder.ivSending.startAnimation(animation)
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                }
                //重新添加监听
                holder.itemView.addOnAttachStateChangeListener(listener)
                //将监听vh中的tag，防止滑动的时候，错乱
                holder.itemView.tag = listener
            }
            // SENT and FAILED clear the running animation and the stored listener reference, so a
            // later SENDING bind has no stale listener to remove.
            Message.SentStatus.SENT -> {
                holder.ivSending.visibility = View.GONE
                holder.ivSending.animation = null
                holder.itemView.tag = null
            }
            Message.SentStatus.FAILED -> {
                holder.ivSending.visibility = View.VISIBLE
                holder.ivSending.setImageResource(R.mipmap.fuya_message_send_error)
                holder.ivSending.animation = null
                holder.itemView.tag = null
                // Only the failed state gives the status icon a click, and the message captured
                // here is the one resent.
                holder.ivSending.setOnClickListener {
                    onClick.reSendClick(message)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 设置接收方的头像及点击事件
     */
    fun setReceivePortrait(
        remoteUid: Int,
        url: String?,
        ivPortrait: ImageView,
        adapter: MultiTypeAdapter<Any>,
        item: Message,
        onClick: FuYaIMOnClickListener?
    ) {
        when (remoteUid) {
            // The remote uids 9999 and 10000 both get the app logo and no click listener; every
            // other uid loads its url with a default portrait as fallback and opens details on
            // tap.
            9999 -> {
                FuYaImageLoadingTool.loadImage(ivPortrait.context, ivPortrait, R.mipmap.fuya_base_icon_logo)
            }
            10000 -> {
                FuYaImageLoadingTool.loadImage(ivPortrait.context, ivPortrait, R.mipmap.fuya_base_icon_logo)
            }
            else -> {
                FuYaImageLoadingTool.loadImage(
                    ivPortrait.context,
                    ivPortrait,
                    url,
                    R.mipmap.fuya_base_icon_default_woman
                )
                ivPortrait.setOnClickListener {
                    onClick?.gotoDetails()
                }
            }
        }
    }

    /**
     * 设置发送方头像和装饰框
     */
    fun setSendPortrait(holder: FuYaBaseSendViewHolder, url: String?, foreground: Int) {
        // A foreground of 0 means no decoration resource, so the frame view is hidden rather than
        // loaded.
        if (foreground == 0) {
            holder.ivForeground.visibility = View.GONE
        } else {
            holder.ivForeground.visibility = View.VISIBLE
            holder.ivForeground.setImageResource(foreground)
        }
        FuYaImageLoadingTool.loadImage(
            holder.ivPortrait.context,
            holder.ivPortrait,
            url,
            R.mipmap.fuya_default_my_portrait
        )
    }

    /**
     * 设置语音消息的宽度
     */
    fun calculateVoiceWidth(context: Context, duration: Float): Int {
        // The width starts at 100 dp and grows by 3 dp per second of duration. For example, 10 s
        // gives 100 + 30 = 130 dp in pixels. A duration of 0 or less keeps the 100 dp base.
        var width = DisplayUtils.dp2px(context, 100f)
        if (duration > 0) {
            // The duration in seconds is passed to dp2px as if it were dp, so time is one dp per
            // second, converted to pixels.
            val time = DisplayUtils.dp2px(context, duration)
            val imgWidth = DisplayUtils.dp2px(context, 200f)
            // The cap check adds the seconds three times, as the else branch does, so a 60 s clip
            // gives the 200 dp cap.
            if (width + 3 * time > imgWidth) {
                width = imgWidth
            } else {
                width += 3 * time
            }
        }
        return width
    }

    /**
     * 设置聊天语音消息的状态
     */
    fun setVoiceState(voiceImage: ImageView, isSend: Boolean) {
        // These are the static icons; setVoiceOnClick swaps in animated WebP versions during
        // playback and calls this to restore them.
        if (isSend) {
            FuYaImageLoadingTool.loadImage(voiceImage.context, voiceImage, R.mipmap.fuya_message_send_voice)
        } else {
            FuYaImageLoadingTool.loadImage(voiceImage.context, voiceImage, R.mipmap.fuya_message_record_voice)
        }
    }

    /**
     * 设置聊天语音消息点击操作
     */
    fun setVoiceOnClick(
        layout: View,
        proxyUrl: String,
        context: Context,
        tvDuration: TextView,
        voiceImage: ImageView,
        isSend: Boolean
    ) {
        // This flag is captured by the click lambda and the playback listener, so it is shared by
        // every tap on this layout. It flips to true only once playback reports onStart, not when
        // the tap happens.
        var isPlaying = false
        layout.setOnClickListener {
            if (proxyUrl.isEmpty()) {
                context.showToast(R.string.fuya_error_data)
                return@setOnClickListener
            }
            // A second tap while playing stops the shared player and resets the icon at once,
            // without waiting for onStop.
            if (isPlaying) {
                AudioPlayManager.getInstance().stopPlay()
                setVoiceState(voiceImage, isSend)
                isPlaying = false
            } else {
                AudioPlayManager.getInstance().startPlay(context, Uri.parse(proxyUrl), object : IAudioPlayListener {
                    // Both values are in whole seconds. timeRemaining starts at 1 so that isPlay
                    // reports true before the first progress update arrives.
                    var duration = 0
                    var timeRemaining = 1
                    override fun onStart(uri: Uri) {
                        isPlaying = true
                        if (isSend) {
                            FuYaImageLoadingTool.loadWebPImage(
                                voiceImage.context,
                                voiceImage,
                                R.mipmap.fuya_message_voice_send
                            )
                        } else {
                            FuYaImageLoadingTool.loadWebPImage(
                                voiceImage.context,
                                voiceImage,
                                R.mipmap.fuya_message_voice_record
                            )
                        }
                    }

                    override fun onStop(uri: Uri) {
                        setVoiceState(voiceImage, isSend)
                        isPlaying = false
                        tvDuration.text = FuYaTimeUtils.getFromTime(duration)
                    }

                    override fun onComplete(uri: Uri) {
                        setVoiceState(voiceImage, isSend)
                        isPlaying = false
                        // The completion text update is posted to the main thread; onStop sets the
                        // text directly.
                        runOnMainThread {
                            tvDuration.text = FuYaTimeUtils.getFromTime(duration)
                        }
                    }

                    override fun isPlay(): Boolean = (timeRemaining > 0)

                    override fun onProgress(uri: Uri?, duration: Int, currentPosition: Int) {
                        KLog.i("播放时间：  duration=$duration    currentPosition =$currentPosition ")
                        // The player reports milliseconds. For example, duration 15000 and
                        // position 4000 give duration 15 and timeRemaining 11, so the label counts
                        // down 11, 10 and so on.
                        this.duration = duration / 1000
                        this.timeRemaining = (duration - currentPosition) / 1000
                        runOnMainThread {
                            tvDuration.text = FuYaTimeUtils.getFromTime(timeRemaining)
                        }
                    }

                    // Errors only show a toast; isPlaying and the icon are left as they were.
                    override fun onError() {
                        context?.let {
                            it.showToast(R.string.fuya_error_data)
                        }
                    }
                })
            }
        }
    }
}
