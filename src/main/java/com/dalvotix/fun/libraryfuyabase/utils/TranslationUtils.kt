package com.dalvotix.`fun`.libraryfuyabase.utils

/**
 * Holds what the translation of received chat text needs.
 */
object TranslationUtils {
    private var authToken: String? = null

    /** The translation service keeps using this token until a new one comes. */
    fun updateAuthToken(token: String) {
        authToken = token
    }

    /**
     * The service that translates received chat text, set by the module that provides it; it calls
     * back with the translated text, or "" when translating failed. Until one is set, translation
     * is off.
     */
    var translator: ((messageId: Int, text: String, callback: (String) -> Unit) -> Unit)? = null

    /** Whether received chat text can be translated (a translation service is set). */
    fun getUseTranslation(): Boolean = translator != null

    /** Translates text of the message messageId; callback gets the translation, or "" on failure. */
    fun translation(messageId: Int, text: String, callback: (String) -> Unit) {
        translator?.invoke(messageId, text, callback) ?: callback("")
    }
}
