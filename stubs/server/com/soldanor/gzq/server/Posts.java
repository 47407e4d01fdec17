/*
 * Backend stand-in (not the real server): posts of every type - demand, supply, recruitment, job
 * hunting, temporary work, skill data and video, question, circle post (life), idle goods: publish
 * and edit, feeds with paging and filters, details, my releases, hide (off shelf), delete, top,
 * search and history lists.
 */
package com.soldanor.gzq.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import static com.soldanor.gzq.server.MouldServer.Auth.NEEDED;
import static com.soldanor.gzq.server.MouldServer.Auth.OPTIONAL;
import static com.soldanor.gzq.server.Store.lng;
import static com.soldanor.gzq.server.Store.map;

/**
 * Post routes. A post is stored with the fields the app sent under their form names; views add
 * the names the app's beans read (a type prefix such as demandTitle or recruitMinSalary, the
 * author, counts, distance and the viewer's flags).
 */
class Posts {

    /** Type codes, as BaseConstants and HistoryPostAdapter use them. */
    static final int DEMAND = 1, SUPPLY = 2, RECRUIT = 3, JOB = 5, TEMP = 6, DATA = 8, VIDEO = 9,
            QUIZ = 10, LIFE = 11, IDLE = 12;

    static final String[] DEMAND_FIELDS = {"demandType", "mobile", "publishLocation", "workLocation",
            "demandDescription", "isExpedited", "videos", "firstVideoPhotos", "photos", "audio", "title"};
    static final String[] SUPPLY_FIELDS = {"title", "publishLocation", "workLocation", "supplyDesc",
            "contactInfo", "firstVideoPhotos", "videos", "photos", "supplyType"};
    static final String[] RECRUIT_FIELDS = {"post", "recruitmentType", "workYear", "minSalary", "maxSalary",
            "publishLocation", "workLocation", "eduId", "contact", "contactInformation", "postInfo", "duration", "postId"};
    static final String[] JOB_FIELDS = {"post", "workStatus", "minSalary", "maxSalary", "publishLocation",
            "workLocation", "eduId", "contactInfo", "experienceWork", "jobHuntingDescription", "duration", "postId"};
    static final String[] DATA_FIELDS = {"title", "price", "content", "videos", "photos", "firstVideoPhotos", "publishLocation"};
    static final String[] LIFE_FIELDS = {"theme", "content", "videos", "photos", "firstVideoPhotos", "publishLocation"};
    static final String[] QUIZ_FIELDS = {"rewardAmount", "endTime", "title", "quiz", "photos", "firstVideoPhotos",
            "videos", "expertId", "publishLocation", "quizType"};
    static final String[] IDLE_FIELDS = {"luId", "title", "mobile", "luStartTime", "luOverTime", "workExperience",
            "luDescribe", "photos", "firstVideoPhotos", "videos", "isOpen", "publishLocation", "workLocation"};

    /** Form fields whose values are numbers in the app's beans. */
    static final String NUMERIC = ",demandType,isExpedited,supplyType,recruitmentType,workYear,workStatus,minSalary,maxSalary,"
            + "eduId,postId,price,rewardAmount,quizType,expertId,luId,isOpen,duration,";

    /** Per type: the bean name prefix and the form fields renamed under it. */
    private static final Map<Integer, String[]> RENAMES = new LinkedHashMap<>();

