/*
 * Loads the banner list and three variants of the popular host list (plain, recommended and new),
 * each through FuYaPopularApi from FuYaHttpManager. Each list method posts the server body to the
 * caller's LiveData and stores each host's nickname, portrait and uid in ObjectBox through
 * FuYaObjectBoxUtils. It then posts 1 to the dialog FuYaLiveEvent from onComplete. The three list
 * methods differ only in the API call they make. They pass page and count through unchanged.
 */
package com.dalvotix.`fun`.modulefuyahome.data

import androidx.lifecycle.MutableLiveData
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSimpleUserInfo
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.modulefuyahome.data.api.FuYaPopularApi
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaBannerModel
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaPopularResultModel

class FuYaPopularRepository {


    fun getBanners(banners: MutableLiveData<List<FuYaBannerModel>>) {
        val service = FuYaHttpManager.INSTANCE.getService(FuYaPopularApi::class.java)
        // The !! makes a null service throw here, unlike the list methods below, which use safe
        // calls. onComplete is empty, so banners changes only when a body arrives.
        service!!.getBanners().enqueue(object : BaseCallBack<List<FuYaBannerModel>>() {
            override fun onResult(body: List<FuYaBannerModel>) {
                banners.postValue(body)
            }

            override fun onComplete() {

            }
        })
    }

    fun getPopularList(page: Int, count: Int, dialog: FuYaLiveEvent<Int>, result: MutableLiveData<FuYaPopularResultModel>) {
        // With ?. a null service or null call skips the request entirely, and then neither result
        // nor dialog is posted.
        FuYaHttpManager.INSTANCE.getService(FuYaPopularApi::class.java)?.getPopularList(page, count)?.enqueue(
                object : BaseCallBack<FuYaPopularResultModel>() {
                    override fun onResult(body: FuYaPopularResultModel) {
                        result.postValue(body)
                        // hostList may be null. The body is still posted to result, but then no
                        // user info is cached.
                        body.hostList?.let {
                            it.forEach {
                                // The inner it shadows the list's it and refers to each host
                                // entry. A null nickname or portrait becomes an empty string.
                                FuYaObjectBoxUtils.putUserInfo(FuYaSimpleUserInfo().apply {
                                    nickname = it.nickname ?: ""
                                    portrait = it.portrait ?: ""
                                    uid = it.uid
                                })
                            }
                        }
                    }

                    override fun onComplete() {
                        dialog.postValue(1)
                    }
                }
        )
    }

    /**
     * Same flow as getPopularList, but it requests getPopularRecommend; result, caching and dialog
     * are handled identically.
     */
    fun getRemPopularList(page: Int, count: Int, dialog: FuYaLiveEvent<Int>, result: MutableLiveData<FuYaPopularResultModel>) {
        FuYaHttpManager.INSTANCE.getService(FuYaPopularApi::class.java)?.getPopularRecommend(page, count)?.enqueue(
                object : BaseCallBack<FuYaPopularResultModel>() {
                    override fun onResult(body: FuYaPopularResultModel) {
                        result.postValue(body)
                        body.hostList?.let {
                            it.forEach {
                                FuYaObjectBoxUtils.putUserInfo(FuYaSimpleUserInfo().apply {
                                    nickname = it.nickname ?: ""
                                    portrait = it.portrait ?: ""
                                    uid = it.uid
                                })
                            }
                        }
                    }

                    override fun onComplete() {
                        dialog.postValue(1)
                    }
                }
        )
    }

    /**
     * Same flow again, but through getPopularNew; the same page and count are passed straight to
     * the API.
     */
    fun getNewPopularList(page: Int, count: Int, dialog: FuYaLiveEvent<Int>, result: MutableLiveData<FuYaPopularResultModel>) {
        FuYaHttpManager.INSTANCE.getService(FuYaPopularApi::class.java)?.getPopularNew(page, count)?.enqueue(
                object : BaseCallBack<FuYaPopularResultModel>() {
                    override fun onResult(body: FuYaPopularResultModel) {
                        result.postValue(body)
                        body.hostList?.let {
                            it.forEach {
                                FuYaObjectBoxUtils.putUserInfo(FuYaSimpleUserInfo().apply {
                                    nickname = it.nickname ?: ""
                                    portrait = it.portrait ?: ""
                                    uid = it.uid
                                })
                            }
                        }
                    }

                    override fun onComplete() {
                        dialog.postValue(1)
                    }
                }
        )
    }
}
