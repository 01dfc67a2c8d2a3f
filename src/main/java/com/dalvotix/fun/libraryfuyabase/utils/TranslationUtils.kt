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
}