    static {
        RENAMES.put(DEMAND, new String[]{"title", "demandTitle", "photos", "demandPhotos", "videos", "demandVideos",
                "firstVideoPhotos", "demandFirstVideoPhotos", "audio", "demandAudio", "mobile", "demandMobile",
                "isExpedited", "demandIsExpedited", "demandDescription", "demandDesc"});
        RENAMES.put(SUPPLY, new String[]{"title", "supplyTitle", "photos", "supplyPhotos", "videos", "supplyVideos",
                "firstVideoPhotos", "supplyFirstVideoPhotos", "contactInfo", "supplyContactInfo"});
        RENAMES.put(RECRUIT, new String[]{"post", "recruitPost", "recruitmentType", "recruitType", "workYear",
                "recruitWorkYear", "minSalary", "recruitMinSalary", "maxSalary", "recruitMaxSalary", "eduId",
                "recruitEduId", "contact", "recruitContact", "contactInformation", "recruitContactInfo", "postInfo",
                "recruitPostInfo", "duration", "recruitDuration", "postId", "dictPostId"});
        String[] job = {"post", "applyPost", "workStatus", "applyWorkStatus", "minSalary", "applyMinSalary",
                "maxSalary", "applyMaxSalary", "eduId", "applyEduId", "contactInfo", "applyContactInfo",
                "experienceWork", "applyExperienceWork", "jobHuntingDescription", "applyDesc", "duration",
                "applyDuration", "postId", "dictPostId"};
        RENAMES.put(JOB, job);
        RENAMES.put(TEMP, job);
        String[] info = {"title", "infoTitle", "price", "infoPrice", "content", "infoContent", "videos", "infoVideos",
                "photos", "infoPhotos", "firstVideoPhotos", "infoFirstVideoPhotos"};
        RENAMES.put(DATA, info);
        RENAMES.put(VIDEO, info);
        RENAMES.put(LIFE, new String[]{"theme", "lifeTheme", "content", "lifeContent", "videos", "lifeVideos",
                "photos", "lifePhotos", "firstVideoPhotos", "lifeFirstVideoPhotos"});
        RENAMES.put(QUIZ, new String[]{"title", "quizTitle", "rewardAmount", "quizRewardAmount", "endTime",
                "quizEndTime", "photos", "quizPhotos", "videos", "quizVideos", "firstVideoPhotos", "quizFirstVideoPhotos"});
        RENAMES.put(IDLE, new String[]{"title", "idleTitle", "luId", "idleType", "mobile", "idleMobile",
                "luStartTime", "idleStartTime", "luOverTime", "idleOverTime", "workExperience", "idleWorkExperience",
                "luDescribe", "idleDescribe", "photos", "idlePhotos", "videos", "idleVideos",
                "firstVideoPhotos", "idleFirstVideoPhotos", "isOpen", "idleIsOpen"});
    }

    private final MouldServer server;
    private final Store store;

    Posts(MouldServer server) {
        this.server = server;
        this.store = server.store;
    }

