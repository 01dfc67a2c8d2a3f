/*
 * Issues profile requests through FuYaMineApiData to save an introduction or a media item and to
 * fetch subscription goods or account info. Most calls pass results to the caller's BaseCallBack,
 * but getGood pushes its result into a MutableLiveData instead. getGood and getAccount use !!, so
 * a null service throws NullPointerException rather than being skipped.
 */
package com.dalvotix.`fun`.modulefuyamine.data

import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.modulefuyamine.data.api.FuYaMineApiData
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaGoodsModel
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaMediaEntity
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaUserIntroduction

class FuYaMineDataRepository {

    /**
     *设置签名
     */
    fun setIntroduction(introduction: String, observer: BaseCallBack<FuYaUserIntroduction>) {
        val map = ArrayMap<String, Any>()
        // The body holds one entry, intro, with the new text.
        map["intro"] = introduction
        FuYaHttpManager.INSTANCE.getService(FuYaMineApiData::class.java)?.setIntroduction(map)
            ?.enqueue(observer)
    }

    /**
     * 设置照片地址
     */
    fun setMedia(
        cover: String,
        path: String,
        type: String,
        title: String,
        observer: BaseCallBack<FuYaMediaEntity>
    ) {
        // The four strings go out as separate request arguments in the order cover, path, type,
        // title.
        FuYaHttpManager.INSTANCE.getService(FuYaMineApiData::class.java)
            ?.media(cover, path, type, title)
            ?.enqueue(observer)
    }

    /**
     * 获取订阅商品
     */
    fun getGood(showGood: MutableLiveData<FuYaGoodsModel>) {
        FuYaHttpManager.INSTANCE.getService(FuYaMineApiData::class.java)!!.getSUBGood()
            .enqueue(object : BaseCallBack<FuYaGoodsModel>() {
                override fun onResult(body: FuYaGoodsModel) {
                    // postValue can be called from any thread, and LiveData delivers the value to
                    // its observers on the main thread.
                    showGood.postValue(body)
                }

                // Nothing is done when the request finishes.
                override fun onComplete() {
                }
            })
    }

    /**
     * 获取个人信息资料
     */
    fun getAccount(observer: BaseCallBack<FuYaUserInfo>) {
        // The result goes straight to the caller's observer, with no LiveData in between.
        FuYaHttpManager.INSTANCE.getService(FuYaMineApiData::class.java)!!.account()
            .enqueue(observer)
    }


}
