/*
 * Wraps the message module's data access in one stateless class: HTTP calls through
 * FuYaHttpManager services for the chat token, user info, message replies, gifts and the Aliyun
 * key, plus RongCloud calls through FuYaLiveKit for conversations, history and unread state.
 * Results go back either through the callback the caller passes in or by posting into the caller's
 * MutableLiveData. The conversation list is built on an IO thread by merging each conversation
 * with a blacklist check and a locally stored user profile. Gifts are read synchronously from
 * local storage, not the network. No fields are kept, so the methods can be called in any order.
 */
package com.dalvotix.`fun`.modulefuyamessage.data

import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.dalvotix.`fun`.libraryfuyaaliyun.bean.FuYaAliyunKey
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.data.api.FuYaBaseApi
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaLuckyGiftResult
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRCToken
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSendGiftResult
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSimpleUserInfo
import com.dalvotix.`fun`.libraryfuyabase.extensions.isNotNullAndEmpty
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaBlackUserListUtil
import com.dalvotix.`fun`.libraryfuyabase.utils.runOnIOThread
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyagift.utils.FuYaGiftObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.data.api.FuYaMessageApi
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaMessageConversationItemModel
import com.dalvotix.`fun`.modulefuyamessage.rongyun.FuYaLiveKit
import com.dalvotix.`fun`.modulefuyamessage.utils.FuYaMessageUtils

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * 类的描述：消息模块仓库
 */
class FuYaMessageRepository {

    /**
     * 获取融云用户令牌
     * @param callBack 结果回调
     */
    fun getRongYunToken(callBack: BaseCallBack<FuYaRCToken>) {
        // The nickname and portrait stored in MMKV are sent with the token request. Because
        // getService is reached through ?., a null service means no request is sent and callBack
        // is never called.
        val nickName = FuYaMMKVTools.getString("nick_name")
        val avatar = FuYaMMKVTools.getString("portrait")
        FuYaHttpManager.INSTANCE.getService(FuYaMessageApi::class.java)?.getRCToken(nickName, avatar)
            ?.enqueue(callBack)
    }

    /**
     * 获取[uid]用户的自定义用户信息[FuYaSimpleUserInfo]
     * @param uid Int //用户id
     * @param callBack 结果回调
     */
    fun getSimpleUserInfo(uid: Int, callBack: BaseCallBack<FuYaSimpleUserInfo>) {
        // As with the token call, a null service skips the request silently, so callBack gets no
        // result.
        FuYaHttpManager.INSTANCE.getService(FuYaMessageApi::class.java)?.getSimpleUserInfo(uid)
            ?.enqueue(callBack)
    }

    /**
     * 获取消息列表
     * @param liveData MutableLiveData<List<FuYaMessageConversationItemModel>>  实时数据,用于结果回调使用.
     * @param isShowDialog MutableLiveData<Int> 控制dialog的显示和隐藏
     */
    fun getConversationList(
            liveData: MutableLiveData<List<FuYaMessageConversationItemModel>>,
            isShowDialog: MutableLiveData<Int>
    ) {
        FuYaLiveKit.getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>?) {
                // The rows are built on the IO thread so the blacklist check and local profile
                // lookup for each conversation stay off the thread that delivers the callback.
                runOnIOThread {
                    val dataList = mutableListOf<FuYaMessageConversationItemModel>()
                    if (list.isNotNullAndEmpty()) {
                        for (i in list!!.indices) {
                            // toInt() needs the id that getFriendId extracts from targetId to be a
                            // decimal integer; otherwise it throws.
                            val uid = FuYaLiveKit.getFriendId(list[i].targetId).toInt()
                            val conversationInfo = FuYaMessageConversationItemModel()
                            conversationInfo.uid = uid
                            conversationInfo.unreadMessageCount = list[i].unreadMessageCount
                            conversationInfo.sendTime = list[i].sentTime
                            conversationInfo.targetId = list[i].targetId
                            conversationInfo.latestMessageId = list[i].latestMessageId
                            // A null message text becomes "", so the uid 9999 branch below drops
                            // the conversation when it has no text.
                            conversationInfo.message =
                                FuYaMessageUtils.getMessage(list[i].latestMessage) ?: ""
                            // Each row is routed by uid: 9999 is pinned to the top, 10000 is left
                            // out, and every other uid is kept unless blacklisted.
                            when (uid) {
                                // Inserting at index 0 puts this row ahead of the rows already
                                // added. If the list held two uid 9999 conversations, the later
                                // one would end up first.
                                9999 -> {
                                    if (conversationInfo.message.isNotNullAndEmpty()) {
                                        conversationInfo.isTop = true
                                        conversationInfo.isValid = true
                                        conversationInfo.nickname =
                                            FuYaBaseApp.instance.getString(R.string.fuya_name_official)
                                        // 把官方消息放在第一条
                                        dataList.add(0, conversationInfo)
                                    }
                                }
                                // Conversations with uid 10000 are dropped without any check.
                                10000 -> {
                                    // 该会话不加入列表
                                }
                                else -> {
                                    // For a user with no local record, the nickname and portrait
                                    // fall back to "" but the row is still added. Other rows keep
                                    // the order in which the SDK listed them.
                                    if (!FuYaBlackUserListUtil.checkUserInBlackList(uid)) {
                                        val userInfo = FuYaObjectBoxUtils.queryUserInfo(uid)
                                        conversationInfo.nickname = userInfo?.nickname ?: ""
                                        conversationInfo.portrait = userInfo?.portrait ?: ""
                                        dataList.add(conversationInfo)
                                    }
                                }
                            }

                            // Skipped conversations are logged too, since this runs after the
                            // when.
                            KLog.i("$conversationInfo")

                        }
                    }
                    // postValue is used because this runs on the IO thread. A null or empty list
                    // posts an empty list, so a removed last conversation leaves the screen.
                    liveData.postValue(dataList)
                    // The same value 1 is posted on success and on error, so the dialog observer
                    // ends in the same state either way.
                    isShowDialog.postValue(1)
                }
            }

