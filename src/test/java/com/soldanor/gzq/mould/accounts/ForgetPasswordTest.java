/*
 * Drives the forgot-password flow under Robolectric against the in-process backend. Each test
 * starts on the login screen, enters the phone, waits for the code to be sent, reads that code
 * back from the server and moves on to the new-password screen. One test checks that matching
 * passwords close both screens and that the new password then reaches MainActivity. The other
 * checks that a mismatch is refused with a toast and the screen stays open. newPasswordScreen
 * passes the first screen and its outgoing intent back through one-element arrays, because the
 * second screen's result must later be delivered to that first activity.
 */
package com.soldanor.gzq.mould.accounts;

import static com.soldanor.gzq.mould.accounts.Screens.className;
import static com.soldanor.gzq.mould.accounts.Screens.next;
import static com.soldanor.gzq.mould.accounts.Screens.tap;
import static com.soldanor.gzq.mould.accounts.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.login.ForgetPasswordActivity;
import com.soldanor.gzq.mould.activity.login.ForgetSettingPWDActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.server.MouldServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot password: code on ForgetPasswordActivity, new password on ForgetSettingPWDActivity, then log in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /**
     * Registered once for the whole class. The reset flow asks only for a code, so neither test
     * depends on which password the account has at the time.
     */
    private static final String PHONE = "13706040001";
    /**
     * Kept so codeFor can read the code the server issued to PHONE.
     */
    private static MouldServer server;

    @BeforeClass
    public static void backend() {
        // Started before the registration, which goes through this server.
        server = Backend.start();
        Session.register(PHONE);
    }

    @Before
    public void clicks() throws Exception {
        Backend.clicksEnabled();
    }

    /** From the login screen to the new-password screen, the code checked on the way. */
    private ForgetSettingPWDActivity newPasswordScreen(ForgetPasswordActivity[] forget, Intent[] opened) {
        // A fresh login screen each time. next(login) waits for the intent the forgot-password
        // link starts, and that intent is used to build the real ForgetPasswordActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.activity_login_forgetpwd));
        ForgetPasswordActivity f = Robolectric.buildActivity(ForgetPasswordActivity.class, next(login)).setup().get();
        type(f, R.id.activity_forget_password_ed_phone, PHONE);
        // sendCode returns only once the button shows a countdown, so the code already exists when
        // codeFor reads it two lines below.
        Screens.sendCode(f, R.id.activity_forget_password_tv_send_code);
        type(f, R.id.activity_forget_password_ed_code, server.codeFor(PHONE));
        // The second screen's confirm button has this same id.
        tap(f.findViewById(R.id.activity_forgetpwd_next_setpwd));
        Intent set = next(f);
        assertEquals(ForgetSettingPWDActivity.class.getName(), className(set));
        // Handed back so the caller can deliver the second screen's result to f, together with the
        // intent that started it.
        forget[0] = f;
        opened[0] = set;
        return Robolectric.buildActivity(ForgetSettingPWDActivity.class, set).setup().get();
    }

    @Test
    public void setsNewPasswordThenLogsInWithIt() {
        ForgetPasswordActivity[] forget = new ForgetPasswordActivity[1];
        Intent[] opened = new Intent[1];
        ForgetSettingPWDActivity s = newPasswordScreen(forget, opened);
        type(s, R.id.activity_foeget_setting_pwd_ed_pwd, "newpass456");
        type(s, R.id.activity_foeget_setting_pwd_ed_pwd_agin, "newpass456");
        tap(s.findViewById(R.id.activity_forgetpwd_next_setpwd));
        // Saving goes through the server, so the test waits for the screen to finish itself before
        // it reads the toast.
        Backend.waitFor(s::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results between activities by itself. Here the second screen's
        // result code is given to the first screen by hand, and the next assertion shows that the
        // first screen closes in response.
        shadowOf(forget[0]).receiveResult(opened[0], shadowOf(s).getResultCode(), null);
        assertTrue(forget[0].isFinishing());

        // A fresh login with the new password must reach MainActivity, which shows the server
        // stored it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.activity_login_ed_phone, PHONE);
        type(login, R.id.activity_login_ed_pwd, "newpass456");
        tap(login.findViewById(R.id.iv_login));
        assertEquals(MainActivity.class.getName(), className(next(login)));
    }

    @Test
    public void differentPasswordsAreRefusedOnTheScreen() {
        ForgetSettingPWDActivity s = newPasswordScreen(new ForgetPasswordActivity[1], new Intent[1]);
        type(s, R.id.activity_foeget_setting_pwd_ed_pwd, "newpass456");
        // The two passwords differ only in the last character.
        type(s, R.id.activity_foeget_setting_pwd_ed_pwd_agin, "newpass457");
        tap(s.findViewById(R.id.activity_forgetpwd_next_setpwd));
        // The mismatch is caught on the device: the toast is there right after the tap with no
        // wait for the server, and the screen does not finish.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
    }
}
