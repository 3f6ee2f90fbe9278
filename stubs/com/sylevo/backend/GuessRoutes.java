/*
 * Part of the backend stand-in (see Backend): the guess area's calls — the football and
 * basketball lists on sale (packet replies whose body the caipiaodata classes parse; each match's
 * matchStatus follows its time: "0" ahead, "1" started, "2" finished with a score), prize
 * ranges from the odds, gold bets (refused on a match that has started; the user's gold is
 * checked and lowered, the bet is recorded in the list "guess:bets"), order details and paged bet records, champion guesses, 你问我猜
 * questions and their A/B bets. Content comes from stubs/seed/guess-*.json.
 */
package com.sylevo.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

final class GuessRoutes {
    static final String BETS = "guess:bets";

    private GuessRoutes() {
    }

    static void register(Backend b) {
        for (String name : new String[]{"getGoldenMoney", "queryGoldenMoney", "getUserGoldAmount", "N"}) {
            b.route(name, r -> gold(b, r.get("userName")));
        }
        for (String name : new String[]{"sendPacket1534", "getSystemTime"}) {
            b.route(name, r -> packet(map("systemTime", now())));
        }
        for (String name : new String[]{"requestBinaryData", "getBetList"}) {
            b.route(name, r -> betList((byte) r.getInt("playType", 1)));
        }
        for (String name : new String[]{"sendPrizeRange", "calculateBonus", "getExpectBonus", "getExpertBonus", "getBonusRange"}) {
            b.route(name, r -> prizeRange(r.get("betContent", ""), r.get("passType", "单关")));
        }
        for (String name : new String[]{"betSoccerGame", "betFootballGame", "placeGameBet", "doBet", "submitGuessBet"}) {
            b.route(name, r -> placeBet(b, r.get("userName"), r.getInt("amount", 0), matchBet(r)));
        }
        b.route("getGameOrderDetail", r -> orderDetail(b, r.get("orderId")));
        for (String name : new String[]{"getFootballGameRecord", "getFootballGameRecords"}) {
            b.route(name, r -> gameRecords(b, r));
        }
        for (String name : new String[]{"getGuessBallRecords", "getLiveGuessBallRecord"}) {
            b.route(name, r -> guessRecords(b, r));
        }
        b.route("getChampionMatch", r -> champion(r.get("lotteryType")));
        b.route("getMatchDetails", r -> matchDetails(r.get("playId")));
        b.route("getBetAndChance", r -> betAndChance(b, r));
        b.route("getWinInfo", r -> winInfo(b));
        b.route("getBallDetailMatchData", r -> matchStats(r.get("playId")));
        b.route("getGameLiveText", r -> liveText(r.get("playId"), r.get("lastId")));
        b.route("getFindBettingList", r -> findBettingList(b, r));
        b.route("placeFindBet", r -> placeFindBet(b, r));
        b.route("getBetRecordDetail", r -> findBetDetail(b, r.get("recordId")));
        b.route("getFindBetRecordList", r -> findBetRecords(b, r));
        for (String name : new String[]{"getSockerBallMatch", "getSockerBallMatchData", "getSockerBallMatchList"}) {
            b.route(name, r -> sockerBallMatches(b, r));
        }
        // (the live room's "sockerballBet" is answered by LiveRoutes)
        b.route("sockerBallBet", r -> sockerBallBet(b, r));
        b.route("getCurIssueCount", r -> issueCounts(b, r.get("eventId"), r.get("ruleType"), null));
        b.route("getMyCurrentIssueCount", r -> issueCounts(b, r.get("eventId"), r.get("ruleType"), r.get("userName", "")));
        b.route("getBetOrderRecords", r -> betRecords(b, r, "followType", ""));
        b.route("getGendanRecords", r -> betRecords(b, r, "followType", r.get("followType", "")));
        b.route("getBetExchangeRecords", r -> betRecords(b, r, "isChange", r.get("isChange", "")));
    }

