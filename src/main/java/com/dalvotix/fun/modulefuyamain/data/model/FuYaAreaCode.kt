/*
 * Mutable holder for a numeric area code, defaulting to 0.
 */
package com.dalvotix.`fun`.modulefuyamain.data.model

data class FuYaAreaCode(
    var areaCode: Int = 0
)
