/*
 * Checks how the app drops a saved login once the server rejects it. In the first test the account
 * signs in and is then logged in again over plain HTTP. The app's requests then get the rejecting
 * status, and the notice screen's relogin button must empty both token stores and prefill the
 * phone on the login screen. In the second test a token the server never issued is planted in both
 * stores. The app must clear it, and a later tap on a feature must lead to the login screen.
 */
package com.soldanor.gzq.mould.accounts;

import static com.soldanor.gzq.mould.accounts.Screens.className;
import static com.soldanor.gzq.mould.accounts.Screens.next;
import static com.soldanor.gzq.mould.accounts.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.base.RemoteLoginActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A login elsewhere (status 925871) and an unknown token (HTTP 401) end the saved login. */
@RunWith(RobolectricTestRunner.class)
public class RemoteLoginTest {

    @BeforeClass
    public static void backend() {
        // The server reference is not kept, because these tests reach it through Session, Screens
        // and the app itself.
        Backend.start();
    }

    @Before
    public void clicks() throws Exception {
        Backend.clicksEnabled();
    }

    /**
     * Puts the same token in Hawk and in SharedPreferencesUtils, the two stores the assertions
     * later expect to be emptied.
     */
    private static void saveToken(String token) {
        Hawk.put("token", token);
        SharedPreferencesUtils.init(RuntimeEnvironment.getApplication()).putString("token", token);
    }

    /**
     * The tests expect an empty string here, not null, once the app has cleared the token.
     */
    private static String savedToken() {
        return SharedPreferencesUtils.init(RuntimeEnvironment.getApplication()).getString("token");
    }

    @Test
    public void loginOnAnotherPhoneShowsOfflineNoticeAndLeadsToLogin() throws Exception {
        // The app holds the first login's token; the direct HTTP login of the same phone is what
        // makes the server reject it.
        Session.signIn("13706050001");
        Screens.loginElsewhere("13706050001", Session.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each of the start's requests is answered 925871; the notice opens once.
        List<Intent> notices = new ArrayList<>();
        // Intents are drained for a full three seconds even after a notice appears. A duplicate
        // notice from a later request would therefore be counted and fail the size check below.
        long end = System.currentTimeMillis() + 3000;
        Backend.waitFor(() -> {
            // getNextStartedActivity pops one intent at a time. Intents with no component are
            // skipped, which also keeps className from reading a null component.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && RemoteLoginActivity.class.getName().equals(className(i))) {
                    notices.add(i);
                }
            }
            return System.currentTimeMillis() > end && !notices.isEmpty();
        });
        assertEquals(1, notices.size());
        Intent notice = notices.get(0);

        RemoteLoginActivity remote = Robolectric.buildActivity(RemoteLoginActivity.class, notice).setup().get();
        // The notice is a dialog shown by RemoteLoginActivity, taken as the latest dialog
        // Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(dialog.getWindow().getDecorView()).contains("下线通知"));
        tap(Screens.withText(dialog.getWindow().getDecorView(), "重新登录"));
        Intent relogin = next(remote);
        assertEquals(LoginActivity.class.getName(), className(relogin));
        // Both stores must hold an empty string afterwards, the same state the second test waits
        // for.
        assertEquals("", savedToken());
        assertEquals("", Hawk.get("token"));
        // The login screen offers the account again.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, relogin).setup().get();
        assertEquals("13706050001", ((EditText) login.findViewById(R.id.activity_login_ed_phone)).getText().toString());
    }

    @Test
    public void unknownTokenIsClearedAndLoginIsAskedFor() {
        // The server has no record of this token, so the app's first authenticated request is
        // answered with HTTP 401.
        saveToken("token-the-server-never-gave");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> {
            // Each poll lets 200 ms of main-looper time pass, so the app's request callbacks and
            // delayed work get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return "".equals(savedToken());
        });
        assertEquals("", Hawk.get("token"));
        // With the token gone, opening a feature must route to login. Other screens may be started
        // first, so intents are consumed until the login one appears.
        tap(main.findViewById(R.id.ll_home_expert));
        Intent opened;
        do {
            opened = next(main);
        } while (!LoginActivity.class.getName().equals(className(opened)));
    }
}
