/*
 * Holds the state of a user details screen as LiveData for data binding: profile, tags, album
 * media, toast messages and display flags. getDetails and getAlbum pass these LiveData objects to
 * FuYaDetailsRepository, which fills them. report sends a report and posts a toast message id when
 * it succeeds. Command groups the bound click actions: video call, chat, and like toggling. Like
 * toggling changes detailsModel locally before it sends the follow request.
 */
package com.dalvotix.`fun`.modulefuyadetails.viewModel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.data.FuYaBaseRepository
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaMedia
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRobotInfoModel
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.RobotConversionType
import com.dalvotix.`fun`.modulefuyadetails.R
import com.dalvotix.`fun`.modulefuyadetails.data.FuYaDetailsRepository
import com.dalvotix.`fun`.modulefuyadetails.data.model.FuYaDetailsModel
import com.dalvotix.`fun`.modulefuyadetails.data.model.FuYaTagsModel

open class FuYaDetailsViewModel : FuYaBaseViewModel() {

    var selectFragment = 0

    val mRepository: FuYaDetailsRepository by lazy {
        FuYaDetailsRepository()
    }
    /**
     * Forwarded as extras by callUser, so the screen should set them before a call starts;
     * otherwise null is sent.
     */
    var flagString: String? = null
    var areaString: String? = null
    val detailsModel: MutableLiveData<FuYaDetailsModel> by lazy {
        MutableLiveData<FuYaDetailsModel>()
    }

    val tags: MutableLiveData<List<FuYaTagsModel>> by lazy {
        MutableLiveData<List<FuYaTagsModel>>()
    }

    val command: Command by lazy {
        Command()
    }

    val isShowVideo: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }
    val isShowAlbum: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }
    val media: MutableLiveData<List<FuYaMedia>> by lazy {
        MutableLiveData<List<FuYaMedia>>()
    }

    val toast: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    val select: FuYaLiveEvent<FuYaMedia> by lazy {
        FuYaLiveEvent<FuYaMedia>()
    }

    /**
     * Puts the tapped media into select so the screen can react to the chosen item.
     */
    val onCilck = { p: FuYaMedia ->
        select.value = p
    }


    fun getDetails(uid: Int) {
        // The loading flag is raised first. The same LiveData then goes to the repository together
        // with the holders it fills.
        isShowDialog().value = true
        mRepository.getDetails(uid, detailsModel, tags, isShowDialog())
    }

    fun report(uid: Int?) {
        // A null uid is reported as 0. Only the body-less onResult posts the success toast, and
        // postValue makes that safe from a background callback thread.
        FuYaBaseRepository().report(uid ?: 0, "3", 100, object : BaseCallBack<String>() {
            override fun onResult(body: String) {
            }

            override fun onResult() {
                toast.postValue(R.string.fuya_base_dialog_report_succeed)
            }

            override fun onComplete() {
            }
        })
    }

    fun getAlbum(uid: Int) {
        mRepository.getAlbum(uid, media)
    }

    inner class Command {

        /**
         * Opens "/video/call" with the user's uid, isCall 1, a robot point JSON built from uid and
         * the DETAILS type, and the area and flag strings, then records video-call point "5".
         */
        val callUser: (FuYaDetailsModel) -> Unit =
            { data: FuYaDetailsModel? ->
                if (data != null) {
                    ARouter.getInstance()
                        .build("/video/call")
                        .withInt("callUid", data.uid)
                        .withInt("isCall", 1)
                        .withString(
                            "base_robot_point",
                            FuYaRobotInfoModel(
                                data.uid, RobotConversionType.DETAILS.name
                            ).toJson()
                        ).withString("key_user_area", areaString).withString("key_user_flag", flagString)
                        .navigation()
                    BuriedPointUtils.pointVideoCall("5")
                }
            }

        /**
         * Records text-chat point "3", then opens the chat screen with the user's uid and
         * nickname.
         */
        val gotoMessage: (FuYaDetailsModel) -> Unit =
            { data: FuYaDetailsModel? ->
                data?.let {
                    BuriedPointUtils.pointTextchat("3")
                    ARouter.getInstance().build("/message/messageChat")
                        .withInt(
                            "uid",
                            it.uid
                        ).withString("MESSAGE_NICK_NAME", it.nickname)
                        .navigation()
                }

            }

        /**
         * Toggles follow locally. followState 1 or 3 counts as followed and becomes 0 with
         * likeCount minus one; any other value becomes 1 with likeCount plus one. The same object
         * is then written back to detailsModel to notify observers, LIKE_TOUCH is posted with 2,
         * and the new state is sent to the server.
         */
        val like: (FuYaDetailsModel) -> Unit = { data ->

            if (data.followState == 1 || data.followState == 3) {
                // Example: followState 3 with likeCount 10 becomes followState 0 with likeCount 9,
                // and follow is called with 0.
                data.followState = 0
                data.likeCount = data.likeCount - 1
                BuriedPointUtils.pointUnlike("1")
            } else {
                BuriedPointUtils.pointLike("1")
                data.followState = 1
                data.likeCount = data.likeCount + 1
            }
            detailsModel.value = data
            LiveEventBus.get<Any>("LIKE_TOUCH").post(2)
            mRepository.follow(data.followState, data.uid)

            Unit
        }
    }
}
