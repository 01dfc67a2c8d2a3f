/*
 * Adds fixed headers to every outgoing OkHttp request: the saved token as appkey, app info,
 * language, a hashed device id, system 1 and the current time in milliseconds.
 */
package com.dalvotix.`fun`.libraryfuyanet.interceptor

import com.dalvotix.`fun`.libraryfuyanet.FuYaNetApp
import com.dalvotix.`fun`.libraryfuyanet.config.FuYaSystemConfig
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMobileUtils
import okhttp3.Interceptor
import okhttp3.Response

class FuYaTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // Sends an empty appkey when no token is saved under sp_token.
        requestBuilder.addHeader("appkey", FuYaMMKVTools.getString("sp_token", ""))
        requestBuilder.addHeader("user-Agent", FuYaSystemConfig.getApplicationInfo())
            .addHeader("user-Language", FuYaSystemConfig.getLanguage())
            .addHeader("device-id", FuYaMobileUtils.getUUId(FuYaNetApp.INSTANCE!!))
            .addHeader("system", "1")
            .addHeader("request", System.currentTimeMillis().toString())

        return chain.proceed(requestBuilder.build())
    }

}
