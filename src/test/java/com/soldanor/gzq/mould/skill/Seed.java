package com.soldanor.gzq.mould.skill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.google.gson.*;
import com.soldanor.gzq.mould.*;
import com.soldanor.gzq.server.MouldServer;

import java.util.ArrayDeque;

import org.robolectric.*;

/** Test support: other users of the stand-in who publish what the screens list, and screen helpers. */
public final class Seed {

    /**
     * Access token from registration, sent with every request of this user.
     */
    private final String token;

    private Seed(String token) {
        this.token = token;
    }

    public static Seed user(String phone) {
        return user(phone, "113.95", "22.54");
    }

    /** Registers the phone (code read from the stand-in) at this longitude and latitude. */
    public static Seed user(String phone, String longitude, String latitude) {
        MouldServer server = Backend.start();
        // The code is requested first so the server has one to read for registration.
        Backend.send("GET", "vcode?phone=" + phone, null);
        return new Seed(Backend.send("POST", "register", null, "phone", phone, "password", Session.PASSWORD,
                "code", server.codeFor(phone), "longitude", longitude, "latitude", latitude)
                .getAsJsonObject("data").get("access_token").getAsString());
    }

    /** A request as this user with these name/value pairs (query for GET, else form); returns the envelope. */
    public JsonObject send(String method, String path, String... kv) {
        return Backend.send(method, path, token, kv);
    }

    /** A number in the data of this user's GET answer. */
    public int number(String path, String field) {
        return send("GET", path).getAsJsonObject("data").get(field).getAsInt();
    }

    /** The id of this user's newest post of the given type. */
    public long lastPost(int type) {
        // Index 0 is the newest post of the list.
        return send("GET", "user/publish", "type", "" + type).getAsJsonObject("data").getAsJsonArray("content")
                .get(0).getAsJsonObject().get("id").getAsLong();
    }

    /** The shallowest view with this id (generated list rows may repeat a screen's ids). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id) {
        // Breadth first, so a screen's own view wins over a list row's view with the same id; null
        // if none matches.
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.getId() == id) {
                return (T) v;
            }
            // Only view groups have children to queue.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                queue.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    public static <T extends View> T find(Activity a, int id) {
        return find(a.getWindow().getDecorView(), id);
    }

    /** The row of the list that shows this text. */
    public static View row(RecyclerView list, String text) {
        Backend.layout(list);
        View v = Backend.withText(list, text);
        // Climbs from the text's view to the list's direct child, which is the row.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Waits until the screen shows this text. */
    public static void shows(Activity a, String text) {
        Backend.waitFor(() -> Backend.texts(a.getWindow().getDecorView()).contains(text));
    }

    /** Clicks as a user does (ButterKnife drops a click until the main looper has run after the last). */
    public static void click(View v) {
        // Idling first lets the previous click's work finish; idling after runs what this click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup window shown last, or null. */
    public static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null ? null : w.getContentView();
    }

    /** Opens the comment box with the button, types the text and sends it. */
    public static void comment(Activity a, int button, String text) {
        click(find(a, button));
        // The comment dialog is added by a transaction; running it now lets the fragment be found
        // by tag.
        a.getFragmentManager().executePendingTransactions();
        Dialog box = ((DialogFragment) a.getFragmentManager().findFragmentByTag("CommentDialogFragment")).getDialog();
        ((EditText) box.findViewById(R.id.edit_comment)).setText(text);
        click(box.findViewById(R.id.image_btn_comment_send));
    }

    /** The list with this id once the answer has filled it, laid out. */
    public static RecyclerView filled(View root, int id) {
        RecyclerView rv = find(root, id);
        // Waits for rows, then lays out so child views exist to search.
        Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        Backend.layout(rv);
        return rv;
    }

    public static RecyclerView filled(Activity a, int id) {
        return filled(a.getWindow().getDecorView(), id);
    }

    /** Clicks the view and starts the screen it opens, which must be of the given class. */
    public static <T extends Activity> T open(Activity from, View view, Class<T> next) {
        click(view);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // The next screen is built from the very intent that was started, so its extras reach it.
        return Robolectric.buildActivity(next, intent).setup().get();
    }
}
