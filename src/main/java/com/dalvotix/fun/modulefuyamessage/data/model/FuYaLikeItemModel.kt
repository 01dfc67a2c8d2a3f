/*
 * Mutable follower-list row. Every field except lastMessageContent starts non-null, with a zero or
 * empty-string default.
 */
package com.dalvotix.`fun`.modulefuyamessage.data.model

/**
 * 关注列表Item model
 */
class FuYaLikeItemModel {

    var uid = 0

    var portrait = ""

    var nickname = ""

    var lastMessageContent: String? = null

    var followState = 0

    var auth = 0

    companion object {
        const val LIKE = 1

        @JvmField
        val USER_IS_SHOW = 2
    }
}
