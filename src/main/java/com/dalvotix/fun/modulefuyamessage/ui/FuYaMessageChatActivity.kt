package com.dalvotix.`fun`.modulefuyamessage.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyaaudio.IAudioRecordListener
import com.dalvotix.`fun`.libraryfuyaaudio.ui.FuYaAudioFragment
import com.dalvotix.`fun`.libraryfuyaaudio.widget.FuYaRecordVoicePopWindow
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseFragmentListener
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.data.FuYaBaseRepository
import com.dalvotix.`fun`.libraryfuyabase.multitype.ItemViewDelegate
import com.dalvotix.`fun`.libraryfuyabase.multitype.KotlinClassLinker
import com.dalvotix.`fun`.libraryfuyabase.multitype.MultiTypeAdapter
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaSendMessageBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaBlackUserListUtil
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaReportAndBlockUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.StatusBarUtil
import com.dalvotix.`fun`.libraryfuyakeyboard.FuYaEmojiKeyboard
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyagift.widget.FuYaGiftPanelDialog
import com.dalvotix.`fun`.libraryfuyagift.widget.FuYaGiftShowerView
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyarouterandeventbus.router.FuYaRouterFragmentPath
import com.dalvotix.`fun`.libraryfuyarouterandeventbus.router.FuYaRouterKeyParameters
import com.dalvotix.`fun`.modulefuyamessage.BR
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.databinding.FuyaActivityMessageChatBinding
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaIMOnClickListener
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageReceiveCallStatusDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageReceiveGiftDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageReceiveImageDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageReceiveTextDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageReceiveVideoDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageReceiveVoiceDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageSendCallStatusDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageSendGiftDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageSendImageDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageSendTextDelegate
import com.dalvotix.`fun`.modulefuyamessage.delegate.FuYaMessageSendVoiceDelegate
import com.dalvotix.`fun`.modulefuyamessage.rongyun.FuYaLiveKit
import com.dalvotix.`fun`.modulefuyamessage.rongyun.FuYaMessageController
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaGiftMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaSystemVoiceMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoCallStatusMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoMessage
import com.dalvotix.`fun`.modulefuyamessage.viewModel.FuYaMessageChatViewModel
import com.dalvotix.`fun`.modulefuyavideoplay.widget.FuYaEmptyControlVideo
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import java.io.File
import kotlin.reflect.KClass

/**
 * A conversation with one user (extras: uid, MESSAGE_NICK_NAME, MESSAGE_OPEN_GIFT): opens with the
 * latest 30 messages of its history, pulling down loads the 30 before the oldest shown. The input
 * bar sends text through FuYaMessageController (a text with three digits in a row stays local),
 * the picture button (VIP only, FuYaMessageChatViewModel.Command.selectPicture) picks an image and
 * sends it, the voice button opens the hold-to-record panel (FuYaAudioFragment) whose recordings
 * are sent, the emoji button the emoji keyboard whose emojis go into the input. What may be sent
 * is FuYaMessageChatViewModel.isSend's to say; a refusal opens the diamonds or VIP pay dialog.
 * Messages sent, inserted or received while open are added at the end.
 * The gift button (or MESSAGE_OPEN_GIFT = 1) opens the gift panel; a sent gift plays its animation
 * over the chat, and too few diamonds for it open the gift panel's diamonds page.
 * The title bar's report button reports the user or blocks them (and leaves the chat).
 */
