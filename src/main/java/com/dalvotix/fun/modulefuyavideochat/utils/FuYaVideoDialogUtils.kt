package com.dalvotix.`fun`.modulefuyavideochat.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.dalvotix.`fun`.modulefuyavideochat.R

/**
 * The dialogs of the call screens: a notice with one button, and the hang-up question.
 */
object FuYaVideoDialogUtils {

    /**
     * The action of the one-button notice.
     */
    interface CallBack {
        fun onClick()
    }

    /** A notice (e.g. the other side hung up); its button and back both run callBack. */
    fun showDialog(activity: Activity, message: String, callBack: CallBack) {
        // No dialog on a finishing activity.
        if (activity.isFinishing) return
        // Not cancelable: only its button closes it.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.fuya_video_ok) { _, _ -> callBack.onClick() }
            .show()
    }

    /** Asks whether to hang up; yes hangs up the call with the action of this call type. */
    fun showDialog(
        activity: Activity,
        content: String,
        callUid: Int,
        isCall: Int,
        hangUp: ((uid: Int, action: Int) -> Unit)?
    ) {
        if (activity.isFinishing) return
        // Cancel, or back, just closes it without hanging up.
        AlertDialog.Builder(activity)
            .setMessage(content)
            .setNegativeButton(R.string.fuya_video_cancel, null)
            .setPositiveButton(R.string.fuya_video_ok) { _, _ -> hangUp?.invoke(callUid, isCall) }
            .show()
    }
}
