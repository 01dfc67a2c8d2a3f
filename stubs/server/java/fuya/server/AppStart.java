/*
 * The program's start: the backend stand-in on this machine, then the app under Robolectric (its
 * host here) from its launcher, as a user starts it; prints each screen it reaches.
 * Run: mvn -q test -Dtest=AppStart (see README).
 */
package fuya.server;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        FuYaServer server = FuYaServer.start();
        System.out.println("backend stand-in at " + server.baseUrl());
        // the IM service's translation server is the backend stand-in
        io.rong.imlib.RongStandIn.setAIAddress(server.baseUrl());
        Activity splash = FuYaDevice.launch();
        print(splash);
        System.out.println("permission request: " + String.join(", ",
                org.robolectric.Shadows.shadowOf(splash).getLastRequestedPermission().requestedPermissions) + " -> allow");
        FuYaDevice.allowPermissions(splash);
        final Activity[] next = new Activity[1];
        FuYaDevice.waitUntil(() -> {
            try {
                next[0] = FuYaDevice.nextScreen();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return next[0] != null || routed() != null;
        });
        if (next[0] != null) {
            print(next[0]);
        } else {
            System.out.println("routed: " + routed());
        }
    }

    private static String routed() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("ARouter") && item.msg.startsWith("no route for path")) return item.msg;
        }
        return null;
    }

    /** The screen's name and the texts it shows. */
    static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getSimpleName() + " shows [" + texts + "]");
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            if (texts.length() > 0) texts.append(" | ");
            texts.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
