/*
 * Backs the feedback chat screen. History for conversation "10000" comes from the repository
 * through a callback into messageList. Tapping a preset question either reveals the input box and
 * emits its content on gotoWhatsApp, or shows the question locally and asks the repository for its
 * answer. Typed questions are shown locally, sent, then the input is cleared. getMoreMessage hides
 * the "more" control and reloads the history.
 */
package com.dalvotix.`fun`.modulefuyamessage.viewModel

import androidx.lifecycle.MutableLiveData
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamessage.data.FuYaFeedBackRepository
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaFeedBackQuestionModel
import com.dalvotix.`fun`.modulefuyamessage.rongyun.FuYaMessageController
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class FuYaFeedBackViewModel : FuYaBaseViewModel() {

    private val mRepository: FuYaFeedBackRepository by lazy { FuYaFeedBackRepository() }

    val messageList by lazy { MutableLiveData<List<Message>>() }

    val isShowInput by lazy { FuYaLiveEvent<Boolean>() }

    val isShowMore by lazy { FuYaLiveEvent<Boolean>() }

    val gotoWhatsApp by lazy { FuYaLiveEvent<String>() }

    val input by lazy { MutableLiveData<String>() }

    fun getQuestion() {
        mRepository.getQuestion()
    }

    fun getConversationList(oldestMessageId: Int) {
        // The conversation target is the fixed id "10000", the same uid
        // FuYaMessageConversationViewModel excludes from opening details.
        mRepository.getConversationMessageList("10000", oldestMessageId, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(p0: List<Message>?) {
                KLog.i("获取的消息 ${p0?.size}")
                // A null or empty result returns early, so messageList keeps whatever it last held
                // and the UI is not cleared.
                if (p0.isNullOrEmpty()) {
                    return
                }
                for (message in p0) {
                    KLog.i("获取的消息 $message")
                }
                // Publishes the messages in the opposite order to the one the callback delivered.
                messageList.value = p0.reversed()
            }

            override fun onError(p0: RongIMClient.ErrorCode?) {
                // A null error code gives a null toast value.
                toastString.value = p0?.message
            }
        })
    }

    val sendQuestion: (FuYaFeedBackQuestionModel) -> Unit = {
        if (it.type == -1) {
            isShowInput.value = true
            gotoWhatsApp.value = it.content
        } else {
            // 插入自己发送的的问题
            FuYaMessageController.insertOutgoingQuestionMessage(it.content ?: "")
            mRepository.getAnswer(it.qid)
        }
    }

    val sendInputQuestion: () -> Unit = {
        val value = input.value
        if (value.isNullOrEmpty()) {
            KLog.i("输入内容为空")
        } else {
            FuYaMessageController.insertOutgoingQuestionMessage(value)
            // 发送问题
            mRepository.sendQuestion(value)
            // Cleared only after both the local insert and the send call have been made.
            input.value = ""
        }
    }

    /**
     * Always reloads with -1 rather than a real oldest message id.
     */
    val getMoreMessage: () -> Unit = {
        isShowMore.value = false
        getConversationList(-1)
    }

}
