/*
 * Tests the incoming video-call screen under Robolectric. Each test logs a device user in and sets
 * that user's diamond balance on the test server. Host 200001 then opens a call and sends an
 * invitation, and the test waits for the ringing call screen before pressing accept or refuse. The
 * server records the call's state and end type, and the invitation records the answer. A
 * media-player create listener collects every player, so the tests can tell whether the ringtone
 * is still playing. Every test must call calledByHost first, because it fills channel and
 * invitation.
 */
package com.dalvotix.fun.modulefuyavideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.RingtoneManager;
import android.widget.TextView;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools;
import com.dalvotix.fun.modulefuyamessage.rongyun.messageModel.FuYaVideoCallStatusMessage;
import com.dalvotix.fun.modulefuyavideochat.data.FuYaEndType;
import com.dalvotix.fun.modulefuyavideochat.ui.FuYaVideoCalledActivity;
import com.dalvotix.fun.modulefuyavideochat.ui.FuYaVideoChatViewActivity;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import io.agora.rtm.AgoraStandIn;
import io.agora.rtm.RemoteInvitation;
import io.rong.imlib.RongStandIn;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FuYaVideoCalledTest {
    /**
     * The tests open every call from this host with a price of 60. Balances of 300 and 10 sit
     * above and below one minute's cost.
     */
    private static final int HOST = 200001; // charge 60 a minute
    private FuYaServer server;
    /**
     * Copy-on-write lists iterate over a snapshot, so players added by the create listener never
     * disturb the stream in ringing().
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The returned server is kept because the tests set balances and read call records through
        // it.
        server = FuYaServer.start();
        RongStandIn.reset();
        AgoraStandIn.reset();
        // Clearing the login makes logInByDevice in calledByHost start from a logged-out app in
        // every test.
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
        // the phone's ringtone
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        // Every MediaPlayer created after this is recorded, which is how ringing() sees the
        // ringtone. It must be registered before the call screen creates its player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        // Closing the app ends the call screens so the next test starts with no open activity.
        FuYaDevice.closeApp();
    }

    /**
     * Set by calledByHost from the server's open call and used as the key for that call's record.
     */
    private String channel;

    /** A user with these diamonds is called by the first host: the ringing call screen. */
    private Activity calledByHost(long diamonds) throws Exception {
        FuYaDevice.logInByDevice();
        // The login has just stored the new user's id, and the diamond balance and call are keyed
        // by it.
        int me = FuYaMMKVTools.INSTANCE.getInt("my_user_id");
        server.setDiamonds(me, diamonds);
        // The invitation below is addressed to this id, so it is sent only after this user has
        // logged in.
        FuYaDevice.waitUntil(() -> String.valueOf(me).equals(AgoraStandIn.loggedInUser()));
        channel = server.calls().open(me, HOST, 60);
        // The invitation body carries the caller's uid as JSON, e.g. {"uid":200001}.
        invitation = AgoraStandIn.invite(String.valueOf(HOST), channel, "{\"uid\":" + HOST + "}");
        Activity called = FuYaDevice.waitForNextScreen();
        assertTrue(called instanceof FuYaVideoCalledActivity);
        // The screen counts as ready only once the caller's nickname has loaded.
        FuYaDevice.waitUntil(() -> "Aria".contentEquals(((TextView) called.findViewById(R.id.video_nickname)).getText()));
        // Waits for the ringtone as well, so tests can later assert that it stopped.
        FuYaDevice.waitUntil(this::ringing);
        return called;
    }

    private RemoteInvitation invitation;

    /**
     * A player that is paused, stopped or never started does not count, so only a STARTED ringtone
     * means ringing.
     */
    private boolean ringing() {
        return players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void anAcceptedCallStopsRingingAndOpensTheTalk() throws Exception {
        Activity called = calledByHost(300);
        // a second host calling while this one rings is refused, and this call stays answerable
        RemoteInvitation second = AgoraStandIn.invite("200002", server.calls().open(FuYaMMKVTools.INSTANCE.getInt("my_user_id"), 200002, 60), "{\"uid\":200002}");
        FuYaDevice.waitUntil(() -> second.getState() == RemoteInvitation.State.REFUSED);
        // Accepting with 300 diamonds covers the 60 per minute, so the talk screen should open.
        called.findViewById(R.id.video_accept).performClick();
        Activity talk = FuYaDevice.waitForNextScreen();
        assertTrue(talk instanceof FuYaVideoChatViewActivity);
        assertEquals(RemoteInvitation.State.ACCEPTED, invitation.getState());
        // The server has moved the call to "joined", and the device has joined the same channel
        // that was opened.
        assertEquals("joined", server.calls().call(channel).state);
        assertEquals(channel, AgoraStandIn.channel());
        assertTrue(!ringing());
    }

    @Test
    public void aRefusedCallTellsTheHostAndTheServer() throws Exception {
        Activity called = calledByHost(300);
        // Refusing must answer the invitation, report the refusal to the server and close the call
        // screen.
        called.findViewById(R.id.video_refuse).performClick();
        FuYaDevice.waitUntil(() -> "refused".equals(server.calls().call(channel).state));
        assertEquals(FuYaEndType.REFUSE.getType(), server.calls().call(channel).type);
        assertEquals(RemoteInvitation.State.REFUSED, invitation.getState());
        assertTrue(called.isFinishing());
    }

    @Test
    public void acceptingWithTooFewDiamondsRefusesAndOffersTheTopUp() throws Exception {
        // 10 diamonds is below the 60 a minute the host charges, so accepting is turned into a
        // refusal.
        Activity called = calledByHost(10);
        called.findViewById(R.id.video_accept).performClick();
        FuYaDevice.waitUntil(() -> "refused".equals(server.calls().call(channel).state));
        assertEquals(FuYaEndType.NO_DIAMONDS_REFUSE.getType(), server.calls().call(channel).type);
        assertEquals(RemoteInvitation.State.REFUSED, invitation.getState());
        // The response is passed as the failure message so a mismatch shows the full JSON.
        assertTrue(invitation.getResponse(), invitation.getResponse().contains("\"callStatus\":"
                + FuYaVideoCallStatusMessage.Status.USER_NOT_DIAMONDS.getStatus()));
        // The top-up dialog is added to the call screen's fragment manager, so the test waits
        // until it appears there.
        FuYaDevice.waitUntil(() -> ((androidx.fragment.app.FragmentActivity) called).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.dalvotix.fun.modulefuyapay.ui.FuYaDiamondsDialogFragment));
    }
}
