/*
 * Shows a bottom sheet offering report, block or cancel, and on a choice dismisses it and opens a
 * matching confirmation dialog. The caller's IReportAndBlockListener is wrapped so that the report
 * dialog forwards only onClickReportOk and the block dialog forwards only onClickBlockOk.
 * ReportDialog keeps a single-choice highlight over six rows, but the chosen row is not passed to
 * the listener. Cancel buttons just dismiss without any callback.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalvotix.`fun`.libraryfuyabase.R

object FuYaReportAndBlockUtils {
    /**
     * The sheet is shown before its click handlers are attached, and each handler dismisses it
     * before opening the next dialog, so the sheet and a confirmation dialog are never both open
     * from one tap.
     */
    public fun showChoseReportAndBlockDialog(
        context: Context,
        listener: IReportAndBlockListener
    ) {
        val dialog = BottomSheetDialog(context, R.style.dialog)
        val view =
            LayoutInflater.from(context).inflate(R.layout.fuya_dialog_reportandblock_bottom, null)
        dialog.setContentView(view)
        dialog.show()
        view.findViewById<TextView>(R.id.tv_line1).setOnClickListener {
            dialog.dismiss()
            // The empty onClickBlockOk means the report confirmation can never reach the caller's
            // block callback.
            ReportDialog(context, object : IReportAndBlockListener {
                override fun onClickReportOk() {
                    listener.onClickReportOk()
                }

                override fun onClickBlockOk() {
                }

            }).show()
        }
        view.findViewById<TextView>(R.id.tv_line2).setOnClickListener {
            dialog.dismiss()
            // Mirror of the report branch: the empty onClickReportOk keeps the block confirmation
            // from triggering the caller's report callback.
            BlockDialog(context, object : IReportAndBlockListener {


                override fun onClickBlockOk() {
                    listener.onClickBlockOk()
                }

                override fun onClickReportOk() {
                }

            }).show()
        }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Each method fires only after the OK button of the matching confirmation dialog is pressed,
     * never from the bottom sheet directly.
     */
    interface IReportAndBlockListener {
        fun onClickReportOk()
        fun onClickBlockOk()
    }


    class ReportDialog(context: Context, private val mListener: IReportAndBlockListener) :
        Dialog(context, R.style.dialog) {
        /**
         * These are assigned in onCreate. defaultAllTv is only reachable from click handlers set
         * up there, so the fields are initialised before it runs.
         */
        private lateinit var mTvLine1: TextView
        private lateinit var mTvLine2: TextView
        private lateinit var mTvLine3: TextView
        private lateinit var mTvLine4: TextView
        private lateinit var mTvLine5: TextView
        private lateinit var mTvLine6: TextView
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val view = LayoutInflater.from(context).inflate(R.layout.fuya_dialog_report, null)
            view.findViewById<TextView>(R.id.tv_report_cancel).setOnClickListener {
                dismiss()
            }
            view.findViewById<TextView>(R.id.tv_report_ok).setOnClickListener {
                // The dialog is dismissed first, so the caller's callback runs with this dialog
                // already closing.
                dismiss()
                mListener.onClickReportOk()
            }
            mTvLine1 = view.findViewById(R.id.tv_report_line1)
            mTvLine2 = view.findViewById(R.id.tv_report_line2)
            mTvLine3 = view.findViewById(R.id.tv_report_line3)
            mTvLine4 = view.findViewById(R.id.tv_report_line4)
            mTvLine5 = view.findViewById(R.id.tv_report_line5)
            mTvLine6 = view.findViewById(R.id.tv_report_line6)
            // The first row starts selected, so a reason is highlighted even if the user taps OK
            // without choosing.
            mTvLine1.isSelected = true
            view.findViewById<LinearLayout>(R.id.ll_line1).setOnClickListener {
                // Clearing all six rows before selecting one keeps exactly one selected. For
                // example, tapping row 3 while row 1 is selected leaves only row 3 selected.
                defaultAllTv()
                mTvLine1.isSelected = true
            }
            view.findViewById<LinearLayout>(R.id.ll_line2).setOnClickListener {
                defaultAllTv()
                mTvLine2.isSelected = true
            }
            view.findViewById<LinearLayout>(R.id.ll_line3).setOnClickListener {
                defaultAllTv()
                mTvLine3.isSelected = true
            }
            view.findViewById<LinearLayout>(R.id.ll_line4).setOnClickListener {
                defaultAllTv()
                mTvLine4.isSelected = true
            }
            view.findViewById<LinearLayout>(R.id.ll_line5).setOnClickListener {
                defaultAllTv()
                mTvLine5.isSelected = true
            }
            view.findViewById<LinearLayout>(R.id.ll_line6).setOnClickListener {
                defaultAllTv()
                mTvLine6.isSelected = true
            }
            // Handlers were attached to the inflated view before it becomes the content, so they
            // stay active once shown.
            setContentView(view)
        }

        /**
         * Resets every row's selected state; it is always followed by selecting the tapped row.
         */
        private fun defaultAllTv() {
            mTvLine1.isSelected = false
            mTvLine2.isSelected = false
            mTvLine3.isSelected = false
            mTvLine4.isSelected = false
            mTvLine5.isSelected = false
            mTvLine6.isSelected = false
        }
    }

    /**
     * Simple confirm/cancel dialog; only its OK button calls back, via onClickBlockOk, after
     * dismissing.
     */
    class BlockDialog(context: Context, private val mListener: IReportAndBlockListener) :
        Dialog(context, R.style.dialog) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val view = LayoutInflater.from(context).inflate(R.layout.fuya_dialog_block, null)
            view.findViewById<TextView>(R.id.tv_block_cancel).setOnClickListener {
                dismiss()
            }
            view.findViewById<TextView>(R.id.tv_block_ok).setOnClickListener {
                dismiss()
                mListener.onClickBlockOk()
            }
            setContentView(view)
        }

    }
}
