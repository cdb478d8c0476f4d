/*
 * Drives the sign-up, login, logout, password reset, social login and profile edit screens against
 * a ComicServer shared by the class. Each test checks the server's stored account, UserManager's
 * current user and the EventBus events posted. Before each test the route groups are added, reset
 * drops the singletons and the user preferences, and the app's init runs until both its flags are
 * set. The test instance stays registered on EventBus until the test ends. Screens are driven by
 * clicking their bindings' views, with the main looper idled through until, shown and toast.
 */
package com.zlw.read.anime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login;
import com.blankj.utilcode.util.SPUtils;
import com.zlw.anime.data.UserJson;
import com.zlw.read.anime.Anime;
import com.zlw.read.anime.Host;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.ui.aty.EditUserActivity;
import com.zlw.read.anime.ui.aty.LoginActivity;
import com.zlw.read.anime.ui.fragment.login.vs3.LoginFm;
import com.zlw.read.anime.ui.fragment.login.vs3.LoginPwdFm;
import com.zlw.read.anime.ui.fragment.login.vs3.RegisterFm;
import com.zlw.read.anime.ui.fragment.login.vs3.RegisterPwdFm;
import com.zlw.read.anime.ui.fragment.login.vs3.email.EmailForgotPwdOneFm;
import com.zlw.read.anime.ui.fragment.login.vs3.email.EmailForgotPwdThreeFm;
import com.zlw.read.anime.ui.fragment.login.vs3.email.EmailForgotPwdTwoFm;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.server.ComicServer;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.cache.CacheManger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Created by the first setUp and kept for the rest of the class; stopped in stopServer.
     */
    static ComicServer server;
    /**
     * Login, logout and edit events in the order posted; tests index the list by that order, and
     * each new test instance starts it empty.
     */
    final List<Object> events = new ArrayList<>();
    /**
     * Read after reset has dropped the old instance and init has finished.
     */
    UserManager um;

    @Subscribe
    public void on(Event.EventLoginOk e) {
        events.add(e);
    }

    @Subscribe
    public void on(Event.EventLogout e) {
        events.add(e);
    }

    @Subscribe
    public void on(Event.EventEditOk e) {
        events.add(e);
    }

    /**
     * Like Host.idleUntil, but it sleeps 5 ms between idles so server threads get time to answer,
     * and it fails the test instead of returning false when the 20 s run out.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    static Fragment shown(FragmentActivity activity) {
        // Idling first lets pending fragment transactions commit; the result is null when the
        // container holds no fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The latest toast's text: utilcode's toasts carry their own view. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // With no toast, no custom view or no android.R.id.message view inside it, the shadow's
        // recorded text is used instead.
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

    /** The i-th view of a dialog built in code. */
    static View item(Dialog dialog, int i) {
        // Goes from the content view to its first child and then to that child's i-th view, so
        // both levels must be ViewGroups.
        return ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
    }

    /** The app's singletons outlive a test: each test (and the next class) starts as a new device. */
    static void reset() {
        // Only the "user" preferences are cleared here, unlike Host.freshInstall, which also drops
        // Cache, the cache folder and more preferences.
        Anime.isInited = Anime.isUserRefresh = false;
        CacheManger.instance = null;
        HttpManager.instance = null;
        UserManager.instance = null;
        SPUtils.getInstance("user").clear();
    }

    @Before
    public void setUp() throws Exception {
        // The null check keeps one server across the class's tests; the property is set every time
        // because stopServer clears it.
        if (server == null) server = new ComicServer();
        System.setProperty("comic.server", server.url);
        // ARouter finds no route tables on the JVM: give it its own group and the login group.
        LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        LogisticsCenter.addRouteGroupDynamic("login", new ARouter$$Group$$login());
        // Providers start first, then reset drops the previous test's singletons, so init builds
        // new ones and until waits for both of its flags.
        Anime app = (Anime) Host.start();
        reset();
        app.init();
        until(() -> app.isInited() && Anime.isUserRefresh);
        um = UserManager.getInstance();
        // Registered after init, so only events from the test body land in events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without this, an earlier test's instance would stay subscribed and collect the next
        // test's events too.
        EventBus.getDefault().unregister(this);
    }

    @AfterClass
    public static void stopServer() {
        // Leaves the next class without this class's user and singletons.
        reset();
        server.stop();
        System.clearProperty("comic.server");
    }

    /**
     * Walks LoginFm, RegisterFm and RegisterPwdFm with the agree box ticked, then waits until the
     * activity finishes; the returned activity is already finishing.
     */
    LoginActivity register(String email, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((LoginFm) shown(activity)).binding.registerButton.performClick();
        RegisterFm register = (RegisterFm) shown(activity);
        register.binding.emailInput.setText(email);
        register.binding.nextButton.performClick();
        RegisterPwdFm pwd = (RegisterPwdFm) shown(activity);
        pwd.binding.passwordInput.setText(password);
        pwd.binding.agreeCheck.setChecked(true);
        pwd.binding.registerButton.performClick();
        until(activity::isFinishing);
        return activity;
    }

    /** LoginFm -> LoginPwdFm for this e-mail. */
    LoginPwdFm loginPage(LoginActivity activity, String email) throws Exception {
        LoginFm login = (LoginFm) shown(activity);
        login.binding.emailInput.setText(email);
        login.binding.nextButton.performClick();
        return (LoginPwdFm) shown(activity);
    }

    @Test
    public void registerLogsInLogoutReturnsToTheGuestAndThePasswordLogsInAgain() throws Exception {
        // The guest's id, kept to check that logout returns to the same guest.
        String guest = um.getUser().id;
        LoginActivity activity = register("ann@example.com", "secret1");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The server keys accounts by "email:" followed by the address.
        assertEquals(server.byLogin("email:ann@example.com").user.id, um.getLoginUser().id);
        assertTrue(um.isLoggedIn(um.getUser()));
        assertTrue(events.get(0) instanceof Event.EventLoginOk);

        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class).setup().get();
        // On this screen the action_search item signs out and closes the activity.
        shadowOf(edit).clickMenuItem(R.id.action_search);
        until(edit::isFinishing);
        assertEquals(guest, um.getUser().id);
        assertFalse(um.isLoggedIn(um.getUser()));
        assertTrue(events.get(1) instanceof Event.EventLogout);

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        loginPage(login.get(), "ann@example.com");
        // recreated, the screen stays on the password page
        activity = login.recreate().get();
        LoginPwdFm pwd = (LoginPwdFm) shown(activity);
        assertEquals("ann@example.com", pwd.binding.emailText.getText().toString());
        // An empty password is refused with the please_wite_password toast.
        pwd.binding.loginButton.performClick();
        assertEquals(activity.getString(R.string.please_wite_password), toast());
        pwd.binding.passwordInput.setText("wrong");
        pwd.binding.loginButton.performClick();
        // A wrong password brings the server's message as a toast while the screen stays open.
        until(() -> "wrong e-mail or password".equals(toast()));
        assertFalse(activity.isFinishing());
        pwd.binding.passwordInput.setText("secret1");
        pwd.binding.loginButton.performClick();
        until(activity::isFinishing);
        assertEquals(server.byLogin("email:ann@example.com").user.id, um.getUser().id);
        assertTrue(events.get(2) instanceof Event.EventLoginOk);
    }

    @Test
    public void forgotPasswordInThreeStepsThenTheNewPasswordLogsIn() throws Exception {
        register("bob@example.com", "old-pass");
        // The callback is empty and the sign-out is not awaited.
        um.signOut((code, msg) -> {
        });
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((LoginFm) shown(activity)).binding.forgotPassword.performClick();
        EmailForgotPwdOneFm one = (EmailForgotPwdOneFm) shown(activity);
        one.binding.emailInput.setText("bob@example.com");
        one.binding.submit.performClick();
        // Each step waits for a server answer, so the next fragment is awaited by its type instead
        // of being read right away.
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EmailForgotPwdTwoFm);
        EmailForgotPwdTwoFm two = (EmailForgotPwdTwoFm) shown(activity);
        // The code the server generated for this address is read from its resetCodes map.
        two.binding.codeInput.setText(server.resetCodes.get("bob@example.com"));
        two.binding.submit.performClick();
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EmailForgotPwdThreeFm);
        EmailForgotPwdThreeFm three = (EmailForgotPwdThreeFm) shown(activity);
        three.binding.passwordInput.setText("new-pass");
        three.binding.submit.performClick();
        // A finished reset brings the screen back to LoginFm, where loginPage starts again.
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFm);

        LoginPwdFm pwd = loginPage(activity, "bob@example.com");
        pwd.binding.passwordInput.setText("new-pass");
        pwd.binding.loginButton.performClick();
        until(activity::isFinishing);
        assertEquals(server.byLogin("email:bob@example.com").user.id, um.getUser().id);
    }

    @Test
    public void socialLoginWithEachPlatformLandsLoggedIn() throws Exception {
        String[] drivers = {"google", "facebook", "twitter"};
        // The index i picks both the button to click and the driver name the account must start
        // with.
        for (int i = 0; i < 3; i++) {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            LoginFm login = (LoginFm) shown(activity);
            new View[]{login.binding.googleLogin, login.binding.facebookLogin, login.binding.twitterLogin}[i].performClick();
            until(activity::isFinishing);
            UserJson user = um.getLoginUser();
            // The assertion message is the account itself, so a failure shows what the server
            // returned.
            assertTrue(user.account, user.account.startsWith(drivers[i] + ":"));
            assertEquals(user.id, um.getUser().id);
        }
        // The list must hold exactly three events after the three logins.
        assertEquals(3, events.size());
    }

    @Test
    public void editProfileSendsNicknameGenderBirthdayAndUploadsTheAvatar() throws Exception {
        register("cat@example.com", "secret1");
        EditUserActivity activity = Robolectric.buildActivity(EditUserActivity.class).setup().get();
        // The name shown after sign-up is the e-mail's text before the @.
        assertEquals("cat", activity.binding.nameText.getText().toString());
        // no birthday yet: submit asks for one
        activity.binding.btnSubmit.performClick();
        assertEquals(activity.getString(R.string.pickbirthday), toast());
        assertFalse(activity.isFinishing());

        // Item 1 of the avatar dialog starts a picker for a result; answering it with a content
        // uri makes the screen start a crop.
        activity.binding.btnUserAvatar.performClick();
        item(ShadowDialog.getLatestDialog(), 1).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries no data: the test writes an 8x8 image to avatar.jpg in the
        // external cache dir, and that image is what reaches the server.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getExternalCacheDir(), "avatar.jpg"))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload counts as done once the server holds an avatar and its value reaches
        // UserManager's user.
        until(() -> server.byLogin("email:cat@example.com").avatar != null);
        until(() -> server.byLogin("email:cat@example.com").user.avatar.equals(um.getUser().avatar));

        activity.binding.btnName.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.warn_input)).setText("Cat Stevens");
        input.findViewById(R.id.warn_ok).performClick();
        // rb_women is stored on the server as sex 2, as asserted below.
        activity.findViewById(R.id.rb_women).performClick();
        Thread.sleep(500); // the screen's fast-tap guard
        activity.binding.btnBirthday.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) item(picker, 1)).updateDate(1995, 2, 7);
        // The picker's submit button is found by its tag.
        picker.findViewById(android.R.id.content).findViewWithTag("submit").performClick();
        assertEquals("1995-03-07", activity.binding.birthdayText.getText().toString());
        activity.binding.btnSubmit.performClick();
        until(activity::isFinishing);

        UserJson sent = server.byLogin("email:cat@example.com").user;
        assertEquals("Cat Stevens", sent.nick);
        assertEquals(2, sent.sex);
        assertEquals("1995-03-07", sent.birthday);
        assertEquals("Cat Stevens", um.getUser().nick);
        // Only the last event is checked, since sign-up posted its own event before it.
        assertTrue(events.get(events.size() - 1) instanceof Event.EventEditOk);
    }
}
