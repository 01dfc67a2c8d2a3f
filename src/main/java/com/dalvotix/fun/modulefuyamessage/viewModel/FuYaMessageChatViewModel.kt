/*
 * The view model behind a one-to-one chat screen: it gates sending on VIP status and balance,
 * loads RongIM history, sends normal and lucky gifts, and exposes outcomes as LiveData and
 * bindable view state. Command lambdas bound from the layout call isVip and isSend, which read the
 * account from ObjectBox and counters from MMKV and raise dialogs through liveData. Gift callbacks
 * push the new balance to the event bus and ObjectBox before publishing the gift. remoteUid must
 * be set before commands or checks run, because the 10000 exemption and the call target read it.
 */
package com.dalvotix.`fun`.modulefuyamessage.viewModel

import android.text.Spannable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyaaliyun.bean.FuYaAliyunKey
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.data.FuYaBaseRepository
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaLuckyGiftResult
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRobotInfoModel
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSendGiftResult
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.RobotConversionType
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyanet.exception.FuYaResponseException
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamessage.BR
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.data.FuYaMessageRepository
import com.dalvotix.`fun`.modulefuyamessage.rongyun.FuYaMessageController

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

import retrofit2.Call

class FuYaMessageChatViewModel : FuYaBaseViewModel() {

    /**
     * Inner class, so each lambda reads the outer remoteUid and liveData at the moment it is
     * invoked, not when Command is created.
     */
    inner class Command {
        /**
         * 相册
         */
        val selectPicture: () -> Unit = {
            isVip() && isSend().apply {
                // Because && short-circuits, isSend() runs only when isVip() is true; a non-VIP
                // gets the prompt dialog and never the balance check. sendPicture fires only when
                // isSend() also returns true.
                if (this) {
                    liveData.sendPicture.value = 1
                }
            }
        }

        /**
         * base_robot_point 机器人
         */
        val callVideo = {
            //发起私聊视频通话
            ARouter.getInstance().build("/video/call")
                .withInt("callUid", remoteUid)
                .withInt("isCall", 1)
                .withString(
                    "base_robot_point",
                    FuYaRobotInfoModel(remoteUid, RobotConversionType.MESSAGE.name).toJson()
                )
                .navigation()
            BuriedPointUtils.pointVideoCall("4")
        }

        /**
         * 发送消息
         */
        val sendMessage = {
            liveData.sendMessage.value = 1
        }
    }

