package com.dalvotix.`fun`.libraryfuyamatisse.picSelector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses each picked picture to a JPEG of at most 1080 pixels a side in the app's cache; a
 * picture that cannot be read is passed on as it is (a null compressed path).
 */
class PicSelectorImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener
    ) {
        // the selector knows each picture by its path: a file's path, or the content address
        source.forEach { uri ->
            val key = if (uri.scheme == "file") uri.path else uri.toString()
            call.onCallback(key, compress(context, uri)?.absolutePath)
        }
    }

    private fun compress(context: Context, uri: Uri): File? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Bounds only: no pixels are decoded, just outWidth and outHeight.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        // An unreadable stream or a non-image leaves the width at or below 0.
        if (options.outWidth <= 0) return null
        options.inSampleSize = 1
        // Steps are powers of two, which the decoder honours. For example, 4000x3000: 1 gives
        // 4000, 2 gives 2000, 4 gives 1000, so it decodes at 1000x750.
        while (maxOf(options.outWidth, options.outHeight) / options.inSampleSize > 1080) options.inSampleSize *= 2
        options.inJustDecodeBounds = false
        // A second stream is opened because the first was read through for the bounds.
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: return null
        val file = File(context.cacheDir, "compress_${System.currentTimeMillis()}.jpg")
        // JPEG quality 80.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file
    }
}
