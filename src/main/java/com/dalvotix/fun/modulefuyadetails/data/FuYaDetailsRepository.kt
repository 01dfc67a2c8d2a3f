package com.dalvotix.`fun`.modulefuyadetails.data

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaMedia
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.modulefuyadetails.data.api.FuYaDetailsApi
import com.dalvotix.`fun`.modulefuyadetails.data.model.FuYaDetailsModel
import com.dalvotix.`fun`.modulefuyadetails.data.model.FuYaTagsModel

class FuYaDetailsRepository {

    /**
     * Looked up on each use; !! throws if getService returns null.
     */
    private val service: FuYaDetailsApi
        get() = FuYaHttpManager.INSTANCE.getService(FuYaDetailsApi::class.java)!!

    /**
     * One request gives the profile and its tags. isShowDialog is the caller's loading flag: it is
     * cleared here whether or not the request succeeded. Values are posted, as the callback may
     * run off the main thread.
     */
    fun getDetails(
        uid: Int,
        detailsModel: MutableLiveData<FuYaDetailsModel>,
        tags: MutableLiveData<List<FuYaTagsModel>>,
        isShowDialog: MutableLiveData<Boolean>
    ) {
        service.getDetails(uid).enqueue(object : BaseCallBack<FuYaDetailsModel>() {
            override fun onResult(body: FuYaDetailsModel) {
                detailsModel.postValue(body)
                // Null tags become an empty list, so observers never get null from here.
                tags.postValue(body.tags ?: emptyList())
            }

            override fun onComplete() {
                isShowDialog.postValue(false)
            }
        })
    }

    /** An empty album (no data) is posted as an empty list. */
    fun getAlbum(uid: Int, media: MutableLiveData<List<FuYaMedia>>) {
        service.getAlbum(uid).enqueue(object : BaseCallBack<List<FuYaMedia>>() {
            override fun onResult(body: List<FuYaMedia>) {
                media.postValue(body)
            }

            // The no-body result posts an empty list, so a stale album is replaced.
            override fun onResult() {
                media.postValue(emptyList())
            }

            // There is no loading flag to clear for the album.
            override fun onComplete() {
            }
        })
    }

    /**
     * state 1 follows, 0 unfollows. The page has already changed its heart and count; the answer
     * is not read and a failure is not rolled back (BaseCallBack shows its message).
     */
    fun follow(state: Int, uid: Int) {
        val params = ArrayMap<String, Any>()
        // Keys are the request field names; state is 1 or 0.
        params["state"] = state
        params["uid"] = uid
        service.follow(params).enqueue(object : BaseCallBack<String>() {
            override fun onResult(body: String) {
            }

            override fun onComplete() {
            }
        })
    }
}
