/*
 * Holds the state and actions shared by the popular-user screens: a repository, LiveData for areas
 * and results, and events for refresh completion and tracking. Command exposes two click handlers.
 * Each one routes through ARouter with the chosen user's uid and area info, then fires
 * gotoDetailsPoint or callVideoPoint so an observing screen can log the action and react. A
 * subclass such as FuYaRecommendViewModel fills result, and the screens observe these fields.
 */
package com.dalvotix.`fun`.modulefuyahome.viewModel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRobotInfoModel
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.utils.RobotConversionType
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.modulefuyahome.data.FuYaPopularRepository
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaAreaModel
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaPopularResultModel
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaPopularUserModel

open class FuYaBasePopularViewModel : FuYaBaseViewModel() {
    val mRepository: FuYaPopularRepository by lazy {
        FuYaPopularRepository()
    }
    val finishRefreshOrLoadMore: FuYaLiveEvent<Int> by lazy {
        FuYaLiveEvent<Int>()
    }
    val areaList: MutableLiveData<List<FuYaAreaModel>> by lazy {
        MutableLiveData<List<FuYaAreaModel>>()
    }
    val result: MutableLiveData<FuYaPopularResultModel> by lazy {
        MutableLiveData<FuYaPopularResultModel>()
    }

    val gotoDetailsPoint: FuYaLiveEvent<Int> by lazy {
        FuYaLiveEvent<Int>()
    }
    val callVideoPoint: FuYaLiveEvent<Int> by lazy {
        FuYaLiveEvent<Int>()
    }

    /**
     * Lazy, so each view model creates one Command, and item delegates can share its handlers.
     */
    val command: Command by lazy {
        Command()
    }

    /**
     * Declared inner so the handlers can set the enclosing view model's events.
     */
    inner class Command {
        /**
         * When areaInfo is null, both area extras are passed as null strings.
         */
        val gotoDetails: (FuYaPopularUserModel) -> Unit = {
            ARouter.getInstance().build("/details/details")
                .withInt("base_uid", it.uid)
                .withString("key_user_small_photo", it.portraitSmall)
                .withString("key_user_area", it.areaInfo?.country)
                .withString("key_user_flag", it.areaInfo?.path)
                .navigation()
            gotoDetailsPoint.value = 1
        }
        /**
         * Sends isCall as 1, together with a JSON robot-info record tagged POPULAR for this uid.
         * The event is set only after navigation() is called.
         */
        val callVideo: (FuYaPopularUserModel) -> Unit = {
            ARouter.getInstance().build("/video/call")
                .withInt("callUid", it.uid)
                .withInt("isCall", 1)
                .withString(
                    "base_robot_point",
                    FuYaRobotInfoModel(it.uid, RobotConversionType.POPULAR.name).toJson()
                )
                .withString("key_user_area", it.areaInfo?.country)
                .withString("key_user_flag", it.areaInfo?.path)
                .navigation()
            callVideoPoint.value = 1
        }
    }
}
