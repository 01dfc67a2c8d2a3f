/*
 * Holds what the settlement screen shows in LiveData fields, and the single tag choice in a
 * bindable ViewStyle. getTags fills tags from the repository. select stores the tapped tag id in
 * viewStyle.selectTag, whose setter notifies data binding so the layout redraws the choice.
 * confirm reads that id together with the host uid from callUserInfo, sends setTag only when the
 * tag is positive and the uid non-zero, and then closes the screen without waiting for the answer.
 */
package com.dalvotix.`fun`.modulefuyavideochat.viewModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.modulefuyavideochat.BR
import com.dalvotix.`fun`.modulefuyavideochat.data.FuYaVideoRepository
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaCallUserInfo
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaJoinEndModel
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaTag

/**
 * The settlement after a charged call (/video/SETTLEMENT): the host, the call time, the diamonds
 * spent and left, and one tag the user may give the host (acc/tag).
 */
class FuYaVideoSettlementViewModel : FuYaBaseViewModel() {
    private val model by lazy { FuYaVideoRepository() }

    val callUserInfo by lazy { MutableLiveData<FuYaCallUserInfo>() }
    val balance by lazy { MutableLiveData<Long>() }
    val endModel by lazy { MutableLiveData<FuYaJoinEndModel>() }
    val tags by lazy { MutableLiveData<List<FuYaTag>>() }
    val viewStyle = ViewStyle()

    val select: (Int) -> Unit = { viewStyle.selectTag = it }

    /** Sends the chosen tag, if any, and closes. */
    val confirm: () -> Unit = {
        val uid = callUserInfo.value?.uid ?: 0
        if (viewStyle.selectTag > 0 && uid != 0) {
            // The answer is ignored because finishActivity is set just below in every case. For
            // example, selectTag 0 or a null callUserInfo (uid 0) only closes the screen.
            model.setTag(uid, viewStyle.selectTag, object : BaseCallBack<String>() {
                override fun onResult(body: String) {}
                override fun onComplete() {}
            })
        }
        finishActivity.value = 1
    }

    fun getTags() {
        model.getTags(object : BaseCallBack<List<FuYaTag>>() {
            override fun onResult(body: List<FuYaTag>) {
                tags.value = body
            }

            override fun onComplete() {}
        })
    }

    inner class ViewStyle : BaseObservable() {
        @get:Bindable
        var selectTag: Int = 0
            set(value) {
                field = value
                // Without this notification, a bound view would keep showing the previous
                // selection.
                notifyPropertyChanged(BR.selectTag)
            }
    }
}
