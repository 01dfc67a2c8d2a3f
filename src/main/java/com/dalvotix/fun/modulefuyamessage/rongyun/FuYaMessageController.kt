/*
 * Builds RongCloud message contents for private chats and either sends them through FuYaLiveKit or
 * writes them straight into the local store as incoming or outgoing messages. It also screens
 * every received message before listeners see it. Outgoing text holding three digits in a row is
 * kept local, and in-call text is tagged with a prefix so the receiving side can strip it and
 * route it apart. receivedMessage caches unknown senders' profiles, turns system payloads into
 * event-bus posts, and drops or rewrites service messages such as recall, robot end, location and
 * call. The repository is created on the first received message, so no setup call is needed.
 */
package com.dalvotix.`fun`.modulefuyamessage.rongyun

import android.content.Context
import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaLuckyGiftTipsEvent
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSimpleUserInfo
import com.dalvotix.`fun`.libraryfuyabase.extensions.isNotNullAndEmpty
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaBlackUserListUtil
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaFeedBackFloatUtils
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.data.FuYaMessageRepository
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaFeedBackAnswerModel
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaFeedBackQuestionModel
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaCallVideoMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaGiftMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaLocalMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaQuestionMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaRecallMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaRobotChatEndMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaSystemMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaTipsMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoCallStatusMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoMessage

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

import java.io.File

import retrofit2.Call

/**
 * Shared singleton whose only state is the lazily compiled regex and the repository, both created
 * on first use.
 */
object FuYaMessageController {
    /**
     * 通话中的消息标识
     */
    const val TEXT_MSG_RANGE = "msgInVideoCall---"

    //包含连续三位数字的文本只插入本地，不发送
    private val reg: Regex by lazy {
        // Because matches() must cover the whole string, the surrounding .* let three adjacent
        // digits anywhere count; callers strip spaces and hyphens first, so "12 3-4" becomes
        // "1234" and matches.
        Regex("^.*\\d{3}.*$")
    }
    /**
     * Millisecond clock as text, used for the extra and sendTime fields; getTimeLong gives the
     * same clock as a Long for the insert calls.
     */
    fun getTime() = System.currentTimeMillis().toString()
    fun getTimeLong() = System.currentTimeMillis()

    fun sendTextMessage(toUid: String, msgContent: String) {

        // After spaces and hyphens are removed, text with three digits in a row is only written
        // locally through insertSendTextMessage and is never handed to sendPrivateMessage; "55 5"
        // becomes "555" and stays local, while "5a5a5" is sent.
        if (reg.matches(msgContent.replace(" ", "").replace("-", ""))) {
            insertSendTextMessage(toUid, msgContent)
        } else {
            // The extra field carries the send time as text; the raw text also goes as the third
            // argument, where gift, voice and call sends pass a tag string instead.
            val message = TextMessage.obtain(msgContent).apply {
                userInfo = FuYaLiveKit.currentUser
                extra = getTime()
            }
            FuYaLiveKit.sendPrivateMessage(toUid, message, msgContent)
        }
    }

    /**
     * isDeleteMessage is handed through unchanged, and the tip text doubles as the third argument.
     */
    fun sendTips(toUid: String, msgContent: String, isDeleteMessage: Boolean) {
        val message = FuYaTipsMessage().apply {
            sendTime = getTime()
            content = msgContent
            userInfo = FuYaLiveKit.currentUser
        }
        FuYaLiveKit.sendPrivateMessage(toUid, message, msgContent, isDeleteMessage)
    }

    fun sendGift(toUid: String, it: FuYaGiftModel) {
        val time = getTime()
        val message = FuYaGiftMessage().apply {
            // The display line is the localized gift text with name and diamonds, plus " x N" only
            // when quantity is above one; quantity 3 appends " x 3", quantity 1 appends nothing.
            content =
                "${FuYaBaseApp.instance.getString(R.string.fuya_message_gift, it.name, it.diamonds)}${if (it.quantity > 1) " x ${it.quantity}" else ""}"
            imageUrl = it.icon
            // The receiver reads giftId in receivedMessage and posts it with the sender uid on
            // "message_gift".
            giftId = it.giftlogid
            giftName = it.name
            quantity = it.quantity
            userInfo = FuYaLiveKit.currentUser
            sendTime = time
        }
        // Gifts always pass false as the delete flag and the gift tag string instead of the
        // content.
        FuYaLiveKit.sendPrivateMessage(
            toUid,
            message,
            FuYaBaseApp.instance.getString(R.string.fuya_tag_gift),
            false
        )
    }

