/*
 * Part of the backend stand-in (see Backend): the match area's calls — score lists by state, date
 * and league, paged; follows per user; leagues, dates, match details, events, odds, clips,
 * tables, scorers and seasons. Content comes from stubs/seed/match-*.json (events, odds, clips and live sources
 * keyed by the match's play_id, the seasons from the scorers' seed); a seed match's "day"
 * is its date relative to today, so the lists always have today's, past and coming matches.
 */
package com.sylevo.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.sylevo.backend.Backend.map;
import static com.sylevo.backend.Backend.ok;

final class MatchRoutes {

    private MatchRoutes() {
    }

    static void register(Backend b) {
        b.route("getLiveFootballMatches", r -> matchList(b, r, "football", r.get("userName")));
        b.route("getMatchList", r -> matchList(b, r, "football", r.get("userId")));
        b.route("getBasketballMatchList", r -> matchList(b, r, "basketball", r.get("userName")));
        b.route("getBasketballMatches", r -> matchList(b, r, "basketball", r.get("userName")));
        b.route("getIssueList", r -> issues(r.get("type")));
        b.route("getBasketballIssues", r -> issues(r.get("type")));
        b.route("getLiveLeague", r -> leagues("football", r.get("type"), r.get("issue")));
        b.route("getBasketballLeagues", r -> leagues("basketball", r.get("type"), r.get("issue")));
        for (String name : new String[]{"addFocus", "addFocusMatch", "focusMatch", "followMatch"}) {
            b.route(name, r -> follow(b, r, true));
        }
        for (String name : new String[]{"cancelFocus", "cancelFocusMatch", "cancelFollowMatch"}) {
            b.route(name, r -> follow(b, r, false));
        }
        b.route("getMatchInfo", r -> matchInfo(b, r));
        b.route("getFootballMatchDetail", r -> footballDetail(b, r.get("playId"), attention(b, r)));
        b.route("getBasketballMatchDetail", r -> basketballDetail(r.get("playId"), attention(b, r)));
        b.route("getMatchDetailsLiveEvent", r -> liveEvents(r.get("playId")));
        b.route("getBallDetailMatch", r -> ballStats(r.get("playId")));
        b.route("findEventCaseStats", r -> caseStats(r.get("eventId")));
        b.route("getMatchOdds", r -> odds(r.get("gameId"), "playinfo", "hostTeamName", "guestTeamName", "football"));
        b.route("getBasketOdds", r -> odds(r.get("gameId"), "playInfo", "host_name", "guest_name", "basketball"));
        b.route("getMatchVideos", r -> videos(r));
        b.route("getCollection", r -> videos(r));
        b.route("getNoticeArrange", r -> {
            // The alert range the user chose ("1" all matches, "2" followed matches); all by default.
            State.User u = b.state.find(r.get("userId"));
            Object arrange = u == null ? "1" : u.extra.getOrDefault("arrange", "1");
            Map<String, Object> m = ok(null);
            m.put("arrange", arrange);
            return m;
        });
        b.route("getScoreRank", r -> scoreRank(r.get("matchId")));
        b.route("getShooters", r -> {
            Map<String, Object> m = ok(null);
            m.put("shooters", Backend.where(Backend.seed("match-shooters"), "season", r.get("season")));
            return m;
        });
        b.route("getSeasonMsg", r -> seasons());
        b.route("getSeasonData", r -> seasons());
        b.route("getSeasonZc", r -> leagueMatches(r.get("leagueId")));
        b.route("getZhongChaoMatches", r -> leagueMatches(r.get("leagueId")));
        b.route("getMatchFuture", r -> future(r.get("playId")));
        // Analysis of one football match, worked out from the finished games before it
        // (stubs/seed/match-history.json plus the finished seed matches).
        b.route("getForecastMainData", r -> forecast(r, r.get("sideFilter", ""), "1".equals(r.get("teamFilter")) ? null : ""));
        b.route("getForcastMainData", r -> forecast(r, "", r.get("leagueId", "")));
        b.route("getMatchIntegral", r -> integral(r.get("playId")));
        b.route("getTechnicalSide", r -> technicalSide(r.get("eventId")));
        b.route("getVideos", r -> {
            List<Map<String, Object>> clips = new ArrayList<>();
            if (find(r.get("playId")) != null) {
                for (Map<String, Object> v : Backend.where(Backend.seed("match-videos"), "play_id", r.get("playId"))) {
                    clips.add(map("title", v.get("video_name"), "image", v.get("video_image"), "url", v.get("video_url")));
                }
            }
            return ok(clips);
        });
        // World Cup screen: the header's matches (the coming football matches), banners and the
        // national team news.
        b.route("getWorldCupNewsMatches", r -> worldCupMatches());
        b.route("getWorldCupNewsBanners", r -> ok(Backend.seed("match-worldcup-banners")));
        b.route("getWorldCupNationalTeams", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : Backend.seed("match-worldcup-teams")) {
                t.put("create_time", date(((Number) t.remove("day")).intValue()));
                rows.add(t);
            }
            return ok(rows);
        });
        b.route("saveNoticeArrange", r -> {
            State.User u = b.state.find(r.get("userId"));
            String arrange = r.get("arrange", "");
            if (u == null) {
                return Backend.fail("1002", "not logged in");
            }
            if (!"1".equals(arrange) && !"2".equals(arrange)) {
                return Backend.fail("1003", "unknown range");
            }
            u.extra.put("arrange", arrange);
            return ok(null);
        });
    }

    // ---- lists ----

    /** Today plus DAY days, yyyy-MM-dd. */
    static String date(int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** The seed's matches with their dates filled in (match_date, match_time, match_date_all). */
    static List<Map<String, Object>> matches(String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : Backend.seed("match-" + kind)) {
            int day = ((Number) m.get("day")).intValue();
            m.put("match_date", date(day));
            m.put("match_time", date(day) + " " + m.get("time"));
            m.put("match_date_all", date(day) + " " + m.get("time") + ":00");
            m.put("match_id", m.get("paly_id"));
            m.put("is_advertising", "0");
            out.add(m);
        }
        return out;
    }

    static Map<String, Object> find(String playId) {
        for (String kind : new String[]{"football", "basketball"}) {
            for (Map<String, Object> m : matches(kind)) {
                if (String.valueOf(m.get("paly_id")).equals(playId)) {
                    m.put("kind", kind);
                    return m;
                }
            }
        }
        return null;
    }

    static String user(Backend b, String key) {
        State.User u = b.state.find(key);
        return u != null ? u.userName : key == null ? "" : key;
    }

    static Set<String> follows(Backend b, String user) {
        return b.state.set("follow:" + user);
    }

    /**
     * Status: 0/2 today's unfinished, 1 today's finished, 3 finished on the issue date, 4 not
     * started on the issue date (from today on when none), 5 followed by the user; any other
     * value all. leagueId filters by a comma list of league ids; sortType 1 oldest first.
     */
    static Object matchList(Backend b, Backend.Request r, String kind, String userKey) {
        String status = r.get("status", "");
        String issue = r.get("issue", "");
        String user = user(b, userKey);
        Set<String> followed = follows(b, user);
        Set<String> leagues = new LinkedHashSet<>();
        for (String id : r.get("leagueId", "").replace("[", "").replace("]", "").split(",")) {
            if (!id.trim().isEmpty()) {
                leagues.add(id.trim());
            }
        }
        String today = date(0);
        List<Map<String, Object>> out = new ArrayList<>();
        int followCount = 0;
        for (Map<String, Object> m : matches(kind)) {
            String id = String.valueOf(m.get("paly_id"));
            boolean isFollowed = followed.contains(id);
            m.put("is_focus", isFollowed ? "1" : "0");
            if (isFollowed) {
                followCount++;
            }
            String day = String.valueOf(m.get("match_date"));
            boolean finished = "-1".equals(m.get("match_status"));
            boolean keep;
            switch (status) {
                case "0":
                case "2":
                    keep = day.equals(today) && !finished;
                    break;
                case "1":
                    keep = day.equals(today) && finished;
                    break;
                case "3":
                    keep = finished && (issue.isEmpty() ? day.compareTo(today) <= 0 : day.equals(issue));
                    break;
                case "4":
                    keep = !finished && (issue.isEmpty() ? day.compareTo(today) >= 0 : day.equals(issue));
                    break;
                case "5":
                    keep = isFollowed;
                    break;
                default:
                    keep = true;
            }
            if (keep && !leagues.isEmpty()) {
                keep = leagues.contains(String.valueOf(m.get("league_id")));
            }
            if (keep) {
                if (finished) {
                    m.put("match_status", "2"); // the lists' code for a finished match (the seed's "-1" is the detail's)
                }
                out.add(m);
            }
        }
        out.sort((x, y) -> String.valueOf(x.get("match_date_all")).compareTo(String.valueOf(y.get("match_date_all"))));
        if ("1".equals(r.get("sortType")) == false && ("1".equals(status) || "3".equals(status))) {
            Collections.reverse(out);
        }
        Map<String, Object> m = ok(Backend.page(out, r.getInt("page", 1), r.getInt("pageSize", 20)));
        m.put("count", String.valueOf(followCount));
        return m;
    }

    /** The dates a list offers, today first: type 1 results (the past week), else the coming week. */
    static Object issues(String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        // Results (type 1): today first, then the days before; schedule: the coming days, today
        // last (the date bar marks index 0, respectively the last index, as today).
        for (int i = 0; i < 7; i++) {
            out.add(map("issue", date("1".equals(type) ? -i : 6 - i)));
        }
        return ok(out);
    }

    /** Leagues of the matches on ISSUE (all days when empty), by first letter, with counts. */
    static Object leagues(String kind, String type, String issue) {
        Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
        for (Map<String, Object> m : matches(kind)) {
            if (issue != null && !issue.isEmpty() && !issue.equals(m.get("match_date"))) {
                continue;
            }
            String id = String.valueOf(m.get("league_id"));
            Map<String, Object> league = byId.get(id);
            if (league == null) {
                league = map("leagueId", id, "leagueName", m.get("league_name"), "leagueCount", "0", "isSelected", true);
                byId.put(id, league);
            }
            league.put("leagueCount", String.valueOf(Integer.parseInt((String) league.get("leagueCount")) + 1));
        }
        List<Map<String, Object>> all = new ArrayList<>();
        Map<String, List<Map<String, Object>>> letters = new LinkedHashMap<>();
        for (Map<String, Object> league : byId.values()) {
            String letter = letter(String.valueOf(league.get("leagueName")));
            letters.computeIfAbsent(letter, k -> new ArrayList<>()).add(league);
        }
        for (Map.Entry<String, List<Map<String, Object>>> e : letters.entrySet()) {
            all.add(map("letter", e.getKey(), "content", e.getValue()));
        }
        List<Map<String, Object>> list = new ArrayList<>(byId.values());
        List<String> five = new ArrayList<>();
        for (Map<String, Object> league : list) {
            five.add(String.valueOf(league.get("leagueName")));
        }
        return ok(map("all", all, "rm", list, "jc", list, "zc", list, "bd", list, "nba",
                Backend.where(list, "leagueName", "NBA"), "fiveLeague", five));
    }

    private static String letter(String name) {
        char c = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    static Object follow(Backend b, Backend.Request r, boolean on) {
        String playId = r.get("playId");
        if (playId == null || find(playId) == null) {
            return Backend.fail("1001", "no such match");
        }
        String user = user(b, r.get("userId"));
        if (user.isEmpty()) {
            return Backend.fail("1002", "not logged in");
        }
        if (on) {
            follows(b, user).add(playId);
        } else {
            follows(b, user).remove(playId);
        }
        return ok(null);
    }

    // ---- one match ----

    static Object matchInfo(Backend b, Backend.Request r) {
        Map<String, Object> m = find(r.get("playId"));
        if (m == null) {
            return Backend.fail("1001", "no such match");
        }
        Map<String, Object> data = new LinkedHashMap<>(m);
        data.put("matchDay", m.get("match_date"));
        data.put("matchNo", m.get("paly_id"));
        data.put("missue", m.get("match_date"));
        data.put("is_focus", follows(b, user(b, r.get("userName"))).contains(r.get("playId")) ? "1" : "0");
        return ok(data);
    }

    /** "1" when the user of the request's session follows its playId, else "0". */
    static String attention(Backend b, Backend.Request r) {
        State.User u = CoreRoutes.sessionUser(b.state, r);
        return u != null && follows(b, u.userName).contains(r.get("playId")) ? "1" : "0";
    }

    static Object footballDetail(Backend b, String playId, String isAttention) {
        Map<String, Object> m = find(playId);
        if (m == null) {
            return Backend.fail("1001", "no such match");
        }
        // Goals scored since the seed: entries {"side": "host"|"guest"} of the list "goals:<playId>".
        for (Map<String, Object> g : new ArrayList<>(b.state.list("goals:" + playId))) {
            String key = "host".equals(g.get("side")) ? "home_score" : "guest_score";
            m.put(key, String.valueOf(Integer.parseInt(String.valueOf(m.get(key))) + 1));
        }
        return ok(map("playId", playId, "matchId", m.get("paly_id"), "eventId", m.get("eventId"),
                "matchDate", m.get("match_date"), "matchTime", m.get("match_time"), "matchDay", m.get("match_date"),
                "matchStatus", m.get("match_status"), "matchStatusDes", m.get("match_status_name"),
                "matchMinutes", "1".equals(m.get("match_status")) ? "60'" : "",
                "hostName", m.get("home_name"), "guestName", m.get("guest_name"), "hostImage", "", "guestImage", "",
                "hostGoal", m.get("home_score"), "guestGoal", m.get("guest_score"),
                "hostGoalHalf", m.get("home_score"), "guestGoalHalf", m.get("guest_score"),
                "liveUrl", liveUrl(playId), "isAttention", isAttention));
    }

    /**
     * A match's video entries as the match page reads them (liveUrl): its clips
     * (stubs/seed/match-videos.json) as videoJiJinUrlList; its live sources (kind "video") and its
     * animation page (kind "cartoon") from stubs/seed/match-live.json as videoLiveUrlList and cartoonLiveUrl.
     */
    static Map<String, Object> liveUrl(String playId) {
        List<Map<String, Object>> clips = new ArrayList<>();
        for (Map<String, Object> v : Backend.where(Backend.seed("match-videos"), "play_id", playId)) {
            clips.add(video(v, clips.size() + 1));
        }
        List<Map<String, Object>> sources = new ArrayList<>();
        String cartoon = "";
        for (Map<String, Object> v : Backend.where(Backend.seed("match-live"), "play_id", playId)) {
            if ("cartoon".equals(v.get("kind"))) {
                cartoon = String.valueOf(v.get("video_url"));
            } else {
                sources.add(video(v, sources.size() + 1));
            }
        }
        return map("cartoonLiveUrl", cartoon, "videoLiveUrlList", sources, "videoJiJinUrlList", clips);
    }

    /** A seed video in the shape of the app's video entries (numeric id, play_id, status and type). */
    private static Map<String, Object> video(Map<String, Object> v, int id) {
        return map("id", id, "play_id", v.get("play_id"), "video_name", v.get("video_name"), "video_url", v.get("video_url"),
                "video_image", v.getOrDefault("video_image", ""), "status", 1, "type", 1);
    }

    @SuppressWarnings("unchecked")
    static Object basketballDetail(String playId, String isAttention) {
        Map<String, Object> m = find(playId);
        if (m == null) {
            return Backend.fail("1001", "no such match");
        }
        List<String> q = (List<String>) m.getOrDefault("quarters", new ArrayList<String>());
        String[] host = new String[4];
        String[] guest = new String[4];
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            String[] p = i < q.size() ? q.get(i).split(":") : new String[]{"", ""};
            host[i] = p[0];
            guest[i] = p.length > 1 ? p[1] : "";
            if (i < q.size()) {
                text.append("第").append(i + 1).append("节 ").append(m.get("home_name")).append(' ').append(host[i])
                        .append(" - ").append(guest[i]).append(' ').append(m.get("guest_name")).append('\n');
            }
        }
        Map<String, Object> action = map("host_name", m.get("home_name"), "guest_name", m.get("guest_name"),
                "host_score", m.get("home_score"), "guest_score", m.get("guest_score"), "league_name", m.get("league_name"),
                "match_time", m.get("match_time"), "firstHostScore", host[0], "secondHostScore", host[1],
                "thirdHostScore", host[2], "forthHostScore", host[3], "firstGuestScore", guest[0],
                "secondGuestScore", guest[1], "thirdGuestScore", guest[2], "forthGuestScore", guest[3],
                "halfHostScore", sum(host[0], host[1]), "halfGuestScore", sum(guest[0], guest[1]),
                "fencha", diff(m.get("home_score"), m.get("guest_score")), "zongfen", sum(String.valueOf(m.get("home_score")), String.valueOf(m.get("guest_score"))),
                "actiontxt", text.toString());
        Map<String, Object> out = ok(null);
        out.put("stateCode", m.get("match_status"));
        out.put("status", m.get("match_status_name"));
        out.put("action", action);
        out.put("liveUrl", liveUrl(playId));
        out.put("isAttention", isAttention);
        return out;
    }

    private static String sum(String a, String b) {
        try {
            return String.valueOf(Integer.parseInt(a) + Integer.parseInt(b));
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String diff(Object a, Object b) {
        try {
            return String.valueOf(Integer.parseInt(String.valueOf(a)) - Integer.parseInt(String.valueOf(b)));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A started match's events; before kick-off only the state "未开赛". */
    static Object liveEvents(String playId) {
        Map<String, Object> m = find(playId);
        boolean started = m != null && !"0".equals(m.get("match_status"));
        Map<String, Object> out = ok(null);
        out.put("status", m == null ? "" : m.get("match_status_name"));
        out.put("home", m == null ? "" : m.get("home_name"));
        out.put("msgList", started ? Backend.where(Backend.seed("match-events"), "play_id", playId) : new ArrayList<>());
        return out;
    }

    /** The started match's statistics from stubs/seed/match-stats.json, "home_guest" pairs. */
    static Map<String, Object> stats(String playId) {
        List<Map<String, Object>> rows = Backend.where(Backend.seed("match-stats"), "play_id", playId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Football technical statistics (zq) of a started match; none before kick-off. */
    static Object ballStats(String playId) {
        Map<String, Object> m = find(playId);
        Map<String, Object> out = ok(null);
        Map<String, Object> s = m == null || "0".equals(m.get("match_status")) ? null : stats(playId);
        if (s != null) {
            Map<String, Object> zq = new LinkedHashMap<>(s);
            zq.remove("play_id");
            out.put("zq", zq);
        }
        return out;
    }

    /**
     * Live statistics of the match with event EVENTID: shots on target (90008), off target
     * (90009), attacks (90000) and dangerous attacks (90007); and the goal cases.
     */
    static Object caseStats(String eventId) {
        Map<String, Object> m = null;
        for (Map<String, Object> x : matches("football")) {
            if (eventId != null && eventId.equals(String.valueOf(x.get("eventId")))) {
                m = x;
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> cases = new ArrayList<>();
        Map<String, Object> s = m == null || "0".equals(m.get("match_status")) ? null : stats(String.valueOf(m.get("paly_id")));
        if (s != null) {
            String[][] ids = {{"90008", "on_target", "射正"}, {"90009", "off_target", "射偏"}, {"90000", "attacks", "进攻"},
                    {"90007", "danger_attacks", "危险进攻"}};
            for (String[] id : ids) {
                String[] v = String.valueOf(s.get(id[1])).split("_");
                rows.add(map("statsId", id[0], "statsName", id[2], "homeTeamValue", v[0], "awayTeamValue", v[1]));
            }
            for (Map<String, Object> e : Backend.where(Backend.seed("match-events"), "play_id", String.valueOf(m.get("paly_id")))) {
                cases.add(map("caseTime", m.get("match_date") + " " + e.get("mins"), "caseMinutes", e.get("mins"),
                        "caseName", e.get("name"), "caseId", e.get("type")));
            }
        }
        return ok(map("stats", rows, "case", cases));
    }

    static Object odds(String playId, String infoKey, String hostKey, String guestKey, String kind) {
        Map<String, Object> m = find(playId);
        Map<String, Object> out = ok(null);
        List<Map<String, Object>> all = m == null || !kind.equals(m.get("kind")) ? new ArrayList<>() : Backend.where(Backend.seed("match-odds"), "play_id", playId);
        out.put("euro", Backend.where(all, "kind", "euro"));
        out.put("asia", Backend.where(all, "kind", "asia"));
        out.put("ball", Backend.where(all, "kind", "ball"));
        out.put(infoKey, map(hostKey, m == null ? "" : m.get("home_name"), guestKey, m == null ? "" : m.get("guest_name")));
        return out;
    }

    static Object videos(Backend.Request r) {
        String playId = r.get("playId");
        List<Map<String, Object>> clips = new ArrayList<>();
        if (find(playId) != null) {
            clips.addAll(Backend.where(Backend.seed("match-videos"), "play_id", playId));
        }
        Map<String, Object> out = ok(null);
        out.put("liveInfo", map("videoJiJinUrlList", Backend.page(clips, r.getInt("page", 1), r.getInt("pageSize", 20))));
        return out;
    }

    static Object scoreRank(String leagueId) {
        List<Map<String, Object>> rows = Backend.where(Backend.seed("match-standings"), "league", leagueId);
        Map<String, Object> out = ok(null);
        out.put("datas", map("league", rows, "leagueHost", rows, "leagueGuest", rows, "cup", new ArrayList<>(),
                "colorRemark", new ArrayList<>(), "hostNum", "", "guestNum", ""));
        return out;
    }

    /** The seasons the scorers' seed holds, newest first; the newest is the current one. */
    static Object seasons() {
        Set<String> years = new java.util.TreeSet<>(Collections.reverseOrder());
        for (Map<String, Object> s : Backend.seed("match-shooters")) {
            years.add(String.valueOf(s.get("season")));
        }
        List<Map<String, Object>> seasons = new ArrayList<>();
        for (String year : years) {
            seasons.add(map("season", year, "roundsNew", Collections.singletonList("1")));
        }
        Map<String, Object> out = ok(null);
        out.put("curSeason", map("currSeason", years.iterator().next(), "currRoundReal", "1"));
        out.put("seasons", seasons);
        return out;
    }

    /** A competition's matches (all when the league is empty), grouped in one round. */
    static Object leagueMatches(String leagueId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : Backend.where(matches("football"), "league_id", leagueId)) {
            rows.add(map("playId", m.get("paly_id"), "matchDate", m.get("match_date_all"), "matchStatus", m.get("match_status"),
                    "hostName", m.get("home_name"), "guestName", m.get("guest_name"), "hostImage", "", "guestImage", "",
                    "hostGoal", m.get("home_score"), "guestGoal", m.get("guest_score")));
        }
        Map<String, Object> out = ok(null);
        out.put("matches", Collections.singletonList(map("matchArray", rows)));
        return out;
    }

    /** Each side's coming matches from the seed (those after today naming the team). */
    static Object future(String playId) {
        Map<String, Object> m = find(playId);
        List<Map<String, Object>> home = new ArrayList<>();
        List<Map<String, Object>> guest = new ArrayList<>();
        if (m != null) {
            for (Map<String, Object> x : matches(String.valueOf(m.get("kind")))) {
                if (String.valueOf(x.get("match_date")).compareTo(String.valueOf(m.get("match_date"))) <= 0) {
                    continue;
                }
                Map<String, Object> row = map("matchTime", x.get("match_date"), "matchName", x.get("league_name"),
                        "homeName", x.get("home_name"), "guestName", x.get("guest_name"), "differ", "");
                if (x.get("home_name").equals(m.get("home_name")) || x.get("guest_name").equals(m.get("home_name"))) {
                    home.add(row);
                }
                if (x.get("home_name").equals(m.get("guest_name")) || x.get("guest_name").equals(m.get("guest_name"))) {
                    guest.add(row);
                }
            }
        }
        return ok(map("homeList", home, "guestList", guest));
    }

    // ---- analysis from past games ----

    /** A finished game: date, league, sides and goals. */
    static final class Game {
        final String date;
        final String leagueId;
        final String league;
        final String home;
        final String guest;
        final int homeGoals;
        final int guestGoals;

        Game(String date, Object leagueId, Object league, Object home, Object guest, int homeGoals, int guestGoals) {
            this.date = date;
            this.leagueId = String.valueOf(leagueId);
            this.league = String.valueOf(league);
            this.home = String.valueOf(home);
            this.guest = String.valueOf(guest);
            this.homeGoals = homeGoals;
            this.guestGoals = guestGoals;
        }

        boolean has(String team) {
            return home.equals(team) || guest.equals(team);
        }

        int goalsFor(String team) {
            return home.equals(team) ? homeGoals : guestGoals;
        }

        int goalsAgainst(String team) {
            return home.equals(team) ? guestGoals : homeGoals;
        }

        /** 胜, 平 or 负 for TEAM. */
        String result(String team) {
            int d = goalsFor(team) - goalsAgainst(team);
            return d > 0 ? "胜" : d == 0 ? "平" : "负";
        }

        String score() {
            return homeGoals + ":" + guestGoals;
        }
    }

    private static int goals(Object v) {
        try {
            return Integer.parseInt(String.valueOf(v).trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Finished football games played before DAY (yyyy-MM-dd), newest first. */
    static List<Game> gamesBefore(String day) {
        List<Game> out = new ArrayList<>();
        for (Map<String, Object> h : Backend.seed("match-history")) {
            String d = date(((Number) h.get("day")).intValue());
            out.add(new Game(d, h.get("league_id"), h.get("league_name"), h.get("home_name"), h.get("guest_name"),
                    goals(h.get("home_score")), goals(h.get("guest_score"))));
        }
        for (Map<String, Object> m : matches("football")) {
            if ("-1".equals(m.get("match_status")) && goals(m.get("home_score")) >= 0 && goals(m.get("guest_score")) >= 0) {
                out.add(new Game(String.valueOf(m.get("match_date")), m.get("league_id"), m.get("league_name"),
                        m.get("home_name"), m.get("guest_name"), goals(m.get("home_score")), goals(m.get("guest_score"))));
            }
        }
        List<Game> before = new ArrayList<>();
        for (Game g : out) {
            if (day == null || g.date.compareTo(day) < 0) {
                before.add(g);
            }
        }
        before.sort((x, y) -> y.date.compareTo(x.date));
        return before;
    }

    private static Map<String, Object> winCount(List<Game> games, String team) {
        int win = 0;
        int same = 0;
        int lost = 0;
        for (Game g : games) {
            String res = g.result(team);
            if ("胜".equals(res)) {
                win++;
            } else if ("平".equals(res)) {
                same++;
            } else {
                lost++;
            }
        }
        return map("win", win, "same", same, "lost", lost);
    }

    private static List<Map<String, Object>> recentRows(List<Game> games, String team) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Game g : games) {
            rows.add(map("playtime", g.date, "league", g.league, "hname", g.home, "gname", g.guest,
                    "score", g.score(), "result", g.result(team)));
        }
        return rows;
    }

    /**
     * Head-to-head, each side's recent form and league form. SIDE "host" keeps the host's home
     * games (head-to-head and host form), "guest" the guest's away games. LEAGUE: "" any
     * competition, null the match's own league, else that league id. count caps head-to-head
     * and form, pageSize the league form; sortType "1" lists the league form oldest first.
     */
    static Object forecast(Backend.Request r, String side, String league) {
        Map<String, Object> m = find(r.get("playId"));
        String host = m == null ? "" : String.valueOf(m.get("home_name"));
        String guest = m == null ? "" : String.valueOf(m.get("guest_name"));
        String leagueId = league == null ? (m == null ? "" : String.valueOf(m.get("league_id"))) : league;
        int count = r.getInt("count", 10);
        int pageSize = r.getInt("pageSize", 20);
        List<Game> vs = new ArrayList<>();
        List<Game> hostRecent = new ArrayList<>();
        List<Game> guestRecent = new ArrayList<>();
        List<Game> hostLeague = new ArrayList<>();
        List<Game> guestLeague = new ArrayList<>();
        for (Game g : m == null ? new ArrayList<Game>() : gamesBefore(String.valueOf(m.get("match_date")))) {
            boolean inLeague = leagueId.isEmpty() || leagueId.equals(g.leagueId);
            if (!inLeague) {
                continue;
            }
            if (g.has(host) && g.has(guest) && (!"host".equals(side) || g.home.equals(host)) && vs.size() < count) {
                vs.add(g);
            }
            if (g.has(host) && (!"host".equals(side) || g.home.equals(host)) && hostRecent.size() < count) {
                hostRecent.add(g);
            }
            if (g.has(guest) && (!"guest".equals(side) || g.guest.equals(guest)) && guestRecent.size() < count) {
                guestRecent.add(g);
            }
            if (g.has(host) && hostLeague.size() < pageSize) {
                hostLeague.add(g);
            }
            if (g.has(guest) && guestLeague.size() < pageSize) {
                guestLeague.add(g);
            }
        }
        if ("1".equals(r.get("sortType"))) {
            Collections.reverse(hostLeague);
            Collections.reverse(guestLeague);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("playvs", recentRows(vs, host));
        out.put("hostRecentPlay", recentRows(hostRecent, host));
        out.put("guestRecentPlay", recentRows(guestRecent, guest));
        out.put("hostLeaguePlay", leagueRows(hostLeague, host));
        out.put("guestLeaguePlay", leagueRows(guestLeague, guest));
        out.put("historyPlaywin", winCount(vs, host));
        out.put("hostRecentPlaywin", winCount(hostRecent, host));
        out.put("guestRecentPlaywin", winCount(guestRecent, guest));
        out.put("hostLeaguePlaySum", formSum(hostLeague, host));
        out.put("guestLeaguePlaySum", formSum(guestLeague, guest));
        out.put("hostLeaguePlayScoreSum", goalSum(hostLeague, host));
        out.put("guestLeaguePlayScoreSum", goalSum(guestLeague, guest));
        return out;
    }

    private static List<Map<String, Object>> leagueRows(List<Game> games, String team) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Game g : games) {
            rows.add(map("isHost", g.home.equals(team) ? 1 : 0, "hname", g.home, "gname", g.guest,
                    "score", g.score(), "result", g.result(team)));
        }
        return rows;
    }

    /** "近5场3胜1平1负". */
    private static String formSum(List<Game> games, String team) {
        Map<String, Object> w = winCount(games, team);
        return "近" + games.size() + "场" + w.get("win") + "胜" + w.get("same") + "平" + w.get("lost") + "负";
    }

    /** "进5球失3球". */
    private static String goalSum(List<Game> games, String team) {
        int got = 0;
        int lost = 0;
        for (Game g : games) {
            got += g.goalsFor(team);
            lost += g.goalsAgainst(team);
        }
        return "进" + got + "球失" + lost + "球";
    }

    /**
     * Each side's league table rows: its home games then its away games in the match's league
     * (rank from the standings seed). A side with no finished league game gets no rows.
     */
    static Object integral(String playId) {
        Map<String, Object> m = find(playId);
        if (m == null) {
            return map("data", null);
        }
        List<Game> games = gamesBefore(String.valueOf(m.get("match_date")));
        String leagueId = String.valueOf(m.get("league_id"));
        return map("data", map("homeList", tableRows(games, String.valueOf(m.get("home_name")), leagueId),
                "guestList", tableRows(games, String.valueOf(m.get("guest_name")), leagueId)));
    }

    private static List<Map<String, Object>> tableRows(List<Game> games, String team, String leagueId) {
        String rank = "-";
        for (Map<String, Object> row : Backend.where(Backend.seed("match-standings"), "league", leagueId)) {
            if (team.equals(row.get("team_name"))) {
                rank = String.valueOf(row.get("num"));
            }
        }
        List<Game> home = new ArrayList<>();
        List<Game> away = new ArrayList<>();
        for (Game g : games) {
            if (leagueId.equals(g.leagueId) && g.home.equals(team)) {
                home.add(g);
            } else if (leagueId.equals(g.leagueId) && g.guest.equals(team)) {
                away.add(g);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        if (home.isEmpty() && away.isEmpty()) {
            return rows;
        }
        for (List<Game> part : Arrays.asList(home, away)) {
            Map<String, Object> w = winCount(part, team);
            int got = 0;
            int lost = 0;
            for (Game g : part) {
                got += g.goalsFor(team);
                lost += g.goalsAgainst(team);
            }
            int points = 3 * (Integer) w.get("win") + (Integer) w.get("same");
            rows.add(map("ranking", rank, "playNum", String.valueOf(part.size()),
                    "s_p_f_num", w.get("win") + "/" + w.get("same") + "/" + w.get("lost"),
                    "j_s_num", got + "/" + lost, "integral", String.valueOf(points)));
        }
        return rows;
    }

    /**
     * Goals per game of both sides of the match with event EVENTID: averages scored and conceded
     * (ratios are each side's share of the two averages, in percent) and how often each side
     * scored 0, 1, 2, 3 or more goals (count and percent of its games).
     */
    static Object technicalSide(String eventId) {
        Map<String, Object> m = null;
        for (Map<String, Object> x : matches("football")) {
            if (eventId != null && (eventId.equals(String.valueOf(x.get("eventId"))) || eventId.equals(String.valueOf(x.get("paly_id"))))) {
                m = x;
            }
        }
        if (m == null) {
            return Backend.fail("1001", "no such match");
        }
        String host = String.valueOf(m.get("home_name"));
        String guest = String.valueOf(m.get("guest_name"));
        List<Game> hostGames = new ArrayList<>();
        List<Game> guestGames = new ArrayList<>();
        for (Game g : gamesBefore(String.valueOf(m.get("match_date")))) {
            if (g.has(host)) {
                hostGames.add(g);
            }
            if (g.has(guest)) {
                guestGames.add(g);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (!hostGames.isEmpty() || !guestGames.isEmpty()) {
            double hostGot = average(hostGames, host, true);
            double hostLost = average(hostGames, host, false);
            double guestGot = average(guestGames, guest, true);
            double guestLost = average(guestGames, guest, false);
            data.put("goalsLoseSum", map("hostAverageGoal", one(hostGot), "hostAverageloseGoal", one(hostLost),
                    "guestAverageGoal", one(guestGot), "guestAverageloseGoal", one(guestLost),
                    "hostAverageGoalRatio", share(hostGot, guestGot), "guestAverageGoalRatio", share(guestGot, hostGot),
                    "hostAverageloseGoalRatio", share(hostLost, guestLost), "guestAverageloseGoalRatio", share(guestLost, hostLost)));
        }
        List<Map<String, Object>> total = new ArrayList<>();
        if (!hostGames.isEmpty() || !guestGames.isEmpty()) {
            for (int goals = 0; goals <= 3; goals++) {
                int h = scoredTimes(hostGames, host, goals);
                int g = scoredTimes(guestGames, guest, goals);
                total.add(map("goal", goals == 3 ? "3+" : String.valueOf(goals), "hostSum", String.valueOf(h),
                        "hostGoal", percent(h, hostGames.size()), "guestSum", String.valueOf(g),
                        "guestGoal", percent(g, guestGames.size())));
            }
        }
        data.put("goalsTotal", total);
        return ok(data);
    }

    private static double average(List<Game> games, String team, boolean scored) {
        if (games.isEmpty()) {
            return 0;
        }
        int sum = 0;
        for (Game g : games) {
            sum += scored ? g.goalsFor(team) : g.goalsAgainst(team);
        }
        return (double) sum / games.size();
    }

    /** Games in which TEAM scored GOALS goals (3 means 3 or more). */
    private static int scoredTimes(List<Game> games, String team, int goals) {
        int n = 0;
        for (Game g : games) {
            int got = g.goalsFor(team);
            if (goals == 3 ? got >= 3 : got == goals) {
                n++;
            }
        }
        return n;
    }

    private static String one(double v) {
        return v == 0 ? "0" : String.format(Locale.US, "%.1f", v);
    }

    private static String share(double mine, double other) {
        return mine + other == 0 ? "0" : String.valueOf(Math.round(mine * 100 / (mine + other)));
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(part * 100.0 / whole));
    }

    // ---- World Cup ----

    /** The football matches from today on, soonest first, in the World Cup header's shape. */
    static Object worldCupMatches() {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = matches("football");
        all.sort((x, y) -> String.valueOf(x.get("match_date_all")).compareTo(String.valueOf(y.get("match_date_all"))));
        String today = date(0);
        for (Map<String, Object> m : all) {
            if (String.valueOf(m.get("match_date")).compareTo(today) < 0) {
                continue;
            }
            String status = String.valueOf(m.get("match_status"));
            rows.add(map("playId", m.get("paly_id"), "group", m.get("league_name"),
                    "hostName", m.get("home_name"), "guestName", m.get("guest_name"), "hostImage", "", "guestImage", "",
                    "hostScore", m.get("home_score"), "guestScore", m.get("guest_score"), "match_status", status,
                    "match_time", m.get("match_time"),
                    "liveUrl", "0".equals(status) ? "未开赛" : "-1".equals(status) ? "已完场" : "进行中"));
        }
        return ok(rows);
    }
}
