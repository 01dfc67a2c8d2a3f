package com.dalvotix.`fun`.modulefuyavideochat.rtm

/**
 * 函数: 信令状态的变化回调
 */
interface FuYaAgoraOnLoginCallback {
    // 信令登录成功回调
    fun onLoginSuccess(uid: String?)
    /**
     * Receives the SDK error code, or 0 when the SDK gives no error info.
     */
    fun onLoginFailed(ecode: Int)
    fun onLogout(ecode: Int)

}
