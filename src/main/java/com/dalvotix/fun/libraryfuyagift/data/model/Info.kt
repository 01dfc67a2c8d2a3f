package com.dalvotix.`fun`.libraryfuyagift.data.model

/**
 * One line of the gift push animation: who sent what (head, title, content, gift icon and id) and
 * its combo count, shown from startCount up to totalCount.
 */
open class Info {
    var headUrl: String? = null
    var title: String? = null
    var content: String? = null
    var giftIconUrl: String? = null
    var giftId: String? = null
    var userId: String? = null
    var type: Int? = 0
    var startCount: Int? = 0
    var currentCount: Int? = 0
    var totalCount: Int? = 0
}
