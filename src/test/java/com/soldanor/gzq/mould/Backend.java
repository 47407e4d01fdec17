package com.soldanor.gzq.mould;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldanor.gzq.server.MouldServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Test support: one backend stand-in for the JVM, the app pointed at it, and a wait for answers. */
public final class Backend {

    private static MouldServer server;

    private Backend() {
    }

    /** Starts the stand-in once on a free loopback port and points the app at it (before the Application starts). */
    public static synchronized MouldServer start() {
        if (server == null) {
            try {
                server = new MouldServer(0).start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("mould.server", server.baseUrl());
        }
        return server;
    }

    /**
     * A request to the stand-in from outside the app (another device or user): the form, if any, goes as an
     * x-www-form-urlencoded body, the token, if any, as a bearer; returns the answer's body (error answers too).
     */
    public static String http(String method, String path, String form, String token) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(start().baseUrl() + path).openConnection();
            http.setRequestMethod(method);
            if (token != null) {
                http.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (form != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
                    Scanner body = new Scanner(in, "UTF-8")) {
                return body.useDelimiter("\\A").hasNext() ? body.next() : "";
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request as the token's user with name/value pairs, url-encoded (query for GET, else form); the envelope. */
    public static JsonObject send(String method, String path, String token, String... namesAndValues) {
        StringBuilder form = new StringBuilder();
        try {
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=')
                        .append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        boolean get = "GET".equals(method);
        return new JsonParser().parse(http(method, path + (get && form.length() > 0 ? "?" + form : ""),
                get ? null : form.toString(), token)).getAsJsonObject();
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads), at most thirty seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until the app has no request in flight and the main looper has run what their answers posted, so a
     * late answer to an earlier request cannot land after the next step (both clients share one dispatcher).
     */
    public static void settled() {
        try {
            java.lang.reflect.Field client = com.soldanor.gzq.mould.network.base.RetrofitUtil.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
            waitFor(() -> calls.runningCallsCount() == 0);
            Thread.sleep(100);
            waitFor(() -> calls.runningCallsCount() == 0);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife ignores taps until the main looper runs the re-enable it posts after a tap; the
     * looper is reset between tests, so a test that ended right after a tap leaves taps off.
     */
    public static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays a view out as on a 1080x1920 screen, so lists create their rows. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** A view of the type under root (depth first), or null. */
    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first visible TextView under root (hidden parents skipped) showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first visible TextView under root showing exactly this text, looking under hidden parents too, or null. */
    public static TextView withTextUnderAnyParent(View root, String text) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE
                && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withTextUnderAnyParent(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
