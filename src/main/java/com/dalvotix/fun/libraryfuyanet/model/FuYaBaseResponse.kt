/*
 * Gson model of the server envelope. Each field also accepts an alternate JSON name, and the
 * private setters leave filling the fields to deserialization.
 */
package com.dalvotix.`fun`.libraryfuyanet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 与服务器统一的返回格式
 */
class FuYaBaseResponse<T> : Serializable {
    companion object {
        /**
         * FuYaBaseCallBack treats only this result code as success and any other as a failure.
         */
        val SUCCESS = 0
    }

    @SerializedName(value = "data", alternate = ["initResult"])
    var data: T? = null
        private set

    @SerializedName(value = "result", alternate = ["code"])
    var result = 0
        private set

    @SerializedName(value = "message", alternate = ["error"])
    var message: String? = null
        private set

    override fun toString(): String {
        return "FuYaBaseResponse(result=$result, message=$message, data=$data)"
    }

}
