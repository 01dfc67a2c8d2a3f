/*
 * Defines the string keys used to pass values between pages, with one nested object for each
 * module. Each value is plain text, so a sender and a receiver only line up when both use the same
 * constant. Changing a value changes the key for every user of it once they are rebuilt.
 */
package com.dalvotix.`fun`.libraryfuyarouterandeventbus.router

/**
 * 其他页面传递参数 key
 * */
object FuYaRouterKeyParameters {
    object FuYaBase {
        const val BASE_UID = "base_uid"//uid
        const val BASE_ROBOT_POINT = "base_robot_point"//机器状态
        const val KEY_USER_FLAG = "key_user_flag" //用户来源
        const val KEY_USER_AREA = "key_user_area" //用户地区
    }

    object FuYaVideo {
        const val CHANNEL_KEY = "channel_key" //token
        const val CHANNEL_ID = "channel_id" //channelName
        const val CALL_UID = "callUid"
        const val KEY_VIRTUAL_URL = "key_virtual" //虚拟视频页地址
        const val KEY_VIRTUAL_CALL_TIME = "key_virtual_call_time" //虚拟视频页时间
        const val CALL_USER_INFO = "call_user_info" //callBean
        /**
         * The key text is camelCase "isCall", unlike most snake_case keys here, so it has to be
         * copied exactly.
         */
        const val IS_CALL = "isCall" //主叫状态
        const val DOWN_TIME = "down_time" //切后台时间
        const val IS_REAL_CALL = "is_real_call"
        const val CALL_END_INFO = "call_end_info"
    }

    object FuYaDetails {
        const val KEY_VIDEO_POSITION = "key_video_position"
        const val KEY_VIDEO_PLAYER_LIST = "key_video_player_list"
        const val KEY_USER_SMALL_PHOTO = "key_user_small_photo"
        const val IS_DETAILS = "is_details"
        const val IS_VIDEO = "is_video"
    }

    object FuYaPay {
        //支付地址
        const val GOODS = "goods"
        const val PAY_METHOD = "pay_method"
        const val REMOTE_USER_UID = "remote_user_uid"//对方UID
        const val PAY_CHARGE = "pay_charge"//定额支付时需要,类型: double
    }

    object FuYaMessage {
        /**
         * Its value is the bare "uid", not the "base_uid" of BASE_UID, so the two keys are
         * distinct and can't be swapped for each other.
         */
        const val MESSAGE_UID = "uid"
        const val MESSAGE_NICK_NAME = "MESSAGE_NICK_NAME"//nick Name
        const val MESSAGE_OPEN_GIFT = "MESSAGE_OPEN_GIFT"//Gift
        const val VIDEO_PATH = "videoPath"
    }

    object FuYaWeb {
        const val WEB_URL = "web_url"//web页 路径
    }
    object FuYaService{
        private const val ServiceBean = "/service_bean"
        /**
         * Unlike the other keys, this one is path-shaped: it is built by templating the private
         * prefix into "/service_bean/datas_bean".
         */
        const val DATAS_BEAN = "${ServiceBean}/datas_bean"
    }
}
