package com.dalvotix.`fun`.modulefuyamessage

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.data.model.RongLibFig
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIMessageService
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamessage.rongyun.FuYaLiveKit
import com.dalvotix.`fun`.modulefuyamessage.rongyun.FuYaMessageController
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoCallStatusMessage.Status
import io.rong.imlib.RongIMClient

/**
 * The message module's service for the other modules (FuYaCommunicationServiceFactory.messageService):
 * the IM connection (RongCloud, through FuYaLiveKit) and the messages other modules send or insert
 * (video call outcomes, gifts, in-call text), through FuYaMessageController. Uids are the bare user
 * ids; the call status codes are those of FuYaVideoCallStatusMessage.Status.
 */
class FuYaMessageService : FuYaIMessageService {

    /** Whether the IM client has been initialised (with its app key) in this process. */
    private var initialized = false

    /** The module's events are observed by its own screens: nothing to observe for the host. */
    override fun initObserve(owner: LifecycleOwner) {
    }

    /**
     * initialized stays true after logout, so a later connectRongYun connects without initialising
     * again.
     */
    override fun logout() {
        FuYaLiveKit.logout()
    }

    override fun sendMessage(toUid: Int, msgContent: String) {
        // The IM target id is the user id written as text; the same holds for every toUid below.
        FuYaMessageController.sendTextMessage(toUid.toString(), msgContent)
    }

    override fun sendVideoCallStatusMessage(toUid: Int, callStatus: Int, duration: String, isDeleteMessage: Boolean) {
        FuYaMessageController.sendVideoCallStatusMessage(toUid.toString(), callStatus, duration, isDeleteMessage)
    }

    override fun insertionSendVideoCallStatusMessage(toUid: Int, callStatus: Int, duration: String) {
        FuYaMessageController.insertSendVideoCallStatusMessage(toUid.toString(), callStatus, duration)
    }

    override fun insertionRemoteVideoCallStatusMessage(toUid: Int, callStatus: Int, duration: String) {
        FuYaMessageController.insertIncomingVideoCallStatusMessage(toUid.toString(), callStatus, duration)
    }

    /**
     * These getters expose the Status codes, so callers need not use this module's message class.
     */
    override fun getVideoCallStatusPickUp(): Int = Status.PICK_UP.status

    override fun getVideoCallStatusNotPickUp(): Int = Status.NOT_PICK_UP.status

    override fun getVideoCallStatusMyHangUp(): Int = Status.MY_HANG_UP.status

    override fun getVideoCallStatusOtherHangUp(): Int = Status.OTHER_HANG_UP.status

    override fun getVideoCallStatusBusy(): Int = Status.USER_BUSY.status

    override fun getVideoCallStatusOff(): Int = Status.USER_OFF.status

    override fun getVideoCallStatusErr(): Int = Status.NET_ERR.status

    override fun getVideoCallStatusNotDiamonds(): Int = Status.USER_NOT_DIAMONDS.status

    override fun getVideoCallStatusNotVIP(): Int = Status.USER_NOT_VIP.status

    /**
     * The text of a call's outcome, as the chat shows it: the caller's words (isCall) or the called
     * side's; null for a call that was picked up (the caller shows its own text then).
     */
    override fun getVideoCallToastTip(isCall: Boolean, status: Int): Int? {
        // For example, NOT_PICK_UP gives the caller the no-answer text and the called side the
        // cancelled-by text, which is the same text MY_HANG_UP gives it. Any code not listed falls
        // to the hang-up text.
        return when (status) {
            Status.PICK_UP.status -> null
            Status.MY_HANG_UP.status ->
                if (isCall) R.string.fuya_message_video_call_status_cancel else R.string.fuya_message_video_call_status_cancel_by
            Status.OTHER_HANG_UP.status ->
                if (isCall) R.string.fuya_message_video_call_status_refuse_by else R.string.fuya_message_video_call_status_refuse
            Status.NOT_PICK_UP.status ->
                if (isCall) R.string.fuya_message_video_call_status_no_answer else R.string.fuya_message_video_call_status_cancel_by
            Status.USER_BUSY.status ->
                if (isCall) R.string.fuya_message_video_call_status_busy else R.string.fuya_message_video_call_status_busy_refuse
            Status.USER_OFF.status ->
                if (isCall) R.string.fuya_message_video_call_status_offline else R.string.fuya_message_video_call_status_cancel
            // These three give one text to both sides.
            Status.NET_ERR.status, Status.USER_NOT_DIAMONDS.status, Status.USER_NOT_VIP.status ->
                R.string.fuya_message_video_call_status_net_err
            else -> R.string.fuya_message_video_call_status_hang_up
        }
    }

    override fun insertIncomingMessage(toUid: Int, msgContent: String) {
        FuYaMessageController.insertIncomingMessage(toUid.toString(), msgContent)
    }

    /** it is the JSON of the FuYaGiftModel sent (with its gift log id), as the video module sends it. */
    override fun sendGift(toUid: Int, it: String) {
        val gift = FuYaGsonTools.changeGsonToBean(it, FuYaGiftModel::class.java)
        // JSON that does not parse as a gift is logged and dropped, and nothing is sent.
        if (gift == null) {
            KLog.e("sendGift: not a gift: $it")
            return
        }
        FuYaMessageController.sendGift(toUid.toString(), gift)
    }

    /** The customer-service user (its conversation is the feedback screen). */
    override fun getAssistant(): Int = 10000

    override fun getAssistantName(context: Context): String =
        context.getString(R.string.fuya_message_assistant_name)

    override fun getTotalUnreadCount(back: (count: Int) -> Unit) {
        FuYaLiveKit.getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(result: Int?) {
                // A null count is reported as 0.
                back(result ?: 0)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                // An error also reports 0, which hides the main screen's badge.
                back(0)
            }
        })
    }

    /** Initialises the IM client with the app key and installs the connection listener. */
    override fun initRongYun(key: String) {
        FuYaLiveKit.initRongyun(FuYaBaseApp.instance, key)
        FuYaLiveKit.setListener()
        // Set only after both steps, so connectRongYun will not initialise the client again.
        initialized = true
    }

    /**
     * Connects with the token stored at login ("sp_rongyun_token"); a refused token is replaced by a
     * new one from the server and connected again (FuYaLiveKit). The client is first initialised
     * with the IM settings of the app config (stored by the splash screen), once per process.
     */
    override fun connectRongYun() {
        // Because initRongYun sets this flag, the client is initialised once per process, however
        // often connect is called.
        if (!initialized) {
            val fig = FuYaGsonTools.changeGsonToBean(FuYaMMKVTools.getString("SP_RONG_CLOUD_KEY"), RongLibFig::class.java)
            // If the config is missing or unreadable, fig is null: init still runs with "" as the
            // key, and setServerInfo is skipped.
            initRongYun(fig?.rongCloudAppId ?: "")
            fig?.let { FuYaLiveKit.setServerInfo(it.naviServer, it.fileServer) }
        }
        // The connection is made on every call, whether or not init just ran.
        FuYaLiveKit.connect()
    }

    override fun sendMessageInVideoCall(toUid: Int, msgContent: String, isDeleteMessage: Boolean) {
        FuYaMessageController.sendTextMessageInVideoCall(toUid.toString(), msgContent, isDeleteMessage)
    }
}
