/*
 * Tests QQ sign-in with a scripted QQ profile supplied through UMShareAPI.setProfileForTest. An
 * openid the server has not seen must lead to the phone-binding screen. There the phone is bound
 * with a code read back from the server, the app lands on MainActivity, and the account takes its
 * nickname from the QQ profile. With the token then emptied, the same openid must go straight to
 * MainActivity without binding again. The scripted profile is removed after each test.
 */
package com.soldanor.gzq.mould.accounts;

import static com.soldanor.gzq.mould.accounts.Screens.className;
import static com.soldanor.gzq.mould.accounts.Screens.next;
import static com.soldanor.gzq.mould.accounts.Screens.tap;
import static com.soldanor.gzq.mould.accounts.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.login.LoginBindMobileNumberActivity;
import com.soldanor.gzq.server.MouldServer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** QQ sign-in through the sign-in stand-in: an unbound account binds a phone, then signs in directly. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /**
     * Kept to read the code sent to the phone being bound.
     */
    private static MouldServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void clicks() throws Exception {
        Backend.clicksEnabled();
    }

    @After
    public void noClient() {
        // Removed so later tests in the run do not see a scripted QQ account.
        UMShareAPI.setProfileForTest(SHARE_MEDIA.QQ, null);
    }

    /**
     * Builds a fresh login screen, taps the QQ icon and returns the first app screen it starts,
     * which is either the binding screen or MainActivity.
     */
    private static Intent qqLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.activity_login_img_login_qq));
        return next(login);
    }

    @Test
    public void unboundQqAccountBindsPhoneThenSignsInDirectly() throws Exception {
        String phone = "13706030001";
        Map<String, String> profile = new HashMap<>();
        // An openid used only here, so the server first treats it as unbound.
        profile.put("openid", "qq-openid-accounts-1");
        profile.put("name", "小张");
        profile.put("iconurl", "http://127.0.0.1/avatar.png");
        UMShareAPI.setProfileForTest(SHARE_MEDIA.QQ, profile);

        Intent bind = qqLogin();
        assertEquals(LoginBindMobileNumberActivity.class.getName(), className(bind));
        // The binding screen must receive loginType 2 from this QQ login. The fallback 0 makes a
        // missing extra fail the check.
        assertEquals(2, bind.getIntExtra("loginType", 0));
        LoginBindMobileNumberActivity b = Robolectric.buildActivity(LoginBindMobileNumberActivity.class, bind).setup().get();
        type(b, R.id.activity_bind_mobile_ed_phone, phone);
        Screens.sendCode(b, R.id.activity_bind_mobile_tv_send_code);
        type(b, R.id.activity_bind_mobile_ed_code, server.codeFor(phone));
        tap(b.findViewById(R.id.activity_bind_mobile_tv_commit));
        assertEquals(MainActivity.class.getName(), className(next(b)));
        // Hawk now holds the bound phone and the new token. The token is used directly against the
        // server's user endpoint to confirm the nickname came from the QQ profile.
        assertEquals(phone, Hawk.get("phone"));
        String me = Screens.get("user", Hawk.get("token"));
        assertTrue(me, me.contains("\"nickname\":\"小张\""));

        // With the token emptied, the second QQ login must go through the server again. The server
        // now finds the openid bound, so the binding screen is skipped.
        Hawk.put("token", "");
        assertEquals(MainActivity.class.getName(), className(qqLogin()));
        assertEquals(phone, Hawk.get("phone"));
    }
}
