/*
 * Fetches the gift list over HTTP through the shared service manager, stores it in the ObjectBox
 * cache, then passes it to the caller's callback. The request is queued asynchronously, so
 * getGifts returns before any result arrives.
 */
package com.dalvotix.`fun`.libraryfuyagift.data

import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyagift.data.api.FuYaGiftApi
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftsModel
import com.dalvotix.`fun`.libraryfuyagift.utils.FuYaGiftObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog

class FuYaGiftRepository {

    interface GiftCallBack {
        fun call(list: List<FuYaGiftModel>?)
    }

    fun getGifts(callback: GiftCallBack?) {
        // The double-bang throws if the manager returns no service for this interface.
        val api = FuYaHttpManager.INSTANCE.getService(FuYaGiftApi::class.java)!!
        api.getGifts().enqueue(object : BaseCallBack<FuYaGiftsModel>() {
            override fun onResult(body: FuYaGiftsModel) {
                val gifts = body.gifts
                KLog.i("getGifts  获取的礼物列表  size = ${gifts?.size}")
                // A response without a gift list is dropped, so nothing is cached and the callback
                // is not called.
                gifts?.let {
                    FuYaGiftObjectBoxUtils.putGifts(it.toMutableList())
                    callback?.call(it)
                }
            }

            override fun onComplete() { }
        })
    }

}
