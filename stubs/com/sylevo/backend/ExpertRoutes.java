/*
 * Part of the backend stand-in (see Backend): the expert-tips calls, sent by the app's two expert
 * clients (pridavio ApiClient and valrovo ExpertHttpClient) as POST <base>/expert with the form
 * field service_method = "service,method". Experts, matches and plans come from the seeds
 * stubs/seed/expert-*.json; published plans, purchases, follows, applications and sales live in
 * b.state. Plans are paid from the user's gold balance. Replies use the expert envelope
 * {resultCode, resultDesc, result}.
 */
package com.sylevo.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ExpertRoutes {

    /** Tips of each kind an expert may publish per day. */
    static final int DAILY_QUOTA = 3;

    private ExpertRoutes() {
    }

    static void register(Backend b) {
        b.route("expertService,getExpertBaseInfo", r -> baseInfo(b, r.get("expertsName")));
        b.route("expertService,getLoginUserInfo", r -> {
            State.User u = b.state.find(r.get("userName"));
            return u == null ? reply("0001", "用户不存在", null) : ok(Backend.map("userValidFee", String.valueOf(u.gold)));
        });
        b.route("expertService,getPublishRemain", r -> publishRemain(b, r.get("expertsName")));
        b.route("expertService,applyExpert", r -> apply(b, r));
        b.route("expertService,getExpertDetail", r -> expertDetail(b, r));
        b.route("sMGExpertService,getExpertTypeList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : Backend.where(experts(b), "lotteryClassCode", r.get("lotteryClassCode"))) {
                out.add(Backend.map("expertsName", e.get("expertsName"), "expertsClassCode", e.get("expertsClassCode"),
                        "lotteryClassCode", e.get("lotteryClassCode"), "expertsNickName", e.get("expertsNickName"),
                        "labelName", e.get("labelName"), "labelPic", "", "headPortrait", e.get("headPortrait"),
                        "totalNum", e.get("totalNum"), "hitNum", e.get("hitNum")));
            }
            return ok(out);
        });
        b.route("sMGExpertService,getContinuousHitList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : experts(b)) {
                out.add(Backend.map("EXPERTS_NAME", e.get("expertsName"), "EXPERTS_NICK_NAME", e.get("expertsNickName"),
                        "EXPERTS_CLASS_CODE", e.get("expertsClassCode"), "LOTTERY_CLASS_CODE", e.get("lotteryClassCode"),
                        "CONTINUES_HIT", e.get("continuesHit"), "STAR_LEVEL", e.get("starLevel"), "NEW_STAR", "1", "MOBILE", ""));
            }
            out.sort(Comparator.comparingDouble((Map<String, Object> m) -> -num(m.get("CONTINUES_HIT"))));
            return ok(paged(out, 1, out.size()));
        });
        b.route("sMGExpertService,checkBasketballSp", r -> ok(Backend.map("changeStatus", "0")));
        b.route("sMGExpertService,getLeastMatchList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : matches(r.get("lotteryClassCode"))) {
                Map<String, Object> row = new LinkedHashMap<>(m);
                row.put("planCount", String.valueOf(Backend.where(onSale(b), "PLAY_ID", (String) m.get("playId")).size()));
                out.add(row);
            }
            return ok(paged(out, r.getInt("curPage", r.getInt("currPage", 1)), r.getInt("pageSize", 20)));
        });
        b.route("sMGExpertService,getAginOrderListByPlayId", r -> {
            Map<String, Object> match = match(r.get("playId"));
            List<Map<String, Object>> plans = new ArrayList<>();
            for (Map<String, Object> p : Backend.where(onSale(b), "PLAY_ID", r.get("playId"))) {
                Map<String, Object> e = expert(b, (String) p.get("EXPERTS_NAME"));
                plans.add(Backend.map("erAgintOrderId", p.get("ER_AGINT_ORDER_ID"), "expertsName", p.get("EXPERTS_NAME"),
                        "expertsNickName", p.get("EXPERTS_NICK_NAME"), "headPortrait", p.get("HEAD_PORTRAIT"),
                        "expertsIntroduction", e == null ? "" : e.get("expertsIntroduction"), "expertsCodeArray", "001",
                        "lottertCodeArray", p.get("LOTTEY_CLASS_CODE"), "price", String.valueOf(p.get("PRICE")),
                        "discount", "1", "discountPrice", String.valueOf(p.get("PRICE")), "free_status", 0,
                        "CCId", p.get("CCID"), "leagueNameSimply", p.get("LEAGUE_NAME"), "hostNameSimply", p.get("HOME_NAME"),
                        "guestNameSimply", p.get("AWAY_NAME"), "matchTime", p.get("MATCH_TIME"),
                        "expertsLeastFiveHitInfo", Backend.map("totalNum", p.get("ALL_HIT_NUM"), "hitNum", p.get("HIT_NUM"),
                                "disHitNum", String.valueOf((int) (num(p.get("ALL_HIT_NUM")) - num(p.get("HIT_NUM")))))));
            }
            Map<String, Object> result = paged(plans, r.getInt("currPage", 1), r.getInt("pageSize", 20));
            result.put("planList", result.remove("data"));
            if (match != null) {
                result.put("matchInfo", Backend.map("leagueNameSimply", match.get("leagueNameSimply"), "hostNameSimply",
                        match.get("hostNameSimply"), "guestNameSimply", match.get("guestNameSimply"), "matchTime",
                        match.get("matchTime"), "play_ID", match.get("playId"), "CCId", match.get("ccId"), "rq", match.get("rq")));
            }
            return ok(result);
        });
        b.route("zjtjIndexService,getExpertsPlanList", r -> ok(planList(b, r, onSale(b))));
        b.route("zjtjIndexService,getMasterPlanList", r -> ok(planList(b, r, onSale(b))));
        b.route("zjtjIndexService,getMyFocusExpertsPlanList", r -> {
            java.util.Set<String> followed = b.state.set("expertFollow:" + userName(b, r.get("expertsName")));
            List<Map<String, Object>> plans = new ArrayList<>();
            for (Map<String, Object> p : onSale(b)) {
                if (followed.contains(String.valueOf(p.get("EXPERTS_NAME")))) {
                    plans.add(p);
                }
            }
            return ok(planList(b, r, plans));
        });
        b.route("zjtjIndexService,getMyExperts", r -> {
            List<Object> out = new ArrayList<>();
            for (String name : b.state.set("expertFollow:" + userName(b, r.get("userName")))) {
                Map<String, Object> e = expert(b, name);
                out.add(Backend.map("EXPERTS_CODE_ARRAY", "001", "EXPERTS_NAME", name,
                        "EXPERTS_NICK_NAME", e == null ? name : e.get("expertsNickName"), "HEAD_PORTRAIT", e == null ? "" : e.get("headPortrait")));
            }
            return ok(out);
        });
        b.route("zjtjIndexService,focusExpert", r -> {
            String user = userName(b, r.get("userName"));
            if (user.isEmpty()) {
                return reply("0002", "请先登录", null);
            }
            if ("0".equals(r.get("focusStatus"))) {
                b.state.set("expertFollow:" + user).remove(r.get("expertsName"));
            } else {
                b.state.set("expertFollow:" + user).add(r.get("expertsName"));
            }
            return ok("");
        });
        b.route("zjtjIndexService,getPlanDetail", r -> {
            Map<String, Object> plan = plan(b, r.get("erAgintOrderId"));
            if (plan == null) {
                return reply("0001", "方案不存在", null);
            }
            Map<String, Object> out = new LinkedHashMap<>(plan);
            boolean readable = canRead(b, userName(b, r.get("userName")), plan);
            out.put("PAID_STATUS", readable ? "1" : "0");
            if (!readable) {
                out.remove("RECOMMEND_CONTENT");
                out.remove("RECOMMEND_COMMENT");
            }
            return ok(out);
        });
        b.route("zjtjIndexService,checkPlanStatus", r -> {
            Map<String, Object> plan = plan(b, r.get("erAgintOrderId"));
            if (plan == null) {
                return ok(Backend.map("code", "0001", "info", "方案不存在"));
            }
            return canRead(b, userName(b, r.get("userName")), plan)
                    ? ok(Backend.map("code", "0000", "info", "已购买")) : ok(Backend.map("code", "0400", "info", "未购买"));
        });
        b.route("zjtjIndexService,buyPlan", r -> buy(b, r));
        b.route("zjtjIndexService,releasePlan", r -> release(b, r));
        b.route("zjtjIndexService,getMyReleasedPlanList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : Backend.where(Backend.where(allPlans(b), "EXPERTS_NAME", r.get("expertsName")),
                    "LOTTEY_CLASS_CODE", r.get("lotteryClassCode"))) {
                out.add(Backend.map("erAgintOrderId", p.get("ER_AGINT_ORDER_ID"), "discountPrice", String.format(Locale.US, "%.2f", num(p.get("PRICE"))),
                        "orderStatus", "0", "closeStatus", String.valueOf(p.get("CLOSE_STATUS")), "hitStatus", String.valueOf(p.get("HIT_STATUS")),
                        "recommendTitle", p.get("RECOMMEND_TITLE"),
                        "matchsList", List.of(Backend.map("leagueName", p.get("LEAGUE_NAME"), "matchesId", p.get("MATCHES_ID"),
                                "matchTime", p.get("MATCH_TIME"), "homeName", p.get("HOME_NAME"), "awayName", p.get("AWAY_NAME"),
                                "homeScore", "", "awayScore", "", "leagueName2", p.get("LEAGUE_NAME2"), "matchesId2", p.get("MATCHES_ID2"),
                                "matchTime2", p.get("MATCH_TIME2"), "homeName2", p.get("HOME_NAME2"), "awayName2", p.get("AWAY_NAME2"),
                                "homeScore2", "", "awayScore2", ""))));
            }
            java.util.Collections.reverse(out);
            return ok(paged(out, r.getInt("curPage", 1), r.getInt("pageSize", 20)));
        });
        b.route("zjtjIndexService,getMyBoughtPlanList", r -> {
            String user = userName(b, r.get("userName"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sale : b.state.list("expertSales")) {
                Map<String, Object> p = plan(b, (String) sale.get("planId"));
                if (p == null || !user.equals(sale.get("buyer"))) {
                    continue;
                }
                String code = r.get("lotteryClassCode");
                if (code != null && !code.isEmpty() && !code.equals(p.get("LOTTEY_CLASS_CODE"))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>(p);
                row.put("AMOUNT", String.valueOf(sale.get("amount")));
                out.add(row);
            }
            java.util.Collections.reverse(out);
            return ok(paged(out, r.getInt("curPage", 1), r.getInt("pageSize", 20)));
        });
        b.route("zjtjIndexService,getMonthSalesInfo", r -> {
            int orders = 0;
            double amount = 0;
            for (Map<String, Object> sale : monthSales(b, r)) {
                orders++;
                amount += num(sale.get("amount"));
            }
            return ok(Backend.map("MONTH_ORDER_NUM", orders, "MOTH_AMOUNT", amount));
        });
        b.route("zjtjIndexService,getMonthSalesDetail", r -> {
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> sale : monthSales(b, r)) {
                String day = String.valueOf(sale.get("time")).substring(0, 10);
                Map<String, Object> group = days.computeIfAbsent(day,
                        d -> Backend.map("monthDayName", d, "monthDayData", new ArrayList<Object>()));
                Map<String, Object> p = plan(b, (String) sale.get("planId"));
                @SuppressWarnings("unchecked")
                List<Object> rows = (List<Object>) group.get("monthDayData");
                rows.add(Backend.map("USER_NAME", sale.get("buyer"), "AMOUNT", String.valueOf(sale.get("amount")),
                        "RECOMMEND_TITLE", p == null ? "" : p.get("RECOMMEND_TITLE"), "CREATE_TIME", sale.get("time")));
            }
            List<Object> groups = new ArrayList<>(days.values());
            return ok(paged(groups, r.getInt("curPage", 1), r.getInt("pageSize", 20)));
        });
        b.route("zjtjIndexService,getAllCarouseImage", r -> ok(new ArrayList<>()));
        b.route("zjtjIndexService,getBowlsPicture", r -> ok(new ArrayList<>()));
        b.route("zjtjIndexService,getGatewayUrl", r -> ok(""));
    }

    // ---- replies ----

    static Map<String, Object> reply(String code, String desc, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", code);
        m.put("resultDesc", desc);
        if (result != null) {
            m.put("result", result);
        }
        return m;
    }

    static Map<String, Object> ok(Object result) {
        return reply("0000", "成功", result);
    }

    /** {pageInfo, data} of page PAGE (1-based), with the page fields both clients read. */
    static <T> Map<String, Object> paged(List<T> items, int page, int size) {
        int total = items.size();
        int pageSize = size <= 0 ? 20 : size;
        int totalPage = Math.max(1, (total + pageSize - 1) / pageSize);
        return Backend.map("pageInfo", Backend.map("currPage", page, "nowPage", page, "pageSize", pageSize,
                "totalCount", total, "totalPage", totalPage, "startRow", (page - 1) * pageSize),
                "data", Backend.page(items, page, pageSize));
    }

    // ---- data ----

    static List<Map<String, Object>> experts(Backend b) {
        return Backend.seed("expert-experts");
    }

    static Map<String, Object> expert(Backend b, String name) {
        List<Map<String, Object>> found = Backend.where(experts(b), "expertsName", name);
        if (!found.isEmpty()) {
            return found.get(0);
        }
        State.User u = b.state.find(name);
        if (u != null && u.expert) {
            return Backend.map("expertsName", u.userName, "expertsNickName", u.nickName, "headPortrait", u.headImg,
                    "expertsIntroduction", String.valueOf(u.extra.getOrDefault("expertsIntroduction", "")),
                    "expertsClassCode", "001", "totalNum", "0", "hitNum", "0");
        }
        return null;
    }

    static List<Map<String, Object>> matches(String lotteryClassCode) {
        List<Map<String, Object>> all = Backend.seed("expert-matches");
        if ("201".equals(lotteryClassCode)) {
            lotteryClassCode = "-201";
        }
        return Backend.where(all, "lotteryClassCode", lotteryClassCode);
    }

    static Map<String, Object> match(String playId) {
        List<Map<String, Object>> found = Backend.where(Backend.seed("expert-matches"), "playId", playId);
        return playId == null || playId.isEmpty() || found.isEmpty() ? null : found.get(0);
    }

    /** Every plan, seeds first, then the published ones (the list is filled on first use). */
    static List<Map<String, Object>> allPlans(Backend b) {
        List<Map<String, Object>> plans = b.state.list("expertPlans");
        synchronized (plans) {
            if (b.state.set("expertSeeded").add("plans")) {
                for (Map<String, Object> seed : Backend.seed("expert-plans")) {
                    plans.add(complete(b, seed));
                }
            }
            return new ArrayList<>(plans);
        }
    }

    static List<Map<String, Object>> onSale(Backend b) {
        return Backend.where(allPlans(b), "CLOSE_STATUS", "0");
    }

    static Map<String, Object> plan(Backend b, String id) {
        List<Map<String, Object>> found = Backend.where(allPlans(b), "ER_AGINT_ORDER_ID", id);
        return id == null || id.isEmpty() || found.isEmpty() ? null : found.get(0);
    }

    /** Fills a plan's expert and match fields in the shape of the app's plan rows. */
    static Map<String, Object> complete(Backend b, Map<String, Object> plan) {
        Map<String, Object> p = new LinkedHashMap<>(plan);
        Map<String, Object> e = expert(b, (String) p.get("EXPERTS_NAME"));
        p.put("EXPERTS_NICK_NAME", e == null ? p.get("EXPERTS_NAME") : e.get("expertsNickName"));
        p.put("HEAD_PORTRAIT", e == null ? "" : e.get("headPortrait"));
        p.put("EXPERTS_CLASS_CODE", "001");
        p.put("STAR", "1");
        p.put("ISSTAR", e == null ? "0" : e.get("isStar"));
        p.put("NEW_STAR", "1");
        p.put("HIT_NUM", e == null ? "0" : e.get("hitNum"));
        p.put("ALL_HIT_NUM", e == null ? "0" : e.get("totalNum"));
        p.put("DIS_HIT_NUM", "0");
        p.put("RANKRATE", e == null ? "0" : String.valueOf(Math.round(100 * num(e.get("hitNum")) / Math.max(1, num(e.get("totalNum"))))));
        double price = num(p.get("PRICE"));
        p.put("PRICE", price);
        p.put("DISCOUNT", 1.0);
        p.put("DISCOUNTPRICE", 0.0);
        p.put("GOLDPIRCE", price);
        p.put("GOLDDISCOUNTPRICE", 0.0);
        p.put("FREE_STATUS", price == 0 ? 1 : 0);
        p.putIfAbsent("CLOSE_STATUS", 0);
        p.putIfAbsent("HIT_STATUS", 0);
        p.put("PLAY_TYPE_CODE", "-201".equals(p.get("LOTTEY_CLASS_CODE")) ? "1" : "2");
        Map<String, Object> m = match((String) p.get("PLAY_ID"));
        if (m != null) {
            p.put("MATCHES_ID", m.get("matchId"));
            p.put("CCID", m.get("ccId"));
            p.put("HOME_NAME", m.get("hostNameSimply"));
            p.put("AWAY_NAME", m.get("guestNameSimply"));
            p.put("LEAGUE_NAME", m.get("leagueNameSimply"));
            p.put("MATCH_TIME", m.get("matchTime"));
            p.put("HOSTRQ", m.get("rq"));
        }
        Map<String, Object> m2 = match((String) p.get("PLAY_ID2"));
        if (m2 != null) {
            p.put("HOME_NAME2", m2.get("hostNameSimply"));
            p.put("AWAY_NAME2", m2.get("guestNameSimply"));
            p.put("LEAGUE_NAME2", m2.get("leagueNameSimply"));
            p.put("MATCHES_ID2", m2.get("matchId"));
            p.put("MATCH_TIME2", m2.get("matchTime"));
        }
        return p;
    }

    static Map<String, Object> planList(Backend b, Backend.Request r, List<Map<String, Object>> plans) {
        List<Map<String, Object>> out = Backend.where(plans, "LOTTEY_CLASS_CODE", r.get("lotteryClassCode"));
        String rank = r.get("rankType");
        if ("0".equals(rank) || "1".equals(rank)) {
            out = new ArrayList<>(out);
            out.sort(Comparator.comparingDouble((Map<String, Object> m) -> -num(m.get("RANKRATE"))));
        }
        int page = r.getInt("currentPage", r.getInt("currPage", r.getInt("curPage", 1)));
        return paged(out, page, r.getInt("pageSize", 20));
    }

    static String userName(Backend b, String key) {
        State.User u = b.state.find(key);
        return u == null ? (key == null ? "" : key) : u.userName;
    }

    /** Free plans, the expert's own plans and plans the user bought can be read. */
    static boolean canRead(Backend b, String user, Map<String, Object> plan) {
        if (num(plan.get("PRICE")) == 0) {
            return true;
        }
        if (user == null || user.isEmpty()) {
            return false;
        }
        return user.equals(plan.get("EXPERTS_NAME")) || b.state.set("expertBought:" + user).contains(String.valueOf(plan.get("ER_AGINT_ORDER_ID")));
    }

    static double num(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    // ---- actions ----

    static boolean isExpert(Backend b, String name) {
        State.User u = b.state.find(name);
        return (u != null && u.expert) || !Backend.where(experts(b), "expertsName", name).isEmpty();
    }

    static Object baseInfo(Backend b, String name) {
        State.User u = b.state.find(name);
        Map<String, Object> seedExpert = Backend.where(experts(b), "expertsName", name).isEmpty() ? null
                : Backend.where(experts(b), "expertsName", name).get(0);
        boolean expert = isExpert(b, name);
        Object status = u == null ? null : u.extra.get("smgAuditStatus");
        if (!expert && status == null) {
            // an empty result object, as the clients log the reply's result (UserBaseInfo.toString)
            return reply("9999", "不是专家", new LinkedHashMap<String, Object>());
        }
        String nick = seedExpert != null ? (String) seedExpert.get("expertsNickName")
                : String.valueOf(u.extra.getOrDefault("expertsNickName", u.nickName));
        return ok(Backend.map("expertsName", u != null ? u.userName : name, "expertsNickName", nick,
                "headPortrait", u != null ? u.headImg : seedExpert.get("headPortrait"), "mobile", u != null ? u.mobile : "",
                "expertsStatus", expert ? "1" : "0", "expertsCodeArray", expert ? "001" : "",
                "lottertCodeArray", "-201,204,201", "smgAuditStatus", expert ? "2" : String.valueOf(status),
                "digAuditStatus", "0", "source", "", "isStar", seedExpert != null ? seedExpert.get("isStar") : "0",
                "jcLevel", seedExpert != null ? seedExpert.get("jcLevel") : "1", "jcCombineLevel", "1",
                "jcPrice", "18", "ypPrice", "0", "numberPrice", "0"));
    }

    static Object publishRemain(Backend b, String name) {
        if (!isExpert(b, name)) {
            return reply("0001", "您还不是专家，不能发布方案", null);
        }
        String today = now().substring(0, 10);
        int single = 0;
        int combine = 0;
        int basket = 0;
        for (Map<String, Object> p : Backend.where(allPlans(b), "EXPERTS_NAME", name)) {
            if (!String.valueOf(p.get("CREATE_TIME")).startsWith(today)) {
                continue;
            }
            String code = String.valueOf(p.get("LOTTEY_CLASS_CODE"));
            if ("204".equals(code)) {
                basket++;
            } else if ("201".equals(code)) {
                combine++;
            } else {
                single++;
            }
        }
        return ok(Backend.map("jcSingle", String.valueOf(Math.max(0, DAILY_QUOTA - single)),
                "jcCombine", String.valueOf(Math.max(0, DAILY_QUOTA - combine)),
                "basketBall", String.valueOf(Math.max(0, DAILY_QUOTA - basket))));
    }

    static Object apply(Backend b, Backend.Request r) {
        State.User u = b.state.find(r.get("expertsName"));
        if (u == null) {
            return reply("0002", "请先登录", null);
        }
        if (u.expert || u.extra.containsKey("smgAuditStatus")) {
            return reply("0001", "已经发起过审核，不能重复操作", null);
        }
        u.extra.put("smgAuditStatus", "1");
        u.extra.put("expertsNickName", r.get("expertsNickName", u.nickName));
        u.extra.put("expertsIntroduction", r.get("expertsIntroduction", ""));
        b.state.list("expertApplications").add(Backend.map("expertsName", u.userName, "expertsNickName",
                r.get("expertsNickName"), "expertsIntroduction", r.get("expertsIntroduction"), "mobile", r.get("mobile"),
                "status", "1", "time", now()));
        return ok("");
    }

    static Object expertDetail(Backend b, Backend.Request r) {
        Map<String, Object> e = expert(b, r.get("expertsName"));
        if (e == null) {
            return reply("0001", "专家不存在", null);
        }
        String user = userName(b, r.get("userName"));
        List<Object> newPlans = new ArrayList<>();
        for (Map<String, Object> p : Backend.where(onSale(b), "EXPERTS_NAME", r.get("expertsName"))) {
            newPlans.add(Backend.map("erAgintOrderId", p.get("ER_AGINT_ORDER_ID"), "recommendTitle", p.get("RECOMMEND_TITLE"),
                    "price", String.valueOf(p.get("PRICE")), "discount", 1.0, "discountPrice", String.valueOf(p.get("PRICE")),
                    "lotteryClassCode", p.get("LOTTEY_CLASS_CODE"), "paidStatus", canRead(b, user, p) ? "1" : "0",
                    "closeStatus", "0", "closeTime", p.get("MATCH_TIME"), "free_status", p.get("FREE_STATUS")));
        }
        String hits = String.valueOf(e.get("hitNum"));
        String total = String.valueOf(e.get("totalNum"));
        return ok(Backend.map(
                "expertBaseInfo", Backend.map("expertsName", e.get("expertsName"), "expertsNickName", e.get("expertsNickName"),
                        "headPortrait", e.get("headPortrait"), "expertsIntroduction", e.get("expertsIntroduction"),
                        "expertsCodeArray", "001", "expertsStatus", "1",
                        "focusStatus", b.state.set("expertFollow:" + user).contains(String.valueOf(e.get("expertsName"))) ? "1" : "0",
                        "totalRecommend", total),
                "leastTenInfo", Backend.map("tenHitNum", hits, "tenDishitNum", String.valueOf((int) (num(total) - num(hits))),
                        "tenTotalNum", total, "tenHitRate", Math.round(100 * num(hits) / Math.max(1, num(total))) + "%"),
                "newPlanList", newPlans,
                "historyPlanList", new ArrayList<>()));
    }

    static Object buy(Backend b, Backend.Request r) {
        State.User u = b.state.find(r.get("userName"));
        if (u == null) {
            u = b.state.find(r.get("token"));
        }
        Map<String, Object> p = plan(b, r.get("erAgintOrderId"));
        if (u == null) {
            return ok(Backend.map("code", "0002", "info", "请先登录"));
        }
        if (p == null) {
            return ok(Backend.map("code", "0001", "info", "方案不存在"));
        }
        if (canRead(b, u.userName, p)) {
            return ok(Backend.map("code", "0000", "info", "已购买"));
        }
        long price = Math.round(num(p.get("PRICE")));
        synchronized (u) {
            if (u.gold < price) {
                return ok(Backend.map("code", "0301", "info", "可用额度不足"));
            }
            u.gold -= price;
        }
        b.state.set("expertBought:" + u.userName).add(String.valueOf(p.get("ER_AGINT_ORDER_ID")));
        b.state.list("expertSales").add(Backend.map("planId", p.get("ER_AGINT_ORDER_ID"), "expertsName", p.get("EXPERTS_NAME"),
                "buyer", u.userName, "amount", price, "time", now()));
        return ok(Backend.map("code", "0000", "info", "购买成功"));
    }

    static Object release(Backend b, Backend.Request r) {
        String name = userName(b, r.get("expertsName"));
        Map<String, Object> remain = (Map<String, Object>) ((Map<?, ?>) publishRemain(b, name)).get("result");
        if (remain == null) {
            return reply("0001", "您还不是专家，不能发布方案", null);
        }
        String code = r.get("lotteryClassCode", "-201");
        String key = "204".equals(code) ? "basketBall" : "201".equals(code) ? "jcCombine" : "jcSingle";
        if (num(remain.get(key)) <= 0) {
            return reply("0003", "到达最高限制发布次数", null);
        }
        if (match(r.get("playId")) == null || r.get("recommendTitle", "").isEmpty() || "201".equals(code) && match(r.get("playId2")) == null) {
            return reply("0004", "方案信息不完整", null);
        }
        Map<String, Object> plan = Backend.map("ER_AGINT_ORDER_ID", b.state.nextId(), "EXPERTS_NAME", name,
                "LOTTEY_CLASS_CODE", code, "PLAY_ID", r.get("playId"), "PLAY_ID2", r.get("playId2", ""), "RECOMMEND_TITLE", r.get("recommendTitle"),
                "RECOMMEND_CONTENT", r.get("recommendContent", ""), "RECOMMEND_COMMENT", r.get("recommendExplain", ""),
                "PRICE", num(r.get("price")), "HIT_STATUS", 0, "CREATE_TIME", now());
        allPlans(b);
        b.state.list("expertPlans").add(complete(b, plan));
        return ok(Backend.map("erAgintOrderId", plan.get("ER_AGINT_ORDER_ID")));
    }

    /** The sales of the expert (expertName) in the year and month asked for. */
    static List<Map<String, Object>> monthSales(Backend b, Backend.Request r) {
        String name = userName(b, r.get("expertName", r.get("expertsName")));
        String month = r.get("month", "");
        String prefix = r.get("year", "") + "-" + (month.length() == 1 ? "0" + month : month);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sale : new ArrayList<>(b.state.list("expertSales"))) {
            if (name.equals(sale.get("expertsName")) && String.valueOf(sale.get("time")).startsWith(prefix)) {
                out.add(sale);
            }
        }
        return out;
    }
}
