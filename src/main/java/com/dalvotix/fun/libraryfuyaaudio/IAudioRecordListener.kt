package com.dalvotix.`fun`.libraryfuyaaudio

import android.net.Uri

/**
 * Follows one recording of AudioRecordManager: the tip view's states (recording, the last seconds
 * counted down, release to cancel, too short), the start, the finished file with its length in
 * seconds, and the input level. All calls come on the main thread.
 */
interface IAudioRecordListener {
    fun initTipView()

    /**
     * counter is the seconds left, from 10 down to 1.
     */
    fun setTimeoutTipView(counter: Int)

    fun setRecordingTipView()

    fun setAudioShortTipView()

    fun setCancelTipView()

    fun destroyTipView()

    fun onStartRecord()

    fun onFinish(audioPath: Uri, duration: Int)

    /**
     * db is 0 when the peak amplitude is 1 or less.
     */
    fun onAudioDBChanged(db: Int)
}
