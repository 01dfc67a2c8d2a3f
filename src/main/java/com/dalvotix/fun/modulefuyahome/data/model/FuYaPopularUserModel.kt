/*
 * User card in the popular lists; two instances with equal uid and nickname compare equal and hash
 * alike, whatever their other fields hold.
 */
package com.dalvotix.`fun`.modulefuyahome.data.model

import com.dalvotix.`fun`.libraryfuyabase.extensions.scale
import com.dalvotix.`fun`.libraryfuyabase.extensions.transitionAge

class FuYaPopularUserModel {
    var uid: Int = 0
    var nickname: String = ""
    var portrait: String = ""
    var portraitSmall: String = ""
    var state: Int = 0
    var auth: Int = 0
    var likeCount: Int = 0
    var areaInfo: FuYaAreaInfoModel? = null
    /**
     * The getter passes the stored value through scale(2) on every read, while the backing field
     * keeps whatever precision was set.
     */
    var connectRate: Float = 0f//接通率，保留两位小数
        get() = field.scale(2)
    var birthday: Long = 0
    var charge: Int = 0
    var gender: Int = 0

    fun getAge() = birthday.transitionAge().toString()

    fun getFans() = likeCount.toString()


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FuYaPopularUserModel

        if (uid != other.uid) return false
        if (nickname != other.nickname) return false

        return true
    }

    /**
     * Uses only uid and nickname, matching equals; for uid 5 the result is 31 * 5 plus the
     * nickname's hash.
     */
    override fun hashCode(): Int {
        var result = uid
        result = 31 * result + nickname.hashCode()
        return result
    }
}
