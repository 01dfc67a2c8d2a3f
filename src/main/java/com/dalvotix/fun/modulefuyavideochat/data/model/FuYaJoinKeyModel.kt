/*
 * Serializable RTC key grant returned by the join, create and renew requests, with deposit, pay
 * coefficients and key expiry.
 */
package com.dalvotix.`fun`.modulefuyavideochat.data.model

import java.io.Serializable

class FuYaJoinKeyModel : Serializable {

    /**
     * RTC 密钥
     */
    var key: String? = null

    /**
     * 单次通话保存金额
     */
    var deposit: Long = 0L

    /**
     * 主播底薪系数
     */
    var sustain: Int = 0

    var peerSustain: Int = 0

    /**
     * 密钥过期时间
     */
    var expireAt: String = ""

    /**
     * Quotes expireAt but not key, so a null key prints as null.
     */
    override fun toString(): String {
        return "JoinKey(key=$key, deposit=$deposit, sustain=$sustain, " +
                "peerSustain=$peerSustain, expireAt='$expireAt')"
    }
}
