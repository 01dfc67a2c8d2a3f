/*
 * The builders inflate a layout and hand its view to FuYaDialog, which makes it the content, and
 * getView later finds children in it. CommonBuilderFuYa collects listeners by view id and attaches
 * them in create, so setContentView must come before create or show, because with layoutId still 0
 * there is no layout to inflate.
 */
package com.dalvotix.`fun`.libraryfuyadialog.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.dalvotix.`fun`.libraryfuyadialog.R
import com.dalvotix.`fun`.libraryfuyadialog.interfaces.FuYaDialogClickListener

/**
 * Dialog built from a layout: the loading dialog, or a common dialog with click listeners on its
 * views.
 */
class FuYaDialog(context: Context, private val contentView: View) : Dialog(context, R.style.dialog) {

    init {
        setContentView(contentView)
    }

    /**
     * Null when no view has this id; the cast to T is not checked here.
     */
    fun <T : View> getView(@IdRes id: Int): T? = contentView.findViewById(id)

    /** A spinner that the user cannot cancel. */
    class LoadingBuilderFuYa(private val context: Context) {
        fun create(): FuYaDialog {
            val view = LayoutInflater.from(context).inflate(R.layout.fuya_dialog_loading, null)
            // Back presses and outside touches do not close it, so code must dismiss it.
            return FuYaDialog(context, view).apply { setCancelable(false) }
        }
    }

    class CommonBuilderFuYa(private val context: Context) {
        private var layoutId = 0
        /**
         * One listener per view id: a later call for the same id replaces the earlier one.
         */
        private val listeners = LinkedHashMap<Int, FuYaDialogClickListener>()

        fun setContentView(@LayoutRes layoutId: Int): CommonBuilderFuYa {
            this.layoutId = layoutId
            return this
        }

        fun setOnCilckListener(@IdRes viewId: Int, listener: FuYaDialogClickListener): CommonBuilderFuYa {
            listeners[viewId] = listener
            return this
        }

        fun create(): FuYaDialog {
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            val dialog = FuYaDialog(context, view)
            for ((id, listener) in listeners) {
                // Ids missing from the layout are skipped without error.
                view.findViewById<View>(id)?.setOnClickListener {
                    if (listener.onDialogClick(it)) dialog.dismiss()
                }
            }
            return dialog
        }

        /**
         * Each call builds and shows a new dialog.
         */
        fun show(): FuYaDialog = create().apply { show() }
    }
}
