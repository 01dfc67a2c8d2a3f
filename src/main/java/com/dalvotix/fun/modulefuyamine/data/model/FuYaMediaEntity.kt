package com.dalvotix.`fun`.modulefuyamine.data.model

/**
 * Answer of center/media: the photo or video the user added to the profile.
 */
class FuYaMediaEntity {
    /**
     * Each field is an empty string, never null, until the answer fills it.
     */
    var cover = ""
    var path = ""
    var type = ""
    var title = ""
}
