/*
 * Retrofit declaration that posts the search term as a form field to the acc/search path and
 * expects a wrapped list of users.
 */
package com.dalvotix.`fun`.modulefuyasearch.data.api

import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyasearch.FuYaSearchConstants
import com.dalvotix.`fun`.modulefuyasearch.data.model.FuYaSearchUserInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FuYaSearchApi {

    @FormUrlEncoded
    @POST(FuYaSearchConstants.URL_SEARCH)
    fun searchUser(@Field("text") uid: String): Call<FuYaBaseResponse<List<FuYaSearchUserInfo>>>
}
