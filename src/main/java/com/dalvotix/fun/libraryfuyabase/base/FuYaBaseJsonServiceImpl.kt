/*
 * Implements ARouter's SerializationService by delegating to FuYaGsonTools, so routed object
 * parameters are converted to and from JSON strings.
 */
package com.dalvotix.`fun`.libraryfuyabase.base

import android.content.Context

import com.alibaba.android.arouter.facade.service.SerializationService
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools

import java.lang.reflect.Type

/**
 * @Description ARouter使用的Json解析方式
 */
class FuYaBaseJsonServiceImpl : SerializationService {

    override fun <T> json2Object(input: String, clazz: Class<T>): T? =
        FuYaGsonTools.changeGsonToBean(input, clazz)


    /**
     * Nothing to set up; conversion needs no context.
     */
    override fun init(context: Context?) {

    }

    override fun object2Json(instance: Any): String = FuYaGsonTools.createGsonString(instance)

    /**
     * Takes a reflective Type, so generic types can be parsed.
     */
    override fun <T> parseObject(input: String, clazz: Type): T? =
        FuYaGsonTools.changeGsonToBean(input, clazz)

}