    /**
     * Each setter stores the value and then notifies its BR id, so bound views refresh only
     * through these setters.
     */
    inner class ViewStyle : BaseObservable() {

        @get:Bindable
        var showInput: Boolean = true
            get() = field
            set(value) {
                field = value
                notifyPropertyChanged(BR.showInput)
            }
        @Bindable
        var freeTip: Spannable? = null
            set(value) {
                field = value
                notifyPropertyChanged(BR.freeTip)
            }

        @Bindable
        var showFreeTip: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.showFreeTip)
            }

        @Bindable
        var showSendBtn: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.showSendBtn)
            }

        @Bindable
        var inputText: String = ""
            set(value) {
                field = value
                // Any non-empty text, even a single space, shows the send button; clearing to ""
                // hides it. showSendBtn is notified before inputText.
                showSendBtn = value.isNotEmpty()
                notifyPropertyChanged(BR.inputText)
            }
    }

    /**
     * nickname, messageList and aliyunKey keep their latest value; the other members are
     * FuYaLiveEvent signals, which this class mostly sets to 1. Each member is created on first
     * access.
     */
    inner class LiveData {
        val nickname by lazy { MutableLiveData<String>() }
        val messageList by lazy { MutableLiveData<List<Message>>() }
        val aliyunKey by lazy { MutableLiveData<FuYaAliyunKey>() }
        val sendMessage by lazy { FuYaLiveEvent<Int>() }
        val showPromptDialog by lazy { FuYaLiveEvent<Int>() }
        val showDiamonds by lazy { FuYaLiveEvent<Int>() }
        val showDiamondsDialog by lazy { FuYaLiveEvent<Int>() }
        val sendPicture by lazy { FuYaLiveEvent<Int>() }
        val gift by lazy { FuYaLiveEvent<FuYaGiftModel>() }
        val luckyGift by lazy { FuYaLiveEvent<FuYaLuckyGiftResult>() }
    }

    val liveData by lazy { LiveData() }

    val mRepository by lazy { FuYaMessageRepository() }


    /**
     * A null uid is sent as 0. The success toast is posted only from the no-argument onResult,
     * through postValue; the String-body overload does nothing.
     */
    fun report(uid: Int?) {
        val report = FuYaBaseRepository()
        report.report(uid ?: 0, "4", 103, object : BaseCallBack<String>() {
            override fun onResult(body: String) {}
            override fun onResult() {
                toastInt.postValue(R.string.fuya_base_dialog_report_succeed)
            }

            override fun onComplete() {

            }
        })
    }


    /**
     * 获取历史
     */
    fun getConversationList(remoteUid: String, oldestMessageId: Int) {
        // Results reach the screen only through onSuccess, which writes with setValue, which
        // LiveData allows only on the main thread.
        mRepository.getConversationMessageList(
            remoteUid,
            oldestMessageId,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(p0: List<Message>?) {
                    KLog.i("获取的消息 ${p0?.size}")
                    // A null or empty page returns early, so observers keep the previous list.
                    if (p0.isNullOrEmpty()) return
                    p0.forEach {
                        KLog.i("获取的消息 $it")
                    }
                    // The page is reversed before publishing, e.g. [m3, m2, m1] becomes [m1, m2,
                    // m3].
                    liveData.messageList.value = p0.reversed()
                }

                override fun onError(p0: RongIMClient.ErrorCode?) {
                    // The toast text is the error's message, or null when RongIM passes no code.
                    toastString.value = p0?.message
                }
            })
    }

    /**
     * 获取礼物
     */
    fun getGifts(): List<FuYaGiftModel> {
        return mRepository.getGifts()
    }

    /**
     * 发送礼物
     */
    fun sendGift(mGift: FuYaGiftModel, receiverId: Int) {
        mRepository.sendGift(mGift.uid, receiverId, mGift.quantity, object : BaseCallBack<FuYaSendGiftResult>() {
            override fun onResult(body: FuYaSendGiftResult) {
                // The log id is stored on the model before the RongIM gift message is sent, so the
                // message carries it.
                mGift.giftlogid = body.uid
                FuYaMessageController.sendGift(receiverId.toString(), mGift)
                //更新余额
                LiveEventBus.get("upData_balance", Long::class.java).post(body.deposit)
                liveData.gift.value = mGift
                FuYaObjectBoxUtils.upDataDeposit(body.deposit)
            }

            override fun onFailure(call: Call<FuYaBaseResponse<FuYaSendGiftResult>>, t: Throwable) {
                super.onFailure(call, t)
                // super.onFailure runs first; only response code 8 additionally opens the diamonds
                // prompt, and every other failure is left to the base class.
                if (t is FuYaResponseException && t.code == 8) {
                    liveData.showDiamonds.value = 1
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 发送幸运礼物
     */
    fun sendLuckyGift(gift: FuYaGiftModel, receiverId: Int) {
        mRepository.sendLuckyGift(
            gift.gid,
            receiverId,
            gift.quantity,
            object : BaseCallBack<FuYaLuckyGiftResult>() {
                // Same order as sendGift, but the log id comes from body.giftlogid, and
                // remainDiamonds is converted to Long because the balance bus channel is typed
                // Long.
                override fun onResult(body: FuYaLuckyGiftResult) {
                    gift.giftlogid = body.giftlogid
                    FuYaMessageController.sendGift(receiverId.toString(), gift)
                    //更新余额
                    LiveEventBus.get("upData_balance", Long::class.java)
                        .post(body.remainDiamonds.toLong())
                    // Observers get the whole lucky result rather than the gift model.
                    liveData.luckyGift.value = body
                    FuYaObjectBoxUtils.upDataDeposit(body.remainDiamonds)
                }

                override fun onFailure(call: Call<FuYaBaseResponse<FuYaLuckyGiftResult>>, t: Throwable) {
                    super.onFailure(call, t)
                    /*
                        8    余额不足
                     */
                    if (t is FuYaResponseException && t.code == 8) {
                        liveData.showDiamonds.value = 1
                    }
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * 获取申请
     */
    fun getApply() {
        // Hands liveData.aliyunKey to the repository; this method publishes nothing itself.
        mRepository.getApply(aliyunkey = liveData.aliyunKey)
    }

    /**
     * Defaults to 0 until the screen sets it; 10000 bypasses both the VIP and balance checks.
     */
    var remoteUid = 0
    val viewStyle by lazy { ViewStyle() }

    val command by lazy { Command() }

    /**
     * 是否可以发送消息
     */
    fun isSend(): Boolean {
        if (remoteUid == 10000) return true
        // A never-recharged account (totalInpour 0) skips the balance check: it may send until the
        // per-user feedback counter reaches 5, then gets the dialog and false. A null account or
        // null balances falls through to the balance check below.
        FuYaObjectBoxUtils.getMyAccount()?.apply {
            //未充值的情况下限制发送消息
            if (balances?.totalInpour == 0L) {
                //是否反馈过5次
                if (FuYaMMKVTools.getInt(FuYaMMKVTools.getMyKey("SP_IS_IN_FEED_BACK")) >= 5) {
                    liveData.showDiamondsDialog.value = 1
                    return false
                }
                return true
            }
        }
        // The count key is per user through getMyKey, but the charge key is not. This method reads
        // the count and never increments it.
        val l = FuYaMMKVTools.getLong(FuYaMMKVTools.getMyKey("sp_send_message_count")) + 1
        val i = FuYaMMKVTools.getInt("sp_send_message_charge")
        // Required balance is (count + 1) × charge, e.g. count 4 and charge 10 need 50: a balance
        // of 50 passes and 49 fails. VIP skips the check.
        if (FuYaObjectBoxUtils.isVip() || FuYaObjectBoxUtils.getMyBalance() >= l * i) return true
        // On failure the diamonds prompt fires and the toast shows the per-message charge.
        liveData.showDiamonds.value = 1
        toastString.value = FuYaBaseApp.instance.getString(R.string.fuya_message_send_balance_insufficient, i.toString())
        return false
    }

    /**
     * 是否是VIP用户
     */
    fun isVip() = if (remoteUid == 10000 || FuYaObjectBoxUtils.isVip()) true.apply {
    } else false.also {
        //未开通VIP时提示
        liveData.showPromptDialog.value = 1
    }
}
