/*
 * Drives a one-to-one video call screen: it holds data-binding state, one-shot events for the
 * activity, and the server calls that start, renew, end and bill a call. Command lambdas are bound
 * to views and either flip ViewStyle flags or fire LiveDatas events that the activity observes. A
 * call starts with createCall, which stamps initVideoTime and so marks the call as connected.
 * renewKey then refreshes the token, and joinEnd either bills the call and may open a settlement
 * page, or just hangs up if the call never connected. Balances returned by the server go both to
 * local storage and to the "upData_balance" bus event.
 */
package com.dalvotix.`fun`.modulefuyavideochat.viewModel

import android.app.Activity
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.data.FuYaBaseRepository
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaLuckyGiftResult
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSendGiftResult
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.AyuSoftKeyBoardListener
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyanet.exception.FuYaResponseException
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseCallBack
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyavideochat.BR
import com.dalvotix.`fun`.modulefuyavideochat.R
import com.dalvotix.`fun`.modulefuyavideochat.data.FuYaEndType
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaCallUserInfo
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaJoinEndModel
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaJoinKeyModel
import com.dalvotix.`fun`.modulefuyavideochat.utils.FuYaVideoCallRecordUtils
import retrofit2.Call

/**
 * Extends the base video view model; videoControl, model, channelId, remoteUid, isCall,
 * mBaseLiveData and the toast and dialog live data used below are inherited from it.
 */
class FuYaVideoChatViewModel : FuYaBaseVideoViewModel() {

    /**
     * Wall-clock millis set when createCall succeeds. Any value above zero is what isCallSuccess
     * treats as a connected call, and saved record durations are measured from it.
     */
    var initVideoTime: Long = 0

    //是否可以使用聊天功能
    var mCanUseChat: Boolean = false

    var videoTime: Long = 0

    var renewCount: Int = 0

    val command = Command()

    val liveDatas = LiveDatas()

    val viewStyle = ViewStyle()


    inner class Command {

        // If the chat input is open, a tap only closes it and emits 1 on showChatView. Otherwise
        // it toggles the tool panel, and it also toggles the chat list when chat is allowed. The
        // trailing Unit gives the lambda the type () -> Unit for binding.
        val showMoreWidget = {
            if (viewStyle.showChatView) {
                viewStyle.showChatView = false
                liveDatas.showChatView.value = 1
            } else {
                viewStyle.showMoreWidget = !viewStyle.showMoreWidget
                if (mCanUseChat) viewStyle.showChatRecycler = !viewStyle.showChatRecycler
            }
            Unit
        }

        // Both branches run the same two setup calls and differ only in the tag they write on
        // flSmall, flipping it between "LOCAL" and "REMOTE".
        val onSwitchVideoView = {
            videoControl.run {
                if (flSmall?.tag == "LOCAL") {
                    flSmall?.tag = "REMOTE"
                    setupLocalVideo()
                    setupRemoteVideo(remoteUid)
                } else {
                    flSmall?.tag = "LOCAL"
                    setupLocalVideo()
                    setupRemoteVideo(remoteUid)
                }
            }
            Unit
        }

        // Opens the overlay area through fragmentLayout before emitting showGift, so the gift
        // panel has a visible container.
        val sendGift = {
            viewStyle.fragmentLayout = true
            liveDatas.showGift.value = 1
            Unit
        }

        val backFragment = { viewStyle.fragmentLayout = false; Unit }

        // The flag is toggled first, and the new value is then passed to the engine, so the mute
        // state and the UI flag stay the same.
        val setAudio = {
            viewStyle.mutedAudio = !viewStyle.mutedAudio
            videoControl.muteLocalAudioStream(viewStyle.mutedAudio)
            Unit
        }

        //前往充值
        val recharge = {
            viewStyle.fragmentLayout = true
            liveDatas.showRecharge.value = 1
            viewStyle.showPrompt = false
            Unit
        }

        //举报页面
        val report = {
            liveDatas.report.value = 1
            Unit
        }

        // A followState of 1 or 3 counts as followed and becomes 0; any other value becomes 1. The
        // updated user is posted so the UI refreshes before the follow request, which sends the
        // new state.
        val like: (callUserInfo: FuYaCallUserInfo) -> Unit =
                { callUserInfo: FuYaCallUserInfo ->
                    if (callUserInfo.followState == 1 || callUserInfo.followState == 3) {
                        callUserInfo.followState = 0
                        BuriedPointUtils.pointUnlike("1")
                    } else {
                        callUserInfo.followState = 1
                        BuriedPointUtils.pointLike("1")
                    }
                    mBaseLiveData.callUserInfo.value = callUserInfo

                    LiveEventBus.get<Int>("LIKE_TOUCH").post(2)

                    model.follow(callUserInfo.followState, callUserInfo.uid)
                }

        // Emits only while showSendBtn is true, which the inputText setter keeps true only for
        // non-empty text. An empty input is therefore ignored.
        val sendMessage = {
            if (viewStyle.showSendBtn) liveDatas.sendMessage.value = 1
            Unit
        }
        // Unlike showMoreWidget, this only forces the panels open and never closes them.
        val clickSendMsgBtn = {
            if (!viewStyle.showMoreWidget) viewStyle.showMoreWidget = true
            if (mCanUseChat && !viewStyle.showChatRecycler) viewStyle.showChatRecycler = true
            liveDatas.clickSendMsgBtn.value = 1
            Unit
        }

    }

