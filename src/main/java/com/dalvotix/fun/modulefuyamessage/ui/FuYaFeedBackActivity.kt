/*
 * Shows the customer-service conversation in a RecyclerView through a MultiTypeAdapter, whose
 * linker picks one delegate per Message from its content type and direction. The local list
 * messages is what the adapter draws. A history page from the view model replaces that list.
 * Messages posted on the two LiveEventBus keys are appended, but only those of this conversation
 * and only once per messageId. Each change submits a copy of the list to the adapter's differ and
 * scrolls to the end. Taps on received pictures and videos are handed to FuYaUtils.openWeb, and
 * the other click callbacks do nothing.
 */
package com.dalvotix.`fun`.modulefuyamessage.ui

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.multitype.ItemViewDelegate
import com.dalvotix.`fun`.libraryfuyabase.multitype.KotlinClassLinker
import com.dalvotix.`fun`.libraryfuyabase.multitype.MultiTypeAdapter
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.StatusBarUtil
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.modulefuyamessage.BR
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.databinding.FuyaActivityFeedBackBinding
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaFeedBackQuestionDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaIMOnClickListener
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageReceiveImageDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageReceiveTextDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageReceiveVideoDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageReceiveVoiceDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageSendTextDelegate
import com.dalvotix.`fun`.modulefuyamessage.rongyun.FuYaLiveKit
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaQuestionMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaSystemVoiceMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoMessage
import com.dalvotix.`fun`.modulefuyamessage.viewModel.FuYaFeedBackViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.VoiceMessage
import kotlin.reflect.KClass

/**
 * The customer-service conversation (the SYSTEM conversation "10000"): on opening, the common
 * questions come as a new message; tapping a question puts it and its answers into the
 * conversation, the "more" entry opens the input bar (and WhatsApp, when the app has a number).
 * "More history" loads the latest 30 messages. Messages inserted or received while open are added
 * at the end.
 */
@Route(path = "/message/feedback")
class FuYaFeedBackActivity : FuYaBaseActivity<FuYaFeedBackViewModel>(), FuYaIMOnClickListener {

    /**
     * Created on first use in initView; its differ decides redraws with MessageDiff.
     */
    private val mAdapter: MultiTypeAdapter<Any> by lazy { MultiTypeAdapter<Any>(MessageDiff()) }

    /** What the list shows, oldest first. */
    private val messages = ArrayList<Any>()

    override fun getLayout(): Int = R.layout.fuya_activity_feed_back

    override fun getViewModelId(): Int = BR.viewModel

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaFeedBackViewModel> {
        return FuYaDataBindingConfig(getActivityViewModel(FuYaFeedBackViewModel::class.java))
    }

    override fun initView() {
        val b = binding as FuyaActivityFeedBackBinding
        b.feedBackToolbar.setLeftOnClicListener { finish() }
        StatusBarUtil.setStatusBar(this, b.feedBackToolbar)
        StatusBarUtil.setStatusBarDarkMode(this)
        b.messageRecycler.layoutManager = LinearLayoutManager(this)
        b.messageRecycler.adapter = mAdapter
        // Read once when the view is built, so every sent bubble shows the portrait stored at that
        // moment.
        val myPortrait = FuYaMMKVTools.getString("portrait")
        // Every Message in the list is drawn by the delegate class that index returns, so each
        // class index can return must be in this list.
        mAdapter.register(
            Message::class.java,
            listOf<ItemViewDelegate<Message, *>>(
                FuYaFeedBackQuestionDelegate(SERVICE_UID, "", viewModel),
                FuYaMessageReceiveTextDelegate(SERVICE_UID, "", this),
                FuYaMessageReceiveImageDelegate(SERVICE_UID, "", this),
                FuYaMessageReceiveVideoDelegate(SERVICE_UID, "", this),
                FuYaMessageReceiveVoiceDelegate(SERVICE_UID, "", this),
                FuYaMessageSendTextDelegate(myPortrait, 0, this)
            ),
            object : KotlinClassLinker<Message> {
                override fun index(position: Int, item: Message): KClass<out ItemViewDelegate<Message, *>> {
                    val content = item.content
                    // Order matters: the question check comes before the direction check, so a
                    // question message is always drawn as a question. Every other sent message
                    // uses the send-text delegate whatever its content; for example, a sent
                    // ImageMessage is drawn by FuYaMessageSendTextDelegate.
                    return when {
                        content is FuYaQuestionMessage -> FuYaFeedBackQuestionDelegate::class
                        item.messageDirection == Message.MessageDirection.SEND -> FuYaMessageSendTextDelegate::class
                        content is ImageMessage -> FuYaMessageReceiveImageDelegate::class
                        content is FuYaVideoMessage -> FuYaMessageReceiveVideoDelegate::class
                        // RongCloud voice and the system voice share one delegate; any received
                        // content not matched above falls through to the text delegate.
                        content is VoiceMessage || content is FuYaSystemVoiceMessage -> FuYaMessageReceiveVoiceDelegate::class
                        else -> FuYaMessageReceiveTextDelegate::class
                    }
                }
            })
    }

