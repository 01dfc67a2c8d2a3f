/*
 * Robolectric tests that open the search screen by its route, type an id, press search and wait
 * until one more "acc/search" request appears among the server's recorded requests. The tests then
 * check the result list, the no-result toast and the history chips shown after a restart. The
 * static server is replaced in each setUp, so the helpers always read the current test's requests.
 */
package com.dalvotix.fun.modulefuyasearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools;
import com.dalvotix.fun.modulefuyasearch.ui.FuYaSearchActivity;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FuYaSearchTest {
    /**
     * Static so that the static helper searches() can read it.
     */
    private static FuYaServer server;

    @Before
    public void setUp() throws Exception {
        server = FuYaServer.start();
        // Clearing the stored login makes each test start logged out, so its own logInByDevice
        // call sets the account.
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
    }

    @After
    public void tearDown() {
        FuYaDevice.closeApp();
    }

    private static Activity searchScreen() throws Exception {
        // The route opens the screen, and waitForNextScreen returns the activity that appeared,
        // which must be FuYaSearchActivity.
        ARouter.getInstance().build("/cbSearch/Search").navigation();
        Activity search = FuYaDevice.waitForNextScreen();
        assertTrue(search instanceof FuYaSearchActivity);
        return search;
    }

    private static void search(Activity screen, String text) throws Exception {
        // Resetting here means a toast from an earlier search cannot satisfy a later wait on the
        // latest toast text.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.et_input)).setText(text);
        // The button is only clicked once the screen has enabled it for the typed text.
        FuYaDevice.waitUntil(() -> screen.findViewById(R.id.tv_search).isEnabled());
        // The count is taken before the click, so the wait below needs this click's request: with
        // two earlier searches it waits for a third.
        long before = searches();
        screen.findViewById(R.id.tv_search).performClick();
        // This waits only for the request to be recorded, not for the reply; callers wait
        // separately for rows or a toast.
        FuYaDevice.waitUntil(() -> searches() > before);
    }

    private static long searches() {
        return server.requests().stream().filter(r -> r.path.equals("acc/search")).count();
    }

    private static int results(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A list with no adapter yet counts as zero rows, so polling before the first reply does
        // not throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void findsAHostByIdAndTellsWhenNobodyIsFound() throws Exception {
        FuYaDevice.logInByDevice();
        Activity screen = searchScreen();
        search(screen, "200001");
        // Id 200001 must give exactly one row.
        FuYaDevice.waitUntil(() -> results(screen) == 1);

        String noResult = screen.getString(R.string.fuya_search_no_found);
        search(screen, "999");
        FuYaDevice.waitUntil(() -> noResult.equals(ShadowToast.getTextOfLatestToast()));
        // Checked after the toast, so the list is already empty when it is read.
        assertEquals(0, results(screen));

        // a user of the app is found by the server, but only hosts (auth 2) are shown
        search(screen, String.valueOf(FuYaMMKVTools.INSTANCE.getInt("my_user_id")));
        FuYaDevice.waitUntil(() -> noResult.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void keepsTheLastFiveSearchesAcrossARestart() throws Exception {
        FuYaDevice.logInByDevice();
        Activity screen = searchScreen();
        // Six searches, 200001 to 200006, one more than the history keeps.
        for (int i = 1; i <= 6; i++) search(screen, "20000" + i);
        FuYaDevice.closeApp();

        // started again: the stored login leads straight to the main screen
        FuYaDevice.allowPermissions(FuYaDevice.launch());
        // This skips the screen the stored login opens, so the search screen comes from the route
        // below.
        FuYaDevice.waitForNextScreen();
        Activity again = searchScreen();
        ViewGroup chips = again.findViewById(R.id.flow_layout);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < chips.getChildCount(); i++) {
            // Only TextView children are read, each followed by one space.
            if (chips.getChildAt(i) instanceof TextView) shown.append(((TextView) chips.getChildAt(i)).getText()).append(' ');
        }
        // Newest first with five entries, so the oldest search, 200001, has been dropped.
        assertEquals("200006 200005 200004 200003 200002 ", shown.toString());
    }
}
