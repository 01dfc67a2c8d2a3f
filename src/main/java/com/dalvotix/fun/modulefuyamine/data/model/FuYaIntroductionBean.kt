package com.dalvotix.`fun`.modulefuyamine.data.model

/**
 * One introduction (signature) of the user's history, as acc/mood/list answers it.
 */
data class FuYaIntroductionBean(
    var id: Int,
    var uid: Int,
    var text: String,
    var state: Int,
    var type: Int,
    var remark: String,
    var createdAt: Long,
    var updatedAt: Long
)
