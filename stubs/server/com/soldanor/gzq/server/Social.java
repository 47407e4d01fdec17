/*
 * Backend stand-in (not the real server): what people do to posts and to each other - comments
 * and replies, likes, collections, follows, shares, accepting a demand or job ("user/accept").
 * Most of these send the owner a notice.
 */
package com.soldanor.gzq.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.soldanor.gzq.server.MouldServer.Auth.NEEDED;
import static com.soldanor.gzq.server.MouldServer.Auth.OPTIONAL;
import static com.soldanor.gzq.server.Store.lng;
import static com.soldanor.gzq.server.Store.map;

/**
 * Social routes.
 */
class Social {

    /** Follow types as MyFollowActivity names them. */
    static final String[] FOLLOW_TYPES = {"", "专家", "工作室(设计师)", "供应商", "公司", "普通用户"};

    private final MouldServer server;
    private final Store store;

    Social(MouldServer server) {
        this.server = server;
        this.store = server.store;
    }

    void routes() {
        // comments and replies
        server.route("POST", "user/publish/comment", NEEDED, r -> {
            Map<String, Object> post = post(r.id("topicId"));
            long id = store.nextId();
            store.comments.put(id, map("id", id, "topicId", post.get("id"), "topicType", r.str("topicType"),
                    "fromUid", r.uid(), "content", r.need("content", "请输入评论内容"), "createTime", System.currentTimeMillis(),
                    "display", Store.now()));
            Map<String, Object> n = store.notify(post.get("userId"), 2, "评论通知",
                    r.user.get("nickname") + "评论了你的发布：" + r.str("content"), r.uid(), post.get("id"));
            if (n != null) {
                n.put("contentId", String.valueOf(post.get("id")));
                n.put("publishType", post.get("type"));
            }
            return "评论成功";
        });
        server.route("GET", "home/comment", OPTIONAL, r -> {
            long topic = r.id("id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Store.newestFirst(store.comments.values(), c -> lng(c.get("topicId")) == topic)) {
                out.add(comment(c, r));
            }
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });
        server.route("POST", "user/publish/comment/reply", NEEDED, r -> {
            Map<String, Object> c = store.comments.get(r.id("commentId"));
            if (c == null) {
                throw new Fail(900014, "该评论不存在或已删除");
            }
            Object to = c.get("fromUid");
            if ("2".equals(r.str("replyType"))) {
                Map<String, Object> target = store.replies.get(r.id("replyId"));
                if (target == null) {
                    throw new Fail(900014, "该回复不存在或已删除");
                }
                to = target.get("fromUid");
            }
            long id = store.nextId();
            store.replies.put(id, map("id", id, "commentReplyId", id, "commentId", c.get("id"),
                    "replyType", r.str("replyType"), "replyId", r.str("replyId"), "fromUid", r.uid(), "toUid", to,
                    "content", r.need("content", "请输入回复内容"), "createTime", Store.now()));
            Map<String, Object> post = store.posts.get(lng(c.get("topicId")));
            Map<String, Object> n = store.notify(to, 2, "回复通知",
                    r.user.get("nickname") + "回复了你：" + r.str("content"), r.uid(), c.get("topicId"));
            if (n != null && post != null) {
                n.put("contentId", String.valueOf(post.get("id")));
                n.put("publishType", post.get("type"));
            }
            return "回复成功";
        });
        server.route("GET", "home/comment/reply", OPTIONAL, r -> {
            long cid = r.id("id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : Store.newestFirst(store.replies.values(), x -> lng(x.get("commentId")) == cid)) {
                Map<String, Object> m = new java.util.LinkedHashMap<>(x);
                author(m, x.get("fromUid"));
                m.put("replyNickname", store.brief(x.get("toUid")).get("nickname"));
                m.put("display", x.get("createTime"));
                out.add(m);
            }
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });
        server.route("POST", "user/publish/comment/delete", NEEDED, r -> {
            Map<String, Object> c = store.comments.get(r.id("id"));
            if (c == null) {
                throw new Fail(900014, "该评论不存在或已删除");
            }
            Map<String, Object> post = store.posts.get(lng(c.get("topicId")));
            if (lng(c.get("fromUid")) != r.uid() && (post == null || lng(post.get("userId")) != r.uid())) {
                throw new Fail(900013, "只能删除自己的评论");
            }
            store.comments.remove(lng(c.get("id")));
            store.replies.values().removeIf(x -> lng(x.get("commentId")) == lng(c.get("id")));
            return "删除成功";
        });
        server.route("POST", "user/publish/comment/reply/delete", NEEDED, r -> {
            Map<String, Object> x = store.replies.get(r.id("id"));
            if (x == null) {
                throw new Fail(900014, "该回复不存在或已删除");
            }
            if (lng(x.get("fromUid")) != r.uid()) {
                throw new Fail(900013, "只能删除自己的回复");
            }
            store.replies.remove(lng(x.get("id")));
            return "删除成功";
        });

        // likes (of a post, comment or reply: ids are unique across kinds)
        server.route("POST", "user/like", NEEDED, r -> {
            long target = r.id("id");
            Object owner = ownerOf(target);
            if (store.likes.add(r.uid() + ":" + target)) {
                Map<String, Object> n = store.notify(owner, 5, "点赞通知", r.user.get("nickname") + "赞了你", r.uid(), target);
                Map<String, Object> post = store.posts.get(target);
                if (n != null && post != null) {
                    n.put("contentId", String.valueOf(target));
                    n.put("publishType", post.get("type"));
                }
            }
            return "点赞成功";
        });
        server.route("DELETE", "user/unlike/{id}", NEEDED, r -> {
            store.likes.remove(r.uid() + ":" + r.id("id"));
            return "已取消点赞";
        });

        // collections
        server.route("POST", "user/collection", NEEDED, r -> {
            Map<String, Object> post = post(r.id("id"));
            if (store.collection(r.uid(), post.get("id")) == null) {
                long id = store.nextId();
                store.collections.put(id, map("id", id, "userId", r.uid(), "publishId", post.get("id"),
                        "type", r.str("type", String.valueOf(post.get("type"))), "createTime", Store.now()));
            }
            return "收藏成功";
        });
        server.route("DELETE", "user/collection/{id}", NEEDED, r -> {
            long id = r.id("id");
            Map<String, Object> c = store.collections.get(id);
            if (c == null || lng(c.get("userId")) != r.uid()) {
                c = store.collection(r.uid(), id);
            }
            if (c != null) {
                store.collections.remove(lng(c.get("id")));
            }
            return "已取消收藏";
        });
        server.route("GET", "user/collection", NEEDED, r -> {
            int t = r.num("type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Store.newestFirst(store.collections.values(), c -> lng(c.get("userId")) == r.uid())) {
                Map<String, Object> p = store.posts.get(lng(c.get("publishId")));
                if (p != null && !Boolean.TRUE.equals(p.get("deleted")) && (t == 0 || Posts.type(p) == t)) {
                    out.add(Posts.view(store, p, r));
                }
            }
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });

        // follows
        server.route("POST", "user/focus", NEEDED, r -> {
            long focus = r.id("focusId");
            if (store.user(focus) == null) {
                throw new Fail(900015, "该用户不存在");
            }
            if (focus == r.uid()) {
                throw new Fail(900016, "不能关注自己");
            }
            if (store.follow(r.uid(), focus) == null) {
                long id = store.nextId();
                store.follows.put(id, map("id", id, "userId", r.uid(), "focusId", focus,
                        "type", r.num("type", 5), "createTime", Store.now()));
                store.notify(focus, 6, "关注通知", r.user.get("nickname") + "关注了你", r.uid(), null);
            }
            return "关注成功";
        });
        MouldServer.Handler unfocus = r -> {
            Map<String, Object> f = store.follow(r.uid(), r.id("focusId"));
            if (f != null) {
                store.follows.remove(lng(f.get("id")));
            }
            return "已取消关注";
        };
        server.route("PATCH", "user/unfocus", NEEDED, unfocus);
        server.route("DELETE", "user/unfocus", NEEDED, unfocus);
        server.route("GET", "user/focusByType", NEEDED, r -> {
            int t = r.num("type", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : Store.newestFirst(store.follows.values(),
                    f -> lng(f.get("userId")) == r.uid() && lng(f.get("type")) == t)) {
                out.add(followItem(f, r));
            }
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });

        // shares
        server.route("POST", "user/share", NEEDED, r -> {
            Map<String, Object> p = store.posts.get(r.id("id"));
            if (p != null) {
                p.put("shareNum", lng(p.get("shareNum")) + 1);
            }
            return "分享成功";
        });

        // accepting a demand / applying for a job / inviting a job seeker
        server.route("POST", "user/accept", NEEDED, r -> {
            Map<String, Object> post = post(r.id("publishId"));
            if (lng(post.get("userId")) == r.uid()) {
                throw new Fail(900017, "不能接自己发布的信息");
            }
            for (Map<String, Object> a : store.accepts.values()) {
                if (lng(a.get("userId")) == r.uid() && lng(a.get("publishId")) == lng(post.get("id"))) {
                    throw new Fail(900018, "您已接过该信息");
                }
            }
            long id = store.nextId();
            int type = r.num("type", Posts.type(post));
            store.accepts.put(id, map("id", id, "userId", r.uid(), "publishId", post.get("id"), "type", type,
                    "toUserId", post.get("userId"), "createTime", Store.now()));
            Object owner = post.get("userId");
            String title = String.valueOf(post.get("title") != null ? post.get("title") : post.get("post"));
            Map<String, Object> n;
            if (type == Posts.DEMAND) {
                n = store.notify(owner, 1, "接单通知", r.user.get("nickname") + "接了你的需求：" + title, r.uid(), post.get("id"));
            } else if (type == Posts.RECRUIT) {
                n = store.notify(owner, 3, "应聘通知", r.user.get("nickname") + "应聘了你的招聘：" + title, r.uid(), post.get("id"));
                if (n != null) {
                    n.put("contentId", String.valueOf(r.uid()));
                }
            } else {
                n = store.notify(owner, 4, "招聘邀请", r.user.get("nickname") + "对你的求职感兴趣：" + title, r.uid(), post.get("id"));
                if (n != null) {
                    n.put("contentId", String.valueOf(r.uid()));
                }
            }
            if (n != null) {
                n.put("sender", r.uid());
                n.putIfAbsent("contentId", String.valueOf(post.get("id")));
                n.put("publishType", post.get("type"));
            }
            return "接单成功";
        });
        server.route("GET", "user/accept", NEEDED, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : Store.newestFirst(store.accepts.values(), a -> lng(a.get("userId")) == r.uid()
                    && lng(a.get("type")) == Posts.DEMAND)) {
                Map<String, Object> p = store.posts.get(lng(a.get("publishId")));
                Map<String, Object> m = p == null ? new java.util.LinkedHashMap<>() : Posts.view(store, p, r);
                m.put("id", a.get("id"));
                m.put("publishId", a.get("publishId"));
                m.put("createTime", a.get("createTime"));
                m.put("isInvalid", p == null || Boolean.TRUE.equals(p.get("deleted")) || Integer.valueOf(3).equals(p.get("status")));
                out.add(m);
            }
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });
        // Who took one of my demands.
        server.route("GET", "user/accept/list", NEEDED, r -> {
            Map<String, Object> post = post(r.id("publishId"));
            if (lng(post.get("userId")) != r.uid()) {
                throw new Fail(900013, "只能查看自己发布的需求");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : Store.newestFirst(store.accepts.values(), a -> lng(a.get("publishId")) == lng(post.get("id")))) {
                Map<String, Object> u = store.user(a.get("userId"));
                Map<?, ?> job = u.get("jobInfo") instanceof Map ? (Map<?, ?>) u.get("jobInfo") : map();
                out.add(map("name", u.get("nickname"), "avatar", u.get("avatar"), "mobile", u.get("phone"),
                        "expertise", job.get("expertise") == null ? "" : job.get("expertise")));
            }
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });
        server.route("GET", "user/accept/del", NEEDED, r -> {
            Map<String, Object> a = store.accepts.get(r.id("id"));
            if (a == null || lng(a.get("userId")) != r.uid()) {
                throw new Fail(900014, "该记录不存在");
            }
            store.accepts.remove(lng(a.get("id")));
            return "删除成功";
        });

    }

    private Map<String, Object> post(long id) {
        Map<String, Object> p = store.posts.get(id);
        if (p == null || Boolean.TRUE.equals(p.get("deleted"))) {
            throw new Fail(900012, "该信息不存在或已删除");
        }
        return p;
    }

    private Object ownerOf(long target) {
        if (store.posts.containsKey(target)) {
            return store.posts.get(target).get("userId");
        }
        if (store.comments.containsKey(target)) {
            return store.comments.get(target).get("fromUid");
        }
        if (store.replies.containsKey(target)) {
            return store.replies.get(target).get("fromUid");
        }
        throw new Fail(900012, "该信息不存在或已删除");
    }

    private void author(Map<String, Object> m, Object uid) {
        Map<String, Object> b = store.brief(uid);
        m.put("fromUid", uid);
        m.put("fromUidNickname", b.get("nickname"));
        m.put("fromAvatar", b.get("avatar"));
        m.put("nickname", b.get("nickname"));
        m.put("avatar", b.get("avatar"));
        m.put("isAuth", b.get("isAuth"));
        m.put("isDesigner", b.get("isDesigner"));
        m.put("isExpert", b.get("isExpert"));
        m.put("isVip", b.get("isVip"));
    }

    private Map<String, Object> comment(Map<String, Object> c, Req r) {
        Map<String, Object> m = new java.util.LinkedHashMap<>(c);
        author(m, c.get("fromUid"));
        int replies = 0;
        Object first = null;
        for (Map<String, Object> x : store.replies.values()) {
            if (lng(x.get("commentId")) == lng(c.get("id"))) {
                if (replies++ == 0) {
                    first = store.brief(x.get("fromUid")).get("nickname");
                }
            }
        }
        m.put("replyNum", replies);
        m.put("replyFirstName", first == null ? "" : first);
        m.put("likeNum", store.countLikes(c.get("id")));
        m.put("goodNum", store.countLikes(c.get("id")));
        m.put("isLike", store.liked(r.user, c.get("id")));
        return m;
    }

    private Map<String, Object> followItem(Map<String, Object> f, Req r) {
        Object uid = f.get("focusId");
        Map<String, Object> u = store.user(uid);
        Map<String, Object> info = store.brief(uid);
        Map<String, Object> data = map("id", uid, "userId", uid, "nickname", info.get("nickname"),
                "avatar", info.get("avatar"), "fans", Profile.fans(store, uid), "followers", Profile.followers(store, uid));
        if (u != null) {
            data.put("logo", u.get("logo"));
            data.put("techName", u.get("techName"));
            data.put("business", u.get("techBusiness"));
            data.put("skill", u.get("techIntroduction"));
            Map<String, Object> expert = Profile.expertByUser(store, uid);
            if (expert != null) {
                data.put("id", expert.get("id"));
                data.put("professionalSkill", expert.get("professionalSkill"));
            }
        }
        int type = (int) lng(f.get("type"));
        return map("id", f.get("id"), "touserId", uid, "type", type,
                "typeTitle", type > 0 && type < FOLLOW_TYPES.length ? FOLLOW_TYPES[type] : "",
                "createTime", f.get("createTime"), "data", map("userInfo", info, "data", data));
    }
}
