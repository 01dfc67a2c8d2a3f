/*
 * Extends Info with a gift and its hit counts.
 */
package com.dalvotix.`fun`.libraryfuyagift.data.model

class ItemInfo : Info() {
    var gift: FuYaGiftModel? = null
    var amount: Int? = 0
        set(value) {
            field = value
            // Setting amount also sets doubleHitEnd to the same value.
            doubleHitEnd = value
        }
    var doubleHit: Int? = 1 // 当前连击数

    var doubleHitEnd: Int? = 0 // 最后一次连击数
}
