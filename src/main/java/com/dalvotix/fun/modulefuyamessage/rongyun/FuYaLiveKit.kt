/*
 * Wraps the RongCloud IM client in one singleton. initRongyun registers the custom message types
 * and a receive listener that hands each incoming message to FuYaMessageController; setListener
 * reacts to connection changes; connect and reconnection log in with a token cached in MMKV. Most
 * callers pass bare numeric user ids: getPrefixion turns them into RongCloud target ids, and
 * getConversationType maps the ids 9999 and 10000 to SYSTEM and all others to PRIVATE. Many
 * results of sends, local inserts and clears go out as LiveEventBus events, not return values.
 * currentUser is set in connect's success path and supplies the sender name in push text.
 */
package com.dalvotix.`fun`.modulefuyamessage.rongyun

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.data.FuYaBaseRepository
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRCToken
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.data.FuYaMessageRepository
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaCallVideoMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaGiftMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaLocalMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaQuestionMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaRecallMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaRobotChatEndMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaSystemMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaSystemVoiceMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaTipsMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoCallStatusMessage
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoMessage
import io.rong.imlib.IRongCallback
import io.rong.imlib.MessageTag
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage

object FuYaLiveKit {


    /**
     * initRongyun installs this listener. It runs for each message the SDK delivers and passes it
     * to FuYaMessageController, with the application instance as context.
     */
    private val onReceiveMessageListener = RongIMClient.OnReceiveMessageListener { message, i ->
        KLog.e("onMessageInstantReceive", "msgtype:" + message.messageId)
        FuYaMessageController.receivedMessage(message, FuYaBaseApp.instance)
    }


    // Read as a property by FuYaMessageController; the JVM names keep clear of the functions below.
    @get:JvmName("currentUserValue") @set:JvmName("currentUserValue")
    var currentUser: UserInfo? = null

    fun getCurrentUser(): UserInfo? {
        return currentUser
    }

    fun setCurrentUser(currentUser: UserInfo?) {
        this.currentUser = currentUser
    }

    fun setServerInfo(naviServer: String?, fileServer: String?) {
        if (TextUtils.isEmpty(naviServer) || TextUtils.isEmpty(fileServer)) {
            KLog.i("rongYun 错误")
            return
        }
        // naviServer and fileServer are passed through in order. Either value empty skips
        // configuration entirely.
        RongIMClient.setServerInfo(naviServer, fileServer)
    }

    /**
     * Call this before connect or any send, since the other methods go through
     * RongIMClient.getInstance(). The custom MessageContent classes are registered here so the SDK
     * can decode them, and the receive listener is installed afterwards.
     */
    fun initRongyun(context: Context, key: String) {
        KLog.i("融云初始化")
        RongIMClient.init(context,key);
        val messageTypes = ArrayList<Class<out MessageContent>>();
        messageTypes.add(FuYaVideoMessage::class.java)
        messageTypes.add(FuYaGiftMessage::class.java)
        messageTypes.add(FuYaTipsMessage::class.java)
        messageTypes.add(FuYaSystemMessage::class.java)
        messageTypes.add(FuYaSystemVoiceMessage::class.java)
        messageTypes.add(FuYaLocalMessage::class.java)
        messageTypes.add(FuYaCallVideoMessage::class.java)
        messageTypes.add(FuYaRobotChatEndMessage::class.java)
        messageTypes.add(FuYaRecallMessage::class.java)
        messageTypes.add(FuYaVideoCallStatusMessage::class.java)
        messageTypes.add(FuYaQuestionMessage::class.java)
        RongIMClient.registerMessageType(messageTypes)

        /**
         * 注册接收消息监听器 */
        RongIMClient.setOnReceiveMessageListener(onReceiveMessageListener)
    }


