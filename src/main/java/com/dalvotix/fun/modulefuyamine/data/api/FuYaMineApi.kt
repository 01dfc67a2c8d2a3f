/*
 * Declares Retrofit calls for the account side of the mine module. Each method only builds a Call
 * whose answer is wrapped in FuYaBaseResponse, and nothing is sent until the caller executes or
 * enqueues that Call. Paths come from FuYaMineConstants or from literals, because annotation
 * arguments must be compile-time constants. The form-encoded calls send named fields, while setDnd
 * and accountChange send a map as the request body.
 */
package com.dalvotix.`fun`.modulefuyamine.data.api

import androidx.collection.ArrayMap
import com.dalvotix.`fun`.libraryfuyaaliyun.bean.FuYaAliyunKey
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyamine.FuYaMineConstants
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaDndBean
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaIntroductionBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The account requests of the mine module: do-not-disturb, introductions, upload key, report and
 * profile changes.
 */
interface FuYaMineApi {

    //    勿扰模式
    @POST("acc/dnd")
    fun setDnd(@Body map: ArrayMap<String, Any>): Call<FuYaBaseResponse<FuYaDndBean>>

    @GET(FuYaMineConstants.URL_GET_INTRODUCTION_LIST)
    fun getIntroductionList(): Call<FuYaBaseResponse<List<FuYaIntroductionBean>>>

    @FormUrlEncoded
    @POST(FuYaMineConstants.URL_APPLY)
    fun apply(@Field("public") public: String): Call<FuYaBaseResponse<FuYaAliyunKey>>

    /**
     * The kind argument goes out under the field name held in PERSION_TYPE, not under the name
     * kind.
     */
    @FormUrlEncoded
    @POST(FuYaMineConstants.PERSION_REPORT)
    fun report(
        @Field("uid") uid: String,
        @Field(FuYaMineConstants.PERSION_TYPE) kind: String,
        @Field("text") text: String
    ): Call<FuYaBaseResponse<String>>

    @POST(FuYaMineConstants.ACCOUNT_CHANGE)
    fun accountChange(@Body map: HashMap<String, Any>): Call<FuYaBaseResponse<FuYaUserInfo>>
}
