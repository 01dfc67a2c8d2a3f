/*
 * Declares Retrofit calls for the profile data of the mine module, each returning an unsent Call
 * over FuYaBaseResponse. setIntroduction takes an android.util.ArrayMap, while setDnd in
 * FuYaMineApi takes an androidx.collection.ArrayMap, so callers must build the map type each one
 * expects. The media call sends its four strings form-encoded.
 */
package com.dalvotix.`fun`.modulefuyamine.data.api

import android.util.ArrayMap
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyamine.FuYaMineConstants
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaGoodsModel
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaMediaEntity
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaUserIntroduction
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The profile data requests of the mine module: introduction, media, subscription goods and the
 * account itself.
 */
interface FuYaMineApiData {

    //    设置签名
    @POST("acc/intro")
    fun setIntroduction(@Body map: ArrayMap<String, Any>): Call<FuYaBaseResponse<FuYaUserIntroduction>>

    /**
     * All four fields are non-null strings; an empty string is still sent, as an empty value.
     */
    @FormUrlEncoded
    @POST(FuYaMineConstants.URL_PERSON_MEDIA)
    fun media(
        @Field("cover") cover: String,
        @Field("path") path: String,
        @Field("type") type: String,
        @Field("title") title: String
    ): Call<FuYaBaseResponse<FuYaMediaEntity>>

    @GET(FuYaMineConstants.URL_GET_SUB_GOOD)
    fun getSUBGood(): Call<FuYaBaseResponse<FuYaGoodsModel>>

    //    我的账户信息
    @GET("acc/info")
    fun account(): Call<FuYaBaseResponse<FuYaUserInfo>>
}
