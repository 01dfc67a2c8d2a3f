package com.dalvotix.`fun`.libraryfuyabase.data.api

import androidx.collection.ArrayMap
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaConfig
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaFirstLoginInfo
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaLuckyGiftResult
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSendGiftResult
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSendDeductionModel
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.data.model.JwtTokenResult
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Requests shared by every module: account, config, report, deductions and tokens.
 */
interface FuYaBaseApi {

    //    我的账户信息
    @GET("acc/info")
    fun account(): Call<FuYaBaseResponse<FuYaUserInfo>>

    //    离开频道
    @POST("base/channel/leave")
    fun leave(): Call<FuYaBaseResponse<String>>

    //    举报
    @POST("base/app/report")
    fun report(@Body params: ArrayMap<String, Any>): Call<FuYaBaseResponse<String>>

    //    应用配置
    @GET("base/app/config")
    fun getConfig(): Call<FuYaBaseResponse<FuYaConfig>>

    //    消息扣费
    @POST("base/message/deduction")
    fun sendDeduction(@Body params: ArrayMap<String, Int>): Call<FuYaBaseResponse<FuYaSendDeductionModel>>

    //    归因数据和币种
    @POST("base/app/conversion")
    fun upDataConversionData(@Body params: android.util.ArrayMap<String, String>): Call<FuYaBaseResponse<String>>

    //    是否首次登录
    @GET("acc/first/login")
    fun checkFirstLogin(): Call<FuYaBaseResponse<FuYaFirstLoginInfo>>

    //    翻译服务的JWT Token
    @GET("base/token/jwt")
    fun getJwtToken(): Call<FuYaBaseResponse<JwtTokenResult>>

    // Send a gift: the gift's uid, the receiver, how many
    @FormUrlEncoded
    @POST("base/gift/send")
    fun sendGift(
        @Field("uid") giftUid: Int,
        @Field("receiverId") receiverId: Int,
        @Field("quantity") quantity: Int
    ): Call<FuYaBaseResponse<FuYaSendGiftResult>>

    // Send a lucky gift: the gift's gid, the receiver, how many
    @FormUrlEncoded
    @POST("base/gift/lucky/send")
    fun sendLuckyGift(
        @Field("gid") giftGid: Int,
        @Field("receiverId") receiverId: Int,
        @Field("quantity") quantity: Int
    ): Call<FuYaBaseResponse<FuYaLuckyGiftResult>>
}