    fun sendImageMessage(
        toUid: String,
        localUrl: Uri,
        callback: RongIMClient.SendImageMessageWithUploadListenerCallback
    ) {
        // The same local Uri serves as thumbnail and local file, and setIsFull(true) marks the
        // image to be sent as the original; upload progress and result go to the caller's
        // callback.
        val message = ImageMessage().apply {
            thumUri = localUrl
            localUri = localUrl
            setIsFull(true)
            userInfo = FuYaLiveKit.currentUser
            extra = getTime()
        }
        FuYaLiveKit.sendPrivateImageMessage(toUid, message, callback)
    }

    fun sendVoice(toUid: String, voiceFile: File, duration: Int) {
        // duration is passed straight to VoiceMessage.obtain, and unlike text and image no extra
        // timestamp is set.
        val message = VoiceMessage.obtain(Uri.fromFile(voiceFile), duration)
        message.userInfo = FuYaLiveKit.currentUser
        FuYaLiveKit.sendPrivateMessage(
            toUid,
            message,
            FuYaBaseApp.instance.getString(R.string.fuya_tag_voice)
        )
    }

    fun sendVideoCallStatusMessage(
        toUid: String,
        callStatus: Int,
        duration: String,
        isDeleteMessage: Boolean
    ) {
        // callStatus and duration are stored exactly as given, with no range check here.
        val message = FuYaVideoCallStatusMessage().apply {
            this.callStatus = callStatus
            this.duration = duration
            userInfo = FuYaLiveKit.currentUser
        }
        FuYaLiveKit.sendPrivateMessage(
            toUid,
            message,
            FuYaBaseApp.instance.getString(R.string.fuya_tag_video_call),
            isDeleteMessage
        )
    }

    /**
     * Writes a call record as if received from toUid, stamped with the current time, with no
     * network send; insertSendVideoCallStatusMessage is the outgoing twin.
     */
    fun insertIncomingVideoCallStatusMessage(toUid: String, callStatus: Int, duration: String) {
        val message = FuYaVideoCallStatusMessage().apply {
            this.callStatus = callStatus
            this.duration = duration
            userInfo = FuYaLiveKit.currentUser
        }
        FuYaLiveKit.insertIncomingMessage(toUid, message, getTimeLong())
    }

    /**
     * Feedback questions appear as an incoming message in conversation 10000, the same id
     * receivedMessage routes to the feedback float.
     */
    fun insertIncomingQuestionMessage(list: List<FuYaFeedBackQuestionModel>) {
        val message = FuYaQuestionMessage().apply {
            this.list = list
            userInfo = FuYaLiveKit.currentUser
        }
        FuYaLiveKit.insertIncomingMessage("10000", message, getTimeLong())
    }

    fun insertIncomingQuestionMessage(answerMessage: FuYaFeedBackAnswerModel) {
        // The answer type picks the content: 5 gives voice from url, 4 video with thumb as cover,
        // 3 an image with a remote url, and any other type, 0 included, falls back to text; type 3
        // with url U becomes an ImageMessage whose remoteUri is U.
        val message: MessageContent = when (answerMessage.type) {
            // The voice duration is fixed at 6 here rather than read from the answer.
            5 -> VoiceMessage.obtain(
                Uri.parse(answerMessage.url),
                6
            )
            4 -> FuYaVideoMessage().apply {
                coverImage = answerMessage.thumb
                link = answerMessage.url
            }
            3 -> ImageMessage().apply {
                remoteUri = Uri.parse(answerMessage.url)
            }
            0 -> TextMessage.obtain(answerMessage.content)
            else -> TextMessage.obtain(answerMessage.content)
        }
        FuYaLiveKit.insertIncomingMessage("10000", message, getTimeLong())
    }

    /**
     * Writes the user's own feedback text into conversation 10000 as outgoing, only in the local
     * store.
     */
    fun insertOutgoingQuestionMessage(content: String) {
        val message = TextMessage.obtain(content)
        FuYaLiveKit.insertOutgoingMessage("10000", message, getTimeLong())
    }

