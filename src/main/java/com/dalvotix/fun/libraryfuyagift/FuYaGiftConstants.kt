package com.dalvotix.`fun`.libraryfuyagift

/**
 * @desc Gift 模块内部常量
 */
object FuYaGiftConstants {

    /**
     * Relative path, resolved against the base URL of the Retrofit instance that FuYaHttpManager
     * builds.
     */
    const val URL_GET_GIFTS = "base/gift/list"

}
