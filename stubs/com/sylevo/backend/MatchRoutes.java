/*
 * Part of the backend stand-in (see Backend): the match area's calls — score lists by state, date
 * and league, paged; follows per user; leagues, dates, match details, events, odds, clips,
 * tables, scorers and seasons. Content comes from stubs/seed/match-*.json; a seed match's "day"
 * is its date relative to today, so the lists always have today's, past and coming matches.
 */
package com.sylevo.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
        b.route("getFootballMatchDetail", r -> footballDetail(r.get("playId")));
        b.route("getBasketballMatchDetail", r -> basketballDetail(r.get("playId")));
        b.route("getMatchDetailsLiveEvent", r -> liveEvents(r.get("playId")));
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
        for (int i = 0; i < 7; i++) {
            out.add(map("issue", date("1".equals(type) ? -i : i)));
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

    static Object footballDetail(String playId) {
        Map<String, Object> m = find(playId);
        if (m == null) {
            return Backend.fail("1001", "no such match");
        }
        return ok(map("playId", playId, "matchId", m.get("paly_id"), "eventId", m.get("eventId"),
                "matchDate", m.get("match_date"), "matchTime", m.get("match_time"), "matchDay", m.get("match_date"),
                "matchStatus", m.get("match_status"), "matchStatusDes", m.get("match_status_name"),
                "matchMinutes", "1".equals(m.get("match_status")) ? "60'" : "",
                "hostName", m.get("home_name"), "guestName", m.get("guest_name"), "hostImage", "", "guestImage", "",
                "hostGoal", m.get("home_score"), "guestGoal", m.get("guest_score"),
                "hostGoalHalf", m.get("home_score"), "guestGoalHalf", m.get("guest_score"),
                "liveUrl", map("cartoonLiveUrl", "", "videoLiveUrlList", new ArrayList<>(), "videoJiJinUrlList", new ArrayList<>())));
    }

    @SuppressWarnings("unchecked")
    static Object basketballDetail(String playId) {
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
                "actiontxt", text.toString(), "match_status", m.get("match_status"));
        Map<String, Object> out = ok(null);
        out.put("action", action);
        out.put("liveUrl", map("cartoonLiveUrl", "", "videoLiveUrlList", new ArrayList<>(), "videoJiJinUrlList", new ArrayList<>()));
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
        out.put("msgList", started ? Backend.seed("match-events") : new ArrayList<>());
        return out;
    }

    static Object odds(String playId, String infoKey, String hostKey, String guestKey, String kind) {
        Map<String, Object> m = find(playId);
        Map<String, Object> out = ok(null);
        List<Map<String, Object>> all = m == null || !kind.equals(m.get("kind")) ? new ArrayList<>() : Backend.seed("match-odds");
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
            for (Map<String, Object> v : Backend.seed("match-videos")) {
                v.put("play_id", playId);
                clips.add(v);
            }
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

    static Object seasons() {
        Map<String, Object> out = ok(null);
        String year = date(0).substring(0, 4);
        out.put("curSeason", map("currSeason", year, "currRoundReal", "1"));
        out.put("seasons", Collections.singletonList(map("season", year, "roundsNew", Collections.singletonList("1"))));
        return out;
    }

    /** A competition's matches (all when the league is empty), grouped in one round. */
    static Object leagueMatches(String leagueId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : Backend.where(matches("football"), "league_id", leagueId)) {
            rows.add(map("playId", m.get("paly_id"), "matchDate", m.get("match_time"), "matchStatus", m.get("match_status"),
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
}
