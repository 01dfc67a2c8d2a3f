package com.dralalin.modulemariweb.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * A third-party pay page (extra web_url). While it is open the web service reports a top-up in
 * progress; closing it closes the pay dialogs ("pay_web_close").
 */
@Route(path = "/web/web_pay")
class FuYaWebPayActivity : FuYaWebActivity() {

    override fun onDestroy() {
        super.onDestroy()
        // This fires after the WebView is destroyed. The payload 1 only signals the close.
        LiveEventBus.get<Any>("pay_web_close").post(1)
    }
}
