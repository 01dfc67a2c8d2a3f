/*
 * Wraps a ResponseBody, passing type and length through, and returns a buffered source that adds
 * each successful read to a running total and reports it to the listener.
 */
package com.dalvotix.`fun`.libraryfuyagift.downloadUtils

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio

class FuYaRedResponseBody(
    private val mResponseBody: ResponseBody,
    private val mListener: FuYaRedDownloadListener
) :
    ResponseBody() {
    /**
     * Built lazily once, so every source() call returns the same counting stream and the total
     * never restarts.
     */
    private val mBufferedSource: BufferedSource by lazy {
        Okio.buffer(object : ForwardingSource(mResponseBody.source()) {
            private var bytesRead = 0L
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val read: Long = super.read(sink, byteCount)
                if (read != -1L) {
                    bytesRead += read
                    // contentLength is -1 when the server sends no length, so progress then has no
                    // known total.
                    mListener.onProgress(bytesRead, mResponseBody.contentLength())
                }
                return read
            }
        })
    }

    override fun contentType(): MediaType? {
        return mResponseBody.contentType()
    }

    override fun contentLength(): Long {
        return mResponseBody.contentLength()
    }

    override fun source(): BufferedSource {
        return mBufferedSource
    }
}
