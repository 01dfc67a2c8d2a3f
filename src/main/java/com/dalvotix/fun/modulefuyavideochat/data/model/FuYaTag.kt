package com.dalvotix.`fun`.modulefuyavideochat.data.model

/**
 * tagId values 1 to 4 are listed below; 0 means unset.
 */
class FuYaTag {

    /**
     * 1	凉凉，2	早安，3	美食，4	游戏
     */
    var tagId: Int = 0

    var url: String = ""

}
