/*
 * Holds relative endpoint paths for FuYaMainApi's POST annotations and storage key names; they are
 * const because annotation arguments must be compile-time constants.
 */
package com.dalvotix.`fun`.modulefuyamain

object FuYaMainConstants {
    const val URL_FIREBASE_TOKEN = "firebasetoken/receive"
    const val URL_HEARTBEAT = "acc/active"
    const val URL_CALL_AIB = "robot/service/chat/aib"

    const val SP_START_TIME = "sp_start_time"
    const val SP_COUNT_START = "sp_is_start"
    const val SP_START_TIME_1 = "sp_start_time_1"
    const val SP_START_TIME_2 = "sp_start_time_2"
    const val SP_START_TIME_3 = "sp_start_time_3"
    const val SP_START_TIME_4 = "sp_start_time_4"
    const val SP_IS_TO_DIALOG = "is_to_dialog"
}