    fun insertSendVideoCallStatusMessage(toUid: String, callStatus: Int, duration: String) {
        val message = FuYaVideoCallStatusMessage().apply {
            this.callStatus = callStatus
            this.duration = duration
            userInfo = FuYaLiveKit.currentUser
        }
        FuYaLiveKit.insertOutgoingMessage(toUid, message, getTimeLong())
    }

    /**
     * Target for texts the regex holds back: stored as an outgoing message locally but never sent
     * to the peer.
     */
    fun insertSendTextMessage(toUid: String, msgContent: String) {
        val message = TextMessage.obtain(msgContent).apply {
            userInfo = FuYaLiveKit.currentUser
            extra = getTime()
        }
        FuYaLiveKit.insertOutgoingMessage(toUid, message, getTimeLong())
    }

    /**
     * Writes a tips message as outgoing at the given time; deleteAndInsertMessage passes the
     * recalled message's sentTime so the tip sits at that same time.
     */
    fun insertOutgoingMessage(toUid: String, msgContent: String, time: Long) {
        val message = FuYaTipsMessage().apply {
            sendTime = time.toString()
            content = msgContent
            userInfo = FuYaLiveKit.currentUser
        }
        FuYaLiveKit.insertOutgoingMessage(toUid, message, time)
    }

    /**
     * time must be a numeric string, because toLong throws NumberFormatException otherwise.
     */
    fun insertIncomingMessage(toUid: String, msgContent: String, time: String) {
        val message = FuYaTipsMessage().apply {
            sendTime = time
            content = msgContent
            userInfo = FuYaLiveKit.currentUser
        }
        FuYaLiveKit.insertIncomingMessage(toUid, message, time.toLong())
    }

    /**
     * Same as the three-argument form, stamped with the current clock.
     */
    fun insertIncomingMessage(toUid: String, msgContent: String) {
        insertIncomingMessage(toUid, msgContent, getTime())
    }

    fun insertIncomingMessage(message: Message) {
        // Stores a received message's current content as incoming under the friend id, keeping the
        // original sentTime; used after the location text has been rewritten.
        FuYaLiveKit.insertIncomingMessage(
            FuYaLiveKit.getFriendId(message.targetId),
            message.content,
            0,
            message.sentTime
        )
    }

    /**
     * 删除消息（数据库+聊天窗口）
     */
    fun deleteMessage(messageId: Int) {
        // Wraps one id in an array because FuYaLiveKit.deleteMessage takes several ids.
        FuYaLiveKit.deleteMessage(intArrayOf(messageId))
    }

    /**
     * 删除消息，并且插入一条撤回消息的tips
     */
    fun deleteAndInsertMessage(message: Message) {
        // The tip is inserted under the friend id at the recalled message's sentTime before the
        // original id is removed.
        insertOutgoingMessage(
            FuYaLiveKit.getFriendId(message.targetId),
            FuYaBaseApp.instance.getString(R.string.fuya_message_recalled_tip),
            message.sentTime
        )
        deleteMessage(message.messageId)
    }

    private fun statistical(context: Context, extra: String) {
        // Asks the pay service for its order state when the factory supplies one; when payService
        // is null the call does nothing.
        FuYaCommunicationServiceFactory.getInstance().payService?.orderState()
    }

    /**
     * Created on the first receivedMessage call, not when the object is initialized.
     */
    private lateinit var mModel: FuYaMessageRepository