    /**
     * Installs one global connection-status listener. Network loss and UNCONNECTED call connect()
     * again at once with the cached token. TOKEN_INCORRECT fetches a fresh token first. Being
     * kicked or blocked ends the session.
     */
    fun setListener(){
        // -------------------------- 融云长链接 监听 开始-----------------------
        RongIMClient.setConnectionStatusListener(object :
            RongIMClient.ConnectionStatusListener {
            override fun onChanged(status: RongIMClient.ConnectionStatusListener.ConnectionStatus?) {
                when (status) {
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED -> {// 连接成功
                        KLog.e("zz  %s", "RongIMClient连接成功'")
                    }
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE -> {// 网络不可用
                        KLog.e("zz  %s", "RongIMClient网络不可用")
                        connect()
                    }
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING -> {// 正在连接
                        KLog.e("zz  %s", "RongIMClient正在连接'")
                    }
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED -> {//断开连接
                        KLog.e("zz  %s", "RongIMClient断开连接'")
                        connect()
                    }
                    // Another client took the session or the user is blocked. Login state and the
                    // Agora session are cleared, IM is logged out and the /login/login route is
                    // opened, with no reconnect attempt.
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT ,
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED->{
                        FuYaCommunicationServiceFactory.instance.loginService?.clearLogin()
                        FuYaCommunicationServiceFactory.instance.videoService?.logoutAgora()
                        logout()
                        ARouter.getInstance()
                            .build("/login/login")
                            .navigation()
                    }
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT -> {// token过期或非法
                        KLog.e("zz  %s", "RongIMClient重连'")
                        reconnection()
                    }
                    else -> {
                        KLog.e("zz  %s", "RongIMClient断开连接'")
                    }
                }
            }
        })
    }




    /**
     * 融云 token过期 重新连接
     */
    internal fun reconnection() {
        // Asks the server for a new token and stores it under sp_rongyun_token before calling
        // connect(), which reads that key. Swapping the two steps would connect with the old
        // token. A failed fetch starts no further retry here.
        FuYaMessageRepository().getRongYunToken(object : BaseCallBack<FuYaRCToken>() {
            override fun onResult(body: FuYaRCToken) {
                // 把token缓存到本地
                FuYaMMKVTools.saveString("sp_rongyun_token", body.token)
                // 去连接融云
                connect()
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Token and profile values are read from MMKV at call time, so a token just saved by
     * reconnection() is used. On success, currentUser gets the prefixed id (my_user_id 42 gives
     * "id-id42"), nick_name, and the portrait string parsed as a Uri.
     */
    fun connect(){
        val rongyun_token = FuYaMMKVTools.getString("sp_rongyun_token")
        KLog.e("zz  "+"链接融云服务器")
        val uid = FuYaMMKVTools.getInt("my_user_id").toString()
        val userName =FuYaMMKVTools.getString("nick_name")
        val portrait = FuYaMMKVTools.getString("portrait")
        RongIMClient.connect(rongyun_token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
                KLog.e("zz", "connect onTokenIncorrect连接融云成功'")
                setCurrentUser(UserInfo(getPrefixion(uid), userName, Uri.parse(portrait)))
                // Subscribers of rongyun_login_success get only the value 0 as a signal.
                LiveEventBus.get<Int>("rongyun_login_success").post(0)
                // the translation of received texts needs the server's JWT token
                FuYaBaseRepository().reqJwtToken()
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                KLog.e("zz  connect onError = ${errorCode}连接融云失败")
                // A rejected token goes through reconnection(), which fetches a new token and
                // calls connect() again. A timeout takes no action in this callback.
                if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                    // 重新连接
                    reconnection()
                } else if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT) {
                    // 连接超时
                }
            }

            override fun onDatabaseOpened(dbStatus: RongIMClient.DatabaseOpenStatus?) {
                KLog.e("zz", "connect onError = ${dbStatus}融云数据库状态")
            }
        })
    }

    fun logout(){
        RongIMClient.getInstance().logout()
    }

    /**
     * 统一设置前缀
     *
     * @param uid
     * @return
     */
    fun getPrefixion(uid: String): String {
        // Builds the RongCloud target id by prefixing a bare uid with the five characters "id-id";
        // for example, "42" becomes "id-id42".
        return "id-id$uid"
    }

