package com.dalvotix.`fun`.modulefuyavideochat.rtm

/**
 * 函数: 音视频回调
 */
interface FuYaVideoViewCallback {
    // 远端网络差
    fun onRemoteNetworkPoor()
    // 自己网络差
    fun onMyNetworkPoor()
    // 远端进来
    fun onUserJoined(uid: Int)
    /**
     * Receives a reason code rather than a uid, unlike onUserJoined.
     */
    fun onUserOffline(reason: Int)

    // 设置声音
    fun setAudio()
    // 设置视频
    fun setVideo()
    // 检查token 是否有效
    fun checkoutRenewKey(count:Long)
}
