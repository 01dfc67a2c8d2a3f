/*
 * Backs a user search screen, with the input text and the search button's enabled state held in
 * the observable ViewStyle. Command.search reads ViewStyle.input and passes it to searchUser.
 * searchUser posts the query to history, turns the dialog flag on, and hands the repository both
 * listUserInfo and that same dialog LiveData. Command.gotoDetails opens the details route for a
 * chosen result.
 */
package com.dalvotix.`fun`.modulefuyasearch.viewModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.modulefuyasearch.BR
import com.dalvotix.`fun`.modulefuyasearch.data.FuYaSearchRepository
import com.dalvotix.`fun`.modulefuyasearch.data.model.FuYaSearchUserInfo

class FuYaSearchViewModel : FuYaBaseViewModel() {
    val mRepository: FuYaSearchRepository by lazy {
        FuYaSearchRepository()
    }
    val mCommand: Command by lazy {
        Command()
    }
    val listUserInfo: MutableLiveData<List<FuYaSearchUserInfo>> by lazy {
        MutableLiveData<List<FuYaSearchUserInfo>>()
    }
    val mViewStyle: ViewStyle by lazy {
        ViewStyle()
    }

    val history: FuYaLiveEvent<String> by lazy {
        FuYaLiveEvent<String>()
    }

    /**
     * 搜索用户
     */
    fun searchUser(uid: String) {
        // The query is posted to history before the request starts.
        history.postValue(uid)
        // The dialog flag is set before the repository call, and the same LiveData instance is
        // passed in with the request.
        isShowDialog().value = true
        mRepository.searchUser(uid, listUserInfo, isShowDialog())
    }

    inner class Command {
        val search = {
            searchUser(mViewStyle.input)
        }

        /**
         * Records buried point "10", then opens /details/details, passing uid as base_uid and
         * portrait as key_user_small_photo.
         */
        val gotoDetails: (FuYaSearchUserInfo) -> Unit = {
            BuriedPointUtils.pointInformation("10")
            val activity =
                ARouter.getInstance().build("/details/details")
                    .withInt("base_uid", it.uid)
                    .withString("key_user_small_photo", it.portrait)
            activity.navigation()
        }
    }

    inner class ViewStyle : BaseObservable() {
        @get:Bindable
        var searchEnabled: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.searchEnabled)
            }

        @get:Bindable
        var input: String = ""
            set(value) {
                field = value
                // Every assignment recomputes searchEnabled. For example, "12" enables search and
                // "" disables it. searchEnabled sends its change notice before input sends its
                // own.
                searchEnabled = value.isNotEmpty()
                notifyPropertyChanged(BR.input)
            }
    }
}
