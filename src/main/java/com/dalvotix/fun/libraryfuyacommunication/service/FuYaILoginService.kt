/*
 * Contract for the login state checks and the clearing of login exposed through the factory.
 */
package com.dalvotix.`fun`.libraryfuyacommunication.service

interface FuYaILoginService {
    fun isLogin():Boolean

    fun isInBind():Boolean

    fun clearLogin()
}
