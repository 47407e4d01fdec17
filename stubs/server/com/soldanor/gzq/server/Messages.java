/*
 * Backend stand-in (not the real server): the message centre - notices by type, read, delete and
 * the unread counts. Notices are made by the other handlers (comments, likes, accepts, follows...).
 */
package com.soldanor.gzq.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.soldanor.gzq.server.MouldServer.Auth.NEEDED;
import static com.soldanor.gzq.server.Store.lng;
import static com.soldanor.gzq.server.Store.map;

/**
 * Notice routes. Types: 1 order taking, 2 comment, 3 recruit (applied to my recruitment),
 * 4 applicant (a company is interested in my job hunting), 5 light up (like), 6 system, 7 task.
 */
class Messages {

    static final String[] TYPE_NAMES = {"", "接单通知", "评论通知", "招聘通知", "求职通知", "点亮通知", "系统消息", "任务通知"};

    private final MouldServer server;
    private final Store store;

    Messages(MouldServer server) {
        this.server = server;
        this.store = server.store;
    }

    void routes() {
        server.route("GET", "notice", NEEDED, r -> {
            int t = r.num("type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : Store.newestFirst(store.notices.values(),
                    n -> lng(n.get("userId")) == r.uid() && (t == 0 || lng(n.get("type")) == t))) {
                Map<String, Object> m = new LinkedHashMap<>(n);
                // The adapters read fromName as "avatar,nickname".
                m.put("fromName", n.get("fromNickname") == null ? null
                        : (n.get("fromAvatar") == null ? "" : n.get("fromAvatar")) + "," + n.get("fromNickname"));
                m.putIfAbsent("sender", n.get("fromUserId"));
                m.putIfAbsent("contentId", n.get("publishId") == null ? null : String.valueOf(n.get("publishId")));
                Map<String, Object> post = n.get("publishId") == null ? null : store.posts.get(lng(n.get("publishId")));
                if (post != null) {
                    m.putIfAbsent("publishType", post.get("type"));
                    m.put("idleType", Posts.number(post.get("luId")));
                }
                if (!(m.get("idleType") instanceof Number)) {
                    m.put("idleType", 0);
                }
                out.add(m);
            }
            return Store.page(out, r.num("page", 0), r.num("size", 15));
        });
        server.route("GET", "notice/unread", NEEDED, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int t = 1; t < TYPE_NAMES.length; t++) {
                int count = 0;
                for (Map<String, Object> n : store.notices.values()) {
                    if (lng(n.get("userId")) == r.uid() && lng(n.get("type")) == t && lng(n.get("isRead")) == 0) {
                        count++;
                    }
                }
                out.add(map("type", t, "title", TYPE_NAMES[t], "count", count));
            }
            return out;
        });
        server.route("PATCH", "notice/read", NEEDED, r -> {
            mine(r, r.id("id")).put("isRead", 1);
            return "ok";
        });
        server.route("POST", "notice/delete", NEEDED, r -> {
            for (String id : r.need("ids", "请选择要删除的消息").split(",")) {
                if (!id.trim().isEmpty()) {
                    store.notices.remove(lng(mine(r, lng(id.trim())).get("id")));
                }
            }
            return "删除成功";
        });
    }

    private Map<String, Object> mine(Req r, long id) {
        Map<String, Object> n = store.notices.get(id);
        if (n == null || lng(n.get("userId")) != r.uid()) {
            throw new Fail(900019, "该消息不存在");
        }
        return n;
    }
}
