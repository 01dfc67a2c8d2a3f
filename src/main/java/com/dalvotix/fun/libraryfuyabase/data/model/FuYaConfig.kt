package com.dalvotix.`fun`.libraryfuyabase.data.model

/**
 * Answer of the config request; the values sit in config and are all optional.
 */
class FuYaConfig {
    var config: Config? = null

    class Config {
        var scale: String? = null
        var agoraAppId: String? = null
        var whatsapp: String? = null
        var aiHelp: String? = null
        /**
         * The type is nullable, so a value the answer leaves out reads as null, not 0.
         */
        var aiHelpisShow: Int? = null
        var email: String? = null
        var appsFlyerKey: String? = null
        var facebook_app_id: String? = null
        var rongLibFig: String? = null
        /**
         * The name must match the key the answer uses.
         */
        var snedMessageCharge: Int? = null
        var tabbarConfig_rank_h5: String? = null
        var tabbarConfig_game_h5: String? = null
    }
}
