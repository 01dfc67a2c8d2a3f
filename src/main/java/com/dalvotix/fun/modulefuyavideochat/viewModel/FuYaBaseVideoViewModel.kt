package com.dalvotix.`fun`.modulefuyavideochat.viewModel

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyanet.exception.FuYaResponseException
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyavideochat.R
import com.dalvotix.`fun`.modulefuyavideochat.data.FuYaEndType
import com.dalvotix.`fun`.modulefuyavideochat.data.FuYaVideoRepository
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaCallUserInfo
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaChannelModel
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaJoinKeyModel
import com.dalvotix.`fun`.modulefuyavideochat.rtm.FuYaAgoraInviteByPeerCallBack
import com.dalvotix.`fun`.modulefuyavideochat.rtm.FuYaAgoraOnlySignal
import com.dalvotix.`fun`.modulefuyavideochat.rtm.FuYaVideoControl
import retrofit2.Call

open class FuYaBaseVideoViewModel : FuYaBaseViewModel() {

    val videoControl: FuYaVideoControl by lazy { FuYaVideoControl() }


    val model: FuYaVideoRepository by lazy { FuYaVideoRepository() }
    val mBaseViewStyle: BaseViewStyle by lazy { BaseViewStyle() }
    val mBaseCommand: BaseCommand by lazy { BaseCommand() }
    val mBaseLiveData: BaseLiveData by lazy { BaseLiveData() }

    //频道名称
    var channelId: String = "0"

    //远端主播的uid
    var remoteUid: Int = 0

    /**
     * 呼叫类型，3 为 AIB 呼叫
     */
    var isCall: Int = 0

    /**
     * 是否获取key
     */
    open fun isGetKey(): Boolean {
        return true
    }

