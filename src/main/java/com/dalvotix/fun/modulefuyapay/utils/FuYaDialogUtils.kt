/*
 * Builds the country-list pay dialog: it inflates the list layout, wires the cancel view with a
 * listener that returns true, then fills the dialog's RecyclerView with the caller's adapter in a
 * vertical linear layout. The view is looked up only after create(), and a missing recycleView
 * leaves the dialog without a list rather than failing.
 */
package com.dalvotix.`fun`.modulefuyapay.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.libraryfuyadialog.dialog.FuYaDialog
import com.dalvotix.`fun`.libraryfuyadialog.interfaces.FuYaDialogClickListener
import com.dalvotix.`fun`.modulefuyapay.R

object FuYaDialogUtils {

    fun builderPayDialog(context:Context, mAdapter: RecyclerView.Adapter<FuYaBaseAdapter.BaseViewHolder>): Dialog {
        val dialog = FuYaDialog.CommonBuilderFuYa(context)
            .setContentView(R.layout.fuya_dialog_list_country)
            .setOnCilckListener(R.id.tv_dialog_cancel,object :FuYaDialogClickListener{
                override fun onDialogClick(v: View): Boolean {
                    return true
                }

            })
            .create()
        val recycle: RecyclerView? = dialog.getView(R.id.recycleView)
        recycle?.adapter = mAdapter
        recycle?.layoutManager = LinearLayoutManager(context)

        return dialog
    }

}
