/*
 * Gathers the call module's requests. Each method looks up a service interface from
 * FuYaHttpManager, builds the call and enqueues it with the caller's callback, so results arrive
 * asynchronously and nothing is kept here. Call, refusal, key, end and profile requests go through
 * FuYaVideoApi; gift sending goes through FuYaBaseApi, tags through FuYaSettlementApi and call
 * records through FuYaRecordApi. gifts instead reads the locally stored list.
 */
package com.dalvotix.`fun`.modulefuyavideochat.data

import androidx.collection.ArrayMap
import com.dalvotix.`fun`.libraryfuyabase.data.api.FuYaBaseApi
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaLuckyGiftResult
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSendGiftResult
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyagift.utils.FuYaGiftObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseCallBack
import com.dalvotix.`fun`.modulefuyavideochat.data.api.FuYaRecordApi
import com.dalvotix.`fun`.modulefuyavideochat.data.api.FuYaSettlementApi
import com.dalvotix.`fun`.modulefuyavideochat.data.api.FuYaVideoApi
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaCallUserInfo
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaChannelModel
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaJoinEndModel
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaJoinKeyModel
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaTag
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaVideoCallRecordModel

/**
 * 类的描述：视频通话仓库
 */
class FuYaVideoRepository {

    /**
     * This is a getter, so each use asks FuYaHttpManager again; if it returns null, the request is
     * skipped and its callback is never invoked.
     */
    private val api: FuYaVideoApi?
        get() = FuYaHttpManager.INSTANCE.getService(FuYaVideoApi::class.java)

    /** 拨打视频电话: the channel of the new call. */
    fun videoCall(uid: Int, callBack: BaseCallBack<FuYaChannelModel>) {
        api?.videoCall(uid)?.enqueue(callBack)
    }

    fun joinCancel(channel: String, callBack: BaseCallBack<String>) {
        api?.joinCancel(channel)?.enqueue(callBack)
    }

    fun joinRefuse(channel: String, type: Int, callBack: BaseCallBack<String>) {
        // type is the refusal reason's number, for example 4 for REFUSE or 5 for REFUSE_TIME_OUT.
        api?.joinRefuse(channel, type)?.enqueue(callBack)
    }

    /** The refusal of an automatic (AIB) call, which also names the host. */
    fun joinRefuseAIB(channel: String, type: FuYaEndType, isAIB: Boolean, remoteUid: Int, callBack: BaseCallBack<String>) {
        // Example: channel "c1", REFUSE, isAIB true and remoteUid 42 send channel=c1, type=4,
        // isAIB=true, uid=42; type carries the enum's number, not its name.
        val params = ArrayMap<String, Any>()
        params["channel"] = channel
        params["type"] = type.type
        params["isAIB"] = isAIB
        params["uid"] = remoteUid
        api?.joinRefuse(params)?.enqueue(callBack)
    }

    fun joinGetKey(channel: String, callBack: BaseCallBack<FuYaJoinKeyModel>) {
        api?.getChannelKey(channel)?.enqueue(callBack)
    }

    fun getAccountInfo(uid: Int, callBack: BaseCallBack<FuYaCallUserInfo>) {
        api?.getAccountInfo(uid)?.enqueue(callBack)
    }

    /** Fire and forget: state 1 follows, 0 unfollows. */
    fun follow(state: Int, uid: Int) {
        val params = ArrayMap<String, Any>()
        params["uid"] = uid
        params["state"] = state
        // The result is dropped, so the caller learns of neither success nor failure.
        api?.follow(params)?.enqueue(object : BaseCallBack<String>() {
            override fun onComplete() {}
            override fun onResult(body: String) {}
        })
    }

    fun RenewKey(channel: String, callBack: BaseCallBack<FuYaJoinKeyModel>) {
        api?.getRenewKey(channel)?.enqueue(callBack)
    }

    /**
     * type is a plain int; callers pass a FuYaEndType's type, such as 1 for HANG_UP.
     */
    fun joinEnd(channel: String, type: Int, callBack: BaseCallBack<FuYaJoinEndModel>) {
        api?.joinEnd(channel, type)?.enqueue(callBack)
    }

    /**
     * Read from the local store on each access, with no network call and no copy kept here.
     */
    val gifts: List<FuYaGiftModel>
        get() = FuYaGiftObjectBoxUtils.getGifts()

    fun sendGift(giftUid: Int, receiverId: Int, quantity: Int, callBack: BaseCallBack<FuYaSendGiftResult>) {
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)?.sendGift(giftUid, receiverId, quantity)
            ?.enqueue(callBack)
    }

    /**
     * Unlike sendGift, the callback here is a FuYaBaseCallBack rather than a BaseCallBack.
     */
    fun sendLuckyGift(gid: Int, receiverId: Int, quantity: Int, callBack: FuYaBaseCallBack<FuYaLuckyGiftResult>) {
        FuYaHttpManager.INSTANCE.getService(FuYaBaseApi::class.java)?.sendLuckyGift(gid, receiverId, quantity)
            ?.enqueue(callBack)
    }

    /**
     * The gift id is a String here, while sendGift takes an Int.
     */
    fun getGift(giftUid: String, callBack: BaseCallBack<FuYaGiftModel>) {
        api?.getGift(giftUid)?.enqueue(callBack)
    }

    /** Fire and forget: the first-recharge report of a new user's connected call. */
    fun newUserPay(channel: String) {
        // The result is dropped, just as in follow.
        api?.newUserPay(channel)?.enqueue(object : BaseCallBack<String>() {
            override fun onComplete() {}
            override fun onResult(body: String) {}
        })
    }

    fun createCall(channel: String, key: String, expireAt: String, callBack: BaseCallBack<FuYaJoinKeyModel>) {
        // expireAt is passed through as a String, unparsed.
        api?.createCall(channel, key, expireAt)?.enqueue(callBack)
    }

    fun getTags(callBack: BaseCallBack<List<FuYaTag>>) {
        FuYaHttpManager.INSTANCE.getService(FuYaSettlementApi::class.java)?.getTags()?.enqueue(callBack)
    }

    fun setTag(userId: Int, tagId: Int, callBack: BaseCallBack<String>) {
        FuYaHttpManager.INSTANCE.getService(FuYaSettlementApi::class.java)?.setTags(userId, tagId)?.enqueue(callBack)
    }

    fun reportVideoRecord(records: List<FuYaVideoCallRecordModel>, callBack: BaseCallBack<String>) {
        // The list is sent under the single key records; for two records the map is {records: [r1,
        // r2]}.
        val params = ArrayMap<String, List<FuYaVideoCallRecordModel>>()
        params["records"] = records
        FuYaHttpManager.INSTANCE.getService(FuYaRecordApi::class.java)?.reportVideoRecord(params)?.enqueue(callBack)
    }
}
