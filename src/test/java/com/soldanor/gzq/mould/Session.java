package com.soldanor.gzq.mould;

import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.server.MouldServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test support: an account on the backend stand-in, signed in through the app's own login screen. */
public final class Session {

    /**
     * Every account created through this class shares this password; the login tests and
     * loginElsewhere rely on it.
     */
    public static final String PASSWORD = "secret123";

    private Session() {
    }

    /** Registers the phone on the stand-in (code read from it, no SMS here) unless it exists. */
    public static void register(String phone) {
        MouldServer server = Backend.start();
        // The code has to be asked for first, so codeFor has one for this phone.
        Backend.http("GET", "vcode?phone=" + phone, null, null);
        // For a phone that already exists the error answer is returned without throwing and is not
        // checked, which is what makes this "unless it exists".
        Backend.http("POST", "register", "phone=" + phone + "&password=" + PASSWORD + "&code=" + server.codeFor(phone), null);
    }

    /** Registers the phone and logs in with LoginActivity, as a user does; returns the saved token. */
    public static String signIn(String phone) {
        register(phone);
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        ((EditText) login.findViewById(R.id.activity_login_ed_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.activity_login_ed_pwd)).setText(PASSWORD);
        // An earlier test that ended right after a tap may have left taps disabled.
        Backend.clicksEnabled();
        login.findViewById(R.id.iv_login).performClick();
        // Both null and "" count as signed out, so the wait ends only on a real token.
        Backend.waitFor(() -> {
            Object token = Hawk.get("token");
            return token != null && !"".equals(token);
        });
        // The login screen is torn down so it does not stay live in the caller's later steps.
        c.pause().stop().destroy();
        return Hawk.get("token");
    }
}
