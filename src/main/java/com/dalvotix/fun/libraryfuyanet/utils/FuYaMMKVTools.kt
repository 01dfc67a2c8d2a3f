/*
 * Wraps the default MMKV store to save and read strings, booleans, longs and ints. init must run
 * first, since every accessor uses the lateinit kv and throws if it is unset. Getters without a
 * default return an empty string, false or zero.
 */
package com.dalvotix.`fun`.libraryfuyanet.utils

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * 文本储存工具类
 */
object FuYaMMKVTools {
    private lateinit var kv: MMKV
    fun init(context: Context) {
        MMKV.initialize(context)
        // Later init calls keep the first store instance.
        if(!::kv.isInitialized){
            kv = MMKV.defaultMMKV()
        }
    }

    fun saveString(key: String, value: String?) {
        kv.encode(key, value)
    }

    fun saveBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun saveLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun saveInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getString(key: String, defValue: String): String {
        return kv.decodeString(key, defValue)!!
    }

    fun getString(key: String): String {
        return kv.decodeString(key, "")!!
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return kv.decodeBool(key, defValue)
    }

    fun getBoolean(key: String): Boolean {
        return kv.decodeBool(key, false)
    }

    fun getLong(key: String, defValue: Long): Long {
        return kv.decodeLong(key, defValue)
    }

    fun getLong(key: String): Long {
        return kv.decodeLong(key, 0L)
    }

    fun getInt(key: String, defValue: Int): Int {
        return kv.decodeInt(key, defValue)
    }

    fun getInt(key: String): Int {
        return kv.decodeInt(key, 0)
    }

    fun getMyKey(key: String): String {
        // Appends the stored user id: key cart with id 42 gives cart42, or cart0 when no id is
        // stored.
        return key + getInt("my_user_id")
    }

}
