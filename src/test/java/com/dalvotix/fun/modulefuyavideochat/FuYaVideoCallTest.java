/*
 * Robolectric tests of an outgoing video call, using RongStandIn for messages and AgoraStandIn for
 * signalling. callFirstHost logs in, sets the balance, opens the first popular host's details and
 * starts a call, returning once the invitation is sent and the nickname shows. acceptedAndTalking
 * accepts as HOST and waits until the server reports the call as talking. The tests cover
 * per-minute charging, chat, follow, gift, settlement, tags and the call record, then refusal, the
 * 30 s timeout, and a renewal the server stops.
 */
package com.dalvotix.fun.modulefuyavideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools;
import com.dalvotix.fun.modulefuyadetails.ui.FuYaDetailsActivity;
import com.dalvotix.fun.modulefuyahome.ui.FuYaPopularFragment;
import com.dalvotix.fun.modulefuyamessage.rongyun.messageModel.FuYaVideoCallStatusMessage;
import com.dalvotix.fun.modulefuyavideochat.data.FuYaEndType;
import com.dalvotix.fun.modulefuyavideochat.ui.FuYaVideoCallActivity;
import com.dalvotix.fun.modulefuyavideochat.ui.FuYaVideoChatViewActivity;
import com.dalvotix.fun.modulefuyavideochat.ui.FuYaVideoSettlementActivity;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import io.agora.rtm.AgoraStandIn;
import io.agora.rtm.LocalInvitation;
import io.rong.imlib.RongStandIn;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FuYaVideoCallTest {
    private static final int HOST = 200001; // the first host of the list (charge 60 a minute)
    private FuYaServer server;

    @Before
    public void setUp() throws Exception {
        server = FuYaServer.start();
        // Both are reset so sentMessages and sentInvitations only hold what the current test
        // sends.
        RongStandIn.reset();
        AgoraStandIn.reset();
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
        FuYaMMKVTools.INSTANCE.saveString("sp_black_user_key", null);
    }

    @After
    public void tearDown() {
        FuYaDevice.closeApp();
    }

    /** A new user with these diamonds calls the first host from its details: the call screen. */
    private Activity callFirstHost(long diamonds) throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        int me = FuYaMMKVTools.INSTANCE.getInt("my_user_id");
        server.setDiamonds(me, diamonds);
        FuYaDevice.waitUntil(() -> String.valueOf(me).equals(AgoraStandIn.loggedInUser()));
        // The popular page may not be attached yet, so the test waits for it and its view.
        FuYaDevice.waitUntil(() -> popular(main) != null && popular(main).getView() != null);
        RecyclerView list = popular(main).getView().findViewById(com.dalvotix.fun.modulefuyahome.R.id.home_recyclerView);
        // The first row must be laid out before it can be clicked.
        FuYaDevice.waitUntil(() -> list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(0) != null);
        list.getLayoutManager().findViewByPosition(0).performClick();
        Activity details = FuYaDevice.waitForNextScreen();
        assertTrue(details instanceof FuYaDetailsActivity);
        FuYaDevice.waitUntil(() -> "Aria".contentEquals(((TextView) details.findViewById(
                com.dalvotix.fun.modulefuyadetails.R.id.details_tv_name)).getText()));
        details.findViewById(com.dalvotix.fun.modulefuyadetails.R.id.details_iv_video_call).performClick();
        Activity call = FuYaDevice.waitForNextScreen();
        assertTrue(call instanceof FuYaVideoCallActivity);
        FuYaDevice.waitUntil(() -> !AgoraStandIn.sentInvitations().isEmpty()
                && "Aria".contentEquals(((TextView) call.findViewById(R.id.video_nickname)).getText()));
        return call;
    }

    private static Fragment popular(Activity main) {
        for (Fragment home : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // The popular page is a child fragment of a top-level fragment. null means it is not
            // attached yet.
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page instanceof FuYaPopularFragment) return page;
            }
        }
        return null;
    }

    private static LocalInvitation invitation() {
        // The most recent invitation is the last one in the list.
        return AgoraStandIn.sentInvitations().get(AgoraStandIn.sentInvitations().size() - 1);
    }

    /** The host accepts: the talk screen joins the call's channel, and the host comes in. */
    private Activity acceptedAndTalking(Activity call) throws Exception {
        LocalInvitation invitation = invitation();
        assertEquals(String.valueOf(HOST), invitation.getCalleeId());
        AgoraStandIn.accept(invitation, "");
        Activity talk = FuYaDevice.waitForNextScreen();
        assertTrue(talk instanceof FuYaVideoChatViewActivity);
        assertEquals(invitation.getChannelId(), AgoraStandIn.channel());
        AgoraStandIn.remoteJoined(HOST);
        // The server reports talking only after the host has joined the channel.
        FuYaDevice.waitUntil(() -> "talking".equals(server.calls().call(invitation.getChannelId()).state));
        return talk;
    }

    private static int lastCallStatus() {
        // Scans from the newest message, so the latest call status wins. -1 means no status
        // message was sent.
        for (int i = RongStandIn.sentMessages().size() - 1; i >= 0; i--) {
            if (RongStandIn.sentMessages().get(i).getContent() instanceof FuYaVideoCallStatusMessage) {
                return ((FuYaVideoCallStatusMessage) RongStandIn.sentMessages().get(i).getContent()).getCallStatus();
            }
        }
        return -1;
    }

    @Test
    public void anAcceptedCallIsChargedEachMinuteAndHangingUpShowsTheSettlementWithTags() throws Exception {
        Activity call = callFirstHost(300);
        Activity talk = acceptedAndTalking(call);
        int me = FuYaMMKVTools.INSTANCE.getInt("my_user_id");
        String channel = AgoraStandIn.channel();
        // Accepting charges the first minute: 300 − 60 = 240.
        FuYaDevice.waitUntil(() -> server.diamonds(me) == 240);

        // the host's video stats come every 2 s: the 30th starts the second minute
        for (int i = 0; i <= 30; i++) AgoraStandIn.remoteVideoStats(HOST, 15);
        FuYaDevice.waitUntil(() -> server.calls().call(channel).minutes == 2);
        assertEquals(180, server.diamonds(me));

        // in-call chat both ways, and a follow
        ((TextView) talk.findViewById(R.id.ayu_input_text)).setText("Hello Aria");
        talk.findViewById(R.id.ayu_send_anchor).performClick();
        FuYaDevice.waitUntil(() -> RongStandIn.sentMessages().stream().anyMatch(m -> m.getContent() instanceof TextMessage
                && ((TextMessage) m.getContent()).getContent().equals("msgInVideoCall---Hello Aria")));
        RongStandIn.deliver("id-id" + HOST, Conversation.ConversationType.PRIVATE, TextMessage.obtain("msgInVideoCall---Hi there"));
        RecyclerView chat = talk.findViewById(R.id.mVideoChatRecyclerView);
        // The host's incoming text, delivered from target "id-id" + HOST, shows at position 1,
        // after the user's own message, as "Aria: Hi there".
        FuYaDevice.waitUntil(() -> chat.getAdapter().getItemCount() == 2 && chat.getLayoutManager().findViewByPosition(1) != null
                && ((TextView) chat.getLayoutManager().findViewByPosition(1)).getText().toString().equals("Aria: Hi there"));
        talk.findViewById(R.id.video_iv_like).performClick();
        FuYaDevice.waitUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("acc/follow")
                && r.body.contains("\"uid\":" + HOST) && r.body.contains("\"state\":1")));

        // a gift from the panel: the rose (10 diamonds) reaches the host
        talk.findViewById(R.id.video_iv_gift).performClick();
        android.app.Dialog panel = ShadowDialog.getLatestDialog();
        RecyclerView gifts = panel.findViewById(R.id.gift_recycler);
        // The panel lists 4 gifts. Sending with no other choice sends the rose: 180 − 10 = 170.
        FuYaDevice.waitUntil(() -> gifts.getChildCount() == 4);
        panel.findViewById(R.id.gift_send).performClick();
        FuYaDevice.waitUntil(() -> RongStandIn.sentMessages().stream()
                .anyMatch(m -> m.getContent() instanceof com.dalvotix.fun.modulefuyamessage.rongyun.messageModel.FuYaGiftMessage));
        assertEquals(170, server.diamonds(me));
        panel.dismiss();

        talk.findViewById(R.id.video_iv_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity settlement = FuYaDevice.waitForNextScreen();
        assertTrue(settlement instanceof FuYaVideoSettlementActivity);
        assertEquals("ended", server.calls().call(channel).state);
        // Hanging up leaves the channel, so the channel reads null.
        assertEquals(null, AgoraStandIn.channel());
        // the two minutes and the rose
        FuYaDevice.waitUntil(() -> "130".contentEquals(((TextView) settlement.findViewById(R.id.video_tv_cost)).getText()));
        assertEquals("00:02:00", ((TextView) settlement.findViewById(R.id.video_tv_duration)).getText().toString());
        assertEquals("Aria", ((TextView) settlement.findViewById(R.id.video_nickname)).getText().toString());

        RecyclerView tags = settlement.findViewById(R.id.video_recycler_view);
        FuYaDevice.waitUntil(() -> tags.getAdapter().getItemCount() == 4 && tags.getLayoutManager().findViewByPosition(1) != null);
        tags.getLayoutManager().findViewByPosition(1).performClick();
        settlement.findViewById(R.id.video_confirm).performClick();
        // The server must store a tag entry holding me, HOST and 2.
        FuYaDevice.waitUntil(() -> server.calls().tags().stream().anyMatch(t -> t[0] == me && t[1] == HOST && t[2] == 2));
        assertTrue(settlement.isFinishing());

        // the call record goes up when the talk screen is gone
        FuYaDevice.closeApp();
        FuYaDevice.waitUntil(() -> server.calls().records().stream()
                .anyMatch(r -> r.get("channelId").getAsString().equals(channel) && r.get("duration").getAsLong() > 0));
    }

    @Test
    public void aRefusedCallEndsWithTheRefusedStatus() throws Exception {
        Activity call = callFirstHost(300);
        // When the host refuses, the call screen closes, the last status is OTHER_HANG_UP, and a
        // toast is shown.
        AgoraStandIn.refuse(invitation(), "");
        FuYaDevice.waitUntil(call::isFinishing);
        assertEquals(FuYaVideoCallStatusMessage.Status.OTHER_HANG_UP.getStatus(), lastCallStatus());
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void anUnansweredCallHangsUpAfterThirtySeconds() throws Exception {
        Activity call = callFirstHost(300);
        String channel = invitation().getChannelId();
        // 31 s passes the 30 s ring limit. The server marks the call cancelled, the invitation is
        // cancelled, and the status sent is NOT_PICK_UP.
        FuYaDevice.waitFor(Duration.ofSeconds(31));
        FuYaDevice.waitUntil(() -> "cancelled".equals(server.calls().call(channel).state));
        assertTrue(call.isFinishing());
        assertTrue(invitation().isCanceled());
        assertEquals(FuYaVideoCallStatusMessage.Status.NOT_PICK_UP.getStatus(), lastCallStatus());
    }

    @Test
    public void aRenewStoppedByTheServerEndsTheCall() throws Exception {
        Activity talk = acceptedAndTalking(callFirstHost(300));
        String channel = AgoraStandIn.channel();
        // The server is told to refuse renewal. The stats that follow reach the second minute,
        // whose renewal then fails, so the call ends with FORBID_CUT_DOWN and the settlement
        // opens.
        server.calls().cutDown(channel);
        for (int i = 0; i <= 30; i++) AgoraStandIn.remoteVideoStats(HOST, 15);
        FuYaDevice.waitUntil(() -> "ended".equals(server.calls().call(channel).state));
        assertEquals(FuYaEndType.FORBID_CUT_DOWN.getType(), server.calls().call(channel).type);
        assertTrue(FuYaDevice.waitForNextScreen() instanceof FuYaVideoSettlementActivity);
        assertTrue(talk.isFinishing());
    }
}
