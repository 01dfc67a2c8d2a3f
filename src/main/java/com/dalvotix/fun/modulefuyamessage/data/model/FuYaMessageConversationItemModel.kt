/*
 * Mutable conversation-list row. The time property formats sendTime through FuYaTimeUtils on every
 * read, and toString prints every stored field.
 */
package com.dalvotix.`fun`.modulefuyamessage.data.model

import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaTimeUtils

/**
 * 会话列表Item model
 */
class FuYaMessageConversationItemModel {

    var uid = 0

    var auth = 0

    var portrait = ""

    var nickname = ""

    //会话最近的消息时间
    var sendTime: Long = 0

    //未读消息数
    var unreadMessageCount = 0

    //最近一条消息内容
    var message = ""

    var isValid = false

    var targetId = ""

    //最新的消息ID
    var latestMessageId = 0

    var isTop = false

    /**
     * Computed rather than stored: it is recalculated from sendTime each time it is read, so
     * changing sendTime changes the displayed text.
     */
    val time: String
        get() = FuYaTimeUtils.transformationFormat(sendTime)

    override fun toString(): String {
        return "MessageConversationItemModel(uid=$uid, isValid=$isValid, auth=$auth, portrait='$portrait', nickname='$nickname', sendTime=$sendTime, unreadMessageCount=$unreadMessageCount, message='$message', targetId='$targetId', latestMessageId=$latestMessageId, isTop=$isTop)"
    }
}
