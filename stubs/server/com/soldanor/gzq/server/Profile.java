/*
 * Backend stand-in (not the real server): people and what they offer - resume with cases and
 * experience, certifications, applications (expert, supplier/studio, project manager, design),
 * experts, designers, companies, suppliers, projects and tasks, nearby people, home pages.
 * The stand-in reviews applications at once: a submitted application is approved.
 */
package com.soldanor.gzq.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static com.soldanor.gzq.server.MouldServer.Auth.NEEDED;
import static com.soldanor.gzq.server.MouldServer.Auth.OPTIONAL;
import static com.soldanor.gzq.server.Store.lng;
import static com.soldanor.gzq.server.Store.map;

/**
 * Profile routes.
 */
class Profile {

    private final MouldServer server;
    private final Store store;

    Profile(MouldServer server) {
        this.server = server;
        this.store = server.store;
    }

    // ---- shared lookups -------------------------------------------------------------------

    static Map<String, Object> application(Store store, String kind, Object userId) {
        for (Map<String, Object> a : store.applications.values()) {
            if (kind.equals(a.get("kind")) && lng(a.get("userId")) == lng(userId)) {
                return a;
            }
        }
        return null;
    }

    static Map<String, Object> expertByUser(Store store, Object userId) {
        return application(store, "expert", userId);
    }

    /** An expert by expert id, or else by user id. */
    static Map<String, Object> expertOf(Store store, Object id) {
        Map<String, Object> a = store.applications.get(lng(id));
        if (a != null && "expert".equals(a.get("kind"))) {
            return a;
        }
        return expertByUser(store, id);
    }

