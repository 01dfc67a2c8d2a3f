/*
 * Retrofit endpoints to assign a tag to a user and to list the tags; both share the acc/tag path,
 * told apart by HTTP method.
 */
package com.dalvotix.`fun`.modulefuyavideochat.data.api

import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaTag
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface FuYaSettlementApi {

    /**
     * Posts one user id and one tag id as form fields.
     */
    @FormUrlEncoded
    @POST("acc/tag")
    fun setTags(@Field("userId") anchorId: Int, @Field("tagId") tagIds: Int):
            Call<FuYaBaseResponse<String>>?

    @GET("acc/tag")
    fun getTags(): Call<FuYaBaseResponse<List<FuYaTag>>>?

}
