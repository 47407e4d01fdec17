/*
 * Backend stand-in (not the real server): one parsed request of the app - its parameters from the
 * query, a urlencoded form, a JSON body or a multipart body, the path variables of the route and
 * the signed-in user.
 */
package com.soldanor.gzq.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as the handlers see it.
 */
public class Req {

    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> vars = new LinkedHashMap<>();
    final Map<String, String> headers;
    final byte[] body;
    /** Files of a multipart body: part name to the stored URL. */
    final Map<String, String> files = new LinkedHashMap<>();
    /** The signed-in user, or null. */
    Map<String, Object> user;

    Req(String method, String path, String query, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        parseForm(query, params);
    }

    /** Reads the body by its content type; multipart files go to the given object store. */
    void parseBody(Store store) {
        if (body == null || body.length == 0) {
            return;
        }
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.contains("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.contains("json")) {
            try {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                        JsonElement v = en.getValue();
                        params.put(en.getKey(), v.isJsonNull() ? null
                                : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: no parameters
            }
        } else if (type.contains("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) {
                String boundary = header("Content-Type").substring(b + 9).replace("\"", "").split(";")[0].trim();
                parseMultipart(boundary, store);
            }
        }
    }

    private void parseMultipart(String boundary, Store store) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // the CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    String key = "upload/" + store.nextId() + "/" + filename;
                    store.objects.put(key, data);
                    files.put(name, key);
                    params.put(name, key);
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        String low = head;
        int i = low.indexOf("; " + name + "=\"");
        if (i < 0) {
            i = low.indexOf(";" + name + "=\"");
            if (i < 0) {
                return null;
            }
            i += name.length() + 3;
        } else {
            i += name.length() + 4;
        }
        int e = low.indexOf('"', i);
        return e < 0 ? null : low.substring(i, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    String header(String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** A parameter or path variable; null when absent, empty or the text "null". */
    String str(String name) {
        String v = vars.containsKey(name) ? vars.get(name) : params.get(name);
        if (v == null) {
            return null;
        }
        v = v.trim();
        return v.isEmpty() || "null".equals(v) ? null : v;
    }

    String str(String name, String def) {
        String v = str(name);
        return v == null ? def : v;
    }

    /** The first of several names that is present. */
    String any(String... names) {
        for (String n : names) {
            String v = str(n);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    int num(String name, int def) {
        String v = str(name);
        if (v == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long id(String name) {
        String v = str(name);
        if (v == null) {
            throw new Fail(900002, "缺少参数" + name);
        }
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail(900002, "参数" + name + "有误");
        }
    }

    Double dbl(String name) {
        String v = str(name);
        if (v == null) {
            return null;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A parameter that must be present. */
    String need(String name, String what) {
        String v = str(name);
        if (v == null) {
            throw new Fail(900002, what);
        }
        return v;
    }

    /** The signed-in user's id; only called on routes that need a user. */
    long uid() {
        return ((Number) user.get("id")).longValue();
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
