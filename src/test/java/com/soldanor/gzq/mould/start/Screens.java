package com.soldanor.gzq.mould.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support of the start area: the launcher screen, its tabs, clicks by text, started screens. */
final class Screens {

    private Screens() {
    }

    /** The permissions MainActivity asks for at start, granted as a user would. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    /** Starts the launcher screen with the intent and lets its first answers arrive. */
    static MainActivity main(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Backend.waitFor(() -> true);
        return main;
    }

    /** Bottom tab i (0 home, 1 circle, 2 release, 3 messages, 4 me). */
    static View tab(Activity main, int i) {
        // The tab view holds one container whose children are the five tabs, in order.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(i);
    }

    /** The class of the page the pager shows (FragmentPagerAdapter tags its pages by position). */
    static Class<?> page(MainActivity main) {
        int shown = ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem();
        // The tag is "android:switcher:<pager id>:<position>". A page not created yet gives null,
        // and getClass then throws.
        return main.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewPager + ":" + shown).getClass();
    }

    /** The visible view showing exactly this text, or null. */
    static TextView withText(View root, String text) {
        // Only views that are visible, along with all their ancestors, can match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares styled text without first turning it into a String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // The last child is searched first, so the view drawn on top wins when two show the
            // same text.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text (or the nearest ancestor that takes the tap). */
    static void click(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + Backend.texts(root));
        }
        // Climbs to the first ancestor with a click listener; there must be one above the text.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Backend.waitFor(() -> true);
    }

    /** Waits for the next screen this activity starts of that class (others, such as permission requests, are passed over). */
    static Intent started(Activity activity, Class<?> screen) {
        // An array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        Backend.waitFor(() -> {
            Intent next;
            // Started intents are consumed, so the ones passed over here are gone for later calls.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
