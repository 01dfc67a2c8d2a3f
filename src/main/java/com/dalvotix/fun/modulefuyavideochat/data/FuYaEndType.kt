package com.dalvotix.`fun`.modulefuyavideochat.data

/**
 * Why a call ended or was refused; type is sent as the type field of call/video/refuse and
 * call/video/end.
 */
enum class FuYaEndType(val type: Int) {
    /**
     * Each number is the wire code sent to the server. Changing one changes what the server
     * receives.
     */
    HANG_UP(1),
    OTHER_HANG_UP(2),
    TIME_OUT(3),
    REFUSE(4),
    REFUSE_TIME_OUT(5),
    NO_ENOUTH_MONEY(6),
    FORBID_CUT_DOWN(7),
    JOIN_RENEW_ERR_CODE(8),
    CREATE_CALL_ERROR(9),
    NO_DIAMONDS_REFUSE(10),
    AI_CHAT_TIME_OUT(11)
}