    /**
     * 获取id
     *
     * @param userid
     * @return
     */
    fun getFriendId(userid: String): String {
        //截取融云id中的id
        var userId = ""
        // Reverses getPrefixion by dropping the first five characters: "id-id42" gives "42". An id
        // without "-", or one of five characters or fewer, gives an empty string.
        if (userid.contains("-") && userid.length > 5) {
            userId = userid.substring(5)
        }
        return userId
    }

    /**
     * 作为推送的内容
     */
    private fun getPushContent(pushContent: String): String {
        // Push text is the sender name, a colon, then the content. For example, name "nick" and
        // content "hi" give "nick:hi". The name comes from currentUser, set in connect().
        return StringBuilder().append(currentUser?.name).append(':').append(pushContent).toString()
    }

    /**
     * 发送图片消息
     */
    fun sendPrivateImageMessage(
        friendiD: String, msg: MessageContent, callback: RongIMClient.SendImageMessageWithUploadListenerCallback
    ) {
        // Sending to one's own stored my_user_id is refused before any message is built. The same
        // check guards the other send and insert entry points.
        if (friendiD.equals(FuYaMMKVTools.getInt("my_user_id").toString())) {
            KLog.i("不能给自己发消息")
            return
        }
        val conversationType: Conversation.ConversationType =
            getConversationType(friendiD)
        // Message.obtain receives the prefixed target and the type chosen from the bare id, so
        // SYSTEM ids 9999 and 10000 are still recognised.
        val sendMessage = Message.obtain(getPrefixion(friendiD), conversationType, msg)

        sendMessage(sendMessage,callback)


    }

    /**
     * 图片消息
     */
    fun sendMessage(message: Message,callback: RongIMClient.SendImageMessageWithUploadListenerCallback){
        // Image sends use a fixed localized picture label as push text. Upload and send progress
        // go straight to the caller's callback, not to LiveEventBus.
        RongIMClient.getInstance().sendImageMessage(
            message, getPushContent(FuYaBaseApp.instance.getString(R.string.fuya_tag_picture)),null,callback
        )
    }


    fun sendMessage(message: Message, pushConent: String) {
        sendMessage(message,pushConent,false)
    }

