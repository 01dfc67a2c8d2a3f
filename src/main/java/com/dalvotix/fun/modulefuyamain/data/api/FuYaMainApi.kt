/*
 * Declares the main module's Retrofit endpoints: each posts a form-encoded body to a path from
 * FuYaMainConstants, resolved against the Retrofit base URL. Each returns a Call whose payload is
 * wrapped in FuYaBaseResponse.
 */
package com.dalvotix.`fun`.modulefuyamain.data.api

import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyamain.FuYaMainConstants
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FuYaMainApi {
    @FormUrlEncoded
    @POST(FuYaMainConstants.URL_FIREBASE_TOKEN)
    fun putFirebaseToken(@Field("firebaseToken") firebaseToken: String): Call<FuYaBaseResponse<String>>

    /**
     * The default is evaluated on each call, so every heartbeat carries the current epoch
     * milliseconds.
     */
    @FormUrlEncoded
    @POST(FuYaMainConstants.URL_HEARTBEAT)
    fun heartbeat(
        @Field("requestTime") requestTime: Long = System.currentTimeMillis(),
    ): Call<FuYaBaseResponse<String>>

    /**
     * type falls back to "1" only when the caller omits it; FuYaMainRepository.callAIB always
     * supplies it.
     */
    @FormUrlEncoded
    @POST(FuYaMainConstants.URL_CALL_AIB)
    fun callAIB(
        @Field("type") type: String = "1"
    ): Call<FuYaBaseResponse<FuYaUserInfo>>
}
