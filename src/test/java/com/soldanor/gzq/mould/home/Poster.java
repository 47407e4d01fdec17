package com.soldanor.gzq.mould.home;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.server.MouldServer;

/** Test support: another user of the stand-in, who posts through its HTTP API with their own token. */
final class Poster {

    /**
     * Holds the bearer token sent on every request; userId is 0 when built from withToken.
     */
    final String token;
    final long userId;

    private Poster(String token, long userId) {
        this.token = token;
        this.userId = userId;
    }

    /** Registers the phone (code read from the stand-in) in the given city and keeps its token. */
    static Poster of(String phone, String province, String city) {
        MouldServer server = Backend.start();
        // Requests a code first so that codeFor below has one for this phone; registering needs
        // it.
        Backend.send("GET", "vcode?phone=" + phone, null);
        JsonObject data = Backend.send("POST", "register", null, "phone", phone, "password", "secret123",
                "code", server.codeFor(phone), "province", province, "city", city).getAsJsonObject("data");
        return new Poster(data.get("access_token").getAsString(), data.get("userId").getAsLong());
    }

    /** The user signed in with this token (e.g. the one Session.signIn returns). */
    static Poster withToken(String token) {
        return new Poster(token, 0);
    }

    /** Posts name/value pairs as this user (query for GET, else form) and returns the envelope. */
    JsonObject send(String method, String path, String... kv) {
        return Backend.send(method, path, token, kv);
    }

    /** The id of this user's newest post of a type. */
    long last(int type) {
        // Takes the first entry of the list and throws if the user has no post of that type.
        return send("GET", "user/publish", "type", String.valueOf(type)).getAsJsonObject("data")
                .getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsLong();
    }
}
