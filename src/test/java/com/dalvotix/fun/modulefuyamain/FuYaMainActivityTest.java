/*
 * Checks under Robolectric what follows a device login. The main screen opens on the home tab with
 * FuYaHomeFragment and starts FuYaHeartbeatService. A later launch with the stored session goes
 * straight to main. The heartbeat test builds the service itself, advances time with
 * FuYaDevice.waitFor and counts acc/active requests on the server. It expects one beat at once,
 * the next one at thirty seconds, and none after destroy.
 */
package com.dalvotix.fun.modulefuyamain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.modulefuyahome.ui.FuYaHomeFragment;
import com.dalvotix.fun.modulefuyalogin.ui.FuYaLoginActivity;
import com.dalvotix.fun.modulefuyamain.service.FuYaHeartbeatService;
import com.dalvotix.fun.modulefuyamain.ui.FuYaMainActivity;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class FuYaMainActivityTest {
    private FuYaServer server;

    @Before
    public void setUp() throws Exception {
        server = FuYaServer.start();
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
    }

    @After
    public void tearDown() {
        FuYaDevice.closeApp();
    }

    private static Activity startAndAllow() throws Exception {
        Activity splash = FuYaDevice.launch();
        FuYaDevice.allowPermissions(splash);
        // Returns the first screen after the splash, which is login or main depending on the
        // stored session.
        return FuYaDevice.waitForNextScreen();
    }

    @Test
    public void deviceLoginOpensMainWhichStartsTheHeartbeat() throws Exception {
        Activity login = startAndAllow();
        assertTrue(login instanceof FuYaLoginActivity);
        login.findViewById(com.dalvotix.fun.modulefuyalogin.R.id.login_device).performClick();
        Activity main = FuYaDevice.waitForNextScreen();
        assertTrue(main instanceof FuYaMainActivity);
        assertTrue(main.findViewById(R.id.main_tab_home).isSelected());
        assertTrue(((FuYaMainActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_content)
                instanceof FuYaHomeFragment);

        // getNextStartedService yields the oldest service start the application recorded, expected
        // here to be the heartbeat service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FuYaHeartbeatService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void startingAgainWithAStoredLoginGoesStraightToMain() throws Exception {
        Activity login = startAndAllow();
        login.findViewById(com.dalvotix.fun.modulefuyalogin.R.id.login_device).performClick();
        assertTrue(FuYaDevice.waitForNextScreen() instanceof FuYaMainActivity);
        FuYaDevice.closeApp();

        // With the session stored, the splash screen goes to main without showing login.
        assertTrue(startAndAllow() instanceof FuYaMainActivity);
    }

    @Test
    public void heartbeatIsSentAtOnceAndEveryThirtySeconds() throws Exception {
        Activity login = startAndAllow();
        login.findViewById(com.dalvotix.fun.modulefuyalogin.R.id.login_device).performClick();
        FuYaDevice.waitForNextScreen();
        // Waiting for answers first ensures that the count before the service includes every
        // earlier heartbeat.
        FuYaDevice.waitUntilAnswered(server);
        int before = heartbeats();
        // create() alone runs the service's onCreate, and the test expects a heartbeat from that
        // alone.
        ServiceController<FuYaHeartbeatService> service = Robolectric.buildService(FuYaHeartbeatService.class).create();
        FuYaDevice.waitUntil(() -> heartbeats() > before);
        // The count is taken at 29 seconds. One second later it must be exactly one higher, which
        // places the next beat at 30 seconds.
        FuYaDevice.waitFor(Duration.ofSeconds(29));
        FuYaDevice.waitUntilAnswered(server);
        int sent = heartbeats();
        FuYaDevice.waitFor(Duration.ofSeconds(1));
        FuYaDevice.waitUntil(() -> heartbeats() == sent + 1);
        service.destroy();
        // A further 60 seconds without a new beat shows that destroy stopped the timer.
        FuYaDevice.waitFor(Duration.ofSeconds(60));
        FuYaDevice.waitUntilAnswered(server);
        assertEquals(sent + 1, heartbeats());
    }

    private int heartbeats() {
        return (int) server.requests().stream().filter(r -> r.path.equals("acc/active")).count();
    }
}
