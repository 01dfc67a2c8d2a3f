package com.dalvotix.`fun`.libraryfuyabase.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One background thread for database and list work, so tasks run in the order they were asked (a
 * list loaded later is posted later); a daemon thread, so it never keeps the app up.
 */
private val ioExecutor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, "fuya-io").apply { isDaemon = true }
}

/** Runs block on a background thread. */
fun runOnIOThread(block: () -> Unit) {
    ioExecutor.execute(block)
}

/** Runs block on the main thread: at once when called there, else posted to it. */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}
