package com.soldanor.gzq.mould.me.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Base of the "me" screen tests: calls to the stand-in as a user, and what a user does on screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class MeCase {

    /**
     * Runs once per test class, so the backend is up before any helper sends a call.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** A call as the user with the token: name/value pairs in the query (GET) or form; the envelope. */
    public static JsonObject send(String token, String method, String path, String... kv) {
        // The token goes third in Backend.send; null sends the call without a user, as user() does
        // for vcode and register.
        return Backend.send(method, path, token, kv);
    }

    public static JsonObject data(String token, String method, String path, String... kv) {
        // The "data" member of the reply; Gson gives null when the reply has none, and chained
        // calls then throw.
        return send(token, method, path, kv).getAsJsonObject("data");
    }

    public static JsonObject me(String token) {
        return data(token, "GET", "user").getAsJsonObject("userInfo");
    }

    public static String lastPost(String token) {
        // Entry 0 of the user's publish list; callers use it right after publishing, reading it as
        // the post just made.
        return data(token, "GET", "user/publish").getAsJsonArray("content").get(0)
                .getAsJsonObject().get("publishId").getAsString();
    }

    /** Registers another user (extra pairs added to the form); their token. */
    public static String user(String phone, String... extra) {
        // The code must be requested first: codeFor reads the code issued for this phone, and
        // register checks it.
        send(null, "GET", "vcode", "phone", phone);
        // Every user shares Session.PASSWORD, so any of them can sign in the same way.
        List<String> kv = new ArrayList<>(java.util.Arrays.asList("phone", phone, "password", Session.PASSWORD,
                "code", Backend.start().codeFor(phone)));
        // Extra pairs go after the required ones, e.g. "inviteCode", code to register as someone's
        // invitee.
        kv.addAll(java.util.Arrays.asList(extra));
        // The varargs call needs an array, so the list is copied into one.
        return data(null, "POST", "register", kv.toArray(new String[0])).get("access_token").getAsString();
    }

    /** Coins: a recharge of the package, settled by the test's own payment. */
    public static void coins(String token, String packageId) {
        // The recharge returns an order number and the test pays it itself; an unpaid order fails
        // here rather than at a later balance check.
        if (!Backend.start().pay(data(token, "POST", "vipAndCurrency/recharge", "id", packageId, "payType", "1")
                .get("orderNo").getAsString())) {
            throw new AssertionError("not paid");
        }
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist when returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static String text(Activity a, int id) {
        // The view must be a TextView; EditText fields work too, since they extend it.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String toast() {
        // Only the latest toast; null when none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asserts which screen the activity started last; its intent. */
    public static Intent opened(Activity a, Class<?> screen) {
        // Each call takes the next started intent off the queue, so two calls check two successive
        // starts; with none it throws on getComponent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    public static Intent started(Activity a) {
        // Only starts made for a result; this also takes the request off the queue.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** Clicks and runs what it posted (ButterKnife ignores clicks until its posted re-enable runs). */
    public static void click(View v) {
        v.performClick();
        // Runs what the click posted to the main looper, so the next click is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Waits for the list's row at the index, lays it out and returns it. */
    public static View row(RecyclerView rv, int index) {
        // Rows arrive with a reply, so wait until the adapter holds more than index rows.
        Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > index);
        rv.scrollToPosition(index);
        // Without scroll and layout the row has no bound holder, and
        // findViewHolderForAdapterPosition returns null.
        Backend.layout(rv);
        return rv.findViewHolderForAdapterPosition(index).itemView;
    }

    public static View row(Activity a, int list, int index) {
        return row((RecyclerView) a.findViewById(list), index);
    }

    public static int rows(Activity a, int list) {
        // Reads the count as it is now, without waiting for the list to fill.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    /** Clicks the first visible view under root showing this text. */
    public static void clickText(View root, String text) {
        View v = Backend.withText(root, text);
        if (v == null) {
            // The message lists every text found under root, to show what was on screen instead.
            throw new AssertionError("no \"" + text + "\" in " + Backend.texts(root));
        }
        click(v);
    }

    /** Waits for a dialog and clicks its button with this text. */
    public static void dialogButton(String text) {
        // Only the most recently created dialog is searched, and only once it shows.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Picks this entry in the drop-down menu shown last. */
    public static void pickPopup(Activity a, String label) {
        clickText(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView(), label);
    }

    /** Picks this entry in the toolbar's drop-down menu. */
    public static void pickMenu(Activity a, String label) {
        // The menu has to be opened first, so its popup is the latest one.
        click(a, R.id.toolbar_base_right_layout);
        pickPopup(a, label);
    }

    /** Taps the view and answers the image picker it starts with a photo. */
    public static void pickPhoto(Activity a, int id) {
        // Clicks without idling, so the picker's start request is still queued for started(a).
        a.findViewById(id).performClick();
        try {
            File f = File.createTempFile("photo", ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // A real 8 by 8 JPEG, so code that decodes the picked path gets a valid image.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ArrayList<String> picked = new ArrayList<>();
            picked.add(f.getPath());
            // started(a) takes the picker's request; the answer carries the path list under the
            // picker's result key.
            shadowOf(a).receiveResult(started(a), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, picked));
        } catch (Exception e) {
            // Checked file errors fail the test here.
            throw new IllegalStateException(e);
        }
    }
}