    void routes() {
        publishRoute("user/publish/demand", DEMAND, DEMAND_FIELDS, "title");
        publishRoute("user/publish/supply", SUPPLY, SUPPLY_FIELDS, "title");
        publishRoute("user/publish/recriitment", RECRUIT, RECRUIT_FIELDS, "post");
        publishRoute("user/publish/jobLong", JOB, JOB_FIELDS, "post");
        publishRoute("user/publish/jobTemp", TEMP, JOB_FIELDS, "post");
        publishRoute("user/publish/data", DATA, DATA_FIELDS, "title");
        publishRoute("user/publish/life", LIFE, LIFE_FIELDS, "content");
        publishRoute("user/publish/quiz", QUIZ, QUIZ_FIELDS, "quiz");
        publishRoute("user/publish/idle", IDLE, IDLE_FIELDS, "title");

        // feeds
        server.route("GET", "home/demand", OPTIONAL, r -> feed(r, p -> type(p) == DEMAND
                && eq(r.str("demandType"), p.get("demandType")) && eq(r.str("userId"), p.get("userId"))));
        server.route("GET", "home/supply", OPTIONAL, r -> feed(r, p -> type(p) == SUPPLY
                && eq(r.str("supplyType"), p.get("supplyType"))));
        server.route("GET", "home/job", OPTIONAL, r -> {
            int kind = r.num("type", 1);
            int t = kind == 1 ? RECRUIT : kind == 2 ? JOB : TEMP;
            return feed(r, p -> type(p) == t && jobFilter(r, p));
        });
        server.route("GET", "home/idle", OPTIONAL, r -> feed(r, p -> type(p) == IDLE && eq(r.str("type"), p.get("luId"))));
        server.route("POST", "job/getFourIdleLists", OPTIONAL, r -> list(r, p -> type(p) == IDLE
                && eq(r.str("lu_id"), p.get("luId")), r.num("pageNum", 0), 15));
        server.route("GET", "home/life", OPTIONAL, r -> feed(r, p -> type(p) == LIFE));
        server.route("GET", "home/quiz", OPTIONAL, r -> feed(r, p -> type(p) == QUIZ));
        server.route("GET", "home/data/info", OPTIONAL, r -> feed(r, p -> type(p) == r.num("type", DATA)));
        server.route("GET", "home/data/video", OPTIONAL, r -> feed(r, p -> type(p) == r.num("type", VIDEO)));
        server.route("POST", "skill/hot", OPTIONAL, r -> {
            List<Map<String, Object>> all = views(r, p -> type(p) == DATA || type(p) == VIDEO);
            all.sort((a, b) -> Long.compare(lng(b.get("seeNum")) + lng(b.get("collectionNum")),
                    lng(a.get("seeNum")) + lng(a.get("collectionNum"))));
            return Store.page(all, r.num("pageNum", 0), 15);
        });
        server.route("GET", "home/search", OPTIONAL, r -> {
            String kw = r.str("keyword", "");
            int t = r.num("type", 0);
            return feed(r, p -> (t == 0 || type(p) == t) && text(p).contains(kw));
        });
        server.route("GET", "home/supply/history", OPTIONAL, r -> feed(r, p -> type(p) == SUPPLY
                && eq(r.str("userId"), p.get("userId"))
                && (r.str("currentPublishId") == null || !eq(r.str("currentPublishId"), p.get("id")))));
        server.route("POST", "user/publishListByUserId", OPTIONAL, r -> feed(r, p -> eq(r.need("userId", "缺少userId"), p.get("userId"))));
        server.route("POST", "experts/findExpertDetails", OPTIONAL, r -> {
            Map<String, Object> expert = Profile.expertOf(store, r.str("id"));
            Object uid = expert == null ? r.str("id") : expert.get("userId");
            if ("2".equals(r.str("type"))) {
                return Profile.casesOf(store, uid);
            }
            List<Map<String, Object>> out = list(r, p -> eq(String.valueOf(uid), p.get("userId")), r.num("pageNum", 0), 15);
            for (Map<String, Object> m : out) {
                m.put("content", text(m).trim());
                m.put("create_time", m.get("createTime"));
                m.put("scan_count", m.get("seeNum"));
                m.put("share_count", m.get("shareNum"));
                m.put("collection", m.get("collectionNum"));
            }
            return out;
        });

        // details
        server.route("GET", "home/demand/detail/{id}", OPTIONAL, r -> detail(r, DEMAND));
        server.route("GET", "home/supply/detail/{id}", OPTIONAL, r -> detail(r, SUPPLY));
        server.route("GET", "home/recruitment/detail/{id}", OPTIONAL, r -> detail(r, RECRUIT));
        server.route("GET", "home/job/detail/{id}", OPTIONAL, r -> detail(r, JOB));
        server.route("POST", "job/TemporaryWorkDetails", OPTIONAL, r -> detail(r, TEMP));
        server.route("GET", "home/idle/detail/{id}", OPTIONAL, r -> detail(r, IDLE));
        server.route("GET", "home/life/detail/{id}", OPTIONAL, r -> detail(r, LIFE));
        server.route("GET", "home/data/detail/{id}", OPTIONAL, r -> detail(r, DATA));
        server.route("GET", "home/quiz/detail/{id}", OPTIONAL, r -> detail(r, QUIZ));

        // my releases
        server.route("GET", "user/publish", NEEDED, r -> {
            int t = r.num("type", 0);
            List<Map<String, Object>> mine = views(r, p -> lng(p.get("userId")) == r.uid()
                    && (t == 0 || type(p) == t), true);
            return Store.page(mine, r.num("page", 0), r.num("size", 15));
        });
        server.route("GET", "user/publishDel", NEEDED, r -> {
            own(r, r.id("publishId")).put("deleted", true);
            return "删除成功";
        });
        server.route("PATCH", "user/publish/off", NEEDED, r -> {
            Map<String, Object> p = own(r, r.id("publishId"));
            if (Integer.valueOf(3).equals(p.get("status"))) {
                throw new Fail(900011, "该信息已下架");
            }
            p.put("status", 3);
            p.put("modifyTime", Store.now());
            return "下架成功";
        });
        server.route("GET", "user/publish/topPrice", OPTIONAL, r -> Dicts.topPrices());
        server.route("PATCH", "user/publish/top", NEEDED, r -> {
            Map<String, Object> p = own(r, r.id("publishId"));
            Map<String, Object> price = null;
            for (Map<String, Object> m : Dicts.topPrices()) {
                if (lng(m.get("id")) == r.id("topId")) {
                    price = m;
                }
            }
            if (price == null) {
                throw new Fail(900002, "请选择置顶时长");
            }
            Wallet.spend(store, r.user, lng(price.get("account")), 0, "信息置顶");
            long from = Math.max(System.currentTimeMillis(), lng(p.get("topUntil")));
            p.put("topUntil", from + lng(price.get("duration")) * 3600_000L);
            return "置顶成功";
        });
    }

