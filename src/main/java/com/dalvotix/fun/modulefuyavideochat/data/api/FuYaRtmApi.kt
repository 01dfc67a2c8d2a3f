/*
 * Declares a Retrofit GET endpoint that fetches the RTM token, wrapped in the shared base response
 * type.
 */
package com.dalvotix.`fun`.modulefuyavideochat.data.api

import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaRtmTokenModel
import retrofit2.Call
import retrofit2.http.GET

interface FuYaRtmApi {

    /**
     * 获取RTM Token
     */
    @GET("base/token/rtm")
    fun getRTMToken(): Call<FuYaBaseResponse<FuYaRtmTokenModel>>

}
