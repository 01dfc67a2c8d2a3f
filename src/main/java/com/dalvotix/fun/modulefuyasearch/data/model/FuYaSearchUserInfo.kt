/*
 * One user returned by search; the activity lists only entries whose auth equals USER_IS_SHOW.
 */
package com.dalvotix.`fun`.modulefuyasearch.data.model

data class FuYaSearchUserInfo(
    var uid: Int,
    var nickname: String,
    var portrait: String,
    var auth: Int = 0
) {
    companion object {
        const val USER_IS_SHOW = 2
    }
}
