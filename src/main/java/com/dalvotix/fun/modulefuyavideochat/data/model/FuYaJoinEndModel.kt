/*
 * Serializable result of ending a video call, with video and gift earnings and a call time string
 * that defaults to all zeros.
 */
package com.dalvotix.`fun`.modulefuyavideochat.data.model

import java.io.Serializable

class FuYaJoinEndModel : Serializable {

    /**
     * 视频收益
     */
    var video: Long = 0L

    /**
     * 礼物收益
     */
    var gift: Long = 0L

    /**
     * 通话时长
     */
    var callTime = "00:00:00"

    override fun toString(): String {
        return "JoinEndBean(video=$video, gift=$gift ,callTime=$callTime)"
    }

}
