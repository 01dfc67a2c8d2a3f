/*
 * Records voice messages into the save path, one at a time, through a single MediaRecorder that
 * startRecord creates and finish releases. While a recording runs, the main-thread handler runs
 * tick once a second: it stops the recording at maxDuration and reports the countdown and the
 * level to the listener. willCancelRecord and continueRecord only flip the cancel flag. That flag
 * and the elapsed time decide, when finish runs, whether the file is deleted or handed to
 * onFinish. getInstance keeps one manager bound to the application context.
 */
package com.dalvotix.`fun`.libraryfuyaaudio

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.File
import kotlin.math.log10

/**
 * Records one voice message at a time with MediaRecorder, an AAC file per recording in the save
 * path. A recording under a second is too short and dropped, one marked to cancel is dropped when
 * it stops, and one that reaches the maximum length stops by itself; the last 10 seconds are
 * counted down through the listener. All calls come on the main thread.
 */
class AudioRecordManager private constructor(context: Context) {

    private var savePath: String = context.cacheDir.absolutePath
    private var maxDuration = 60
    private var listener: IAudioRecordListener? = null
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L
    private var cancel = false
    /**
     * tick and hideTip are both posted on this main-looper handler, so removeCallbacks on the same
     * handler reliably cancels them.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideTip = Runnable { listener?.destroyTipView() }

    private val tick = object : Runnable {
        override fun run() {
            // Once finish has cleared recorder, a tick that was already posted returns here
            // without posting again.
            val r = recorder ?: return
            // Whole seconds since start. With maxDuration 60, the countdown starts at 50 s (left
            // 10), and the tick at 60 s or later finishes the recording.
            val seconds = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt()
            if (seconds >= maxDuration) {
                finish()
                return
            }
            val left = maxDuration - seconds
            if (left <= COUNTDOWN && !cancel) listener?.setTimeoutTipView(left)
            val amplitude = r.maxAmplitude
            // The level in dB is 20·log10(amplitude), so 1000 gives 60. An amplitude of 0 or 1
            // reports 0, which keeps log10 of 0 out of the result.
            listener?.onAudioDBChanged(if (amplitude > 1) (20 * log10(amplitude.toDouble())).toInt() else 0)
            handler.postDelayed(this, 1000)
        }
    }

    fun setAudioSavePath(path: String) {
        savePath = path
    }

    fun setMaxVoiceDuration(seconds: Int) {
        maxDuration = seconds
    }

    fun setAudioRecordListener(listener: IAudioRecordListener?) {
        this.listener = listener
    }

    @Suppress("DEPRECATION")
    fun startRecord() {
        // A start while a recording is running is ignored.
        if (recorder != null) return
        // A too-short tip from the previous recording would otherwise close the tip this start
        // opens.
        handler.removeCallbacks(hideTip)
        listener?.initTipView()
        val f = File(savePath, "${System.currentTimeMillis()}.aac")
        val r = MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(f.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            // If setup fails, nothing is kept: recorder stays null, so the next startRecord can
            // try again.
            r.release()
            listener?.destroyTipView()
            return
        }
        recorder = r
        file = f
        cancel = false
        startTime = SystemClock.elapsedRealtime()
        listener?.onStartRecord()
        listener?.setRecordingTipView()
        handler.postDelayed(tick, 1000)
    }

    /** Releasing now drops the recording. */
    fun willCancelRecord() {
        if (recorder == null) return
        cancel = true
        listener?.setCancelTipView()
    }

    /** Releasing now sends the recording again. */
    fun continueRecord() {
        if (recorder == null) return
        cancel = false
        listener?.setRecordingTipView()
    }

    fun stopRecord() {
        if (recorder != null) finish()
    }

    private fun finish() {
        handler.removeCallbacks(tick)
        val f = file ?: return
        // Elapsed time is measured before stop, so time spent stopping is not counted.
        val elapsed = SystemClock.elapsedRealtime() - startTime
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            // stopped right after starting: nothing was recorded
        }
        recorder?.release()
        recorder = null
        file = null
        // Cancel wins over length. Otherwise a take of 800 ms is deleted and shows the short tip,
        // which hideTip closes one second later.
        when {
            cancel -> {
                f.delete()
                listener?.destroyTipView()
            }
            elapsed < MIN_DURATION_MS -> {
                f.delete()
                listener?.setAudioShortTipView()
                handler.postDelayed(hideTip, 1000)
            }
            else -> {
                listener?.destroyTipView()
                // The reported length is capped: a recording finished by tick at 60.4 s with
                // maxDuration 60 reports 60.
                listener?.onFinish(Uri.fromFile(f), minOf((elapsed / 1000).toInt(), maxDuration))
            }
        }
    }

    companion object {
        private const val COUNTDOWN = 10
        private const val MIN_DURATION_MS = 1000L

        @SuppressLint("StaticFieldLeak")
        private var instance: AudioRecordManager? = null

        @JvmStatic
        fun getInstance(context: Context): AudioRecordManager =
            instance ?: AudioRecordManager(context.applicationContext).also { instance = it }
    }
}
