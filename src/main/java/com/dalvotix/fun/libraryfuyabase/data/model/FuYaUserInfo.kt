/*
 * Serializable, mutable holder for one user's profile, login, subscription, balance and location
 * data. The companion constants give names to integer codes for gender, login system, subscription
 * level and state, plus one Boolean flag. The nested balances and subsInfo objects are nullable,
 * so callers must check them before use. The birthday is stored as a raw Long and is turned into
 * text only when getBirthDay is called.
 */
package com.dalvotix.`fun`.libraryfuyabase.data.model

import com.dalvotix.`fun`.libraryfuyabase.extensions.transitionData

import java.io.Serializable

/**
 * useful： 用户信息
 *   内部需要转化的字段进行函数封装，方便外部使用
 */
class FuYaUserInfo : Serializable{

    companion object {
        const val GENDER_SEX_GIRL = 0
        const val GENDER_SEX_BOY = 1

        const val USER_IS_SHOW = 2

        const val LOGIN_EMAIL = 14

        const val LOGIN_DEVICE = 16

        const val LOGIN_FACEBOOK = 3

        const val LOGIN_GOOGLE = 4

        const val SUB_LEVEL_0 = 0
        const val SUB_LEVEL_1 = 1
        const val SUB_LEVEL_2 = 2
        const val SUB_LEVEL_3 = 3
        const val SUB_LEVEL_4 = 4

        const val SUB_GPPAY = 3


        const val SUB_QUIT = 4

        const val SUB_VALID = true

    }
    var uid = 0
    var portrait = ""
    var nickname = ""
    var created = false
    var auth = 0
    var loginSystem = 0
    var intro:String? = null
    var gender = 0
    var phone:String? = null
    var email:String? = null
    var birthday = 0L
    /**
     * Formats the raw birthday with transitionData, which applies FuYaTimeUtils' day style, and
     * leaves the stored Long unchanged. The default of 0L is formatted like any other value, not
     * treated as missing.
     */
    fun getBirthDay()=birthday.transitionData()
    var balances: FuYaBalances? = null
    var subsInfo: FuYaSubsInfo? = null
    var subsSystem = 0
    var isDND = false
    var geoCountry = ""
    var geoProvince = ""
    var charge = 0
    /**
     * Prints every field, including phone and email. Nested balances and subsInfo appear through
     * their own toString, or as "null".
     */
    override fun toString(): String {
        return "FuYaUserInfo(uid=$uid, portrait='$portrait', nickname='$nickname', created=$created, auth=$auth, loginSystem=$loginSystem, intro=$intro, gender=$gender, phone=$phone, email=$email, birthday=$birthday, " +
                " balances=$balances," +
                "subsInfo = $subsInfo" +
                ", subsSystem=$subsSystem," +
                "   isDND=$isDND, geoCountry='$geoCountry', geoProvince='$geoProvince', charge=$charge)"
    }


}
