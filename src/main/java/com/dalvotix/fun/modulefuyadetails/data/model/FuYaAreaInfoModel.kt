package com.dalvotix.`fun`.modulefuyadetails.data.model

/**
 * A host's region in the details answer: its flag picture and its country name, shown when the
 * opener passed no key_user_flag / key_user_area.
 */
class FuYaAreaInfoModel {
    /** Flag picture url. */
    var path: String = ""

    /** Country name. */
    var country: String = ""
}
