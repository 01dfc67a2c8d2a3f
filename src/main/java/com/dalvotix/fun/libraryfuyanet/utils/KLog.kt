package com.dalvotix.`fun`.libraryfuyanet.utils

import android.util.Log

/**
 * Log helper: a message alone, or a tag (or format) followed by values. Nothing is printed until
 * init(true).
 */
object KLog {
    private const val TAG = "KLog"
    /**
     * Off by default; init can switch it at any time.
     */
    private var showLog = false

    @JvmStatic
    fun init(showLog: Boolean) {
        this.showLog = showLog
    }

    /**
     * A null msg is logged as "null".
     */
    @JvmStatic
    fun i(msg: Any?) = print(Log.INFO, TAG, msg.toString())

    @JvmStatic
    fun i(tag: String, vararg args: Any?) = print(Log.INFO, tag, args)

    @JvmStatic
    fun e(msg: Any?) = print(Log.ERROR, TAG, msg.toString())

    @JvmStatic
    fun e(tag: String, vararg args: Any?) = print(Log.ERROR, tag, args)

    @JvmStatic
    fun d(msg: Any?) = print(Log.DEBUG, TAG, msg.toString())

    @JvmStatic
    fun json(json: String) = print(Log.DEBUG, TAG, json)

    private fun print(priority: Int, tag: String, args: Array<out Any?>) {
        // A tag holding a format such as "x %s" is filled with the values; otherwise it stays the tag.
        // Without values it is only a message ("50% off" is no format).
        when {
            // With no values, the tag itself is the message, logged under TAG.
            args.isEmpty() -> print(priority, TAG, tag)
            // A format with fewer values than placeholders throws MissingFormatArgumentException.
            tag.contains('%') -> print(priority, TAG, String.format(tag, *args))
            else -> print(priority, tag, args.joinToString(" "))
        }
    }

    private fun print(priority: Int, tag: String, msg: String) {
        if (showLog) Log.println(priority, tag, msg)
    }
}
