/*
 * Fetches a fresh signalling token from the server and hands it to the caller's callback; nothing
 * is stored here.
 */
package com.dalvotix.`fun`.modulefuyavideochat.data

import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.modulefuyavideochat.data.api.FuYaRtmApi
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaRtmTokenModel

/**
 * 类的描述：信令令牌仓库
 */
class FuYaRtmRepository {

    /**
     * 获取RTM Token
     */
    fun getRtmToken(callBack: BaseCallBack<FuYaRtmTokenModel>) {
        // When getService returns null, nothing is sent and the callback is never called.
        FuYaHttpManager.INSTANCE.getService(FuYaRtmApi::class.java)?.getRTMToken()?.enqueue(callBack)
    }
}
