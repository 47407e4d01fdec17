/*
 * Backend stand-in (not the real server): accounts - verification codes, register, login by
 * password or third-party account, forgotten/changed password, phone change, own profile.
 */
package com.soldanor.gzq.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.soldanor.gzq.server.MouldServer.Auth.NEEDED;
import static com.soldanor.gzq.server.MouldServer.Auth.NONE;
import static com.soldanor.gzq.server.Store.map;

/**
 * Account routes. The wrong-password answer is "坏的凭证", the description LoginActivity tests for.
 */
class Accounts {

    static final String BAD_CREDENTIALS = "坏的凭证";

    private final MouldServer server;
    private final Store store;
    private final Random random = new Random();

    Accounts(MouldServer server) {
        this.server = server;
        this.store = server.store;
    }

    void routes() {
        server.route("GET", "vcode", NONE, r -> {
            String phone = phone(r, "phone");
            String code = String.format("%06d", random.nextInt(1000000));
            store.codes.put(phone, code);
            return map("phone", phone);
        });
        server.route("GET", "vcode/check", NONE, r -> {
            String phone = phone(r, "phone");
            checkCode(phone, r.str("code"));
            store.checked.add(phone);
            return "验证成功";
        });
        server.route("POST", "register", NONE, r -> {
            String phone = phone(r, "phone");
            String password = r.need("password", "请输入密码");
            if (store.userByPhone(phone) != null) {
                throw new Fail(900003, "该手机号已注册");
            }
            // RegisterActivity checks the code with vcode/check first and sends none here.
            if (!store.checked.remove(phone)) {
                checkCode(phone, r.str("code"));
            }
            store.codes.remove(phone);
            Map<String, Object> u = newUser(phone, password);
            u.put("longitude", r.str("longitude"));
            u.put("latitude", r.str("latitude"));
            u.put("province", r.str("province"));
            u.put("city", r.str("city"));
            u.put("district", r.str("district"));
            Map<String, Object> inviter = byInviteCode(r.str("inviteCode"));
            if (inviter != null) {
                u.put("invitedBy", inviter.get("id"));
            }
            return loginAnswer(u, r);
        });
        server.route("POST", "login", NONE, r -> {
            Map<String, Object> u = store.userByPhone(r.str("phone"));
            String password = r.str("password");
            if (u == null || password == null || !password.equals(u.get("password"))) {
                throw new Fail(900004, BAD_CREDENTIALS);
            }
            return loginAnswer(u, r);
        });
        server.route("POST", "forget", NONE, r -> {
            String phone = phone(r, "phone");
            checkCode(phone, r.str("code"));
            Map<String, Object> u = store.userByPhone(phone);
            if (u == null) {
                throw new Fail(900005, "该手机号未注册");
            }
            u.put("password", r.need("newPwd", "请输入新密码"));
            store.codes.remove(phone);
            return loginAnswer(u, r);
        });
        server.route("POST", "login/third", NONE, r -> {
            String openId = r.need("openId", "缺少openId");
            String type = r.str("type", "0");
            Map<String, Object> u = byOpenId(type, openId);
            String phone = r.str("phone");
            if (u == null && phone == null) {
                throw new Fail(900006, "该账号未绑定手机号");
            }
            if (u == null) {
                u = store.userByPhone(phone);
                if (u == null) {
                    u = newUser(phone, null);
                }
                u.put("openId_" + type, openId);
                if (r.str("nickname") != null) {
                    u.put("nickname", r.str("nickname"));
                }
                if (r.str("avatar") != null) {
                    u.put("avatar", r.str("avatar"));
                }
            }
            return loginAnswer(u, r);
        });
        server.route("POST", "login/wechat", NONE, r -> {
            Map<String, Object> u = byOpenId(r.str("type", "0"), r.need("openid", "缺少openid"));
            if (u == null) {
                throw new Fail(900006, "该账号未绑定手机号");
            }
            return loginAnswer(u, r).get("access_token");
        });
        server.route("PATCH", "user/bindPhone", NEEDED, r -> {
            String phone = phone(r, "phone");
            checkCode(phone, r.str("code"));
            Map<String, Object> other = store.userByPhone(phone);
            if (other != null && other != r.user) {
                throw new Fail(900003, "该手机号已被绑定");
            }
            r.user.put("phone", phone);
            store.codes.remove(phone);
            return "修改成功";
        });
        server.route("PATCH", "user/pwd", NEEDED, r -> {
            String old = r.str("oldPwd");
            if (r.user.get("password") != null && !r.user.get("password").equals(old)) {
                throw new Fail(900007, "原密码错误");
            }
            r.user.put("password", r.need("newPwd", "请输入新密码"));
            return "修改成功";
        });
        server.route("GET", "user", NEEDED, r -> userInfo(r.user));
        server.route("PUT", "user", NEEDED, r -> {
            for (String k : new String[]{"sex", "qqNumber", "email", "avatar", "nickname", "latitude", "longitude", "dateOfBirth"}) {
                if (r.str(k) != null) {
                    r.user.put(k, "sex".equals(k) ? (Object) r.num(k, 0) : r.str(k));
                }
            }
            if (r.str("latitude") != null && r.str("longitude") != null) {
                String[] place = Dicts.place(Store.dbl(r.str("longitude")), Store.dbl(r.str("latitude")));
                r.user.put("province", place[0]);
                r.user.put("city", place[1]);
                r.user.put("district", place[2]);
            }
            return "修改成功";
        });
        server.route("POST", "user/completeUserInfo", NEEDED, r -> {
            for (String k : new String[]{"qqNumber", "email", "profession", "interest", "sex", "dateOfBirth"}) {
                if (r.str(k) != null) {
                    r.user.put(k, "sex".equals(k) ? (Object) r.num(k, 0) : r.str(k));
                }
            }
            return "提交成功";
        });
        server.route("POST", "user/setLocation", NEEDED, r -> {
            r.user.put("longitude", r.str("longitude"));
            r.user.put("latitude", r.str("latitude"));
            return "ok";
        });
        server.route("POST", "user/openPush", NEEDED, r -> {
            r.user.put("isPush", true);
            return "已开启推送";
        });
        server.route("POST", "user/closePush", NEEDED, r -> {
            r.user.put("isPush", false);
            return "已关闭推送";
        });
        server.route("POST", "user/feedback", NEEDED, r -> {
            store.feedback.add(map("id", store.nextId(), "userId", r.uid(),
                    "content", r.need("content", "请输入反馈内容"), "createTime", Store.now()));
            return "提交成功";
        });
        server.route("GET", "user/myInvitedList", NEEDED, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : store.users.values()) {
                if (r.user.get("id").equals(u.get("invitedBy"))) {
                    Map<String, Object> m = store.brief(u.get("id"));
                    m.put("id", u.get("id"));
                    m.put("phone", u.get("phone"));
                    m.put("createTime", u.get("createTime"));
                    out.add(0, m);
                }
            }
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });
    }

    private String phone(Req r, String name) {
        String phone = r.str(name);
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail(900008, "请输入正确的手机号");
        }
        return phone;
    }

    private void checkCode(String phone, String code) {
        String sent = store.codes.get(phone);
        if (sent == null) {
            throw new Fail(900009, "请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw new Fail(900010, "验证码错误");
        }
    }

    private Map<String, Object> byInviteCode(String code) {
        for (Map<String, Object> u : store.users.values()) {
            if (code != null && code.equalsIgnoreCase((String) u.get("inviteCode"))) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> byOpenId(String type, String openId) {
        for (Map<String, Object> u : store.users.values()) {
            if (openId.equals(u.get("openId_" + type))) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> newUser(String phone, String password) {
        long id = store.nextId();
        Map<String, Object> u = map("id", id, "phone", phone, "password", password,
                "nickname", "用户" + phone.substring(phone.length() - 4), "avatar", "", "sex", 0,
                "inviteCode", Long.toString(id * 7919 % 1000000 + 100000, 36).toUpperCase(),
                "isVip", 0, "vipLevel", 0, "isExpert", 0, "isAuth", 0, "isDesigner", 0, "isSupply", 0,
                "isTech", 0, "isPush", true, "currency", 0L, "balance", 0L, "bail", 0L, "income", 0L,
                "creditScore", 100, "createTime", Store.now());
        store.users.put(id, u);
        return u;
    }

    /** Share of the profile fields filled in, 0 to 100. */
    static double infoPerfection(Map<String, Object> u) {
        String[] keys = {"nickname", "avatar", "sex", "email", "qqNumber", "profession", "interest", "dateOfBirth"};
        int n = 0;
        for (String k : keys) {
            Object v = u.get(k);
            if (v != null && !"".equals(v) && !Integer.valueOf(0).equals(v)) {
                n++;
            }
        }
        return Math.round(n * 1000.0 / keys.length) / 10.0;
    }

    /** Share of the technical profile filled in (resume, certification, cases, experience), 0 to 100. */
    static double techPerfection(Store store, Map<String, Object> u) {
        long uid = Store.lng(u.get("id"));
        int n = 0;
        if (u.get("jobInfo") != null) {
            n++;
        }
        if (u.get("realname") != null) {
            n++;
        }
        if (u.get("techName") != null) {
            n++;
        }
        for (Map<String, Object> c : store.cases.values()) {
            if (Store.lng(c.get("userId")) == uid) {
                n++;
                break;
            }
        }
        for (Map<String, Object> c : store.experiences.values()) {
            if (Store.lng(c.get("userId")) == uid) {
                n++;
                break;
            }
        }
        return n * 20.0;
    }

    /** The login answer (LoginBean / QQLoginBean / ForgetBean / RegisterBean). */
    private Map<String, Object> loginAnswer(Map<String, Object> u, Req r) {
        if (r.str("longitude") != null && r.str("longitude").matches("-?[0-9.]+")) {
            u.put("longitude", r.str("longitude"));
            u.put("latitude", r.str("latitude"));
        }
        String token = store.login(u);
        Map<String, Object> m = map("access_token", token, "token_type", "bearer",
                "refresh_token", token, "expires_in", 2592000, "scope", "app",
                "userId", u.get("id"), "vipLevel", u.get("vipLevel"), "isVip", u.get("isVip"),
                "isExpert", u.get("isExpert"), "infoPerfection", infoPerfection(u),
                "techPerfection", techPerfection(store, u));
        m.put("userInfo", userFields(u));
        return m;
    }

    /** The user's own record as the app reads it (userInfo of the login and "me" answers). */
    static Map<String, Object> userFields(Map<String, Object> u) {
        Map<String, Object> m = map("id", u.get("id"), "userId", u.get("id"));
        for (Map.Entry<String, Object> e : u.entrySet()) {
            if (!"password".equals(e.getKey()) && !e.getKey().startsWith("openId_")
                    && !(e.getValue() instanceof Map) && !(e.getValue() instanceof List)) {
                m.put(e.getKey(), e.getValue());
            }
        }
        return m;
    }

    private Map<String, Object> userInfo(Map<String, Object> u) {
        long uid = Store.lng(u.get("id"));
        int published = 0;
        for (Map<String, Object> p : store.posts.values()) {
            if (Store.lng(p.get("userId")) == uid && !Boolean.TRUE.equals(p.get("deleted"))) {
                published++;
            }
        }
        int accepted = 0;
        for (Map<String, Object> a : store.accepts.values()) {
            if (Store.lng(a.get("userId")) == uid) {
                accepted++;
            }
        }
        Map<String, Object> m = map("userInfo", userFields(u), "vipLevel", u.get("vipLevel"),
                "infoPerfection", infoPerfection(u), "techPerfection", techPerfection(store, u),
                "countPublish", published, "countAccept", accepted,
                "qrcode", "invite:" + u.get("inviteCode"));
        if (u.get("techName") != null || u.get("logo") != null) {
            m.put("techInfo", map("techName", u.get("techName"), "logo", u.get("logo"),
                    "techIntroduction", u.get("techIntroduction"), "techBusiness", u.get("techBusiness")));
        }
        return m;
    }
}
