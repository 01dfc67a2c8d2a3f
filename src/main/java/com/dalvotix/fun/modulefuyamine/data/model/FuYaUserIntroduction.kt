package com.dalvotix.`fun`.modulefuyamine.data.model

/**
 * Answer of setting the introduction: the text now stored.
 */
class FuYaUserIntroduction {
    /**
     * An empty string until the answer fills it.
     */
    var intro = ""
}
