/*
 * Backs a VIP recharge screen, where the commands pass buying to the base class's gotoBuy and
 * signal closing through finishA. ViewStyle holds the account, and assigning userInfo fills
 * endTime from a valid subscription's end date.
 */
package com.dalvotix.`fun`.modulefuyapay.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaIconUtils
import com.dalvotix.`fun`.modulefuyapay.BR

class FuYaVipRechargeViewModel : FuYaBaseVipViewModel() {

    val viewStyle: ViewStyle by lazy { ViewStyle() }
    val command: Command by lazy { Command() }
    /**
     * Receives 1 from the finish command so the observing view can close.
     */
    val finishA by lazy { FuYaLiveEvent<Int>() }

    inner class Command {

        val goTobuy = {
            baseCommand.gotoBuy.invoke()
        }

        val finish = {
            //界面销毁
            finishA.value =1
        }

    }

    inner class ViewStyle : BaseObservable() {
        @get:Bindable
        var userInfo: FuYaUserInfo? = FuYaObjectBoxUtils.getMyAccount()
            set(value) {
                field = value

                value?.let {
                    val isBuy = it?.subsInfo?.isValid() ?: false
                    // With no subscription or an invalid one, endTime keeps its previous text
                    // rather than being cleared.
                    if (isBuy) {
                        val subsInfo = it.subsInfo
                        subsInfo?.let {
                            // Goes through endTime's setter, so BR.endTime is notified before
                            // BR.userInfo.
                            endTime = FuYaIconUtils.formatDate(it.endDate)
                        }
                    }
                }

                notifyPropertyChanged(BR.userInfo)

            }


        @get:Bindable
        var endTime: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.endTime)
            }

    }
}
