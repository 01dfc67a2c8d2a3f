package com.dalvotix.`fun`.libraryfuyabase.data.model

/**
 * RongCloud IM token of the user, from the login result or the token request.
 */
class FuYaRCToken {
    /**
     * Null when the answer carries no token.
     */
    var token: String? = null
}
