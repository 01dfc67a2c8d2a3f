/*
 * Lists robot conversation sources, each paired with its lowercase type string.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

enum class RobotConversionType(val type: String) {
    DISCOVER("discover"),
    LIKE("like"),
    POPULAR("popular"),
    MOMENT("moment"),
    DETAILS("details"),
    MESSAGE("message"),
    VIRTUAL_VIDEO("virtual_video")
}
