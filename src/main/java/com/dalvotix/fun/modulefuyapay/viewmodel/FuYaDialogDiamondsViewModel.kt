/*
 * Holds the view state and click handlers for a diamonds dialog. A lazily built bindable ViewStyle
 * carries the price text and whether it shows. The close and VIP lambdas both post 1 to
 * liveDismiss. gotoVip starts navigation to the VIP route before it posts the dismiss event.
 */
package com.dalvotix.`fun`.modulefuyapay.viewmodel

import android.text.SpannableStringBuilder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.modulefuyapay.BR

class FuYaDialogDiamondsViewModel : FuYaBaseDiamondsViewModel() {

    val mViewStyle by lazy {
        ViewStyle()
    }

    inner class ViewStyle : BaseObservable() {

        @get:Bindable
        var price: SpannableStringBuilder? = null
            set(value) {
                field = value
                // The field is assigned before notifying, so bound views that re-read price get
                // the new value.
                notifyPropertyChanged(BR.price)
            }

        /**
         * showPrice is nullable and starts as true, so a binding must handle null as well as
         * false.
         */
        @get:Bindable
        var showPrice: Boolean? = true
            set(value) {
                field = value
                notifyPropertyChanged(BR.showPrice)
            }
    }


    /**
     * 销毁 dialog
     */
    val liveDismiss by lazy { FuYaLiveEvent<Int>() }

    /**
     * 点击关闭
     */
    val dismiss = {
        liveDismiss.value = 1
    }

    /**
     * 开通会员
     */
    val gotoVip = {
        ARouter.getInstance().build("/recharge/vip").navigation()
        liveDismiss.value = 1
    }

}
