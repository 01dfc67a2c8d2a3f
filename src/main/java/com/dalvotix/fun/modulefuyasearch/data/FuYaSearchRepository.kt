/*
 * Sends a user search request and reports the outcome through two LiveData objects that the caller
 * owns. The result list is posted on success, and false is posted to the dialog flag in
 * onComplete.
 */
package com.dalvotix.`fun`.modulefuyasearch.data

import androidx.lifecycle.MutableLiveData
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.modulefuyasearch.data.api.FuYaSearchApi
import com.dalvotix.`fun`.modulefuyasearch.data.model.FuYaSearchUserInfo

class FuYaSearchRepository {

    fun searchUser(
        uid: String,
        list: MutableLiveData<List<FuYaSearchUserInfo>>,
        isShowDialog: MutableLiveData<Boolean>
    ) {
        // The !! throws NullPointerException if no service is returned, before any request is
        // sent. postValue works from any thread, so the thread the callback runs on does not
        // matter.
        FuYaHttpManager.INSTANCE
            .getService(FuYaSearchApi::class.java)!!
            .searchUser(uid)
            .enqueue(object : BaseCallBack<List<FuYaSearchUserInfo>>() {
                override fun onResult(body: List<FuYaSearchUserInfo>) {
                    list.postValue(body)
                }

                override fun onComplete() {
                    isShowDialog.postValue(false)
                }
            })
    }
}
