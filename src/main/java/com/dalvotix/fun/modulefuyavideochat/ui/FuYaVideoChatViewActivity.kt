/*
 * Runs the talk screen of a video call. initView reads the extras, fills the view model, wires
 * videoControl to the two frame layouts with this activity as its FuYaVideoViewCallback, and
 * accepts the invitation when isCall is 2. loadInitData then joins the channel and starts the wait
 * countdown. The video layer calls back into this class: onUserJoined stops the wait, enables
 * chat, calls createCall and starts the clock; checkoutRenewKey pays and renews on each new count;
 * onUserOffline ends the call. LiveData from liveDatas and mBaseLiveData, plus two LiveEventBus
 * channels, drive the dialogs, the gifts and the chat rows stored in chats.
 */
package com.dalvotix.`fun`.modulefuyavideochat.ui

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyabase.timer.Interval
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaBlackUserListUtil
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaReportAndBlockUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.runOnMainThread
import com.dalvotix.`fun`.libraryfuyabase.utils.setStatusTransparent
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyagift.widget.FuYaGiftPanelDialog
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.modulefuyavideochat.BR
import com.dalvotix.`fun`.modulefuyavideochat.R
import com.dalvotix.`fun`.modulefuyavideochat.data.FuYaEndType
import com.dalvotix.`fun`.modulefuyavideochat.data.model.AyuChatInfo
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaCallUserInfo
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaJoinKeyModel
import com.dalvotix.`fun`.modulefuyavideochat.databinding.FuyaVideoActivityVideoChatBinding
import com.dalvotix.`fun`.modulefuyavideochat.rtm.FuYaAgoraOnlySignal
import com.dalvotix.`fun`.modulefuyavideochat.rtm.FuYaVideoViewCallback
import com.dalvotix.`fun`.modulefuyavideochat.utils.FuYaVideoDialogUtils
import com.dalvotix.`fun`.modulefuyavideochat.viewModel.FuYaVideoChatViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.concurrent.TimeUnit

/**
 * desc   : 视频通话: joins the channel with the key of call/video/join and waits (down_time seconds)
 * for the host; once the host is in, the call is created (billing starts) and renewed every
 * minute; it ends by hang-up, the host leaving or a failed renew, with the settlement when charged.
 */
@Route(path = "/video/home")
class FuYaVideoChatViewActivity : FuYaBaseActivity<FuYaVideoChatViewModel>(), FuYaVideoViewCallback {

    private var callUid = 0
    private var isCall = 0
    /**
     * The key model comes from the call screen. Its key string is used by joinChannel and the
     * whole model by createCall, which is skipped when the extra is missing.
     */
    private var channelKey: FuYaJoinKeyModel? = null
    /**
     * Replaced in initView by down_time, coerced to at least 1 so the progress division can never
     * divide by zero. The lazy waitInterval reads this value only on first use in loadInitData, so
     * it picks up the passed value rather than 30.
     */
    private var downTime = 30L
    /**
     * This is the highest renew count handled so far, starting at 0.
     */
    private var renewCount = 0L
    /**
     * ChatAdapter holds this same list instance, so addChat only has to append and notify.
     */
    private val chats = ArrayList<AyuChatInfo>()

    // 等待对方进入频道
    private val waitInterval: Interval by lazy { Interval(0, 1, TimeUnit.SECONDS, downTime).life(this) }

    // 通话计时
    private val callInterval: Interval by lazy { Interval(1, TimeUnit.SECONDS, 1).life(this) }

    /**
     * The cast is re-evaluated on each read. It matches because getLayout returns the video chat
     * layout.
     */
    private val videoBinding get() = binding as FuyaVideoActivityVideoChatBinding

    override fun getLayout(): Int = R.layout.fuya_video_activity_video_chat

    override fun getViewModelId(): Int = BR.viewModel

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaVideoChatViewModel> =
        FuYaDataBindingConfig(getActivityViewModel(FuYaVideoChatViewModel::class.java))

