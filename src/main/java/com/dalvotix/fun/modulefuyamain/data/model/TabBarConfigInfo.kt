/*
 * Holds a tab bar's show value, H5 page address and title, and deposit.
 */
package com.dalvotix.`fun`.modulefuyamain.data.model

data class TabBarConfigInfo(
    val show: Int,
    val h5Url: String,
    val h5Title: String, //充值权益
    val deposit: Long,   //充值金额
)
