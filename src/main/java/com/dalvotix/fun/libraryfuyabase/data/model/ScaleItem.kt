package com.dalvotix.`fun`.libraryfuyabase.data.model

/**
 * One entry of the scale lists in Scale.
 */
class ScaleItem {
    var currency: String = ""
    /**
     * 0 when the answer leaves the value out.
     */
    var value: Float = 0f
}