    override fun initView() {
        setStatusTransparent(this)
        // FLAG_KEEP_SCREEN_ON keeps the display awake for the whole call, alongside FLAG_SECURE.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        callUid = intent.getIntExtra("callUid", 0)
        isCall = intent.getIntExtra("isCall", 0)
        channelKey = intent.getSerializableExtra("channel_key") as FuYaJoinKeyModel?
        downTime = intent.getLongExtra("down_time", 30L).coerceAtLeast(1L)
        viewModel?.let { vm ->
            vm.channelId = intent.getStringExtra("channel_id") ?: "0"
            // The host's uid is set on both the view model and videoControl.
            vm.remoteUid = callUid
            vm.isCall = isCall
            (intent.getSerializableExtra("call_user_info") as FuYaCallUserInfo?)?.let {
                // Host info passed in from the call screen is used as it is, and loadInitData
                // fetches the info only when none arrived.
                vm.mBaseLiveData.callUserInfo.value = it
            }
            // The engine gets flFull and flSmall here, before joinChannel runs in loadInitData.
            vm.videoControl.initializeAgoraEngine(videoBinding.flFull, videoBinding.flSmall)
            vm.videoControl.remoteUid = callUid
            // From now on the video layer can call the FuYaVideoViewCallback methods overridden
            // below.
            vm.videoControl.videoViewCallBack = this
            vm.initKeyBoardListener(this)
            // 接受来电: the invitation of an incoming call is accepted once its key is had
            if (isCall == 2) FuYaAgoraOnlySignal.INSTANCE.inviteAccept(vm.channelId, callUid.toString())
        }
        videoBinding.mVideoChatRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is set once and never replaced, so the notify calls in addChat always reach
        // it.
        videoBinding.mVideoChatRecyclerView.adapter = ChatAdapter(chats)
    }

    override fun initObserve() {
        super.initObserve()
        // Without a view model, no observer is registered at all.
        val vm = viewModel ?: return
        vm.mBaseLiveData.showDialog.observe(this) {
            // The dialog's callback ends the call as HANG_UP whatever arguments it receives.
            FuYaVideoDialogUtils.showDialog(this, it, callUid, isCall) { _, _ -> vm.joinEnd(FuYaEndType.HANG_UP) }
        }
        vm.liveDatas.finishActivity.observe(this) { finish() }
        vm.liveDatas.sendMessage.observe(this) {
            // The input text is sent to callUid, added locally as userType 0 under the
            // fuya_video_me label, and then the input is cleared.
            val text = vm.viewStyle.inputText
            FuYaCommunicationServiceFactory.instance.messageService?.sendMessageInVideoCall(callUid, text, true)
            addChat(0, getString(R.string.fuya_video_me), text)
            vm.viewStyle.inputText = ""
        }
        vm.liveDatas.clickSendMsgBtn.observe(this) {
            vm.viewStyle.showChatView = true
        }
        vm.liveDatas.report.observe(this) {
            // Reporting calls vm.report and leaves the call running. Blocking adds callUid to the
            // block list and then ends the call as HANG_UP.
            FuYaReportAndBlockUtils.showChoseReportAndBlockDialog(this,
                object : FuYaReportAndBlockUtils.IReportAndBlockListener {
                    override fun onClickReportOk() {
                        vm.report()
                    }

                    override fun onClickBlockOk() {
                        FuYaBlackUserListUtil.addToBlackList(callUid)
                        vm.joinEnd(FuYaEndType.HANG_UP)
                    }
                })
        }
        vm.liveDatas.showRecharge.observe(this) {
            // fragmentLayout is reset before the pay dialog opens. Unlike the call screen, a
            // result that is not a DialogFragment is simply ignored here.
            vm.viewStyle.fragmentLayout = false
            val dialog = ARouter.getInstance().build("/ceripay/pay_dialog_diamonds")
                .withInt("pay_charge", vm.mBaseLiveData.callUserInfo.value?.charge ?: 100)
                .withString("remote_user_uid", callUid.toString())
                .navigation()
            if (dialog is DialogFragment) dialog.show(supportFragmentManager, "tag_diamonds")
        }
        // the gift panel: lucky gifts (giftType 1) go by their gid, the others by their uid
        vm.liveDatas.showGift.observe(this) {
            // Dismissing the panel resets fragmentLayout, the same flag the recharge path resets.
            FuYaGiftPanelDialog(this, vm.getGifts()) { gift ->
                if (gift.giftType == 1) vm.sendLuckyGift(gift, callUid) else vm.sendGift(gift, callUid)
            }.apply { setOnDismissListener { vm.viewStyle.fragmentLayout = false } }.show()
        }
        vm.liveDatas.luckyGift.observe(this) { videoBinding.giftShower.addLuckyGiftView(it) }
        vm.liveDatas.gift.observe(this) {
            // A received gift is shown with the host's portrait and nickname, or with empty
            // strings while that info is missing.
            videoBinding.giftShower.showGift(it, vm.mBaseLiveData.callUserInfo.value?.portrait ?: "",
                vm.mBaseLiveData.callUserInfo.value?.nickname ?: "")
        }
        // 通话中收到的消息 "uid-text"
        LiveEventBus.get<Any>("video_call_in_msg").observe(this) {
            val text = it.toString()
            // Only the part before the first dash is compared with callUid, and the text is
            // everything after that dash. For example, "42-hi-there" from uid 42 shows "hi-there".
            if (text.substringBefore("-") == callUid.toString()) {
                addChat(1, vm.mBaseLiveData.callUserInfo.value?.nickname ?: "", text.substringAfter("-"))
            }
        }
        // 收到礼物 [uid, giftId]
        LiveEventBus.get("message_gift", Array<Int>::class.java).observe(this) {
            // Events for any other user are dropped. it[1] is the gift id that getGift looks up.
            if (it[0] == callUid) vm.getGift(it[1].toString())
        }
    }

