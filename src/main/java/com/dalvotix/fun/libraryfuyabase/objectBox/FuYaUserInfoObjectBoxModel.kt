package com.dalvotix.`fun`.libraryfuyabase.objectBox

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The own account, kept as its JSON in data.
 */
@Entity
class FuYaUserInfoObjectBoxModel {
    /**
     * 0 means not stored yet. ObjectBox assigns the id on put.
     */
    @Id
    var id: Long = 0
    var uid: Int = 0
    var data: String? = null
}
