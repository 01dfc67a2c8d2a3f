/*
 * What a user does with the app on a phone, done under Robolectric (the app's host here): start it
 * from its launcher, answer the permission request, wait while the app works, look at the screen
 * it reaches. Used by the start (AppStart) and the tests.
 */
package fuya.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public final class FuYaDevice {
    private static final java.util.List<ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();

    private FuYaDevice() {
    }

    /**
     * Closes every screen the app opened, as a user leaving the app, once the server has answered
     * what the app asked: no answer lands in the next start (or the next test).
     */
    public static void closeApp() {
        try {
            if (FuYaServer.running != null) waitUntilAnswered(FuYaServer.running);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = screens.get(i);
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        screens.clear();
    }

    /** Starts the activity that the launcher opens and brings it to the screen. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return show(intent);
    }

    /** The permission request on the screen, if any, answered with "allow" for each permission. */
    public static void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return;
        // the system's permission screen closes once answered (started screens are taken newest first)
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (shown != null && shown.getComponent() == null) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Runs the main thread until the condition holds, the network answering in between. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits until the server has answered every request and the app has taken the answers in, the
     * requests those answers start included: no answer still on its way changes the screen after.
     */
    public static void waitUntilAnswered(FuYaServer server) throws InterruptedException {
        int seen;
        do {
            seen = server.requests().size();
            waitUntil(server::answeredAll);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        } while (seen != server.requests().size());
    }

    /** Lets time pass on the main thread, as if the user waited. */
    public static void waitFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The screen as the system builds it again after a rotation; the one given is gone. */
    public static Activity rotate(Activity activity) {
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get() == activity) return screen.recreate().get();
        }
        throw new IllegalArgumentException("not a screen of the app");
    }

    /** From the start to the main screen: a new user logs in with this device. */
    public static Activity logInByDevice() throws Exception {
        Activity splash = launch();
        allowPermissions(splash);
        Activity login = waitForNextScreen();
        login.findViewById(com.dalvotix.fun.modulefuyalogin.R.id.login_device).performClick();
        return waitForNextScreen();
    }

    /** Waits until the app opens another screen, and brings that one to the screen. */
    public static Activity waitForNextScreen() throws Exception {
        Activity[] next = new Activity[1];
        waitUntil(() -> {
            try {
                next[0] = nextScreen();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** The next screen the app opened, brought to the screen; null when it opened none. */
    public static Activity nextScreen() throws ClassNotFoundException {
        Intent next;
        do {
            // the system's own screens (the permission dialog) have no component of the app
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : show(next);
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }
}
