package com.dalvotix.`fun`.modulefuyahome.data.model

import com.google.gson.annotations.SerializedName

/**
 * Popular page payload; the response key is the capitalised HostList, mapped by @SerializedName.
 */
class FuYaPopularResultModel {
    @SerializedName("HostList")
    var hostList: List<FuYaPopularUserModel>? = null
    var areaList: List<FuYaAreaModel>? = null
    var curCountryCode: Int = 0
}
