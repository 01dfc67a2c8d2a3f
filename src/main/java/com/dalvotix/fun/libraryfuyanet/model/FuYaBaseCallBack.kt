/*
 * Unwraps the server envelope for Retrofit: a null body or a non-success result becomes a failure,
 * and otherwise the payload goes to onResult. onComplete runs once on each path, either after the
 * result or from onFailure.
 */
package com.dalvotix.`fun`.libraryfuyanet.model

import com.dalvotix.`fun`.libraryfuyanet.exception.FuYaResponseException
import com.dalvotix.`fun`.libraryfuyanet.exception.FuYaResponseNotDataException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class FuYaBaseCallBack<T> : Callback<FuYaBaseResponse<T>> {

    override fun onResponse(
        call: Call<FuYaBaseResponse<T>>,
        response: Response<FuYaBaseResponse<T>>
    ) {
        val bp = response.body()
        if (bp == null) {
            // Retrofit gives a null body for non-2xx responses, so those also land here.
            onFailure(call, FuYaResponseNotDataException("Network error, please try again later."))
            return
        }
        if (bp.result != FuYaBaseResponse.SUCCESS) {
            val message = bp.message
            val throwable =
                FuYaResponseException(bp.result, message ?: "---------------")
            onFailure(call, throwable)
            return
        }
        val data = bp.data
        if (data != null) {
            onResult(data)
        } else {
            onResult()
        }
        onComplete()
    }

    override fun onFailure(call: Call<FuYaBaseResponse<T>>, t: Throwable) {
        // Overrides must call super to keep onComplete firing on errors.
        onComplete()
    }

    protected open fun onResult() {

    }

    protected abstract fun onComplete()
    protected abstract fun onResult(body: T)

}
