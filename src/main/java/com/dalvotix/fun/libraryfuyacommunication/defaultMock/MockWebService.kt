/*
 * Default web service whose isInTopUp always reports false.
 */
package com.dalvotix.`fun`.libraryfuyacommunication.defaultMock

import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIWebService

class MockWebService:FuYaIWebService {

    override fun isInTopUp(): Boolean =false
}
