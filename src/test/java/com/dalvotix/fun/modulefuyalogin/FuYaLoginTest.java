/*
 * Runs the login flow under Robolectric against the server from FuYaServer.start(). Every test
 * logs out first, so launching the app stops at FuYaLoginActivity. The tests cover device, guest
 * and account login, registration, the account dialog's input checks, a wrong password, and a
 * request made with a token the server does not know. The dialog tests type into EditTexts through
 * type() and press the dialog's views directly. assertLoginToast and assertRegisterToast compare
 * the latest toast with a string resource, so each case shows which check fires first for those
 * inputs.
 */
package com.dalvotix.fun.modulefuyalogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import com.dalvotix.fun.libraryfuyabase.data.FuYaBaseRepository;
import com.dalvotix.fun.libraryfuyabase.data.model.FuYaUserInfo;
import com.dalvotix.fun.libraryfuyabase.netModel.BaseCallBack;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools;
import com.dalvotix.fun.modulefuyalogin.ui.FuYaLoginActivity;
import com.dalvotix.fun.modulefuyamain.ui.FuYaMainActivity;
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
public class FuYaLoginTest {
    /**
     * Static, so it grows across tests within one run and gives each registered name a different
     * counter part.
     */
    private static int accounts;

    @Before
    public void setUp() throws Exception {
        FuYaServer.start();
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
    }

    /** From the start to the login screen, as a new user. */
    private static FuYaServer server() throws Exception {
        // The guest and register tests search the requests() of the server this returns.
        return FuYaServer.start();
    }

    private static Activity loginScreen() throws Exception {
        // Launch, grant the splash screen's permissions, then expect the login screen, since setUp
        // cleared any stored login.
        Activity splash = FuYaDevice.launch();
        FuYaDevice.allowPermissions(splash);
        Activity login = FuYaDevice.waitForNextScreen();
        assertTrue(login instanceof FuYaLoginActivity);
        return login;
    }

    @After
    public void tearDown() {
        FuYaDevice.closeApp();
    }

