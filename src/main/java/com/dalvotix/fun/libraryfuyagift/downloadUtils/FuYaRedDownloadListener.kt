/*
 * Callbacks for one download: start, byte progress, failure and the saved file.
 */
package com.dalvotix.`fun`.libraryfuyagift.downloadUtils

import java.io.File

interface FuYaRedDownloadListener {
    fun onDownloadStart()

    fun onProgress(currentBytes: Long, contentLength: Long)

    fun onFail(e: Throwable)

    fun onSuccess(file: File)
}
