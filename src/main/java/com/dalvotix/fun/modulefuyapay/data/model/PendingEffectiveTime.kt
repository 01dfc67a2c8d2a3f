/*
 * Holds how long a pending order stays valid: 35 * 60 * 1000 = 2,100,000 milliseconds, which is 35
 * minutes.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

object PendingEffectiveTime {
    const val  effectiveTime = 35 * 60 * 1000L //有效时间
}
