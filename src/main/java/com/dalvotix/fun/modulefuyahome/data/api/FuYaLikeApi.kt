/*
 * Retrofit declarations for the follower list and the follow action; each method returns an
 * unexecuted Call whose body is wrapped in FuYaBaseResponse.
 */
package com.dalvotix.`fun`.modulefuyahome.data.api

import androidx.collection.ArrayMap
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaFocusUserModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * By default, getFollower requests entries from offset 0 (begin) with a count of 30, and follow
 * sends its ArrayMap as the request body through the Retrofit converter.
 */
interface FuYaLikeApi {

    //    粉丝列表
    @GET("acc/follower/list")
    fun getFollower(@Query("begin") begin: Int = 0,
                    @Query("count") count: Int = 30): Call<FuYaBaseResponse<List<FuYaFocusUserModel>>>

    //    关注
    @POST("acc/follow")
    fun follow(@Body params: ArrayMap<String, Any>): Call<FuYaBaseResponse<String>>

}
