package com.dalvotix.`fun`.libraryfuyabase.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The few values of a user kept in ObjectBox for lists and chats.
 */
@Entity
class FuYaSimpleUserInfo {
    /**
     * An id of 0 lets ObjectBox assign a new id on put.
     */
    @Id
    var id: Long = 0
    var uid: Int = 0
    var portrait: String = ""
    var nickname: String = ""
}
