/*
 * Runs the incoming video call screen: it rings, spins a header image, animates a "new call" label
 * and counts down, then hands off to the call screen, the virtual video screen, a hang-up dialog
 * or a diamonds purchase dialog, depending on which view-model LiveData fires. initView reads the
 * intent extras and starts the ringtone on a background thread. loadInitData registers the
 * signalling callback, copies isCall and remoteUid into the view model, runs the AIB branch, loads
 * the caller's info and starts both timers. close() stops the ringtone and the countdown, and it
 * is shared by every exit path; isPlayer is the flag it shares with the ringing thread.
 */
package com.dalvotix.`fun`.modulefuyavideochat.ui

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.timer.Interval
import com.dalvotix.`fun`.libraryfuyabase.utils.PermissionXUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.StatusBarUtil
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaTimeUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.setStatusTransparent
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyavideochat.BR
import com.dalvotix.`fun`.modulefuyavideochat.R
import com.dalvotix.`fun`.modulefuyavideochat.data.FuYaEndType
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaCallUserInfo
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaRefuseResponseModel
import com.dalvotix.`fun`.modulefuyavideochat.rtm.FuYaAgoraOnlySignal
import com.dalvotix.`fun`.modulefuyavideochat.utils.FuYaVideoDialogUtils
import com.dalvotix.`fun`.modulefuyavideochat.viewModel.FuYaVideoCalledViewModel
import com.dalvotix.`fun`.modulefuyavideochat.voice.FuYaSoundPlayer
import java.util.concurrent.TimeUnit

/**
 * desc   : 被呼叫者
 */
@Route(path = "/video/called")
class FuYaVideoCalledActivity : FuYaBaseActivity<FuYaVideoCalledViewModel>() {


    // 虚拟视频的url
    var videoPath: String? = null

    // 用户id
    var callUid: Int = 0

    // 用户信息
    var callUserInfo: FuYaCallUserInfo? = null

    // 呼叫类型
    var isCall: Int = 0

    // 播放铃声
    private lateinit var player: FuYaSoundPlayer
    /**
     * Read by the ringing thread after its one-second wait; close() clears it, so if the screen
     * closes within that second the ringtone never starts.
     */
    private var isPlayer: Boolean = true
    override fun getLayout(): Int {
        return R.layout.fuya_video_activity_called
    }

    // 倒计时
    private var downTime: Long = 30L

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaVideoCalledViewModel> {
        return FuYaDataBindingConfig(
            getActivityViewModel(FuYaVideoCalledViewModel::class.java)
        )
    }

    // 定时 30秒响铃时间
    private val interval30: Interval by lazy {
        // Built lazily, so close() calling stop() before initTimerUtil also creates it.
        Interval(
            0,
            1,
            TimeUnit.SECONDS,
            31
        ).life(this)
    }

    private val interval3: Interval by lazy {
        Interval(
            30,
            1,
            TimeUnit.SECONDS,
            0
        ).life(this)
    }

