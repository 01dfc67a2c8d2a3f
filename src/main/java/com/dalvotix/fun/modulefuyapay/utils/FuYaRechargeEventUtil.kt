/*
 * Lazily loads stored scale settings and turns them into two currency-to-factor maps, each with
 * its own default entry. Every value is computed once on first use, so later changes to the stored
 * string are not seen.
 */
package com.dalvotix.`fun`.modulefuyapay.utils

import androidx.collection.ArrayMap
import com.dalvotix.`fun`.libraryfuyabase.data.model.Scale
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog

object FuYaRechargeEventUtil {

    private const val TAG = "TrackEventUtil"

    private const val AFDEFAULT = "afDefault"
    private const val FBDEFAULT = "fbDefault"
    private val scale by lazy {
        val json =
            FuYaMMKVTools.getString("sp_UPDETE_SCALE_key").replace("\\","")
        KLog.i("$TAG     json=$json")
        json?.run {
            val jsonBean = FuYaGsonTools.changeGsonToBean(this, Scale::class.java)
            return@run jsonBean
        }
    }

    private val afList by lazy {
        val result = ArrayMap<String, Float>()
        scale?.afList?.forEach {
            result[it.currency] = it.value
        }
        // The default factor falls back to 1f when scale or its default is missing.
        result[AFDEFAULT]= scale?.afdefault?:1f
        result
    }

    private val fbList by lazy {
        val result = ArrayMap<String, Float>()
        scale?.fbList?.forEach {
            result[it.currency] = it.value
        }
        result[FBDEFAULT]= scale?.fbdefault?:1f
        result
    }

}
