package com.dalvotix.`fun`.modulefuyahome.data.model

/**
 * A host's region in the list responses: its flag picture and its country name, passed on to the
 * details and call screens (key_user_flag, key_user_area).
 */
class FuYaAreaInfoModel {
    /** Flag picture url. */
    var path: String = ""

    /** Country name. */
    var country: String = ""
}