    // 倒计时逻辑
    @SuppressLint("SetTextI18n")
    private fun initTimerUtil() {
        // 初始化计时器
        interval30.subscribe { remaining ->
            KLog.i("计时开始")
            // Holds the latest remaining value, which is forwarded to /video/home as down_time
            // when the call is joined.
            downTime = remaining
            if (remaining == 0L) {
                // When the countdown reaches zero, the invite callback is cleared before hanging
                // up, so later peer signals no longer reach the view model.
                FuYaAgoraOnlySignal.INSTANCE.setInviteByPeerCallBackCB(null)
                // 通知 未接通
                var resid = viewModel?.toastInt
                // Uses the message service's tip for the not-picked-up status, and falls back to
                // fuya_video_hang_up_tip when the service is null.
                resid?.value =
                    FuYaCommunicationServiceFactory.getInstance().messageService
                        ?.getVideoCallToastTip(
                            false,
                            FuYaCommunicationServiceFactory.getInstance()
                                .messageService?.getVideoCallStatusNotPickUp() ?: 0
                        ) ?: R.string.fuya_video_hang_up_tip

                // The hang-up code depends on the call type: isCall 2 gives hangUp(callUid, 7),
                // and any other value gives 8.
                viewModel?.mBaseCommand?.hangUp?.invoke(callUid, if (isCall == 2) 7 else 8)
            }
        }.finish {
            KLog.i("计时结束")
        }.start()

        // 头部文字闪烁
        val newCallString = getString(R.string.fuya_video_new_call)
        // Cycles the label by remaining % 3; for example, 5 gives two dots, 4 gives one dot and 3
        // gives the bare text.
        interval3.subscribe { remaining ->
            when (remaining % 3) {
                0L -> newCallText.text = newCallString
                1L -> newCallText.text = "${newCallString}."
                2L -> newCallText.text = "${newCallString}.."
            }
        }.finish {
            KLog.i("计时结束")
        }.start()

    }

    /**
     * Lazy, so the view is looked up only after the layout has been set.
     */
    private val newCallText by lazy { findViewById<TextView>(R.id.video_the_new_call) }

    override fun initView() {
        setStatusTransparent(this)
        StatusBarUtil.setStatusBarDarkMode(this)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        window.addFlags(FLAG_SECURE)
        PermissionXUtils.methodRequiresTwoPermission(this, null)
        // Missing extras fall back to 0, and a missing channel id falls back to "0".
        callUid = intent?.getIntExtra("callUid", 0) ?: 0
        isCall = intent?.getIntExtra("isCall", 0) ?: 0
        // 频道名称
        viewModel?.channelId = intent.getStringExtra("channel_id") ?: "0"
        // 虚拟视频的url
        videoPath = intent.getStringExtra("key_virtual")
        // player is lateinit, so it must be set here before close() runs from any observer or from
        // onDestroy.
        player = FuYaSoundPlayer(this)
        // Waits one second off the main thread, then plays only if close() has not run in the
        // meantime.
        Thread {
            Thread.sleep(1000)

            if (isPlayer) {
                player.playSound(-1)
            }
        }.start()
        val headerBg = findViewById<ImageView>(R.id.fuya_video_called_header_bg)
        val rotate = AnimationUtils.loadAnimation(this, R.anim.fuya_anim_circle_rotate)
        // A linear interpolator keeps the rotation at a constant speed.
        rotate.interpolator = LinearInterpolator()
        headerBg.startAnimation(rotate)

    }

