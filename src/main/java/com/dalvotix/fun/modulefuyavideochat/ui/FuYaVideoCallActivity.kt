/*
 * Drives the caller's side of an outgoing call. initView reads callUid and isCall from the intent.
 * loadInitData hands the view model's invitation callback to FuYaAgoraOnlySignal, then requests
 * the host's account info, places the call and starts the countdown. The view model answers
 * through LiveData in mBaseLiveData: joinKey forwards the key, host info, channel id and remaining
 * seconds to /video/home, while tosat, insufficientBalanceHangUp and showBuyDiamondsDialog close
 * the screen, end the call or divert it. onDestroy clears the shared invitation callback only when
 * it is still this view model's own.
 */
package com.dalvotix.`fun`.modulefuyavideochat.ui

import android.view.KeyEvent
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyabase.timer.Interval
import com.dalvotix.`fun`.libraryfuyabase.utils.StatusBarUtil
import com.dalvotix.`fun`.libraryfuyabase.utils.setStatusTransparent
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.modulefuyavideochat.BR
import com.dalvotix.`fun`.modulefuyavideochat.R
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaCallUserInfo
import com.dalvotix.`fun`.modulefuyavideochat.databinding.FuyaVideoActivityCallBinding
import com.dalvotix.`fun`.modulefuyavideochat.rtm.FuYaAgoraOnlySignal
import com.dalvotix.`fun`.modulefuyavideochat.viewModel.FuYaVideoCallViewModel
import java.util.concurrent.TimeUnit

/**
 * desc   : 呼叫者: calls a host (callUid) and waits up to 30 s for the answer. Accepted: the talk
 * screen; refused or failed: the notice and close; no answer: hang-up 6 (not picked up); cancel:
 * hang-up 1.
 */
@Route(path = "/video/call")
class FuYaVideoCallActivity : FuYaBaseActivity<FuYaVideoCallViewModel>() {

    /**
     * This is the host being called. It is 0 when the callUid extra is missing.
     */
    private var callUid: Int = 0
    /**
     * Defaults to 1 and is passed unchanged to the view model and to /video/home. On that screen,
     * the value 2 makes it accept an incoming invitation.
     */
    private var isCall: Int = 1
    /**
     * Filled from the callUserInfo LiveData. Its charge becomes pay_charge for the diamonds
     * dialog, and the whole object is forwarded to the talk screen.
     */
    private var callUserInfo: FuYaCallUserInfo? = null

    // 30秒等待接听
    private val interval30: Interval by lazy { Interval(0, 1, TimeUnit.SECONDS, 30).life(this) }
    /**
     * Holds the last tick's value and stays 30 until the first tick. It is sent as down_time, and
     * the talk screen uses it as the length of its own wait for the host to join.
     */
    private var downTime: Long = 30L

    override fun getLayout(): Int = R.layout.fuya_video_activity_call

    override fun getViewModelId(): Int = BR.viewModel

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaVideoCallViewModel> =
        FuYaDataBindingConfig(getActivityViewModel(FuYaVideoCallViewModel::class.java))

    override fun initView() {
        setStatusTransparent(this)
        StatusBarUtil.setStatusBarDarkMode(this)
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        window.addFlags(FLAG_SECURE)
        callUid = intent.getIntExtra("callUid", 0)
        isCall = intent.getIntExtra("isCall", 1)
        // The linear interpolator turns the header background at a constant speed, without easing
        // at the start or end of each turn.
        val rotate = AnimationUtils.loadAnimation(this, R.anim.fuya_anim_circle_rotate)
        rotate.interpolator = LinearInterpolator()
        (binding as FuyaVideoActivityCallBinding).fuyaVideoCallHeaderBg.startAnimation(rotate)
    }

