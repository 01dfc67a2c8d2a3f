package com.dalvotix.`fun`.libraryfuyabase.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Background threads for database and list work; daemon threads, so they never keep the app up. */
private val ioExecutor: ExecutorService = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "fuya-io").apply { isDaemon = true }
}

/** Runs block on a background thread. */
fun runOnIOThread(block: () -> Unit) {
    // The cached pool starts a new thread when none is idle, so blocks never queue behind each
    // other.
    ioExecutor.execute(block)
}

/** Runs block on the main thread: at once when called there, else posted to it. */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        // Called on the main thread, block finishes before this returns.
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}
