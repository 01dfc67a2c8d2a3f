package com.dalvotix.`fun`.modulefuyadetails.data.model

import com.dalvotix.`fun`.libraryfuyabase.extensions.scale
import com.dalvotix.`fun`.libraryfuyabase.extensions.transitionAge
import com.dalvotix.`fun`.modulefuyadetails.R

/**
 * A host's profile as the details page shows it (acc/auth/detail). followState and likeCount are
 * changed in place by the like command.
 */
class FuYaDetailsModel {
    var uid: Int = 0
    var nickname: String = ""
    var portrait: String = ""

    /** 1 male, 0 female. */
    var gender: Int = 0

    /** Birthday, epoch milliseconds. */
    var birthday: Long = 0

    /** 1 online, 2 busy, anything else offline. */
    var state: Int = 0

    /** Connect rate in percent; read with two decimals. */
    var connectRate: Float = 0f
        get() = field.scale(2)

    var likeCount: Int = 0

    /** 1 following, 2 follower, 3 mutual, 4 not following. */
    var followState: Int = 0

    /** Diamonds per minute of a video call. */
    var charge: Int = 0

    /**
     * Null unless the answer carries an area.
     */
    var areaInfo: FuYaAreaInfoModel? = null

    /** The host's tags; null when the answer has none. */
    var tags: List<FuYaTagsModel>? = null

    /**
     * The age is worked out from birthday by transitionAge and returned as text, so the layout can
     * show it directly.
     */
    fun getAge() = birthday.transitionAge().toString()

    /** The heart: filled while the user follows the host (followState 1 or 3). */
    fun getLikeIcon(): Int =
        if (followState == 1 || followState == 3) R.mipmap.fuya_details_icon_liked
        else R.mipmap.fuya_details_icon_like
}
