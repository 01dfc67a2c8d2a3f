package com.dalvotix.`fun`.libraryfuyaaudio

import android.net.Uri

/**
 * Follows one playback of AudioPlayManager. onProgress gives the length and position in
 * milliseconds and comes while isPlay() is true; all calls come on the main thread.
 */
interface IAudioPlayListener {
    fun onStart(uri: Uri)

    fun onStop(uri: Uri)

    fun onComplete(uri: Uri)

    /**
     * Returning false ends the progress reports for this playback.
     */
    fun isPlay(): Boolean

    fun onProgress(uri: Uri?, duration: Int, currentPosition: Int)

    fun onError()
}
