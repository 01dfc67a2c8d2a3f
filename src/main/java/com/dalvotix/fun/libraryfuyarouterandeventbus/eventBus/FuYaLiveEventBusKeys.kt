package com.dalvotix.`fun`.libraryfuyarouterandeventbus.eventBus

/*
* eventBus 存放 key
* */
object FuYaLiveEventBusKeys {

    //充值成功
    const val TOP_UP_SUCCESSFUL = "top_up_successful"

    //支付成功
    const val PAY_SUCCESSFUL = "pay_successful"

    //刷新用户信息(起点)
    const val REFRESH_ACCOUNT_INFO = "refresh_account_info"

    //订阅成功
    const val SUB_SUCCESSFUL = "sub_successful"

    //充值页关闭
    const val PAY_WEB_CLOSE = "pay_web_close"

    //充值余额刷新
    const val UP_DATA_BALANCE = "upData_balance"

    //Google Billing
    const val GOOGLE_BILLING_RECONNECT = "GOOGLE_BILLING_RECONNECT"

    //Google Billing
    const val GOOGLE_BILLING_CONNECT_ERROR = "GOOGLE_BILLING_CONNECT_ERROR"

    //Google Billing
    const val GOOGLE_BILLING_CONNECT_SUCCESS = "GOOGLE_BILLING_CONNECT_SUCCESS"

    //Google Billing
    const val PAY_TO_SERVICE_SUCCESSFUL = "PAY_TO_SERVICE_SUCCESSFUL"

    //RONGYUN
    const val RONGYUN_LOGIN_SUCCESS = "rongyun_login_success"

    //APPS_FLYER
    const val APPS_FLYER_CONVERSION_DATA = "apps_flyer_conversion_data"

    //DownLoad
    const val DOWNLOAD_GIFT = "DOWNLOAD_GIFT"

    /************************************************************消息************************************************************/
    //信息已读未读 key
    const val MESSAGE_CLEAR_STATUS = "message_clear_status"

    //信息全部已读未读 key
    const val MESSAGE_CLEAR_ALL_STATUS = "message_clear_all_status"

    //信息 item key
    const val MESSAGE_INSERT_SUCCESS = "message_insert_success"

    //信息listRefresh key
    const val MESSAGE_LIST_REFRESH = "message_list_refresh"

    //信息计算、清空旧、刷新 key
    const val MESSAGE_COUNT_REFRESH = "message_count_refresh"

    //进入聊天页
    const val MESSAGE_SEND_DEDUCTION = "message_send_deduction"

    //发送成功
    const val MESSAGE_SEND_SUCCESS = "message_send_success"

    //信息成功
    const val MESSAGE_RECEIVED = "message_received"

    //打招呼 item key
    const val FEED_BACK_MESSAGE_INSERT_SUCCESS = "feed_back_message_insert_success"

    //feedback 打招呼
    const val FEED_BACK_MESSAGE_RECEIVED = "feed_back_message_received"

    //信息送出礼物
    const val MESSAGE_GIFT = "message_gift"

    //发送失败
    const val MESSAGE_SEND_ERROR = "message_send_error"

    //打招呼push rong key
    const val FEED_BACK_STATUS = "FEED_BACK_STATUS"

    //视频通话信息
    const val VIDEO_CALL_IN_MSG = "video_call_in_msg"


    /***********************************************************TAB_ANIM_HEIGHT************************************************************/
    //控制tabLayout 是否隐藏 显示
    const val HOME_SEND_HEIGHT = "home_send_height"
    /***********************************************************TAB_ANIM_ROBOT************************************************************/
    //工作态机器人 freebook红点控制
    const val DIALOG_FRAGMENT_DISMISS = "dialog_fragment_dismiss"

    //锁心livedata
    const val LUCK_GIFT_TIPS = "luck_gift_tips"
    /***********************************************************moment************************************************************/
    const val MOMENT_LIKE_FEED = "moment_like_Feed"

    /***********************************************************其他************************************************************/
    //移动退出黑名单要通知更新
    const val REMOVE_BLACK_USER = "remove_black_user"

    //是否改变like状态,to channel
    const val UP_DATA_LIKE_STATE = "upData_like_state"

}
