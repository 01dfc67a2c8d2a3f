/*
 * Sends account requests to switch do-not-disturb mode and to load the user's introduction list
 * through the FuYaMineApi service, with each response delivered asynchronously to the caller's
 * BaseCallBack.
 */
package com.dalvotix.`fun`.modulefuyamine.data

import androidx.collection.ArrayMap

import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.modulefuyamine.data.api.FuYaMineApi
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaDndBean
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaIntroductionBean

class FuYaAccountRepository {

    /**
     *设置勿扰模式
     */
    fun setDND(select: Boolean, observer: BaseCallBack<FuYaDndBean>) {
        val map = ArrayMap<String, Any>()
        // The request body holds the single key isDND with the chosen on or off value.
        map["isDND"] = select
        // If getService returns null, the safe calls skip enqueue and the observer is never
        // called.
        FuYaHttpManager.INSTANCE.getService(FuYaMineApi::class.java)?.setDnd(map)?.enqueue(observer)
    }

    /**
     * 我的签名列表
     */
    fun getIntroductionList(observer: BaseCallBack<List<FuYaIntroductionBean>>) {
        FuYaHttpManager.INSTANCE.getService(FuYaMineApi::class.java)?.getIntroductionList()
            ?.enqueue(observer)
    }


}
