/*
 * Tests the in-app web screens under Robolectric. The first test taps the event banner on the home
 * screen. It checks that the loaded address carries a token, the account id and a channel, then
 * feeds links through the page's WebViewClient and checks which screen each one opens. The second
 * test opens the pay page by router path and checks that the web service then reports a top-up in
 * progress. pageOpens stands in for the page's script by calling shouldOverrideUrlLoading
 * directly.
 */
package com.dralalin.modulemariweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvotix.fun.libraryfuyabase.objectBox.FuYaObjectBoxUtils;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.modulefuyadetails.ui.FuYaDetailsActivity;
import com.dalvotix.fun.modulefuyamessage.ui.FuYaMessageChatActivity;
import com.dralalin.modulemariweb.ui.FuYaWebActivity;
import com.dralalin.modulemariweb.ui.FuYaWebPayActivity;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FuYaWebTest {

    @Before
    public void setUp() throws Exception {
        FuYaServer.start();
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
    }

    @After
    public void tearDown() {
        FuYaDevice.closeApp();
    }

    /** What the page's script does: it navigates to one of the bridge's links. */
    private static boolean pageOpens(WebView web, String url) {
        // The client is the one the web screen installed on its WebView, so the screen's own link
        // handling decides the result.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A true result means the client handled the link itself and the WebView does not load it.
        // The request is a main-frame GET with a gesture and no headers.
        return client.shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    @Test
    public void eventBannerOpensTheWebPageWhoseLinksReachTheirScreens() throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        // The home fragment is taken as the first fragment of the main screen's fragment manager.
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        // ViewPager2's FragmentStateAdapter tags page fragments "f" plus their item id. The test
        // waits for the first page's view, since the page is created after the main screen opens.
        FuYaDevice.waitUntil(() -> home.getChildFragmentManager().findFragmentByTag("f0") != null
                && home.getChildFragmentManager().findFragmentByTag("f0").getView() != null);
        View popular = home.getChildFragmentManager().findFragmentByTag("f0").getView();
        com.youth.banner.Banner<?, ?> banner = popular.findViewById(com.dalvotix.fun.modulefuyahome.R.id.banner);
        ViewPager2 pages = banner.getViewPager2();
        // the main screen has read the account, whose id goes with the link
        FuYaDevice.waitUntil(() -> banner.getVisibility() == View.VISIBLE && FuYaObjectBoxUtils.INSTANCE.getMyAccount() != null);
        // the third banner of the seed data is the event page (the first page is the loop's copy)
        pages.setCurrentItem(3, false);
        // ViewPager2 holds its pages in a RecyclerView, which is its first child. Clicking needs
        // the item's view from that layout manager.
        RecyclerView.LayoutManager shown = ((RecyclerView) pages.getChildAt(0)).getLayoutManager();
        // Item 3 has to be laid out before it can be clicked.
        FuYaDevice.waitUntil(() -> shown.findViewByPosition(3) != null);
        shown.findViewByPosition(3).performClick();

        Activity page = FuYaDevice.waitForNextScreen();
        assertTrue(page instanceof FuYaWebActivity);
        WebView web = ((FuYaWebActivity) page).getWebView();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.app.example/event.html?token="));
        // The address ends with the logged-in account's uid followed by the appChannel parameter,
        // which is why the test first waited for the account.
        assertTrue(url, url.endsWith("&id=" + FuYaObjectBoxUtils.INSTANCE.getMyAccount().getUid() + "&appChannel=ceri"));
        // An ordinary web page must not mark a top-up as in progress.
        assertFalse(FuYaCommunicationServiceFactory.Companion.getInstance().getWebService().isInTopUp());

        // A spring link with a trailing user id opens that user's details screen, and the client
        // reports the link as handled.
        assertTrue(pageOpens(web, "https://www.app.example/spring=200001"));
        assertTrue(FuYaDevice.waitForNextScreen() instanceof FuYaDetailsActivity);
        // The tomsgGift suffix opens the chat with user 200001, with the gift flag set to 1.
        pageOpens(web, "https://www.app.example/spring=200001=tomsgGift");
        Activity chat = FuYaDevice.waitForNextScreen();
        assertTrue(chat instanceof FuYaMessageChatActivity);
        assertEquals(200001, chat.getIntent().getIntExtra("uid", 0));
        assertEquals(1, chat.getIntent().getIntExtra("MESSAGE_OPEN_GIFT", 0));
        // The tocall suffix opens the outgoing video-call screen for that user.
        pageOpens(web, "https://www.app.example/spring=200001=tocall");
        assertTrue(FuYaDevice.waitForNextScreen() instanceof com.dalvotix.fun.modulefuyavideochat.ui.FuYaVideoCallActivity);
        // The wind links choose the pay screen by their query: vip opens the VIP screen and
        // recharge opens the diamonds screen.
        pageOpens(web, "https://www.app.example/wind?vip");
        assertTrue(FuYaDevice.waitForNextScreen() instanceof com.dalvotix.fun.modulefuyapay.ui.FuYaVipActivity);
        pageOpens(web, "https://www.app.example/wind?recharge");
        assertTrue(FuYaDevice.waitForNextScreen() instanceof com.dalvotix.fun.modulefuyapay.ui.FuYaDiamondsActivity);
        // A link that is not a bridge link is loaded in the WebView itself, so it becomes the last
        // loaded address.
        pageOpens(web, "https://www.app.example/rules.html");
        assertEquals("https://www.app.example/rules.html", shadowOf(web).getLastLoadedUrl());
        // links that name no user or no page are taken without opening anything
        assertTrue(pageOpens(web, "https://www.app.example/spring-sale.html?from=home"));
        assertTrue(pageOpens(web, "https://www.app.example/windows.html"));
        // The last loaded address is unchanged, which proves neither of the two links above was
        // loaded.
        assertEquals("https://www.app.example/rules.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPayPageOpenMeansTopUpInProgress() throws Exception {
        FuYaDevice.logInByDevice();
        // The router opens the pay page with the address passed in the web_url extra.
        ARouter.getInstance().build("/web/web_pay").withString("web_url", "https://pay.example/checkout?order=1").navigation();
        Activity pay = FuYaDevice.waitForNextScreen();
        assertTrue(pay instanceof FuYaWebPayActivity);
        assertEquals("https://pay.example/checkout?order=1", shadowOf(((FuYaWebActivity) pay).getWebView()).getLastLoadedUrl());
        // Simply having the pay page open is enough to set the top-up flag, with no payment made.
        assertTrue(FuYaCommunicationServiceFactory.Companion.getInstance().getWebService().isInTopUp());
    }
}
