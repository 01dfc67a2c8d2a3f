package com.dalvotix.`fun`.libraryfuyanet

/**
 * Shared preference keys and fixed settings. NEW_CREATE_TIME is the new-user window in
 * milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
 */
object FuYaConstants {
    //Sp数据
    const val SP_TOKEN = "sp_token" //用户token
    const val SP_MY_USER_ID = "my_user_id" // 我的ID
    const val SP_SERVICE_EMAIL = "sp_service_email" // 客服email
    const val SP_WHATS_APP = "sp_whats_app" // 客服电话
    const val SP_RTM_TOKEN = "sp_RTM_token"
    const val SP_AI_HELP_KEY = "sp_aihelp_key" //AI HELP
    const val SP_RONGYUN_TOKEN = "sp_rongyun_token" //融云token

    //Sp用户信息数据
    const val SP_NICK_NAME = "nick_name"
    const val SP_PORTRAIT = "portrait"


    //Sp Key数据
    const val SP_AGORA_APP_ID = "SP_AGORA_APP_ID"
    const val SP_FACEBOOK_KEY = "SP_FACEBOOK_KEY"
    const val SP_RONG_CLOUD_KEY = "SP_RONG_CLOUD_KEY"
    const val SP_APPSFLYER_KEY = "sp_appsflyer_key" // appsflyer Key


    //判断是否是中国的SP_LAN的Sp的key
    const val SP_LANGUAGE = "language"
    /**
     * IS_CN is checked before IS_VPN and SP_LANGUAGE in FuYaSystemConfig.getLanguage, so when it
     * is true the stored language index is ignored.
     */
    const val IS_CN = "IS_CN"
    /**
     * Checked only when IS_CN is false; when true it also overrides the stored language index.
     */
    const val IS_VPN = "IS_VPN"

    //新用户注册的VIP 接口
    const val SP_NEW_CREATE_VIP = "sp_new_create_VIP"

    //新用户充值优惠 接口
    const val SP_NEW_CREATE_RECHARGE = "sp_new_create_recharge"

    //新用户注册的时间
    const val SP_NEW_CREATE_TIME = "sp_new_create_time"

    //新注册用户24H
    const val NEW_CREATE_TIME = 24 * 60 * 60 * 1000

    //语音tab
    const val SERVICE_CODE_1 = 8

    //视频tab「service_code=2」
    const val SERVICE_CODE_2 = 2

    const val SERVICE_CODE_35 = 35

    //发送消息主播出现充值弹窗
    const val SP_SEND_MESSAGE_CHARGE = "sp_send_message_charge"

    //发送消息主播出现充值弹窗 计数
    const val SP_SEND_MESSAGE_COUNT = "sp_send_message_count"

    const val SP_BLACK_USER_KEY = "sp_black_user_key"

    //Message界面AIHelp显示 type 2显示 ；3不显示 ；此字段保存到本地 便于调用AIHelp相关接口
    const val SP_IS_AI_HELP_SHOW = "sp_is_ai_help_show"

    //安装来源app
    const val SP_UM_CHANNEL = "UmChannel"

    /**
     * Read only when the Retrofit client is built. Set it before the first getService call, or
     * call clearRetrofit afterwards, for the change to take effect.
     */
    var IS_DEBUG = false

    /**应用名*/
    const val APP_NAME = "cerlite"

    /**渠道名*/
    const val CHANNEL = "cerlite_google"

    /**
     * 基础地址: the system property fuya.base.url points it at another server (the backend
     * stand-in), read when this object is first used.
     */
    val BASE_URL: String = System.getProperty("fuya.base.url") ?: "https://www.app.example/api/"

    //flurry key
    const val FLURRY_API_KEY: String = "YOUR_FLURRY_API_KEY"


    //更新设置弹框的配置
    const val SP_TABBAR_CONFIG_RANK: String = "sp_TABBAR_CONFIG_RANK_key"
    const val SP_TABBAR_CONFIG_GAME: String = "sp_TABBAR_CONFIG_GAME_key"
    const val SP_UPDETE_SCALE_KEY: String = "sp_UPDETE_SCALE_key"

    /**
     * These page addresses are full URLs and do not go through BASE_URL.
     */
    const val WEB_URL_PRIVACY_POLICY: String =
        "https://www.app.example/about/app/privacypolicy.html"


    const val WEB_URL_TERMS_SERVICE: String =
        "https://www.app.example/about/app/terms.html"


    const val WEB_URL_USER_SERVICE: String =
        "https://www.app.example/about/app/agreement.html"

    //幸运抽奖的TIP页面
    const val WEB_URL_LUCKY_TIPS: String = "https://www.app.example/common/luckgift/tip.html"


}
