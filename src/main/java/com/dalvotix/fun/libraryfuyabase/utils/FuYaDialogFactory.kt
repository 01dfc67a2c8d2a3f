/*
 * Builds and shows a rating dialog from a layout with rate, dislike and later buttons, attaching a
 * click listener to each through the FuYaDialog builder.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import android.app.Activity
import android.view.View
import com.dalvotix.`fun`.libraryfuyabase.R
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyadialog.dialog.FuYaDialog
import com.dalvotix.`fun`.libraryfuyadialog.interfaces.FuYaDialogClickListener

/**
 * 创建自定义弹窗的工厂类
 */
object FuYaDialogFactory {

    /**
     * 显示评分弹窗
     */
    fun showRatingDialog(it: Activity) {
        FuYaDialog.CommonBuilderFuYa(it)
            .setContentView(R.layout.fuya_dialog_rating_layout)
            .setOnCilckListener(R.id.btn_rate, object : FuYaDialogClickListener {
                override fun onDialogClick(view: View): Boolean {
                    // The toast goes to whatever activity FuYaAppManager reports as current, not
                    // to the activity passed in. If there is none, nothing is shown.
                    FuYaAppManager.getInstance().currentAtivity?.let {
                        it.showToast(R.string.fuya_base_rating_prompt)
                    }
                    return true
                }
            })
            .setOnCilckListener(R.id.btn_dislike, object : FuYaDialogClickListener {
                // Dislike and later do nothing except return true, the same value the rate handler
                // returns.
                override fun onDialogClick(view: View): Boolean {
                    return true
                }
            })
            .setOnCilckListener(R.id.btn_later, object : FuYaDialogClickListener {
                override fun onDialogClick(view: View): Boolean {
                    return true
                }
            })
            .show()
    }
}
