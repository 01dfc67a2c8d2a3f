/*
 * Drives the app under Robolectric against the server that FuYaServer.start() returns, from a
 * device login through the home list into a host's details page. Each test starts logged out with
 * the stored block list cleared, and closes the app afterwards. The helpers find the popular page
 * among the home fragments' children, wait for its first 30 rows, and tap the first row to open
 * the details. The tests then check following, the blurred album photo, and report and block. Two
 * of them close and relaunch the app, so the page opened again shows what was stored rather than
 * what was held in memory.
 */
package com.dalvotix.fun.modulefuyadetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.modulefuyadetails.ui.FuYaDetailsActivity;
import com.dalvotix.fun.modulefuyadetails.ui.FuYaPhotoBlurActivity;
import com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel;
import com.dalvotix.fun.modulefuyahome.ui.FuYaPopularFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FuYaDetailsTest {
    private FuYaServer server;

    @Before
    public void setUp() throws Exception {
        // The assertions read this server's requests() and reports() logs.
        server = FuYaServer.start();
        // Each test begins logged out. firstHostDetails then logs in again by device.
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
        // no host blocked by an earlier test
        com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools.INSTANCE.saveString("sp_black_user_key", null);
    }

    @After
    public void tearDown() {
        // JUnit runs this even after a failed assertion, so every test ends with closeApp.
        FuYaDevice.closeApp();
    }

    /** The popular list of the home tab, with its first page shown. */
    private static View popularList(Activity main) throws Exception {
        // The popular fragment or its view may not exist yet, so popular(main) is polled rather
        // than read once.
        FuYaDevice.waitUntil(() -> popular(main) != null && popular(main).getView() != null);
        RecyclerView list = popular(main).getView().findViewById(com.dalvotix.fun.modulefuyahome.R.id.home_recyclerView);
        // A first page holds 30 items here; the report test expects 29 once a host is blocked.
        // Waiting for position 0 to be laid out makes the first row clickable.
        FuYaDevice.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 30
                && list.getLayoutManager().findViewByPosition(0) != null);
        return list;
    }

    private static Fragment popular(Activity main) {
        // Searches two levels: the fragments of the main activity, then each one's child
        // fragments. It returns null while the popular page is not added yet.
        for (Fragment home : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page instanceof FuYaPopularFragment) return page;
            }
        }
        return null;
    }

    /** From the home list, the first host's details. */
    private static Activity firstHostDetails() throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        RecyclerView list = (RecyclerView) popularList(main);
        // Tapping the first row opens that host's details as the next screen.
        list.getLayoutManager().findViewByPosition(0).performClick();
        Activity details = FuYaDevice.waitForNextScreen();
        assertTrue(details instanceof FuYaDetailsActivity);
        return details;
    }

    private static FuYaDetailsViewModel viewModel(Activity details) {
        return new ViewModelProvider((FragmentActivity) details).get(FuYaDetailsViewModel.class);
    }

    @Test
    public void tappingAHostShowsItsDetailsAndFollowCountsALike() throws Exception {
        Activity details = firstHostDetails();
        TextView name = details.findViewById(R.id.details_tv_name);
        // Waiting for the name shows that the details have loaded before the like count is read.
        FuYaDevice.waitUntil(() -> "Aria".contentEquals(name.getText()));
        int likes = viewModel(details).getDetailsModel().getValue().getLikeCount();

        details.findViewById(R.id.details_iv_heart).performClick();
        // The local model is checked only once the server has received acc/follow.
        FuYaDevice.waitUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("acc/follow")));
        // Following adds one like and sets followState to 1. For example, 12 likes become 13.
        assertEquals(likes + 1, viewModel(details).getDetailsModel().getValue().getLikeCount());
        assertEquals(1, viewModel(details).getDetailsModel().getValue().getFollowState());
        FuYaDevice.closeApp();

        // the stand-in keeps the follow: the page opened again shows it
        FuYaDevice.allowPermissions(FuYaDevice.launch());
        // With the login still stored, the relaunch reaches the main screen directly.
        Activity main = FuYaDevice.waitForNextScreen();
        ((RecyclerView) popularList(main)).getLayoutManager().findViewByPosition(0).performClick();
        Activity again = FuYaDevice.waitForNextScreen();
        // The new activity gets its own ViewModel, so these values are loaded afresh rather than
        // kept from the first page.
        FuYaDevice.waitUntil(() -> viewModel(again).getDetailsModel().getValue() != null);
        assertEquals(likes + 1, viewModel(again).getDetailsModel().getValue().getLikeCount());
        assertEquals(1, viewModel(again).getDetailsModel().getValue().getFollowState());
    }

    @Test
    public void anAlbumPhotoOpensBlurredAndUnlockRoutesToVip() throws Exception {
        Activity details = firstHostDetails();
        ViewPager2 pager = details.findViewById(R.id.details_pager);
        // Page 1 holds the album. Passing false skips the smooth-scroll animation.
        pager.setCurrentItem(1, false);
        // The album list appears only with its page, so both the list and its first laid-out row
        // are waited for.
        FuYaDevice.waitUntil(() -> details.findViewById(R.id.album_recycler) != null
                && ((RecyclerView) details.findViewById(R.id.album_recycler)).getLayoutManager().findViewByPosition(0) != null);
        ((RecyclerView) details.findViewById(R.id.album_recycler)).getLayoutManager().findViewByPosition(0).performClick();
        Activity blur = FuYaDevice.waitForNextScreen();
        assertTrue(blur instanceof FuYaPhotoBlurActivity);
        // The photo reaches the blur screen as the photo_blur_url extra.
        assertTrue(blur.getIntent().getStringExtra("photo_blur_url").endsWith("media/portrait.png"));

        // The unlock button opens the VIP screen instead of revealing the photo.
        blur.findViewById(R.id.larger_video_button).performClick();
        assertTrue(FuYaDevice.waitForNextScreen() instanceof com.dalvotix.fun.modulefuyapay.ui.FuYaVipActivity);
    }

    @Test
    public void reportReachesTheServerAndABlockedHostLeavesTheHomeList() throws Exception {
        Activity details = firstHostDetails();
        FuYaDevice.waitUntil(() -> viewModel(details).getDetailsModel().getValue() != null);
        // The number of earlier reports is also the index where the new one will appear.
        int reports = server.reports().size();
        details.findViewById(R.id.details_tv_report).performClick();
        // tv_line1 in the first menu opens the report form, a separate dialog that is fetched
        // again as the latest.
        ShadowDialog.getLatestDialog().findViewById(com.dalvotix.fun.libraryfuyabase.R.id.tv_line1).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // ll_line2 is chosen before tv_report_ok sends the report.
        report.findViewById(com.dalvotix.fun.libraryfuyabase.R.id.ll_line2).performClick();
        report.findViewById(com.dalvotix.fun.libraryfuyabase.R.id.tv_report_ok).performClick();
        FuYaDevice.waitUntil(() -> server.reports().size() == reports + 1);
        // The report must carry the first host's uid 200001 and kind "3", which follow from the
        // row chosen above.
        assertEquals(200001, server.reports().get(reports).get("uid").getAsInt());
        assertEquals("3", server.reports().get(reports).get("kind").getAsString());
        // A toast follows the report; its text is not checked.
        FuYaDevice.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        details.findViewById(R.id.details_tv_report).performClick();
        // tv_line2 of the same menu leads to the block confirmation, and tv_block_ok there must
        // finish the details screen.
        ShadowDialog.getLatestDialog().findViewById(com.dalvotix.fun.libraryfuyabase.R.id.tv_line2).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dalvotix.fun.libraryfuyabase.R.id.tv_block_ok).performClick();
        FuYaDevice.waitUntil(details::isFinishing);
        FuYaDevice.closeApp();

        // started again, the home list comes without the blocked host
        FuYaDevice.allowPermissions(FuYaDevice.launch());
        Activity main = FuYaDevice.waitForNextScreen();
        FuYaDevice.waitUntil(() -> popular(main) != null && popular(main).getView() != null);
        RecyclerView list = popular(main).getView().findViewById(com.dalvotix.fun.modulefuyahome.R.id.home_recyclerView);
        // Same wait as popularList, but for 29 rows: the first page without the blocked host.
        FuYaDevice.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 29);
    }
}
