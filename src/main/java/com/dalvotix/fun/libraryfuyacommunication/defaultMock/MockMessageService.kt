package com.dalvotix.`fun`.libraryfuyacommunication.defaultMock

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIMessageService

class MockMessageService: FuYaIMessageService{
    override fun initObserve(owner: LifecycleOwner) {
        TODO("Not yet implemented")
    }

    override fun logout() {
        TODO("Not yet implemented")
    }

    override fun sendMessage(toUid: Int, msgContent: String) {
        TODO("Not yet implemented")
    }

    override fun sendVideoCallStatusMessage(
        toUid: Int,
        callStatus: Int,
        duration: String,
        isDeleteMessage: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun insertionSendVideoCallStatusMessage(toUid: Int, callStatus: Int, duration: String) {
        TODO("Not yet implemented")
    }

    override fun insertionRemoteVideoCallStatusMessage(
        toUid: Int,
        callStatus: Int,
        duration: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Each status getter from here through getVideoCallStatusNotVIP throws, so this mock supplies
     * no call state codes to the send and insertion methods.
     */
    override fun getVideoCallStatusPickUp(): Int {
        TODO("Not yet implemented")
    }

    override fun getVideoCallStatusNotPickUp(): Int {
        TODO("Not yet implemented")
    }

    override fun getVideoCallStatusMyHangUp(): Int {
        TODO("Not yet implemented")
    }

    override fun getVideoCallStatusOtherHangUp(): Int {
        TODO("Not yet implemented")
    }

    override fun getVideoCallStatusBusy(): Int {
        TODO("Not yet implemented")
    }

    override fun getVideoCallStatusOff(): Int {
        TODO("Not yet implemented")
    }

    override fun getVideoCallStatusErr(): Int {
        TODO("Not yet implemented")
    }

    override fun getVideoCallStatusNotDiamonds(): Int {
        TODO("Not yet implemented")
    }

    override fun getVideoCallStatusNotVIP(): Int {
        TODO("Not yet implemented")
    }

    override fun getVideoCallToastTip(isCall: Boolean,status: Int):Int? {
        TODO("Not yet implemented")
    }

    override fun insertIncomingMessage(toUid: Int, msgContent: String) {
        TODO("Not yet implemented")
    }

    override fun sendGift(toUid: Int, it: String) {
        TODO("Not yet implemented")
    }

    override fun getAssistant(): Int {
        TODO("Not yet implemented")
    }

    override fun getAssistantName(context: Context): String {
        TODO("Not yet implemented")
    }

    override fun getTotalUnreadCount(back: (Int) -> Unit) {
        TODO("Not yet implemented")
    }

    override fun initRongYun(key: String) {
        TODO("Not yet implemented")
    }

    /**
     * The empty body makes connecting a no-op here. initRongYun throws, so calling this without
     * init still returns quietly.
     */
    override fun connectRongYun() {

    }

    override fun sendMessageInVideoCall(toUid: Int, msgContent: String, isDeleteMessage: Boolean) {
        TODO("Not yet implemented")
    }
}
