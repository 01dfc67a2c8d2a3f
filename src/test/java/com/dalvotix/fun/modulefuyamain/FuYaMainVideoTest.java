/*
 * Robolectric tests that drive the app against FuYaServer, with AgoraStandIn answering signalling
 * calls. setUp gives each test a fresh server, resets signalling, and clears the login and the
 * blacklist key, so each test starts as a new device login. automaticCall sets the balance, starts
 * the heartbeat service and waits a minute for the ring screen; the tests then check the virtual
 * and real paths, refusal, signalling token renewal, and push handling.
 */
package com.dalvotix.fun.modulefuyamain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.dalvotix.fun.libraryfuyabase.data.FuYaBaseRepository;
import com.dalvotix.fun.libraryfuyabase.objectBox.FuYaObjectBoxUtils;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools;
import com.dalvotix.fun.modulefuyamain.service.FuYaFirebaseMessagingService;
import com.dalvotix.fun.modulefuyamain.ui.FuYaMainActivity;
import com.dalvotix.fun.modulefuyavideochat.data.FuYaEndType;
import com.dalvotix.fun.modulefuyavideochat.ui.FuYaVideoCalledActivity;
import com.google.firebase.messaging.RemoteMessage;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import io.agora.rtm.AgoraStandIn;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The video and push parts the main screen starts: signalling login, automatic calls, push. */
@RunWith(RobolectricTestRunner.class)
public class FuYaMainVideoTest {
    private FuYaServer server;

    @Before
    public void setUp() throws Exception {
        server = FuYaServer.start();
        AgoraStandIn.reset();
        // Without clearing, a login from an earlier test would carry over into this one.
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
        FuYaMMKVTools.INSTANCE.saveString("sp_black_user_key", null);
    }

    /**
     * Set only through automaticCall and destroyed in tearDown, so a running heartbeat never
     * reaches the next test.
     */
    private org.robolectric.android.controller.ServiceController<?> heartbeat;

    @After
    public void tearDown() {
        if (heartbeat != null) heartbeat.destroy();
        FuYaDevice.closeApp();
    }

    private static int me() {
        return FuYaMMKVTools.INSTANCE.getInt("my_user_id");
    }

    private static long requests(FuYaServer server, String path) {
        // Counts requests by exact path. Tests compare the count before and after an action.
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void signallingLogsInWithTheRtmTokenAndReplacesAnExpiredOrRefusedOne() throws Exception {
        FuYaDevice.logInByDevice();
        String loginToken = FuYaMMKVTools.INSTANCE.getString("sp_RTM_token");
        // Signalling logs in as the app's user id written as a string.
        FuYaDevice.waitUntil(() -> String.valueOf(me()).equals(AgoraStandIn.loggedInUser()));
        // The token used is the one login stored under sp_RTM_token.
        assertEquals(loginToken, AgoraStandIn.token());

        AgoraStandIn.expireToken();
        // After expiry, waits for a different token and checks that the stored value was replaced
        // too.
        FuYaDevice.waitUntil(() -> !loginToken.equals(AgoraStandIn.token()));
        assertEquals(FuYaMMKVTools.INSTANCE.getString("sp_RTM_token"), AgoraStandIn.token());

        // started again with a token signalling no longer takes: a new one from base/token/rtm
        String renewed = AgoraStandIn.token();
        FuYaDevice.closeApp();
        AgoraStandIn.reset();
        AgoraStandIn.refuseToken(renewed);
        // Counted before the relaunch, so only the token requests of this launch are compared.
        long asked = requests(server, "base/token/rtm");
        Activity splash = FuYaDevice.launch();
        FuYaDevice.allowPermissions(splash);
        assertTrue(FuYaDevice.waitForNextScreen() instanceof FuYaMainActivity);
        FuYaDevice.waitUntil(() -> String.valueOf(me()).equals(AgoraStandIn.loggedInUser()));
        // Exactly one new request to base/token/rtm must replace the refused token.
        assertEquals(asked + 1, requests(server, "base/token/rtm"));
        assertNotEquals(renewed, AgoraStandIn.token());
    }

    /** A minute after the start, the heartbeat's automatic call (AIB) rings for this user. */
    private Activity automaticCall(long diamonds) throws Exception {
        FuYaDevice.logInByDevice();
        // the account with its balance, as the mine tab keeps it (asked again once the answers to
        // the login's requests, which hold the balance before, are in)
        FuYaDevice.waitUntilAnswered(server);
        // The server balance is changed, then the account is fetched again so the local balance
        // matches, e.g. 300.
        server.setDiamonds(me(), diamonds);
        new FuYaBaseRepository().getAccount();
        FuYaDevice.waitUntilAnswered(server);
        assertEquals(diamonds, FuYaObjectBoxUtils.INSTANCE.getMyBalance());
        FuYaDevice.waitUntil(() -> String.valueOf(me()).equals(AgoraStandIn.loggedInUser()));
        heartbeat = Robolectric.buildService(com.dalvotix.fun.modulefuyamain.service.FuYaHeartbeatService.class).create();
        FuYaDevice.waitFor(Duration.ofSeconds(60));
        Activity called = FuYaDevice.waitForNextScreen();
        assertTrue(called instanceof FuYaVideoCalledActivity);
        // The ring screen's isCall extra must be 3 for the heartbeat's call.
        assertEquals(3, called.getIntent().getIntExtra("isCall", 0));
        return called;
    }

    @Test
    public void withoutDiamondsTheAutomaticCallIsVirtualAndAnsweringOffersTheTopUp() throws Exception {
        Activity called = automaticCall(0);
        // With 0 diamonds, the aib request carries type=0 and no signalling invitation goes out.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("robot/service/chat/aib") && r.body.equals("type=0")));
        // The default here is true, so a missing extra fails the check.
        assertTrue(!called.getIntent().getBooleanExtra("is_real_call", true));
        assertTrue(AgoraStandIn.sentInvitations().isEmpty());
        called.findViewById(com.dalvotix.fun.modulefuyavideochat.R.id.video_accept).performClick();
        FuYaDevice.waitUntil(() -> ((androidx.fragment.app.FragmentActivity) called).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.dalvotix.fun.modulefuyapay.ui.FuYaDiamondsDialogFragment));
    }

