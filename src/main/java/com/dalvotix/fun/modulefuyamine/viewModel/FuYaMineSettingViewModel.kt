/*
 * Exposes click handlers as lambda properties for data binding. The complaint, push and about
 * handlers each build an ARouter path and call navigation() to open the matching screen in the
 * mine module.
 */
package com.dalvotix.`fun`.modulefuyamine.viewModel

import com.alibaba.android.arouter.launcher.ARouter

import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel

class FuYaMineSettingViewModel : FuYaBaseViewModel(){


    /**
     * Created eagerly with the view model, so bindings can reference command handlers at once.
     */
    val command = Command()

    inner class Command {
        
        /**
         *  投诉
         */
        val goToComplaints: () -> Unit = {
            ARouter.getInstance().build("/mine/complaints").navigation()
        }

        /**
         *  推送
         */
        val gotoSettingPush: () -> Unit = {
            ARouter.getInstance().build("/mine/setting_Push").navigation()
        }
        
        /**
         *  关于Fuya
         */
        val gotoAboutYseek: () -> Unit = {
            ARouter.getInstance().build("/mine/setting_about").navigation()

        }

        /**
         *  语言设置
         */
        val gotoLanguage: () -> Unit = {

        }

    }
}
