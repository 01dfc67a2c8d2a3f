/*
 * Declares a callback that receives the chosen payment model and commodity together.
 */
package com.dalvotix.`fun`.modulefuyapay.adapter

import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaPayMentModel

interface BuyListener {
    fun onClick(payment: FuYaPayMentModel,good:FuYaCommoditie)
}
