/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and computes MD5 hex
 * digests. encryptAES turns UTF-8 text into Base64 ciphertext with no line breaks, and decryptAES
 * reverses exactly that path, so both calls need the same key. Both build their IV from the same
 * constant, and the key string's bytes are used directly as the AES key.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object FuYaEncryptionTools {

    private const val IV_STRING = "bPluVy*9SLGLsTfj"

    fun encryptAES(content: String, key: String): String {
        val byteContent = content.toByteArray(Charset.forName("UTF-8"))
        // The key bytes must be 16, 24 or 32 long, or cipher.init throws; the key is not hashed or
        // padded first.
        val enCodeFormat = SecretKeySpec(key.toByteArray(), "AES")
        val iv = IvParameterSpec(IV_STRING.toByteArray())
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, enCodeFormat, iv)
        val result = cipher.doFinal(byteContent)
        return String(Base64.encode(result, Base64.NO_WRAP))
    }

    fun decryptAES(content: String, key: String): String {
        // The input must be the NO_WRAP Base64 text from encryptAES; a wrong key or changed data
        // usually makes doFinal throw a BadPaddingException.
        val byteContent = Base64.decode(content, Base64.NO_WRAP)
        val enCodeFormat = SecretKeySpec(key.toByteArray(), "AES")
        val iv = IvParameterSpec(IV_STRING.toByteArray())
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, enCodeFormat, iv)
        val result = cipher.doFinal(byteContent)
        return String(result, Charset.forName("UTF-8"))
    }

    fun getMd5(content: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val result = digest.digest(content.toByteArray())
        val sb = StringBuilder(result.size * 2)
        for (b in result) {
            // pad small values, then keep only the last two hex digits (also for sign-extended negatives)
            val str = Integer.toHexString(b.toInt()).let { if (b < 0x10) "0$it" else it }
            // For byte -1, toHexString gives ffffffff and only ff is kept; for byte 10 it gives a,
            // which is padded to 0a.
            sb.append(str.substring(str.length - 2))
        }
        return sb.toString()
    }
}
