/*
 * Shows a dialog built from a layout resource ID, whose widgets a caller-supplied callback wires
 * up after onCreate inflates and attaches that layout.
 */
package com.dalvotix.`fun`.libraryfuyadialog.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalvotix.`fun`.libraryfuyadialog.R

class FuYaBaseDialog(viewID: Int, login: SetViewID, activity: Activity) :
    Dialog(activity, R.style.dialog) {

    interface SetViewID {
        /**
         * Receives the inflated root view and this dialog, so the callback can find child views
         * and dismiss the dialog.
         */
        fun setView(view: View, loginDialog: FuYaBaseDialog)
    }

    var inflater: Int = viewID
    var idLogin: SetViewID = login
    var mContext: Context = context
    var activity: Activity = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity.window.setBackgroundDrawableResource(android.R.color.transparent)
        val view = LayoutInflater.from(activity).inflate(inflater, null)
        setContentView(view)
        // Runs after setContentView, so the view is already attached when the callback gets it.
        idLogin.setView(view, this)
    }
}
