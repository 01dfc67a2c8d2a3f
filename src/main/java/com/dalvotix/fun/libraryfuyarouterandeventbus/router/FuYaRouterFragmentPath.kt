/*
 * Holds the Fragment route strings as constants, grouped by module. Each group except FuYaWeb
 * joins a private host such as "/cerihome" with a suffix, giving for example "/cerihome/main".
 */
package com.dalvotix.`fun`.libraryfuyarouterandeventbus.router

/**
 * Fragment 路由
 * */
object FuYaRouterFragmentPath {
    //普通页面家族
    object FuYaHome {
        private const val HOST = "/cerihome"
        const val LIKE = "${HOST}/like"
        const val POPULAR = "${HOST}/popular"
        const val HOME = "${HOST}/main"
    }

    //普通页面家族
    object FuYaMessage {
        private const val HOST = "/cerimessage"
        const val MAIN = "${HOST}/main"
        const val MESSAGE = "${HOST}/message"
    }

    //普通页面家族
    object FuYaMine {
        private const val HOST = "/cerimine"
        const val MINE = "${HOST}/main"
    }

    //充值
    object FuYaPay {
        private const val PAY = "/ceripay"
        const val PAY_SELECT = "${PAY}/paySelectDialog"
        const val PAY_DIALOG_DIAMONDS = "${PAY}/pay_dialog_diamonds"
        const val PAY_GIFT_DIAMONDS = "${PAY}/pay_gift_diamonds"
        const val PAY_VIP_DIALOG = "${PAY}/VIP_pay_dialog"
        const val PAY_VIP_SELECT = "${PAY}/Vip_paySelectDialog"
    }

    //网页
    object FuYaWeb {
        /**
         * This is a full literal whose first segment "/web" matches the host of the Activity web
         * routes. The other groups here use hosts that differ from every Activity host.
         */
        const val WBE_FRG = "/web/web_frg"
    }
}
