/*
 * Backend stand-in (not the real server): the plain reference lists the app needs (categories,
 * types, price lists), built once in code, the places of the app's district table (read from
 * src/main/assets/address.json under the working directory), plus the home page info, the shelf
 * flag and the update check.
 */
package com.soldanor.gzq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.soldanor.gzq.server.MouldServer.Auth.OPTIONAL;
import static com.soldanor.gzq.server.Store.lng;
import static com.soldanor.gzq.server.Store.map;

/**
 * Reference lists. Every list item carries its text as title, theme and name, the keys the
 * various beans read.
 */
class Dicts {

    private final MouldServer server;
    private final Store store;

    Dicts(MouldServer server) {
        this.server = server;
        this.store = server.store;
    }

    static List<Map<String, Object>> items(int firstId, String... titles) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            out.add(map("id", firstId + i, "title", titles[i], "theme", titles[i], "name", titles[i],
                    "isSelect", false, "chickBox", false));
        }
        return out;
    }

    static List<Map<String, Object>> demandClasses() {
        return items(1, "设计", "加工", "模具", "外购", "其他");
    }

    static List<Map<String, Object>> idleClasses() {
        return items(1, "闲置设备", "闲置材料", "闲置模具", "闲客");
    }

    static List<Map<String, Object>> educations() {
        return items(1, "不限", "初中及以下", "高中/中专", "大专", "本科", "硕士及以上");
    }

    static List<Map<String, Object>> supplyClasses() {
        return items(1, "模胚", "钢材", "配件", "设计");
    }

    static List<Map<String, Object>> professions() {
        return items(1, "模具设计师", "模具钳工", "CNC操作员", "注塑技术员", "冲压技术员", "品质工程师", "项目经理", "其他");
    }

    static List<Map<String, Object>> expertise() {
        return items(1, "模具设计", "模具制造", "注塑工艺", "冲压工艺", "压铸工艺", "设备维修", "品质管理", "项目管理");
    }

    /** Expert types, two levels (QuestionExpertTypeBean: id, title, child). */
    static List<Map<String, Object>> expertClassTree() {
        String[][] groups = {{"模具设计", "塑胶模具设计", "五金模具设计", "压铸模具设计"},
                {"模具制造", "钳工", "CNC加工", "电加工"}, {"成型工艺", "注塑工艺", "冲压工艺"}, {"设备维修", "注塑机", "冲床"}};
        List<Map<String, Object>> out = new ArrayList<>();
        int id = 300;
        for (int g = 0; g < groups.length; g++) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (int c = 1; c < groups[g].length; c++) {
                children.add(map("id", ++id, "title", groups[g][c], "child", new ArrayList<>()));
            }
            out.add(map("id", g + 1, "title", groups[g][0], "child", children));
        }
        return out;
    }

    /** Every expert type, flat, for title lookups. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> expertClasses() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : expertClassTree()) {
            out.add(g);
            out.addAll((List<Map<String, Object>>) g.get("child"));
        }
        return out;
    }

    static final String[] WORK_YEARS = {"应届生", "1年以内", "2年", "3年", "4年", "5年以上"};

    static String workYearTitle(Object v) {
        int i = (int) lng(v);
        return i >= 0 && i < WORK_YEARS.length ? WORK_YEARS[i] : "";
    }

    /** Post (job) classes: groups with children. */
    static List<Map<String, Object>> postClasses() {
        String[][] groups = {
                {"设计类", "模具设计师", "产品设计师", "绘图员"},
                {"制造类", "模具钳工", "CNC操作员", "电火花操作员", "线切割操作员", "磨床操作员"},
                {"成型类", "注塑技术员", "冲压技术员", "压铸技术员"},
                {"管理类", "项目经理", "生产主管", "品质工程师"}};
        List<Map<String, Object>> out = new ArrayList<>();
        int id = 100;
        for (int g = 0; g < groups.length; g++) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (int c = 1; c < groups[g].length; c++) {
                children.add(map("id", ++id, "title", groups[g][c], "name", groups[g][c], "parentId", g + 1));
            }
            out.add(map("id", g + 1, "title", groups[g][0], "name", groups[g][0], "children", children));
        }
        return out;
    }

    static String postTitle(Object id) {
        for (Map<String, Object> g : postClasses()) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> children = (List<Map<String, Object>>) g.get("children");
            String t = title(children, id);
            if (!t.isEmpty()) {
                return t;
            }
        }
        return "";
    }

    /** Design classes, three levels (DesignTypeBean: id, title, child). */
    static List<Map<String, Object>> designClasses() {
        String[][] groups = {{"塑胶模具", "家电", "汽车", "日用品"}, {"五金模具", "冲压", "拉伸"}, {"压铸模具", "铝合金", "锌合金"}};
        List<Map<String, Object>> out = new ArrayList<>();
        int id = 200;
        for (int g = 0; g < groups.length; g++) {
            List<Map<String, Object>> level1 = new ArrayList<>();
            for (int c = 1; c < groups[g].length; c++) {
                List<Map<String, Object>> level2 = new ArrayList<>();
                for (String leaf : new String[]{"整套设计", "结构设计"}) {
                    level2.add(map("id", ++id, "title", groups[g][c] + leaf, "child", new ArrayList<>()));
                }
                level1.add(map("id", ++id, "title", groups[g][c], "child", level2));
            }
            out.add(map("id", g + 1, "title", groups[g][0], "child", level1));
        }
        return out;
    }

    static String title(List<Map<String, Object>> list, Object id) {
        if (id == null) {
            return "";
        }
        for (Map<String, Object> m : list) {
            if (String.valueOf(m.get("id")).equals(String.valueOf(Posts.number(String.valueOf(id))))) {
                return String.valueOf(m.get("title"));
            }
        }
        return "";
    }

    /** VIP levels (BasisListBean): price in yuan, coins given. */
    static List<Map<String, Object>> vipLevels() {
        List<Map<String, Object>> out = new ArrayList<>();
        String[] names = {"白银会员", "黄金会员", "钻石会员"};
        int[] prices = {98, 198, 398};
        int[] gives = {100, 300, 800};
        for (int i = 0; i < names.length; i++) {
            out.add(map("vipBasisId", i + 1, "id", i + 1, "name", names[i], "price", prices[i], "vipgive", gives[i], "cover", ""));
        }
        return out;
    }

    /** Coin packages (CurrencyListBean): account is the price in yuan, send the coins. */
    static List<Map<String, Object>> currencyList() {
        List<Map<String, Object>> out = new ArrayList<>();
        int[][] rows = {{6, 60}, {30, 300}, {68, 700}, {128, 1350}, {328, 3500}};
        for (int i = 0; i < rows.length; i++) {
            out.add(map("id", i + 1, "account", rows[i][0], "send", rows[i][1]));
        }
        return out;
    }

    /** Top prices (TopPriceBean): account in coins, duration in hours. */
    static List<Map<String, Object>> topPrices() {
        List<Map<String, Object>> out = new ArrayList<>();
        int[][] rows = {{10, 24}, {25, 72}, {50, 168}};
        for (int i = 0; i < rows.length; i++) {
            out.add(map("id", i + 1, "account", rows[i][0], "duration", rows[i][1], "isSelect", false));
        }
        return out;
    }

    /** The bail (coins) asked for inviting a consultant or applying for a studio/design. */
    static int safeMoney(String type) {
        return "expert".equals(type) ? 50 : 100;
    }

    /** The coins to see a contact's phone, as the home info gives it. */
    static final String CONTACT_PRICE = "2";

    /** The customer-service number, as the home info gives it. */
    static final String SERVICE_MOBILE = "4008201234";

    /**
     * Province, city and district of the district (or city without districts) whose centre is
     * nearest to the point, from the app's district table assets/address.json.
     */
    static String[] place(double lng, double lat) {
        String[] best = {"", "", ""};
        double bestD = Double.MAX_VALUE;
        try (Reader in = new InputStreamReader(new FileInputStream("src/main/assets/address.json"), StandardCharsets.UTF_8)) {
            for (JsonElement p : new JsonParser().parse(in).getAsJsonArray()) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("next")) {
                    JsonArray spots = c.getAsJsonObject().getAsJsonArray("next");
                    if (spots == null || spots.size() == 0) {
                        spots = new JsonArray();
                        spots.add(c);
                    }
                    for (JsonElement d : spots) {
                        String[] ll = d.getAsJsonObject().get("center").getAsString().split(",");
                        double dx = (Double.parseDouble(ll[0]) - lng) * Math.cos(Math.toRadians(lat));
                        double dy = Double.parseDouble(ll[1]) - lat;
                        if (dx * dx + dy * dy < bestD) {
                            bestD = dx * dx + dy * dy;
                            best = new String[]{name(p), name(c), d == c ? "" : name(d)};
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("assets/address.json", e);
        }
        return best;
    }

    private static String name(JsonElement e) {
        return e.getAsJsonObject().get("name").getAsString();
    }

    void routes() {
        // The feeds' type filter clears itself on "全部"; the release screens leave it out.
        server.route("GET", "home/demand/class", OPTIONAL, r -> {
            List<Map<String, Object>> out = items(0, "全部");
            out.addAll(demandClasses());
            return out;
        });
        server.route("GET", "home/idle/class", OPTIONAL, r -> idleClasses());
        server.route("GET", "home/edu/class", OPTIONAL, r -> educations());
        server.route("GET", "home/post/class", OPTIONAL, r -> postClasses());
        server.route("GET", "home/dict/professionList", OPTIONAL, r -> professions());
        server.route("GET", "home/dict/expertiseList", OPTIONAL, r -> expertise());
        server.route("GET", "home/interest", OPTIONAL, r -> demandClasses());
        server.route("POST", "Interest/info", OPTIONAL, r -> demandClasses());
        server.route("GET", "user/getSupplyClassList", OPTIONAL, r -> supplyClasses());
        server.route("POST", "user/getApplyDesignList", OPTIONAL, r -> designClasses());
        server.route("GET", "expert/class", OPTIONAL, r -> expertClassTree());
        server.route("GET", "home/safeMoney", OPTIONAL, r -> map("safemoney", safeMoney(r.str("type")), "type", r.str("type")));
        server.route("GET", "home/shelf", OPTIONAL, r -> map("shelf", "show", "isShelf", 1));
        server.route("GET", "home/info", OPTIONAL, r -> {
            List<Map<String, Object>> news = new ArrayList<>();
            for (Map<String, Object> p : Store.newestFirst(store.posts.values(), p -> !Boolean.TRUE.equals(p.get("deleted"))
                    && !Integer.valueOf(3).equals(p.get("status")))) {
                Object t = p.get("title") != null ? p.get("title") : p.get("post") != null ? p.get("post")
                        : p.get("theme") != null ? p.get("theme") : p.get("quiz");
                news.add(map("id", p.get("id"), "title", store.brief(p.get("userId")).get("nickname") + "：" + t,
                        "content", String.valueOf(t), "publishId", p.get("id"), "type", p.get("type")));
                if (news.size() == 10) {
                    break;
                }
            }
            return map("banner", new ArrayList<>(store.banners), "news", news, "contactPrice", CONTACT_PRICE,
                    "customerServiceMobile", SERVICE_MOBILE);
        });
        server.route("POST", "home/version", OPTIONAL, r -> version(r));
    }

    /** The update check: no newer version unless one was published (MouldServer.publishVersion). */
    private Map<String, Object> version(Req r) {
        Map<String, Object> v = new java.util.LinkedHashMap<>(store.version);
        String mine = r.any("version", "versionName");
        v.putIfAbsent("lastestVersion", mine != null && mine.matches("[0-9.]+") ? mine : "0");
        v.putIfAbsent("minVersion", "0");
        v.putIfAbsent("forceUpdate", false);
        v.putIfAbsent("upgradeUrl", "");
        v.putIfAbsent("updateDescription", "");
        return v;
    }
}
