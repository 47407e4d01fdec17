/*
 * Backend stand-in (not the real server, which can't be had): a small working server for the app's
 * API (ApiService, the SuperHttp calls) and for its OSS uploads, on 127.0.0.1 only, with its state
 * in memory. Every answer is computed from what the app sent and what is stored.
 */
package com.soldanor.gzq.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server. {@code new MouldServer(0).start()} listens on a free port of 127.0.0.1;
 * the app's API is answered at {@code baseUrl()} (also under any one leading path segment, such
 * as {@code /app/}), and an object PUT on any other path (the OSS SDK's {@code /<key>})
 * is stored and can be read back with GET. The app is pointed at it by the system property
 * {@code mould.server=<baseUrl()>} (UrlConstants.server() for Retrofit and SuperHttp; the OSS
 * client sends its bucket requests here as to an HTTP proxy, and UrlConstants.ossFiles() reads
 * uploaded files back from here).
 *
 * <p>For tests: {@link #codeFor} reads the verification code sent to a phone, {@link #ordersOf}
 * and {@link #pay} settle an unpaid recharge/VIP order, {@link #publishVersion} offers an update,
 * {@link #addBanner} adds a home banner.
 * A new login of an account retires its older tokens: they then answer status 925871 (logged in
 * elsewhere) on paths that need a user; a missing or unknown token there is HTTP 401.
 */
public class MouldServer {

    /** Whether a route needs a signed-in user. */
    enum Auth { NONE, OPTIONAL, NEEDED }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        boolean match(String method, String[] segs, Map<String, String> vars) {
            if (!this.method.equals(method) || segs.length != parts.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), Req.decode(segs[i]));
                } else if (!parts[i].equals(segs[i])) {
                    vars.clear();
                    return false;
                }
            }
            return true;
        }
    }

    /** A non-JSON answer (an OSS object). */
    static final class Raw {
        final int code;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final int OK = 900000;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final int requestedPort;
    private HttpServer http;
    private ExecutorService pool;

    public MouldServer(int port) {
        this.requestedPort = port;
        new Accounts(this).routes();
        new Posts(this).routes();
        new Social(this).routes();
        new Messages(this).routes();
        new Profile(this).routes();
        new Wallet(this).routes();
        new Dicts(this).routes();
    }

    void route(String method, String pattern, Auth auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    public synchronized MouldServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The root the app's API paths are relative to, e.g. {@code http://127.0.0.1:8080/}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The verification code last sent to this phone (no SMS here), or null. */
    public String codeFor(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** The back office records a withdrawal of the user with this phone (see Wallet.withdraw); false if no such user. */
    public boolean withdraw(String phone, int type, double amount, int status) {
        synchronized (store) {
            return Wallet.withdraw(store, store.userByPhone(phone), type, amount, status);
        }
    }

    /** The back office raises the alarm of a task (a consultant invitation); false if there is no such task. */
    public boolean alarmTask(long taskId) {
        synchronized (store) {
            return Profile.alarm(store, taskId);
        }
    }

    /** An uploaded object by its key ("bucket/key" or "key"), or null. */
    public byte[] object(String key) {
        synchronized (store) {
            return store.object(key);
        }
    }

    /**
     * A test's own payment: marks an unpaid recharge or VIP order as paid and credits what it
     * buys. Returns false when there is no such unpaid order.
     */
    public boolean pay(String orderNo) {
        synchronized (store) {
            return Wallet.pay(store, orderNo);
        }
    }

    /** Order numbers of the user with this phone, oldest first. */
    public List<String> ordersOf(String phone) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            Map<String, Object> u = store.userByPhone(phone);
            for (Map<String, Object> o : store.orders.values()) {
                if (u != null && u.get("id").equals(o.get("userId"))) {
                    out.add((String) o.get("orderNo"));
                }
            }
            return out;
        }
    }

    /** Adds a home banner (as an operator would in the back office): its title, cover image URL and HTML content. */
    public void addBanner(String name, String cover, String content) {
        synchronized (store) {
            store.banners.add(Store.map("id", store.nextId(), "name", name, "cover", cover, "content", content));
        }
    }

    /** Sets what the update check answers (as an operator would publish a new version). */
    public void publishVersion(String latest, String min, boolean force, String url, String description) {
        synchronized (store) {
            store.version.put("lastestVersion", latest);
            store.version.put("minVersion", min);
            store.version.put("forceUpdate", force);
            store.version.put("upgradeUrl", url);
            store.version.put("updateDescription", description);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String rawPath = ex.getRequestURI().getRawPath();
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey(), h.getValue().isEmpty() ? "" : h.getValue().get(0));
            }
            byte[] body = Req.readAll(ex.getRequestBody());
            Req req = new Req(method, rawPath, ex.getRequestURI().getRawQuery(), headers, body);
            Object answer;
            synchronized (store) {
                answer = answer(req);
            }
            if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                for (Map.Entry<String, String> h : raw.headers.entrySet()) {
                    ex.getResponseHeaders().add(h.getKey(), h.getValue());
                }
                send(ex, raw.code, raw.type, raw.bytes);
            } else {
                send(ex, answer instanceof Unauthorized ? 401 : 200, "application/json;charset=UTF-8",
                        gson.toJson(answer instanceof Unauthorized ? ((Unauthorized) answer).body : answer)
                                .getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("error", "server_error");
            err.put("error_description", String.valueOf(e));
            send(ex, 500, "application/json;charset=UTF-8", gson.toJson(err).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static final class Unauthorized {
        final Map<String, Object> body;

        Unauthorized(Map<String, Object> body) {
            this.body = body;
        }
    }

    private Object answer(Req req) {
        String path = req.path.replaceAll("^/+", "").replaceAll("/+$", "");
        String[] segs = path.isEmpty() ? new String[0] : path.split("/+");
        Route route = null;
        for (int skip = 0; skip <= 1 && route == null && segs.length > skip; skip++) {
            String[] s = Arrays.copyOfRange(segs, skip, segs.length);
            for (Route r : routes) {
                if (r.match(req.method, s, req.vars)) {
                    route = r;
                    break;
                }
            }
        }
        if (route == null) {
            return objectAnswer(req, Req.decode(path.replace("+", "%2B")));
        }
        req.parseBody(store);
        String token = req.header("Authorization");
        if (token != null && token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        if (token == null || token.isEmpty() || "null".equals(token)) {
            token = req.str("access_token");
        }
        Long uid = token == null ? null : store.tokens.get(token);
        req.user = uid == null ? null : store.users.get(uid);
        if (route.auth == Auth.NEEDED && req.user == null) {
            if (token != null && store.kicked.contains(token)) {
                return envelope(925871, "账号已在其他设备登录", null);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("error", token == null ? "unauthorized" : "invalid_token");
            body.put("error_description", token == null
                    ? "Full authentication is required to access this resource" : "Invalid access token: " + token);
            return new Unauthorized(body);
        }
        try {
            Object data = route.handler.handle(req);
            return envelope(OK, "ok", data);
        } catch (Fail f) {
            if (f.status == 401) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("error", "invalid_token");
                body.put("error_description", f.getMessage());
                return new Unauthorized(body);
            }
            return envelope(f.status, f.getMessage(), null);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static Map<String, Object> envelope(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        // A refusal carries "FAIL" as its message and the reason in error_description, which is
        // what HttpObserver and ChangeSupplyActivity read.
        m.put("message", status == OK ? message : "FAIL");
        if (status != OK) {
            m.put("error_description", message);
        }
        m.put("data", data);
        return m;
    }

    /** OSS: PUT stores an object, GET/HEAD reads it back; anything else is an unknown path. */
    private Object objectAnswer(Req req, String path) {
        // Any PUT is stored whatever its Authorization header says, unlike OSS, which checks the
        // request signature and refuses a bad one with HTTP 403.
        if ("PUT".equals(req.method) && !path.isEmpty()) {
            store.objects.put(path, req.body);
            Raw raw = new Raw(200, "text/plain", new byte[0]);
            raw.headers.put("ETag", "\"" + md5(req.body) + "\"");
            raw.headers.put("x-oss-request-id", String.valueOf(store.nextId()));
            return raw;
        }
        byte[] data = store.object(path);
        if (data != null && ("GET".equals(req.method) || "HEAD".equals(req.method))) {
            return new Raw(200, "application/octet-stream", "HEAD".equals(req.method) ? new byte[0] : data);
        }
        // An unknown key or method gets HTTP 200 with a JSON envelope of status 404 in this stub,
        // unlike OSS, which answers a missing object with HTTP 404 and an XML NoSuchKey error.
        return envelope(404, "没有这个接口: " + req.method + " " + path, null);
    }

    static String md5(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Starts the stand-in on the given port (default 8080) of 127.0.0.1 and blocks. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        MouldServer server = new MouldServer(port).start();
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
