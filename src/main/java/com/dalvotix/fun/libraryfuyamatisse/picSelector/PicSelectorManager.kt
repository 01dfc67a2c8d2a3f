/*
 * Shows a bottom-sheet chooser whose first option opens the camera and whose second opens the
 * system gallery in single-selection mode, both for images with crop and compress engines
 * attached. Each option dismisses the sheet before launching the selector, and a non-empty result
 * goes to the caller's IPicSelectorResult. Cancellation and empty results give no callback, so the
 * caller hears nothing in those cases.
 */
package com.dalvotix.`fun`.libraryfuyamatisse.picSelector

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dalvotix.`fun`.libraryfuyamatisse.R

object PicSelectorManager {
    /**
     * Receives the picked media list, and is called only with at least one item.
     */
    interface IPicSelectorResult {
        fun onResult(result: ArrayList<LocalMedia>)
    }

    fun showChosePicDialog(context: Context, listener: IPicSelectorResult) {
        val mCameraDialog = BottomSheetDialog(context, R.style.dialog)
        // Inflated without a parent, so the dialog supplies the container when it sets this as
        // content.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_persion_bottom, null)
        mCameraDialog.setContentView(root)
        mCameraDialog.show()
        root.findViewById<TextView>(R.id.tv_line1).setOnClickListener {
            mCameraDialog.dismiss()
            PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(PicSelectorImageCropEngine(context))
                .setCompressEngine(PicSelectorImageCompressEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // A null or empty list is dropped here instead of being forwarded.
                        if (!result.isNullOrEmpty()) {
                            listener.onResult(result)
                        }
                    }

                    override fun onCancel() {}
                })
        }
        root.findViewById<TextView>(R.id.tv_line2).setOnClickListener {
            mCameraDialog.dismiss()
            PictureSelector.create(context)
                .openSystemGallery(SelectMimeType.ofImage())
                .setCropEngine(PicSelectorImageCropEngine(context))
                .setCompressEngine(PicSelectorImageCompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forSystemResultActivity(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (!result.isNullOrEmpty()) {
                            listener.onResult(result)
                        }
                    }

                    override fun onCancel() {}
                })
        }
        // Cancel only closes the sheet, and no callback fires.
        root.findViewById<TextView>(R.id.cancel).setOnClickListener { mCameraDialog.dismiss() }
    }
}
