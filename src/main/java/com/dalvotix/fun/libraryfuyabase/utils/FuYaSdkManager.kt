/*
 * Sets up the app's storage, logging, analytics and support SDKs, each through its own init method
 * that the app calls. initSP prepares FuYaMMKVTools key-value storage, and initOB prepares the
 * three stores in the objectBox package. initLogger and initFlurry both follow
 * FuYaConstants.IS_DEBUG. initAIHelp reads its keys through FuYaMMKVTools, the tool that initSP
 * sets up.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import android.content.Context
import android.util.Log

import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.data.model.AiHelpKey
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaSendMessageBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.objectBox.TranBoxUtils
import com.dalvotix.`fun`.libraryfuyanet.FuYaConstants
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog

import net.aihelp.init.AIHelpSupport

object FuYaSdkManager {

    /**
     * 初始化 SharedPreferences
     */
    fun initSP(context: Context) {
        FuYaMMKVTools.init(context)
    }

    /**
     * 初始化 Database
     */
    fun initOB(context: Context) {
        FuYaObjectBoxUtils.init(context)
        TranBoxUtils.init(context)
        FuYaSendMessageBoxUtils.init(context)
    }

    /**
     * 初始化 日志打印
     */
    fun initLogger() {
        KLog.init(FuYaConstants.IS_DEBUG)
    }

    /**
     * 初始化 Flurry 分析
     */
    fun initFlurry(context: Context) {
        val builder = FlurryAgent.Builder()
            .withCaptureUncaughtExceptions(true)
            .withIncludeBackgroundSessionsInMetrics(true)
            .withPerformanceMetrics(FlurryPerformance.ALL)
        //debug 打印日志
        if (FuYaConstants.IS_DEBUG) {
            builder.withLogLevel(Log.VERBOSE).withLogEnabled(true)
        }
        builder.build(context, "YOUR_FLURRY_API_KEY")
    }

    /*
    初始化 AiHelp 客服
     */
    fun initAIHelp() {
        // When FuYaFeedBackFloatUtils.isAihelpSHow is false, nothing is read and AIHelp is not
        // initialized.
        if (!FuYaFeedBackFloatUtils.isAihelpSHow)
            return

        // The app key, domain and app ID come from a JSON string stored under sp_aihelp_key. If
        // parsing gives no object, the !! on the next line throws a NullPointerException.
        val aiHelpKey = FuYaGsonTools.changeGsonToBean(FuYaMMKVTools.getString("sp_aihelp_key"), AiHelpKey::class.java)
        AIHelpSupport.init(FuYaBaseApp.getInstance(), aiHelpKey!!.appKey, aiHelpKey.domain, aiHelpKey.appID)
        // The callback only logs. Nothing else waits on AIHelp being ready.
        AIHelpSupport.setOnAIHelpInitializedCallback { KLog.i("SDK", "initAIHelp 成功 ") }
    }

    fun initEventTrackUtils(context: Context, key: String) {
    }
}
