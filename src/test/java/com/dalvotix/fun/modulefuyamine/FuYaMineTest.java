/*
 * Checks the mine tab, profile, settings and portrait picker under Robolectric against a
 * FuYaServer. Each test logs in by device and reaches a screen by taps. It then compares what the
 * screen shows with server.account(myUid()), or waits until an edit lands in that account map. The
 * picker tests call the selector's result listener directly with a list of LocalMedia, then read
 * the upload requests, the object stored in OSSClient and the profile view model. setUp starts the
 * server and clears the login before each test; tearDown closes the app.
 */
package com.dalvotix.fun.modulefuyamine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.alibaba.sdk.android.oss.OSSClient;
import com.dalvotix.fun.libraryfuyabase.utils.FuYaIconUtils;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools;
import com.dalvotix.fun.modulefuyamine.ui.FuYaIntroductionActivity;
import com.dalvotix.fun.modulefuyamine.ui.FuYaMineSettingActivity;
import com.dalvotix.fun.modulefuyamine.ui.FuYaMineSettingAgeActivity;
import com.dalvotix.fun.modulefuyamine.ui.FuYaMineSettingSexActivity;
import com.dalvotix.fun.modulefuyamine.ui.FuYaProfileActivity;
import com.dalvotix.fun.modulefuyamine.viewModel.FuYaProfileViewModel;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FuYaMineTest {
    /**
     * Server handle of the current test, used by account() and by the checks on requests and
     * reports.
     */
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

    private static int myUid() {
        // The id the device login saved in MMKV, meaningful only after logInByDevice.
        return FuYaMMKVTools.INSTANCE.getInt("my_user_id");
    }

    private Map<String, Object> account() {
        // Reads the server's map afresh on each call, so polling lambdas see changes the app
        // makes.
        return server.account(myUid());
    }

    /** From the start to the mine tab, showing the account the server holds. */
    private static Activity mineTab() throws Exception {
        Activity main = FuYaDevice.logInByDevice();
        // Opening the tab loads the account; the shown id must match the logged-in uid, e.g. "ID:
        // 123" for uid 123.
        main.findViewById(com.dalvotix.fun.modulefuyamain.R.id.main_tab_mine).performClick();
        FuYaDevice.waitUntil(() -> {
            TextView id = main.findViewById(R.id.tv_mine_id);
            return id != null && id.getText().toString().equals("ID: " + myUid());
        });
        // the account is asked for more than once at the start: no older answer is left to show
        FuYaDevice.waitUntilAnswered(FuYaServer.start());
        return main;
    }

    /** From the mine tab to the profile page. */
    private static Activity profile() throws Exception {
        Activity main = mineTab();
        // The header portrait opens the profile screen.
        main.findViewById(R.id.iv_mine_head).performClick();
        Activity profile = FuYaDevice.waitForNextScreen();
        assertTrue(profile instanceof FuYaProfileActivity);
        return profile;
    }

    private static String text(Activity activity, int id) {
        // Casts the view to TextView, so an id of another view type fails with ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Tapping the portrait, choosing the gallery: the picture selector's screen is asked for. */
    private static void pickFromGallery(Activity profile) {
        ((android.view.View) profile.findViewById(R.id.iv_profile_portrait).getParent()).performClick();
        // Gives the chooser dialog a second to show before its gallery line is tapped.
        FuYaDevice.waitFor(java.time.Duration.ofSeconds(1));
        // the selector's double-tap guard keeps its last tap across tests, while the test clock
        // starts again for each test
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // The second line of the chooser is the gallery; the tap must start the selector's
        // transparent activity, checked through the application's started-activity queue.
        ShadowDialog.getLatestDialog().findViewById(com.dalvotix.fun.libraryfuyamatisse.R.id.tv_line2).performClick();
        Intent selector = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorTransparentActivity.class.getName(), selector.getComponent().getClassName());
    }

    /** What the gallery answers: a picture file of the device. */
    private static File pictureFile() throws Exception {
        // A small file of fixed bytes in the cache dir, written over on each call; the upload test
        // compares the stored object with these bytes.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return picture;
    }

    @Test
    public void mineTabShowsTheAccountTogglesDoNotDisturbAndLinks() throws Exception {
        Activity main = mineTab();
        // A new user shows the server's nickname and 0 diamonds.
        assertEquals(account().get("nickname"), text(main, R.id.mine_tv_nickName));
        assertEquals("0", text(main, R.id.mine_tv_diamonds));
        // a recharge's system message has the account read again
        server.setDiamonds(myUid(), 300);
        FuYaDevice.waitUntil(io.rong.imlib.RongStandIn::isConnected);
        // A system message from id-id9999 with this JSON content and extra "1" makes the tab read
        // the account again and show the 300 set just before.
        io.rong.message.TextMessage recharge = io.rong.message.TextMessage.obtain("{\"contentType\":20,\"content\":\"300 diamonds\"}");
        recharge.setExtra("1");
        io.rong.imlib.RongStandIn.deliver("id-id9999", io.rong.imlib.model.Conversation.ConversationType.SYSTEM, recharge);
        FuYaDevice.waitUntil(() -> "300".equals(text(main, R.id.mine_tv_diamonds)));
        // All account requests are answered before the VIP stage, so no late answer overwrites
        // what it checks.
        FuYaDevice.waitUntilAnswered(server);

        // VIP, then not: the tab shown again shows the end date, and "VIP" and "Get VIP" in the header's text colour
        TextView vip = main.findViewById(R.id.fu_ya_textview);
        TextView getVip = main.findViewById(R.id.mine_tv_renew);
        // For each state the wallet is set, then home and mine are tapped so the tab is shown
        // again and reads the account.
        for (boolean isVip : new boolean[] {true, false}) {
            server.setWallet(myUid(), 300, 0, isVip);
            main.findViewById(com.dalvotix.fun.modulefuyamain.R.id.main_tab_home).performClick();
            main.findViewById(com.dalvotix.fun.modulefuyamain.R.id.main_tab_mine).performClick();
            FuYaDevice.waitUntilAnswered(server);
            // VIP colours both labels with the VIP colour, otherwise black; the end date row shows
            // only for VIP.
            int color = main.getColor(isVip ? R.color.fuya_mine_color_F9DFB0 : R.color.fuya_color_text_black);
            assertEquals(color, vip.getCurrentTextColor());
            assertEquals(color, getVip.getCurrentTextColor());
            assertEquals(isVip, main.findViewById(R.id.vip_endtime).getVisibility() == android.view.View.VISIBLE);
            if (isVip) {
                // The end date is subsInfo.endDate from the account, shown through
                // FuYaIconUtils.formatDate.
                long end = ((Number) ((Map<?, ?>) account().get("subsInfo")).get("endDate")).longValue();
                assertEquals(FuYaIconUtils.INSTANCE.formatDate(end), text(main, R.id.vip_endtime));
            }
        }

        // The switch starts from the server's isDND; each tap flips the server value, so two taps
        // leave it as it was.
        boolean dnd = (Boolean) account().get("isDND");
        SwitchCompat sw = main.findViewById(R.id.sw_switch1);
        assertEquals(dnd, sw.isChecked());
        sw.performClick();
        FuYaDevice.waitUntil(() -> account().get("isDND").equals(!dnd));
        sw.performClick();
        FuYaDevice.waitUntil(() -> account().get("isDND").equals(dnd));

        // Each of the three taps opens a pay or search screen, compared by class name.
        main.findViewById(R.id.view_bg).performClick();
        assertEquals("com.dalvotix.fun.modulefuyapay.ui.FuYaDiamondsActivity",
                FuYaDevice.waitForNextScreen().getClass().getName());
        main.findViewById(R.id.mine_tv_renew).performClick();
        assertEquals("com.dalvotix.fun.modulefuyapay.ui.FuYaVipActivity",
                FuYaDevice.waitForNextScreen().getClass().getName());
        main.findViewById(R.id.fu_ya_imageview).performClick();
        assertEquals("com.dalvotix.fun.modulefuyasearch.ui.FuYaSearchActivity",
                FuYaDevice.waitForNextScreen().getClass().getName());
    }

    @Test
    public void sexBirthdayAndIntroductionAreSavedAndShownAgain() throws Exception {
        Activity profile = profile();
        // The test picks the opposite of the current gender, so the saved change is visible either
        // way: gender 1 becomes 0 and 0 becomes 1.
        boolean boy = ((Number) account().get("gender")).intValue() == 1;

        ((android.view.View) profile.findViewById(R.id.tv_profile_sex).getParent()).performClick();
        Activity sex = FuYaDevice.waitForNextScreen();
        assertTrue(sex instanceof FuYaMineSettingSexActivity);
        sex.findViewById(boy ? R.id.cl_girl : R.id.cl_boy).performClick();
        FuYaDevice.waitUntil(sex::isFinishing);
        assertEquals(boy ? 0 : 1, ((Number) account().get("gender")).intValue());

        ((android.view.View) profile.findViewById(R.id.tv_profile_birthday).getParent()).performClick();
        Activity age = FuYaDevice.waitForNextScreen();
        assertTrue(age instanceof FuYaMineSettingAgeActivity);
        ((DatePicker) age.findViewById(R.id.datePicker_customDatePickerDialog)).updateDate(1990, Calendar.MAY, 17);
        age.findViewById(R.id.tv_confirmBT).performClick();
        FuYaDevice.waitUntil(age::isFinishing);
        // Expected birthday: clear() zeroes the time fields, so this is midnight of 1990-05-17 in
        // the default time zone, the value the account must hold.
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(1990, Calendar.MAY, 17);
        assertEquals(day.getTimeInMillis(), ((Number) account().get("birthday")).longValue());

        ((android.view.View) profile.findViewById(R.id.tv_profile_intro).getParent()).performClick();
        Activity intro = FuYaDevice.waitForNextScreen();
        assertTrue(intro instanceof FuYaIntroductionActivity);
        RecyclerView list = intro.findViewById(R.id.rv_introduction);
        FuYaDevice.waitUntil(() -> list.getLayoutManager().findViewByPosition(0) != null);
        // The first row of the introduction list holds the editor, found only once laid out.
        EditText editor = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.et_introduction);
        // nanoTime makes the text differ from any earlier introduction, so the wait cannot be met
        // by an old value.
        String said = "Hello from test " + System.nanoTime();
        editor.setText(said);
        intro.findViewById(R.id.tv_introduction_save).performClick();
        FuYaDevice.waitUntil(intro::isFinishing);
        assertEquals(said, account().get("intro"));

        // back on the profile, it shows what the server now holds
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(profile);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(profile);
        FuYaDevice.waitUntil(() -> text(profile, R.id.tv_profile_intro).equals(said));
        assertEquals(profile.getString(boy ? R.string.fuya_mine_girl : R.string.fuya_mine_boy), text(profile, R.id.tv_profile_sex));
        // The birthday shows as year-month-day.
        assertEquals("1990-05-17", text(profile, R.id.tv_profile_birthday));
    }

    @Test
    public void settingsRowsOpenTheirRoutes() throws Exception {
        Activity main = mineTab();
        ((android.view.View) main.findViewById(R.id.fu_ya_imageview4).getParent()).performClick();
        Activity settings = FuYaDevice.waitForNextScreen();
        assertTrue(settings instanceof FuYaMineSettingActivity);
        settings.findViewById(R.id.cl_persion_complaints).performClick();
        // The complaints row asks for /mine/complaints, which has no route, so the router logs
        // that line.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("no route for path /mine/complaints")));

        // the complaint form reaches the server (its screen is not in the program)
        com.dalvotix.fun.modulefuyamine.data.FuYaMineApiRepository.INSTANCE.setReport("0", "3", "Too slow",
                new com.dalvotix.fun.libraryfuyabase.netModel.BaseCallBack<String>() {
                    @Override protected void onResult(String body) { }
                    @Override protected void onComplete() { }
                });
        FuYaDevice.waitUntil(() -> server.reports().stream().anyMatch(r -> r.has("text")
                && "Too slow".equals(r.get("text").getAsString()) && "3".equals(r.get("type").getAsString())));
    }

    @Test
    public void pickerHandsOnOnlyAPicture() throws Exception {
        Activity profile = profile();
        pickFromGallery(profile);
        // Counts requests first so only the ones made after the empty result are checked.
        int before = server.requests().size();
        // nothing picked: nothing is uploaded
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>());
        FuYaDevice.waitFor(java.time.Duration.ofSeconds(1));
        assertTrue(server.requests().stream().skip(before).noneMatch(r -> r.path.equals("base/oss/upload/apply")));
    }

    @Test
    public void pickedPictureIsUploadedAndBecomesThePortrait() throws Exception {
        Activity profile = profile();
        pickFromGallery(profile);
        File picture = pictureFile();
        // The picked file wrapped as the selector's LocalMedia and handed to its result listener.
        LocalMedia media = LocalMedia.generateLocalMedia(profile, picture.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        // Waits until the server's portrait names the uploaded file, which must contain
        // _portrait.png and start with the uid and an underscore.
        FuYaDevice.waitUntil(() -> ((String) account().get("portrait")).contains("_portrait.png"));
        String portrait = (String) account().get("portrait");
        assertTrue(portrait.startsWith(myUid() + "_"));
        // The object in the "fuya-public" bucket must hold exactly the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), OSSClient.storedObject("fuya-public", portrait));
        // The profile's view model must show the new portrait too.
        FuYaDevice.waitUntil(() -> portrait.equals(new ViewModelProvider((FragmentActivity) profile)
                .get(FuYaProfileViewModel.class).getUserInfo().getValue().getPortrait()));
    }
}
