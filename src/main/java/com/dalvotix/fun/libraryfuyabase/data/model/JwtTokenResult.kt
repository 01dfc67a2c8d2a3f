/*
 * Holds the token of the JWT answer, readable only through getToken().
 */
package com.dalvotix.`fun`.libraryfuyabase.data.model

class JwtTokenResult(private val token: String) {
    fun getToken(): String = token
}
