package com.soldanor.gzq.mould.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.PopupWindow;

import com.soldanor.gzq.mould.Backend;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Test support: finding fragments and texts on screen, and tapping what a user taps. */
final class Ui {

    private Ui() {
    }

    /** A fragment of the type anywhere under the manager (child managers included), or null. */
    static <T> T fragment(FragmentManager fm, Class<T> type) {
        // A manager that never had a fragment added can report null here rather than an empty
        // list.
        if (fm.getFragments() == null) {
            return null;
        }
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Entries may be null, and only added fragments are searched into. The search is depth
            // first, so a match in the list wins over one nested deeper.
            T inner = f != null && f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits for the condition while time passes on the main thread as it does for a user. */
    static void until(java.util.concurrent.Callable<Boolean> condition) {
        Backend.waitFor(() -> {
            // Each poll runs 20 ms of main-thread work, so posted and delayed callbacks run while
            // waiting. Without it, a condition that depends on the UI would never change.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /**
     * Lets a second pass, as a user sees a dialog before tapping it: it is laid out and attached
     * (a ButterKnife click on a view not yet attached leaves its shared debounce switched off).
     */
    static void settle() {
        // One second is enough for posted layout and attach callbacks to run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Whether the screen shows this exact text. */
    static boolean shows(Activity a, String text) {
        return Backend.withText(a.getWindow().getDecorView(), text) != null;
    }

    /** Waits for the toast a user would read. */
    static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The dialog on top, once shown and laid out as a user sees it. */
    static View dialog() {
        settle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The share panel (SharePopupWindow) last opened. */
    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    /** Starts a screen with the extras its caller passes. */
    static <T extends Activity> T open(Class<T> type, Intent extras) {
        // setClass changes the passed intent itself, replacing any component it already named.
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Lays a list out on a phone-sized screen so its rows exist, then returns their texts. */
    static List<String> rows(RecyclerView rv) {
        // Width is exactly 1080 px and height at most 20000 px, so every row that fits in 20000 px
        // is bound, not just the rows of one screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return Backend.texts(rv);
    }

    /** Taps the text as a user would: the nearest view around it that reacts to a click. */
    static void tap(View root, String text) {
        // A RecyclerView has no row views until it is laid out, so withText would find nothing.
        if (root instanceof RecyclerView) {
            rows((RecyclerView) root);
        }
        View v = Backend.withText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + Backend.texts(root));
        }
        // Climbs from the matched text to the nearest ancestor with a click listener, so text
        // inside a clickable row taps the row. It fails once it reaches the window root.
        while (!v.hasOnClickListeners()) {
            ViewParent p = v.getParent();
            if (!(p instanceof View)) {
                throw new AssertionError("\"" + text + "\" is not clickable");
            }
            v = (View) p;
        }
        v.performClick();
    }
}
