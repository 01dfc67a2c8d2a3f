/*
 * ObjectBox entity for one receiver's counter and signature; id 0 means unsaved.
 */
package com.dalvotix.`fun`.libraryfuyabase.objectBox

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class FuYaSendMessageChatParams(
    @Id
    var id: Long = 0,
    var receiveId: Int,//消息是接受者
    var count: Int,
    var sign: String

)
