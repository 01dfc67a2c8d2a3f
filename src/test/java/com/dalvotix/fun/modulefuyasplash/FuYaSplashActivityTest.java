/*
 * Robolectric tests of the splash start-up path. They count "base/app/config" requests, check the
 * version label, the camera and audio permission request, the values stored in MMKV, and the
 * headers of the config request. Two tests make that path fail through setDown and then measure
 * the retry delays by moving time forward. They also check that two cached keys skip the retries
 * entirely.
 */
package com.dalvotix.fun.modulefuyasplash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools;
import com.dalvotix.fun.modulefuyalogin.ui.FuYaLoginActivity;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FuYaSplashActivityTest {
    private FuYaServer server;

    @Before
    public void setUp() throws Exception {
        server = FuYaServer.start();
        // The config path is marked working here, so only the tests that switch it down see
        // failures.
        server.setDown("base/app/config", false);
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
        // Both keys are cleared so that a failed config has no cached keys to fall back on, which
        // is what makes the retry test wait.
        FuYaMMKVTools.INSTANCE.saveString("sp_appsflyer_key", null);
        FuYaMMKVTools.INSTANCE.saveString("SP_FACEBOOK_KEY", null);
    }

    @After
    public void tearDown() {
        FuYaDevice.closeApp();
    }

    @Test
    public void startShowsVersionFetchesConfigAndRoutesToLogin() throws Exception {
        // Counting before launch limits each comparison to the requests caused by this launch.
        int before = configRequests();
        Activity splash = FuYaDevice.launch();
        assertTrue(splash instanceof FuYaSplashActivity);
        assertEquals("v 1.0.1", ((TextView) splash.findViewById(R.id.tv_version)).getText().toString());
        // Exactly camera and record-audio are requested, in that order.
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // the config is fetched only once the permission request is answered
        assertEquals(before, configRequests());

        // Answering the permission request is what starts the config fetch.
        FuYaDevice.allowPermissions(splash);
        assertTrue(FuYaDevice.waitForNextScreen() instanceof FuYaLoginActivity);

        assertEquals("local-agora-app", FuYaMMKVTools.INSTANCE.getString("SP_AGORA_APP_ID"));
        assertEquals("100000000000000", FuYaMMKVTools.INSTANCE.getString("SP_FACEBOOK_KEY"));
        // omitted by the config: the charge defaults to 1; the help flag is the config's
        assertEquals(1, FuYaMMKVTools.INSTANCE.getInt("sp_send_message_charge"));
        // The -1 default makes a missing key fail the check instead of reading as a stored value.
        assertEquals(1, FuYaMMKVTools.INSTANCE.getInt("sp_is_ai_help_show", -1));
        // The last recorded request is taken as the config call, so no other request may follow it
        // before routing.
        FuYaServer.Request config = server.requests().get(server.requests().size() - 1);
        assertEquals("base/app/config", config.path);
        assertEquals("", config.header("appkey"));
        assertEquals("1", config.header("system"));
        assertEquals("en-us", config.header("user-Language"));
        assertTrue(config.header("user-Agent"), config.header("user-Agent").startsWith("cerlite,1.0.1,android"));
        // The device id header must be exactly 32 characters long.
        assertEquals(32, config.header("device-id").length());
    }

    @Test
    public void failedConfigIsRetriedAfterFiveThenTenSeconds() throws Exception {
        server.setDown("base/app/config", true);
        int before = configRequests();
        Activity splash = FuYaDevice.launch();
        FuYaDevice.allowPermissions(splash);
        // After the first failure there is one request and a delayed task pending on the main
        // looper.
        FuYaDevice.waitUntil(() -> configRequests() == before + 1 && retryScheduled());

        FuYaDevice.waitFor(Duration.ofSeconds(4));
        assertEquals(before + 1, configRequests());
        // At 4 s there is still one request and at 5 s a second one, so the first retry comes 5 s
        // after the failure.
        FuYaDevice.waitFor(Duration.ofSeconds(1));
        FuYaDevice.waitUntil(() -> configRequests() == before + 2 && retryScheduled());

        server.setDown("base/app/config", false);
        // At 9 s after the second failure there are still two requests; at 10 s the third one
        // succeeds and routes to login.
        FuYaDevice.waitFor(Duration.ofSeconds(9));
        assertEquals(before + 2, configRequests());
        FuYaDevice.waitFor(Duration.ofSeconds(1));
        assertTrue(FuYaDevice.waitForNextScreen() instanceof FuYaLoginActivity);
        assertEquals(before + 3, configRequests());
    }

    @Test
    public void failedConfigWithBothCachedKeysRoutesAtOnce() throws Exception {
        FuYaMMKVTools.INSTANCE.saveString("sp_appsflyer_key", "cached-af");
        FuYaMMKVTools.INSTANCE.saveString("SP_FACEBOOK_KEY", "cached-fb");
        server.setDown("base/app/config", true);
        int before = configRequests();
        Activity splash = FuYaDevice.launch();
        FuYaDevice.allowPermissions(splash);
        assertTrue(FuYaDevice.waitForNextScreen() instanceof FuYaLoginActivity);
        // Waiting 30 s with no further request shows that no retry was scheduled when both keys
        // were cached.
        FuYaDevice.waitFor(Duration.ofSeconds(30));
        assertEquals(before + 1, configRequests());
    }

    private int configRequests() {
        // The count is cast to int because stream count() returns a long.
        return (int) server.requests().stream().filter(r -> r.path.equals("base/app/config")).count();
    }

    private static boolean retryScheduled() {
        // A next scheduled main-looper task later than zero is taken to mean a retry is waiting.
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(Duration.ZERO) > 0;
    }

}
