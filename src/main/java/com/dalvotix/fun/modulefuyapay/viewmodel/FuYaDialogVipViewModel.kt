/*
 * Backs a VIP dialog with two click lambdas that each post 1 to their own event in the lazily
 * created LiveData holder. It also has a lazily created bindable ViewStyle that holds the more
 * flag and the user info. Neither lambda changes viewStyle, and only each property's setter
 * notifies the binding.
 */
package com.dalvotix.`fun`.modulefuyapay.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.modulefuyapay.BR

class FuYaDialogVipViewModel : FuYaBaseVipViewModel() {


    val liveData by lazy {
        LiveData()
    }

    inner class LiveData {
        val showMore by lazy { FuYaLiveEvent<Int>() }
        val dismiss by lazy { FuYaLiveEvent<Int>() }
    }

    inner class ViewStyle : BaseObservable() {

        @Bindable
        var showMore: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.showMore)
            }

        @Bindable
        var userinfo: FuYaUserInfo? = FuYaObjectBoxUtils.getMyAccount()
            set(value) {
                field = value
                notifyPropertyChanged(BR.userinfo)
            }
    }

    val viewStyle by lazy { ViewStyle() }

    val showMore = {
        liveData.showMore.value = 1
    }

    val dismiss = {
        liveData.dismiss.value = 1
    }

}
