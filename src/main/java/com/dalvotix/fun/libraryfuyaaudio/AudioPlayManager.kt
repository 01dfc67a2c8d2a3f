/*
 * One shared instance holds the current MediaPlayer, its uri and its listener. startPlay fills
 * them, and release clears all three together, so a null player means nothing is playing. The
 * player is prepared asynchronously and starts in its prepared callback, which also posts the
 * progress runnable. That runnable reschedules itself on the main-looper handler until the
 * listener's isPlay() turns false or release removes it. Completion, error and stopPlay all end in
 * release.
 */
package com.dalvotix.`fun`.libraryfuyaaudio

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper

/**
 * Plays one voice message at a time with MediaPlayer: starting a playback stops the one before
 * (its listener gets onStop). Progress is reported every half second.
 */
class AudioPlayManager private constructor() {

    private var player: MediaPlayer? = null
    private var uri: Uri? = null
    private var listener: IAudioPlayListener? = null
    private var handler: Handler? = null

    private val progress = object : Runnable {
        override fun run() {
            // Ends the progress loop once release has cleared the player or the listener.
            val p = player ?: return
            val l = listener ?: return
            if (!l.isPlay()) return
            l.onProgress(uri, p.duration, p.currentPosition)
            handler?.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    fun startPlay(context: Context, uri: Uri, listener: IAudioPlayListener) {
        // Stopping first gives the previous listener its onStop before the new uri and listener
        // replace it.
        stopPlay()
        this.uri = uri
        this.listener = listener
        val h = Handler(Looper.getMainLooper())
        handler = h
        val p = MediaPlayer()
        player = p
        try {
            p.setDataSource(context, uri)
            p.setOnPreparedListener {
                it.start()
                listener.onStart(uri)
                h.post(progress)
            }
            p.setOnCompletionListener {
                release()
                listener.onComplete(uri)
            }
            p.setOnErrorListener { _, _, _ ->
                release()
                listener.onError()
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            p.prepareAsync()
        } catch (e: Exception) {
            release()
            listener.onError()
        }
    }

    /** Stops the playback, if any; its listener gets onStop. */
    fun stopPlay() {
        val p = player ?: return
        val l = listener
        val u = uri
        try {
            if (p.isPlaying) p.stop()
        } catch (e: IllegalStateException) {
            // not started yet
        }
        release()
        if (l != null && u != null) l.onStop(u)
    }

    private fun release() {
        handler?.removeCallbacks(progress)
        player?.release()
        player = null
        listener = null
        uri = null
    }

    companion object {
        private const val PROGRESS_INTERVAL_MS = 500L
        private val INSTANCE = AudioPlayManager()

        @JvmStatic
        fun getInstance(): AudioPlayManager = INSTANCE
    }
}