    override fun initObserve() {
        super.initObserve()
        // 加入频道成功
        viewModel?.mBaseLiveData?.joinKey?.observe(this) {
            // A successful join first stops the ringing and the countdown; a null key then leaves
            // the screen open.
            close()
            it?.let {
                ARouter.getInstance()
                    .build("/video/home")
                    .withInt("callUid", callUid)
                    .withInt("isCall", isCall)
                    .withSerializable("channel_key", it)
                    .withSerializable("call_user_info", callUserInfo)
                    .withString("channel_id", viewModel?.channelId ?: "")
                    .withLong("down_time", downTime)
                    .navigation(this, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            // This screen is finished only after navigation to /video/home
                            // arrives.
                            FuYaAppManager.getInstance().finishActivity(this@FuYaVideoCalledActivity)
                        }
                    })

            }
        }
        // ai直接退出
        viewModel?.mBaseLiveData?.tosat?.observe(this) {
            // 停止响铃
            interval30.stop()
            // Stops the ringing and the countdown before the message dialog appears; tapping the
            // dialog runs finishThisActivity.
            player.stopSound()
            it?.let {
                FuYaVideoDialogUtils.showDialog(this, it, object : FuYaVideoDialogUtils.CallBack {
                    override fun onClick() {
                        finishThisActivity()
                    }
                })

            }

            // For AIB calls, the join is also cancelled in the view model.
            if (viewModel?.isAIB() == true) {
                viewModel?.joinCancel()
            }

        }
        // 弹出提示框
        viewModel?.mBaseLiveData?.showDialog?.observe(this) {
            it?.let {
                showHangUpDialog()
            }
        }
        // 用户信息
        viewModel?.mBaseLiveData?.callUserInfo?.observe(this) {
            // Cached so it can be forwarded to /video/home and so its charge can be used in
            // showBuyDiamonds.
            this.callUserInfo = it
        }
        // 虚拟视频
        viewModel?.gotoVirtualVideo?.observe(this) {
            // Stops the ringing before opening the virtual video screen with the caller id and
            // video path, then finishes this screen.
            close()
            ARouter.getInstance()
                .build("/video/virtual")
                .withInt("base_uid", callUid)
                .withString("key_virtual", videoPath)
                .navigation()
            finishThisActivity()
        }


        // 余额不足挂断
        viewModel?.mBaseLiveData?.insufficientBalanceHangUp?.observe(this) {
            // 挂电话
            viewModel?.joinRefuse(FuYaEndType.NO_DIAMONDS_REFUSE)
            // Besides the local refusal, sends a refuse signal whose JSON body carries the
            // not-diamonds status code and its message.
            FuYaAgoraOnlySignal.INSTANCE.inviteRefuse(
                viewModel?.channelId ?: "", callUid.toString(),
                FuYaRefuseResponseModel(
                    FuYaCommunicationServiceFactory.getInstance().messageService
                        ?.getVideoCallStatusNotDiamonds() ?: 0,
                    getString(R.string.fuya_video_not_diamonds)
                ).toJson()
            )

        }
        //余额不够时弹出的充值弹框
        viewModel?.mBaseLiveData?.showBuyDiamondsDialog?.observe(this) {
            showBuyDiamonds()
        }

        LiveEventBus.get<Any>("pay_successful").observe(this) {
            // A successful payment or a dismissed dialog fragment ends the screen through
            // finishActivity.
            finishActivity()
        }
        LiveEventBus.get<Any>("dialog_fragment_dismiss").observe(this) {
            finishActivity()
        }
    }

    override fun loadInitData() {
        // Registered first, so the peer's invite events reach the view model for the whole ringing
        // period; it is cleared when the countdown ends or, for non-AIB calls, in onDestroy.
        FuYaAgoraOnlySignal.INSTANCE.setInviteByPeerCallBackCB(viewModel?.agoraInviteByPeerCallBack)
        KLog.i("isCall =${isCall}    callUid = ${callUid}")
        // 通话类型
        viewModel?.isCall = isCall
        // 远端用户id
        viewModel?.remoteUid = callUid
        // AIB逻辑
        aibLogic()
        // 虚拟呼叫
        if (viewModel?.isVirtualVideo() == true) {
            // A virtual video forces isVirtualCall to true, overriding what aibLogic set.
            viewModel?.isVirtualCall = true
        }
        // 请求用户信息
        if (callUserInfo == null) {
            // callUserInfo is set only by the observer, so it is usually null here and the info is
            // fetched; otherwise the cached value is republished.
            viewModel?.getAccountInfo(callUid)
        } else {
            KLog.i("用户信息： $callUserInfo")
            viewModel?.mBaseLiveData?.callUserInfo?.let { it.value = callUserInfo }
        }
        // The timers start last, after the callback and the call state are in place.
        initTimerUtil()
    }

    /**
     * AIB处理
     */
    private fun aibLogic() {
        if (viewModel?.isAIB() == true) {
            // If is_real_call is missing, it defaults to false, which makes the AIB call virtual.
            viewModel?.isVirtualCall = !intent.getBooleanExtra("is_real_call", false)
            KLog.i("这是AIB")
            if (viewModel?.isVirtualCall == false) {
                // 真实呼叫AIB
                val createGsonString =
                    FuYaGsonTools.createGsonString(
                        FuYaObjectBoxUtils.getMyAccount() ?: ""
                    )
                // When signalling is online, the invite carries the user's own account as JSON.
                // Otherwise a re-login is requested and the hang-up tip is posted to tosat, which
                // stops the ringing and shows the dialog.
                if (FuYaAgoraOnlySignal.INSTANCE.isOnLine()) {
                    FuYaAgoraOnlySignal.INSTANCE.inviteUser(
                        viewModel?.channelId ?: "",
                        callUid.toString(),
                        createGsonString
                    )
                } else {
                    KLog.i("信令断开连接   重新连接  并提示用户对方拒绝了")
                    FuYaCommunicationServiceFactory.getInstance().videoService?.loginAgora()
                    viewModel?.mBaseLiveData?.tosat?.setValue(getString(R.string.fuya_video_hang_up_tip))
                }
            }
            // 金额大于0保存AIB 运行日期
            FuYaObjectBoxUtils.getMyAccount()?.balances?.totalInpour?.let {
                // Today's day is saved under the AIB key only when totalInpour is above zero; a
                // zero or null value skips it.
                if (it > 0)
                    FuYaMMKVTools.saveLong(
                        FuYaMMKVTools.getMyKey("sp_is_run_ai_b"),
                        FuYaTimeUtils.getDay()
                    )
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //截获back按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back shows the hang-up dialog, and the method returns false every time.
            showHangUpDialog()
        }
        return false
    }

    override fun onDestroy() {
        // For AIB calls the invite callback stays registered after the screen is destroyed.
        close()
        // 非AIB时清除信令回调
        if (viewModel?.isAIB() != true) {
            FuYaAgoraOnlySignal.INSTANCE.setInviteByPeerCallBackCB(null)
        }
        super.onDestroy()
    }

    private fun close() {
        // Can be called from several paths; each call clears the flag and stops the countdown and
        // the ringtone.
        isPlayer = false
        interval30.stop()
        player.stopSound()
    }

    // 构建 拒绝者 消息体
    private fun finishActivity() {
        if (viewModel?.isAIB() == true) {
            // For AIB calls, inserts a not-diamonds call status message for the caller, with "0",
            // before finishing.
            FuYaCommunicationServiceFactory.getInstance().messageService?.insertionRemoteVideoCallStatusMessage(
                callUid,
                FuYaCommunicationServiceFactory.getInstance().messageService?.getVideoCallStatusNotDiamonds() ?: 0, "0"
            )
        }
        FuYaAppManager.getInstance().finishActivity(this)
    }

    internal fun finishThisActivity() {
        // When the app manager reports a FuYaVideoChatViewActivity, its no-argument finishActivity
        // is called first, then this screen is finished.
        if (FuYaAppManager.getInstance().isActivity("FuYaVideoChatViewActivity")) {
            FuYaAppManager.getInstance().finishActivity()
        }
        FuYaAppManager.getInstance().finishActivity(this)
    }

    private fun showBuyDiamonds() {
        // Stops the ringing first. The charge falls back to 100 when no caller info has loaded,
        // and the route result is shown only if it is a DialogFragment.
        close()
        val dialog =
            ARouter.getInstance().build("/ceripay/pay_dialog_diamonds")
                .withInt("pay_charge", callUserInfo?.charge ?: 100)
                .withString("remote_user_uid", callUid.toString())
                .navigation()
        if (dialog is DialogFragment) {
            dialog.show(supportFragmentManager, "tag_diamonds")
        }
    }

    private fun showHangUpDialog() {
        // Passes the caller id, the call type and the view model's hangUp command, so the dialog
        // can perform the hang-up itself.
        FuYaVideoDialogUtils.showDialog(
            this,
            getString(R.string.fuya_video_hang_up_content),
            callUid,
            isCall,
            viewModel?.mBaseCommand?.hangUp
        )
    }
}
