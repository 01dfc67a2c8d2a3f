package com.dalvotix.`fun`.libraryfuyabase.data.model

/**
 * Where a call or chat with a host started: the host's uid and the entry point
 * (`RobotConversionType.X.name`). It travels as JSON in the `base_robot_point` route extra and is
 * reported with a purchase made on the way (`BuriedPointUtils.pointConversion(uid, type, goodsId)`).
 * The defaults give Gson a no-argument constructor.
 */
data class FuYaRobotInfoModel(
    var uid: Int = 0,
    var type: String = "",
)
