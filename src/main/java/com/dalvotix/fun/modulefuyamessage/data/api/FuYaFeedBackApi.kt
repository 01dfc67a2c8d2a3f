/*
 * Retrofit interface for the help and feedback screen: it lists common questions, fetches the
 * answers for one question by its qid, and posts a form-encoded feedback message. Each method
 * returns an unstarted Call wrapped in FuYaBaseResponse, so the caller must enqueue or execute it
 * to send the request.
 */
package com.dalvotix.`fun`.modulefuyamessage.data.api

import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaFeedBackAnswerModel
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaFeedBackQuestionModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FuYaFeedBackApi {

    //获取常见问题列表
    @GET("acc/customer/question")
    fun getQuestion(): Call<FuYaBaseResponse<ArrayList<FuYaFeedBackQuestionModel>>>

    //根据问题ID获取答案
    @GET("acc/customer/answer")
    fun getQuestionAnswer(@Query("qid") qid: Int): Call<FuYaBaseResponse<List<FuYaFeedBackAnswerModel>>>

    //发送问题反馈
    @FormUrlEncoded
    @POST("ichat/message/send")
    fun sendQuestion(@Field("uid") target: String = "10000", @Field("type") type: Int = 0, @Field("message") message: String): Call<FuYaBaseResponse<String>>
}
