package com.dalvotix.`fun`.modulefuyavideochat

import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIVideoService
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyavideochat.data.FuYaRtmRepository
import com.dalvotix.`fun`.modulefuyavideochat.data.FuYaVideoRepository
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaChannelModel
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaRtmTokenModel
import com.dalvotix.`fun`.modulefuyavideochat.rtm.FuYaAgoraOnLoginCallback
import com.dalvotix.`fun`.modulefuyavideochat.rtm.FuYaAgoraOnlySignal
import com.dalvotix.`fun`.modulefuyavideochat.utils.FuYaVideoCallRecordUtils
import retrofit2.Call

/**
 * The video module's service for the other modules (FuYaCommunicationServiceFactory.videoService):
 * the signalling session (Agora RTM), whether a call may start now, the call records' report and
 * the channel of a new call.
 */
class FuYaVideoService : FuYaIVideoService {
    /**
     * Created on the first report or call, not at service creation.
     */
    private val model by lazy { FuYaVideoRepository() }

    /**
     * Logs in to signalling as the current user with the saved RTM token; a refused token is
     * replaced once through base/token/rtm. Records left by calls that ended abruptly are reported.
     */
    override fun loginAgora() {
        val signal = FuYaAgoraOnlySignal.INSTANCE
        // The client is set up only once. Later calls reuse it and only log in again.
        if (signal.mRtmClient == null) signal.init(FuYaBaseApp.instance)
        // The callback is replaced on every call, so only the latest one receives results.
        signal.setLoginCallbackCB(object : FuYaAgoraOnLoginCallback {
            override fun onLoginSuccess(uid: String?) {
                KLog.i("信令登录成功  uid=$uid")
            }

            override fun onLoginFailed(ecode: Int) {
                KLog.i("信令登录失败  ecode=$ecode")
                // Cleared before fetching a new token, so a failure of the retry fetches nothing
                // more. That is one retry per loginAgora.
                signal.setLoginCallbackCB(null)
                FuYaRtmRepository().getRtmToken(object : BaseCallBack<FuYaRtmTokenModel>() {
                    override fun onResult(body: FuYaRtmTokenModel) {
                        // Stored under "sp_RTM_token" before reLogin is called.
                        FuYaMMKVTools.saveString("sp_RTM_token", body.token)
                        signal.reLogin()
                    }

                    override fun onComplete() {}
                })
            }

            override fun onLogout(ecode: Int) {}
        })
        signal.reLogin()
        // Runs right away, without waiting for the login result.
        reportRecord()
    }

    override fun logoutAgora() {
        FuYaAgoraOnlySignal.INSTANCE.logout()
    }

    /** No new call while one of the call screens is open. */
    override fun isNotCanVideo(): Boolean = CALL_SCREENS.any { FuYaAppManager.getInstance().isActivity(it) }

    override fun isAIANotCanVideo(): Boolean = isNotCanVideo()

    /** Sends the saved call records (call/video/report) and forgets those the server took. */
    override fun reportRecord() {
        val records = FuYaVideoCallRecordUtils.getVideoCallRecords()
        // No request when nothing is saved.
        if (records.isEmpty()) return
        model.reportVideoRecord(records, object : BaseCallBack<String>() {
            override fun onResult(body: String) {
                // Removes only the records sent, so records saved while the request ran stay for
                // the next report. Both onResult forms remove them.
                FuYaVideoCallRecordUtils.removeVideoCallRecords(records)
            }

            override fun onResult() {
                FuYaVideoCallRecordUtils.removeVideoCallRecords(records)
            }

            override fun onComplete() {}

            // On failure the records stay saved and are sent on the next report.
            override fun onFailure(call: Call<FuYaBaseResponse<String>>, t: Throwable) {}
        })
    }

    /** Opens a channel for a call to uid (call/video): callback(true, channel) or (false, reason). */
    override fun videoCall(uid: Int, callback: (isCall: Boolean, msg: String) -> Unit) {
        model.videoCall(uid, object : BaseCallBack<FuYaChannelModel>() {
            override fun onResult(body: FuYaChannelModel) {
                // A missing channel still gives isCall true with "". A failure without a message
                // gives false with "".
                callback(true, body.channel ?: "")
            }

            override fun onFailure(call: Call<FuYaBaseResponse<FuYaChannelModel>>, t: Throwable) {
                callback(false, t.message ?: "")
            }

            override fun onComplete() {}
        })
    }

    companion object {
        private val CALL_SCREENS = arrayOf("FuYaVideoCallActivity", "FuYaVideoCalledActivity", "FuYaVideoChatViewActivity")
    }
}
