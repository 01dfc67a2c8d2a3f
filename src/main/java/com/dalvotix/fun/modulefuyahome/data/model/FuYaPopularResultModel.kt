package com.dalvotix.`fun`.modulefuyahome.data.model

/**
 * Popular page payload; HostList keeps its capitalised name, which must match the response key.
 */
class FuYaPopularResultModel {
    var HostList: List<FuYaPopularUserModel>? = null
    var areaList: List<FuYaAreaModel>? = null
    var curCountryCode: Int = 0
}
