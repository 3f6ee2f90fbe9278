/*
 * Part of the backend stand-in (see Backend): the wallet area's calls — gold / crystal / cash
 * balances per user and their flows (recorded as they change), crystal packs and recharge orders
 * (every payment stays unpaid), the crystal mall (props bought with crystals, kept in the
 * backpack), goods and treasure periods (joined with gold, drawn when sold out, exchanged),
 * daily sign-in gold (once a day), missions, invitations (recorded when a sign-up names its
 * inviter) and the prize wheel, step-to-win (cards, claims, ranks) and the live bill (gifts
 * received). Content comes from stubs/seed/wallet-*.json.
 */
package com.sylevo.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.sylevo.backend.Backend.GSON;
import static com.sylevo.backend.Backend.fail;
import static com.sylevo.backend.Backend.map;
import static com.sylevo.backend.Backend.ok;
import static com.sylevo.backend.Backend.page;

final class WalletRoutes {

    /** Crystal flow kinds, as the ledger filters them: recharge, spending, other. */
    static final String CRYSTAL_RECHARGE = "5";
    static final String CRYSTAL_SPEND = "6";
    static final String CRYSTAL_OTHER = "2";

    private static final long[] SIGN_IN_GOLD = {100, 120, 150, 180, 200, 250, 300};
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private WalletRoutes() {
    }

    static void register(Backend b) {
        for (String name : new String[]{"getAccountBalance", "getCrystalBalance"}) {
            b.route(name, r -> balances(b.state.find(r.get("userName"))));
        }
        // the guess home's banners (stubs/seed/core-home-banners.json): a link, or a code the app maps to a screen
        b.route("getSportsHomeBanner", r -> ok(Backend.seed("core-home-banners")));
        b.route("getGoldFlow", r -> goldFlow(b, r));
        for (String name : new String[]{"getCrystalInfo", "getCrystalDetails", "getCrystalDetailList"}) {
            b.route(name, r -> crystalFlow(b, r));
        }
        b.route("getRewardDetail", r -> rewardDetail(b, r.get("userName"), r.get("orderId")));

        // recharge
        b.route("getCrystalList", r -> ok(map("crystal",
                page(Backend.seed("wallet-crystals"), r.getInt("pageNo", 1), r.getInt("pageSize", 20)))));
        b.route("getCrystalHelp", r -> map("code", "0000", "data",
                "1元可购买10水晶，水晶可在商城购买道具并获赠金豆。支付完成后水晶自动到账。"));
        b.route("getFirstCharge", r -> {
            State.User u = b.state.find(r.get("userName"));
            if (u == null) {
                return fail("0001", "用户不存在");
            }
            return ok(map("isRecharged", Boolean.TRUE.equals(u.extra.get("recharged")) ? "1" : "0", "goldCount_one", "1000"));
        });
        for (String name : new String[]{"getRechargeWays", "sendRechargeControl"}) {
            b.route(name, r -> packet("0000", map("stateKey", "1", "list", rechargeWays())));
        }
        b.route("sendPacket1672", r -> alipayOrder(b, r));
        b.route("sendBinaryAttention", r -> rechargeOrder(b, r));
        for (String name : new String[]{"getAccountInfo", "getAccountSkimInfo"}) {
            b.route(name, r -> {
                State.User u = b.state.find(r.get("userName"));
                return packet("0000", map("accountBalance", u == null ? "0.00" : yuan(u.cash), "systemTime", now()));
            });
        }

        // crystal mall and backpack
        b.route("getCrystalMallList", r -> ok(page(Backend.seed("wallet-mall"), r.getInt("page", 1), r.getInt("pageSize", 20))));
        b.route("buyProp", r -> buyProp(b, r.get("userName"), r.get("propId")));
        b.route("buyCrystalMallItem", r -> buyProp(b, r.get("userName"), r.get("itemId")));
        b.route("getShowCaseList", r -> showCase(b, r));

        // goods, exchange and treasure draws
        b.route("getAllGoods", r -> allGoods(b, r.getInt("pageIndex", 1), r.getInt("pageSize", 20)));
        b.route("getGoodsIntroduction", r -> {
            Map<String, Object> g = goods(r.get("productNo"));
            List<Map<String, Object>> urls = new ArrayList<>();
            if (g != null && g.get("intro") instanceof List) {
                for (Object url : (List<?>) g.get("intro")) {
                    urls.add(map("url", url));
                }
            }
            return map("code", "0000", "message", "success", "goodsDetailList", urls);
        });
        b.route("exchangeGoldGoods", r -> exchange(b, r));
        b.route("submitNowIndiana", r -> joinPeriod(b, r));
        b.route("fetchRecords", r -> treasureRecords(b, r));
        for (String name : new String[]{"fetchPersonCenter", "getTreasurePersonCenter"}) {
            b.route(name, r -> {
                State.User u = b.state.find(r.get("userName"));
                if (u == null) {
                    return map("code", "0001", "msg", "用户不存在");
                }
                return map("code", "0000", "msg", "success", "data", map("nick_name", u.nickName,
                        "head_portrait", u.headImg, "account_balance", String.valueOf(u.gold), "goal_amount", String.valueOf(u.gold)));
            });
        }
        b.route("getRechargeCardDetail", r -> rechargeCard(b, r.get("userName"), r.get("issue")));

        // sign-in and missions
        for (String name : new String[]{"getEverydayLogin", "getGoldCoinInfoByUserName"}) {
            b.route(name, r -> everydayLogin(b, b.state.find(r.get("userName"))));
        }
        for (String name : new String[]{"gainGoldByUserName", "receiveLoginGold"}) {
            b.route(name, r -> signIn(b, b.state.find(r.get("userName"))));
        }
        b.route("getCrazyMission", r -> map("code", "0000", "message", "success", "dataList", Backend.seed("wallet-missions")));

        // invitations and the prize wheel
        b.route("getShareInfo", r -> ok(map("title", "邀请好友一起竞猜", "abstract_s", "注册即送金豆，好友注册你可抽奖一次",
                "share_url", "http://127.0.0.1/invite", "img_url", "")));
        b.route("getReceiveHome", r -> receiveHome(b, r));
        b.route("startDraw", r -> startDraw(b, b.state.find(r.get("userName"))));

        // step-to-win
        b.route("getAuthCode", r -> {
            State.User u = b.state.find(r.get("userName"));
            String mobile = r.get("mobile", u == null ? "" : u.mobile);
            if (mobile.isEmpty()) {
                return fail("0002", "请先绑定手机号");
            }
            b.state.sendSms(mobile);
            return ok(null);
        });
        b.route("getOtherStepInfo", r -> stepInfo(b, b.state.find(r.get("userName"))));
        b.route("payStepCard", r -> payStepCard(b, b.state.find(r.get("userName")), r.getInt("cardType", 2)));
        b.route("receiveFragment", r -> receiveFragment(b, b.state.find(r.get("userName"))));
        b.route("getStepToMoney", r -> stepToMoney(b, b.state.find(r.get("userName")), r.get("authCode")));
        b.route("getStepRank", r -> stepRank(b, r));

        // live bill and messages
        b.route("getLiveBill", r -> liveBill(b, b.state.find(r.get("userName"))));
        b.route("getUnreadMsgCount", r -> ok(map("count", b.state.list("messages:" + r.get("userName", "")).size())));
    }

