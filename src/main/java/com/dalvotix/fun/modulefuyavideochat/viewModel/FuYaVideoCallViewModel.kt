/*
 * Asks the repository for a call channel to a host and, on success, keeps its id in channelId,
 * posts the channel model to mBaseLiveData, and then sends the signalling invitation on that same
 * channel. If the request fails, setting finishActivity closes the screen instead of waiting.
 * cancel hangs up on remoteUid with action 1, whichever stage the call has reached.
 */
package com.dalvotix.`fun`.modulefuyavideochat.viewModel

import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaChannelModel
import com.dalvotix.`fun`.modulefuyavideochat.rtm.FuYaAgoraOnlySignal
import retrofit2.Call

/**
 * The outgoing call screen (/video/call): opens a channel for the host (call/video) and invites
 * the host to it through signalling, with the user's own account as the invitation's content.
 */
class FuYaVideoCallViewModel : FuYaBaseVideoViewModel() {

    fun videoCall(uid: Int) {
        model.videoCall(uid, object : BaseCallBack<FuYaChannelModel>() {
            override fun onResult(body: FuYaChannelModel) {
                KLog.i("呼叫频道   channel=${body.channel}")
                // A missing channel becomes "0", so channelId is never null, and the invite below
                // then goes out on channel "0".
                channelId = body.channel ?: "0"
                mBaseLiveData.channel.value = body
                // The invitee is the host's uid as text. The content is the user's account as
                // JSON, built from an empty string when getMyAccount returns null.
                FuYaAgoraOnlySignal.INSTANCE.inviteUser(
                    channelId, uid.toString(),
                    FuYaGsonTools.createGsonString(FuYaObjectBoxUtils.getMyAccount() ?: "")
                )
            }

            override fun onFailure(call: Call<FuYaBaseResponse<FuYaChannelModel>>, t: Throwable) {
                super.onFailure(call, t)
                finishActivity.value = 1
            }

            override fun onComplete() {
            }
        })
    }

    /** 取消呼叫 */
    val cancel: () -> Unit = {
        mBaseCommand.hangUp(remoteUid, 1)
    }
}
