/*
 * Backs the conversation list screen. getMessageConversation hands the repository both LiveData
 * holders, and the repository writes the list and the refresh/load-more completion signal into
 * them itself. Tapping an item routes to the chat screen with its uid and nickname. The details
 * action routes to the profile screen with uid and portrait, and records tracking point "4",
 * except for uids 10000 and 9999.
 */
package com.dalvotix.`fun`.modulefuyamessage.viewModel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamessage.data.FuYaMessageRepository
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaMessageConversationItemModel

class FuYaMessageConversationViewModel : FuYaBaseViewModel() {

    private val mRepository: FuYaMessageRepository by lazy { FuYaMessageRepository() }

    val messageConversationList by lazy { MutableLiveData<List<FuYaMessageConversationItemModel>>() }

    val finishRefreshOrLoadMore by lazy { FuYaLiveEvent<Int>() }

    fun getMessageConversation() {
        // Nothing is returned here; results arrive only through the two LiveData objects passed
        // in.
        mRepository.getConversationList(messageConversationList, finishRefreshOrLoadMore)
    }


    /**
     * The extras "uid" and "MESSAGE_NICK_NAME" must match the keys the chat screen reads.
     */
    val itemClick: (FuYaMessageConversationItemModel) -> Unit = {
        KLog.i(it.toString())
        // 跳转
        ARouter.getInstance().build("/message/messageChat")
            .withInt("uid", it.uid)
            .withString("MESSAGE_NICK_NAME", it.nickname)
            .navigation()
    }


    val gotoDetails: (FuYaMessageConversationItemModel) -> Unit = {
        if (it.uid != 10000 && it.uid != 9999) {
            ARouter.getInstance().build("/details/details")
                .withInt("base_uid", it.uid)
                .withString("key_user_small_photo", it.portrait)
                .navigation()
            // 埋点
            BuriedPointUtils.pointInformation("4")
        }
    }

}
