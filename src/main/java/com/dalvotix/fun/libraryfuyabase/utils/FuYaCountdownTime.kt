/*
 * Computes seconds left in an epoch-aligned window and runs a one-second CountDownTimer that
 * writes HH:mm:ss into a weakly held text view. A single shared timer means each startTime cancels
 * the previous one.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import android.os.CountDownTimer
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Offer countdowns: the seconds left in the current window of a given length, shown as HH:mm:ss
 * on one text view at a time (a new start cancels the running one).
 */
object FuYaCountdownTime {

    private var timer: CountDownTimer? = null

    /** Seconds left until the current window of windowSeconds (counted from the epoch) ends. */
    fun countdownTime(windowSeconds: Int): Int {
        // Example: windowSeconds 3600 and 600 s into the hour returns 3000. Exactly on a boundary
        // it returns windowSeconds, not 0.
        val now = (System.currentTimeMillis() / 1000 % windowSeconds).toInt()
        return windowSeconds - now
    }

    fun startTime(millis: Long, textView: TextView?) {
        timer?.cancel()
        // Once the view is gone, the next tick cancels the timer.
        val viewRef = WeakReference(textView)
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val view = viewRef.get()
                if (view == null) {
                    cancel()
                    return
                }
                view.text = format(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                viewRef.get()?.text = format(0)
            }
        }.start()
    }

    private fun format(seconds: Long) =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}
