package com.dalvotix.`fun`.modulefuyavideochat.rtm

/**
 * 函数: 信令状态的变化回调
 */
interface FuYaAgoraInviteByPeerCallBack {
    fun onInviteAcceptedByPeer(channelID: String,account: String)
    fun onInviteEndByPeer(channelID: String,account: String)
    fun onInviteRefusedByPeer(channelID: String,account: String)
    /**
     * Reported with the channel and callee of the local invitation that failed, plus the SDK error
     * code.
     */
    fun onInviteFailed(channelID: String,account: String,ecode: Int)

}
