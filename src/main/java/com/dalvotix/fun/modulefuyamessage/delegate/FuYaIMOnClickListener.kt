/*
 * Callbacks that chat rows fire on user taps; the call-status row calls videoCall when its text is
 * tapped and passes the listener to the portrait setup.
 */
package com.dalvotix.`fun`.modulefuyamessage.delegate

import android.net.Uri

import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaVideoMessage

import io.rong.imlib.model.Message
import io.rong.message.VoiceMessage

interface FuYaIMOnClickListener {
    fun imageClick(uri: Uri)
    fun videoCall()
    fun gotoDetails()
    fun voiceStart(content: VoiceMessage)
    fun videoStart(content: FuYaVideoMessage)
    fun reSendClick(item: Message)
}
