/*
 * Retrofit interface for the message module: it fetches a RongCloud token for a nickname and
 * portrait, follows users, pages the follower list, loads a chat partner's basic info, replies to
 * a message and applies for an upload key. Every method returns an unstarted Call whose body is a
 * FuYaBaseResponse.
 */
package com.dalvotix.`fun`.modulefuyamessage.data.api

import androidx.collection.ArrayMap
import com.dalvotix.`fun`.libraryfuyaaliyun.bean.FuYaAliyunKey
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRCToken
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSimpleUserInfo
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaLikeItemModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FuYaMessageApi {

    @GET("base/token/rongcloud")
    fun getRCToken(@Query("nickname") nickname: String, @Query("portrait") portrait: String): Call<FuYaBaseResponse<FuYaRCToken>>

    /**
     * The body is an androidx ArrayMap that the Retrofit instance's converter serializes; the keys
     * it needs are not set in this interface.
     */
    @POST("acc/follow")
    fun follow(@Body body: ArrayMap<String, Any>): Call<FuYaBaseResponse<String>>

    //获取关注列表
    @GET("acc/follower/list")
    fun getFollower(@Query("begin") begin: Int = 0, @Query("count") count: Int = 30): Call<FuYaBaseResponse<List<FuYaLikeItemModel>>>

    /**
     * 消息中心（Android）：查看聊天用户
     * @param: uid: 用户id
     */
    @GET("acc/chat/info")
    fun getSimpleUserInfo(@Query("uid") uid: Int): Call<FuYaBaseResponse<FuYaSimpleUserInfo>>

    /**
     * 回复留言
     * @param: 用户基本信息
     */
    @POST("users/respondMessage")
    fun respondMessage(@Body map: android.util.ArrayMap<String, Any>): Call<FuYaBaseResponse<String>>

    /**
     * The "public" value is sent as a string form field, and the response carries a FuYaAliyunKey
     * for the upload.
     */
    @FormUrlEncoded
    @POST("base/oss/upload/apply")
    fun apply(@Field("public") publicValue: String): Call<FuYaBaseResponse<FuYaAliyunKey>>
}
