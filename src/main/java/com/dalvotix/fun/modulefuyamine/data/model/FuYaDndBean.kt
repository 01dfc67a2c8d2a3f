package com.dalvotix.`fun`.modulefuyamine.data.model

/**
 * Answer of the do-not-disturb switch: the flag as the server now holds it.
 */
class FuYaDndBean {
    /**
     * False until the answer sets it.
     */
    var isDND = false
}
