/*
 * Exercises the real LoginActivity under Robolectric against the in-process test backend by typing
 * into the phone and password fields and tapping the login button. The account is set up once for
 * the class in backend(). Each test then checks either what a successful login leaves behind
 * (Hawk, SharedPreferences, the SuperHttp header and the next screen) or that a refusal leaves no
 * session and opens nothing.
 */
package com.soldanor.gzq.mould.accounts;

import static com.soldanor.gzq.mould.accounts.Screens.className;
import static com.soldanor.gzq.mould.accounts.Screens.next;
import static com.soldanor.gzq.mould.accounts.Screens.tap;
import static com.soldanor.gzq.mould.accounts.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and password on LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13706010001";

    @BeforeClass
    public static void backend() {
        Backend.start();
        // Done once for the class, so every test logs into the same account.
        Session.register(PHONE);
    }

    @Before
    public void clicks() throws Exception {
        // Resets the tap debounce flag, which an earlier test may have left off; otherwise the
        // login tap would be ignored.
        Backend.clicksEnabled();
    }

    private LoginActivity login(String phone, String password) {
        // A fresh activity for each call, so fields and views never carry over between tests.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.activity_login_ed_phone, phone);
        type(login, R.id.activity_login_ed_pwd, password);
        tap(login.findViewById(R.id.iv_login));
        return login;
    }

    @Test
    public void logsInSavesTheSessionAndOpensMain() {
        LoginActivity login = login(PHONE, Session.PASSWORD);
        assertEquals(MainActivity.class.getName(), className(next(login)));
        String token = Hawk.get("token");
        assertFalse(token.isEmpty());
        assertEquals(token, SharedPreferencesUtils.init(RuntimeEnvironment.getApplication()).getString("token"));
        // The password must not be stored under "pwd"; an empty string means nothing was saved
        // there.
        assertEquals("", SharedPreferencesUtils.init(RuntimeEnvironment.getApplication()).getString("pwd"));
        assertEquals("Bearer " + token, SuperHttp.config().getGlobalHeaders().get("Authorization"));
        assertEquals(PHONE, Hawk.get("phone"));
    }

    @Test
    public void wrongPasswordShowsTheMessage() {
        LoginActivity login = login(PHONE, "wrong-password");
        // The refusal comes back asynchronously from the backend, so the test polls for the toast
        // instead of reading it once.
        Backend.waitFor(() -> "账号密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Screens.opened());
        // No token means the failed attempt wrote no session.
        assertNull(Hawk.get("token"));
    }

    @Test
    public void emptyPhoneIsRefusedOnTheScreen() {
        login("", Session.PASSWORD);
        // Checked straight after the tap with no wait, because the empty phone is refused on the
        // device before any request is made.
        assertEquals("手机号码输入为空", ShadowToast.getTextOfLatestToast());
    }
}
