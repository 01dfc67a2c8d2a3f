/*
 * Fetches feed-back questions and answers over HTTP and turns them into incoming chat messages
 * through FuYaMessageController, posts a user's question, and pages conversation history through
 * FuYaLiveKit. The HTTP calls are enqueued asynchronously, so each method returns before its
 * result arrives. Results reach the caller only through the inserted messages or the supplied
 * callback.
 */
package com.dalvotix.`fun`.modulefuyamessage.data

import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamessage.data.api.FuYaFeedBackApi
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaFeedBackAnswerModel
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaFeedBackQuestionModel
import com.dalvotix.`fun`.modulefuyamessage.rongyun.FuYaLiveKit
import com.dalvotix.`fun`.modulefuyamessage.rongyun.FuYaMessageController

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * 意见反馈
 */
class FuYaFeedBackRepository {



    fun getQuestion() {
        val questionHttpResult = FuYaHttpManager.INSTANCE.getService(FuYaFeedBackApi::class.java)!!
            .getQuestion()
        questionHttpResult.enqueue(object :
            BaseCallBack<ArrayList<FuYaFeedBackQuestionModel>>() {
            override fun onResult(body: ArrayList<FuYaFeedBackQuestionModel>) {
                // The whole question list is handed over in one call, whereas getAnswer inserts
                // its answers separately.
                FuYaMessageController.insertIncomingQuestionMessage(body)
            }

            override fun onComplete() {
            }

        })
    }

    fun getAnswer(qid: Int) {
        val questionHttpResult = FuYaHttpManager.INSTANCE.getService(FuYaFeedBackApi::class.java)!!
            .getQuestionAnswer(qid)
        questionHttpResult.enqueue(object :
            BaseCallBack<List<FuYaFeedBackAnswerModel>>() {
            override fun onResult(body: List<FuYaFeedBackAnswerModel>) {
                // Answers are inserted one by one in the order the server returned them, and an
                // empty list inserts nothing.
                body.forEach {
                    FuYaMessageController.insertIncomingQuestionMessage(it)
                }

            }

            override fun onComplete() {

            }

        })
    }

    fun sendQuestion(content: String) {
        val httpResult = FuYaHttpManager.INSTANCE.getService(FuYaFeedBackApi::class.java)!!
            .sendQuestion(message = content)
        httpResult.enqueue(object :
            BaseCallBack<String>() {
            override fun onResult(body: String) {
            }

            // Success is logged by this parameterless overload, while the body overload above does
            // nothing.
            override fun onResult() {
                KLog.i("提交成功")

            }

            override fun onComplete() {
            }

        })
    }

    /**
     * 获取聊天对话的历史消息，每次 30 条
     * @param oldestMessageId 最早的消息 ID
     */
    fun getConversationMessageList(
        uid: String,
        oldestMessageId: Int,
        callback: RongIMClient.ResultCallback<List<Message>>
    ) {
        // Asks for 30 messages older than oldestMessageId in the conversation with uid and passes
        // them straight to callback, without going through FuYaMessageController.
        FuYaLiveKit.getHistoryMessages(
            uid,
            oldestMessageId,
            30, callback
        )
    }
}
