package com.dalvotix.`fun`.modulefuyavideochat.data.api

import androidx.collection.ArrayMap
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaCallUserInfo
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaChannelModel
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaJoinEndModel
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaJoinKeyModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 拨打视频电话
 *
 */
interface FuYaVideoApi {

    /**
     * 拨打视频电话
     */
    @FormUrlEncoded
    @POST("call/video")
    fun videoCall(@Field("uid") uid: Int): Call<FuYaBaseResponse<FuYaChannelModel>>?

    /**
     * 获取频道号
     */
    @FormUrlEncoded
    @POST("call/video/join")
    fun getChannelKey(@Field("channel") channel: String):
            Call<FuYaBaseResponse<FuYaJoinKeyModel>>?

    /**
     * 主播创建视频频道，主要是获取RTC需要的Key
     */
    @FormUrlEncoded
    @POST("call/video/create/call")
    fun createCall(
        @Field("channel") channel: String,
        @Field("key") key: String,
        @Field("expireAt") expireAt: String
    ):
            Call<FuYaBaseResponse<FuYaJoinKeyModel>>?

    /**
     * 取消接听
     */
    @FormUrlEncoded
    @POST("call/video/cancel")
    fun joinCancel(@Field("channel") channel: String): Call<FuYaBaseResponse<String>>?

    /**
     * 拒绝通话
     */
    @FormUrlEncoded
    @POST("call/video/refuse")
    fun joinRefuse(
        @Field("channel") channel: String,
        @Field("type") type: Int
    ): Call<FuYaBaseResponse<String>>?

    /**
     * 拒绝通话
     */
    @POST("call/video/refuse")
    fun joinRefuse(@Body paramMap: ArrayMap<String, Any>): Call<FuYaBaseResponse<String>>?

    /**
     * 通话计费
     */
    @FormUrlEncoded
    @POST("call/video/userpay")
    fun newUserPay(@Field("cid") channel: String): Call<FuYaBaseResponse<String>>

    /**
     * 结束视频
     */
    @FormUrlEncoded
    @POST("call/video/end")
    fun joinEnd(
        @Field("channel") channel: String,
        @Field("type") type: Int
    ): Call<FuYaBaseResponse<FuYaJoinEndModel>>

    /**
     * 获取账号详情信息
     */
    @GET("acc/auth/detail")
    fun getAccountInfo(@Query("uid") uid: Int): Call<FuYaBaseResponse<FuYaCallUserInfo>>

    /**
     * 关注
     */
    @POST("acc/follow")
    fun follow(@Body paramMap: ArrayMap<String, Any>?): Call<FuYaBaseResponse<String>>?

    /**
     * 获取礼物配置
     * @param giftId 礼物id
     */
    @GET("base/gift")
    fun getGift(@Query("uid") giftId: String): Call<FuYaBaseResponse<FuYaGiftModel>>

    /**
     * 续时key
     */
    @FormUrlEncoded
    @POST("call/video/renew")
    fun getRenewKey(
        @Field("channel") channel: String,
        @Field("requestTime") requestTime: Long = System.currentTimeMillis()
    ): Call<FuYaBaseResponse<FuYaJoinKeyModel>>?

}
