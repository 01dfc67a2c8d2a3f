package com.dalvotix.`fun`.libraryfuyabase.utils

import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.RCTranslationResult
import io.rong.imlib.translation.TranslationClient
import io.rong.imlib.translation.TranslationResultListener
import java.util.Locale

/**
 * Translation of received chat text through the IM service's translation client
 * (io.rong.imlib.translation), into the device's language.
 */
object TranslationUtils {

    /** The translation service keeps using this token until a new one comes. */
    fun updateAuthToken(token: String) {
        TranslationClient.getInstance().updateAuthToken(token)
    }

    /** Whether received chat text can be translated (the IM service offers a translation server). */
    fun getUseTranslation(): Boolean = TranslationClient.getInstance().isTextTranslationSupported

    /**
     * Translates text of the message messageId; callback gets the translation, or "" on failure,
     * on the main thread.
     */
    fun translation(messageId: Int, text: String, callback: (String) -> Unit) {
        val client = TranslationClient.getInstance()
        client.addTranslationResultListener(object : TranslationResultListener {
            override fun onTranslationResult(code: Int, result: RCTranslationResult) {
                // Every listener gets every result, so each one answers only for its own message.
                if (result.messageId != messageId) return
                // Removed on the first matching result, so callback runs once.
                client.removeTranslationResultListener(this)
                val ok = code == IRongCoreEnum.CoreErrorCode.RC_TRANSLATION_CODE_SUCCESS.code
                callback(if (ok) result.translatedText ?: "" else "")
            }
        })
        // "auto" lets the service detect the source language. The target is the device's language
        // code, such as "en".
        client.translate(messageId, text, "auto", Locale.getDefault().language)
    }
}
