/*
 * Holds constants shared by the pay module: server paths, the Google pay type code and the pay box
 * name. It also holds the MMKV keys for the cached currency and commodity JSON, and the SKU id
 * that FuYaPayService queries only to learn the user's currency.
 */
package com.dalvotix.`fun`.modulefuyapay

/**
 * 支付模块常量数据
 */
object FuYaRechargeConstants {
    const val PAY_URL_COMMODITYS = "commodities"
    const val PAY_URL_ORDER = "center/order"
    const val PAY_URL_CHANNELS_COMMODITIES = "pay/payment"
    const val PAY_TYPE_GOOGLE = 3
    const val PAY_URL_GOOGLE_PAY = "pay/notice/gppay"
    const val PAY_URL_CREATE_ORDER = "center/order/create"
    const val PAY_URL_SUB_CREATE_ORDER = "center/order/create/sub"// 订阅商品支付
    const val PAY_BOX_NAME = "pay_box"

    const val SP_USER_CURRENCY_CODE = "SP_USER_CURRENCY_CODE"
    const val SP_DIAMONDS_COMMODITIE = "sp_diamonds_commoditie"
    const val SP_SUB_COMMODITIE = "sp_sub_commoditie"
    const val GOOGLE_COMMODITE_ID = "10012" // 查询 用户货币类型 的商品ID
    const val OFF_GOODID = "71213"
    const val RECHARGE_ZERO = "0"
}
