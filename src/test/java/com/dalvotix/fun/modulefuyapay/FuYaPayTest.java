/*
 * Tests the diamond and VIP purchase flows under Robolectric against the pay part of a FuYaServer.
 * Pages and dialogs are opened by ARouter route and goods and methods are tapped. The tests then
 * read the orders the app created on the server, the pending orders held in FuYaPayBox and the
 * routes ARouter logged. A store purchase is simulated by giving FuYaGoogleBillingUtils a Purchase
 * whose JSON names the order and is signed by the server; the tests then wait for the success
 * screen and for the order and account to change. Orders are counted from ordersBefore, and
 * tearDown turns store-only mode off.
 */
package com.dalvotix.fun.modulefuyapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.modulefuyapay.adapter.ExpandableDiamondsAdapter;
import com.dalvotix.fun.modulefuyapay.adapter.FuYaGoogleDiamondsAdapter;
import com.dalvotix.fun.modulefuyapay.ui.FuYaDiamondsActivity;
import com.dalvotix.fun.modulefuyapay.ui.FuYaRechargeSucessActivity;
import com.dalvotix.fun.modulefuyapay.ui.FuYaVipActivity;
import com.dalvotix.fun.modulefuyapay.utils.FuYaGoogleBillingUtils;
import com.dalvotix.fun.modulefuyapay.utils.FuYaPayBox;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import fuya.server.Pay;
import io.rong.imlib.RongStandIn;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FuYaPayTest {
    private FuYaServer server;
    /** Orders made before this test (the server lives as long as the JVM). */
    private int ordersBefore;

    @Before
    public void setUp() throws Exception {
        server = FuYaServer.start();
        // Taken before login, so order(n) counts only what this test creates.
        ordersBefore = server.pay().orders().size();
        RongStandIn.reset();
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
    }

    @After
    public void tearDown() {
        // Store-only mode set by a test would otherwise remain on the server for the next one.
        server.pay().storeOnly(false);
        FuYaDevice.closeApp();
    }

    /** The main screen of a new user, connected to the IM service. */
    private static Activity main() throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        return main;
    }

    private static Activity open(String route) throws Exception {
        // Navigates by route and returns the screen it started.
        ARouter.getInstance().build(route).navigation();
        return FuYaDevice.waitForNextScreen();
    }

    /** Shows a dialog route on the activity as the app does, with no arguments but the referee. */
    private static DialogFragment showDialog(Activity on, String route, String referee) throws Exception {
        // navigation() only builds the fragment here; show() adds it with the route as tag, and
        // the wait for its view lets callers look up rows at once.
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build(route)
                .withString("remote_user_uid", referee).navigation();
        dialog.show(((FragmentActivity) on).getSupportFragmentManager(), route);
        FuYaDevice.waitUntil(() -> dialog.getView() != null);
        return dialog;
    }

    private static DialogFragment shown(Activity on, String tag) throws Exception {
        // One-slot array so the polling lambda can keep the fragment it found; the wait ends once
        // a fragment with this tag exists and its view is created.
        DialogFragment[] dialog = new DialogFragment[1];
        FuYaDevice.waitUntil(() -> (dialog[0] = (DialogFragment) ((FragmentActivity) on).getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && dialog[0].getView() != null);
        return dialog[0];
    }

    private static View row(RecyclerView list, int position) throws Exception {
        FuYaDevice.waitUntil(() -> list.getLayoutManager() != null);
        // Scrolls first so an off-screen position gets a view; the wait ends only when the layout
        // manager holds that position.
        list.scrollToPosition(position);
        FuYaDevice.waitUntil(() -> list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static int rows(RecyclerView list) {
        // No adapter yet counts as 0 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The n-th order of this test (from 1), once the app has made it. */
    private Pay.Order order(int n) throws Exception {
        // Indexed from ordersBefore: with 5 earlier orders, n = 2 waits for 7 orders and returns
        // index 6.
        FuYaDevice.waitUntil(() -> server.pay().orders().size() >= ordersBefore + n);
        return server.pay().orders().get(ordersBefore + n - 1);
    }

    /** Which route the app asked for last, with its extras, as the router logged it. */
    private static boolean routedTo(String route, String extra) {
        // Matches any ARouter log line that contains the extra and the path followed by a comma,
        // so "/web/web_pay" does not match a longer path.
        return ShadowLog.getLogsForTag("ARouter").stream()
                .anyMatch(l -> l.msg.contains("Postcard{path=" + route + ",") && l.msg.contains(extra));
    }

    /** The store hands the app's purchase listener a purchase of the order's product, signed. */
    private void storeSells(Pay.Order order, String token) throws Exception {
        // The purchase names the order's product as productId and carries the order's uid and oid
        // as account and profile ids, which ties it to that order.
        String json = new JSONObject()
                .put("orderId", "GPA." + token)
                .put("packageName", "com.dalvotix.fun.cerilite")
                .put("productId", order.cid)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", token)
                .put("obfuscatedAccountId", String.valueOf(order.uid))
                .put("obfuscatedProfileId", String.valueOf(order.oid))
                .toString();
        // Response code 0 is the billing library's OK code, and the purchase carries the server's
        // signature of its JSON.
        FuYaGoogleBillingUtils.Companion.getInstance().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(new Purchase(json, server.pay().sign(json))));
    }

    private static Activity screen(Class<? extends Activity> type) throws Exception {
        Activity[] found = new Activity[1];
        // Polls the started screens until one of the wanted type appears, skipping others.
        FuYaDevice.waitUntil(() -> {
            try {
                Activity next = FuYaDevice.nextScreen();
                if (type.isInstance(next)) found[0] = next;
            } catch (ClassNotFoundException e) {
                // The lambda cannot throw a checked exception, so ClassNotFoundException is
                // wrapped.
                throw new IllegalStateException(e);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void diamondsPageListsMethodsAndGoodsAndOrdersByMethod() throws Exception {
        main();
        Activity page = open("/recharge/diamonds");
        assertTrue(page instanceof FuYaDiamondsActivity);
        RecyclerView list = page.findViewById(R.id.rv_diamonds);
        // two methods (store, card), the store's four goods opened below the first
        FuYaDevice.waitUntil(() -> list.getAdapter() instanceof ExpandableDiamondsAdapter && rows(list) == 6);
        // Row 1 is the store's first good: 100 diamonds at a price ending in 0.99.
        assertEquals("100", ((TextView) row(list, 1).findViewById(R.id.tv_diamond_number)).getText().toString());
        assertTrue(((TextView) row(list, 1).findViewById(R.id.tv_diamond_price)).getText().toString().endsWith("0.99"));

        // a store good: an order of the store (payType 3), kept as pending
        row(list, 1).findViewById(R.id.cl_layout).performClick();
        // The tap creates this test's first order, for product 10001 with payType 3.
        Pay.Order store = order(1);
        assertEquals("10001", store.cid);
        assertEquals(3, store.payType);
        // The store order is kept as pending.
        FuYaDevice.waitUntil(() -> FuYaPayBox.INSTANCE.getPendingOrders().stream().anyMatch(o -> o.getOid() == store.oid));

        // the card method opens in place of the store's; its good is paid on the pay web page
        row(list, 5).performClick();
        FuYaDevice.waitUntil(() -> rows(list) == 4);
        row(list, 2).findViewById(R.id.cl_layout).performClick();
        // Product 20001 with payType 7; the app routes to the pay web page with this order's oid.
        Pay.Order card = order(2);
        assertEquals("20001", card.cid);
        assertEquals(7, card.payType);
        FuYaDevice.waitUntil(() -> routedTo("/web/web_pay", "pay/page?oid=" + card.oid));
    }

    @Test
    public void storeOnlyPageShowsTheFirstTopUpGoodAsItsOfferWithACountdown() throws Exception {
        // a user who never topped up, where the store is the only method
        server.emptyWallets();
        server.pay().storeOnly(true);
        main();
        Activity page = open("/recharge/diamonds");
        RecyclerView list = page.findViewById(R.id.rv_diamonds);
        // With store only, the page uses the store adapter with just the four goods and no method
        // rows.
        FuYaDevice.waitUntil(() -> list.getAdapter() instanceof FuYaGoogleDiamondsAdapter && rows(list) == 4);
        // 3300 (the last good) is the first top-up offer: only its first-recharge card shows
        for (int i = 0; i < 4; i++) {
            // In each row the custom layout and the first-recharge card show one at a time: row 3
            // shows the card, rows 0 to 2 the custom layout.
            assertEquals(i == 3 ? View.GONE : View.VISIBLE, row(list, i).findViewById(R.id.layout_custom).getVisibility());
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, row(list, i).findViewById(R.id.layout_first_recharge).getVisibility());
        }
        TextView countdown = row(list, 3).findViewById(R.id.tv_down_time);
        // The countdown shows as hh:mm:ss and must change within two seconds.
        FuYaDevice.waitUntil(() -> countdown.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        String shown = countdown.getText().toString();
        FuYaDevice.waitFor(java.time.Duration.ofSeconds(2));
        assertFalse(shown.equals(countdown.getText().toString()));
    }

    @Test
    public void quickDialogOffersThreeGoodsAndTheMethodsSellingTheChosenOne() throws Exception {
        Activity main = main();
        // The referee uid 200001 is the dialog's only argument and must come back on the order.
        DialogFragment dialog = showDialog(main, "/ceripay/pay_dialog_diamonds", "200001");
        RecyclerView goods = dialog.getView().findViewById(R.id.recycleView);
        FuYaDevice.waitUntil(() -> rows(goods) == 3);

        // Tapping the second good opens the method dialog under tag_diamonds_select.
        row(goods, 1).performClick();
        DialogFragment select = shown(main, "tag_diamonds_select");
        RecyclerView methods = select.getView().findViewById(R.id.recycleView);
        // both methods sell 280 diamonds
        FuYaDevice.waitUntil(() -> rows(methods) == 2);
        // each row names its method beside the price
        assertEquals("Google Play", ((TextView) row(methods, 0).findViewById(R.id.iconTv)).getText().toString());
        assertEquals("Card", ((TextView) row(methods, 1).findViewById(R.id.iconTv)).getText().toString());
        ((ViewGroup) row(methods, 1)).getChildAt(0).performClick();
        Pay.Order order = order(1);
        // The card good is product 20002, and the order keeps the referee.
        assertEquals("20002", order.cid);
        assertEquals("200001", order.referee);
        FuYaDevice.waitUntil(() -> routedTo("/web/web_pay", "pay/page?oid=" + order.oid));
    }

    @Test
    public void vipDialogAndPageBuyTheChosenPlan() throws Exception {
        Activity main = main();
        // the quick VIP dialog: a plan, then a card method of the same level, paid on the pay web page
        DialogFragment dialog = showDialog(main, "/ceripay/VIP_pay_dialog", "200001");
        RecyclerView offered = dialog.getView().findViewById(R.id.recycleView);
        FuYaDevice.waitUntil(() -> rows(offered) == 3);
        // The first plan leads to the VIP method dialog, whose second row is the card method.
        row(offered, 0).performClick();
        RecyclerView byCard = shown(main, "tag_vip_select").getView().findViewById(R.id.recycleView);
        FuYaDevice.waitUntil(() -> rows(byCard) == 2);
        ((ViewGroup) row(byCard, 1)).getChildAt(0).performClick();
        Pay.Order card = order(1);
        // Card plan 40001, paid on the web page.
        assertEquals("40001", card.cid);
        FuYaDevice.waitUntil(() -> routedTo("/web/web_pay", "pay/page?oid=" + card.oid));

        // the VIP page: the chosen plan bought through the store
        Activity page = open("/recharge/vip");
        assertTrue(page instanceof FuYaVipActivity);
        RecyclerView plans = page.findViewById(R.id.rv_vip);
        FuYaDevice.waitUntil(() -> rows(plans) == 3);
        // the second plan is chosen already
        assertTrue(row(plans, 1).findViewById(R.id.cl_vip_month).isSelected());

        // Activate opens the same method dialog on the page; its first row is the store.
        page.findViewById(R.id.bt_activate).performClick();
        DialogFragment select = shown((Activity) page, "tag_vip_select");
        RecyclerView methods = select.getView().findViewById(R.id.recycleView);
        FuYaDevice.waitUntil(() -> rows(methods) == 2);
        ((ViewGroup) row(methods, 0)).getChildAt(0).performClick();
        Pay.Order order = order(2);
        // The store plan 30002 is ordered as a subscription.
        assertEquals("30002", order.cid);
        assertTrue(order.sub);

        // Once the store purchase is handed over, the success screen must start, the order reach
        // status 1 and the account's subscription turn valid.
        storeSells(order, "vip-token");
        screen(FuYaRechargeSucessActivity.class);
        FuYaDevice.waitUntil(() -> order.status == 1);
        Map<?, ?> subs = (Map<?, ?>) server.account(order.uid).get("subsInfo");
        assertEquals(Boolean.TRUE, subs.get("valid"));
    }

    @Test
    public void aStorePurchaseIsVerifiedCreditsTheBalanceAndShowsSuccess() throws Exception {
        main();
        Activity page = open("/recharge/diamonds");
        RecyclerView list = page.findViewById(R.id.rv_diamonds);
        FuYaDevice.waitUntil(() -> rows(list) == 6);
        // Row 2 is the store's second good.
        row(list, 2).findViewById(R.id.cl_layout).performClick();
        Pay.Order order = order(1);

        storeSells(order, "token-280");
        Activity success = screen(FuYaRechargeSucessActivity.class);
        // Status 1 marks the order paid on the server.
        FuYaDevice.waitUntil(() -> order.status == 1);
        Map<?, ?> balances = (Map<?, ?>) server.account(order.uid).get("balances");
        // After the verified purchase the server balance is 300.
        assertEquals(300L, balances.get("remainDiamonds"));

        // Closing the success screen also finishes the diamonds page.
        success.findViewById(R.id.tv_ok).performClick();
        FuYaDevice.waitUntil(page::isFinishing);
    }

    @Test
    public void paidPendingOrdersAreDroppedAndUnpaidOnesKept() throws Exception {
        main();
        Activity page = open("/recharge/diamonds");
        RecyclerView list = page.findViewById(R.id.rv_diamonds);
        FuYaDevice.waitUntil(() -> rows(list) == 6);
        // Two store orders from rows 1 and 3, both kept as pending.
        row(list, 1).findViewById(R.id.cl_layout).performClick();
        Pay.Order unpaid = order(1);
        row(list, 3).findViewById(R.id.cl_layout).performClick();
        Pay.Order paid = order(2);
        FuYaDevice.waitUntil(() -> FuYaPayBox.INSTANCE.getPendingOrders().size() == 2);

        // the recharge message makes the app ask for the states of its pending orders
        storeSells(paid, "token-1600");
        // The app asks center/order for the states of its pending orders.
        FuYaDevice.waitUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("center/order")));
        // The paid order is dropped; only the unpaid one stays pending, and it is still not paid
        // on the server.
        FuYaDevice.waitUntil(() -> FuYaPayBox.INSTANCE.getPendingOrders().size() == 1);
        assertEquals(unpaid.oid, FuYaPayBox.INSTANCE.getPendingOrders().get(0).getOid());
        assertFalse(unpaid.status == 1);
    }
}
