package com.soldanor.gzq.mould.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.server.MouldServer;

import java.util.List;

/** Test support: a user of the stand-in acting through its HTTP API with their own token. */
public final class Peer {

    public final String token;
    public final long userId;
    private final String phone;

    /**
     * Reads id and phone from a userInfo object; the phone is kept so inviteAsConsultant can find
     * this user's orders on the server.
     */
    private Peer(String token, JsonObject user) {
        this.token = token;
        this.userId = user.get("id").getAsLong();
        this.phone = user.get("phone").getAsString();
    }

    /** Registers the phone (if new) and logs in. */
    public static Peer of(String phone) {
        // Login below needs an account with this phone and Session.PASSWORD, so registration comes
        // first.
        Session.register(phone);
        JsonObject data = Backend.send("POST", "login", null, "phone", phone, "password", Session.PASSWORD)
                .getAsJsonObject("data");
        return new Peer(data.get("access_token").getAsString(), data.getAsJsonObject("userInfo"));
    }

    /** The app's signed-in user (token from Session.signIn), to act for them outside the screens. */
    public static Peer signedIn(String token) {
        return new Peer(token, Backend.send("GET", "user", token).getAsJsonObject("data").getAsJsonObject("userInfo"));
    }

    /** A request as this user with name/value pairs (query for GET, else form); returns the envelope. */
    public JsonObject send(String method, String path, String... kv) {
        return Backend.send(method, path, token, kv);
    }

    /** The content of a page answer. */
    public JsonArray page(String path, String... kv) {
        return send("GET", path, kv).getAsJsonObject("data").getAsJsonArray("content");
    }

    /** The id of this user's newest post of a type. */
    public String last(int type) {
        return page("user/publish", "type", String.valueOf(type)).get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Buys coins (paid through the stand-in's hook), opens a project and invites the expert to it. */
    public void inviteAsConsultant(Peer expert, String project) {
        MouldServer server = Backend.start();
        send("POST", "chargeManage", "id", "1");
        // The last order of this phone is the one chargeManage has just created, so that is the
        // one paid.
        List<String> orders = server.ordersOf(phone);
        server.pay(orders.get(orders.size() - 1));
        send("POST", "project/management/add", "projectName", project, "projectDescription", "两穴");
        // The first entry of the project list is taken as the project just added.
        String pm = page("user/projectList").get(0).getAsJsonObject().get("id").getAsString();
        // The expert applies as an expert before being invited by user id.
        expert.send("POST", "user/expert", "realname", "张工", "expertClass", "1");
        send("GET", "expert/invite", "pmId", pm, "invitedId", String.valueOf(expert.userId), "position", "顾问");
    }
}
