/*
 * Default login service that reports neither logged in nor binding, and whose clearLogin does
 * nothing.
 */
package com.dalvotix.`fun`.libraryfuyacommunication.defaultMock

import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaILoginService

class MockLoginService : FuYaILoginService{
    override fun clearLogin() {

    }

    override fun isInBind(): Boolean = false

    override fun isLogin(): Boolean =false


}