    // ---- helpers

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }

    /** A packet reply: the result code line and the JSON body the caipiaodata classes parse. */
    private static Map<String, Object> packet(Object body) {
        return map("header", "0000", "body", GSON.toJson(body));
    }

    private static Map<String, Object> gold(Backend b, String userName) {
        State.User u = b.state.find(userName);
        if (u != null) {
            // one source for the balances every screen shows (gold, crystal, cash): the wallet's
            return WalletRoutes.balances(u);
        }
        return ok(map("gold_amount", "0", "brick_amount", "0",
                "crystal_amount", "0", "coin_amount", "0",
                "bonus_amount", "0", "bonus_extract_amount", "0", "caijin_amount", "0",
                "bbwy_amount", "0", "bbwy_extract_amount", "0"));
    }

    private static boolean basketball(byte playType) {
        return playType == 12 || playType == 14;
    }

    /** The seed matches as bet-list records of a play type (odds and handicap of that play). */
    private static List<Map<String, Object>> records(byte playType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : Backend.seed(basketball(playType) ? "guess-basketball" : "guess-football")) {
            Map<String, Object> rec = new LinkedHashMap<>(timed(m));
            if (playType == 15 || playType == 12) {
                rec.put("odds", m.get("letOdds"));
            } else if (playType == 14) {
                rec.put("odds", m.get("bigSmallOdds"));
                rec.put("concedePoint", m.get("totalPoint"));
            }
            rec.remove("letOdds");
            rec.remove("bigSmallOdds");
            rec.remove("totalPoint");
            rec.put("matchStatus", !started(rec) ? "0" : str(m.get("score")).isEmpty() ? "1" : "2");
            out.add(rec);
        }
        return out;
    }

    private static Map<String, Object> betList(byte playType) {
        return packet(map("haveNew", "1", "timeStamp", now(), "betList", records(playType)));
    }

    private static Map<String, Object> seedMatch(String matchId) {
        for (String seed : new String[]{"guess-football", "guess-basketball"}) {
            for (Map<String, Object> m : Backend.seed(seed)) {
                if (matchId != null && (matchId.equals(str(m.get("matchId"))) || matchId.equals(str(m.get("playId"))))) {
                    return timed(m);
                }
            }
        }
        return null;
    }

    /**
     * A seed match given by "day" (days from today) and "time" ("HH:mm") instead of fixed dates:
     * its matchTime, deadLine (5 minutes before), dateAndweek and week worked out for today.
     */
    private static Map<String, Object> timed(Map<String, Object> m) {
        if (!(m.get("day") instanceof Number)) {
            return m;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, ((Number) m.remove("day")).intValue());
        String[] hm = str(m.remove("time")).split(":");
        c.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(java.util.Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.set(java.util.Calendar.SECOND, 0);
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String week = new SimpleDateFormat("EEE", Locale.CHINA).format(c.getTime()).replace("星期", "周");
        m.put("matchTime", full.format(c.getTime()));
        m.put("dateAndweek", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime()) + "_" + week);
        m.put("week", week);
        c.add(java.util.Calendar.MINUTE, -5);
        m.put("deadLine", full.format(c.getTime()));
        return m;
    }

    /** Whether the match's start time has passed. */
    private static boolean started(Map<String, Object> m) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(str(m.get("matchTime"))).before(new Date());
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /** The odds numbers of one "matchId:odd,odd" entry of a bet content. */
    private static List<Double> odds(String entry) {
        List<Double> out = new ArrayList<>();
        int colon = entry.indexOf(':');
        for (String s : entry.substring(colon + 1).split("[,/ ]")) {
            try {
                out.add(Double.parseDouble(s.trim()));
            } catch (NumberFormatException ignored) {
                // a pick without odds
            }
        }
        return out;
    }

    /**
     * Bonus of one bet at multiple 1 (2 gold): "单关" pays 2 x the odds of a pick; "N串1" 2 x the
     * product of one pick per match over N matches. min is the smallest single winning bet, max
     * the sum when every pick of the best outcome wins.
     */
    static Map<String, Object> prizeRange(String betContent, String passType) {
        List<List<Double>> matches = new ArrayList<>();
        for (String entry : betContent.split(";")) {
            List<Double> o = odds(entry);
            if (!o.isEmpty()) {
                matches.add(o);
            }
        }
        double min = Double.MAX_VALUE;
        double max = 0;
        for (String type : passType.split(",")) {
            int n = type.contains("串") || type.contains("x") ? Integer.parseInt(type.split("[串x]")[0].trim()) : 1;
            if (n > matches.size() || n < 1) {
                continue;
            }
            double[] range = combos(matches, 0, n);
            min = Math.min(min, range[0]);
            max += range[1];
        }
        if (min == Double.MAX_VALUE) {
            min = 0;
        }
        return packet(map("minJine", String.format(Locale.US, "%.2f", min * 2), "maxJine", String.format(Locale.US, "%.2f", max * 2)));
    }

    /** {smallest product, sum of the largest products} over the ways to take n of the matches. */
    private static double[] combos(List<List<Double>> matches, int from, int n) {
        if (n == 0) {
            return new double[]{1, 1};
        }
        double min = Double.MAX_VALUE;
        double max = 0;
        for (int i = from; i <= matches.size() - n; i++) {
            double[] rest = combos(matches, i + 1, n - 1);
            min = Math.min(min, Collections.min(matches.get(i)) * rest[0]);
            max += Collections.max(matches.get(i)) * rest[1];
        }
        return new double[]{min, max};
    }

    private static Map<String, Object> matchBet(Backend.Request r) {
        return map("lotteryId", r.get("lotteryId", ""), "playCode", r.get("playCode", ""),
                "playType", r.get("playType", ""), "passType", r.get("passType", ""),
                "multiple", r.get("multiple", "1"), "betCode", r.get("betCode", ""),
                "class_code", "0001", "title", title(r.get("lotteryId", ""), r.get("betCode", "")));
    }

    private static String title(String lotteryId, String betCode) {
        if (lotteryId.startsWith("2010")) {
            return "冠军竞猜";
        }
        String first = betCode.split("[:;|]")[0];
        Map<String, Object> m = seedMatch(first);
        String sport = lotteryId.startsWith("200") ? "篮球竞猜" : "足球竞猜";
        return m == null ? sport : sport + " " + str(m.get("hostTeam")) + "VS" + str(m.get("guestTeam"));
    }

    /** Refuses a bet on a started match ("0320"); checks and lowers the user's gold, records the bet and answers its order id. */
    static synchronized Map<String, Object> placeBet(Backend b, String userName, int amount, Map<String, Object> bet) {
        State.User u = b.state.find(userName);
        if (u == null) {
            return fail("0301", "请先登录");
        }
        if (amount <= 0) {
            return fail("0002", "投注金额有误");
        }
        for (String entry : str(bet.get("betCode")).split(";")) {
            Map<String, Object> m = seedMatch(entry.split("[:|]")[0]);
            if (m != null && started(m)) {
                return fail("0320", "比赛已开赛，停止竞猜");
            }
        }
        if (u.gold < amount) {
            return fail("0312", "金豆余额不足");
        }
        u.gold -= amount;
        String orderId = b.state.nextId();
        Map<String, Object> rec = new LinkedHashMap<>(bet);
        rec.put("agint_order_id", orderId);
        rec.put("userName", u.userName);
        rec.put("amount", String.valueOf(amount));
        rec.put("create_time", now());
        rec.put("bonus_amount", "0");
        rec.put("bonus_status", "0");
        rec.put("bonus_status_explain", "等待开奖");
        b.state.list(BETS).add(rec);
        return ok(map("agint_order_id", orderId));
    }

    private static Map<String, Object> findBet(Backend b, String orderId) {
        synchronized (b.state.list(BETS)) {
            for (Map<String, Object> rec : b.state.list(BETS)) {
                if (String.valueOf(orderId).equals(rec.get("agint_order_id"))) {
                    return rec;
                }
            }
        }
        return null;
    }

    /** The user's bets, newest first, where FIELD (if given) starts with VALUE. */
    private static List<Map<String, Object>> userBets(Backend b, String userName, String field, String value) {
        State.User u = b.state.find(userName);
        List<Map<String, Object>> out = new ArrayList<>();
        if (u == null) {
            return out;
        }
        synchronized (b.state.list(BETS)) {
            for (Map<String, Object> rec : b.state.list(BETS)) {
                if (u.userName.equals(rec.get("userName"))
                        && (value == null || value.isEmpty() || str(rec.get(field)).startsWith(value))) {
                    out.add(rec);
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    private static Map<String, Object> orderDetail(Backend b, String orderId) {
        Map<String, Object> rec = findBet(b, orderId);
        if (rec == null) {
            return fail("0003", "订单不存在");
        }
        List<Map<String, Object>> content = new ArrayList<>();
        for (String entry : str(rec.get("betCode")).split(";")) {
            int colon = entry.indexOf(':');
            Map<String, Object> m = seedMatch(colon > 0 ? entry.substring(0, colon) : entry);
            if (m == null) {
                continue;
            }
            boolean over = !str(m.get("score")).isEmpty();
            String picks = entry.substring(colon + 1);
            content.add(map("cc_id", str(m.get("week")) + str(m.get("matchNo")), "league_name", m.get("matchLeague"),
                    "home_name", m.get("hostTeam"), "away_name", m.get("guestTeam"),
                    "handcap", str(m.get("concedePoint")), "betting", picks,
                    "score", str(m.get("score")), "result", str(m.get("result")),
                    "is_hit", !over ? "0" : picks.contains(str(m.get("result"))) ? "2" : "1"));
        }
        return ok(map("amount", rec.get("amount"), "bonus_amount", rec.get("bonus_amount"),
                "bonus_status", rec.get("bonus_status"), "bonus_status_explain", rec.get("bonus_status_explain"),
                "content", content));
    }

    private static Map<String, Object> gameRecords(Backend b, Backend.Request r) {
        List<Map<String, Object>> bets = userBets(b, r.get("userName"), "lotteryId", r.get("lotteryId"));
        List<Map<String, Object>> page = Backend.page(bets, r.getInt("page", 1), r.getInt("pageSize", 20));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : page) {
            out.add(map("agint_order_id", rec.get("agint_order_id"), "title", rec.get("title"), "amount", rec.get("amount"),
                    "create_time", rec.get("create_time"), "bonus_amount", rec.get("bonus_amount"),
                    "bonus_status", rec.get("bonus_status"), "bonus_status_explain", rec.get("bonus_status_explain")));
        }
        return ok(out);
    }

    /** queryType is the record kind ("0001" match bets, "0004" 你问我猜 …); "all" means every kind. */
    private static Map<String, Object> guessRecords(Backend b, Backend.Request r) {
        String type = r.get("queryType", "");
        List<Map<String, Object>> bets = userBets(b, r.get("userName"), "class_code", "all".equals(type) ? "" : type);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : Backend.page(bets, r.getInt("page", 1), r.getInt("pageSize", 20))) {
            Map<String, Object> m = seedMatch(str(rec.get("betCode")).split("[:;]")[0]);
            out.add(map("agint_order_id", rec.get("agint_order_id"), "amount", rec.get("amount"),
                    "home_name", m == null ? "" : m.get("hostTeam"), "away_name", m == null ? "" : m.get("guestTeam"),
                    "bonus_amount", rec.get("bonus_amount"), "bonus_status", rec.get("bonus_status"),
                    "bonus_status_explain", rec.get("bonus_status_explain"), "class_code", rec.get("class_code"),
                    "content", str(rec.get("betCode")), "create_time", rec.get("create_time"), "issue", str(rec.get("issue")),
                    "play_type_code", str(rec.get("playCode")), "play_type_code_explain", str(rec.get("passType")),
                    "title", rec.get("title"), "week", str(rec.get("create_time")).split(" ")[0]));
        }
        return map("code", "0000", "message", "success", "data", out);
    }

    private static Map<String, Object> champion(String lotteryType) {
        for (Map<String, Object> m : Backend.seed("guess-champion")) {
            if (str(m.get("lotteryType")).equals(lotteryType)) {
                return packet(m);
            }
        }
        return map("header", "0001", "body", "");
    }

    private static Map<String, Object> matchDetails(String playId) {
        Map<String, Object> m = seedMatch(playId);
        if (m == null) {
            return map("code", "0003", "message", "比赛不存在");
        }
        String[] odds = str(m.get("odds")).split(" ");
        String[] score = str(m.get("score")).split(":");
        return map("code", "0000", "message", "success", "leagueName", m.get("matchLeague"), "matchTime", m.get("matchTime"),
                "status", score.length == 2 ? "2" : "0", "home", m.get("hostTeam"), "away", m.get("guestTeam"),
                "hostImg", "", "awayImg", "", "scoreHost", score.length == 2 ? score[0] : "",
                "awayHost", score.length == 2 ? score[1] : "", "hostHalfScore", "", "awayHalfScore", "",
                "spWin", odds.length > 2 ? odds[0] : "", "spEqual", odds.length > 2 ? odds[1] : "",
                "spLose", odds.length > 2 ? odds[2] : "", "sp_rq", str(m.get("letOdds")).replace(' ', ','),
                "rq", str(m.get("concedePoint")), "sp_lq", str(m.get("letOdds")).replace(' ', ','),
                "sp_lq_dx", str(m.get("bigSmallOdds")).replace(' ', ','), "comityBall", str(m.get("totalPoint")),
                "comityBall_wl", str(m.get("concedePoint")));
    }

    /**
     * Stakes on one match in a play (playCode; empty: every play), one figure per outcome —
     * football 胜,平,负; basketball 胜,负 (让分) or 大,小 (大小分, playCode ending in 14): the
     * gold everybody staked, the user's own stake and each outcome's share in percent. A bet's
     * gold is split over its picks on the match; picks come as "matchId:胜,平" (lists) or
     * "matchId|no|league|胜|odds|…" (one-match pages).
     */
    private static Map<String, Object> betAndChance(Backend b, Backend.Request r) {
        String matchId = r.get("matchId", "");
        String playCode = r.get("playCode", "");
        boolean basket = r.get("lotteryId", "").startsWith("200");
        List<String> outcomes = java.util.Arrays.asList(!basket ? new String[]{"胜", "平", "负"}
                : playCode.endsWith("14") ? new String[]{"大", "小"} : new String[]{"胜", "负"});
        long[] total = new long[outcomes.size()];
        long[] mine = new long[outcomes.size()];
        List<String> people = new ArrayList<>();
        State.User u = b.state.find(r.get("userName"));
        synchronized (b.state.list(BETS)) {
            for (Map<String, Object> rec : b.state.list(BETS)) {
                if (!playCode.isEmpty() && !playCode.equals(str(rec.get("playCode")))) {
                    continue;
                }
                List<String> picks = new ArrayList<>();
                for (String entry : str(rec.get("betCode")).split(";")) {
                    if (entry.startsWith(matchId + ":")) {
                        for (String pick : entry.substring(matchId.length() + 1).split(",")) {
                            picks.add(pick.replaceFirst("^\\d+-", ""));
                        }
                    } else if (entry.startsWith(matchId + "|") && entry.split("\\|").length > 3) {
                        picks.add(entry.split("\\|")[3]);
                    }
                }
                picks.retainAll(outcomes);
                if (picks.isEmpty()) {
                    continue;
                }
                long share = Long.parseLong(str(rec.get("amount"))) / picks.size();
                boolean own = u != null && u.userName.equals(rec.get("userName"));
                for (String pick : picks) {
                    total[outcomes.indexOf(pick)] += share;
                    mine[outcomes.indexOf(pick)] += own ? share : 0;
                }
                if (!people.contains(str(rec.get("userName")))) {
                    people.add(str(rec.get("userName")));
                }
            }
        }
        long sum = 0;
        for (long t : total) {
            sum += t;
        }
        StringBuilder totals = new StringBuilder();
        StringBuilder mines = new StringBuilder();
        StringBuilder chances = new StringBuilder();
        for (int i = 0; i < total.length; i++) {
            String sep = i == 0 ? "" : ",";
            totals.append(sep).append(total[i]);
            mines.append(sep).append(mine[i]);
            chances.append(sep).append(sum == 0 ? 0 : total[i] * 100 / sum);
        }
        String prefix = basket ? "lq_" : "zq_";
        return ok(map("count_people", String.valueOf(people.size()), prefix + "total_count", totals.toString(),
                prefix + "my_count", mines.toString(), prefix + "chance", chances.toString()));
    }

    /** Football technical statistics (zq, "host_guest" figures) of a started match; none ("暂无数据") before kick-off. */
    private static Map<String, Object> matchStats(String playId) {
        Map<String, Object> m = seedMatch(playId);
        List<Map<String, Object>> rows = Backend.where(Backend.seed("guess-stats"), "playId", playId);
        Map<String, Object> out = map("code", "0000", "message", "暂无数据");
        if (m != null && started(m) && !rows.isEmpty()) {
            Map<String, Object> zq = new LinkedHashMap<>(rows.get(0));
            zq.remove("playId");
            out.put("zq", zq);
        }
        return out;
    }

    /** The live text lines of a started match after lastId (empty: from the first); "0351" when there is none. */
    private static Map<String, Object> liveText(String playId, String lastId) {
        Map<String, Object> m = seedMatch(playId);
        List<Map<String, Object>> lines = Backend.where(Backend.seed("guess-livetext"), "playId", playId);
        if (m == null || !started(m) || lines.isEmpty()) {
            return fail("0351", "暂无文字直播");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            if (lastId == null || lastId.isEmpty() || Integer.parseInt(str(line.get("id"))) > Integer.parseInt(lastId)) {
                out.add(map("id", str(line.get("id")), "time", str(line.get("time")), "content", line.get("content")));
            }
        }
        return ok(out);
    }

    /** The latest bets as ticker lines. */
    private static Map<String, Object> winInfo(Backend b) {
        List<Map<String, Object>> lines = new ArrayList<>();
        synchronized (b.state.list(BETS)) {
            List<Map<String, Object>> bets = b.state.list(BETS);
            for (int i = bets.size() - 1; i >= 0 && lines.size() < 5; i--) {
                lines.add(map("content", bets.get(i).get("userName") + " 竞猜投入" + bets.get(i).get("amount") + "金豆"));
            }
        }
        return map("code", "0000", "message", "success", "dataList", lines);
    }

    /**
     * The questions of a link (empty: the general ones), paged. Per side: optionX_amount the gold
     * staked by everybody, optionX_num the user's own stake, optionX_float the side's share of the
     * gold in percent (the bar). select / showMySelected / mySelectedCount are the screen's own
     * selection flags and start at 0.
     */
    private static Map<String, Object> findBettingList(Backend b, Backend.Request r) {
        List<Map<String, Object>> questions = Backend.where(Backend.seed("guess-findbet"), "linkId", r.get("linkId"));
        State.User u = b.state.find(r.get("userName"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : Backend.page(questions, r.getInt("pageIndex", 1), r.getInt("pageSize", 20))) {
            Map<String, Object> item = new LinkedHashMap<>(q);
            long[] amount = new long[2];
            long[] mine = new long[2];
            synchronized (b.state.list(BETS)) {
                for (Map<String, Object> rec : b.state.list(BETS)) {
                    if (!str(q.get("issue")).equals(rec.get("issue"))) {
                        continue;
                    }
                    int side = "B".equals(rec.get("mySelect")) ? 1 : 0;
                    amount[side] += Long.parseLong(str(rec.get("amount")));
                    if (u != null && u.userName.equals(rec.get("userName"))) {
                        mine[side] += Long.parseLong(str(rec.get("amount")));
                    }
                }
            }
            long total = amount[0] + amount[1];
            long shareA = total == 0 ? 50 : amount[0] * 100 / total;
            item.put("optionA_amount", amount[0] + "金豆");
            item.put("optionB_amount", amount[1] + "金豆");
            item.put("optionA_num", mine[0] + "金豆");
            item.put("optionB_num", mine[1] + "金豆");
            item.put("optionA_float", shareA + "%");
            item.put("optionB_float", (100 - shareA) + "%");
            item.put("select", 0);
            item.put("showMySelected", 0);
            item.put("mySelectedCount", 0);
            item.remove("linkId");
            item.remove("awardresult");
            out.add(item);
        }
        return ok(out);
    }

    /** A bet on side A or B of a question still open (awardstatus "1"; "0": ended). */
    private static Map<String, Object> placeFindBet(Backend b, Backend.Request r) {
        String issue = r.get("issue", "");
        Map<String, Object> q = null;
        for (Map<String, Object> m : Backend.seed("guess-findbet")) {
            if (issue.equals(str(m.get("issue")))) {
                q = m;
            }
        }
        if (q == null) {
            return fail("0335", "竞猜问题不存在");
        }
        if ("0".equals(str(q.get("awardstatus")))) {
            return fail("0336", "竞猜问题已结束");
        }
        String select = "2".equals(r.get("select")) || "B".equalsIgnoreCase(r.get("select")) ? "B" : "A";
        return placeBet(b, r.get("userName"), r.getInt("money", 0), map("class_code", r.get("betType", "0004"),
                "lotteryId", "F", "issue", issue, "title", q.get("title"), "mySelect", select,
                "codeType", "0005".equals(r.get("betType")) ? "赛事竞猜" : "你问我猜", "optionA", q.get("optionA"), "optionB", q.get("optionB")));
    }

    private static Map<String, Object> findBetDetail(Backend b, String recordId) {
        Map<String, Object> rec = findBet(b, recordId);
        if (rec == null) {
            return fail("0003", "记录不存在");
        }
        String result = "";
        for (Map<String, Object> m : Backend.seed("guess-findbet")) {
            if (str(m.get("issue")).equals(rec.get("issue"))) {
                result = str(m.get("awardresult"));
            }
        }
        return ok(map("agint_order_id", rec.get("agint_order_id"), "title", rec.get("title"), "codeType", str(rec.get("codeType")),
                "amount", rec.get("amount"), "mySelect", rec.get("mySelect"), "optionA", str(rec.get("optionA")),
                "optionB", str(rec.get("optionB")), "awardresult", result, "bonusStatus", rec.get("bonus_status"),
                "bonusAmount", rec.get("bonus_amount")));
    }

    /** The user's A/B question bets of one kind (betType "0004" or "0005"), newest first, paged. */
    private static Map<String, Object> findBetRecords(Backend b, Backend.Request r) {
        List<Map<String, Object>> bets = userBets(b, r.get("userName"), "class_code", r.get("betType", "0004"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : Backend.page(bets, r.getInt("page", 1), r.getInt("pageSize", 20))) {
            out.add(map("agint_order_id", rec.get("agint_order_id"), "title", rec.get("title"), "amount", rec.get("amount"),
                    "createTime", rec.get("create_time"), "bonusStatus", rec.get("bonus_status"),
                    "bonusAmount", rec.get("bonus_amount")));
        }
        return ok(out);
    }

    // ---- in-play chip bets (daily ball guess, live-room match page): seed guess-sockerball

    /** Seed event rows as the app reads them: markets with selections, filtered by ruleType. */
    private static Map<String, Object> sockerEvent(Backend b, Map<String, Object> e, String ruleType, String userName) {
        Map<String, Object> out = new LinkedHashMap<>(e);
        out.remove("markets");
        out.remove("status");
        List<Map<String, Object>> markets = new ArrayList<>();
        for (Object o : (List<?>) e.get("markets")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) o);
            if (ruleType != null && !ruleType.isEmpty() && !ruleType.equals(str(m.get("ruleType")))) {
                continue;
            }
            List<Map<String, Object>> selections = new ArrayList<>();
            for (Object so : (List<?>) m.remove("selections")) {
                List<?> sel = (List<?>) so;
                selections.add(map("selectionId", sel.get(0), "backOdds", sel.get(1), "layOdds", sel.get(1),
                        "score", sel.get(2), "maxStakeLimit", "100000", "state", m.get("state"),
                        "v1", m.get("marketId"), "v2", sel.get(0), "v3", m.get("ruleType"), "ruleType", m.get("ruleType")));
            }
            m.put("selectionList", selections);
            markets.add(m);
        }
        out.put("marketIds", markets);
        out.put("RuleType", ruleType == null ? "" : ruleType);
        List<Map<String, Object>> mine = userBets(b, userName, "eventId", str(e.get("eventId")));
        int count = 0;
        synchronized (b.state.list(BETS)) {
            for (Map<String, Object> rec : b.state.list(BETS)) {
                if (str(e.get("eventId")).equals(rec.get("eventId"))) {
                    count++;
                }
            }
        }
        out.put("is_bet", mine.isEmpty() ? "0" : "1");
        out.put("is_mine", mine.isEmpty() ? "false" : "true");
        out.put("player_bet", String.valueOf(mine.size()));
        out.put("play_count", String.valueOf(count));
        return out;
    }

    /** eventId (empty: all), status "1" in play / "2" finished (empty: all), ruleType (empty: every market). */
    private static Map<String, Object> sockerBallMatches(Backend b, Backend.Request r) {
        List<Map<String, Object>> events = Backend.where(Backend.seed("guess-sockerball"), "eventId", r.get("eventId"));
        events = Backend.where(events, "status", r.get("status"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : Backend.page(events, r.getInt("page", 1), r.getInt("pageSize", 10))) {
            out.add(sockerEvent(b, e, r.get("ruleType"), r.get("userName")));
        }
        return map("code", "0000", "message", "success", "data", out);
    }

    /** A chip bet on one selection of an open market; the gold is taken and the bet recorded. */
    private static Map<String, Object> sockerBallBet(Backend b, Backend.Request r) {
        for (Map<String, Object> e : Backend.seed("guess-sockerball")) {
            if (!str(e.get("eventId")).equals(r.get("eventId"))) {
                continue;
            }
            for (Object o : (List<?>) e.get("markets")) {
                Map<?, ?> m = (Map<?, ?>) o;
                if (!str(m.get("marketId")).equals(r.get("marketId"))) {
                    continue;
                }
                if (!"1".equals(str(m.get("state")))) {
                    return fail("0004", "已封盘");
                }
                for (Object so : (List<?>) m.get("selections")) {
                    List<?> sel = (List<?>) so;
                    if (str(sel.get(0)).equals(r.get("selectionId"))) {
                        State.User u = b.state.find(r.get("userName"));
                        if (u != null && u.gold < r.getInt("amount", 0)) {
                            return fail("0331", "金豆余额不足");
                        }
                        return placeBet(b, r.get("userName"), r.getInt("amount", 0), map("class_code", r.get("source", "0003"),
                                "lotteryId", "S", "eventId", e.get("eventId"), "marketId", m.get("marketId"),
                                "selectionId", sel.get(0), "ruleType", str(m.get("ruleType")), "odds", sel.get(1),
                                "title", e.get("eventName") + " " + sel.get(2), "roomId", r.get("roomId", ""),
                                "placeId", r.get("placeId", "")));
                    }
                }
                return fail("0003", "选项不存在");
            }
        }
        return fail("0003", "盘口不存在");
    }

    /**
     * The gold staked on each selection of an event's market of RULETYPE (CONTENT: selection id,
     * AMOUNT: gold), by everybody or (USERNAME given) by that user; chance: each selection's share
     * of the gold in percent, comma-separated in the market's selection order.
     */
    private static Map<String, Object> issueCounts(Backend b, String eventId, String ruleType, String userName) {
        State.User u = userName == null ? null : b.state.find(userName);
        if (userName != null && u == null) {
            return fail("0301", "请先登录");
        }
        Map<String, Long> amounts = new LinkedHashMap<>();
        for (Map<String, Object> e : Backend.where(Backend.seed("guess-sockerball"), "eventId", eventId)) {
            for (Object o : (List<?>) e.get("markets")) {
                Map<?, ?> m = (Map<?, ?>) o;
                if (str(m.get("ruleType")).equals(ruleType)) {
                    for (Object so : (List<?>) m.get("selections")) {
                        amounts.put(str(((List<?>) so).get(0)), 0L);
                    }
                }
            }
        }
        long total = 0;
        synchronized (b.state.list(BETS)) {
            for (Map<String, Object> rec : b.state.list(BETS)) {
                String sel = str(rec.get("selectionId"));
                if (str(eventId).equals(rec.get("eventId")) && str(ruleType).equals(str(rec.get("ruleType")))
                        && amounts.containsKey(sel) && (u == null || u.userName.equals(rec.get("userName")))) {
                    long amount = Long.parseLong(str(rec.get("amount")));
                    amounts.put(sel, amounts.get(sel) + amount);
                    total += amount;
                }
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        List<String> chance = new ArrayList<>();
        for (Map.Entry<String, Long> a : amounts.entrySet()) {
            data.add(map("CONTENT", a.getKey(), "AMOUNT", String.valueOf(a.getValue())));
            chance.add(String.valueOf(total == 0 ? 0 : a.getValue() * 100 / total));
        }
        return map("code", "0000", "message", "success", "chance", String.join(",", chance), "data", data);
    }

    // ---- bet records of BetRecordActivity (orders, follow orders, exchanges)

    /**
     * The user's bets whose FIELD equals VALUE (an empty VALUE: bets without that field), of the
     * lottery asked for (lotteryId prefix, empty: all), newest first, paged, as the ranklist rows
     * BetExchangeRecord reads.
     */
    private static Map<String, Object> betRecords(Backend b, Backend.Request r, String field, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rec : userBets(b, r.get("userName"), "lotteryId", r.get("lotteryId", ""))) {
            if (!value.equals(str(rec.get(field)))) {
                continue;
            }
            String lotteryId = str(rec.get("lotteryId"));
            String lotteryName = lotteryId.startsWith("200") ? "竞彩篮球" : lotteryId.startsWith("201") ? "竞彩足球" : str(rec.get("title"));
            rows.add(map("amount", rec.get("amount"), "createDate", rec.get("create_time"), "issue", str(rec.get("issue")),
                    "lotteryId", lotteryId, "lotteryName", lotteryName, "playId", rec.get("agint_order_id"),
                    "playName", str(rec.get("passType")).isEmpty() ? str(rec.get("title")) : str(rec.get("passType")),
                    "status", rec.get("bonus_status"), "winningAmount", rec.get("bonus_amount"),
                    "winningstatus", rec.get("bonus_status_explain")));
        }
        return ok(map("ranklist", Backend.page(rows, r.getInt("page", 1), r.getInt("pageSize", 20))));
    }
}
