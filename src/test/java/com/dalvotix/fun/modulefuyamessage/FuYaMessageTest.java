/*
 * Exercises the message module under Robolectric: the conversation list on the main screen's
 * message tab, its unread counts, chat, system messages, connection status and the feedback
 * screen. Messages come in through RongStandIn.deliver, and tests that use them first wait for
 * RongStandIn::isConnected. conversations taps the message tab and searches the child fragments
 * for a FuYaMessageFragment that has a view. row returns the laid-out row at a position, or null.
 * text and collect join every TextView text in a view tree, and findText returns the first visible
 * TextView that contains a string. setUp restarts the server and resets RongStandIn and the login;
 * tearDown closes the app.
 */
package com.dalvotix.fun.modulefuyamessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.modulefuyalogin.ui.FuYaLoginActivity;
import com.dalvotix.fun.modulefuyamessage.ui.FuYaFeedBackActivity;
import com.dalvotix.fun.modulefuyamessage.ui.FuYaMessageFragment;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongStandIn;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FuYaMessageTest {
    private FuYaServer server;

    @Before
    public void setUp() throws Exception {
        server = FuYaServer.start();
        RongStandIn.reset();
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
    }

    @After
    public void tearDown() {
        FuYaDevice.closeApp();
    }

    /** The main screen's message tab, showing the conversation list. */
    static RecyclerView conversations(Activity main) throws Exception {
        main.findViewById(com.dalvotix.fun.modulefuyamain.R.id.main_tab_message).performClick();
        // A one-element array lets the lambda hand back the found fragment, since a captured local
        // must stay effectively final.
        Fragment[] list = new Fragment[1];
        FuYaDevice.waitUntil(() -> {
            for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    // Only a fragment with a view counts, so the recycler lookup after the wait
                    // never meets a null view.
                    if (page instanceof FuYaMessageFragment && page.getView() != null) list[0] = page;
                }
            }
            return list[0] != null;
        });
        return list[0].getView().findViewById(R.id.message_recycler);
    }

    private static View row(RecyclerView list, int position) {
        // null both before a layout manager exists and while the position is not laid out, so
        // polls can just retry.
        return list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void hostsMessagesShowUnreadInTheListAndOnTheTabUntilAllIsRead() throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        RecyclerView list = conversations(main);
        TextView tabCount = main.findViewById(com.dalvotix.fun.modulefuyamain.R.id.main_tab_message_count);
        // Nothing is unread yet, so the tab badge is hidden.
        assertEquals(View.GONE, tabCount.getVisibility());

        // a "%" in a text is no format
        RongStandIn.deliver("id-id200002", Conversation.ConversationType.PRIVATE, TextMessage.obtain("50% off my calls today"));
        RongStandIn.deliver("id-id200001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("Hello there"));
        // Row 1 must be laid out as well, since the loop below reads both rows.
        FuYaDevice.waitUntil(() -> row(list, 1) != null && text(list).contains("Hello there") && text(list).contains("50% off my calls today"));
        for (int i = 0; i < 2; i++) {
            TextView unread = row(list, i).findViewById(R.id.conversation_tv_unread);
            assertEquals(View.VISIBLE, unread.getVisibility());
            // Each conversation holds one unread message.
            assertEquals("1", unread.getText().toString());
        }
        // The tab badge sums the rows: 1 + 1 = 2.
        FuYaDevice.waitUntil(() -> "2".contentEquals(tabCount.getText()));
        assertEquals(View.VISIBLE, tabCount.getVisibility());

        // Read all must first clear the row badges and then hide the tab badge.
        main.findViewById(R.id.message_tv_read_all).performClick();
        FuYaDevice.waitUntil(() -> row(list, 0).findViewById(R.id.conversation_tv_unread).getVisibility() != View.VISIBLE);
        FuYaDevice.waitUntil(() -> tabCount.getVisibility() == View.GONE);
    }

    @Test
    public void customerServiceAndBlockedUsersAreNotListed() throws Exception {
        // 200002 is stored as blocked before login, so the list is filtered from its first load.
        com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools.INSTANCE.saveString("sp_black_user_key", "200002");
        Activity main = FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        RecyclerView list = conversations(main);
        RongStandIn.deliver("id-id200002", Conversation.ConversationType.PRIVATE, TextMessage.obtain("From a blocked host"));
        // The SYSTEM conversation id-id10000 is the customer service account, which must not be
        // listed.
        RongStandIn.deliver("id-id10000", Conversation.ConversationType.SYSTEM, TextMessage.obtain("From customer service"));
        RongStandIn.deliver("id-id200001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("Hi"));
        // Hi from 200001 in row 0, with a count of 1, shows that both other conversations were
        // left out.
        FuYaDevice.waitUntil(() -> row(list, 0) != null
                && "Hi".contentEquals(((TextView) row(list, 0).findViewById(R.id.conversation_tv_message)).getText()));
        assertEquals(1, list.getAdapter().getItemCount());
        // The key is stored, so it is cleared again here to keep 200002 visible in later tests.
        com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools.INSTANCE.saveString("sp_black_user_key", null);
    }

    @Test
    public void theOfficialAccountIsPinnedFirstAndASwipeDeletesAConversation() throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        RecyclerView list = conversations(main);
        RongStandIn.deliver("id-id200001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("Hi"));
        // The SYSTEM conversation id-id9999 arrives last but must be shown first, named Official.
        RongStandIn.deliver("id-id9999", Conversation.ConversationType.SYSTEM, TextMessage.obtain("Welcome"));
        FuYaDevice.waitUntil(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        assertEquals("Official", ((TextView) row(list, 0).findViewById(R.id.conversation_tv_name)).getText().toString());
        TextView tabCount = main.findViewById(com.dalvotix.fun.modulefuyamain.R.id.main_tab_message_count);
        // One unread message in each of the two conversations gives 2.
        FuYaDevice.waitUntil(() -> "2".contentEquals(tabCount.getText()));

        // the deleted conversation's unread message leaves the tab's count at once
        View delete = ((android.view.ViewGroup) row(list, 1).findViewById(R.id.swipe_right)).getChildAt(0);
        delete.performClick();
        FuYaDevice.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The badge falls to 1 together with the deleted conversation.
        FuYaDevice.waitUntil(() -> "1".contentEquals(tabCount.getText()));
        java.util.List<String> left = new java.util.ArrayList<>();
        // The IM client is asked too, so the deletion is checked beyond the adapter.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<java.util.List<Conversation>>() {
            @Override public void onSuccess(java.util.List<Conversation> all) { for (Conversation c : all) left.add(c.getTargetId()); }
            @Override public void onError(RongIMClient.ErrorCode code) { }
        });
        // left is only filled inside onSuccess, so the short wait gives the callback time to run
        // before the assertion.
        FuYaDevice.waitFor(java.time.Duration.ofMillis(200));
        assertEquals(java.util.List.of("id-id9999"), left);

        // the last one removed as the IM controller removes one (no row taken out), the reload empties the list
        com.dalvotix.fun.modulefuyamessage.rongyun.FuYaLiveKit.INSTANCE.removeConversation("id-id9999");
        // Without any row being removed by the adapter, the reload alone must leave zero rows.
        FuYaDevice.waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aRowOpensTheChatWithItsHistory() throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        RecyclerView list = conversations(main);
        RongStandIn.deliver("id-id200001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("Are you free?"));
        FuYaDevice.waitUntil(() -> row(list, 0) != null);
        // The message text is not clickable itself, so the walk climbs parents to the clickable
        // view of the row.
        View tap = row(list, 0).findViewById(R.id.conversation_tv_message);
        while (!tap.isClickable()) tap = (View) tap.getParent();
        tap.performClick();
        Activity chat = FuYaDevice.waitForNextScreen();
        assertTrue(chat instanceof com.dalvotix.fun.modulefuyamessage.ui.FuYaMessageChatActivity);
        RecyclerView history = chat.findViewById(R.id.message_recycler);
        // The chat's history must show the delivered message.
        FuYaDevice.waitUntil(() -> findText(history, "Are you free?") != null);
    }

    @Test
    public void aVipSystemMessageOpensTheRecommendScreen() throws Exception {
        FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        // The test relies on exactly this content and this extra, delivered from the SYSTEM
        // account, to open the recommend screen with no tap.
        TextMessage vip = TextMessage.obtain("{\"contentType\":21,\"content\":\"VIP 30 days\"}");
        vip.setExtra("1");
        RongStandIn.deliver("id-id9999", Conversation.ConversationType.SYSTEM, vip);
        assertTrue(FuYaDevice.waitForNextScreen() instanceof com.dalvotix.fun.modulefuyahome.ui.FuYaRecommendActivity);
    }

    @Test
    public void aKickClearsTheLoginAndOpensTheLoginScreen() throws Exception {
        FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        RongStandIn.reportConnectionStatus(
                RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        // Only the status report leads to the login screen; nothing is tapped.
        assertTrue(FuYaDevice.waitForNextScreen() instanceof FuYaLoginActivity);
        // The stored login is gone as well, not just the screen.
        assertFalse(FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().isLogin());
    }

    @Test
    public void aRefusedImTokenIsReplacedByANewOne() throws Exception {
        FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        // The app is closed before the stored token is refused, so the relaunch's connection is
        // the one turned down.
        FuYaDevice.closeApp();
        RongStandIn.refuseToken(com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools.INSTANCE.getString("sp_rongyun_token"));
        // The number of token requests before the relaunch, so the wait below needs a fresh one.
        long asked = server.requests().stream().filter(r -> r.path.equals("base/token/rongcloud")).count();

        // launch starts the app again, and allowPermissions answers its permission prompts.
        FuYaDevice.allowPermissions(FuYaDevice.launch());
        FuYaDevice.waitForNextScreen();
        // Done only when a new token was fetched and the client is connected again.
        FuYaDevice.waitUntil(() -> server.requests().stream().filter(r -> r.path.equals("base/token/rongcloud")).count() > asked
                && RongStandIn.isConnected());
    }

    @Test
    public void aHostsLocalMessageShowsTheUsersProvince() throws Exception {
        FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        // The province comes from the stored account: the host writes once acc/info has been taken in.
        FuYaDevice.waitUntilAnswered(server);
        com.dalvotix.fun.modulefuyamessage.rongyun.messageModel.FuYaLocalMessage local =
                new com.dalvotix.fun.modulefuyamessage.rongyun.messageModel.FuYaLocalMessage();
        // {local} is the part expected to be replaced by the stored province.
        local.setContent("I am in {local} too");
        RongStandIn.deliver("id-id200001", Conversation.ConversationType.PRIVATE, local);
        // A CopyOnWriteArrayList, so the callback can fill it while the poll reads it without a
        // concurrent modification error.
        java.util.List<String> texts = new java.util.concurrent.CopyOnWriteArrayList<>();
        FuYaDevice.waitUntil(() -> {
            // History is asked again on each poll, up to ten messages, because the rewritten text
            // may not be stored yet.
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "id-id200001", -1, 10,
                    new RongIMClient.ResultCallback<java.util.List<io.rong.imlib.model.Message>>() {
                        @Override public void onSuccess(java.util.List<io.rong.imlib.model.Message> all) {
                            texts.clear();
                            for (io.rong.imlib.model.Message m : all) if (m.getContent() instanceof TextMessage) texts.add(((TextMessage) m.getContent()).getContent());
                        }
                        @Override public void onError(RongIMClient.ErrorCode code) { }
                    });
            // Passes only when the history holds exactly one text and it reads Jakarta in place of
            // {local}.
            return texts.equals(java.util.List.of("I am in Jakarta too"));
        });
    }

    @Test
    public void feedbackShowsQuestionsAnAnswerAndSendsATypedQuestion() throws Exception {
        FuYaDevice.logInByDevice();
        ARouter.getInstance().build("/message/feedback").navigation();
        Activity feedback = FuYaDevice.waitForNextScreen();
        assertTrue(feedback instanceof FuYaFeedBackActivity);
        RecyclerView list = feedback.findViewById(R.id.message_recycler);
        // Waiting on the question's text also covers the list's load from the server.
        FuYaDevice.waitUntil(() -> text(list).contains("How do I top up diamonds?"));

        // findText returns the TextView, so the walk climbs to the first clickable parent.
        View question = findText(list, "How do I top up diamonds?");
        while (!question.isClickable()) question = (View) question.getParent();
        question.performClick();
        FuYaDevice.waitUntil(() -> text(list).contains("Open Me, then Diamonds"));

        // The input box stays hidden until the user picks the unlisted-question entry.
        assertFalse(feedback.findViewById(R.id.feed_back_input).getVisibility() == View.VISIBLE);
        // The more entry, then the unlisted entry, bring the input box into view.
        findText(list, feedback.getString(R.string.fuya_message_feed_back_more)).performClick();
        findText(list, "My question is not listed").performClick();
        FuYaDevice.waitUntil(() -> feedback.findViewById(R.id.feed_back_input).getVisibility() == View.VISIBLE);
        ((EditText) feedback.findViewById(R.id.message_et)).setText("My call dropped");
        feedback.findViewById(R.id.message_iv_send).performClick();
        // The server must have stored the typed text under message.
        FuYaDevice.waitUntil(() -> server.feedback().stream().anyMatch(f -> "My call dropped".equals(f.get("message"))));
    }

    /** All texts shown in the view tree. */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A newline follows each text, so two neighbouring views do not run together in a contains
        // check.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static View findText(View view, String text) {
        // Any view that is not VISIBLE cuts off its whole subtree, so text in hidden parts is
        // never returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        // A substring match, searched depth first; the first hit wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