    override fun initObserve() {
        super.initObserve()
        // The latest host info is cached here so the navigation and the dialog below can read it
        // directly.
        viewModel?.mBaseLiveData?.callUserInfo?.observe(this) { callUserInfo = it }
        // 对方接听: the talk screen, this one closes when it is there
        viewModel?.mBaseLiveData?.joinKey?.observe(this) {
            // The countdown is stopped first so it cannot reach 0 and send hang-up 6 while the
            // navigation is still under way.
            interval30.stop()
            ARouter.getInstance()
                .build("/video/home")
                .withInt("callUid", callUid)
                .withInt("isCall", isCall)
                .withSerializable("channel_key", it)
                .withSerializable("call_user_info", callUserInfo)
                .withString("channel_id", viewModel?.channelId ?: "")
                .withLong("down_time", downTime)
                .navigation(this, object : NavCallback() {
                    // The screen is finished only once the route arrives, so if navigation does
                    // not complete the call screen stays open.
                    override fun onArrival(postcard: Postcard) {
                        FuYaAppManager.getInstance().finishActivity(this@FuYaVideoCallActivity)
                    }
                })
        }
        // 对方拒绝 or 呼叫失败
        viewModel?.mBaseLiveData?.tosat?.observe(this) {
            // The countdown is stopped before the toast and close, so no timed-out hang-up follows
            // the posted message.
            interval30.stop()
            showToast(it)
            FuYaAppManager.getInstance().finishActivity(this)
        }
        // 余额不足
        viewModel?.mBaseLiveData?.insufficientBalanceHangUp?.observe(this) {
            interval30.stop()
            // Cancels the join, then ends the signalling invitation to callUid on the same channel
            // id. This observer does not finish the screen itself.
            viewModel?.joinCancel()
            FuYaAgoraOnlySignal.INSTANCE.inviteEnd(viewModel?.channelId ?: "", callUid.toString())
        }
        viewModel?.mBaseLiveData?.showBuyDiamondsDialog?.observe(this) {
            // pay_charge falls back to 100 while the host's info has not arrived yet.
            val dialog = ARouter.getInstance().build("/ceripay/pay_dialog_diamonds")
                .withInt("pay_charge", callUserInfo?.charge ?: 100)
                .withString("remote_user_uid", callUid.toString())
                .navigation()
            // navigation() returns whatever object the route yields. Only a DialogFragment can be
            // shown, so any other result closes the call screen instead.
            if (dialog is DialogFragment) {
                dialog.show(supportFragmentManager, "tag_diamonds")
            } else {
                FuYaAppManager.getInstance().finishActivity(this)
            }
        }
    }

    override fun loadInitData() {
        // The callback is registered before videoCall so that replies from the host's side reach
        // the view model. onDestroy removes it again.
        FuYaAgoraOnlySignal.INSTANCE.setInviteByPeerCallBackCB(viewModel?.agoraInviteByPeerCallBack)
        viewModel?.isCall = isCall
        viewModel?.remoteUid = callUid
        viewModel?.getAccountInfo(callUid)
        viewModel?.videoCall(callUid)
        // At 0, the invitation callback is removed first so a late reply no longer reaches the
        // view model. Then the not-picked-up toast is shown and hangUp is sent with status 6.
        interval30.subscribe { remaining ->
            downTime = remaining
            if (remaining == 0L) {
                // 未接听
                FuYaAgoraOnlySignal.INSTANCE.setInviteByPeerCallBackCB(null)
                // The text comes from the message service when it exists. The status falls back to
                // 0, and the whole tip falls back to fuya_video_hang_up_tip when the service or
                // its result is null.
                showToast(
                    FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallToastTip(
                        true, FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusNotPickUp() ?: 0
                    ) ?: R.string.fuya_video_hang_up_tip
                )
                viewModel?.mBaseCommand?.hangUp?.invoke(callUid, 6)
            }
        }.start()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // back cancels the call
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back does not close the screen directly; cancelling is left to the view model.
            // Returning true consumes the key so the default finish never runs.
            viewModel?.cancel?.invoke()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        interval30.stop()
        // The shared callback is cleared only if it is still this view model's, so a callback set
        // by another screen after this one is kept.
        if (FuYaAgoraOnlySignal.INSTANCE.getInviteByPeerCallBackCB() == viewModel?.agoraInviteByPeerCallBack) {
            FuYaAgoraOnlySignal.INSTANCE.setInviteByPeerCallBackCB(null)
        }
        super.onDestroy()
    }
}