    private void publishRoute(String path, int type, String[] fields, String required) {
        server.route("POST", path, NEEDED, r -> {
            Map<String, Object> p = newPost(r, type);
            fill(p, r, fields, required);
            if (type == DATA && r.str("videos") != null) {
                p.put("type", VIDEO);
            }
            if (type == QUIZ) {
                long reward = Math.round(Store.dbl(r.str("rewardAmount")));
                if (reward > 0) {
                    Wallet.spend(store, r.user, reward, 12, "悬赏提问");
                }
                if (r.str("expertId") != null) {
                    // expertId is the expert type chosen on CheckExpertListActivity: experts of that type hear of it.
                    for (Map<String, Object> e : store.applications.values()) {
                        if ("expert".equals(e.get("kind")) && eq(r.str("expertId"), e.get("expertClass"))) {
                            store.notify(e.get("userId"), 6, "专家提问",
                                    r.user.get("nickname") + "向您提问：" + r.str("title", ""), r.uid(), p.get("id"));
                        }
                    }
                }
            }
            store.posts.put(lng(p.get("id")), p);
            return "发布成功";
        });
        server.route("POST", path + "/edit", NEEDED, r -> {
            Map<String, Object> p = own(r, r.id("publishId"));
            fill(p, r, fields, null);
            p.put("modifyTime", Store.now());
            return "修改成功";
        });
    }

    private Map<String, Object> newPost(Req r, int type) {
        long id = store.nextId();
        return map("id", id, "publishId", id, "type", type, "userId", r.uid(), "createTime", Store.now(),
                "modifyTime", Store.now(), "status", 2, "seeNum", 0, "shareNum", 0,
                "province", r.user.get("province"), "city", r.user.get("city"), "district", r.user.get("district"));
    }

    /** Stores the fields sent; text the app sent empty stays "" (the app splits photo lists without a null check). */
    private static void fill(Map<String, Object> p, Req r, String[] fields, String required) {
        if (required != null && r.str(required) == null) {
            throw new Fail(900002, "请填写完整信息");
        }
        for (String f : fields) {
            if (r.params.containsKey(f)) {
                String v = r.params.get(f);
                p.put(f, v == null || "null".equals(v) ? "" : v.trim());
            } else {
                p.putIfAbsent(f, "");
            }
        }
    }

    static int type(Map<String, Object> p) {
        return (int) lng(p.get("type"));
    }

    /** A filter value the app sent matches the stored one; no value sent matches anything. */
    static boolean eq(String wanted, Object stored) {
        return wanted == null || stored != null && wanted.equals(String.valueOf(stored instanceof Number
                ? (Object) lng(stored) : stored));
    }

    private static boolean jobFilter(Req r, Map<String, Object> p) {
        Double min = r.dbl("minSalary");
        Double max = r.dbl("maxSalary");
        double pMin = Store.dbl(p.get("minSalary"));
        double pMax = p.get("maxSalary") == null ? pMin : Store.dbl(p.get("maxSalary"));
        return eq(r.str("province"), p.get("province")) && eq(r.str("city"), p.get("city"))
                && eq(r.str("district"), p.get("district")) && eq(r.str("postId"), p.get("postId"))
                && (min == null || pMax >= min) && (max == null || pMin <= max);
    }

