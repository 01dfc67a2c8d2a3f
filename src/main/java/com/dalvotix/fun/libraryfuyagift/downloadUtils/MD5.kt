package com.dalvotix.`fun`.libraryfuyagift.downloadUtils

import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMD5Utils

/**
 * A null text is hashed as "", so null and "" give one name.
 */
object MD5 {
    /** The hex MD5 of text (the gift file names). */
    @JvmStatic
    fun getMd5(text: String?): String = FuYaMD5Utils.toMD5(text ?: "")
}