@Route(path = "/message/messageChat")
class FuYaMessageChatActivity : FuYaBaseActivity<FuYaMessageChatViewModel>(), FuYaIMOnClickListener,
    FuYaAudioFragment.OnAudioListener, FuYaBaseFragmentListener {

    /**
     * Items go through MessageDiff: show() hands the adapter's differ a copy of messages, and the
     * list is never changed in place.
     */
    private val mAdapter: MultiTypeAdapter<Any> by lazy { MultiTypeAdapter<Any>(MessageDiff()) }

    /** What the list shows, oldest first. */
    private val messages = ArrayList<Any>()

    private var remoteUid = 0
    private var nickname = ""
    private var openGift = 0

    /** Whether the next history page goes before what is shown (pull down) or replaces it. */
    private var loadingOlder = false

    /**
     * The layout binding, cast on every read; it is only valid once the base class has inflated
     * the layout.
     */
    private val b get() = binding as FuyaActivityMessageChatBinding

    private val audioPanel: View by lazy { findViewById(R.id.message_fl_audio) }
    private val emojiKeyboard: FuYaEmojiKeyboard by lazy { findViewById(R.id.message_emoji_keyboard) }
    private val recordPop by lazy { FuYaRecordVoicePopWindow(this) }

    /** Where recordings are kept. */
    override val file: File get() = File(filesDir, "voice")

    /** A recording's states show in the record popup; a finished one is sent. */
    override val onListener: IAudioRecordListener = object : IAudioRecordListener {
        // The popup is anchored to the root view, so it shows over the whole screen and not over
        // the panel that started the recording.
        override fun initTipView() = recordPop.showTop(b.root)
        override fun setTimeoutTipView(counter: Int) = recordPop.showTimeOutTipView(counter)
        override fun setRecordingTipView() = recordPop.showRecordingTipView()
        override fun setAudioShortTipView() = recordPop.showRecordTooShortTipView()
        override fun setCancelTipView() = recordPop.showCancelTipView()
        override fun destroyTipView() = recordPop.dismiss()
        override fun onStartRecord() {}
        override fun onAudioDBChanged(db: Int) = recordPop.updateCurrentVolume(db)
        override fun onFinish(audioPath: Uri, duration: Int) {
            // A finished recording still goes through isSend. A refused one, or one whose Uri has
            // no path, is never sent.
            if (viewModel?.isSend() != true) return
            FuYaMessageController.sendVoice(remoteUid.toString(), File(audioPath.path ?: return), duration)
        }
    }

    override fun getLayout(): Int = R.layout.fuya_activity_message_chat

    override fun getViewModelId(): Int = BR.viewModel

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaMessageChatViewModel> {
        return FuYaDataBindingConfig(getActivityViewModel(FuYaMessageChatViewModel::class.java))
    }

    override fun initView() {
        // A missing uid gives 0, and every send, load and target check then uses "0".
        remoteUid = intent.getIntExtra("uid", 0)
        nickname = intent.getStringExtra("MESSAGE_NICK_NAME") ?: ""
        openGift = intent.getIntExtra("MESSAGE_OPEN_GIFT", 0)
        // Set before loadInitData, whose history load and sends are all keyed by this uid.
        viewModel?.remoteUid = remoteUid
        viewModel?.liveData?.nickname?.value = nickname

        b.includeInput.viewModel = viewModel
        b.includeMoreMenu.viewModel = viewModel
        b.messageChatToolbar.title = nickname
        b.messageChatToolbar.setLeftOnClicListener { finish() }
        findViewById<View>(R.id.message_tv_report).setOnClickListener { showReportAndBlock() }
        StatusBarUtil.setStatusBar(this, b.messageChatToolbar)
        StatusBarUtil.setStatusBarDarkMode(this)

        b.refreshLayout.setEnableLoadMore(false)
        b.refreshLayout.setOnRefreshListener {
            // The oldest Message shown is the page anchor. With none shown there is nothing older
            // to ask for, so the pull just ends.
            val oldest = messages.firstOrNull { it is Message } as Message?
            if (oldest == null) {
                b.refreshLayout.finishRefresh()
            } else {
                // Set before the request so the messageList observer puts the page in front
                // instead of at the end.
                loadingOlder = true
                viewModel?.getConversationList(remoteUid.toString(), oldest.messageId)
                // an exhausted history publishes nothing, so the pull ends here either way
                b.refreshLayout.finishRefresh()
            }
        }

        b.includeMoreMenu.messageIvVoice.setOnClickListener { togglePanel(audioPanel) }
        b.includeMoreMenu.messageIvEmoji.setOnClickListener { togglePanel(emojiKeyboard) }
        emojiKeyboard.onPick = { emoji ->
            val input = b.includeInput.messageEt
            input.text.insert(input.selectionStart.coerceAtLeast(0), emoji)
        }
        b.includeMoreMenu.messageIvGift.setOnClickListener { showGiftPanel() }
        giftShower = FuYaGiftShowerView(this).also {
            // Added full size (-1 = MATCH_PARENT) to the content view, so gift animations cover
            // the whole chat.
            findViewById<ViewGroup>(android.R.id.content).addView(it, ViewGroup.LayoutParams(-1, -1))
            // the combo button sends the last gift once more
            it.listener = object : FuYaGiftShowerView.OnCountDownClickListener {
                override fun onAdd(lastShowGift: FuYaGiftModel) = sendGift(lastShowGift)
            }
        }
        if (openGift == 1) showGiftPanel()

        b.messageRecycler.layoutManager = LinearLayoutManager(this)
        b.messageRecycler.adapter = mAdapter
        val myPortrait = FuYaMMKVTools.getString("portrait")
        mAdapter.register(
            Message::class.java,
            listOf<ItemViewDelegate<Message, *>>(
                FuYaMessageSendTextDelegate(myPortrait, 0, this),
                FuYaMessageSendImageDelegate(myPortrait, 0, this),
                FuYaMessageSendVoiceDelegate(myPortrait, 0, this),
                FuYaMessageSendGiftDelegate(myPortrait, 0, this),
                FuYaMessageSendCallStatusDelegate(myPortrait, 0, this),
                FuYaMessageReceiveTextDelegate(remoteUid, "", this),
                FuYaMessageReceiveImageDelegate(remoteUid, "", this),
                FuYaMessageReceiveVoiceDelegate(remoteUid, "", this),
                FuYaMessageReceiveGiftDelegate(remoteUid, "", this),
                FuYaMessageReceiveCallStatusDelegate(remoteUid, "", this),
                FuYaMessageReceiveVideoDelegate(remoteUid, "", this)
            ),
            object : KotlinClassLinker<Message> {
                // Picks the row by direction and then by content type. Any content not listed
                // falls back to the text row. Only received messages have a video row, and only
                // they map FuYaSystemVoiceMessage to the voice row.
                override fun index(position: Int, item: Message): KClass<out ItemViewDelegate<Message, *>> {
                    val content = item.content
                    return if (item.messageDirection == Message.MessageDirection.SEND) {
                        when (content) {
                            is ImageMessage -> FuYaMessageSendImageDelegate::class
                            is VoiceMessage -> FuYaMessageSendVoiceDelegate::class
                            is FuYaGiftMessage -> FuYaMessageSendGiftDelegate::class
                            is FuYaVideoCallStatusMessage -> FuYaMessageSendCallStatusDelegate::class
                            else -> FuYaMessageSendTextDelegate::class
                        }
                    } else {
                        when (content) {
                            is ImageMessage -> FuYaMessageReceiveImageDelegate::class
                            is VoiceMessage, is FuYaSystemVoiceMessage -> FuYaMessageReceiveVoiceDelegate::class
                            is FuYaGiftMessage -> FuYaMessageReceiveGiftDelegate::class
                            is FuYaVideoCallStatusMessage -> FuYaMessageReceiveCallStatusDelegate::class
                            is FuYaVideoMessage -> FuYaMessageReceiveVideoDelegate::class
                            else -> FuYaMessageReceiveTextDelegate::class
                        }
                    }
                }
            })
    }

    override fun initObserve() {
        super.initObserve()
        // Without a view model no observer is registered, and the screen stays empty.
        val vm = viewModel ?: return
        vm.liveData.nickname.observe(this) { b.messageChatToolbar.title = it }
        // a page of history: the first replaces the list, older ones go before it
        vm.liveData.messageList.observe(this) { page ->
            val fresh = page.filter { m -> messages.none { it is Message && it.messageId == m.messageId } }
            if (loadingOlder) {
                loadingOlder = false
                // Older page in front; show(false) leaves the scroll position where it is.
                messages.addAll(0, fresh)
                show(false)
            } else {
                messages.addAll(fresh)
                // Messages put by events may be older than the page, so the list is re-sorted by
                // sentTime. Items that are not a Message sort as 0, at the top.
                messages.sortBy { (it as? Message)?.sentTime ?: 0L }
                show(true)
            }
        }
        vm.liveData.sendMessage.observe(this) { sendText() }
        vm.liveData.sendPicture.observe(this) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            // With no app to pick an image, the ActivityNotFoundException is swallowed and nothing
            // happens.
            runCatching { startActivityForResult(pick, REQUEST_PICTURE) }
        }
        vm.liveData.gift.observe(this) { showGift(it) }
        vm.liveData.luckyGift.observe(this) { result ->
            luckyGift?.let { showGift(it) }
            giftShower?.addLuckyGiftView(result)
        }
        vm.liveData.showDiamonds.observe(this) {
            // Gift panel closed: the plain diamonds dialog. Panel open: the gift diamonds page is
            // added over the content on the back stack, and closeF pops it.
            if (giftPanel?.isShowing != true) return@observe showPayDialog(FuYaRouterFragmentPath.FuYaPay.PAY_DIALOG_DIAMONDS)
            val page = ARouter.getInstance().build("/ceripay/pay_gift_diamonds")
                .withString("remote_user_uid", remoteUid.toString()).navigation()
            if (page is Fragment) supportFragmentManager.beginTransaction()
                .add(android.R.id.content, page).addToBackStack(null).commit()
        }
        LiveEventBus.get("upData_balance", Long::class.java).observe(this) { giftPanel?.setBalance(it) }
        vm.liveData.showDiamondsDialog.observe(this) { showPayDialog(FuYaRouterFragmentPath.FuYaPay.PAY_DIALOG_DIAMONDS) }
        vm.liveData.showPromptDialog.observe(this) { showPayDialog(FuYaRouterFragmentPath.FuYaPay.PAY_VIP_DIALOG) }
        LiveEventBus.get("message_send_success", Message::class.java).observe(this) {
            // Only a successful send is charged; errors, inserts and received messages are just
            // shown.
            put(it)
            charge(it)
        }
        LiveEventBus.get("message_send_error", Message::class.java).observe(this) { put(it) }
        LiveEventBus.get("message_insert_success", Message::class.java).observe(this) { put(it) }
        LiveEventBus.get("message_received", Message::class.java).observe(this) { put(it) }
    }

    override fun loadInitData() {
        // -1 stands in for a message id, where a pull down passes the oldest shown; it asks for
        // the latest page.
        viewModel?.getConversationList(remoteUid.toString(), -1)
        // the balance and VIP that isSend reads, and deductions a failed sync left
        FuYaBaseRepository().getAccount()
        // Each recorded deduction is sent again on every open of a chat, with any uid.
        FuYaSendMessageBoxUtils.getSendMessageChatParams().forEach { FuYaBaseRepository().sendDeduction(it) }
    }

    /** Shows the voice panel or the emoji keyboard (one at a time), or hides it when it shows. */
    private fun togglePanel(panel: View) {
        // Read before both panels are hidden. After that every panel would look hidden and the
        // toggle would never close one.
        val show = panel.visibility != View.VISIBLE
        audioPanel.visibility = View.GONE
        emojiKeyboard.visibility = View.GONE
        if (!show) return
        panel.visibility = View.VISIBLE
        // The record fragment is added once; later toggles only show or hide its container.
        if (panel === audioPanel && supportFragmentManager.findFragmentById(R.id.message_fl_audio) == null) {
            supportFragmentManager.beginTransaction().add(R.id.message_fl_audio, FuYaAudioFragment.newInstance()).commit()
        }
    }

    /** The gift panel's diamonds page asks to be closed. */
    override fun closeF() {
        supportFragmentManager.popBackStack()
    }

    /** The pay module's dialog at path (diamonds or VIP), for the user this chat is with. */
    private fun showPayDialog(path: String) {
        val dialog = ARouter.getInstance().build(path)
            .withString("remote_user_uid", remoteUid.toString())
            .navigation()
        if (dialog is DialogFragment) dialog.show(supportFragmentManager, path)
    }

    /**
     * A message paid in diamonds (isSend's balance rule: not to customer service, not VIP, topped
     * up before) is counted until the server has taken its price, which is asked for at once.
     * One of a user who never topped up is counted where isSend stops them at 5 free messages.
     */
    private fun charge(message: Message) {
        val content = message.content
        if (content !is TextMessage && content !is ImageMessage && content !is VoiceMessage) return
        val free = FuYaObjectBoxUtils.getTotalBalance() == 0L
        // && binds before ||: customer service (10000) is never counted, VIP only when the balance
        // is not 0. A VIP with balance 0 is still counted as free.
        if (remoteUid == 10000 || !free && FuYaObjectBoxUtils.isVip()) return
        // Balance 0 counts into the free-message key and stops there. Otherwise it counts into
        // sp_send_message_count and is charged.
        val key = FuYaMMKVTools.getMyKey(if (free) "SP_IS_IN_FEED_BACK" else "sp_send_message_count")
        FuYaMMKVTools.saveInt(key, FuYaMMKVTools.getInt(key) + 1)
        if (free) return
        // Recorded before the deduction is asked for, so loadInitData sends it again on a later
        // open.
        FuYaSendMessageBoxUtils.saveSendMessage(remoteUid)
        FuYaSendMessageBoxUtils.getSendMessageChatParams(remoteUid)?.let { FuYaBaseRepository().sendDeduction(it) }
    }

    /** Report goes to the server (the view model toasts the success); block, as on the details page. */
    private fun showReportAndBlock() {
        FuYaReportAndBlockUtils.showChoseReportAndBlockDialog(this, object : FuYaReportAndBlockUtils.IReportAndBlockListener {
            override fun onClickReportOk() {
                viewModel?.report(remoteUid)
            }

            override fun onClickBlockOk() {
                FuYaBlackUserListUtil.addToBlackList(remoteUid)
                // Posted before finish() so other screens drop this user and the conversation list
                // reloads.
                LiveEventBus.get("remove_black_user", Int::class.java).post(remoteUid)
                LiveEventBus.get<Any>("message_list_refresh").post("")
                finish()
            }
        })
    }

    private var giftShower: FuYaGiftShowerView? = null
    private var giftPanel: FuYaGiftPanelDialog? = null

    /** The lucky gift being sent: its animation plays with the prize. */
    private var luckyGift: FuYaGiftModel? = null

    private fun showGiftPanel() {
        // With no view model the panel opens with no gifts.
        giftPanel = FuYaGiftPanelDialog(this, viewModel?.getGifts() ?: emptyList()) { sendGift(it) }
            .also { it.show() }
    }

    /** Lucky gifts (giftType 1) go by their gid, the others by their uid. */
    private fun sendGift(gift: FuYaGiftModel) {
        if (gift.giftType == 1) {
            // Kept so the luckyGift observer can play this gift's animation together with its
            // prize.
            luckyGift = gift
            viewModel?.sendLuckyGift(gift, remoteUid)
        } else {
            viewModel?.sendGift(gift, remoteUid)
        }
    }

    private fun showGift(gift: FuYaGiftModel) {
        giftShower?.showGift(gift, FuYaMMKVTools.getString("portrait"), nickname)
    }

    private fun sendText() {
        val vm = viewModel ?: return
        val text = vm.viewStyle.inputText.trim()
        // Whitespace-only input is not sent. The input is cleared only after sending, so a refused
        // message keeps its text.
        if (text.isEmpty() || !vm.isSend()) return
        FuYaMessageController.sendTextMessage(remoteUid.toString(), text)
        vm.viewStyle.inputText = ""
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelling the picker gives no Uri and nothing is sent.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || uri == null) return
        FuYaMessageController.sendImageMessage(remoteUid.toString(), uri,
            object : RongIMClient.SendImageMessageWithUploadListenerCallback() {
                // Put at each stage: it appears on attach, and success or error replaces it by id
                // so its send state redraws.
                override fun onAttached(message: Message?) { put(message) }
                override fun onSuccess(message: Message?) { put(message) }
                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) { put(message) }
            })
    }

    /** Adds a message of this conversation, or redraws it when it is shown already. */
    private fun put(message: Message?) {
        // Messages of other conversations are ignored; the target id is compared in the
        // FuYaLiveKit.getPrefixion form.
        if (message == null || message.targetId != FuYaLiveKit.getPrefixion(remoteUid.toString())) return
        val at = messages.indexOfFirst { it is Message && it.messageId == message.messageId }
        // A message already shown is replaced at its place, never moved or duplicated.
        if (at >= 0) messages[at] = message else messages.add(message)
        show(true)
    }

    private fun show(toEnd: Boolean) {
        // A copy is needed because the differ ignores a list instance it already holds. The scroll
        // waits for the commit callback, when the new list is on screen.
        mAdapter.mDiffer.submitList(ArrayList(messages)) {
            if (toEnd) b.messageRecycler.scrollToPosition(messages.size - 1)
        }
    }

    override fun imageClick(uri: Uri) {
        FuYaUtils.openWeb(this, uri.toString())
    }

    /** The video plays over the chat in the player widget; back closes it. */
    override fun videoStart(content: FuYaVideoMessage) {
        val link = content.link ?: return
        // Only one player at a time: a running one is released first.
        closeVideo()
        video = FuYaEmptyControlVideo(this, true).also {
            it.setUp(link, true, "")
            findViewById<ViewGroup>(android.R.id.content).addView(it, ViewGroup.LayoutParams(-1, -1))
            it.startPlayLogic()
        }
    }

    private var video: FuYaEmptyControlVideo? = null

    private fun closeVideo(): Boolean {
        // Returns whether a player was open, so back closes the video before it leaves the chat.
        val playing = video ?: return false
        playing.release()
        (playing.parent as ViewGroup).removeView(playing)
        video = null
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!closeVideo()) super.onBackPressed()
    }

    override fun videoCall() {
        viewModel?.command?.callVideo?.invoke()
    }

    override fun gotoDetails() {
        ARouter.getInstance().build("/details/details")
            .withInt(FuYaRouterKeyParameters.FuYaBase.BASE_UID, remoteUid)
            .navigation()
    }

    // playback is started by FuYaMessageChatUtils.setVoiceOnClick; nothing more to do here
    override fun voiceStart(content: VoiceMessage) {}

    /** A failed text or voice message is taken out of the conversation and sent again. */
    override fun reSendClick(item: Message) {
        val content = item.content
        if (content !is TextMessage && content !is VoiceMessage) return
        // Removed from storage and from the list before resending. The new copy arrives through
        // the send events with a new id.
        FuYaMessageController.deleteMessage(item.messageId)
        messages.removeAll { it is Message && it.messageId == item.messageId }
        show(false)
        if (content is TextMessage) {
            FuYaMessageController.sendTextMessage(remoteUid.toString(), content.content)
        } else if (content is VoiceMessage) {
            FuYaMessageController.sendVoice(remoteUid.toString(), File(content.uri.path ?: return), content.duration)
        }
    }

    /** Messages are the same item when their ids are; a changed send state redraws them. */
    private class MessageDiff : DiffUtil.ItemCallback<Any>() {
        /**
         * Only Messages are compared; any other item is never the same as another.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is Message && newItem is Message && oldItem.messageId == newItem.messageId

        /**
         * A different object for the same id, as put stores, always counts as changed and redraws.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is Message && newItem is Message && oldItem === newItem &&
                oldItem.sentStatus == newItem.sentStatus
    }

    companion object {
        /**
         * Matches the picker started in the sendPicture observer with onActivityResult.
         */
        private const val REQUEST_PICTURE = 1001
    }
}
