/*
 * Fetches the followed-user list and sends follow-state changes through the FuYaLikeApi service
 * that FuYaHttpManager provides. getFollows posts the fetched list to the caller's LiveData and
 * caches each user's nickname, portrait and uid in ObjectBox through FuYaObjectBoxUtils. It clears
 * the loading flag in onComplete. follow sends a state and uid map and ignores the response.
 */
package com.dalvotix.`fun`.modulefuyahome.data

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSimpleUserInfo
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.modulefuyahome.data.api.FuYaLikeApi
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaFocusUserModel

class FuYaLikeRepository {

    /**
     * Shared by every follow call rather than rebuilt each time; lazy creates it on the first
     * call.
     */
    private val map by lazy { ArrayMap<String, Any>() }

    fun getFollows(begin: Int, loadingDialog: MutableLiveData<Boolean>, result: MutableLiveData<List<FuYaFocusUserModel>>) {
        val service = FuYaHttpManager.INSTANCE.getService(FuYaLikeApi::class.java)
        service!!.getFollower(begin).enqueue(
                object : BaseCallBack<List<FuYaFocusUserModel>>() {
                    override fun onResult(body: List<FuYaFocusUserModel>) {
                        // The list is posted before the ObjectBox writes below, so observers can
                        // receive it without waiting for the caching loop.
                        result.postValue(body)
                        for (fuYaFocusUserModel in body) {
                            FuYaObjectBoxUtils.putUserInfo(FuYaSimpleUserInfo().apply {
                                // A null nickname or portrait from the server is stored as an
                                // empty string, so the cached record never holds null for them.
                                nickname = fuYaFocusUserModel.nickname ?: ""
                                portrait = fuYaFocusUserModel.portrait ?: ""
                                uid = fuYaFocusUserModel.uid
                            })
                        }
                    }

                    override fun onComplete() {
                        loadingDialog.postValue(false)
                    }

                }
        )
    }

    fun follow(isLike: Int, userId: Int) {
        // clear drops the previous call's entries before this call's state and uid are put in.
        map.clear()
        map["state"] = isLike
        map["uid"] = userId
        val service = FuYaHttpManager.INSTANCE.getService(FuYaLikeApi::class.java)
        service!!.follow(
                map
        ).enqueue(
                object : BaseCallBack<String>() {
                    // All three overrides are empty, so neither success nor failure reaches the
                    // caller.
                    override fun onResult() {
                    }

                    override fun onResult(body: String) {
                    }

                    override fun onComplete() {
                    }

                }
        )
    }
}