    // ---- balances and flows

    static Map<String, Object> balances(State.User u) {
        if (u == null) {
            return fail("0001", "用户不存在");
        }
        return ok(map("gold_amount", String.valueOf(u.gold), "brick_amount", "0",
                "crystal_amount", String.valueOf(u.crystal), "coin_amount", String.valueOf(coupons(u)),
                "bonus_amount", yuan(u.cash), "bonus_extract_amount", yuan(u.cash), "caijin_amount", "0",
                "bbwy_amount", yuan(u.cash), "bbwy_extract_amount", yuan(u.cash)));
    }

    /** Exchange coupons (兑换券, won on the lucky wheel): what goods are exchanged with. */
    static long coupons(State.User u) {
        Object c = u.extra.get("coupons");
        return c instanceof Number ? ((Number) c).longValue() : 0;
    }

    /** Changes the user's gold by DELTA and records the flow; false when it would go below 0. */
    static synchronized boolean addGold(Backend b, State.User u, long delta, String what, String remark) {
        if (u.gold + delta < 0) {
            return false;
        }
        u.gold += delta;
        b.state.list("wallet:gold:" + u.userName).add(flow(b, delta, u.gold, what, delta >= 0 ? "1" : "2", remark));
        return true;
    }

    static synchronized boolean addCrystal(Backend b, State.User u, long delta, String kind, String what, String remark) {
        if (u.crystal + delta < 0) {
            return false;
        }
        u.crystal += delta;
        b.state.list("wallet:crystal:" + u.userName).add(flow(b, delta, u.crystal, what, kind, remark));
        return true;
    }

    private static Map<String, Object> flow(Backend b, long delta, long after, String what, String kind, String remark) {
        return map("order_id", b.state.nextId(), "goal_amount", (delta >= 0 ? "+" : "") + delta, "after_amount", String.valueOf(after),
                "create_time", now(), "opt_type2_info", kind, "opt_type3_info", what, "remark", remark == null ? "" : remark);
    }

