/*
 * Area entry in the popular payload's areaList; all fields default to empty strings.
 */
package com.dalvotix.`fun`.modulefuyahome.data.model

class FuYaAreaModel {
    var countryCode: String = ""
    var title: String = ""
    var path: String = ""
}