    override fun loadInitData() {
        val vm = viewModel ?: return
        // The account lookup is skipped when call_user_info came with the intent.
        if (vm.mBaseLiveData.callUserInfo.value == null) vm.getAccountInfo(callUid)
        // Joins with the key string, or an empty one when there is no key, using this user's id as
        // stored under my_user_id.
        vm.videoControl.joinChannel(channelKey?.key ?: "", vm.channelId, FuYaMMKVTools.getInt("my_user_id"))
        // Progress is the remaining time as a percentage of downTime: with downTime 20 and 5 left,
        // 5 * 100 / 20 gives 25. At 0, the call ends as TIME_OUT.
        waitInterval.subscribe { remaining ->
            videoBinding.progressCircular.setProgress((remaining * 100 / downTime).toInt())
            // 对方未进入频道
            if (remaining == 0L) vm.joinEnd(FuYaEndType.TIME_OUT)
        }.start()
        // This is only subscribed here; onUserJoined starts it.
        callInterval.subscribe {
            // Ticks show nothing until vm.initVideoTime is above 0.
            if (vm.initVideoTime > 0) {
                val seconds = (System.currentTimeMillis() - vm.initVideoTime) / 1000
                // The elapsed seconds are split into hours, minutes and seconds, so 3725 s is
                // shown as 01:02:05.
                vm.viewStyle.timer = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addChat(userType: Int, name: String, text: String) {
        chats.add(AyuChatInfo().apply {
            this.userType = userType
            this.name = name
            this.textMsg = text
        })
        videoBinding.mVideoChatRecyclerView.adapter?.notifyItemInserted(chats.size - 1)
        videoBinding.mVideoChatRecyclerView.scrollToPosition(chats.size - 1)
    }

    override fun onRemoteNetworkPoor() {
        showToast(R.string.fuya_video_remote_network_poor)
    }

    override fun onMyNetworkPoor() {
        showToast(R.string.fuya_video_my_network_poor)
    }

    /** 对方进入频道: the call starts (create/call bills its first minute). */
    override fun onUserJoined(uid: Int) {
        val vm = viewModel ?: return
        // The wait stops first so the TIME_OUT end cannot fire once the host is in.
        waitInterval.stop()
        vm.viewStyle.showWaitTime = false
        vm.mCanUseChat = true
        // Without a join key, no createCall is made, although the clock still starts.
        channelKey?.let { vm.createCall(it) }
        callInterval.start()
    }

    /** 对方离开频道 */
    override fun onUserOffline(reason: Int) {
        // Any reason ends the call as OTHER_HANG_UP; the reason itself is not read.
        viewModel?.joinEnd(FuYaEndType.OTHER_HANG_UP)
    }

    override fun setAudio() {
        // voiceMode follows the video layer's switch to audio, and setVideo below clears it.
        viewModel?.viewStyle?.voiceMode = true
    }

    override fun setVideo() {
        viewModel?.viewStyle?.voiceMode = false
    }

    /** count steps once a minute: each step renews the key (and pays the next minute). */
    override fun checkoutRenewKey(count: Long) {
        // Only a count above renewCount does any work, so a repeated or older count is ignored.
        // After 3, a count of 3 or 2 is skipped, and 4 renews.
        if (count <= renewCount) return
        renewCount = count
        // renewCount is updated on the calling thread. The payment and then the renewal are posted
        // to the main thread.
        runOnMainThread {
            viewModel?.newUserPay()
            viewModel?.renewKey()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back asks onEnCall to end the call rather than finishing, and returning true
            // consumes the key.
            viewModel?.mBaseCommand?.onEnCall?.invoke()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Both timers stop before the channel is left. The video service, when present, is then
        // asked to reportRecord before the base teardown runs.
        waitInterval.stop()
        callInterval.stop()
        viewModel?.videoControl?.leaveChannel()
        FuYaCommunicationServiceFactory.instance.videoService?.reportRecord()
        super.onDestroy()
    }

    /** The in-call chat: "name: text" lines. */
    private class ChatAdapter(private val chats: List<AyuChatInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            // Rows are plain TextViews built in code with opaque white text. The padding is in
            // pixels, not dp.
            text.setTextColor(0xFFFFFFFF.toInt())
            text.gravity = Gravity.START
            text.setPadding(8, 4, 8, 4)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each row reads name, colon, text, for example "Ann: hello".
            val chat = chats[position]
            (holder.itemView as TextView).text = "${chat.name}: ${chat.textMsg}"
        }

        override fun getItemCount(): Int = chats.size
    }
}