    /**
     * With isDeleteMessage set, the message is still sent, but its local copy is deleted as soon
     * as the SDK stores it. No success or error event is posted, so the message leaves no local
     * record and the UI is not told of it.
     */
    fun sendMessage(message: Message, pushConent: String , isDeleteMessage:Boolean) {

        RongIMClient.getInstance().sendMessage(message, getPushContent(pushConent)
            , null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(p0: Message?) {
                    KLog.e("rongconnect", "消息保存成功  $p0")
                    if (isDeleteMessage){
                        p0?.run {
                            KLog.i("rongconnect", "消息删除     $messageId")
                            // messageId is the local id assigned when the message is saved, so
                            // deletion has to wait for onAttached.
                            deleteMessage(intArrayOf(messageId))
                        }
                    }
                }

                override fun onSuccess(p0: Message?) {
                    KLog.e("rongconnect", "消息发送成功     $p0")
                    if (!isDeleteMessage)
                        LiveEventBus.get<Message>("message_send_success").post(p0)
                }

                override fun onError(p0: Message?, p1: RongIMClient.ErrorCode?) {
                    KLog.e("rongconnect", "消息发送失败$p1")
                    if (!isDeleteMessage)
                        LiveEventBus.get<Message>("message_send_error").post(p0)
                }

            })
    }

    /**
     * @param friendiD 发给谁 uid
     * @param msg 消息
     */
    fun sendPrivateMessage(friendiD: String, msg: MessageContent, pushConent: String) {
        sendPrivateMessage(friendiD,msg,pushConent,false)
    }

    /**
     * @param friendiD 发给谁 uid
     * @param msg 消息
     */
    fun sendPrivateMessage(friendiD: String, msg: MessageContent, pushConent: String ,isDeleteMessage:Boolean) {
        if (friendiD.equals(FuYaMMKVTools.getInt("my_user_id").toString())) {
            KLog.i("不能给自己发消息")
            return
        }
        val conversationType: Conversation.ConversationType =
                getConversationType(friendiD)
        val sendMessage = Message.obtain(getPrefixion(friendiD), conversationType, msg)
        // Uses the text send path with pushConent as push content. The three-argument overload
        // passes false for isDeleteMessage.
        sendMessage(sendMessage,pushConent,isDeleteMessage)

    }



    /**
     * Writes a message into the local store as already SENT at sendTime. Nothing goes over the
     * network.
     */
    fun insertOutgoingMessage(friendiD: String, msg: MessageContent,sendTime:Long) {
        if (friendiD.equals(FuYaMMKVTools.getInt("my_user_id").toString())) {
            KLog.i("不能给自己发消息")
            return
        }
        val conversationType: Conversation.ConversationType = getConversationType(friendiD)
        val prefixion = getPrefixion(friendiD)
        RongIMClient.getInstance().insertOutgoingMessage(
                conversationType,
                prefixion,
                Message.SentStatus.SENT,
                msg, sendTime,object :RongIMClient.ResultCallback<Message>(){
            override fun onSuccess(p0: Message?) {
                // The inserted message is announced on one of two events, by conversation type:
                // SYSTEM goes to feed_back_message_insert_success and every other type to
                // message_insert_success. Insert errors are ignored.
                val isSystem = p0?.conversationType?.value == Conversation.ConversationType.SYSTEM.value

                if (isSystem)
                    LiveEventBus.get<Message>("feed_back_message_insert_success").post(p0)
                else
                    LiveEventBus.get<Message>("message_insert_success").post(p0)
            }

            override fun onError(p0: RongIMClient.ErrorCode?) {
            }
        })
    }

    fun insertIncomingMessage(friendiD: String,msg: MessageContent,sendTime:Long){
        // Passes 1 as the received-status flag.
        insertIncomingMessage(friendiD,msg,1,sendTime)
    }
    fun insertIncomingMessage(friendiD: String, msg: MessageContent,flag:Int,sendTime:Long) {
        if (friendiD.equals(FuYaMMKVTools.getInt("my_user_id").toString())) {
            KLog.i("不能给自己发消息")
            return
        }
        val conversationType: Conversation.ConversationType = getConversationType(friendiD)
        val prefixion = getPrefixion(friendiD)
        // The conversation target is the prefixed id, while the sender id is the bare friendiD.
        RongIMClient.getInstance().insertIncomingMessage(
                conversationType,
                prefixion,
                friendiD,
                Message.ReceivedStatus(flag),
                msg,sendTime,object :RongIMClient.ResultCallback<Message>(){
            override fun onSuccess(p0: Message?) {
                val isSystem = p0?.conversationType?.value == Conversation.ConversationType.SYSTEM.value
                if (isSystem)
                    LiveEventBus.get<Message>("feed_back_message_insert_success").post(p0)
                else
                    LiveEventBus.get<Message>("message_insert_success").post(p0)
            }

            override fun onError(p0: RongIMClient.ErrorCode?) {
            }

        } )
    }


    fun deleteMessage(array: IntArray){

        RongIMClient.getInstance().deleteMessages(array,object :RongIMClient.ResultCallback<Boolean>(){
            override fun onSuccess(p0: Boolean?) {
                KLog.e("deleteMessage","删除成功     $p0")
            }

            override fun onError(p0: RongIMClient.ErrorCode?) {
                KLog.e("deleteMessage","删除失败${p0?.message}")
            }
        })
    }

    /**
     * 删除聊天
     */
    fun removeConversation(targetId:String){
        // Unlike most methods here, this takes an already prefixed targetId. getFriendId strips
        // the prefix, and the numbers 9999 or 10000 select SYSTEM. An id that getFriendId reduces
        // to an empty or non-numeric string makes parseInt throw NumberFormatException.
        val isLike = Integer.parseInt(getFriendId(targetId))== 9999 || Integer.parseInt(getFriendId(targetId))== 10000
        RongIMClient.getInstance().removeConversation(if (isLike)Conversation.ConversationType.SYSTEM else Conversation.ConversationType.PRIVATE,
                        targetId,object:RongIMClient.ResultCallback<Boolean>(){
            override fun onSuccess(p0: Boolean?) {
                // Posts on the same message_clear_status key that clearMessagesUnreadStatus uses.
                LiveEventBus.get<Boolean>("message_clear_status").post(p0)
            }

            override fun onError(p0: RongIMClient.ErrorCode?) {
            }

        })

        // History clearing starts right after the removal request, without waiting for its
        // callback.
        cleanHistoryMessage(targetId)
    }

    private fun cleanHistoryMessage(targetId:String){
        // Clears PRIVATE-type history for targetId up to the current time, whatever type the
        // removal above used. Results are only logged.
        RongIMClient.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE,
            targetId,System.currentTimeMillis(),false,object:RongIMClient.OperationCallback(){
                override fun onSuccess() {
                    KLog.e("deleteMessage","删除成功  $targetId  当前时间戳之前的消息 ${System.currentTimeMillis()}")
                }

                override fun onError(p0: RongIMClient.ErrorCode?) {
                    KLog.e("deleteMessage","删除失败${p0?.message}")
                }

            })
    }


    /**
     * 是否是系统消息
     */
    fun getConversationType(friendiD: String):Conversation.ConversationType{
        // Works on bare ids: only exactly "10000" or "9999" count as SYSTEM, so a prefixed id such
        // as "id-id9999" gives PRIVATE.
        if (friendiD == "10000" || friendiD== "9999"){
            return Conversation.ConversationType.SYSTEM
        }

        return Conversation.ConversationType.PRIVATE
    }

    fun getConversationList(callback:RongIMClient.ResultCallback< List<Conversation>>){

        // Lists only PRIVATE and SYSTEM conversations, the two types getConversationType can
        // return. The result goes to the caller's callback.
        RongIMClient.getInstance().getConversationList(callback,
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.SYSTEM)
    }

    /**
     * Takes a bare uid and prefixes it. oldestMessageId and count pass to the SDK unchanged as the
     * paging anchor and page size.
     */
    fun getHistoryMessages(uid:String,oldestMessageId:Int,count:Int,callback:RongIMClient.ResultCallback<List<Message>>){
        val prefixion = getPrefixion(uid)
        val conversationType: Conversation.ConversationType = getConversationType(uid)
        RongIMClient.getInstance().getHistoryMessages(
                conversationType, prefixion,
                oldestMessageId, count,callback)


    }


