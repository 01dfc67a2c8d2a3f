/*
 * The loading dialog is built on the first showIDialog and reused after that. onDestroy dismisses
 * it before the superclass call, so a showing dialog closes with its activity.
 */
package com.dalvotix.`fun`.libraryfuyabase.base

import androidx.appcompat.app.AppCompatActivity
import com.dalvotix.`fun`.libraryfuyadialog.dialog.FuYaDialog

/**
 * Base of every activity: the loading dialog.
 */
open class FuYaBaseAppCompatActivity : AppCompatActivity() {
    private var mDialog: FuYaDialog? = null

    protected fun showIDialog() {
        if (mDialog == null) {
            mDialog = FuYaDialog.LoadingBuilderFuYa(this).create()
        }
        mDialog?.show()
    }

    protected fun dismissIDialog() {
        mDialog?.let { if (it.isShowing) it.dismiss() }
    }

    override fun onDestroy() {
        dismissIDialog()
        super.onDestroy()
    }
}
