package com.dalvotix.`fun`.modulefuyadetails.data.api

import androidx.collection.ArrayMap
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaMedia
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyadetails.data.model.FuYaDetailsModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Requests of the details page: the host's profile with its tags, its album, and follow.
 */
interface FuYaDetailsApi {

    //    主播详情（含标签）
    @GET("acc/auth/detail")
    fun getDetails(@Query("uid") uid: Int): Call<FuYaBaseResponse<FuYaDetailsModel>>

    //    相册
    @GET("acc/media/list")
    fun getAlbum(@Query("uid") uid: Int): Call<FuYaBaseResponse<List<FuYaMedia>>>

    //    关注
    @POST("acc/follow")
    fun follow(@Body params: ArrayMap<String, Any>): Call<FuYaBaseResponse<String>>
}
