/*
 * Sends the main module's requests through the Retrofit service FuYaHttpManager provides for
 * FuYaMainApi. Token upload and heartbeat enqueue asynchronous calls whose callbacks only log the
 * outcome. callAIB instead hands the caller's callback straight to Retrofit, so the response
 * reaches the caller.
 */
package com.dalvotix.`fun`.modulefuyamain.data

import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamain.data.api.FuYaMainApi
import retrofit2.Call

class FuYaMainRepository {
    fun putFirebaseToken(firebaseToken: String) {
        // The !! throws NullPointerException if getService returns null, before any request is
        // enqueued.
        val service = FuYaHttpManager.INSTANCE.getService(FuYaMainApi::class.java)!!
        service.putFirebaseToken(firebaseToken).enqueue(object :
            BaseCallBack<String>() {
            override fun onResult() {
                KLog.i("firebaseToken 提交成功")
            }

            // The response body is ignored; only the no-argument onResult logs.
            override fun onResult(body: String) {}

            override fun onFailure(call: Call<FuYaBaseResponse<String>>, t: Throwable) {
                KLog.i("firebaseToken 提交失败")
            }

            override fun onComplete() {}

        })
    }

    fun heartbeat(){
        val service = FuYaHttpManager.INSTANCE.getService(FuYaMainApi::class.java)!!
        // No argument is passed, so the API's default requestTime is taken when this call is
        // built.
        service.heartbeat().enqueue(object : BaseCallBack<String>() {
            override fun onResult() {
                KLog.i("发送心跳包成功")
            }

            override fun onResult(body: String) {}

            override fun onFailure(call: Call<FuYaBaseResponse<String>>, t: Throwable) {
                KLog.i("发送心跳包失败")
            }

            override fun onComplete() {}
        })
    }

    fun callAIB(type: String,observer:BaseCallBack<FuYaUserInfo>){
        val service = FuYaHttpManager.INSTANCE.getService(FuYaMainApi::class.java)!!
        // Nothing here logs or inspects the result; the caller's observer handles it.
        service.callAIB(type).enqueue(observer)
    }
}
