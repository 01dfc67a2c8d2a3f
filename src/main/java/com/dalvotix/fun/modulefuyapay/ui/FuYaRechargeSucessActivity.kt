/*
 * Shows a screen confirming a successful recharge, with the status bar fitted to the top layout.
 * Its only action is the OK button, which announces success and then closes the activity.
 */
package com.dalvotix.`fun`.modulefuyapay.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.utils.StatusBarUtil
import com.dalvotix.`fun`.modulefuyapay.R

@Route(path = "/recharge/Recharge_success")
class FuYaRechargeSucessActivity :AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fuya_activity_recharge_sucess)
        StatusBarUtil.setStatusBar(this,findViewById(R.id.ll_top))

        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            finishActivity()
        }
    }

    private fun finishActivity() {
        // Listeners on "pay_successful" are notified in posting order before the app manager
        // finishes the activity.
        LiveEventBus.get<Any>("pay_successful").postOrderly(0)
        FuYaAppManager.getInstance().finishActivity()
    }
}
