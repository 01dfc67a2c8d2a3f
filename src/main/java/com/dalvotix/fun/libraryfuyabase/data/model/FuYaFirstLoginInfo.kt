/*
 * Gson fills the private flag from the is_first key, and is_first() exposes it.
 */
package com.dalvotix.`fun`.libraryfuyabase.data.model

import com.google.gson.annotations.SerializedName

class FuYaFirstLoginInfo {
    @SerializedName("is_first")
    private var first = false

    fun is_first(): Boolean = first
}
