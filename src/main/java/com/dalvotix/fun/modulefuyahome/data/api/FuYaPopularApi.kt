/*
 * Retrofit declarations for ranked user lists and banners; the three list endpoints share page and
 * count paging and the same FuYaPopularResultModel payload, while banners come back as a plain
 * list.
 */
package com.dalvotix.`fun`.modulefuyahome.data.api

import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaBannerModel
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaPopularResultModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Callers get an unexecuted Call; by default each list method requests page 0 with 30 entries, and
 * getPopularList also sends tactics=1 unless the caller passes another value.
 */
interface FuYaPopularApi {

    //    获取热门人物列表
    @GET("home/quality/anchor/list")
    fun getPopularRecommend(@Query("page") page: Int = 0,
                            @Query("count") count: Int = 30,
                            ): Call<FuYaBaseResponse<FuYaPopularResultModel>>

    //    新人榜单
    @GET("home/new/anchor/list")
    fun getPopularNew(@Query("page") page: Int = 0,
                      @Query("count") count: Int = 30,
                     ): Call<FuYaBaseResponse<FuYaPopularResultModel>>

    //   全部
    @GET("base/home/auth/list")
    fun getPopularList(@Query("page") page: Int = 0,
                       @Query("count") count: Int = 30,
                       @Query("tactics") tactics: Int = 1,
                       ): Call<FuYaBaseResponse<FuYaPopularResultModel>>


    //    获取banner列表
    @GET("base/banners")
    fun getBanners(

    ): Call<FuYaBaseResponse<List<FuYaBannerModel>>>

}