    /**
     * Entry point for each received message; returns true only after deleting a lucky-gift system
     * message that is not to be kept, and false on every other path, including the ones that
     * delete the message.
     */
    fun receivedMessage(message: Message, context: Context): Boolean {
        if (!this::mModel.isInitialized) {
            mModel = FuYaMessageRepository()
        }
        // toInt throws NumberFormatException when the friend id is not numeric, so target ids here
        // are expected to be numbers.
        val friendUid = FuYaLiveKit.getFriendId(message.targetId).toInt()
        //直接删除和自己的消息，不要插入到数据库
        if (friendUid == FuYaMMKVTools.getInt("my_user_id")) {
            // Messages in a conversation with the user's own id remove the whole conversation and
            // stop all further handling.
            FuYaLiveKit.removeConversation(message.targetId)
            return false
        }

        // Ids 9999 and 10000 skip profile caching; any other sender without a local profile gets
        // one from the message's user info or, failing that, from the network.
        if (friendUid != 9999 && friendUid != 10000) {
            val queryUserInfo = FuYaObjectBoxUtils.queryUserInfo(friendUid)
            if (queryUserInfo == null) {

                val rongCloudUserInfo = message.content.userInfo
                if (rongCloudUserInfo != null && rongCloudUserInfo.name.isNotNullAndEmpty() && rongCloudUserInfo.userId.isNotNullAndEmpty() && rongCloudUserInfo.portraitUri.toString()
                        .isNotNullAndEmpty()
                ) {
                    //如果插入信息里的对象不为空 那么就用插入信息的对象获取
                    val simpleUserInfo = FuYaSimpleUserInfo()
                    simpleUserInfo.uid = friendUid
                    simpleUserInfo.nickname = rongCloudUserInfo.name
                    simpleUserInfo.portrait = rongCloudUserInfo.portraitUri.toString()
                    FuYaObjectBoxUtils.putUserInfo(simpleUserInfo)
                } else {
                    // The fetch runs through a callback, so the method goes on without waiting for
                    // the profile; a failure is only logged, and the next message from that sender
                    // tries again because the profile is still missing.
                    mModel.getSimpleUserInfo(friendUid, object :
                        BaseCallBack<FuYaSimpleUserInfo>() {
                        override fun onResult(body: FuYaSimpleUserInfo) {
                            KLog.i("用户信息  " + body)
                            FuYaObjectBoxUtils.putUserInfo(body)
                        }

                        override fun onFailure(
                            call: Call<FuYaBaseResponse<FuYaSimpleUserInfo>>,
                            t: Throwable
                        ) {
                            KLog.i(t.toString())
                        }

                        override fun onComplete() {
                        }
                    })
                }
            }
        }

        //如果是系统消息
        if (message.conversationType == Conversation.ConversationType.SYSTEM) {
            // System messages from 10000 clear its unread state, call showWebp(true) and post on
            // "feed_back_message_received", skipping all payload parsing.
            if (friendUid == 10000) {
                FuYaLiveKit.clearMessagesUnreadStatus("10000")
                FuYaFeedBackFloatUtils.showWebp(true)
                LiveEventBus.get<Any>("feed_back_message_received").post(message)
                return false
            }
            //判断一下类型
            if (message.content is TextMessage) {
                val content = message.content as TextMessage
                KLog.e("rongmsg", "融云系统消息" + content.content)
                //如果接收消息不为空
                val payInfo = FuYaGsonTools.changeGsonToBean(
                    content.content,
                    FuYaSystemMessage::class.java
                )
                // The text body is parsed as JSON into FuYaSystemMessage; a null result skips the
                // type switch, but the message is still posted on message_received below.
                if (payInfo != null) {
                    //接收到任何消息更新自己的个人信息
                    LiveEventBus.get<Any>("refresh_account_info").post(0)
                    // Only types 20, 21 and 22 have handling; any other type falls through to the
                    // message_received post.
                    when (payInfo.contentType) {
                        //充值
                        20 -> {
                            //新用户 28小时内 首次充值
                            if (System.currentTimeMillis() - FuYaMMKVTools.getLong("sp_new_create_time") < 86400000 + 14400000 && !FuYaMMKVTools.getBoolean(
                                    "sp_new_create_recharge"
                                )
                            ) {
                                // The window is 86400000 + 14400000 ms, which is 28 hours from
                                // sp_new_create_time, and the flag set here makes the new-user
                                // recharge point fire at most once.
                                FuYaMMKVTools.saveBoolean("sp_new_create_recharge", true)
                                BuriedPointUtils.pointNewRecharge("2")
                            }
                            statistical(context, content.extra);
                            LiveEventBus.get<Any>("top_up_successful").post(1)
                            KLog.e("rongmsg 融云系统消息 充值消息" + content.extra)
                            LiveEventBus.get<Any>("DOWNLOAD_GIFT").post(1)
                        }
                        //VIP
                        21 -> {

                            // The VIP check uses a 24-hour window of 86400000 ms, shorter than the
                            // recharge window, with its own once-only flag.
                            if (System.currentTimeMillis() - FuYaMMKVTools.getLong("sp_new_create_time") < 86400000L && !FuYaMMKVTools.getBoolean(
                                    "sp_new_create_VIP"
                                )
                            ) {
                                FuYaMMKVTools.saveBoolean("sp_new_create_VIP", true)
                                BuriedPointUtils.pointNewOpenVip("1")
                            }
                            statistical(context, content.extra);
                            LiveEventBus.get<Any>("sub_successful").post(1)
                            KLog.e("rongmsg 融云系统消息 订阅消息" + content.extra)
                            // After a subscription the app navigates to the /recommend/recommend
                            // route, then posts DOWNLOAD_GIFT as the recharge branch does.
                            ARouter.getInstance().build("/recommend/recommend")
                                .navigation();
                            LiveEventBus.get<Any>("DOWNLOAD_GIFT").post(1)
                        }
                        //幸运礼物
                        22 -> {
                            // With an empty or null extra the lucky-gift branch does nothing, and
                            // the message falls through to the normal post.
                            if (content.extra != null && content.extra.isNotEmpty()) {
                                val luckGiftTipsEvent = Gson().fromJson(
                                    content.extra,
                                    FuYaLuckyGiftTipsEvent::class.java
                                )
                                LiveEventBus.get<Any>("luck_gift_tips").post(luckGiftTipsEvent)
                                //判断如果要发Tips
                                var isSave = false
                                // The message is kept only when its text is non-empty and the
                                // event's isShow is true; otherwise it is deleted from the
                                // RongCloud store and the method returns true without posting
                                // message_received.
                                if (content.content != null && "" != content.content) {
                                    if (luckGiftTipsEvent.isShow) {
                                        isSave = true
                                    }
                                }

                                if (!isSave) {
                                    //如果是不保存tips的话 那么直接删除这条消息
                                    val messageId = intArrayOf(message.messageId)
                                    RongIMClient.getInstance().deleteMessages(messageId, null)
                                    return true
                                }

                            }
                        }
                    }

                }

                // Any system text that survives the switch reaches listeners here; system messages
                // whose content is not text are never posted.
                if (message.content != null) {
                    LiveEventBus.get("message_received", Message::class.java).post(message)
                }

            }

        } else {

            //如果是私聊消息 拦截掉撤回和机器人取关的消息不保存
            if (message.conversationType == Conversation.ConversationType.PRIVATE) {
                // A recall searches recent history for the matching message, then deletes the
                // recall command itself so it is not stored.
                if (message.content is FuYaRecallMessage) {
                    KLog.i("机器人撤回消息消息====================================================")

                    //撤回消息
                    recallMessage(
                        message.content as FuYaRecallMessage,
                        message.targetId
                    )
                    deleteMessage(message.messageId)
                    return false
                }
                // Robot chat end markers are removed with no other effect.
                if (message.content is FuYaRobotChatEndMessage) {
                    KLog.i("机器人取消关注消息====================================================")
                    //取消关注
                    KLog.i("机器人发送完信息后取消关注回调")
                    deleteMessage(message.messageId)
                    return false
                }
                if (message.content is FuYaGiftMessage) {
                    KLog.i("礼物消息====================================================")
                    // Posts [sender uid, giftId]; unlike the service messages, the gift message
                    // goes on to the blacklist check and is kept.
                    LiveEventBus.get("message_gift", Array<Int>::class.java)
                        .post(
                            arrayOf(
                                friendUid,
                                (message.content as FuYaGiftMessage).giftId
                            )
                        )
                } else if (message.content is FuYaLocalMessage) {
                    KLog.i("地址消息====================================================")
                    val myAccount = FuYaObjectBoxUtils.getMyAccount()
                    var city = ""
                    // Province is preferred over country: a null or empty province with country X
                    // gives X, and when both are empty city stays empty.
                    if (myAccount?.geoProvince != null &&
                        myAccount.geoProvince!!.isNotEmpty()
                    ) {
                        city = myAccount.geoProvince!!
                    } else if (myAccount?.geoCountry != null && myAccount.geoCountry!!.isNotEmpty()) {
                        city = myAccount.geoCountry!!
                    }
                    //如果请求到了地址
                    if (city.isNotEmpty()) {
                        // The {local} placeholder is replaced by the city and the new text is
                        // re-inserted with the original sentTime; the location message is deleted
                        // in every case, so without a city nothing is shown.
                        val content = (message.content as FuYaLocalMessage)
                        val textMessage =
                            TextMessage.obtain(content.content.replace("{local}", city))
                        textMessage.userInfo = content.userInfo
                        textMessage.extra = getTime()
                        message.content = textMessage
                        insertIncomingMessage(message)
                    }
                    deleteMessage(message.messageId)
                    return false
                } else if (message.content is FuYaCallVideoMessage) {
                    KLog.i("呼叫消息====================================================${message.targetId}    ${message.sentTime}   ")
                    // Call messages are only logged, then deleted.
                    deleteMessage(message.messageId)
                    return false
                } else if (message.content is TextMessage) {
                    val content = message.content as TextMessage
                    // For in-call texts the bus gets "friendId-text" with every marker removed;
                    // body "msgInVideoCall---hi" from friend 42 posts "42-hi", and the stored
                    // message is deleted.
                    if (content.content.isNotNullAndEmpty() && content.content.contains(
                            TEXT_MSG_RANGE
                        )
                    ) {
                        //如果是通话中消息拦截下来解析完发全局，不发进会话里
                        LiveEventBus.get<Any>("video_call_in_msg")
                            .post(
                                FuYaLiveKit.getFriendId(message.targetId) + "-" + content.content.replace(
                                    TEXT_MSG_RANGE, ""
                                )
                            )
                        deleteMessage(message.messageId)

                        return false
                    }
                }
                //如果对方用户不为黑名单 才接收消息
                if (!FuYaBlackUserListUtil.checkUserInBlackList(friendUid)) {
                    // Messages from blacklisted senders are not posted, and only their unread
                    // status is cleared; the message itself is not deleted here.
                    LiveEventBus.get("message_received", Message::class.java).post(message)
                } else {
                    FuYaLiveKit.clearMessagesUnreadStatus(friendUid.toString())
                }

            }


        }
        // Every path that reaches the end returns false, including the system-message paths.
        return false;
    }

