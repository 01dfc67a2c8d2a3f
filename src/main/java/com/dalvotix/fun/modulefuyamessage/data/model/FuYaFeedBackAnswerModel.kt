/*
 * One answer item from the feedback answer endpoint; content, url and thumb may be null.
 */
package com.dalvotix.`fun`.modulefuyamessage.data.model

data class FuYaFeedBackAnswerModel(

        var aid: Int,

        var type: Int,

        var content: String?,

        var url: String?,

        var thumb: String?
)
