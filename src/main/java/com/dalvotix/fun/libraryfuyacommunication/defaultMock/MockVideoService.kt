/*
 * Default video service that places no calls. Both availability checks return true, and four of
 * the six methods only write an error-level log entry under a fixed tag.
 */
package com.dalvotix.`fun`.libraryfuyacommunication.defaultMock

import android.util.Log
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIVideoService

class MockVideoService: FuYaIVideoService{
    override fun isAIANotCanVideo(): Boolean {
        Log.e("MockVideoService", "" )
        return true
    }

    override fun reportRecord() {
        Log.e("reportRecord", "" )
    }

    /**
     * This method only logs. The callback is never invoked, so a caller waiting on it receives no
     * result.
     */
    override fun videoCall(uid: Int, callback: (isCall: Boolean, msg: String) -> Unit) {
        Log.e("videoCall", "" )
    }

    override fun logoutAgora() {

    }

    override fun isNotCanVideo(): Boolean {
        Log.e("MockVideoService", "" )
        return true
    }

    override fun loginAgora() {
        Log.e("MockVideoService", "" )
    }
}
