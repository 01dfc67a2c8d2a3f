/*
 * User row for the follower list, carrying follow state and exposing age and like count as display
 * strings.
 */
package com.dalvotix.`fun`.modulefuyahome.data.model

import com.dalvotix.`fun`.libraryfuyabase.extensions.transitionAge

class FuYaFocusUserModel(var uid: Int = 0,
                         var nickname: String? = "",
                         var portrait: String? = "",
                         var state: Int = 0,
                         var birthday: Long = 0,
                         var auth: Int = 0,
                         var areaInfo: FuYaAreaInfoModel? = null,
                         var charge: Int = 0,
                         var gender: Int = 0,
                         var followState: Int = 0,
                         private var likeCount: Int = 0,
) {
    companion object {

        /**
         * Gender codes compared against gender; the field's default of 0 equals GENDER_SEX_GIRL.
         */
        const val GENDER_SEX_GIRL = 0//女
        const val GENDER_SEX_BOY = 1//男

    }

    /**
     * Age is derived from birthday through transitionAge and returned as text.
     */
    fun getAge() = birthday.transitionAge().toString()
    fun getLikeCount() = likeCount.toString()

}
