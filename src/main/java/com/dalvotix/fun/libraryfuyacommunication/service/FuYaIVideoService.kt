/*
 * Contract for video calling: Agora login and logout, two availability checks, record reporting,
 * and starting a call whose outcome arrives through the callback.
 */
package com.dalvotix.`fun`.libraryfuyacommunication.service

interface FuYaIVideoService {
    fun loginAgora()

    fun logoutAgora()

    fun isNotCanVideo():Boolean

    fun isAIANotCanVideo():Boolean

    fun reportRecord()

    fun videoCall(uid:Int,callback:(isCall:Boolean,msg:String)->Unit)
}