    static List<Map<String, Object>> casesOf(Store store, Object userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store.cases.values()) {
            if (lng(c.get("userId")) == lng(userId)) {
                out.add(c);
            }
        }
        return out;
    }

    static List<Map<String, Object>> experiencesOf(Store store, Object userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store.experiences.values()) {
            if (lng(c.get("userId")) == lng(userId)) {
                out.add(c);
            }
        }
        return out;
    }

    static int fans(Store store, Object userId) {
        int n = 0;
        for (Map<String, Object> f : store.follows.values()) {
            if (lng(f.get("focusId")) == lng(userId)) {
                n++;
            }
        }
        return n;
    }

    static int followers(Store store, Object userId) {
        int n = 0;
        for (Map<String, Object> f : store.follows.values()) {
            if (lng(f.get("userId")) == lng(userId)) {
                n++;
            }
        }
        return n;
    }

    /** 1 when the viewer follows the user, else 0. */
    private int relation(Req r, Object userId) {
        return r.user != null && store.follow(r.uid(), userId) != null ? 1 : 0;
    }

    private Map<String, Object> userOr404(Object id) {
        Map<String, Object> u = store.user(id);
        if (u == null) {
            throw new Fail(900015, "该用户不存在");
        }
        return u;
    }

    /** The user's company/studio data (techInfo). */
    private Map<String, Object> techInfo(Map<String, Object> u) {
        Object uid = u.get("id");
        return map("techName", u.get("techName"), "logo", u.get("logo"), "business", u.get("techBusiness"),
                "introduction", u.get("techIntroduction"), "techPhotos", u.getOrDefault("techPhotos", ""),
                "devicePhotos", u.getOrDefault("devicePhotos", ""), "createTime", u.get("techcreateTime"),
                "fans", fans(store, uid), "followers", followers(store, uid));
    }

    private Map<String, Object> jobInfo(Map<String, Object> u) {
        @SuppressWarnings("unchecked")
        Map<String, Object> j = (Map<String, Object>) u.get("jobInfo");
        return j == null ? new LinkedHashMap<>() : new LinkedHashMap<>(j);
    }

    /** A person's public page (PersonalDetailsBean). */
    private Map<String, Object> personal(Req r, Map<String, Object> u) {
        Object uid = u.get("id");
        Map<String, Object> info = Accounts.userFields(u);
        info.remove("currency");
        info.remove("balance");
        info.remove("bail");
        info.remove("income");
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> p : Store.newestFirst(store.posts.values(), p -> lng(p.get("userId")) == lng(uid)
                && Posts.type(p) == Posts.DEMAND && !Boolean.TRUE.equals(p.get("deleted")) && !Integer.valueOf(3).equals(p.get("status")))) {
            posts.add(Posts.view(store, p, r));
        }
        return map("userInfo", info, "techInfo", techInfo(u), "userJob", jobInfo(u),
                "relationship", relation(r, uid), "relationShip", relation(r, uid), "isAttention", relation(r, uid) == 1,
                "fans", fans(store, uid), "followers", followers(store, uid),
                "experienceList", experiencesOf(store, uid), "userCaseList", casesOf(store, uid),
                "publishList", Store.page(posts, r.num("page", 0), r.num("size", 15)));
    }

    private Map<String, Object> expertView(Req r, Map<String, Object> e) {
        Map<String, Object> u = store.user(e.get("userId"));
        Map<String, Object> m = new LinkedHashMap<>(e);
        m.putAll(store.brief(e.get("userId")));
        m.put("id", e.get("id"));
        m.put("mobile", e.get("mobile"));
        m.put("expertise", e.get("professionalSkill"));
        m.put("title", Dicts.title(Dicts.expertClasses(), e.get("expertClass")));
        m.put("techName", u == null ? null : u.get("techName"));
        m.put("fans", fans(store, e.get("userId")));
        m.put("followers", followers(store, e.get("userId")));
        m.put("relationShip", relation(r, e.get("userId")));
        return m;
    }

    private Map<String, Object> expertDetail(Req r, Map<String, Object> e) {
        if (e == null) {
            throw new Fail(900022, "该专家不存在");
        }
        return map("detail", expertView(r, e), "caseList", casesOf(store, e.get("userId")),
                "experienceList", experiencesOf(store, e.get("userId")));
    }

    /** A supplier/studio (an approved "supply" application) as the lists show it. */
    private Map<String, Object> supplierView(Req r, Map<String, Object> a) {
        Map<String, Object> u = store.user(a.get("userId"));
        Map<String, Object> m = new LinkedHashMap<>(store.brief(a.get("userId")));
        m.put("id", a.get("id"));
        m.put("designerId", a.get("id"));
        m.put("userId", a.get("userId"));
        m.put("techName", u.get("techName"));
        m.put("name", u.get("techName"));
        m.put("title", u.get("techName"));
        m.put("logo", u.get("logo"));
        m.put("techLogo", u.get("logo"));
        m.put("business", Objects.toString(u.get("techBusiness"), ""));
        m.put("skill", u.get("techIntroduction"));
        m.put("supplyClassId", a.get("supplyClassId"));
        m.put("supplyClass", Dicts.title(Dicts.supplyClasses(), a.get("supplyClassId")));
        m.put("fans", fans(store, a.get("userId")));
        m.put("followers", followers(store, a.get("userId")));
        m.put("relationShip", relation(r, a.get("userId")));
        m.put("isAttention", relation(r, a.get("userId")) == 1);
        m.put("collectionNum", fans(store, a.get("userId")));
        m.put("isClick", false);
        return m;
    }

    private List<Map<String, Object>> suppliers(Req r, String classId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : Store.newestFirst(store.applications.values(), a -> "supply".equals(a.get("kind"))
                && Posts.eq(classId, a.get("supplyClassId")))) {
            out.add(supplierView(r, a));
        }
        return out;
    }

    private List<Map<String, Object>> projectsOf(Object userId) {
        return Store.newestFirst(store.projects.values(), p -> lng(p.get("userId")) == lng(userId));
    }

    // ---- routes ---------------------------------------------------------------------------

    void routes() {
        // resume, cases, experience
        server.route("GET", "user/jobInfo", NEEDED, r -> {
            Map<String, Object> m = jobInfo(r.user);
            // A resume not saved yet carries the name of the real-name verification.
            m.putIfAbsent("name", r.user.get("realname"));
            m.put("userCaseVoList", casesOf(store, r.uid()));
            m.put("userExperienceVoList", experiencesOf(store, r.uid()));
            return m;
        });
        server.route("PUT", "user/jobInfo", NEEDED, r -> {
            Map<String, Object> j = jobInfo(r.user);
            for (String k : new String[]{"name", "mobile", "email", "position", "tech", "expertise", "skill"}) {
                if (r.str(k) != null) {
                    j.put(k, r.str(k));
                }
            }
            for (String k : new String[]{"sex", "workYear", "isIncumbent"}) {
                if (r.str(k) != null) {
                    j.put(k, Posts.number(r.str(k)));
                }
            }
            r.user.put("jobInfo", j);
            return "保存成功";
        });
        server.route("POST", "user/case", NEEDED, r -> {
            long id = store.nextId();
            store.cases.put(id, map("id", id, "userId", r.uid(), "theme", r.need("theme", "请输入案例主题"),
                    "presentation", r.str("presentation"), "cover", r.str("cover"), "openTime", r.str("openTime"),
                    "endTime", r.str("endTime"), "techId", r.str("techId"), "createTime", Store.now()));
            return "上传成功";
        });
        server.route("POST", "user/case/del", NEEDED, r -> {
            Map<String, Object> c = store.cases.get(r.id("id"));
            if (c == null || lng(c.get("userId")) != r.uid()) {
                throw new Fail(900014, "该案例不存在");
            }
            store.cases.remove(lng(c.get("id")));
            return "删除成功";
        });
        server.route("POST", "user/experience", NEEDED, r -> {
            long id = store.nextId();
            store.experiences.put(id, map("id", id, "userId", r.uid(), "theme", r.str("theme"),
                    "synopsis", r.need("synopsis", "请输入经验简介"), "openTime", r.str("openTime"),
                    "endTime", r.str("endTime"), "createTime", Store.now()));
            return "上传成功";
        });
        server.route("POST", "user/experience/del", NEEDED, r -> {
            Map<String, Object> c = store.experiences.get(r.id("id"));
            if (c == null || lng(c.get("userId")) != r.uid()) {
                throw new Fail(900014, "该经验不存在");
            }
            store.experiences.remove(lng(c.get("id")));
            return "删除成功";
        });

        // certification
        server.route("POST", "user/cert/info", NEEDED, r -> certify(r, 1));
        server.route("POST", "user/cert/tech", NEEDED, r -> certify(r, 2));
        server.route("GET", "user/certInfo", NEEDED, r -> {
            int type = r.num("type", 1);
            Map<String, Object> a = application(store, "cert" + type, r.uid());
            Map<String, Object> m = a == null ? map("authStatus", 0) : new LinkedHashMap<>(a);
            m.put("type", type);
            return m;
        });
        server.route("GET", "user/getCert", NEEDED, r -> {
            Map<String, Object> cert = application(store, "cert1", r.uid());
            Map<String, Object> m = cert == null ? new LinkedHashMap<>() : new LinkedHashMap<>(cert);
            m.put("realname", r.user.get("realname"));
            m.put("phone", r.user.get("phone"));
            m.put("email", r.user.get("email"));
            m.put("sex", r.user.get("sex"));
            m.put("cases", casesOf(store, r.uid()));
            m.put("experiences", experiencesOf(store, r.uid()));
            return m;
        });

        // applications
        server.route("POST", "user/expert", NEEDED, r -> {
            Map<String, Object> a = apply(r, "expert", "realname", "sex", "mobile", "email", "edu", "city",
                    "workExperience", "professionalSkill", "expertClass");
            if (a.get("realname") == null) {
                throw new Fail(900002, "请填写真实姓名");
            }
            r.user.put("isExpert", 1);
            r.user.putIfAbsent("realname", a.get("realname"));
            return "申请已提交";
        });
        server.route("POST", "user/supply", NEEDED, r -> {
            // A verified user (isAuth 2 or 3) applies without giving the company data again.
            if (r.str("supplyClassId") == null || r.str("techName") == null && lng(r.user.get("isAuth")) < 2) {
                throw new Fail(900002, "请填写完整信息");
            }
            apply(r, "supply", "supplyClassId", "techName", "realname", "idCard", "idCardZ", "idCardF", "techCard",
                    "logo", "techcreateTime", "techLatitude", "techLongitude", "techBusiness", "techIntroduction");
            for (String k : new String[]{"techName", "logo", "techcreateTime", "techBusiness", "techIntroduction"}) {
                if (r.str(k) != null) {
                    r.user.put(k, r.str(k));
                }
            }
            r.user.put("isSupply", 1);
            if ("4".equals(r.str("supplyClassId"))) {
                r.user.put("isDesigner", 1);
            }
            return "申请已提交";
        });
        server.route("POST", "project/management/add", NEEDED, r -> {
            long id = store.nextId();
            store.projects.put(id, map("id", id, "pmId", id, "userId", r.uid(),
                    "projectName", r.need("projectName", "请输入项目名称"), "projectDescription", r.str("projectDescription"),
                    "completePercent", 0, "warning", 0, "warningStatus", 0, "createTime", Store.now()));
            return "申请已提交";
        });
        server.route("POST", "design/apply/design", NEEDED, r -> {
            if (r.str("title") == null) {
                throw new Fail(900002, "请填写设计需求");
            }
            Wallet.bail(store, r.user, Dicts.safeMoney("design"), 10, "申请设计");
            Map<String, Object> a = apply(r, "design", "theme", "title", "classId", "designer1", "designer2", "designer3",
                    "designer4", "designer5", "modelSupplier", "steelSupplier", "accessorySupplier", "modelName",
                    "steelName", "accessoryName");
            a.put("processState", "待设计师确认");
            for (String k : new String[]{"designer1", "designer2", "designer3", "designer4", "designer5"}) {
                Map<String, Object> d = a.get(k) == null ? null : store.applications.get(lng(a.get(k)));
                Object to = d != null ? d.get("userId") : a.get(k);
                store.notify(to, 6, "设计申请", r.user.get("nickname") + "申请了设计：" + a.get("title"), r.uid(), null);
            }
            return "申请成功";
        });
        server.route("GET", "user/cooperationList", NEEDED, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : Store.newestFirst(store.applications.values(), a -> "design".equals(a.get("kind"))
                    && involved(a, r.uid()))) {
                Map<String, Object> m = new LinkedHashMap<>(a);
                Map<String, Object> d = a.get("designer1") == null ? null : store.applications.get(lng(a.get("designer1")));
                Map<String, Object> du = d == null ? store.user(a.get("designer1")) : store.user(d.get("userId"));
                m.put("userDesigner", du == null ? map("name", "", "logo", "")
                        : map("name", du.get("techName") != null ? du.get("techName") : du.get("nickname"), "logo", du.get("logo"),
                        "userId", du.get("id")));
                Map<String, Object> applicant = store.user(a.get("userId"));
                m.put("userInfo", applicant == null ? map() : Accounts.userFields(applicant));
                m.put("isAttention", du != null && store.follow(r.uid(), du.get("id")) != null);
                out.add(m);
            }
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });

        // experts
        server.route("GET", "expert", OPTIONAL, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : Store.newestFirst(store.applications.values(), a -> "expert".equals(a.get("kind")))) {
                out.add(expertView(r, e));
            }
            if (r.str("pageNum") != null) {
                for (Map<String, Object> m : out) {
                    m.put("title", m.get("nickname"));
                    m.put("child", new ArrayList<>());
                }
                return Store.page(out, r.num("pageNum", 0), 15).get("content");
            }
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });
        server.route("GET", "expert/detail/{id}", OPTIONAL, r -> expertDetail(r, expertOf(store, r.id("id"))));
        server.route("GET", "expert/detail/userId/{id}", OPTIONAL, r -> expertDetail(r, expertByUser(store, r.id("id"))));
        server.route("GET", "expert/invite", NEEDED, r -> {
            Map<String, Object> project = store.projects.get(r.id("pmId"));
            if (project == null || lng(project.get("userId")) != r.uid()) {
                throw new Fail(900023, "请选择自己的项目");
            }
            Map<String, Object> e = expertOf(store, r.need("invitedId", "请选择顾问"));
            Object invited = e != null ? e.get("userId") : r.str("invitedId");
            userOr404(invited);
            Wallet.bail(store, r.user, Dicts.safeMoney("expert"), 7, "邀请顾问");
            long id = store.nextId();
            store.invitations.put(id, map("id", id, "userId", r.uid(), "invitedId", lng(invited), "pmId", project.get("id"),
                    "projectName", project.get("projectName"), "position", r.str("position", ""),
                    "salaryStart", r.str("salaryStart"), "salaryLimit", r.str("salaryLimit"),
                    "timeStart", r.str("timeStart"), "timeEnd", r.str("timeEnd"),
                    "task", r.str("position", "顾问"), "taskStatus", 0, "warning", 0, "createTime", Store.now()));
            Map<String, Object> n = store.notify(invited, 7, "顾问邀请", r.user.get("nickname") + "邀请你担任项目"
                    + project.get("projectName") + "的" + r.str("position", "顾问"), r.uid(), null);
            if (n != null) {
                // The task notice names its task.
                n.put("contentId", String.valueOf(id));
            }
            return "邀请成功";
        });

        // designers, companies, suppliers
        server.route("GET", "design", OPTIONAL, r -> Store.page(suppliers(r, "4"), r.num("page", 0), r.num("size", 15)));
        server.route("GET", "design/detail/{id}", OPTIONAL, r -> {
            long id = r.id("id");
            Map<String, Object> a = store.applications.get(id);
            if (a == null || !"supply".equals(a.get("kind"))) {
                a = application(store, "supply", id);
            }
            if (a == null) {
                throw new Fail(900022, "该设计师不存在");
            }
            Map<String, Object> m = supplierView(r, a);
            Map<String, Object> u = store.user(a.get("userId"));
            m.put("phone", u.get("phone"));
            m.put("avatar", u.get("avatar"));
            String created = String.valueOf(u.get("techcreateTime"));
            m.put("createYear", created.matches("\\d{4}.*") ? Math.max(0, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
                    - Integer.parseInt(created.substring(0, 4))) : 0);
            m.put("caseExperience", casesOf(store, a.get("userId")).size());
            m.put("userCaseList", casesOf(store, a.get("userId")));
            m.put("publishId", a.get("id"));
            return m;
        });
        server.route("GET", "design/companyList", OPTIONAL, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : store.users.values()) {
                if (lng(u.get("isAuth")) == 3 || u.get("techName") != null) {
                    List<Map<String, Object>> projects = projectsOf(u.get("id"));
                    Map<String, Object> m = new LinkedHashMap<>(store.brief(u.get("id")));
                    m.put("techName", u.get("techName"));
                    m.put("techLogo", u.get("logo"));
                    m.put("business", u.get("techBusiness"));
                    m.put("city", u.get("city"));
                    m.put("total", projects.size());
                    String monthAgo = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new java.util.Date(System.currentTimeMillis() - 30L * 24 * 3600_000));
                    m.put("lately", projects.stream().filter(x -> String.valueOf(x.get("createTime")).compareTo(monthAgo) > 0).count());
                    out.add(0, m);
                }
            }
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });
        server.route("GET", "user/getSupplyList", OPTIONAL, r -> {
            String name = r.str("techName");
            List<Map<String, Object>> out = suppliers(r, r.str("supplyClassId"));
            out.removeIf(m -> name != null && !String.valueOf(m.get("techName")).contains(name));
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });
        server.route("POST", "user/getSupplyListByPage", OPTIONAL, r -> Store.page(suppliers(r, null),
                r.num("page", 0), r.num("size", 15)));

        // projects and tasks
        server.route("GET", "project/getProjectList", OPTIONAL, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Long> seen = new ArrayList<>();
            for (Map<String, Object> p : Store.newestFirst(store.projects.values(), p -> true)) {
                long uid = lng(p.get("userId"));
                if (seen.contains(uid)) {
                    continue;
                }
                seen.add(uid);
                Map<String, Object> u = store.user(uid);
                Map<String, Object> m = new LinkedHashMap<>(store.brief(uid));
                m.put("techName", u.get("techName") != null ? u.get("techName") : u.get("nickname"));
                m.put("techLogo", u.get("logo") != null ? u.get("logo") : u.get("avatar"));
                m.put("business", Objects.toString(u.get("techBusiness"), ""));
                m.put("relationShip", relation(r, uid));
                m.put("managementVos", projectsOf(uid));
                out.add(m);
            }
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });
        // ProjectDetailActivity asks by project id, CompanyDetailActivity by the company's userId.
        server.route("GET", "project/list", OPTIONAL, r -> Store.page(r.str("userId") == null && r.str("id") != null
                ? Store.newestFirst(store.projects.values(), p -> Posts.eq(r.str("id"), p.get("id")))
                : projectsOf(r.need("userId", "缺少userId")), r.num("page", 0), r.num("size", 15)));
        server.route("GET", "user/projectList", NEEDED, r -> map("content", projectsOf(r.uid()),
                "safemoney", Dicts.safeMoney("expert")));
        // Tasks are the consultant invitations, seen by the consultant and the project's owner.
        server.route("GET", "project/task/today", NEEDED, r -> {
            Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> t : Store.newestFirst(store.invitations.values(), t -> taskOf(t, r.uid()))) {
                groups.computeIfAbsent(t.get("pmId"), k -> map("pmId", k, "projectName", t.get("projectName"), "count", 0))
                        .merge("count", 1, (a, b) -> (int) a + (int) b);
            }
            return new ArrayList<>(groups.values());
        });
        server.route("GET", "project/task/list", NEEDED, r -> Store.page(Store.newestFirst(store.invitations.values(),
                t -> taskOf(t, r.uid()) && lng(t.get("pmId")) == r.id("pmId")), r.num("page", 0), r.num("size", 15)));
        // By task id, or by the id of a light-up notice, which names its task in contentId.
        server.route("GET", "project/task/detail", NEEDED, r -> task(r, store.notices.containsKey(r.id("id"))
                ? lng(store.notices.get(r.id("id")).get("contentId")) : r.id("id")));
        server.route("GET", "project/task/applyUnForbidden", NEEDED, r -> {
            Map<String, Object> t = task(r, r.id("id"));
            t.put("unForbiddenReason", r.need("reason", "请填写申请理由"));
            t.put("reasonHelp", r.str("reasonHelp"));
            t.put("warningStatus", 1);
            t.put("taskStatus", 5);
            return "申请已提交";
        });

        // people: nearby, pages, contact
        server.route("POST", "nearby/getUserList", OPTIONAL, r -> {
            Double limit = r.dbl("limit");
            String expertise = r.str("expertise");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : store.users.values()) {
                if (u.get("longitude") == null || u.get("latitude") == null || r.user != null && r.user == u) {
                    continue;
                }
                double d = Posts.distance(r.str("lon"), r.str("lat"), u.get("longitude") + "," + u.get("latitude"));
                Object exp = jobInfo(u).get("expertise");
                if (limit != null && limit > 0 && d > limit * 1000 || expertise != null && !Posts.eq(expertise, exp)) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>(store.brief(u.get("id")));
                m.put("longitude", Store.dbl(u.get("longitude")));
                m.put("latitude", Store.dbl(u.get("latitude")));
                m.put("title", u.get("techName") != null ? u.get("techName") : u.get("nickname"));
                m.put("display", jobInfo(u).getOrDefault("position", ""));
                m.put("expertise", exp == null ? "" : exp);
                m.put("isSpecial", false);
                m.put("isCompany", lng(u.get("isAuth")) == 3);
                m.put("distance", d);
                out.add(m);
            }
            return out;
        });
        server.route("POST", "nearby/personal", OPTIONAL, r -> personal(r, userOr404(r.id("userId"))));
        server.route("POST", "nearby/company", OPTIONAL, r -> personal(r, userOr404(r.id("userId"))));
        server.route("POST", "nearby/getContact", NEEDED, r -> {
            Map<String, Object> u = userOr404(r.id("userId"));
            Map<String, Object> m = new LinkedHashMap<>(store.brief(u.get("id")));
            m.put("phone", u.get("phone"));
            m.put("name", u.get("techName") != null ? u.get("techName") : u.get("nickname"));
            return m;
        });
        server.route("GET", "user/data", NEEDED, r -> {
            Map<String, Object> m = personal(r, r.user);
            m.put("techCase", casesOf(store, r.uid()));
            m.put("infoPerfection", Accounts.infoPerfection(r.user));
            m.put("techPerfection", Accounts.techPerfection(store, r.user));
            m.put("userExperience", experiencesOf(store, r.uid()));
            return m;
        });
    }

    private static boolean taskOf(Map<String, Object> t, long uid) {
        return lng(t.get("invitedId")) == uid || lng(t.get("userId")) == uid;
    }

    private Map<String, Object> task(Req r, long id) {
        Map<String, Object> t = store.invitations.get(id);
        if (t == null || !taskOf(t, r.uid())) {
            throw new Fail(900014, "该任务不存在");
        }
        return t;
    }

    /** The back office raises a task's alarm: it waits for feedback, and its consultant gets a light-up notice. */
    static boolean alarm(Store store, long taskId) {
        Map<String, Object> t = store.invitations.get(taskId);
        if (t == null) {
            return false;
        }
        t.put("taskStatus", 4);
        t.put("warning", lng(t.get("warning")) + 1);
        Map<String, Object> p = store.projects.get(lng(t.get("pmId")));
        p.put("warning", lng(p.get("warning")) + 1);
        store.notify(t.get("invitedId"), 5, "点亮通知", "项目" + t.get("projectName") + "的任务" + t.get("task") + "报警了",
                null, null).put("contentId", String.valueOf(taskId));
        return true;
    }

    private boolean involved(Map<String, Object> a, long uid) {
        if (lng(a.get("userId")) == uid) {
            return true;
        }
        for (String k : new String[]{"designer1", "designer2", "designer3", "designer4", "designer5",
                "modelSupplier", "steelSupplier", "accessorySupplier"}) {
            Map<String, Object> d = a.get(k) == null ? null : store.applications.get(lng(a.get(k)));
            if (a.get(k) != null && (lng(a.get(k)) == uid || d != null && lng(d.get("userId")) == uid)) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> apply(Req r, String kind, String... fields) {
        Map<String, Object> a = application(store, kind, r.uid());
        if (a == null || "design".equals(kind)) {
            long id = store.nextId();
            a = map("id", id, "kind", kind, "userId", r.uid(), "createTime", Store.now());
            store.applications.put(id, a);
        }
        for (String f : fields) {
            if (r.params.containsKey(f)) {
                a.put(f, r.params.get(f) == null ? "" : r.params.get(f).trim());
            } else {
                a.putIfAbsent(f, "");
            }
        }
        a.put("authStatus", 2);
        a.put("status", 2);
        return a;
    }

    /** Personal (1) or company (2) certification; the stand-in approves it at once. */
    private Object certify(Req r, int type) {
        if (r.str("realname") == null || r.str("idCard") == null) {
            throw new Fail(900002, "请填写真实姓名和身份证号");
        }
        if (type == 2 && application(store, "cert1", r.uid()) == null) {
            throw new Fail(900024, "请先完成个人认证，再进行企业认证");
        }
        apply(r, "cert" + type, "realname", "idCard", "cardZ", "cardF", "taxNo", "bzCard", "techName");
        r.user.put("realname", r.str("realname"));
        if (type == 2) {
            r.user.put("techName", r.str("techName"));
            r.user.put("isAuth", 3);
            r.user.put("isTech", 1);
        } else if (lng(r.user.get("isAuth")) < 2) {
            r.user.put("isAuth", 2);
        }
        return "提交成功";
    }
}
