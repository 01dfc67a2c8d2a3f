/*
 * Backs a screen listing the users this account follows. getFollows passes the start value and two
 * observables to the repository, which fills followList and fires finishRefreshOrLoadMore. Command
 * holds click handlers as function values, each taking one FuYaFocusUserModel. Most of them open
 * an ARouter route (chat, details or video call) and log a tracking event. like flips the follow
 * state, broadcasts the changed model and then sends it to the repository.
 */
package com.dalvotix.`fun`.modulefuyahome.viewModel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRobotInfoModel
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.RobotConversionType
import com.dalvotix.`fun`.modulefuyahome.data.FuYaLikeRepository
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaFocusUserModel

class FuYaFocusViewModel : FuYaBaseViewModel() {

    val mRepository: FuYaLikeRepository by lazy { FuYaLikeRepository() }
    /**
     * Command is an inner class, so its handlers reach this view model's mRepository.
     */
    val command: Command by lazy { Command() }
    /**
     * Handed to the repository together with followList; the repository decides when it fires and
     * with what value.
     */
    val finishRefreshOrLoadMore: FuYaLiveEvent<Boolean> by lazy { FuYaLiveEvent<Boolean>() }
    val followList: MutableLiveData<List<FuYaFocusUserModel>> by lazy { MutableLiveData<List<FuYaFocusUserModel>>() }

    fun getFollows(begin: Int) {

        mRepository.getFollows(begin, finishRefreshOrLoadMore, followList)
    }

    inner class Command {

        val gotoMessage: (FuYaFocusUserModel) -> Unit = {
            ARouter.getInstance().build("/message/messageChat")
                .withInt("uid", it.uid)
                .withInt("MESSAGE_OPEN_GIFT", 0)
                .withString("MESSAGE_NICK_NAME", it.nickname)
                .navigation()
            BuriedPointUtils.pointTextchat("2")
        }

        /**
         * Differs from gotoMessage only in passing MESSAGE_OPEN_GIFT as 1 instead of 0.
         */
        val gotoMessageByGift: (FuYaFocusUserModel) -> Unit = {
            ARouter.getInstance().build("/message/messageChat")
                .withInt("uid", it.uid)
                .withInt("MESSAGE_OPEN_GIFT", 1)
                .withString("MESSAGE_NICK_NAME", it.nickname)
                .navigation()
            BuriedPointUtils.pointTextchat("2")
        }

        /**
         * areaInfo may be null, in which case the area and flag extras are sent as null.
         */
        val gotoDetails: (FuYaFocusUserModel) -> Unit = {
            ARouter
                .getInstance()
                .build("/details/details")
                .withInt("base_uid", it.uid)
                .withString("key_user_small_photo", it.portrait)
                .withString("key_user_area", it.areaInfo?.country)
                .withString("key_user_flag", it.areaInfo?.path)
                .navigation()
            BuriedPointUtils.pointInformation("5")
        }

        /**
         * Passes a JSON-serialized FuYaRobotInfoModel tagged with the LIKE conversion type.
         */
        val callVideo: (FuYaFocusUserModel) -> Unit = {
            ARouter.getInstance().build("/video/call")
                .withInt("callUid", it.uid)
                .withInt("isCall", 1)
                .withString("base_robot_point", FuYaRobotInfoModel(it.uid, RobotConversionType.LIKE.name).toJson())
                .withString("key_user_area", it.areaInfo?.country)
                .withString("key_user_flag", it.areaInfo?.path)
                .navigation()
            BuriedPointUtils.pointVideoCall("3")
        }

        val like: (FuYaFocusUserModel) -> Unit = {
            if (it.followState == 1 || it.followState == 3) {
                BuriedPointUtils.pointUnlike("3")
                // The model is changed in place first, so the posts and the repository call below
                // all see the new state.
                it.followState = 0
            } else {
                BuriedPointUtils.pointUnlike("2")
                it.followState = 1
            }

            LiveEventBus.get<Any>("upData_like_state").post(it)
            LiveEventBus.get<Any>("LIKE_TOUCH").post(1)
            mRepository.follow(it.followState, it.uid)
        }
    }
}
