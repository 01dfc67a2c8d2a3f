/*
 * Drives the chat screen with host 200001 under Robolectric against a FuYaServer and the
 * RongStandIn IM client. Each test logs in by device, opens the /message/messageChat route through
 * ARouter and taps or types on real views. It then polls with FuYaDevice.waitUntil until the
 * server, RongStandIn.sentMessages() or the shown rows reach the expected state. setUp starts the
 * server, resets RongStandIn and clears the login before every test, and tearDown closes the app.
 * Values kept in MMKV, such as the free-text count and the block list, are reset by hand by the
 * tests that change them.
 */
package com.dalvotix.fun.modulefuyamessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvotix.fun.libraryfuyabase.objectBox.FuYaObjectBoxUtils;
import com.dalvotix.fun.libraryfuyabase.objectBox.FuYaSendMessageBoxUtils;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools;
import com.dalvotix.fun.modulefuyamessage.ui.FuYaMessageChatActivity;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongStandIn;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FuYaMessageChatTest {

    /**
     * Server handle of the current test, set in setUp; tests set wallets on it to shape what the
     * app receives, and read its reports and diamonds to check what the app sent.
     */
    private FuYaServer server;

    @Before
    public void setUp() throws Exception {
        server = FuYaServer.start();
        // Resetting RongStandIn makes sentMessages() and the connection state count only this
        // test's traffic, so size checks such as == 1 can hold.
        RongStandIn.reset();
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
    }

    @After
    public void tearDown() {
        FuYaDevice.closeApp();
    }

    /**
     * Joins the text of every TextView inside the list's attached children, one per line, depth
     * first through collect. Rows that are not laid out are not attached and are missed, so
     * callers wait and then check with contains().
     */
    private static String shown(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), out);
        return out.toString();
    }

    /**
     * Recurses into every ViewGroup; an EditText is a TextView too, so its text is taken as well.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Sets the input and taps send, the same path a user takes; it does not wait, so callers poll
     * for the result.
     */
    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.message_et)).setText(text);
        chat.findViewById(R.id.message_iv_send).performClick();
    }

    /** A new user logs in, has this wallet on the server, and opens the chat with host 200001. */
    private Activity openChat(long diamonds, long totalInpour, boolean vip) throws Exception {
        FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        // the login's account answers land first, so the chat's own acc/info brings this wallet
        FuYaDevice.waitUntilAnswered(server);
        // The wallet is keyed by the user id the device login saved in MMKV, so it can only be set
        // after logInByDevice.
        server.setWallet(FuYaMMKVTools.INSTANCE.getInt("my_user_id"), diamonds, totalInpour, vip);
        ARouter.getInstance().build("/message/messageChat").withInt("uid", 200001)
                .withString("MESSAGE_NICK_NAME", "Aria").navigation();
        Activity chat = FuYaDevice.waitForNextScreen();
        // Waits until the chat's own requests, among them the account read, are answered before
        // the local wallet is checked.
        FuYaDevice.waitUntilAnswered(server);
        // All three local values must match the wallet set above, which shows the chat read this
        // wallet and not an older answer; for example openChat(100, 100, false) needs balance 100,
        // total 100 and no VIP.
        assertTrue(FuYaObjectBoxUtils.INSTANCE.isVip() == vip && FuYaObjectBoxUtils.INSTANCE.getMyBalance() == diamonds
                && FuYaObjectBoxUtils.INSTANCE.getTotalBalance() == totalInpour);
        return chat;
    }

    /** Whether the chat shows the pay dialog of this route. */
    private static boolean shows(Activity chat, String path) {
        // Dialogs are added with their route path as fragment tag, so a non-null lookup means the
        // dialog of that route was added, whether or not its view exists yet.
        return ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag(path) != null;
    }

    @Test
    public void withoutDiamondsATextOpensTheDiamondsPromptAndWithoutVipAPictureIsRefused() throws Exception {
        // No diamonds but a total top-up of 100, so the free texts for users who never topped up
        // do not apply here.
        Activity chat = openChat(0, 100, false);
        send(chat, "Hello");
        FuYaDevice.waitUntil(() -> shows(chat, "/ceripay/pay_dialog_diamonds"));
        // The toast names the price of one text, formatted as "1".
        assertEquals(chat.getString(R.string.fuya_message_send_balance_insufficient, "1"), ShadowToast.getTextOfLatestToast());
        chat.findViewById(R.id.message_iv_picture).performClick();
        FuYaDevice.waitUntil(() -> shows(chat, "/ceripay/VIP_pay_dialog"));
        // No started activity means the picture tap opened no picker; the VIP dialog is shown in
        // its place.
        assertNull(shadowOf(chat).getNextStartedActivity());
        // Neither the refused text nor the picture reached the IM client.
        assertTrue(RongStandIn.sentMessages().isEmpty());
    }

    @Test
    public void aUserWhoNeverToppedUpSendsFiveTextsFreeAndTheSixthOpensTheDiamondsPrompt() throws Exception {
        // A total top-up of 0 marks a user who never topped up, the case where texts are free up
        // to a count.
        Activity chat = openChat(0, 0, false);
        // none of the free messages yet (this user's texts in other tests count too)
        String free = FuYaMMKVTools.INSTANCE.getMyKey("SP_IS_IN_FEED_BACK");
        // The key is per user through getMyKey; it is reset again at the end so later tests also
        // start from zero.
        FuYaMMKVTools.INSTANCE.saveInt(free, 0);
        for (int i = 1; i <= 5; i++) {
            send(chat, "Hello " + i);
            // Copy of i that the lambda can capture; waiting for each send before the next keeps
            // the count exact, so for i = 3 the loop waits for three sent messages.
            int sent = i;
            FuYaDevice.waitUntil(() -> RongStandIn.sentMessages().size() == sent);
        }
        assertFalse(shows(chat, "/ceripay/pay_dialog_diamonds"));
        send(chat, "Hello 6");
        FuYaDevice.waitUntil(() -> shows(chat, "/ceripay/pay_dialog_diamonds"));
        // The sixth text was held back: still five sent.
        assertEquals(5, RongStandIn.sentMessages().size());
        FuYaMMKVTools.INSTANCE.saveInt(free, 0);
    }

    @Test
    public void reportReachesTheServerAndABlockedHostLeavesTheConversationList() throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        // The conversation list of the main screen, taken with the helper of FuYaMessageTest.
        RecyclerView list = FuYaMessageTest.conversations(main);
        // A message from the host's IM id creates the one conversation that blocking must later
        // remove.
        RongStandIn.deliver("id-id200001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("Hi"));
        FuYaDevice.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        ARouter.getInstance().build("/message/messageChat").withInt("uid", 200001)
                .withString("MESSAGE_NICK_NAME", "Aria").navigation();
        Activity chat = FuYaDevice.waitForNextScreen();

        // Reports stay on the server across tests, so the new one is found at the index equal to
        // the count taken here.
        int reports = server.reports().size();
        chat.findViewById(R.id.message_tv_report).performClick();
        // Chooses the first reason line, then confirms the report.
        ShadowDialog.getLatestDialog().findViewById(com.dalvotix.fun.libraryfuyabase.R.id.tv_line1).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dalvotix.fun.libraryfuyabase.R.id.tv_report_ok).performClick();
        // Waits for both the server's new report and the success toast, since either may come
        // first.
        FuYaDevice.waitUntil(() -> server.reports().size() == reports + 1
                && chat.getString(R.string.fuya_base_dialog_report_succeed).equals(ShadowToast.getTextOfLatestToast()));
        // The report carries the host's uid and the kind and path values the chat sends for it.
        assertEquals(200001, server.reports().get(reports).get("uid").getAsInt());
        assertEquals("4", server.reports().get(reports).get("kind").getAsString());
        assertEquals(103, server.reports().get(reports).get("path").getAsInt());

        chat.findViewById(R.id.message_tv_report).performClick();
        // The second line leads to the block confirm; blocking finishes the chat and drops the
        // host's conversation from the list.
        ShadowDialog.getLatestDialog().findViewById(com.dalvotix.fun.libraryfuyabase.R.id.tv_line2).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dalvotix.fun.libraryfuyabase.R.id.tv_block_ok).performClick();
        FuYaDevice.waitUntil(() -> chat.isFinishing() && list.getAdapter().getItemCount() == 0);
        // Clears the stored block list so later tests can reach host 200001 again.
        FuYaMMKVTools.INSTANCE.saveString("sp_black_user_key", null);
    }

    @Test
    public void aPaidTextIsDeductedOnTheServer() throws Exception {
        Activity chat = openChat(100, 100, false);
        send(chat, "Hello");
        // One text costs one diamond: the server and the local balance both go from 100 to 99, and
        // the queued send parameters must be empty once the charge is done.
        FuYaDevice.waitUntil(() -> server.diamonds(FuYaMMKVTools.INSTANCE.getInt("my_user_id")) == 99
                && FuYaObjectBoxUtils.INSTANCE.getMyBalance() == 99
                && FuYaSendMessageBoxUtils.INSTANCE.getSendMessageChatParams().isEmpty());
        assertEquals(1, RongStandIn.sentMessages().size());
        // A paid text leaves the per-user send count at 0.
        assertEquals(0, FuYaMMKVTools.INSTANCE.getInt(FuYaMMKVTools.INSTANCE.getMyKey("sp_send_message_count")));
    }

    @Test
    public void aFailedTextIsSentAgainByATap() throws Exception {
        Activity chat = openChat(0, 0, true);
        RecyclerView list = chat.findViewById(R.id.message_recycler);
        // Reporting NETWORK_UNAVAILABLE makes the send fail: the row appears with its sending icon
        // shown and nothing reaches the IM client.
        RongStandIn.reportConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
        send(chat, "Hello");
        FuYaDevice.waitUntil(() -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.message_iv_sending).getVisibility() == View.VISIBLE);
        assertTrue(RongStandIn.sentMessages().isEmpty());
        // Once CONNECTED is reported again, a tap on that icon sends the message; the list still
        // holds one row, so the resend reuses the row instead of adding one.
        RongStandIn.reportConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        list.getChildAt(0).findViewById(R.id.message_iv_sending).performClick();
        FuYaDevice.waitUntil(() -> RongStandIn.sentMessages().size() == 1 && list.getChildCount() == 1);
    }

    @Test
    public void aHeldRecordingIsSentAsAVoiceMessage() throws Exception {
        Activity chat = openChat(0, 0, true);
        // The voice button swaps the input for the record view, which is only looked up once it
        // exists.
        chat.findViewById(R.id.message_iv_voice).performClick();
        FuYaDevice.waitUntil(() -> chat.findViewById(R.id.message_iv_record) != null);
        View record = chat.findViewById(R.id.message_iv_record);
        // Both events share the down time t; the up event is stamped 3000 ms later, after a
        // 3-second wait, so the recording spans 3 seconds.
        long t = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        FuYaDevice.waitFor(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        FuYaDevice.waitUntil(() -> RongStandIn.sentMessages().size() == 1);
        // The voice message's duration is in seconds: 3000 ms held gives 3.
        assertEquals(3, ((VoiceMessage) RongStandIn.sentMessages().get(0).getContent()).getDuration());
    }

    @Test
    public void aReplyIsTranslated() throws Exception {
        // The AI address must point at the server before the chat opens, so the token and
        // translation requests reach it.
        RongStandIn.setAIAddress(server.baseUrl());
        Activity chat = openChat(0, 0, false);
        // The JWT request must have been made before the translate tap.
        FuYaDevice.waitUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("base/token/jwt")));
        RecyclerView list = chat.findViewById(R.id.message_recycler);
        RongStandIn.deliver("id-id200001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("Fine, thanks"));
        FuYaDevice.waitUntil(() -> list.getChildCount() == 1);
        // The server answers with the text behind a "[en] " prefix, which the row then shows.
        list.getChildAt(0).findViewById(R.id.tranImg).performClick();
        FuYaDevice.waitUntil(() -> shown(list).contains("[en] Fine, thanks"));
    }

    @Test
    public void anEmojiPickedLandsInTheInput() throws Exception {
        Activity chat = openChat(0, 0, false);
        // Opens the emoji keyboard; its rows fill in later, hence the wait for children.
        chat.findViewById(R.id.message_iv_emoji).performClick();
        RecyclerView emojis = chat.findViewById(R.id.message_emoji_keyboard);
        FuYaDevice.waitUntil(() -> emojis.getChildCount() > 0);
        emojis.getChildAt(0).performClick();
        // The input was empty, so after the tap it holds exactly the first emoji.
        assertEquals("\uD83D\uDE00", ((EditText) chat.findViewById(R.id.message_et)).getText().toString());
    }

    @Test
    public void aTextReachesTheHostAPhoneNumberStaysLocalAndTheReplyShows() throws Exception {
        FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        // messages cost nothing in this test, so a user without diamonds may send
        FuYaMMKVTools.INSTANCE.saveInt("sp_send_message_charge", 0);
        ARouter.getInstance().build("/message/messageChat").withInt("uid", 200001)
                .withString("MESSAGE_NICK_NAME", "Aria").navigation();
        Activity chat = FuYaDevice.waitForNextScreen();
        assertTrue(chat instanceof FuYaMessageChatActivity);
        RecyclerView list = chat.findViewById(R.id.message_recycler);

        send(chat, "How are you");
        FuYaDevice.waitUntil(() -> RongStandIn.sentMessages().size() == 1 && shown(list).contains("How are you"));
        // A text that holds a phone number is shown in the list but never sent: the sent count
        // stays 1.
        send(chat, "call 555 1234");
        FuYaDevice.waitUntil(() -> shown(list).contains("call 555 1234"));
        assertEquals(1, RongStandIn.sentMessages().size());
        Message sent = RongStandIn.sentMessages().get(0);
        assertEquals("How are you", ((TextMessage) sent.getContent()).getContent());

        // The host's reply, delivered on its IM id, shows as a third row.
        RongStandIn.deliver("id-id200001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("Fine, thanks"));
        FuYaDevice.waitUntil(() -> shown(list).contains("Fine, thanks"));

        // the time shows over the first message and over one more than three minutes after the last
        RongStandIn.deliver("id-id200001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("Still there?"),
                System.currentTimeMillis() + Duration.ofMinutes(4).toMillis());
        // Four rows: two sent texts and two replies; the last reply is stamped four minutes ahead,
        // past the three-minute gap.
        FuYaDevice.waitUntil(() -> list.getChildCount() == 4);
        StringBuilder stamps = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            stamps.append(list.getChildAt(i).findViewById(R.id.message_tv_time_stamp).getVisibility() == View.VISIBLE ? "+" : "-");
        }
        // One sign per row, + for a shown stamp and - for a hidden one: only the first row and the
        // late fourth row show one.
        assertEquals("+--+", stamps.toString());
    }
}