    @Test
    public void withEnoughDiamondsTheAutomaticCallInvitesTheHost() throws Exception {
        Activity called = automaticCall(300);
        // The default here is false, so a missing extra fails the check.
        assertTrue(called.getIntent().getBooleanExtra("is_real_call", false));
        String channel = called.getIntent().getStringExtra("channel_id");
        FuYaDevice.waitUntil(() -> !AgoraStandIn.sentInvitations().isEmpty());
        assertEquals(channel, AgoraStandIn.sentInvitations().get(0).getChannelId());
        // The invitation goes to the host the server assigned to that channel.
        assertEquals(server.calls().call(channel).host, Integer.parseInt(AgoraStandIn.sentInvitations().get(0).getCalleeId()));
    }

    @Test
    public void refusingARealAutomaticCallEndsItOnTheServerAsRefused() throws Exception {
        Activity called = automaticCall(300);
        String channel = called.getIntent().getStringExtra("channel_id");
        called.findViewById(com.dalvotix.fun.modulefuyavideochat.R.id.video_refuse).performClick();
        FuYaDevice.waitUntil(() -> "refused".equals(server.calls().call(channel).state));
        // The server records the end with FuYaEndType.REFUSE.
        assertEquals(FuYaEndType.REFUSE.getType(), server.calls().call(channel).type);
        assertTrue(called.isFinishing());
    }

    @Test
    public void refusingAVirtualAutomaticCallClosesTheRingScreenWithoutAnError() throws Exception {
        Activity called = automaticCall(0);
        // Counted first, so any error toast caused by the refusal would raise the count.
        int toasts = ShadowToast.shownToastCount();
        long refusals = requests(server, "call/video/refuse");
        called.findViewById(com.dalvotix.fun.modulefuyavideochat.R.id.video_refuse).performClick();
        FuYaDevice.waitUntil(() -> requests(server, "call/video/refuse") == refusals + 1);
        // Waiting for the server's answers lets a toast from their handling appear before the
        // count is compared.
        FuYaDevice.waitUntilAnswered(server);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(called.isFinishing());
    }

    @Test
    public void aPushPostsANotificationThatOpensTheMainScreenAndANewTokenGoesToTheServer() throws Exception {
        FuYaDevice.logInByDevice();
        FuYaFirebaseMessagingService push = Robolectric.setupService(FuYaFirebaseMessagingService.class);
        // The message carries only a notification body, whose text must become the posted
        // notification's content.
        push.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Aria is online")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Aria is online", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(FuYaMainActivity.class.getName(), open.getComponent().getClassName());

        // A new push token must reach firebasetoken/receive in a request body.
        push.onNewToken("push-token-1");
        FuYaDevice.waitUntil(() -> server.requests().stream()
                .anyMatch(r -> r.path.equals("firebasetoken/receive") && r.body.contains("push-token-1")));
    }
}