fun clearMessagesUnreadStatus(uid:String){
    val prefixion = getPrefixion(uid)
    val conversationType: Conversation.ConversationType = getConversationType(uid)
    // Marks the conversation's messages as read and posts the SDK's Boolean result on
    // message_clear_status. Failures are only logged.
    RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType,
            prefixion,object :RongIMClient.ResultCallback<Boolean>(){
        override fun onSuccess(p0: Boolean?) {
            KLog.i("清空成功  $uid     $p0")
            LiveEventBus.get<Boolean>("message_clear_status").post(p0)
        }

        override fun onError(p0: RongIMClient.ErrorCode?) {
            KLog.i("清空失败  $uid     ${p0?.message}")

        }

    })
}

    fun getTotalUnreadCount(callback:RongIMClient.ResultCallback<Int>){
        // The total covers the same two conversation types as getConversationList.
        RongIMClient.getInstance().getUnreadCount(callback,Conversation.ConversationType.PRIVATE
        ,Conversation.ConversationType.SYSTEM)
    }

    /**
     * 设置 在聊天列表显示正在输入
     */
    fun sendStatus(uid:String){
        val prefixion = getPrefixion(uid)
        val conversationType: Conversation.ConversationType = getConversationType(uid)
        // The typing status carries the object name from TextMessage's MessageTag annotation, so
        // it is reported as text typing. If that annotation is absent, null is sent.
        RongIMClient.getInstance().sendTypingStatus(conversationType,
            prefixion,TextMessage::class.java.getAnnotation(
                MessageTag::class.java)?.value)
    }

    fun setTypingStatusListener(listener: RongIMClient.TypingStatusListener){
        // Sets the SDK-wide typing listener; each call replaces the previous one.
        RongIMClient.setTypingStatusListener(listener)
    }

}
