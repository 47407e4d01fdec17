/*
 * Backend stand-in (not the real server): wallet and VIP - coins (模豆), records, income, bail,
 * withdrawals (recorded by the back office), recharge and VIP orders. There is no payment provider
 * here: every order is created UNPAID and nothing is credited until a test's own call to
 * MouldServer.pay(orderNo) marks it paid.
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
 * Wallet routes. Coin records carry the use types CurrencyAdapter names (2 VIP, 3 recharge,
 * 4 view data, 5 view video, 6 contact, 7 invite consultant, 12 reward, ...).
 */
class Wallet {

    static final String NOT_ENOUGH = "模豆不够！";

    private final MouldServer server;
    private final Store store;

    Wallet(MouldServer server) {
        this.server = server;
        this.store = server.store;
    }

    void routes() {
        server.route("POST", "user/getCurrency", NEEDED, r -> map("currency", r.user.get("currency"),
                "balance", r.user.get("balance"), "bail", r.user.get("bail")));
        server.route("GET", "user/getCurrencyRecord", NEEDED, r -> records(r, "currency"));
        server.route("GET", "user/getBailRecord", NEEDED, r -> records(r, "bail"));
        server.route("GET", "user/myIncomeList", NEEDED, r -> records(r, "income"));
        server.route("GET", "user/withdrawal", NEEDED, r -> map("list", records(r, "withdrawal")));
        server.route("POST", "user/myIncome", NEEDED, r -> {
            double total = 0;
            for (Map<String, Object> x : store.records) {
                if (lng(x.get("userId")) == r.uid() && "income".equals(x.get("kind"))) {
                    total += Store.dbl(x.get("amount"));
                }
            }
            return map("balance", r.user.get("balance"), "totalIncome", total, "incomeRecord", records(r, "income"));
        });
        server.route("POST", "vipAndCurrency/getBasisList", OPTIONAL, r -> Dicts.vipLevels());
        server.route("POST", "vipAndCurrency/getCurrencyList", OPTIONAL, r -> Dicts.currencyList());
        server.route("POST", "chargeManage/Info", OPTIONAL, r -> map("list", Dicts.currencyList(),
                "currency", r.user == null ? 0 : r.user.get("currency")));
        MouldServer.Handler recharge = r -> {
            Map<String, Object> item = find(Dicts.currencyList(), r.any("id", "chargeManageId"));
            if (item == null) {
                throw new Fail(900002, "请选择充值金额");
            }
            return order(r, "recharge", item.get("id"), Store.dbl(item.get("account")), lng(item.get("send")), "模豆充值");
        };
        server.route("POST", "vipAndCurrency/recharge", NEEDED, recharge);
        server.route("POST", "chargeManage", NEEDED, recharge);
        MouldServer.Handler openVip = r -> {
            Map<String, Object> level = null;
            for (Map<String, Object> v : Dicts.vipLevels()) {
                if (String.valueOf(v.get("vipBasisId")).equals(r.any("vipBasisId", "vipId"))) {
                    level = v;
                }
            }
            if (level == null) {
                throw new Fail(900002, "请选择会员等级");
            }
            return order(r, "vip", level.get("vipBasisId"), Store.dbl(level.get("price")), lng(level.get("vipgive")),
                    String.valueOf(level.get("name")));
        };
        server.route("POST", "vipAndCurrency/openVip", NEEDED, openVip);
        server.route("POST", "create/vip", NEEDED, openVip);
        server.route("POST", "user/reward/quiz", NEEDED, r -> {
            Map<String, Object> quiz = store.posts.get(r.id("publishId"));
            if (quiz == null || Posts.type(quiz) != Posts.QUIZ) {
                throw new Fail(900012, "该问题不存在或已删除");
            }
            if (lng(quiz.get("userId")) != r.uid()) {
                throw new Fail(900013, "只能打赏自己的提问");
            }
            if (quiz.get("rewardId") != null) {
                throw new Fail(900020, "该问题已打赏");
            }
            if (Posts.expired(quiz)) {
                throw new Fail(900020, "悬赏已超时");
            }
            Map<String, Object> receiver = store.user(r.need("receiverId", "请选择打赏的回答"));
            if (receiver == null) {
                throw new Fail(900015, "该用户不存在");
            }
            long amount = Math.round(Store.dbl(quiz.get("rewardAmount")));
            quiz.put("rewardId", receiver.get("id"));
            receiver.put("balance", lng(receiver.get("balance")) + amount);
            store.record(receiver.get("id"), "income", amount, "问题悬赏");
            store.notify(receiver.get("id"), 6, "悬赏通知", "你的回答获得了" + amount + "模豆悬赏", r.uid(), quiz.get("id"));
            return "打赏成功";
        });
    }