    /** Refusing an automatic call (AIB) ends it on the server with the refuse type. */
    open fun joinRefuseAIB(refuseType: FuYaEndType) {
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
     * 取消呼叫
     */
    fun joinCancel() {
        model.joinCancel(channelId, object : BaseCallBack<String>() {
            override fun onResult(body: String) {
                KLog.i("结束呼叫")
            }

            override fun onResult() {
                KLog.i("结束呼叫")
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * 拒绝
     */
    fun joinRefuse(type: FuYaEndType) {
        model.joinRefuse(channelId, type.type, object : BaseCallBack<String>() {
            override fun onResult(body: String) {
                KLog.i("拒绝邀请   ")
            }

            override fun onResult() {
                KLog.i("拒绝邀请   ")
            }

            override fun onComplete() {
            }
        })
    }


    /**
     *获取KEY
     */
    fun joinGetKey() {
        if (FuYaAppManager.getInstance().isActivity("FuYaVideoChatViewActivity")) {
            return
        }
        isShowDialog().postValue(true)
        model.joinGetKey(channelId, object : BaseCallBack<FuYaJoinKeyModel>() {
            override fun onFailure(call: Call<FuYaBaseResponse<FuYaJoinKeyModel>>, t: Throwable) {
                val code = if (t is FuYaResponseException) t.code else 0
                if (code == 8) {//余额不足
                    mBaseLiveData.insufficientBalanceHangUp.value = 1
                    mBaseLiveData.showBuyDiamondsDialog.value = 1
                    return
                }
                super.onFailure(call, t)
            }

            override fun onResult(body: FuYaJoinKeyModel) {
                KLog.i("获取到Key   key=$body")
                mBaseLiveData.joinKey.postValue(body)
            }

            override fun onComplete() {
                isShowDialog().postValue(false)
            }

        })
    }

    /**
     * 获取用户信息
     */
    fun getAccountInfo(uid: Int) {
        isShowDialog().value = true
        model.getAccountInfo(uid, object : BaseCallBack<FuYaCallUserInfo>() {
            override fun onResult(body: FuYaCallUserInfo) {
                KLog.i("获取到用户信息   Broadcaster=$body")
                mBaseLiveData.callUserInfo.value = body
            }

            override fun onComplete() {
                isShowDialog().postValue(false)
            }
        })
    }

    inner class BaseCommand {
        /**
         * 切换摄像头
         */
        val onSwitchCamera: () -> Unit = {
            //调用rtcEngine的switchCamera方法
            videoControl.mRtcEngine?.switchCamera()
        }
        /**
         * 挂断
         */
        val onEnCall: () -> Unit = {
            mBaseLiveData.showDialog.value =
                    FuYaBaseApp.getInstance().getString(R.string.fuya_video_hang_up_content)
        }

        /**
         * 挂断 1、6 结束呼叫   2、7 拒绝接听   3、8、9 AIB拒绝接听   4 AIA拒绝接听   5 虚拟视频呼叫 拒绝接听
         */
        val hangUp: (uid: Int, action: Int) -> Unit = { uid, action ->
            when (action) {
                1, 6 -> {
                    KLog.i("结束呼叫")
                    BuriedPointUtils.pointHangup("5")
                    FuYaAppManager.getInstance().finishActivity()
                    if (action == 6) {
                        FuYaCommunicationServiceFactory.instance.messageService?.sendVideoCallStatusMessage(
                            uid,
                            FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusNotPickUp()
                                ?: 0,
                            "0"
                        )
                    } else {
                        FuYaCommunicationServiceFactory.instance.messageService?.sendVideoCallStatusMessage(
                            uid,
                            FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusMyHangUp()
                                ?: 0,
                            "0"
                        )
                    }

                    joinCancel()
                    FuYaAgoraOnlySignal.INSTANCE.inviteEnd(channelId, uid.toString())
                }
                2, 7 -> {
                    KLog.i("拒绝接听")
                    BuriedPointUtils.pointHangup("3")
                    if (action == 2) {
                        joinRefuse(FuYaEndType.REFUSE)
                    } else {
                        joinRefuse(FuYaEndType.REFUSE_TIME_OUT)
                    }
                    FuYaAgoraOnlySignal.INSTANCE.inviteRefuse(channelId, uid.toString())
                    FuYaAppManager.getInstance().finishActivity()
                }
                8, 9, 3 -> {
                    KLog.i("AIB  拒绝接听")
                    BuriedPointUtils.pointHangup("2")
                    FuYaCommunicationServiceFactory.instance.messageService?.sendVideoCallStatusMessage(
                        uid,
                        FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusMyHangUp()
                            ?: 0,
                        "0",
                        true
                    )
                    when (action) {
                        3 -> {
                            joinRefuseAIB(FuYaEndType.REFUSE)
                            FuYaCommunicationServiceFactory.instance.messageService?.insertionRemoteVideoCallStatusMessage(
                                uid,
                                FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusOtherHangUp()
                                    ?: 0,
                                "0"
                            )
                        }
                        8 -> {
                            joinRefuseAIB(FuYaEndType.REFUSE_TIME_OUT)
                            FuYaCommunicationServiceFactory.instance.messageService?.insertionRemoteVideoCallStatusMessage(
                                uid,
                                FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusNotPickUp()
                                    ?: 0,
                                "0"
                            )
                        }
                        else -> {
                            joinRefuseAIB(FuYaEndType.AI_CHAT_TIME_OUT)
                            FuYaCommunicationServiceFactory.instance.messageService?.insertionRemoteVideoCallStatusMessage(
                                uid,
                                FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusErr()
                                    ?: 0,
                                "0"
                            )
                        }
                    }

                    FuYaAgoraOnlySignal.INSTANCE.inviteEnd(channelId, uid.toString())
                    FuYaAppManager.getInstance().finishActivity()
                }
                4 -> {
                    KLog.i("AIA   拒绝接听")
                    BuriedPointUtils.pointHangup("1")
                    FuYaAppManager.getInstance().finishActivity()
                }
                5 -> {
                    KLog.i("虚拟视频呼叫   拒绝接听")
                    BuriedPointUtils.pointHangup("6")

                    FuYaCommunicationServiceFactory.instance.messageService?.insertionRemoteVideoCallStatusMessage(
                        uid,
                        FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusMyHangUp()
                            ?: 0,
                        "0"
                    )
                    FuYaAppManager.getInstance().finishActivity()
                }
            }
        }
    }


    inner class BaseViewStyle : BaseObservable() {

    }

    inner class BaseLiveData {

        val tosat by lazy { MutableLiveData<String>() }
        val joinKey by lazy { MutableLiveData<FuYaJoinKeyModel>() }
        val callUserInfo by lazy { MutableLiveData<FuYaCallUserInfo>() }
        val showDialog by lazy { MutableLiveData<String>() }
        val channel by lazy { MutableLiveData<FuYaChannelModel>() }

        //展示充值
        val showBuyDiamondsDialog by lazy { FuYaLiveEvent<Int>() }
        val insufficientBalanceHangUp by lazy { FuYaLiveEvent<Int>() }
    }


    val agoraInviteByPeerCallBack = object : FuYaAgoraInviteByPeerCallBack {
        override fun onInviteAcceptedByPeer(channelID: String, account: String) {

            KLog.i("是否是AIB :${isGetKey()}")

            if (isGetKey()) {
                joinGetKey()
            }
        }

        override fun onInviteRefusedByPeer(channelID: String, account: String) {

            val aIB = isCall == 3

            FuYaCommunicationServiceFactory.instance.messageService?.sendVideoCallStatusMessage(
                account.toInt(),
                FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusOtherHangUp()
                    ?: 0,
                "0",
                aIB
            )

            if (aIB) {
                FuYaCommunicationServiceFactory.instance.messageService?.insertionRemoteVideoCallStatusMessage(
                    account.toInt(),
                    FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusMyHangUp()
                        ?: 0,
                    "0"
                )
                mBaseLiveData.tosat.postValue(
                    FuYaBaseApp.getInstance().getString(
                        FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallToastTip(
                            true,
                            FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusMyHangUp()
                                ?: 0
                        ) ?: R.string.fuya_video_hang_up_tip
                    )
                )
            } else {
                mBaseLiveData.tosat.postValue(
                    FuYaBaseApp.getInstance().getString(
                        FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallToastTip(
                            true,
                            FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusOtherHangUp()
                                ?: 0
                        ) ?: R.string.fuya_video_hang_up_tip
                    )
                )
            }
        }

        override fun onInviteFailed(channelID: String, account: String, ecode: Int) {
            val aIB = isCall == 3

            FuYaCommunicationServiceFactory.instance.messageService?.sendVideoCallStatusMessage(
                account.toInt(),
                FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusErr() ?: 0,
                "0",
                aIB
            )

            if (aIB) {
                FuYaCommunicationServiceFactory.instance.messageService?.insertionRemoteVideoCallStatusMessage(
                    account.toInt(),
                    FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusMyHangUp()
                        ?: 0,
                    "0"
                )
                mBaseLiveData.tosat.postValue(
                    FuYaBaseApp.getInstance().getString(
                        FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallToastTip(
                            true,
                            FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusMyHangUp()
                                ?: 0
                        ) ?: R.string.fuya_video_hang_up_tip
                    )
                )
            } else {
                mBaseLiveData.tosat.postValue(
                    FuYaBaseApp.getInstance().getString(R.string.fuya_video_hang_up_tip_1)
                )
            }
        }

        override fun onInviteEndByPeer(channelID: String, account: String) {
            mBaseLiveData.tosat.postValue(
                FuYaBaseApp.getInstance().getString(
                    FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallToastTip(
                        false,
                        FuYaCommunicationServiceFactory.instance.messageService?.getVideoCallStatusMyHangUp()
                            ?: 0) ?: R.string.fuya_video_hang_up_tip
                )
            )
        }
    }
}
