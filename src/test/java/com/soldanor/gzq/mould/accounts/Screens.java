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

/** Test support for the account screens: typing, the next screen, a view by its text. */
final class Screens {

    private Screens() {
    }

    /** A tap, after the main looper has caught up as between two taps of a user. */
    static void tap(View v) {
        // Idling first runs the re-enable that ButterKnife posted after the previous tap;
        // otherwise this tap would be ignored.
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
        // The button shows only digits while it counts down, which happens only after the code
        // request is accepted.
        Backend.waitFor(() -> button.getText().toString().matches("\\d+"));
    }

    /** Waits for the activity to open another screen of the app and returns its intent. */
    static Intent next(Activity a) {
        Intent[] out = new Intent[1];
        Backend.waitFor(() -> {
            out[0] = shadowOf(a).getNextStartedActivity();
            // Intents without a component are taken off the queue and skipped.
            return out[0] != null && out[0].getComponent() != null;
        });
        return out[0];
    }

    /** The last app screen opened so far, or null (other started intents are skipped). */
    static Intent opened() {
        Intent last = null;
        // Drains the application's queue, so a later call sees only screens opened after this one.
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
    static String loginElsewhere(String phone, String password) {
        // The phone and password go into the form without encoding, so they must not contain "&"
        // or "=".
        return Backend.http("POST", "login", "phone=" + phone + "&password=" + password, null);
    }

    /** GET on the stand-in as the user with this token; the JSON answer. */
    static String get(String path, String token) {
        return Backend.http("GET", path, null, token);
    }
}
