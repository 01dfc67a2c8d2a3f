/*
 * Derives a device id by joining the Android ID and a UUID built from Build fields with a bar. It
 * SHA-1 hashes that string, hex-encodes the hash in upper case and returns the upper-case MD5 hex
 * of that text. getUUId returns an empty string when neither part is available or hashing fails.
 * getUniqueIdWithRandom builds a separate id from Build field lengths alone.
 */
package com.dalvotix.`fun`.libraryfuyanet.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.UUID
import kotlin.experimental.and

object FuYaMobileUtils {
    fun getUUId(context: Context): String {
        val strBuilder = StringBuilder()
        val androidId: String = getAndroidId(context)
        val uuid: String = getDeviceUUID()
        if (androidId.isNotEmpty()) {
            KLog.i("androidId =  $androidId")
            // The bar is only added when the Android ID is present, so a lone UUID is hashed as it
            // is.
            strBuilder.append(androidId).append("|")
        }
        if (uuid.isNotEmpty()) {
            KLog.i("uuid =  $uuid")
            strBuilder.append(uuid)
        }
        if (strBuilder.isNotEmpty()) {
            try {
                val sha1 = getHashByString(strBuilder.toString())
                val pseudoID = bytesToHex(sha1)
                // A failed SHA-1 gives an empty array, which leads to an empty hex string and an
                // empty result.
                if (pseudoID.isNotEmpty()) {
                    return md5(pseudoID).uppercase()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    // 生成md5
    @Throws(NoSuchAlgorithmException::class)
    fun md5(content: String): String {
        val hash: ByteArray = MessageDigest.getInstance("MD5").digest(content.toByteArray())
        val hex = StringBuilder(hash.size * 2)
        for (b in hash) {
            var result = Integer.toHexString(b.toInt())
            if (b < 0x10) {
                result = "0$result"
            }
            // Keeps the last two hex digits. Byte 0x0A becomes 0a, and byte -1, printed as
            // ffffffff, becomes ff.
            hex.append(result.substring(result.length - 2))
        }
        return hex.toString()
    }

    private fun getDeviceUUID(): String {
        @Suppress("DEPRECATION")
        val id =
            "9527" + Build.ID + Build.DEVICE + Build.BOARD + Build.BRAND + Build.HARDWARE + Build.PRODUCT + Build.MODEL

        // The high bits come from the hash of all joined fields and the low bits from the model's
        // hash, so the same build always gives the same UUID.
        val deviceUuid = UUID(
            id.hashCode().toLong(),
            Build.MODEL.hashCode().toLong()
        )
        return deviceUuid.toString().replace("-", "")
    }

    //无权限生成唯一标识符
    fun getUniqueIdWithRandom(): String {
        // Appends the last digit of each field's length; for example, a BOARD of length 12 adds 2.
        // The same build always gives the same string.
        return "fy" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 +
                Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 +
                Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 +
                Build.TYPE.length % 10 + Build.USER.length % 10
    }

    private fun bytesToHex(data: ByteArray): String {
        val stringBuilder = StringBuilder()
        var stmp: String
        for (aData in data) {
            stmp = Integer.toHexString((aData and 0xFF.toByte()).toInt())
            if (stmp.length == 1) {
                stringBuilder.append("0")
            }
            stringBuilder.append(stmp)
        }
        return stringBuilder.toString().uppercase(Locale.CHINA)
    }

    private fun getHashByString(content: String): ByteArray {
        return try {
            val digest: MessageDigest = MessageDigest.getInstance("SHA1")
            digest.reset()
            val charset = charset("UTF-8")
            digest.update(content.toByteArray(charset))
            digest.digest()
        } catch (e: Exception) {
            "".toByteArray()
        }
    }

    private fun getAndroidId(context: Context): String {

        // A null lookup becomes an empty string, so getUUId skips this part.
        return Settings.System.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: ""
    }
}
