/*
 * Builds a WebView in code as the whole content view and enables JavaScript and DOM storage. It
 * routes every link the page follows through WebJsBridgeUtils.interceptJsFun, then loads the URL
 * given in the intent. Back walks the page history before leaving, and the WebView is destroyed
 * with the screen. FuYaWebPayActivity inherits all of this.
 */
package com.dralalin.modulemariweb.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseAppCompatActivity
import com.dalvotix.`fun`.libraryfuyarouterandeventbus.router.FuYaRouterKeyParameters
import com.dralalin.modulemariweb.utils.WebJsBridgeUtils

/**
 * An in-app web page (extra web_url). The page's links go through WebJsBridgeUtils: its app
 * links (details, chat, call, VIP, recharge) open their screens, others load here.
 */
@Route(path = "/web/web")
open class FuYaWebActivity : FuYaBaseAppCompatActivity() {

    /**
     * Set in onCreate. Subclasses can read it but cannot replace it.
     */
    lateinit var webView: WebView
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // A true result from interceptJsFun stops the WebView from loading the link itself;
            // false lets it load here.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                WebJsBridgeUtils.interceptJsFun(view, request)
        }
        webView.loadUrl(intent.getStringExtra(FuYaRouterKeyParameters.FuYaWeb.WEB_URL) ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back leaves the screen only once the page has no earlier history entry.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
