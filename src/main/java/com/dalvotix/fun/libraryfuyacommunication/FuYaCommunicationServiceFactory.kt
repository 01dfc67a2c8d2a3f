/*
 * Keeps one shared set of the five communication service interfaces, so other modules reach login,
 * messaging, payment, video and web features without knowing the concrete classes. Real
 * implementations are assigned to the properties. A property read while still null gets the
 * matching mock from defaultMock and keeps it. That makes the order matter: a caller that kept the
 * mock from an early read keeps using it after a later assignment.
 */
package com.dalvotix.`fun`.libraryfuyacommunication

import com.dalvotix.`fun`.libraryfuyacommunication.defaultMock.MockLoginService
import com.dalvotix.`fun`.libraryfuyacommunication.defaultMock.MockMessageService
import com.dalvotix.`fun`.libraryfuyacommunication.defaultMock.MockPayService
import com.dalvotix.`fun`.libraryfuyacommunication.defaultMock.MockVideoService
import com.dalvotix.`fun`.libraryfuyacommunication.defaultMock.MockWebService
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaILoginService
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIMessageService
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIPayService
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIVideoService
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIWebService

class FuYaCommunicationServiceFactory private constructor() {


    /**
     * A read while null stores a new MockLoginService and returns it, so callers get that mock
     * instead of null. Assigning null makes the next read build a fresh mock. The other four
     * properties follow the same rule with their own mock classes.
     */
    var loginService: FuYaILoginService? = null
        get()  {
            if (field == null) {
                field=MockLoginService()
            }
            return field
        }



    var messageService: FuYaIMessageService? = null
        get()  {
            if (field == null) {
                field=MockMessageService()
            }
            return field
        }



    var payService: FuYaIPayService? = null
        get()  {
            if (field == null) {
                field=MockPayService()
            }
            return field
        }

    var videoService: FuYaIVideoService? = null
        get()  {
            if (field == null) {
                field=MockVideoService()
            }
            return field
        }


    var webService: FuYaIWebService? = null
        get()  {
            if (field == null) {
                field=MockWebService()
            }
            return field
        }

    companion object {
        /**
         * JvmName renames the property's JVM getter to instance(), because its default name
         * getInstance() would clash with the function below.
         */
        @get:JvmName("instance")
        val instance:FuYaCommunicationServiceFactory= FuYaCommunicationServiceFactory()

        fun getInstance(): FuYaCommunicationServiceFactory = instance
    }
}
