/*
 * Declares the Retrofit endpoint that uploads video call records, sending a map of string keys to
 * record lists as the request body.
 */
package com.dalvotix.`fun`.modulefuyavideochat.data.api

import androidx.collection.ArrayMap
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaVideoCallRecordModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The return type is nullable, so callers must null-check the call before enqueueing it.
 */
interface FuYaRecordApi {

    /**
     * 上报视频通话记录
     */
    @POST("call/video/report")
    fun reportVideoRecord(@Body paramMap: ArrayMap<String, List<FuYaVideoCallRecordModel>>):
            Call<FuYaBaseResponse<String>>?

}
