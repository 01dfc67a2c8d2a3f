/*
 * Serializable profile of a call participant, as returned by the account detail request, with a
 * derived follow check.
 */
package com.dalvotix.`fun`.modulefuyavideochat.data.model

import java.io.Serializable

class FuYaCallUserInfo : Serializable {

    /**
     * 用户ID
     */
    var uid: Int = 0

    /**
     * 昵称
     */
    var nickname: String = ""

    /**
     * 1	未认证，2	已认证
     */
    var auth: Int = 0

    /**
     * 头像
     */
    var portrait: String = ""

    /**
     * 1：在线、2：工作中、3：离线、4：系统维护、5：休假、6：重播、7：模拟繁忙
     */
    var state: Int = 0

    /**
     * 1：关注，2：粉丝，3：互相关注，4：未关注
     */
    var followState: Int = 0

    /**
     * 电话费费率
     */
    var charge: Int = 0

    var areaInfo: FuYaAreaInfoModel? = null


    /**
     * True only when followState is neither 1 (following) nor 3 (mutual), so 2 or 4 give true:
     * true means not yet followed.
     */
    fun isLike(): Boolean {
        return followState != 1 && followState != 3
    }
}
