/*
 * Holds one shared, lazily built Gson, with helpers to write objects as JSON and read them back.
 */
package com.dalvotix.`fun`.libraryfuyanet.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object FuYaGsonTools {
    val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(
                Boolean::class.javaPrimitiveType,
                JsonDeserializer<Boolean> { json: JsonElement, _: Type?, _: JsonDeserializationContext? ->
                    try {
                        // Numbers map 1 to true and anything else to false. A value like true
                        // fails the int parse with NumberFormatException and is read as a boolean
                        // instead.
                        json.asInt == 1
                    } catch (e: NumberFormatException) {
                        json.asBoolean
                    }
                }
            )
            .disableHtmlEscaping()
            .create()
    }

    fun createGsonString(any: Any): String = gson.toJson(any)

    /**
     * json字符串转换成对象，解析失败返回null
     */
    fun <T> changeGsonToBean(
        json: String?,
        any: Class<T>,
    ): T? {
        var bean: T? = null
        try {
            if (json != null) {
                // Malformed JSON is swallowed by the catch below, leaving null.
                bean = gson.fromJson(json, any)
            }
        } catch (e: Exception) {
        }
        return bean
    }

    /**
     * json字符串转换成对象，空字符串返回null
     */
    fun <T> changeGsonToBean(json: String?, any: Type): T? {
        var bean: T? = null
        if (json != null && json.isNotEmpty()) {
            // Parse errors are not caught here, so malformed JSON throws to the caller.
            bean = gson.fromJson<T>(json, any)
        }
        return bean
    }
}
