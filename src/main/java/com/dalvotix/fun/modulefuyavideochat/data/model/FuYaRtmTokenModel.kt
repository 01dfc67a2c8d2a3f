package com.dalvotix.`fun`.modulefuyavideochat.data.model

/**
 * The signalling (RTM) token of base/token/rtm.
 */
class FuYaRtmTokenModel {
    /**
     * Non-null with an empty default, so callers should check for empty before using it.
     */
    var token: String = ""
}