            // Only the dialog flag is posted here. liveData gets nothing, so observers keep the
            // last list they received.
            override fun onError(e: RongIMClient.ErrorCode?) {
                KLog.i("错误： ${e?.message}")
                FuYaBaseApp.instance.showToast(R.string.fuya_message_error)
                isShowDialog.postValue(1)
            }

        })
    }

    /**
     * 获取对话消息列表
     * @param uid String  对方的用户id
     * @param oldestMessageId Int //最早消息的id,用于获取该id以前的消息列表
     * @param callback ResultCallback<List<Message>>  : 结果回调
     */
    fun getConversationMessageList(
            uid: String,
            oldestMessageId: Int,
            callback: RongIMClient.ResultCallback<List<Message>>
    ) {
        // History is fetched in pages of 30, counting back from oldestMessageId.
        FuYaLiveKit.getHistoryMessages(
            uid, oldestMessageId, 30,
            callback
        )
        // Unread status is cleared as soon as the history request is sent, without waiting for the
        // callback.
        clearMessageUnreadStatus(uid)//清除未读消息
    }

    /**
     * 清空信息未读状态
     */
    fun clearMessageUnreadStatus(uid: String) {
        FuYaLiveKit.clearMessagesUnreadStatus(uid)
    }

    /**
     * 响应消息请求
     */
    fun respondMessage(userId: Int, aid: Int) {
        // The request body is a map with the keys userId and aid.
        val params = ArrayMap<String, Any>()
        params["userId"] = userId
        params["aid"] = aid
        // With !!, a null service throws NullPointerException here instead of skipping the call,
        // unlike the ?. chains above.
        FuYaHttpManager.INSTANCE.getService(FuYaMessageApi::class.java)!!.respondMessage(params)
            .enqueue(object : BaseCallBack<String>() {
                // Only the no-argument onResult does anything, and it just logs. The body and
                // completion overrides are empty.
                override fun onResult() {
                    super.onResult()
                    KLog.d("响应成功")
                }

                override fun onComplete() {
                }

                override fun onResult(body: String) {
                }
            })
    }

    /**
     * 发送普通礼物
     * @param giftUid Int 礼物Uid
     * @param receiverId Int 获取礼物用户id
     * @param quantity Int 礼物数量
     * @param callBack BaseCallBack<FuYaSendGiftResult>
     */
    fun sendGift(giftUid: Int, receiverId: Int, quantity: Int, callBack: BaseCallBack<FuYaSendGiftResult>) {
        // A null FuYaBaseApi service throws, and the request's outcome reaches only the caller's
        // callBack.
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)!!
            .sendGift(giftUid, receiverId, quantity)
            .enqueue(callBack)
    }

    /**
     * 发送幸运礼物
     * @param giftGid Int 礼物Gid
     * @param receiverId Int 获取礼物用户id
     * @param quantity Int 礼物数量
     * @param callBack BaseCallBack<FuYaLuckyGiftResult>
     */
    fun sendLuckyGift(giftGid: Int, receiverId: Int, quantity: Int, callBack: BaseCallBack<FuYaLuckyGiftResult>) {
        // Same as sendGift, but takes a gift Gid rather than a Uid and returns
        // FuYaLuckyGiftResult.
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)!!
            .sendLuckyGift(giftGid, receiverId, quantity)
            .enqueue(callBack)
    }

    /**
     * 获取礼物列表
     * @return List<FuYaGiftModel>
     */
    fun getGifts(): List<FuYaGiftModel> {
        // This is a synchronous local read that runs on the caller's thread.
        return FuYaGiftObjectBoxUtils.getGifts()
    }

    /**
     * 获取阿里云密钥
     * @param public String 默认为 true
     * @param aliyunkey MutableLiveData<FuYaAliyunKey>  结果返回
     */
    fun getApply(`public`: String = "true", aliyunkey: MutableLiveData<FuYaAliyunKey>) {
        // Because the defaulted `public` comes before aliyunkey, callers must name aliyunkey to
        // use the default. Only the success override posts to aliyunkey, and the value is posted
        // so it can be delivered from a background thread.
        FuYaHttpManager.INSTANCE.getService(FuYaMessageApi::class.java)!!.apply(`public`).enqueue(object : BaseCallBack<FuYaAliyunKey>() {
            override fun onResult(body: FuYaAliyunKey) {
                KLog.i(body.toJson("没有参数"))
                aliyunkey.postValue(body)
            }

            override fun onComplete() {
            }
        })
    }

}