    private static String text(Map<String, Object> p) {
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"title", "theme", "content", "quiz", "post", "demandDescription",
                "supplyDesc", "postInfo", "jobHuntingDescription", "luDescribe"}) {
            if (p.get(k) != null) {
                sb.append(p.get(k)).append('\n');
            }
        }
        return sb.toString();
    }

    /** Visible posts (not deleted, not off shelf) of the filter, topped first, then newest first. */
    private List<Map<String, Object>> views(Req r, Predicate<Map<String, Object>> keep) {
        return views(r, keep, false);
    }

    private List<Map<String, Object>> views(Req r, Predicate<Map<String, Object>> keep, boolean withHidden) {
        List<Map<String, Object>> raw = Store.newestFirst(store.posts.values(), p -> !Boolean.TRUE.equals(p.get("deleted"))
                && (withHidden || !Integer.valueOf(3).equals(p.get("status"))) && keep.test(p));
        raw.sort((a, b) -> Boolean.compare(topped(b), topped(a)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : raw) {
            out.add(view(store, p, r));
        }
        return out;
    }

    private Map<String, Object> feed(Req r, Predicate<Map<String, Object>> keep) {
        return Store.page(views(r, keep), r.num("page", 0), r.num("size", 15));
    }

    /** A bare list page (no page wrapper), for the paths whose beans are lists. */
    private List<Map<String, Object>> list(Req r, Predicate<Map<String, Object>> keep, int page, int size) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> content = (List<Map<String, Object>>) Store.page(views(r, keep), page, size).get("content");
        return content;
    }

    private Map<String, Object> detail(Req r, int expected) {
        Map<String, Object> p = store.posts.get(r.id("id"));
        if (p == null || Boolean.TRUE.equals(p.get("deleted"))) {
            throw new Fail(900012, "该信息不存在或已删除");
        }
        boolean jobLike = expected == JOB || expected == TEMP;
        if (type(p) != expected && !(jobLike && (type(p) == JOB || type(p) == TEMP))
                && !(expected == DATA && type(p) == VIDEO)) {
            throw new Fail(900012, "该信息不存在或已删除");
        }
        p.put("seeNum", lng(p.get("seeNum")) + 1);
        return view(store, p, r);
    }

    Map<String, Object> own(Req r, long publishId) {
        Map<String, Object> p = store.posts.get(publishId);
        if (p == null || Boolean.TRUE.equals(p.get("deleted"))) {
            throw new Fail(900012, "该信息不存在或已删除");
        }
        if (lng(p.get("userId")) != r.uid()) {
            throw new Fail(900013, "只能操作自己发布的信息");
        }
        return p;
    }

    /** A question whose reward end time has passed without a reward. */
    static boolean expired(Map<String, Object> p) {
        String end = String.valueOf(p.get("endTime"));
        if (!end.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return false;
        }
        String full = (end + " 23:59:59").substring(0, 19);
        if (end.length() >= 16) {
            full = (end + ":59").substring(0, 19);
        }
        return full.compareTo(Store.now()) < 0;
    }

    static boolean topped(Map<String, Object> p) {
        return lng(p.get("topUntil")) > System.currentTimeMillis();
    }

    /** Meters between two "lon,lat" points, or 0 when either is unknown. */
    static double distance(String lon, String lat, Object location) {
        if (lon == null || lat == null || location == null) {
            return 0;
        }
        String[] ll = String.valueOf(location).split(",");
        try {
            double lon1 = Math.toRadians(Double.parseDouble(lon)), lat1 = Math.toRadians(Double.parseDouble(lat));
            double lon2 = Math.toRadians(Double.parseDouble(ll[0].trim())), lat2 = Math.toRadians(Double.parseDouble(ll[1].trim()));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
            return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Object number(Object v) {
        if (v instanceof String && ((String) v).matches("-?\\d{1,15}")) {
            return Long.parseLong((String) v);
        }
        if (v instanceof String && ((String) v).matches("-?\\d{0,12}\\.\\d+")) {
            return Double.parseDouble((String) v);
        }
        return v;
    }

    /** The post as the app's beans read it, for the viewer of the request. */
    static Map<String, Object> view(Store store, Map<String, Object> p, Req r) {
        int type = type(p);
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> author = store.user(p.get("userId"));
        if (author != null) {
            m.putAll(store.brief(author.get("id")));
            m.put("creditScore", author.get("creditScore"));
            m.put("phone", author.get("phone"));
            m.put("techName", author.get("techName") == null ? "" : author.get("techName"));
            m.put("techLogo", author.get("logo"));
            m.put("techIntroduction", author.get("techIntroduction"));
            m.put("techPhotos", author.getOrDefault("techPhotos", ""));
            Object position = author.get("jobInfo") instanceof Map ? ((Map<?, ?>) author.get("jobInfo")).get("position") : null;
            m.put("position", position == null ? "未填写" : position);
        }
        for (Map.Entry<String, Object> e : p.entrySet()) {
            boolean numeric = NUMERIC.contains("," + e.getKey() + ",");
            if (!e.getKey().equals("deleted") && !e.getKey().equals("topUntil") && !(numeric && "".equals(e.getValue()))) {
                m.put(e.getKey(), numeric ? number(e.getValue()) : e.getValue());
            }
        }
        String[] ren = RENAMES.get(type);
        if (ren != null) {
            for (int i = 0; i + 1 < ren.length; i += 2) {
                if (p.containsKey(ren[i])) {
                    m.put(ren[i + 1], m.get(ren[i]));
                }
            }
        }
        String city = Objects.toString(p.get("city") != null ? p.get("city") : author == null ? null : author.get("city"), "");
        String district = Objects.toString(p.get("district") != null ? p.get("district") : author == null ? null : author.get("district"), "");
        m.put("city", city);
        m.put("district", district);
        m.put("workCity", city);
        m.put("workDistrict", district);
        m.put("workAddress", city + district);
        m.put("display", p.get("createTime"));
        m.put("isTopping", topped(p));
        m.put("collectionNum", store.countCollections(p.get("id")));
        m.put("commentNum", store.countComments(p.get("id")));
        m.put("answerTimes", store.countComments(p.get("id")));
        m.put("likeNum", store.countLikes(p.get("id")));
        m.put("goodNum", store.countLikes(p.get("id")));
        Object loc = p.get("workLocation") != null ? p.get("workLocation") : p.get("publishLocation");
        m.put("distance", distance(r.str("longitude"), r.str("latitude"), loc));
        switch (type) {
            case DEMAND:
                m.put("demandTypeTitle", Dicts.title(Dicts.demandClasses(), p.get("demandType")));
                break;
            case SUPPLY:
                m.put("supplyTypeTitle", Dicts.title(Dicts.demandClasses(), p.get("supplyType")));
                break;
            case RECRUIT:
                m.put("recruitEduTitle", Dicts.title(Dicts.educations(), p.get("eduId")));
                m.put("recruitWorkYearTitle", Dicts.workYearTitle(p.get("workYear")));
                m.put("dictPost", Dicts.postTitle(p.get("postId")));
                break;
            case JOB:
            case TEMP:
                m.put("applyEduTitle", Dicts.title(Dicts.educations(), p.get("eduId")));
                // the work days of a temporary job (TimeWorkActivity shows it as 工期); 0 when not given
                m.put("applyWorkYear", number(p.get("duration")) instanceof Number ? number(p.get("duration")) : 0);
                m.put("dictPost", Dicts.postTitle(p.get("postId")));
                m.put("userCaseList", Profile.casesOf(store, p.get("userId")));
                break;
            case IDLE:
                m.put("idleTypeTitle", Dicts.title(Dicts.idleClasses(), p.get("luId")));
                break;
            case QUIZ:
                if (p.get("rewardId") != null) {
                    m.put("rewardId", String.valueOf(p.get("rewardId")));
                    m.put("rewardName", store.brief(p.get("rewardId")).get("nickname"));
                } else if (expired(p)) {
                    m.put("rewardId", "0");
                }
                break;
            default:
                break;
        }
        Map<String, Object> viewer = r.user;
        Map<String, Object> c = viewer == null ? null : store.collection(viewer.get("id"), p.get("id"));
        m.put("isCollection", c != null);
        m.put("collectionId", c == null ? 0 : c.get("id"));
        m.put("isLike", store.liked(viewer, p.get("id")));
        m.put("isPay", Store.dbl(p.get("price")) <= 0 || viewer != null && (lng(viewer.get("id")) == lng(p.get("userId"))
                || Wallet.paid(store, viewer, p.get("id"))));
        m.put("isClick", false);
        if (viewer != null) {
            m.put("currency", viewer.get("currency"));
        }
        return m;
    }
}
