package com.dalvotix.`fun`.libraryfuyabase.data.model

/**
 * Answer of sending a gift: uid is the gift log id (it goes with the gift message), deposit the
 * sender's diamonds left.
 */
class FuYaSendGiftResult {
    var uid: Int = 0
    /**
     * The sender's diamonds left, a Long like FuYaBalances.remainDiamonds.
     */
    var deposit: Long = 0
}
