/*
 * Runs as a lifecycle-aware service that sends a heartbeat through FuYaMainRepository once at
 * start and then on every tick of an Interval timer. Each tick may also show a rating dialog once
 * and passes the tick value to FuYaAIBUtils.aiB. The timer is bound to this service as lifecycle
 * owner and is stopped in onDestroy.
 */
package com.dalvotix.`fun`.modulefuyamain.service

import androidx.lifecycle.LifecycleService

import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.timer.Interval
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaDialogFactory
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaUtils
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamain.data.FuYaMainRepository
import com.dalvotix.`fun`.modulefuyamain.utils.FuYaAIBUtils

import java.util.concurrent.TimeUnit

class FuYaHeartbeatService : LifecycleService() {
    private val mModel by lazy {
        FuYaMainRepository()
    }
    private val interval by lazy {
        // The timer is lazy, so it is first built inside onCreate with this service as its
        // lifecycle owner.
        Interval(30, TimeUnit.SECONDS, 0).life(this)
    }
    private var aibService:FuYaAIBUtils? = null

    override fun onCreate() {
        super.onCreate()
        // The first heartbeat goes out immediately rather than waiting for the first tick.
        mModel.heartbeat()
        aibService = FuYaAIBUtils()
        interval.subscribe {
            KLog.i("发送心跳包   $it")
            mModel.heartbeat()
            // The dialog needs the stored flag unset, a tick value above 6 (so 7 is the earliest)
            // and the app in the foreground. The flag is saved before the dialog is shown, so it
            // is set even when no current activity exists.
            if (!FuYaMMKVTools.getBoolean("is_to_dialog") && it > 6 && FuYaUtils.isAppOnForeground(FuYaBaseApp.instance)) {
                FuYaMMKVTools.saveBoolean("is_to_dialog", true)
                FuYaAppManager.getInstance().currentAtivity?.let {
                    FuYaDialogFactory.showRatingDialog(it)
                }
            }
            aibLogic(it)
        }.start()
    }

    private fun aibLogic(number: Long) {
        // Ticks 0 and 1 are skipped. From tick 2 on, every tick calls aiB, which applies its own
        // limits.
        if (aibService != null && number >= 2) {
            KLog.i("进入  aiB")
            KLog.i("进入  aiB")
            aibService!!.aiB()
        }
    }

    override fun onDestroy() {
        // The timer stops before super.onDestroy, so no tick fires during teardown.
        interval.stop()
        super.onDestroy()
    }
}
