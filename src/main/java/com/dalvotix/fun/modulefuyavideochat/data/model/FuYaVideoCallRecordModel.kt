/*
 * One entry in the record lists sent by the call record report endpoint.
 */
package com.dalvotix.`fun`.modulefuyavideochat.data.model

class FuYaVideoCallRecordModel(
    var channelId: Int,
    var endedAt: Long,
    var duration: Long
)
