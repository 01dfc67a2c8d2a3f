/*
 * ObjectBox entity that stores text for a message, keyed by a caller-assigned msgId.
 */
package com.dalvotix.`fun`.libraryfuyabase.objectBox

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class TranBoxInfo {
    @Id(assignable = true)
    var msgId: Long = 0L

    var tranStr = ""
}