    @Test
    public void deviceLoginStoresTheSessionAndOpensMain() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.login_device).performClick();
        assertTrue(FuYaDevice.waitForNextScreen() instanceof FuYaMainActivity);
        // The login screen finishes itself once the main screen opens.
        assertTrue(login.isFinishing());

        // The session is stored as a non-empty sp_token and a positive my_user_id, and the login
        // service then reports logged in.
        assertFalse(FuYaMMKVTools.INSTANCE.getString("sp_token").isEmpty());
        assertTrue(FuYaMMKVTools.INSTANCE.getInt("my_user_id") > 0);
        assertTrue(FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().isLogin());
    }

    @Test
    public void guestLoginOpensMainAndGoogleWithoutAnAccountStays() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.login_google).performClick();
        // With no account signed in, login_google only toasts the failure, and the screen stays
        // open.
        FuYaDevice.waitUntil(() -> login.getString(R.string.fuya_login_sign_in_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        login.findViewById(R.id.login_guest).performClick();
        assertTrue(FuYaDevice.waitForNextScreen() instanceof FuYaMainActivity);
        // Guest login must have gone through the login/visitor request.
        assertTrue(server().requests().stream().anyMatch(r -> r.path.equals("login/visitor")));
    }

    @Test
    public void registerThenLoginWithTheAccount() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.login_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For example, counter 1 and a nanoTime remainder of 12345 give "player112345", which
        // keeps reruns from reusing a name.
        String account = "player" + (++accounts) + System.nanoTime() % 100000;
        // bg_dafter switches the dialog to its register pane before the register fields are
        // filled.
        dialog.findViewById(R.id.bg_dafter).performClick();
        type(dialog, R.id.daftar_number, account);
        type(dialog, R.id.daftar_pas, "secret1");
        type(dialog, R.id.daftar_pas2, "secret1");
        dialog.findViewById(R.id.daftar_login_Ag).performClick();
        // registering only fills in the login pane
        FuYaDevice.waitUntil(() -> dialog.findViewById(R.id.login).getVisibility() == View.VISIBLE);
        // The registered name is copied into the login pane's loginNumber field, and the screen
        // stays open.
        assertEquals(account, ((EditText) dialog.findViewById(R.id.loginNumber)).getText().toString());
        assertFalse(login.isFinishing());

        // bg_login logs in from the login pane; success finishes the login screen.
        dialog.findViewById(R.id.bg_login).performClick();
        FuYaDevice.waitUntil(login::isFinishing);
        assertTrue(FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().isLogin());

        // the new account's first login is recorded once
        FuYaDevice.waitUntil(() -> firstLoginEvents() == 1);
        // A second checkFirstLogin with the same token must reach the server, giving two
        // acc/first/login requests, yet must not add a second FIRST_LOGIN event.
        new FuYaBaseRepository().checkFirstLogin();
        FuYaServer server = server();
        // Only requests whose appkey header holds the current token count, so requests from
        // earlier sessions are left out.
        FuYaDevice.waitUntil(() -> server.requests().stream().filter(r -> r.path.equals("acc/first/login")
                && FuYaMMKVTools.INSTANCE.getString("sp_token").equals(r.header("appkey"))).count() == 2);
        // The short pause gives a late duplicate event time to appear before the count is checked.
        FuYaDevice.waitFor(java.time.Duration.ofMillis(200));
        assertEquals(1, firstLoginEvents());
    }

    private static long firstLoginEvents() {
        // Events are matched by their text, using the FIRST_LOGIN name and this user's id. For
        // example, user 42 gives "userId=42".
        String user = "userId=" + FuYaMMKVTools.INSTANCE.getInt("my_user_id");
        return com.adjust.sdk.Adjust.events().stream()
                .filter(e -> e.toString().contains("FIRST_LOGIN") && e.toString().contains(user)).count();
    }

    @Test
    public void accountInputChecksShowTheirToasts() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.login_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Login cases in order: both fields empty; a 5-character and a 22-character name with a
        // valid password; a valid name with an empty password; then a 5-character password.
        assertLoginToast(dialog, "", "", R.string.fuya_loginName);
        assertLoginToast(dialog, "short", "secret1", R.string.fuya_loginNamelength);
        assertLoginToast(dialog, "a-22-characters-long-x", "secret1", R.string.fuya_loginNamelength);
        assertLoginToast(dialog, "player1", "", R.string.fuya_loginPas);
        assertLoginToast(dialog, "player1", "12345", R.string.fuya_loginPaslength);

        dialog.findViewById(R.id.bg_dafter).performClick();
        // Register cases: empty fields, a 3-character name, empty and 5-character passwords, a
        // missing repeat, and a repeat that differs only by a trailing space, which still fails.
        assertRegisterToast(dialog, "", "", "", R.string.fuya_dafterName);
        assertRegisterToast(dialog, "abc", "secret1", "secret1", R.string.fuya_dafterNamelength);
        assertRegisterToast(dialog, "player1", "", "", R.string.fuya_dafterPas);
        assertRegisterToast(dialog, "player1", "12345", "12345", R.string.fuya_dafterPaslength);
        assertRegisterToast(dialog, "player1", "secret1", "", R.string.fuya_dafterAG);
        assertRegisterToast(dialog, "player1", "secret1", "secret1 ", R.string.fuya_dafterAGlength);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.login_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An account the server does not know makes the server's own message appear as the toast.
        type(dialog, R.id.loginNumber, "nobody-here");
        type(dialog, R.id.loginPas, "secret1");
        dialog.findViewById(R.id.bg_login).performClick();
        FuYaDevice.waitUntil(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void requestWithAnUnknownTokenReturnsToTheLoginScreen() throws Exception {
        // A token the server does not recognise: the request made with it must send the app back
        // to the login screen.
        FuYaMMKVTools.INSTANCE.saveString("sp_token", "expired-token");
        new FuYaBaseRepository().getAccount(new BaseCallBack<FuYaUserInfo>() {
            @Override
            protected void onResult(FuYaUserInfo body) {
            }

            @Override
            protected void onComplete() {
            }
        });
        assertTrue(FuYaDevice.waitForNextScreen() instanceof FuYaLoginActivity);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Types both fields, taps bg_login and expects the toast for message. The typed values stay in
     * the fields for the next call.
     */
    private static void assertLoginToast(Dialog dialog, String account, String password, int message) {
        type(dialog, R.id.loginNumber, account);
        type(dialog, R.id.loginPas, password);
        dialog.findViewById(R.id.bg_login).performClick();
        assertEquals(dialog.getContext().getString(message), ShadowToast.getTextOfLatestToast());
    }

    private static void assertRegisterToast(Dialog dialog, String account, String password, String again, int message) {
        type(dialog, R.id.daftar_number, account);
        type(dialog, R.id.daftar_pas, password);
        type(dialog, R.id.daftar_pas2, again);
        dialog.findViewById(R.id.daftar_login_Ag).performClick();
        assertEquals(dialog.getContext().getString(message), ShadowToast.getTextOfLatestToast());
    }
}
