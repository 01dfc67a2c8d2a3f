/*
 * Sends login requests through the FuYaLoginApi service and reports back through the caller's
 * LiveData. The Facebook, Google, device and visitor logins share one callback that posts the
 * result and turns the loading flag off. The number login instead hands the request to a callback
 * the caller supplies. Each call is enqueued, so it returns before the answer comes.
 */
package com.dalvotix.`fun`.modulefuyalogin.data

import androidx.lifecycle.MutableLiveData
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.modulefuyalogin.data.api.FuYaLoginApi
import com.dalvotix.`fun`.modulefuyalogin.data.model.FuYaGoogleLoginModel
import com.dalvotix.`fun`.modulefuyalogin.data.model.FuYaLoginResultModel

class FuYaLoginRepository {

    /**
     * Fetched from FuYaHttpManager on every access; the !! throws if no service is returned.
     */
    private val service: FuYaLoginApi
        get() = FuYaHttpManager.INSTANCE.getService(FuYaLoginApi::class.java)!!

    fun loginFacebook(
        isShowDialog: MutableLiveData<Boolean>,
        result: MutableLiveData<FuYaLoginResultModel>,
        firebaseToken: String,
        accessToken: String
    ) {
        // The service takes the access token first and the Firebase token second, the reverse of
        // this function's parameters.
        service.loginFacebook(accessToken, firebaseToken)
            .enqueue(loginCallBack(isShowDialog, result))
    }

    fun loginGoogle(
        isShowDialog: MutableLiveData<Boolean>,
        result: MutableLiveData<FuYaLoginResultModel>,
        firebaseToken: String,
        model: FuYaGoogleLoginModel
    ) {
        service.loginGoogle(
            model.id,
            model.idToken,
            model.email,
            model.displayName,
            model.photoUrl,
            firebaseToken
        ).enqueue(loginCallBack(isShowDialog, result))
    }

    fun loginDevice(
        isShowDialog: MutableLiveData<Boolean>,
        result: MutableLiveData<FuYaLoginResultModel>
    ) {
        service.loginDevice().enqueue(loginCallBack(isShowDialog, result))
    }

    fun loginVisitor(
        firebaseToken: String,
        isShowDialog: MutableLiveData<Boolean>,
        result: MutableLiveData<FuYaLoginResultModel>
    ) {
        service.loginVisitor(firebaseToken).enqueue(loginCallBack(isShowDialog, result))
    }

    /**
     * type 1 logs in, type 0 registers; the caller's callback gets every outcome.
     */
    fun loginNumber(
        type: Int,
        pas: String,
        account: String,
        callBack: BaseCallBack<FuYaLoginResultModel>
    ) {
        service.loginNumber(type, account, pas).enqueue(callBack)
    }

    /**
     * Posts the result, and hides the loading dialog once the call ends either way; a failure is
     * shown as a toast by BaseCallBack.
     */
    private fun loginCallBack(
        isShowDialog: MutableLiveData<Boolean>,
        result: MutableLiveData<FuYaLoginResultModel>
    ) = object : BaseCallBack<FuYaLoginResultModel>() {
        override fun onResult(body: FuYaLoginResultModel) {
            // postValue lets the callback run off the main thread; if several values are posted
            // together, observers see only the latest.
            result.postValue(body)
        }

        override fun onComplete() {
            isShowDialog.postValue(false)
        }
    }
}
