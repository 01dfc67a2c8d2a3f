/*
 * Serializable holder of a country name and its flag image path.
 */
package com.dalvotix.`fun`.modulefuyavideochat.data.model

import java.io.Serializable

class FuYaAreaInfoModel : Serializable {

    /**
     * 国旗
     */
    var path: String = ""

    /**
     * 地区
     */
    var country: String = ""

}
