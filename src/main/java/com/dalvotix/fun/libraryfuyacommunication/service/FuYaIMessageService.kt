/*
 * Contract for the messaging service reached through the factory. It covers sending and inserting
 * chat and video call status messages, call status codes and their toast tips, gifts, the
 * assistant account, unread counts, and the RongYun setup and connection.
 */
package com.dalvotix.`fun`.libraryfuyacommunication.service

import android.content.Context
import androidx.lifecycle.LifecycleOwner

interface FuYaIMessageService {

    /**
     * Takes a LifecycleOwner so an implementation can tie its observers to that owner's lifecycle.
     */
    fun initObserve(owner: LifecycleOwner)

    fun logout()

    fun sendMessage(toUid: Int, msgContent: String)

    /**
     * 主动打电话消息
     * @param callStatus 呼叫状态
     * @param duration 视频时长
     * @param isDeleteMessage 是否需要移除发送方的消息
     */
    fun sendVideoCallStatusMessage(
        toUid: Int,
        callStatus: Int,
        duration: String,
        isDeleteMessage: Boolean = false
    )


    /**
     * @param callStatus 呼叫状态
     *  发送视频通话服务的视频通话结果
     */
    fun insertionSendVideoCallStatusMessage(toUid: Int, callStatus: Int,duration:String)


    /**
     * @param callStatus 呼叫状态
     * 接收视频通话服务的视频通话结果
     */
    fun insertionRemoteVideoCallStatusMessage(toUid: Int, callStatus: Int,duration:String)





    /**
     * The getters from here through getVideoCallStatusNotVIP supply the implementation's Int codes
     * for the call states described below. The send and insertion methods above take the same Int
     * type as callStatus.
     */
    fun getVideoCallStatusPickUp(): Int

    /**
     *视频呼叫状态(未接通状态)
     */
    fun getVideoCallStatusNotPickUp(): Int

    /**
     *视频呼叫状态(我方挂断状态)
     */
    fun getVideoCallStatusMyHangUp(): Int

    /**
     *视频呼叫状态(对方挂断状态)
     */
    fun getVideoCallStatusOtherHangUp(): Int

    /**
     *视频呼叫状态(忙线)
     */
    fun getVideoCallStatusBusy(): Int

    fun getVideoCallStatusOff(): Int

    /**
     *视频呼叫状态(数据错误)
     */
    fun getVideoCallStatusErr(): Int

    /**
     *视频呼叫状态(余额不足)
     */
    fun getVideoCallStatusNotDiamonds(): Int

    fun getVideoCallStatusNotVIP(): Int

    /**
     * Returns Int? so an implementation can answer with no value for a given call direction and
     * status.
     */
    fun getVideoCallToastTip(isCall: Boolean,status: Int):Int?

    fun insertIncomingMessage(toUid:Int,msgContent:String)

    fun sendGift(toUid: Int, it: String)

    fun getAssistant(): Int

    fun getAssistantName(context: Context): String

    /**
     * The count is handed to the callback instead of being returned, which lets an implementation
     * deliver it asynchronously.
     */
    fun getTotalUnreadCount(back:((count:Int)->Unit))

    fun initRongYun(key:String)

    fun connectRongYun()

    /**
     * Unlike sendVideoCallStatusMessage, isDeleteMessage has no default here, so every caller
     * passes it.
     */
    fun sendMessageInVideoCall(toUid: Int, msgContent: String, isDeleteMessage: Boolean)

}
