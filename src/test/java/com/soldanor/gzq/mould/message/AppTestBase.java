package com.soldanor.gzq.mould.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.server.MouldServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test support: the stand-in, screens opened and answered as the app joins them, their fields and dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * One server for the whole class, set before any test runs.
     */
    protected static MouldServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    /** Lets clicks re-arm (ButterKnife posts that to the main looper) before the next test. */
    @After
    public void idle() {
        // Without this, the next test's first click could be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app from its start, with this tab of the bottom bar tapped (3 messages, 4 me). */
    protected static MainActivity tab(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabView(main, index).performClick();
        return main;
    }

    protected static View tabView(MainActivity main, int index) {
        // The tab views sit in the first child of the tab bar, in bar order.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(index);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view, once earlier clicks have re-armed (ButterKnife re-arms through the main looper). */
    protected static void click(Activity a, int id) {
        // This idles before the click, not after it, so work the click posts runs only at the next
        // click, idle or wait.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen the caller started (waiting for it), as the app would. */
    protected static <T extends Activity> T open(Activity caller, Class<T> screen) {
        // Opened with the caller's own intent, so extras the caller set reach the screen.
        return open(screen, next(caller, screen));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The user's record on the stand-in. */
    protected static JsonObject user(Peer me) {
        return me.send("GET", "user").getAsJsonObject("data").getAsJsonObject("userInfo");
    }

    /** Waits for the next screen of this class to be started (others started before it are passed over). */
    protected static Intent next(Activity caller, Class<? extends Activity> screen) {
        // A one-slot array, because the lambda cannot assign a local.
        Intent[] found = new Intent[1];
        Backend.waitFor(() -> {
            ShadowActivity.IntentForResult started;
            // Drains the queue: every start up to the match is consumed, and starts without a
            // component are passed over.
            while ((started = shadowOf(caller).getNextStartedActivityForResult()) != null) {
                if (started.intent.getComponent() != null
                        && screen.getName().equals(started.intent.getComponent().getClassName())) {
                    found[0] = started.intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Hands the result of the screen started with this intent back to its caller. */
    protected static void answer(Activity caller, Intent request, Activity started) {
        // Gives the caller what the started screen set; onBackPressed on its own leaves
        // RESULT_CANCELED.
        shadowOf(caller).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** The view showing this text in a showing dialog, or null. */
    protected static View inDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs shown earlier but now closed are skipped.
            View v = d.isShowing() ? Backend.withTextUnderAnyParent(d.getWindow().getDecorView(), text) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