    private Map<String, Object> records(Req r, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : store.records) {
            if (lng(x.get("userId")) == r.uid() && kind.equals(x.get("kind"))) {
                Map<String, Object> m = new java.util.LinkedHashMap<>(x);
                m.put("currencyDeduction", Posts.number(String.valueOf(lng(x.get("amount")))));
                m.put("amount", x.get("amount"));
                m.put("body", x.get("title"));
                m.putIfAbsent("description", x.get("title"));
                out.add(0, m);
            }
        }
        return Store.page(out, r.num("page", 0), r.num("size", 15));
    }

    private Map<String, Object> order(Req r, String kind, Object itemId, double price, long coins, String subject) {
        String orderNo = "SO" + store.nextId() + System.currentTimeMillis() % 100000;
        String payType = r.str("payType", "1");
        store.orders.put(orderNo, map("orderNo", orderNo, "userId", r.uid(), "kind", kind, "itemId", itemId,
                "price", price, "coins", coins, "subject", subject, "payType", payType, "status", "UNPAID",
                "createTime", Store.now()));
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> m = map("orderNo", orderNo, "status", "UNPAID", "payType", payType);
        if ("2".equals(payType)) {
            m.put("appId", "wx-standin");
            m.put("partnerId", "standin");
            m.put("prepay_id", orderNo);
            m.put("packages", "Sign=WXPay");
            m.put("nonceStr", nonce);
            m.put("timeStamp", ts);
            m.put("paySign", MouldServer.md5((orderNo + nonce + ts).getBytes()));
        } else {
            m.put("body", "out_trade_no=" + orderNo + "&total_amount=" + price + "&subject=" + subject);
        }
        return m;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> m : list) {
            if (String.valueOf(m.get("id")).equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** Takes coins from the user, or refuses with the message QuizActivity looks for. */
    static void spend(Store store, Map<String, Object> user, long amount, int useType, String title) {
        if (amount <= 0) {
            return;
        }
        if (lng(user.get("currency")) < amount) {
            throw new Fail(900021, NOT_ENOUGH);
        }
        user.put("currency", lng(user.get("currency")) - amount);
        store.record(user.get("id"), "currency", -amount, title);
        store.records.get(store.records.size() - 1).put("useType", useType);
    }

    static void credit(Store store, Map<String, Object> user, long amount, int useType, String title) {
        user.put("currency", lng(user.get("currency")) + amount);
        store.record(user.get("id"), "currency", amount, title);
        store.records.get(store.records.size() - 1).put("useType", useType);
    }

    /** Takes coins as a bail (deposit): a coin record and a bail record. */
    static void bail(Store store, Map<String, Object> user, long amount, int useType, String title) {
        spend(store, user, amount, useType, title);
        user.put("bail", lng(user.get("bail")) + amount);
        store.record(user.get("id"), "bail", amount, title);
    }

    /** Whether the viewer has paid to see this post. */
    static boolean paid(Store store, Map<String, Object> viewer, Object publishId) {
        for (Map<String, Object> x : store.records) {
            if (lng(x.get("userId")) == lng(viewer.get("id")) && "currency".equals(x.get("kind"))
                    && String.valueOf(publishId).equals(x.get("publishId"))) {
                return true;
            }
        }
        return false;
    }

    /** The back office's record of a withdrawal: type 1 Alipay, else WeChat; status 1 applied, 2 refused, 3 paid. */
    static boolean withdraw(Store store, Map<String, Object> user, int type, double amount, int status) {
        if (user == null) {
            return false;
        }
        store.record(user.get("id"), "withdrawal", amount, type == 1 ? "支付宝提现" : "微信提现");
        store.records.get(store.records.size() - 1).putAll(map("type", type, "status", status));
        return true;
    }

    /** A test's own payment of an order: marks it paid and credits what it buys. */
    static boolean pay(Store store, String orderNo) {
        Map<String, Object> o = store.orders.get(orderNo);
        if (o == null || !"UNPAID".equals(o.get("status"))) {
            return false;
        }
        o.put("status", "PAID");
        Map<String, Object> u = store.user(o.get("userId"));
        if ("vip".equals(o.get("kind"))) {
            u.put("isVip", (int) lng(o.get("itemId")));
            u.put("vipLevel", (int) lng(o.get("itemId")));
            if (lng(o.get("coins")) > 0) {
                credit(store, u, lng(o.get("coins")), 2, "开通" + o.get("subject"));
            }
        } else {
            credit(store, u, lng(o.get("coins")), 3, "充值");
        }
        return true;
    }
}
