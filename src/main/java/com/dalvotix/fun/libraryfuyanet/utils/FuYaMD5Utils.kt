package com.dalvotix.`fun`.libraryfuyanet.utils

import java.security.MessageDigest

/**
 * %02x keeps leading zeros, so the result is always 32 characters.
 */
object FuYaMD5Utils {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text.
     */
    @JvmStatic
    fun toMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
