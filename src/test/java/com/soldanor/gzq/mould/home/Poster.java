package com.soldanor.gzq.mould.home;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.server.MouldServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Test support: another user of the stand-in, who posts through its HTTP API with their own token. */
final class Poster {

    final String token;
    final long userId;

    private Poster(String token, long userId) {
        this.token = token;
        this.userId = userId;
    }

    /** Registers the phone (code read from the stand-in) in the given city and keeps its token. */
    static Poster of(String phone, String province, String city) {
        MouldServer server = Backend.start();
        call("GET", "vcode?phone=" + phone, null, null);
        JsonObject data = call("POST", "register", "phone=" + phone + "&password=secret123&code="
                + server.codeFor(phone) + "&province=" + enc(province) + "&city=" + enc(city), null).getAsJsonObject("data");
        return new Poster(data.get("access_token").getAsString(), data.get("userId").getAsLong());
    }

    /** The user signed in with this token (e.g. the one Session.signIn returns). */
    static Poster withToken(String token) {
        return new Poster(token, 0);
    }

    /** Posts name/value pairs as this user (query for GET, else form) and returns the envelope. */
    JsonObject send(String method, String path, String... kv) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(kv[i]).append('=').append(enc(kv[i + 1]));
        }
        if ("GET".equals(method)) {
            return call(method, path + (form.length() == 0 ? "" : "?" + form), null, token);
        }
        return call(method, path, form.toString(), token);
    }

    /** The id of this user's newest post of a type. */
    long last(int type) {
        return send("GET", "user/publish", "type", String.valueOf(type)).getAsJsonObject("data")
                .getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsLong();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject call(String method, String path, String form, String token) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(Backend.start().baseUrl() + path).openConnection();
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
}
