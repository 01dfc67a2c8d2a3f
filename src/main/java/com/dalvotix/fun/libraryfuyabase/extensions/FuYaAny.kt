/*
 * Turns any value into a JSON string with FuYaGsonTools and returns a caller-supplied fallback on
 * failure.
 */
package com.dalvotix.`fun`.libraryfuyabase.extensions

import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools

import org.json.JSONException

/**
 * Returns error for a null receiver, a blank result or a JSONException. Any other exception is
 * passed on to the caller.
 */
fun Any?.toJson(error:String = ""):String{
    this ?: return error
    return try {
        FuYaGsonTools.createGsonString(this).let {
            if (it.isNullOrBlank()) error else it
        }
    }catch (e:JSONException){
        error
    }
}
