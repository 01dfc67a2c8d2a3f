/*
 * Declares the Retrofit endpoints for payment methods, commodities, order creation, order status
 * and purchase notices. Each method only builds a Call, and nothing is sent until the caller
 * executes or enqueues it. Both pay-method lookups use the same path and differ only in the
 * isSubscription value and the type the response is parsed into.
 */
package com.dalvotix.`fun`.modulefuyapay.data.api

import androidx.collection.ArrayMap
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommodities
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaDiamondsDetailsBean
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaOrderIdEntity
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaOrderStatesBean
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaPayMethod
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubOrderEntity
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubPayMethod
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FuYaRechargeApi{
    /**
     * Kotlin callers that omit isSubscription send 0, and the reply is parsed as FuYaPayMethod.
     */
    @GET("pay/payment")
    fun getPayMethod(@Query("isSubscription") isSubscription:Int = 0, @Query("price_currency_code") price_currency_code: String): Call<FuYaBaseResponse<FuYaPayMethod>>

    /**
     * The ArrayMap is serialized as the request body, so its keys are set by the caller, not by
     * this interface.
     */
    @POST("center/order/create")
    fun createOrder(@Body body: ArrayMap<String, Any>): Call<FuYaBaseResponse<FuYaOrderIdEntity>>

    @POST("center/order/create/sub")
    fun subCreateOrder(@Body body: ArrayMap<String, Any>): Call<FuYaBaseResponse<FuYaSubOrderEntity>>

    //订单状态查询
    @GET("center/order")
    fun orderState(@Query("uid") oids: String): Call<FuYaBaseResponse<List<FuYaOrderStatesBean>>>

    @POST("pay/notice/gppay")
    fun sendBuy(@Body body: ArrayMap<String, Any>): Call<FuYaBaseResponse<String>>


    @GET("commodities")
    fun getCommoditys(): Call<FuYaBaseResponse<FuYaCommodities>>

    /**
     * Same path as getPayMethod, but the default 1 is sent and the reply is parsed as
     * FuYaSubPayMethod.
     */
    @GET("pay/payment")
    fun getSubPayMethod(@Query("isSubscription") isSubscription:Int = 1, @Query("price_currency_code") price_currency_code: String): Call<FuYaBaseResponse<FuYaSubPayMethod>>

    @GET("pay/payment")
    fun getDiamondsDetails(@Query("begin") page:Int, @Query("count") pageSize:Int = 30): Call<FuYaBaseResponse<List<FuYaDiamondsDetailsBean>>>

}