    /**
     * 处理撤回的消息
     */
    private fun recallMessage(message: FuYaRecallMessage, messageId: String) {
        // The messageId parameter here is the target id from receivedMessage, turned into a friend
        // id; history is asked for with -1 and 50, and each matching message is replaced by a
        // recall tip.
        FuYaLiveKit.getHistoryMessages(
            FuYaLiveKit.getFriendId(messageId),
            -1,
            50,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    // Matching is by the recall's messageType: 0 compares text bodies, 3 the image
                    // remote Uri path, 4 the video link, 5 the voice Uri path; every match is
                    // replaced, and any other type matches nothing.
                    messages?.forEach { m ->
                        message.messageType.let {
                            when (it) {
                                //文本
                                0 -> {
                                    m.content.let { c ->
                                        if (c is TextMessage) {
                                            if (message.context == c.content) {
                                                deleteAndInsertMessage(m)
                                            }
                                        }
                                    }
                                }
                                //图片
                                3 -> {
                                    m.content.let { c ->
                                        if (c is ImageMessage) {
                                            // Images without a remoteUri are skipped, since their
                                            // path cannot be compared.
                                            if (c.remoteUri != null && message.context == c.remoteUri.path) {
                                                deleteAndInsertMessage(m)
                                            }
                                        }
                                    }
                                }
                                //视频
                                4 -> {
                                    m.content.let { c ->
                                        if (c is FuYaVideoMessage) {
                                            if (message.context == c.link) {
                                                deleteAndInsertMessage(m)
                                            }
                                        }
                                    }
                                }
                                //语音
                                5 -> {
                                    m.content.let { c ->
                                        if (c is VoiceMessage) {
                                            if (message.context == c.uri.path) {
                                                deleteAndInsertMessage(m)
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

                // Errors are ignored, so on failure no message is replaced, while the caller still
                // deletes the recall command.
                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                }
            })
    }

    fun sendTextMessageInVideoCall(toUid: String, msgContent: String, isDeleteMessage: Boolean) {
        // Unlike sendTextMessage, text with three digits in a row is dropped here and not even
        // stored locally; other text is prefixed so the receiving receivedMessage routes it to
        // video_call_in_msg.
        if (!reg.matches(msgContent.replace(" ", "").replace("-", ""))) {
            // The literal prefix equals TEXT_MSG_RANGE, and the third argument gets msgContent
            // without it.
            val message = TextMessage.obtain("msgInVideoCall---$msgContent").apply {
                userInfo = FuYaLiveKit.currentUser
                extra = getTime()
            }
            FuYaLiveKit.sendPrivateMessage(toUid, message, msgContent, isDeleteMessage)
        }

    }
}
