/*
 * Holds profile screen state in LiveData and exposes a Command object of click handlers. Five of
 * its six handlers open a mine-module route through ARouter. gotoPortrait instead posts 1 to
 * selectPortrait, so whatever observes that event decides what happens.
 */
package com.dalvotix.`fun`.modulefuyamine.viewModel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog

class FuYaProfileViewModel : FuYaBaseViewModel() {
    val userInfo = MutableLiveData<FuYaUserInfo>()
    val birthDay = MutableLiveData<String>()

    /**
     * Created on first access; only gotoPortrait writes to it.
     */
    val selectPortrait: FuYaLiveEvent<Int> by lazy { FuYaLiveEvent<Int>() }

    /**
     * Command is inner so its lambdas can reach selectPortrait on this view model instance.
     */
    val command: FuYaProfileViewModel.Command by lazy { Command() }

    inner class Command {
        val toSettingAge: () -> Unit = {
            ARouter.getInstance().build("/mine/setting_age")
                    .navigation()
        }
        val toSettingNickName: () -> Unit = {
            ARouter.getInstance().build("/mine/setting_nickName")
                    .navigation()
        }
        val toSettingSex: () -> Unit = {
            ARouter.getInstance().build("/mine/setting_sex")
                    .navigation()
        }
        val toRelationship: () -> Unit = {
            ARouter.getInstance().build("/mine/relationship")
                    .navigation()
            KLog.d("到修改感情状态")
        }
        /**
         * Sets a value instead of navigating; observers of selectPortrait react to it.
         */
        val gotoPortrait: () -> Unit = {
            selectPortrait.value = 1
        }

        val gotoIntroduction: () -> Unit = {
            ARouter.getInstance().build("/mine/introduction")
                    .navigation()
            KLog.i("打开个人简介历史")
        }
    }
}
