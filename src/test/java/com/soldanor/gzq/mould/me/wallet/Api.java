package com.soldanor.gzq.mould.me.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

/** Test support for the "me" screens: calls to the stand-in as a user, and list rows laid out. */
public final class Api {

    private Api() {
    }

    /** A request with the user's token and these name/value pairs (query for GET, else form); the envelope. */
    public static JsonObject send(String token, String method, String path, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                form.append(form.length() == 0 ? "" : "&").append(kv[i]).append('=')
                        .append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            boolean get = "GET".equals(method);
            HttpURLConnection http = (HttpURLConnection) new URL(Backend.start().baseUrl() + path
                    + (get && form.length() > 0 ? "?" + form : "")).openConnection();
            http.setRequestMethod(method);
            if (token != null) {
                http.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (!get) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            http.disconnect();
            return new JsonParser().parse(new String(buf.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers another user of the stand-in (these pairs added to the form); their token. */
    public static String user(String phone, String... extra) {
        send(null, "GET", "vcode", "phone", phone);
        String[] kv = new String[6 + extra.length];
        String[] base = {"phone", phone, "password", Session.PASSWORD, "code", Backend.start().codeFor(phone)};
        System.arraycopy(base, 0, kv, 0, 6);
        System.arraycopy(extra, 0, kv, 6, extra.length);
        return data(null, "POST", "register", kv).get("access_token").getAsString();
    }

    /** The data of a successful call. */
    public static JsonObject data(String token, String method, String path, String... kv) {
        return send(token, method, path, kv).getAsJsonObject("data");
    }

    /**
     * Clicks the view and runs what the click posted: ButterKnife's click listeners ignore clicks
     * until their posted re-enable has run, in this test and the ones after it.
     */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out on a phone-sized screen. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Waits for the list to hold the row at the index, lays it out there and returns the row. */
    public static View row(RecyclerView rv, int index) {
        Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > index);
        rv.scrollToPosition(index);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Clicks the first visible view under root whose text is exactly the given one. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + Backend.texts(root));
        }
        click(v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a dialog to show and clicks its button with this text. */
    public static void dialogButton(String text) {
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Opens the toolbar's drop-down menu of a screen and picks the entry with this label. */
    public static void pickMenu(Activity a, String label) {
        click(a.findViewById(R.id.toolbar_base_right_layout));
        clickText(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView(), label);
    }

    /** Answers the last screen the activity started for a result (an image picker) with a picked photo. */
    public static void pickPhoto(Activity a) {
        try {
            File f = File.createTempFile("photo", ".jpg");
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ArrayList<String> picked = new ArrayList<>();
            picked.add(f.getPath());
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, picked));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
