/*
 * Collects the Activity route strings as compile-time constants, with one nested object for each
 * business module. Most groups keep a private prefix and build each public path by templating a
 * suffix onto it, so every path in a group shares its first segment. A few groups write the full
 * literal instead. Because const values are inlined into calling code, changing one means
 * rebuilding every module that uses it.
 */
package com.dalvotix.`fun`.libraryfuyarouterandeventbus.router

/**
 * Activity 路由
 * */
object FuYaRouterActivityPath {
    //业务模块 main
    object FuYaMain {
        /**
         * This is private so only the joined paths are exposed; MAIN resolves to "/main/main".
         */
        private const val HOST = "/main"
        const val MAIN = "${HOST}/main"
    }

    //业务模块 登录
    object FuYaLogin {
        private const val HOST = "/login"
        const val LOGIN = "${HOST}/login"
    }

    //业务模块 recommend
    object FuYaRecommend {
        /**
         * This is written as a full literal rather than built from a host prefix, so it has to be
         * edited directly.
         */
        const val RECOMMEND = "/recommend/recommend"
    }

    //业务模块 视频
    object FuYaVideo {
        private const val VIDEO = "/video"
        const val HOME = "${VIDEO}/home"
        const val CALL = "${VIDEO}/call"
        const val CALLED = "${VIDEO}/called"
        /**
         * Paths are plain case-sensitive strings, so the upper-case last segment here has to be
         * matched exactly.
         */
        const val SETTLEMENT = "${VIDEO}/SETTLEMENT"
        const val VIRTUAL = "${VIDEO}/virtual"
    }

    //业务模块 视频播放
    object FuYaVideoPlayer {
        private const val Host = "/VideoPlayer"
        const val VIDEO_PLAYER = "${Host}/videoPlay"
    }

    //业务模块 详情
    object FuYaDetails {
        private const val HOST = "/details"
        const val DETAILS = "${HOST}/details"
        /**
         * This is built on DETAILS rather than HOST, so it has three segments,
         * "/details/details/blur". The next two constants follow the same pattern.
         */
        const val DETAILS_PHOTO_BLUR = "${DETAILS}/blur"
        const val ANCHOR_SELF_INFO = "${DETAILS}/info"
        const val ANCHOR_ALBUM_LIST = "${DETAILS}/Album"
    }

    //业务模块 充值
    object FuYaPay {
        private const val MAIN = "/recharge"
        const val VIP = "${MAIN}/vip"
        const val DIAMONDS = "${MAIN}/diamonds"
        const val RECHARGE_SUCCESS = "${MAIN}/Recharge_success"
    }

    //业务模块 搜索
    object FuYaSearch {
        const val SECHARGE = "/cbSearch/Search"
    }


    //业务模块 消息
    object FuYaMessage {
        private const val HOST = "/message"
        const val MESSAGE_CHAT = "${HOST}/messageChat"
        const val FEED_BACK = "${HOST}/feedback"
    }


    //业务模块 webView
    object FuYaWeb {
        private const val HOST = "/web"
        const val WEB = "${HOST}/web"
        const val WBE_PAY = "${HOST}/web_pay"
    }

    //业务模块 Mine
    object FuYaMine {
        private const val HOST = "/mine"
        //用户详情
        const val PROFILE = "${HOST}/profile"
        //账号
        const val ACCOUNT = "${HOST}/account"
        //功勋 devotion
        const val MERIT = "${HOST}/merit"
        //投诉
        const val COMPLAINTS = "${HOST}/complaints"
        //关系
        const val RELATIONSHIP = "${HOST}/relationship"
        //设置
        const val SETTING = "${HOST}/setting"
        //设置-关于
        const val SETTING_ABOUT = "${HOST}/setting_about"
        //设置-性别
        const val SETTING_SEX = "${HOST}/setting_sex"
        //设置-年龄
        const val SETTING_AGE = "${HOST}/setting_age"

        //设置-nickName
        const val SETTING_NICKNAME = "${HOST}/setting_nickName"

        //设置-Push
        const val SETTING_PUSH = "${HOST}/setting_Push"

        //介绍
        const val INTRODUCTION = "${HOST}/introduction"
    }

}