    private static Object goldFlow(Backend b, Backend.Request r) {
        State.User u = b.state.find(r.get("userName"));
        if (u == null) {
            return fail("0001", "用户不存在");
        }
        String type = r.get("optType", "0");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : newestFirst(b.state.list("wallet:gold:" + u.userName))) {
            if ("0".equals(type) || type.equals(f.get("opt_type2_info"))) {
                out.add(f);
            }
        }
        Map<String, Object> m = ok(null);
        m.put("integralList", page(out, r.getInt("pageIndex", 1), r.getInt("pageSize", 10)));
        return m;
    }

    private static Object crystalFlow(Backend b, Backend.Request r) {
        State.User u = b.state.find(r.get("userName"));
        if (u == null) {
            return fail("0001", "用户不存在");
        }
        String type = r.get("type", "0");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : newestFirst(b.state.list("wallet:crystal:" + u.userName))) {
            if ("0".equals(type) || type.equals(f.get("opt_type2_info"))) {
                out.add(f);
            }
        }
        Map<String, Object> m = ok(null);
        m.put("integralList", page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 20)));
        return m;
    }

    private static Object rewardDetail(Backend b, String userName, String orderId) {
        for (String kind : new String[]{"wallet:gold:", "wallet:crystal:"}) {
            for (Map<String, Object> f : new ArrayList<>(b.state.list(kind + userName))) {
                if (String.valueOf(f.get("order_id")).equals(orderId)) {
                    Map<String, Object> m = ok(null);
                    m.putAll(map("order_id", orderId, "goal_amount", f.get("goal_amount"), "create_time", f.get("create_time"),
                            "opt_type2_info", f.get("opt_type3_info"), "remark", f.get("remark")));
                    return m;
                }
            }
        }
        return fail("0003", "记录不存在");
    }

    // ---- recharge (every payment stays unpaid)

    private static List<Map<String, Object>> rechargeWays() {
        List<Map<String, Object>> ways = new ArrayList<>();
        ways.add(map("code", "14", "name", "微信支付", "isWap", "0"));
        ways.add(map("code", "1", "name", "支付宝", "isWap", "0"));
        return ways;
    }

    private static Map<String, Object> order(Backend b, State.User u, String money, String way) {
        Map<String, Object> o = map("orderId", b.state.nextId(), "userName", u.userName, "money", money, "way", way,
                "state", "unpaid", "time", now());
        b.state.list("wallet:orders").add(o);
        return o;
    }

    private static Object alipayOrder(Backend b, Backend.Request r) {
        State.User u = b.state.find(r.get("userName"));
        if (u == null) {
            return packet("0001", map("message", "用户不存在"));
        }
        Map<String, Object> o = order(b, u, r.get("money", "0"), "1");
        // Alipay's app SDK verifies the order string's signature. This string carries "unsigned"
        // as its sign and a loopback notify_url, so no payment can follow from it, and no notify
        // ever reaches this stub to settle the order.
        String info = "out_trade_no=\"" + o.get("orderId") + "\"&subject=\"recharge\"&total_fee=\"" + o.get("money")
                + "\"&notify_url=\"http://127.0.0.1/pay/notify\"&sign=\"unsigned\"";
        return packet("0000", map("orderInfo", info));
    }

    /** WeChat prepay (type "1"), or a native way's order (card, bank …): left unpaid. */
    private static Object rechargeOrder(Backend b, Backend.Request r) {
        State.User u = b.state.find(r.get("userName"));
        if (u == null) {
            return packet("0001", map("message", "用户不存在"));
        }
        Map<String, Object> o = order(b, u, r.get("money", "0"), r.get("type", ""));
        if ("1".equals(r.get("type"))) {
            // The WeChat app pay SDK checks `sign` against the merchant's key. This reply uses
            // fixed app and partner ids and the literal "unsigned", so it cannot start a real
            // payment. The order it records stays "unpaid".
            return packet("0000", map("appid", "wx0000000000000000", "partnerid", "1000000000", "prepayid", "wx" + o.get("orderId"),
                    "noncestr", String.valueOf(o.get("orderId")), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", "unsigned"));
        }
        // For any type but "1", the order is stored and the reply is the failure header "1001".
        // Nothing here ever marks an order paid or credits crystals, so a recharge never completes
        // in this stub, unlike a live payment backend, which credits the account once payment is
        // confirmed.
        return map("header", "1001", "body", "支付未完成");
    }

    // ---- crystal mall and backpack

    private static Object buyProp(Backend b, String userName, String propId) {
        State.User u = b.state.find(userName);
        if (u == null) {
            return fail("0001", "请先登录");
        }
        Map<String, Object> item = null;
        for (Map<String, Object> m : Backend.seed("wallet-mall")) {
            if (num(m.get("id")).equals(propId)) {
                item = m;
            }
        }
        if (item == null) {
            return fail("0004", "道具不存在");
        }
        long price = Long.parseLong(num(item.get("crystal")));
        long gold = Long.parseLong(num(item.get("gold")));
        String name = String.valueOf(item.get("name"));
        if (!addCrystal(b, u, -price, CRYSTAL_SPEND, "购买" + name, "")) {
            return fail("0338", "水晶不足");
        }
        addGold(b, u, gold, "购买" + name + "赠送", "");
        Map<String, Object> owned = null;
        for (Map<String, Object> m : b.state.list("wallet:bag:" + u.userName)) {
            if (num(m.get("id")).equals(propId)) {
                owned = m;
            }
        }
        if (owned == null) {
            owned = new LinkedHashMap<>(item);
            owned.put("count", 0);
            owned.put("notToBuyImag", "");
            b.state.list("wallet:bag:" + u.userName).add(owned);
        }
        owned.put("count", ((Number) owned.get("count")).intValue() + 1);
        return ok(null);
    }

    private static Object showCase(Backend b, Backend.Request r) {
        State.User u = b.state.find(r.get("userName"));
        if (u == null) {
            return fail("0001", "请先登录");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : new ArrayList<>(b.state.list("wallet:bag:" + u.userName))) {
            out.add(map("id", m.get("id"), "name", m.get("name"), "imge", m.get("imge"), "count", m.get("count"),
                    "crystal", Integer.parseInt(num(m.get("crystal"))), "gold", Integer.parseInt(num(m.get("gold"))),
                    "notToBuyImag", ""));
        }
        return map("code", "0000", "message", "success", "data", page(out, r.getInt("page", 1), r.getInt("pageSize", 20)));
    }

    // ---- goods and treasure periods

    private static Map<String, Object> goods(String productNo) {
        for (Map<String, Object> g : Backend.seed("wallet-goods")) {
            if (String.valueOf(g.get("product_no")).equals(productNo)) {
                return g;
            }
        }
        return null;
    }

    /** The current period of a good: {issue, total, sold, shares: user → count}. */
    @SuppressWarnings("unchecked")
    private static synchronized Map<String, Object> period(Backend b, Map<String, Object> g) {
        List<Map<String, Object>> periods = b.state.list("wallet:period:" + g.get("product_no"));
        if (periods.isEmpty()) {
            periods.add(newPeriod(Integer.parseInt(num(g.get("issue"))), Integer.parseInt(num(g.get("totalCount")))));
        }
        return periods.get(periods.size() - 1);
    }

    private static Map<String, Object> newPeriod(int issue, int total) {
        return map("issue", String.valueOf(issue), "total", total, "sold", 0, "shares", new LinkedHashMap<String, Integer>(),
                "winner", "", "lottery_time", "");
    }

    private static Object allGoods(Backend b, int pageIndex, int pageSize) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : Backend.seed("wallet-goods")) {
            Map<String, Object> p = period(b, g);
            int total = (Integer) p.get("total");
            list.add(map("product_no", g.get("product_no"), "name", g.get("name"), "goodsURL", g.get("goodsURL"),
                    "coin_count", g.get("coin_count"), "issue", p.get("issue"), "totalCount", String.valueOf(total),
                    "surplusCount", String.valueOf(total - (Integer) p.get("sold"))));
        }
        return map("code", "0000", "message", "success", "goodMutipate", "1", "carFigureList", new ArrayList<>(),
                "goodsList", page(list, pageIndex, pageSize));
    }

    /** Exchange a good outright for its price in coupons (coin_count). */
    private static Object exchange(Backend b, Backend.Request r) {
        State.User u = b.state.find(r.get("userName"));
        Map<String, Object> g = goods(r.get("productNo"));
        if (u == null || g == null) {
            return fail("0001", u == null ? "请先登录" : "商品不存在");
        }
        long price = Long.parseLong(num(g.get("coin_count")));
        synchronized (WalletRoutes.class) {
            if (coupons(u) < price) {
                return fail("9998", "兑换券不足");
            }
            u.extra.put("coupons", coupons(u) - price);
        }
        b.state.list("wallet:treasure:" + u.userName).add(map("product_no", g.get("product_no"), "issue", "E" + b.state.nextId(),
                "count", 0, "time", now(), "exchanged", true));
        Map<String, Object> m = ok(null);
        m.putAll(map("goodsName", g.get("name"), "currentCount", "1", "surplusCount", "0"));
        return m;
    }

    /** Join a period with COUNT shares at one gold each; a sold-out period is drawn at once. */
    @SuppressWarnings("unchecked")
    private static synchronized Object joinPeriod(Backend b, Backend.Request r) {
        State.User u = b.state.find(r.get("orderType"));
        Map<String, Object> g = goods(r.get("lotteryId"));
        if (u == null) {
            return fail("0001", "请先登录");
        }
        if (g == null) {
            return fail("0004", "商品不存在");
        }
        int count = r.getInt("buyCount", 0);
        Map<String, Object> p = period(b, g);
        if (!String.valueOf(p.get("issue")).equals(r.get("periodNo"))) {
            return fail("9997", "本期已结束，是否参与最新一期?");
        }
        int total = (Integer) p.get("total");
        int sold = (Integer) p.get("sold");
        if (count <= 0 || count > total - sold) {
            return fail("9996", "本期剩余" + (total - sold) + "人次");
        }
        long cost = count * Long.parseLong(num(g.get("coin_count")));
        if (!addGold(b, u, -cost, "夺宝" + g.get("name") + " 第" + p.get("issue") + "期", "")) {
            return fail("9998", "夺宝金豆不足，是否充值?");
        }
        Map<String, Integer> shares = (Map<String, Integer>) p.get("shares");
        shares.merge(u.userName, count, Integer::sum);
        p.put("sold", sold + count);
        if (!b.state.list("wallet:treasure:" + u.userName).stream()
                .anyMatch(t -> g.get("product_no").equals(t.get("product_no")) && p.get("issue").equals(t.get("issue")))) {
            b.state.list("wallet:treasure:" + u.userName).add(map("product_no", g.get("product_no"), "issue", p.get("issue"),
                    "time", now()));
        }
        if (sold + count == total) {
            draw(b, g, p);
        }
        Map<String, Object> m = ok(null);
        m.putAll(map("goodsName", g.get("name"), "currentCount", String.valueOf(count), "surplusCount", String.valueOf(total - sold - count)));
        return m;
    }

    /** Picks the winning share (each share one chance) and opens the next period. */
    @SuppressWarnings("unchecked")
    private static void draw(Backend b, Map<String, Object> g, Map<String, Object> p) {
        Map<String, Integer> shares = (Map<String, Integer>) p.get("shares");
        int lucky = (int) (Math.random() * (Integer) p.get("total"));
        for (Map.Entry<String, Integer> e : shares.entrySet()) {
            lucky -= e.getValue();
            if (lucky < 0) {
                p.put("winner", e.getKey());
                break;
            }
        }
        p.put("lottery_time", now());
        b.state.list("wallet:period:" + g.get("product_no")).add(
                newPeriod(Integer.parseInt(String.valueOf(p.get("issue"))) + 1, (Integer) p.get("total")));
    }

    @SuppressWarnings("unchecked")
    private static Object treasureRecords(Backend b, Backend.Request r) {
        State.User u = b.state.find(r.get("userName"));
        if (u == null) {
            return fail("0001", "请先登录");
        }
        String type = r.get("type", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : newestFirst(b.state.list("wallet:treasure:" + u.userName))) {
            Map<String, Object> g = goods(String.valueOf(t.get("product_no")));
            if (Boolean.TRUE.equals(t.get("exchanged"))) {
                // an exchange is a good won outright: listed as drawn and won, its time the draw time
                if (g != null && !"1".equals(type)) {
                    out.add(map("issue", t.get("issue"), "issue_status", "2", "product_no", g.get("product_no"),
                            "product_name", g.get("name"), "product_pic", g.get("goodsURL"), "product_type", g.get("product_type"),
                            "total_number", num(g.get("totalCount")), "surplus_number", "0", "participation_time", "0",
                            "sys_time", now(), "bonus_status", "2", "lottery_time", t.get("time")));
                }
                continue;
            }
            Map<String, Object> p = null;
            for (Map<String, Object> x : new ArrayList<>(b.state.list("wallet:period:" + t.get("product_no")))) {
                if (String.valueOf(x.get("issue")).equals(String.valueOf(t.get("issue")))) {
                    p = x;
                }
            }
            if (g == null || p == null) {
                continue;
            }
            boolean open = !String.valueOf(p.get("winner")).isEmpty();
            boolean won = u.userName.equals(p.get("winner"));
            if (("1".equals(type) && open) || ("2".equals(type) && !open) || ("3".equals(type) && !won)) {
                continue;
            }
            int total = (Integer) p.get("total");
            Integer mine = ((Map<String, Integer>) p.get("shares")).get(u.userName);
            out.add(map("issue", p.get("issue"), "issue_status", open ? "2" : "0", "product_no", g.get("product_no"),
                    "product_name", g.get("name"), "product_pic", g.get("goodsURL"), "product_type", g.get("product_type"),
                    "total_number", String.valueOf(total), "surplus_number", String.valueOf(total - (Integer) p.get("sold")),
                    "participation_time", String.valueOf(mine == null ? 0 : mine), "sys_time", now(),
                    "bonus_status", won ? "2" : open ? "1" : "0", "lottery_time", p.get("lottery_time")));
        }
        Map<String, Object> m = ok(null);
        m.put("data", page(out, r.getInt("pageIndex", 1), r.getInt("pageSize", 20)));
        return m;
    }

    /** The card of a won virtual good (the period's winner only), the same on every read. */
    private static Object rechargeCard(Backend b, String userName, String issue) {
        State.User u = b.state.find(userName);
        if (u == null) {
            return fail("0001", "请先登录");
        }
        List<String> exchanged = new ArrayList<>();
        for (Map<String, Object> t : new ArrayList<>(b.state.list("wallet:treasure:" + u.userName))) {
            if (Boolean.TRUE.equals(t.get("exchanged"))) {
                exchanged.add(t.get("product_no") + "/" + t.get("issue"));
            }
        }
        for (Map<String, Object> g : Backend.seed("wallet-goods")) {
            List<Map<String, Object>> periods = new ArrayList<>(b.state.list("wallet:period:" + g.get("product_no")));
            if (exchanged.contains(g.get("product_no") + "/" + issue)) {
                periods.add(map("issue", issue, "winner", u.userName));
            }
            for (Map<String, Object> p : periods) {
                if (String.valueOf(p.get("issue")).equals(issue) && u.userName.equals(p.get("winner"))) {
                    String seed = Integer.toString(Math.abs((g.get("product_no") + issue + userName).hashCode()));
                    Map<String, Object> m = ok(null);
                    m.putAll(map("cardNO", "1" + (seed + "0000000000000000").substring(0, 15), "cardPWD",
                            (seed + "123456789012345678").substring(0, 18), "company", "中国移动", "phone", "10086",
                            "order_no", g.get("product_no") + "-" + issue, "state", "1"));
                    return m;
                }
            }
        }
        return fail("0005", "未中奖");
    }

    // ---- daily sign-in

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static String yesterday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** Days signed in a row, counting today only when claimed. */
    private static int streak(State.User u) {
        Object last = u.extra.get("signDate");
        int days = u.extra.get("signDays") instanceof Integer ? (Integer) u.extra.get("signDays") : 0;
        return today().equals(last) || yesterday().equals(last) ? days : 0;
    }

    private static Object everydayLogin(Backend b, State.User u) {
        if (u == null) {
            return fail("0001", "请先登录");
        }
        boolean claimed = today().equals(u.extra.get("signDate"));
        int days = streak(u);
        int todayIndex = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        List<Map<String, Object>> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            boolean isToday = i == todayIndex;
            week.add(map("dayOfWeek", WEEK[i], "goldCoin", String.valueOf(SIGN_IN_GOLD[i]),
                    "gainType", isToday ? "1" : "0", "getGodCoinType", (isToday && claimed) || (i < todayIndex && todayIndex - i <= days - (claimed ? 1 : 0)) ? "1" : "0"));
        }
        List<Map<String, Object>> boxes = new ArrayList<>();
        for (int d : new int[]{10, 20, 30}) {
            boxes.add(map("loginDays", String.valueOf(d), "goldCoin", String.valueOf(d * 50), "gainType", days >= d ? "1" : "0", "getGodCoinType", "0"));
        }
        Map<String, Object> m = ok(null);
        m.putAll(map("continueLoginDays", String.valueOf(days), "currentDayGainAmount", String.valueOf(SIGN_IN_GOLD[todayIndex]),
                "currentDayIsGain", claimed ? "1" : "0", "currentDayOfWeek", today(),
                "tomorrowGainedMoney", String.valueOf(SIGN_IN_GOLD[(todayIndex + 1) % 7]), "data", week, "goldBox", boxes));
        return m;
    }

    /** Today's sign-in gold, once a day; the amount is the day's (the client's figure is not trusted). */
    private static synchronized Object signIn(Backend b, State.User u) {
        if (u == null) {
            return fail("0001", "请先登录");
        }
        if (today().equals(u.extra.get("signDate"))) {
            return fail("0006", "今天已经签到过了");
        }
        int todayIndex = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int days = streak(u) + 1;
        u.extra.put("signDays", days);
        u.extra.put("signDate", today());
        addGold(b, u, SIGN_IN_GOLD[todayIndex], "每日签到", "连续签到" + days + "天");
        Map<String, Object> m = ok(null);
        m.put("data", Collections.singletonList(String.valueOf(SIGN_IN_GOLD[todayIndex])));
        return m;
    }

    // ---- invitations and the prize wheel

    /** A sign-up through an invitation link (inviter=<user>): the inviter gets the friend on the invite list. */
    static void invited(Backend b, String inviter, State.User friend) {
        State.User u = b.state.find(inviter);
        if (u != null) {
            b.state.list("invite:" + u.userName).add(map("nick_name", friend.userName, "create_time", now()));
        }
    }

    /** Draws left: one per invited friend, less the draws made. */
    private static int drawsLeft(Backend b, State.User u) {
        int used = u.extra.get("wheelDraws") instanceof Integer ? (Integer) u.extra.get("wheelDraws") : 0;
        return Math.max(0, b.state.list("invite:" + u.userName).size() - used);
    }

    private static Object receiveHome(Backend b, Backend.Request r) {
        State.User u = b.state.find(r.get("userName"));
        if (u == null) {
            return fail("0001", "请先登录");
        }
        List<Map<String, Object>> invites = new ArrayList<>();
        for (Map<String, Object> i : newestFirst(b.state.list("invite:" + u.userName))) {
            invites.add(map("nick_name", i.get("nick_name"), "create_time", i.get("create_time")));
        }
        return map("code", "0000", "number", String.valueOf(drawsLeft(b, u)), "bonusList", Backend.seed("wallet-wheel"),
                "inviteList", page(invites, r.getInt("page", 1), r.getInt("pageSize", 20)));
    }

    private static synchronized Object startDraw(Backend b, State.User u) {
        if (u == null) {
            return map("status", "0001", "message", "请先登录");
        }
        if (drawsLeft(b, u) <= 0) {
            return map("status", "0007", "message", "没有抽奖机会了", "number", "0");
        }
        List<Map<String, Object>> cells = Backend.seed("wallet-wheel");
        String key = String.valueOf(cells.get((int) (Math.random() * cells.size())).get("key"));
        int used = u.extra.get("wheelDraws") instanceof Integer ? (Integer) u.extra.get("wheelDraws") : 0;
        u.extra.put("wheelDraws", used + 1);
        u.cash += Math.round(Double.parseDouble(key) * 100);
        b.state.list("wallet:cash:" + u.userName).add(map("amount", key, "what", "邀请抽奖", "time", now()));
        return map("status", "0000", "message", "恭喜您获得" + key + "元彩金", "key", key, "number", String.valueOf(drawsLeft(b, u)));
    }

    // ---- step-to-win

    private static final long STEP_REWARD_FEN = 50;

    private static Map<String, Object> stepDay(State.User u) {
        Object d = u.extra.get("step:" + today());
        if (!(d instanceof Map)) {
            d = new LinkedHashMap<>(map("card", 1, "claimed", false, "tatter", 0));
            u.extra.put("step:" + today(), d);
        }
        @SuppressWarnings("unchecked") Map<String, Object> day = (Map<String, Object>) d;
        return day;
    }

    private static Object stepInfo(Backend b, State.User u) {
        if (u == null) {
            return fail("0001", "请先登录");
        }
        Map<String, Object> day = stepDay(u);
        List<Map<String, Object>> ranks = new ArrayList<>();
        List<Map<String, Object>> history = new ArrayList<>();
        List<Map<String, Object>> claims = b.state.list("wallet:stepclaims:" + u.userName);
        for (Map<String, Object> c : claims.subList(Math.max(0, claims.size() - 5), claims.size())) {
            ranks.add(map("amount", c.get("amount"), "colldate", c.get("date"), "num", c.get("card"), "tatter", "0"));
            history.add(map("calorie", "0", "colldate", c.get("date"), "stepNum", "0", "distance", "0", "burn_fat", "0"));
        }
        int card = (Integer) day.get("card");
        long total = 0;
        for (Map<String, Object> c : claims) {
            total += Math.round(Double.parseDouble(String.valueOf(c.get("amount"))) * 100);
        }
        return ok(map("amount", yuan(u.cash), "inviteFriendNum", String.valueOf(b.state.list("invite:" + u.userName).size()),
                "estAmount", yuan(STEP_REWARD_FEN * card), "ranklist", ranks, "conversions", "1", "historyRanklist", history,
                "stepNum_Yestoday", "0", "systime", now(), "isGet", Boolean.TRUE.equals(day.get("claimed")) ? "1" : "0",
                "tatter_Yestoday", "0", "amount_Total", yuan(total), "tatter_Total", String.valueOf(day.get("tatter")),
                "numCard", String.valueOf(card), "numCardValueTwo", "20", "numCardValueThree", "30", "numCardValueFour", "40",
                "distance_Yestoday", "0", "amount_Yestoday", "0.00", "lacksize", Boolean.TRUE.equals(day.get("claimed")) ? "1" : "0", "bbwy_amount", yuan(u.cash),
                "amount_xianjin", yuan(u.cash)));
    }

    /** A multiplier card for today (2, 3 or 4 times), paid with the gold its offer names (numCardValueTwo … Four: 10 per step). */
    private static synchronized Object payStepCard(Backend b, State.User u, int cardType) {
        if (u == null) {
            return fail("0001", "请先登录");
        }
        if (cardType < 2 || cardType > 4) {
            return fail("0008", "道具卡不存在");
        }
        Map<String, Object> day = stepDay(u);
        if (Boolean.TRUE.equals(day.get("claimed"))) {
            return fail("0009", "今日奖励已领取");
        }
        if (!addGold(b, u, -10L * cardType, "步数" + cardType + "倍卡", "")) {
            return fail("0331", "金豆余额不足");
        }
        day.put("card", cardType);
        return ok(null);
    }

    private static synchronized Object receiveFragment(Backend b, State.User u) {
        if (u == null) {
            return fail("0001", "请先登录");
        }
        Map<String, Object> day = stepDay(u);
        if ((Integer) day.get("tatter") > 0) {
            return fail("0010", "今日福袋已领取");
        }
        day.put("tatter", 1);
        return ok(null);
    }

    /** Today's step money, once a day, after the SMS code sent to the bound mobile is checked. */
    private static synchronized Object stepToMoney(Backend b, State.User u, String authCode) {
        if (u == null) {
            return fail("0001", "请先登录");
        }
        if (!b.state.checkSms(u.mobile, authCode)) {
            return fail("0011", "验证码错误");
        }
        Map<String, Object> day = stepDay(u);
        if (Boolean.TRUE.equals(day.get("claimed"))) {
            return fail("0009", "今日奖励已领取");
        }
        long fen = STEP_REWARD_FEN * (Integer) day.get("card");
        u.cash += fen;
        day.put("claimed", true);
        b.state.list("wallet:stepclaims:" + u.userName).add(map("date", today(), "amount", yuan(fen), "card", String.valueOf(day.get("card"))));
        b.state.list("wallet:stepboard").add(map("userId", u.userId, "nickName", u.nickName, "headImage", u.headImg,
                "amount", yuan(fen), "stepNum", "0"));
        return ok(null);
    }

    private static Object stepRank(Backend b, Backend.Request r) {
        Map<String, Map<String, Object>> byUser = new LinkedHashMap<>();
        for (Map<String, Object> e : new ArrayList<>(b.state.list("wallet:stepboard"))) {
            Map<String, Object> acc = byUser.get(String.valueOf(e.get("userId")));
            if (acc == null) {
                byUser.put(String.valueOf(e.get("userId")), new LinkedHashMap<>(e));
            } else {
                acc.put("amount", yuan(fen(acc.get("amount")) + fen(e.get("amount"))));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(byUser.values());
        list.sort((x, y) -> Long.compare(fen(y.get("amount")), fen(x.get("amount"))));
        String me = "";
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("rankNo", String.valueOf(i + 1));
            if (String.valueOf(list.get(i).get("userId")).equals(r.get("userId"))) {
                me = String.valueOf(i + 1);
            }
        }
        State.User u = b.state.find(r.get("userName"));
        Map<String, Object> m = map("code", "0000", "message", "success");
        m.put("data", map("amount", u == null ? "0.00" : yuan(u.cash), "endDate", today(), "headImage", u == null ? "" : u.headImg,
                "nickName", u == null ? "" : u.nickName, "rankNo", me, "size", String.valueOf(list.size()), "stepNum", "0",
                "userId", r.get("userId", ""), "ranklist", page(list, r.getInt("pageIndex", 1), r.getInt("pageSize", 20))));
        return m;
    }

    // ---- live bill

    /** Gifts the user received as an anchor (kept by LiveRoutes): how many, their crystals in all, and the balance. */
    private static Object liveBill(Backend b, State.User u) {
        if (u == null) {
            return fail("0001", "请先登录");
        }
        List<Map<String, Object>> gifts = new ArrayList<>(b.state.list("live:gifts:" + u.userName));
        long sum = 0;
        for (Map<String, Object> g : gifts) {
            sum += Long.parseLong(num(g.get("crystal")));
        }
        return ok(map("count", String.valueOf(gifts.size()), "sum", String.valueOf(sum), "amount", String.valueOf(u.crystal)));
    }

    // ---- helpers

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String yuan(long fen) {
        return String.format(Locale.US, "%d.%02d", fen / 100, Math.abs(fen % 100));
    }

    private static long fen(Object yuan) {
        return Math.round(Double.parseDouble(String.valueOf(yuan)) * 100);
    }

    /** A number from a seed (Gson reads them as doubles) as plain text: 10.0 → "10". */
    private static String num(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return String.valueOf(v);
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        List<Map<String, Object>> out;
        synchronized (list) {
            out = new ArrayList<>(list);
        }
        Collections.reverse(out);
        return out;
    }

    private static Map<String, Object> packet(String header, Object body) {
        return map("header", header, "body", GSON.toJson(body));
    }
}
