/*
 * Mutable holder for two server addresses and an app id, each defaulting to an empty string. Its
 * toString prints all three.
 */
package com.dalvotix.`fun`.libraryfuyabase.data.model

class RongLibFig(
    var naviServer: String = "",
    var fileServer: String = "",
    var rongCloudAppId: String = ""
) {
    override fun toString(): String {
        return "RongLibFig(naviServer='$naviServer', fileServer='$fileServer', rongCloudAppId='$rongCloudAppId')"
    }
}
