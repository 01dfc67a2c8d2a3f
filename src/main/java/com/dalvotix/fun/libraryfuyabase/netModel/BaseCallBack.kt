/*
 * Adds app-wide failure handling on top of FuYaBaseCallBack. After the parent's onFailure runs, a
 * FuYaResponseException with code 2 opens the /login/login route through ARouter.
 */
package com.dalvotix.`fun`.libraryfuyabase.netModel

import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyanet.exception.FuYaResponseException
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseCallBack
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import retrofit2.Call

abstract class BaseCallBack<T> : FuYaBaseCallBack<T>() {

    override fun onFailure(call: Call<FuYaBaseResponse<T>>, t: Throwable) {
        super.onFailure(call, t)
        if (t is FuYaResponseException) {
            when (t.code) {
                2 -> ARouter.getInstance().build("/login/login").navigation()
            }
        }
        // Runs for every failure, code 2 included, so the toast still shows while redirecting to
        // login; a null message shows nothing.
        t.message?.let { FuYaBaseApp.getInstance().showToast(it) }
    }

}
