package com.dalvotix.`fun`.libraryfuyadialog.interfaces

import android.view.View

/**
 * A click on a dialog's view; returning true closes the dialog.
 */
interface FuYaDialogClickListener {
    /**
     * Return false to keep the dialog open, for example after a failed check.
     */
    fun onDialogClick(view: View): Boolean
}