    /**
     * Each setter stores the value and then notifies its BR id, so bound views refresh on every
     * assignment, even when the value is unchanged.
     */
    inner class ViewStyle : BaseObservable() {
        //控制更多工具 是否显示
        @get:Bindable
        var showMoreWidget: Boolean = true
            set(value) {
                field = value
                notifyPropertyChanged(BR.showMoreWidget)
            }

        // 是否静音麦克风
        @get:Bindable
        var mutedAudio: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.mutedAudio)
            }

        //控制是否显示 送礼物 按钮
        @get:Bindable
        var showSendGift: Boolean = true
            set(value) {
                field = value
                notifyPropertyChanged(BR.showSendGift)
            }

        @get:Bindable
        var timer: String = "00:00:00"
            set(value) {
                field = value
                notifyPropertyChanged(BR.timer)
            }

        //是否显示列表信息
        @get:Bindable
        var fragmentLayout = false
            set(value) {
                KLog.i("是否显示礼物 ： $value")
                field = value
                notifyPropertyChanged(BR.fragmentLayout)
            }

        //语音模式
        @Bindable
        var voiceMode: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.voiceMode)
            }

        //充值提示
        @Bindable
        var showPrompt: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.showPrompt)
            }

        //显示 等待连接的动画 或 试聊提示
        @Bindable
        var showWaitTime: Boolean = true
            set(value) {
                field = value
                notifyPropertyChanged(BR.showWaitTime)
            }

        //发送的内容
        @Bindable
        var inputText: String = ""
            set(value) {
                // The setter derives showSendBtn from the new text before notifying. For example,
                // "" sets it false and "hi" sets it true.
                field = value
                showSendBtn = value.isNotEmpty()
                notifyPropertyChanged(BR.inputText)
            }

        //发送按钮是否显示
        @Bindable
        var showSendBtn: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.showSendBtn)
            }

        //消息列表 是否显示
        @Bindable
        var showChatRecycler: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.showChatRecycler)
            }

        //底部的聊天view
        @Bindable
        var showChatView: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.showChatView)
            }
    }

    /**
     * Holders are created lazily on first access. Most events carry 1 as a plain signal, but
     * showChatView carries the keyboard height on show and 1 on hide. remoteUserJoin is typed as
     * MutableLiveData but holds a FuYaLiveEvent.
     */
    inner class LiveDatas {
        val gift: MutableLiveData<FuYaGiftModel> by lazy { MutableLiveData<FuYaGiftModel>() }
        val luckyGift: FuYaLiveEvent<FuYaLuckyGiftResult> by lazy {
            FuYaLiveEvent<FuYaLuckyGiftResult>()
        }
        val remoteUserJoin: MutableLiveData<Int> by lazy { FuYaLiveEvent<Int>() }
        val finishActivity: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
        val showRecharge: FuYaLiveEvent<Int> by lazy { FuYaLiveEvent<Int>() }
        val showGift: FuYaLiveEvent<Int> by lazy { FuYaLiveEvent<Int>() }
        val report: FuYaLiveEvent<Int> by lazy { FuYaLiveEvent<Int>() }
        val sendMessage: FuYaLiveEvent<Int> by lazy { FuYaLiveEvent<Int>() }
        val clickSendMsgBtn: FuYaLiveEvent<Int> by lazy { FuYaLiveEvent<Int>() }
        val showChatView: FuYaLiveEvent<Int> by lazy { FuYaLiveEvent<Int>() }
    }

    /**
     * Must be called with the hosting activity. A keyboard show opens the bottom chat view and
     * reports its height, and a hide closes it.
     */
    fun initKeyBoardListener(activity: Activity) {
        AyuSoftKeyBoardListener.setListener(activity, object : AyuSoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                viewStyle.showChatView = true
                liveDatas.showChatView.value = height
            }

            override fun keyBoardHide(height: Int) {
                viewStyle.showChatView = false
                liveDatas.showChatView.value = 1
            }
        })
    }

    override fun isGetKey(): Boolean = false

    //主动挂断 获取金币消耗
    fun joinEnd(endType: FuYaEndType) {
        if (!FuYaAppManager.instance.isActivity("FuYaVideoChatViewActivity")) return
        if (isCallSuccess()) {
            BuriedPointUtils.pointHangup("4")
            saveRecord(System.currentTimeMillis() - initVideoTime)
            getCost(endType)
        } else {
            mBaseCommand.hangUp.invoke(remoteUid, getType(endType))
            videoControl.leaveChannel()
        }
    }

    /**
     * Example: with isCall 2, TIME_OUT sends 7, while any other end type sends 2. An isCall
     * outside 1 to 3 is sent unchanged even on timeout.
     */
    private fun getType(endType: FuYaEndType): Int {

        // Only TIME_OUT is remapped. Every other end type sends the raw isCall value.
        return when (endType.type) {
            FuYaEndType.TIME_OUT.type ->
                //超时：按呼叫状态换成对应的结束类型
                return when (isCall) {
                    1 -> 6
                    2 -> 7
                    3 -> 9
                    else -> isCall
                }
            else -> isCall
        }
    }

    //更新 key
    fun renewKey() {
        // The record is saved with the current elapsed time before the request, so it is kept up
        // to date on each renewal even if the renewal fails.
        saveRecord(System.currentTimeMillis() - initVideoTime)
        model.RenewKey(channelId, object : BaseCallBack<FuYaJoinKeyModel>() {
            override fun onComplete() {}
            override fun onResult(body: FuYaJoinKeyModel) {
                KLog.i("更新Key   key=$body")
                // 加入新的key
                mBaseLiveData.joinKey.value = body
                setDeposit(body.deposit)
                videoControl.renewToken(body.key)
            }

            // After a toast, the call ends. Response code 8 maps to NO_ENOUTH_MONEY and 24 to
            // FORBID_CUT_DOWN; any other code or non-response error maps to JOIN_RENEW_ERR_CODE.
            // Because renewal follows a connected call, joinEnd normally takes the billing path.
            override fun onFailure(call: Call<FuYaBaseResponse<FuYaJoinKeyModel>>, t: Throwable) {
                toastString.value = t.message
                joinEnd(
                        when (t) {

                            is FuYaResponseException -> {
                                when (t.code) {
                                    8 -> FuYaEndType.NO_ENOUTH_MONEY
                                    24 -> FuYaEndType.FORBID_CUT_DOWN
                                    else -> FuYaEndType.JOIN_RENEW_ERR_CODE
                                }
                            }

                            else -> FuYaEndType.JOIN_RENEW_ERR_CODE
                        }
                )
            }
        })
    }

    /**
     * 结束成功 计算消耗金币
     */
    private fun getCost(endType: FuYaEndType) {
        // The loading dialog is shown before the request and hidden in onComplete. A failed
        // request still finishes the screen, so the user is not left on a dead call.
        isShowDialog.value = true
        model.joinEnd(channelId, endType.type, object : BaseCallBack<FuYaJoinEndModel>() {
            override fun onFailure(call: Call<FuYaBaseResponse<FuYaJoinEndModel>>, t: Throwable) {
                super.onFailure(call, t)
                finishActivity()
            }

            override fun onComplete() {
                isShowDialog.postValue(false)
            }

            override fun onResult(body: FuYaJoinEndModel) {
                KLog.i("结束通话   JoinEndBean=$body")

                // Follow-up messages and the settlement page appear only if video plus gift cost
                // is positive. For example, video 0 and gift 0 finishes right away.
                if (body.video + body.gift > 0) {
                    //通过聊天系统发送
                    KLog.i("在通话结束需要发送通话结束消息")
                    // isCall 1 inserts this side's sent status message, and 2 or 3 inserts the
                    // remote side's status; any other value inserts nothing. The status falls back
                    // to 0 when the message service is null.
                    if (mBaseLiveData.callUserInfo.value != null) {
                        if (isCall == 1) {
                            FuYaCommunicationServiceFactory.instance.messageService?.insertionSendVideoCallStatusMessage(
                                    (mBaseLiveData.callUserInfo.value as FuYaCallUserInfo).uid,
                                    FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusPickUp()
                                            ?: 0,
                                    body.callTime
                            )// 发送自己的系统消息

                        } else if (isCall == 3 || isCall == 2) {
                            FuYaCommunicationServiceFactory.instance.messageService?.insertionRemoteVideoCallStatusMessage(
                                    (mBaseLiveData.callUserInfo.value as FuYaCallUserInfo).uid,
                                    FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusPickUp()
                                            ?: 0,
                                    body.callTime
                            )// 插入对方的通话状态消息
                        }
                    }
                    //弹出提示
                    ARouter.getInstance()
                            .build("/video/SETTLEMENT")
                            .withSerializable("call_user_info", mBaseLiveData.callUserInfo.value)
                            .withSerializable("call_end_info", body)
                            .navigation(null, object : NavCallback() {
                                // The screen finishes only when the settlement page arrives. No
                                // other navigation outcome is handled here.
                                override fun onArrival(postcard: Postcard) {
                                    finishActivity()
                                }
                            })
                } else {
                    finishActivity()
                }
            }
        })
    }

    /**
     * Leaves the channel before signalling the activity to close.
     */
    internal fun finishActivity() {
        videoControl.leaveChannel()
        liveDatas.finishActivity.value = 1
    }

    /**
     * 获取 礼物列表
     */
    fun getGifts(): List<FuYaGiftModel> = model.gifts

    /**
     * 送礼物
     */
    fun sendGift(mGift: FuYaGiftModel, receiverId: Int) {
        model.sendGift(mGift.uid, receiverId, mGift.quantity, object : BaseCallBack<FuYaSendGiftResult>() {

            override fun onComplete() {
            }

            override fun onResult(body: FuYaSendGiftResult) {
                mGift.giftlogid = body.uid
                val msg = FuYaGsonTools.createGsonString(mGift)
                //发送给给对端用户 礼物 消息
                FuYaCommunicationServiceFactory.instance.messageService?.sendGift(receiverId, msg)
                //本地去处理
                liveDatas.gift.setValue(mGift)
                setDeposit(body.deposit)
            }

            override fun onFailure(call: Call<FuYaBaseResponse<FuYaSendGiftResult>>, t: Throwable) {
                super.onFailure(call, t)
                // Code 8, insufficient balance, runs the recharge command, which opens the overlay
                // and hides the prompt. Other codes get only the base handling.
                if (t is FuYaResponseException)
                    when (t.code) {
                        8 -> command.recharge.invoke()
                        else -> {
                        }
                    }
            }
        })
    }

    /**
     * 送礼物
     */
    fun sendLuckyGift(gift: FuYaGiftModel, receiverId: Int) {
        // Unlike sendGift, this sends gid, uses FuYaBaseCallBack, and emits the server result
        // rather than the gift on luckyGift. remainDiamonds is posted on the bus and then stored,
        // the reverse of setDeposit's order.
        model.sendLuckyGift(gift.gid, receiverId, gift.quantity, object : FuYaBaseCallBack<FuYaLuckyGiftResult>() {

            override fun onComplete() {
            }

            override fun onResult(body: FuYaLuckyGiftResult) {
                gift.giftlogid = body.giftlogid
                val msg = FuYaGsonTools.createGsonString(gift)
                //发送给给对端用户 礼物 消息
                FuYaCommunicationServiceFactory.instance.messageService?.sendGift(receiverId, msg)

                LiveEventBus.get("upData_balance", Long::class.java).post(body.remainDiamonds.toLong())
                //本地去处理
                liveDatas.luckyGift.setValue(body)
                //刷新最新余额
                FuYaObjectBoxUtils.upDataDeposit(body.remainDiamonds.toLong())
            }

            override fun onFailure(call: Call<FuYaBaseResponse<FuYaLuckyGiftResult>>, t: Throwable) {
                super.onFailure(call, t)
                if (t is FuYaResponseException)
                    when (t.code) {
                        8 -> command.recharge.invoke()
                        else -> {
                        }
                    }
            }
        })
    }

    /**
     * Stores the balance locally first and then broadcasts it, so listeners that read storage see
     * the new value.
     */
    internal fun setDeposit(deposit: Long) {
        FuYaObjectBoxUtils.upDataDeposit(deposit)
        LiveEventBus.get("upData_balance", Long::class.java).post(deposit)
    }

    /**
     * 通过消息体中的 uid 获取到 礼物
     */
    fun getGift(giftUid: String) {
        // The fetched gift goes into the same gift live data as sent gifts, so one observer
        // handles both.
        model.getGift(giftUid, object : BaseCallBack<FuYaGiftModel>() {
            override fun onComplete() {
            }

            override fun onResult(body: FuYaGiftModel) {
                liveDatas.gift.value = body
            }
        })
    }

    /**
     * 首次充值上报
     */
    fun newUserPay() {
        // isNewUser holds only when totalInpour is exactly 0. A null account or null balances
        // gives false, because null == 0L is false. The report also needs auth other than 2 and a
        // connected call.
        val myAccount = FuYaObjectBoxUtils.getMyAccount()
        val isNewUser: Boolean = myAccount?.balances?.totalInpour == 0L
        if (isNewUser && myAccount?.auth != 2 && isCallSuccess())
            model.newUserPay(channelId)
    }

    /**
     * 获取到key ，创建 call
     */
    fun createCall(key: FuYaJoinKeyModel) {
        // A null key is sent as "". Success marks the call connected and saves a zero-length
        // record. On failure initVideoTime is still 0, so joinEnd takes the plain hang-up path.
        model.createCall(channelId, key.key ?: "", key.expireAt, object : BaseCallBack<FuYaJoinKeyModel>() {
            override fun onComplete() {
            }

            override fun onResult(body: FuYaJoinKeyModel) {
                initVideoTime = System.currentTimeMillis()
                saveRecord(0)
                setDeposit(body.deposit)
            }

            override fun onFailure(call: Call<FuYaBaseResponse<FuYaJoinKeyModel>>, t: Throwable) {
                toastString.value = t.message
                joinEnd(FuYaEndType.CREATE_CALL_ERROR)
            }
        })
    }

    /**
     * Passes true and the remote uid with the refusal type. Neither result callback acts beyond
     * logging.
     */
    override fun joinRefuseAIB(refuseType: FuYaEndType) {
        model.joinRefuseAIB(channelId, refuseType, true, remoteUid, object : BaseCallBack<String>() {
            override fun onComplete() {
            }

            override fun onResult(body: String) {
            }

            override fun onResult() {
                KLog.i("拒绝邀请 AIB  ")
            }
        })
    }

    /**
     * Saves a record for the current channel with the duration in milliseconds.
     */
    private fun saveRecord(duration: Long) {
        FuYaVideoCallRecordUtils.saveVideoCallRecord(FuYaVideoCallRecordUtils.createCallRecord(channelId, duration))
    }

    private fun isCallSuccess(): Boolean = initVideoTime > 0

    fun report() {
        // Reports the remote user with the fixed arguments "3" and 100. Success is signalled
        // through the no-argument onResult, which posts a toast from any thread.
        FuYaBaseRepository().report(remoteUid, "3", 100, object : BaseCallBack<String>() {
            override fun onResult(body: String) {

            }

            override fun onComplete() {
            }

            override fun onResult() {
                toastInt.postValue(R.string.fuya_base_dialog_report_succeed)
            }

        })
    }
}
