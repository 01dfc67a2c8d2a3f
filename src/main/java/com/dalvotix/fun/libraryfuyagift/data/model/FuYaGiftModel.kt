/*
 * ObjectBox entity for one gift, filled from the gift list response and stored by the cache. id is
 * the box key, and every field has a default, so an instance can be built with no arguments.
 */
package com.dalvotix.`fun`.libraryfuyagift.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * @desc 赠送礼物的结构体
 */
@Entity
class FuYaGiftModel(

    @Id
    var id: Long = 0,

    var uid: Int = 0,

    var name: String? = null,

    var diamonds: Int = 0,

    var icon: String? = null,

    var quantity: Int = 1,

    var message: String? = null,

    /**
     * 产品 id
     */
    var gid: Int = 0,

    /**
     * 赠送礼物的类型
     */
    var type: Int = 0,

    /**
     * 动画效果的 url 地址
     */
    var animEffectUrl: String? = null,

    /**
     * 动画效果的持续时间
     */
    var progress: Int = 0,

    /**
     * 语音信息
     */
    var audioUrl: String? = null,

    /**
     * 连击礼物还是幸运礼物
     */
    var giftType: Int = 0,

    /**
     * 0表示普通连击; 1表示幸运连击对象
     */
    var giftlogid: Int = 0

) {
    /**
     * Prints only some fields; type, progress, audioUrl, giftType and giftlogid are left out.
     */
    override fun toString(): String {
        return "Gift(id=$id, uid=$uid, name=$name, diamonds=$diamonds, icon=$icon, quantity=$quantity, message=$message, gid=$gid, animEffectUrl=$animEffectUrl)"
    }
}
