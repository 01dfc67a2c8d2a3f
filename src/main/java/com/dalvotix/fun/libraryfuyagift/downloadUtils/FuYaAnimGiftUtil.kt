package com.dalvotix.`fun`.libraryfuyagift.downloadUtils

import com.dalvotix.`fun`.libraryfuyabase.utils.runOnIOThread
import java.io.File

object FuYaAnimGiftUtil {
    /** Reads the text of an animation file (Lottie JSON) off the main thread and hands it on. */
    fun getString(path: String, callback: (String) -> Unit) {
        // The callback runs inside that block; a missing file throws there and the callback is
        // skipped.
        runOnIOThread { callback(File(path).readText()) }
    }
}
