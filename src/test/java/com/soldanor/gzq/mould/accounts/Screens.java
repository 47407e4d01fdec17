package com.soldanor.gzq.mould.accounts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.soldanor.gzq.mould.Backend;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test support for the account screens: typing, the next screen, a view by its text. */
final class Screens {

    private Screens() {
    }

    /**
     * ButterKnife ignores taps until the main looper has run the re-enable it posts after a tap; a
     * test that ended right after a tap leaves that undone (the looper is reset between tests).
     */
    static void clicksEnabled() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap, after the main looper has caught up as between two taps of a user. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the get-code button and waits until it counts down (the code was sent). */
    static void sendCode(Activity a, int buttonId) {
        TextView button = (TextView) a.findViewById(buttonId);
        tap(button);
        Backend.waitFor(() -> button.getText().toString().matches("\\d+"));
    }

    /** Waits for the activity to open another screen of the app and returns its intent. */
    static Intent next(Activity a) {
        Intent[] out = new Intent[1];
        Backend.waitFor(() -> {
            out[0] = shadowOf(a).getNextStartedActivity();
            return out[0] != null && out[0].getComponent() != null;
        });
        return out[0];
    }

    /** The last app screen opened so far, or null (other started intents are skipped). */
    static Intent opened() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                last = i;
            }
        }
        return last;
    }

    static String className(Intent i) {
        return i.getComponent().getClassName();
    }

    /** The first visible view under root whose text is the given one. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A login by password on the stand-in from another phone; its answer. */
    static String loginElsewhere(String phone, String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(Backend.start().baseUrl() + "login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("phone=" + phone + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        return read(http);
    }

    /** GET on the stand-in as the user with this token; the JSON answer. */
    static String get(String path, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(Backend.start().baseUrl() + path).openConnection();
        http.setRequestProperty("Authorization", "Bearer " + token);
        return read(http);
    }

    private static String read(HttpURLConnection http) throws Exception {
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
