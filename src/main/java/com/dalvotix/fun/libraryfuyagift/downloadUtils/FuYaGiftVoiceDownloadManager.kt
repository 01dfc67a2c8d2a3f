/*
 * Downloads gift voice clips into the app download directory as "<name>.mp3", skipping gifts with
 * no audio URL or whose file already exists. Each download builds its own OkHttp client, whose
 * network interceptor wraps the body so the listener gets byte progress. The queued callback then
 * checks the status and storage state and copies the stream to disk.
 */
package com.dalvotix.`fun`.libraryfuyagift.downloadUtils

import android.content.Context
import android.os.Environment
import com.dalvotix.`fun`.libraryfuyabase.extensions.isNotNullAndEmpty
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaFileUtil
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * @desc 语音下载
 */
object FuYaGiftVoiceDownloadManager {

    /**
     * Starts one download per qualifying gift and returns at once; the listener given here has
     * empty handlers, so outcomes are not reported back.
     */
    fun downLoadGiftVoice(context: Context, list: List<FuYaGiftModel>?) {
        list?.forEach {
            if (it.audioUrl.isNotNullAndEmpty()) {
                // The existence check and the saved file use the same name, so gifts sharing a
                // name share one clip.
                if (!FuYaFileUtil.fileIsExists(FuYaFileUtil.getDownloadDir(context) + "${it.name}.mp3")) {
                    download(context, object :
                        FuYaRedDownloadListener {
                        override fun onDownloadStart() {

                        }

                        override fun onProgress(currentBytes: Long, contentLength: Long) {

                        }

                        override fun onFail(e: Throwable) {

                        }

                        override fun onSuccess(file: File) {

                        }

                    }, it.audioUrl!!, "${it.name}.mp3")
                }
            }
        }
    }

    /**
     * Calls onDownloadStart before queuing; later events arrive on OkHttp's background thread, and
     * a response with no body reports nothing further.
     */
    fun download(
        context: Context,
        listener: FuYaRedDownloadListener,
        url: String, fileName: String
    ) {
        // A fresh client per call is needed because the interceptor is bound to this call's
        // listener.
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(RedDownloadInterceptor(listener))
            .build()
        listener.onDownloadStart()
        val request = Request.Builder().url(url).build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onFail(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // An error page is no audio: nothing is saved, so a later call tries again.
                if (!response.isSuccessful) {
                    listener.onFail(IOException("HTTP ${response.code()}"))
                    return
                }
                response.body()?.let { body ->
                    val sDStatus = Environment.getExternalStorageState()
                    // Both writable and read-only mounted states pass this check; any other state
                    // fails.
                    if (Environment.MEDIA_MOUNTED != sDStatus && Environment.MEDIA_MOUNTED_READ_ONLY != sDStatus) { //检测sd是否可用
                        listener.onFail(Exception("permission deny"))
                        return
                    }
                    // The file being written; a copy that breaks off deletes it, so no truncated
                    // audio is kept as if it were whole.
                    var partFile: File? = null
                    try {
                        val inputStream = body.byteStream()
                        val downloadDir = File(FuYaFileUtil.getDownloadDir(context))
                        val file = File(
                            downloadDir, fileName
                        )
                        // Canonical paths stop a name with ".." or separators from writing outside
                        // the directory; for example "../x.mp3" resolves above it and is rejected.
                        if (!file.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) {
                            throw IOException("invalid file name: $fileName")
                        }
                        partFile = file
                        // use closes the stream even on exception, and the 1024-byte buffer copies
                        // until read returns -1.
                        FileOutputStream(file).use { fileOutputStream ->
                            val buffer = ByteArray(1024)
                            var len = inputStream.read(buffer)
                            while (len != -1) {
                                fileOutputStream.write(buffer, 0, len)
                                len = inputStream.read(buffer)
                            }
                            fileOutputStream.flush()
                        }
                        // Cleared only after the full copy and close, so the catch deletes only an
                        // incomplete file.
                        partFile = null
                        listener.onSuccess(file)
                    } catch (e: Exception) {
                        partFile?.delete()
                        listener.onFail(e)
                    }
                }
            }
        })
    }

    /**
     * As a network interceptor it sees the raw response and substitutes a body that counts bytes
     * as they are read.
     */
    class RedDownloadInterceptor(private val mListener: FuYaRedDownloadListener) :
        Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            val body = originalResponse.body() ?: return originalResponse
            val newBody = originalResponse.newBuilder().body(
                FuYaRedResponseBody(
                    body,
                    mListener
                )
            ).build()
            return newBody
        }
    }

}
