package com.dalvotix.`fun`.libraryfuyamatisse.picSelector

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine

/**
 * Crops the picked picture to a square with the system's crop screen, which writes the result to
 * the selector's destination (read back from the "output" extra).
 */
class PicSelectorImageCropEngine(private val context: Context) : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        // aspectX and aspectY of 1 ask for a square. The crop app writes to destinationUri, passed
        // as EXTRA_OUTPUT, and the flags let it read srcUri and write there.
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(srcUri, "image/*")
            .putExtra("crop", "true")
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The result comes back to the fragment's onActivityResult under requestCode.
        fragment.startActivityForResult(intent, requestCode)
    }
}