    override fun initObserve() {
        super.initObserve()
        // a page of history replaces the list (it holds what was added while open)
        viewModel?.messageList?.observe(this) {
            messages.clear()
            messages.addAll(it)
            show()
        }
        // Both keys go through add, which drops other conversations and ids already listed.
        LiveEventBus.get("feed_back_message_insert_success", Message::class.java).observe(this) { add(it) }
        LiveEventBus.get("feed_back_message_received", Message::class.java).observe(this) { add(it) }
        viewModel?.gotoWhatsApp?.observe(this) {
            val whatsApp = FuYaMMKVTools.getString("sp_whats_app")
            // Nothing opens when no number is stored; the emitted value is forwarded, or an empty
            // string when it is null.
            if (whatsApp.isNotEmpty()) {
                FuYaUtils.gotoWhatsApp(this, whatsApp, it ?: "")
            }
        }
    }

    override fun loadInitData() {
        // "More history" is offered when the conversation already holds messages; then the
        // common questions are asked for.
        FuYaLiveKit.getHistoryMessages(SERVICE_UID.toString(), -1, 1, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(result: List<Message>?) {
                viewModel?.isShowMore?.value = !result.isNullOrEmpty()
                viewModel?.getQuestion()
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                viewModel?.getQuestion()
            }
        })
    }

    private fun add(message: Message?) {
        // The raw targetId must equal the prefixed service id, so messages of any other
        // conversation are ignored.
        if (message == null || message.targetId != FuYaLiveKit.getPrefixion(SERVICE_UID.toString())) return
        // A message posted on both keys, or one already loaded with the history, is kept only
        // once.
        if (messages.any { it is Message && it.messageId == message.messageId }) return
        messages.add(message)
        show()
    }

    private fun show() {
        // The differ gets a copy because it keeps the list it was given, and later changes to
        // messages must not alter it. The scroll runs in the commit callback, after the new list
        // is applied.
        mAdapter.mDiffer.submitList(ArrayList(messages)) {
            (binding as FuyaActivityFeedBackBinding).messageRecycler.scrollToPosition(messages.size - 1)
        }
    }

    // The answers' pictures and videos open outside the app; the rest has nothing to do here.
    override fun imageClick(uri: Uri) {
        FuYaUtils.openWeb(this, uri.toString())
    }

    override fun videoStart(content: FuYaVideoMessage) {
        // A video without a link does nothing.
        content.link?.let { FuYaUtils.openWeb(this, it) }
    }

    override fun videoCall() {}

    override fun gotoDetails() {}

    override fun voiceStart(content: VoiceMessage) {}

    override fun reSendClick(item: Message) {}

    /** Messages are the same item when their ids are; a changed send state redraws them. */
    private class MessageDiff : DiffUtil.ItemCallback<Any>() {
        /**
         * Items that are not Messages never match, so each of them is redrawn as a new item.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is Message && newItem is Message && oldItem.messageId == newItem.messageId

        /**
         * Only the send state is compared, so a message whose other fields change while its id and
         * status stay the same is not redrawn.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is Message && newItem is Message && oldItem.sentStatus == newItem.sentStatus
    }

    /**
     * The id is used as a number for the delegates and as a string for the RongCloud target.
     */
    companion object {
        /** The customer-service sender. */
        private const val SERVICE_UID = 10000
    }
}
