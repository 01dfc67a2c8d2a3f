/*
 * Holds the relative request paths for banners, followed users and the home list, plus the keys
 * used for stored country data and for area selection.
 */
package com.dalvotix.`fun`.modulefuyahome

object FuYaHomeConstants {

    /**
     * URL
     */
    //底部广告位
    const val URL_GET_BANNERS = "base/banners"

    //主页关注信息
    const val URL_GET_FOLLOWER = "acc/follower/list"

    //热门、新人、游戏列表借口（0，1，2）
    const val URL_POPULAR_LIST = "base/home/auth/list"

    //地区sp
    const val SP_COUNTRY_FLAG = "sp_country_flag"
    const val SP_COUNTRY_NAME = "sp_country_flag_name"
    const val SP_COUNTRY_CODE = "sp_country_code"


    //选择地区
    const val SELECT_AREA = "SELECT_AREA"
    const val SELECT_AREA_SUCCESS = "SELECT_AREA_SUCCESS"


}
