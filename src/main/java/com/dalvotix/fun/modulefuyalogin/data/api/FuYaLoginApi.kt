package com.dalvotix.`fun`.modulefuyalogin.data.api

import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyalogin.data.model.FuYaLoginResultModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The logins. Every one answers with the same result; the device is known by the device-id header.
 */
interface FuYaLoginApi {

    //    设备登录: no fields, so not form-encoded (Retrofit refuses a form without a field)
    @POST("login/device")
    fun loginDevice(): Call<FuYaBaseResponse<FuYaLoginResultModel>>

    //    游客登录
    @FormUrlEncoded
    @POST("login/visitor")
    fun loginVisitor(@Field("firebaseToken") firebaseToken: String): Call<FuYaBaseResponse<FuYaLoginResultModel>>

    //    Facebook登录
    @FormUrlEncoded
    @POST("login/facebook")
    fun loginFacebook(
        @Field("accessToken") accessToken: String,
        @Field("firebaseToken") firebaseToken: String
    ): Call<FuYaBaseResponse<FuYaLoginResultModel>>

    //    谷歌登录
    @FormUrlEncoded
    @POST("login/google")
    fun loginGoogle(
        @Field("id") id: String,
        @Field("idToken") idToken: String,
        @Field("email") email: String,
        @Field("displayName") displayName: String,
        @Field("photoUrl") photoUrl: String,
        @Field("firebaseToken") firebaseToken: String
    ): Call<FuYaBaseResponse<FuYaLoginResultModel>>

    //    账号登录(type 1)/注册(type 0)
    @FormUrlEncoded
    @POST("login/account")
    fun loginNumber(
        @Field("type") type: Int,
        @Field("account") account: String,
        @Field("password") password: String
    ): Call<FuYaBaseResponse<FuYaLoginResultModel>>
}
