/*
 * Retrofit endpoints for gifts: one GET that lists them and one form-encoded POST that sends a
 * gift to a receiver.
 */
package com.dalvotix.`fun`.libraryfuyagift.data.api

import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSendGiftResult
import com.dalvotix.`fun`.libraryfuyagift.FuYaGiftConstants
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftsModel
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface FuYaGiftApi {

    @GET(FuYaGiftConstants.URL_GET_GIFTS)
    fun getGifts(): Call<FuYaBaseResponse<FuYaGiftsModel>>

    /**
     * Sends uid, receiverId and quantity as form fields, and its result type comes from the base
     * module.
     */
    @FormUrlEncoded
    @POST("base/gift/send")
    fun sendGift(@Field("uid") giftUid: Int, @Field("receiverId") receiverId: Int, @Field("quantity") quantity: Int): Call<FuYaBaseResponse<FuYaSendGiftResult>>

}
