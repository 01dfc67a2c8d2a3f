package com.dalvotix.`fun`.libraryfuyabase.data.model

/**
 * Answer of sending a lucky gift: the gift log id, the sender's diamonds left, and the prize (a
 * multiple and the diamonds won) that the lucky gift animation shows.
 */
class FuYaLuckyGiftResult {
    var giftlogid: Int = 0
    var remainDiamonds: Long = 0
    /**
     * 0 when the answer leaves the prize out.
     */
    var awardmult: Int = 0
    var awardDiamonds: Int = 0
}
