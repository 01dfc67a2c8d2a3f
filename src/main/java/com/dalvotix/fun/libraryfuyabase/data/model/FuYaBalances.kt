package com.dalvotix.`fun`.libraryfuyabase.data.model

import java.io.Serializable

/**
 * The user's diamonds, nested in FuYaUserInfo; totalInpour is what the user has ever topped up.
 */
class FuYaBalances : Serializable {
    /**
     * Both values are whole diamonds and stay 0 when the answer leaves them out.
     */
    var remainDiamonds = 0L
    var totalInpour = 0L

    override fun toString(): String = "FuYaBalances(remainDiamonds=$remainDiamonds, totalInpour=$totalInpour)"
}
