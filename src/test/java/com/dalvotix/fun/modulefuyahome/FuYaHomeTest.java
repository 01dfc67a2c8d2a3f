/*
 * Checks the main screen's home tab under Robolectric against a local FuYaServer. Each test logs
 * in, moves homePager to a page and polls that page's list until its adapter reaches the expected
 * row count. page finds a page by the tag "f" plus its position, which ViewPager2's
 * FragmentStateAdapter gives its fragments, searching each top-level fragment's child manager.
 * rows reports 0 until an adapter is set, so early polls simply retry. setUp clears the login and
 * the stored blocked-user key; tearDown closes the app.
 */
package com.dalvotix.fun.modulefuyahome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.modulefuyahome.data.model.FuYaFocusUserModel;
import com.dalvotix.fun.modulefuyahome.ui.FuYaMyFocusFragment;
import com.dalvotix.fun.modulefuyahome.ui.FuYaPopularFragment;
import com.dalvotix.fun.modulefuyahome.ui.FuYaRecommendActivity;
import com.dalvotix.fun.modulefuyahome.viewModel.FuYaFocusViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FuYaHomeTest {
    private FuYaServer server;

    @Before
    public void setUp() throws Exception {
        server = FuYaServer.start();
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
        // no host blocked by an earlier test
        com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools.INSTANCE.saveString("sp_black_user_key", null);
    }

    @After
    public void tearDown() {
        FuYaDevice.closeApp();
    }

    /** The main screen's home tab, on the page at this position. */
    private static Fragment homePage(Activity main, int position) throws Exception {
        ViewPager2 pager = main.findViewById(R.id.homePager);
        // false skips the smooth scroll, so the target page is created without an animation to
        // wait out.
        pager.setCurrentItem(position, false);
        // Waits for both the fragment and its view, since the fragment can be found before its
        // view exists.
        FuYaDevice.waitUntil(() -> page(main, position) != null && page(main, position).getView() != null);
        return page(main, position);
    }

    private static Fragment page(Activity main, int position) {
        for (Fragment home : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            Fragment page = home.getChildFragmentManager().findFragmentByTag("f" + position);
            if (page != null) return page;
        }
        return null;
    }

    private static int rows(View page, int recycler) {
        RecyclerView list = page.findViewById(recycler);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void popularListLoadsPagesOfThirtyRefreshesAndShowsBanners() throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        Fragment popular = homePage(main, 0);
        assertTrue(popular instanceof FuYaPopularFragment);
        View view = popular.getView();
        // The first page brings 30 rows.
        FuYaDevice.waitUntil(() -> rows(view, R.id.home_recyclerView) == 30);

        RecyclerView list = view.findViewById(R.id.home_recyclerView);
        // Scrolling far past the end asks for the next page, and the test expects 10 more rows, 40
        // in all.
        list.scrollBy(0, 100_000);
        FuYaDevice.waitUntil(() -> rows(view, R.id.home_recyclerView) == 40);

        // autoRefresh is itself the condition, so it is called again until it returns true, that
        // is until a refresh really starts.
        FuYaDevice.waitUntil(((SmartRefreshLayout) view.findViewById(R.id.popular_refresh))::autoRefresh);
        // A refresh goes back to the first page, so the count falls from 40 to 30.
        FuYaDevice.waitUntil(() -> rows(view, R.id.home_recyclerView) == 30);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("base/banners")));
    }

    @Test
    public void qualityAndNewTabsAskTheirOwnLists() throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        View quality = homePage(main, 1).getView();
        // Each tab asks its own list: 14 rows on quality, 10 on new.
        FuYaDevice.waitUntil(() -> rows(quality, R.id.home_recyclerView) == 14);
        View fresh = homePage(main, 2).getView();
        FuYaDevice.waitUntil(() -> rows(fresh, R.id.home_recyclerView) == 10);

        // built again by the system (a rotation), each page keeps its own list
        Activity rotated = FuYaDevice.rotate(main);
        // The page is looked up again in the rotated activity, because the old view belongs to the
        // destroyed one.
        View again = homePage(rotated, 1).getView();
        FuYaDevice.waitUntil(() -> rows(again, R.id.home_recyclerView) == 14);
    }

    @Test
    public void followAndUnfollowChangeTheFollowedList() throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        Fragment like = homePage(main, 3);
        assertTrue(like instanceof FuYaMyFocusFragment);
        // With the fragment as owner, the provider returns the view model the page itself uses, so
        // its command and list are the page's own.
        FuYaFocusViewModel viewModel = new ViewModelProvider(like).get(FuYaFocusViewModel.class);
        FuYaFocusUserModel host = new FuYaFocusUserModel();
        host.setUid(200005);
        // Liking user 200005, not yet followed, must send acc/follow.
        viewModel.getCommand().getLike().invoke(host);
        FuYaDevice.waitUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("acc/follow")));

        SmartRefreshLayout refresh = like.getView().findViewById(R.id.refreshLayout);
        // pulled until the list shows the host (a pull while a page still loads is ignored)
        FuYaDevice.waitUntil(() -> {
            // autoRefresh is retried on every poll, because a pull made while a page is still
            // loading is ignored.
            refresh.autoRefresh();
            return viewModel.getFollowList().getValue() != null && viewModel.getFollowList().getValue().size() == 1;
        });
        assertEquals(1, rows(like.getView(), R.id.recycler));
        assertEquals(1, viewModel.getFollowList().getValue().get(0).getFollowState());

        // Liking the followed row again unfollows it; the count taken right after lets the wait
        // insist on a list request newer than those already seen.
        viewModel.getCommand().getLike().invoke(viewModel.getFollowList().getValue().get(0));
        int asked = (int) server.requests().stream().filter(r -> r.path.equals("acc/follower/list")).count();
        FuYaDevice.waitUntil(() -> {
            refresh.autoRefresh();
            // A new acc/follower/list request together with an empty list means the reload after
            // the unfollow has come back.
            return server.requests().stream().filter(r -> r.path.equals("acc/follower/list")).count() > asked
                    && viewModel.getFollowList().getValue().isEmpty();
        });
    }

    @Test
    public void recommendScreenShowsSixHosts() throws Exception {
        FuYaDevice.logInByDevice();
        ARouter.getInstance().build("/recommend/recommend").navigation();
        Activity recommend = FuYaDevice.waitForNextScreen();
        assertTrue(recommend instanceof FuYaRecommendActivity);
        // The decor view is searched because the recycler lives in the activity's own layout.
        FuYaDevice.waitUntil(() -> rows(recommend.getWindow().getDecorView(), R.id.recycler) == 6);
    }

    @Test
    public void bannerTapRoutesByItsLink() throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        View popular = homePage(main, 0).getView();
        com.youth.banner.Banner<?, ?> banner = popular.findViewById(R.id.banner);
        ViewPager2 pages = banner.getViewPager2();
        // The banner must be visible with its current page laid out before it is tapped; child 0
        // of a ViewPager2 is its inner RecyclerView.
        FuYaDevice.waitUntil(() -> banner.getVisibility() == View.VISIBLE
                && ((RecyclerView) pages.getChildAt(0)).getLayoutManager().findViewByPosition(pages.getCurrentItem()) != null);
        // the first banner of the seed data links to /app/pay
        ((RecyclerView) pages.getChildAt(0)).getLayoutManager().findViewByPosition(pages.getCurrentItem()).performClick();
        // The link opens FuYaDiamondsActivity.
        assertTrue(FuYaDevice.waitForNextScreen() instanceof com.dalvotix.fun.modulefuyapay.ui.FuYaDiamondsActivity);
    }
}
