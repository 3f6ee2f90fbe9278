/*
 * Part of the backend stand-in (see Backend): the games area's calls — the game centre
 * (recommended games, banners, games by label, download and profit rankings), search with hot
 * keywords, game detail, reviews with replies, praise and complaints, reservations, follows,
 * "my games", the game hall, recreation and community lists, and game page URLs. Content comes
 * from stubs/seed/games-*.json; what users do (review, reply, praise, complain, reserve, follow,
 * download, delete) is kept in b.state and shows in the next read. The APK of a game is served
 * by the "downloadApk" call as a small byte payload.
 */
package com.sylevo.backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.sylevo.backend.Backend.map;
import static com.sylevo.backend.Backend.ok;

final class GamesRoutes {

    private static final String REVIEWS = "games:reviews";
    private static final String COMPLAINTS = "games:complaints";
    private static final String SEARCHES = "games:searches";

    private GamesRoutes() {
    }

    static void register(Backend b) {
        // --- game centre ---
        b.route("getRecommendGames", r -> recommend(b, r.getInt("pageContext", 1)));
        b.route("getGameCenterData", r -> ok(map("gameCenterRotation", Backend.seed("games-banners"))));
        b.route("getGameCommunityBanner", r -> ok(Backend.seed("games-banners")));
        b.route("getGameSortList", r -> {
            String tag = r.get("tagId");
            List<Map<String, Object>> games = "0".equals(tag) ? games() : Backend.where(games(), "labelId", tag);
            List<Map<String, Object>> page = Backend.page(games, r.getInt("pageNumber", 1), r.getInt("pageSize", 10));
            Map<String, Object> m = ok(map("gameLabelList", Backend.seed("games-labels"), "gameList", gameRows(b, page, r.get("userName"))));
            return m;
        });
        b.route("getGameDownloadList", r -> {
            List<Map<String, Object>> games = games();
            games.sort(Comparator.comparingLong((Map<String, Object> g) -> downloads(b, g)).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            int rank = 1;
            for (Map<String, Object> g : games) {
                list.add(map("game_info_id", g.get("id"), "gameId", g.get("id"), "gameName", g.get("name"),
                        "gameType", g.get("type"), "image", g.get("logo"), "count", String.valueOf(downloads(b, g)),
                        "rownum", String.valueOf(rank++), "h5Url", g.get("h5"), "apkAndroid", g.get("package"),
                        "downloadAndroid", apkUrl(b, g), "versionAndroid", g.get("version"),
                        "status", reserved(b, r.get("userName"), g) ? "1" : "0"));
            }
            return ok(map("list", list));
        });
        b.route("getGameProfitRanking", r -> ranking(b, r.get("userName"), r.get("upType"), r.get("type")));

        // --- search ---
        b.route("searchGameList", r -> {
            String kw = r.get("keyword", "").trim();
            if (!kw.isEmpty()) {
                b.state.list(SEARCHES).add(map("keyword", kw));
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : games()) {
                if (!kw.isEmpty() && (str(g.get("name")).contains(kw) || str(g.get("labelName")).contains(kw)
                        || str(g.get("intro")).contains(kw))) {
                    found.add(g);
                }
            }
            return ok(gameRows(b, found, r.get("userName")));
        });
        b.route("getSearchHotKeywords", r -> {
            // Most searched first, then the game names.
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> s : new ArrayList<>(b.state.list(SEARCHES))) {
                counts.merge(str(s.get("keyword")), 1, Integer::sum);
            }
            List<String> words = new ArrayList<>(counts.keySet());
            words.sort(Comparator.comparingInt((String w) -> counts.get(w)).reversed());
            for (Map<String, Object> g : Backend.seed("games-games")) {
                if (!words.contains(str(g.get("name")))) {
                    words.add(str(g.get("name")));
                }
            }
            return ok(words.subList(0, Math.min(8, words.size())));
        });
        b.route("searchSportsInfo", r -> {
            String kw = r.get("keyword", "").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : posts(b)) {
                if (!kw.isEmpty() && (str(p.get("title")).contains(kw) || str(p.get("content")).contains(kw))) {
                    found.add(p);
                }
            }
            return ok(Backend.page(found, r.getInt("page", 1), r.getInt("pageSize", 10)));
        });

        // --- detail, follow, reserve, circle ---
        b.route("getGameDetail", r -> {
            Map<String, Object> g = game(r.get("gameId"));
            return g == null ? Backend.fail("0001", "游戏不存在") : ok(detail(b, g, r.get("userName")));
        });
        b.route("followChannel", r -> {
            // The app sends the same type whether following or unfollowing: each call toggles.
            String user = user(b, r.get("userName"));
            if (user.isEmpty()) {
                return Backend.fail("0001", "请先登录");
            }
            Set<String> set = b.state.set("games:follow:" + user);
            String channel = r.get("channelId", "");
            if (set.remove(channel)) {
                b.state.set("games:fans:" + channel).remove(user);
            } else {
                set.add(channel);
                b.state.set("games:fans:" + channel).add(user);
            }
            return ok(null);
        });
        for (String name : new String[]{"appointGame", "reserveGame", "reserveGameFromFragment"}) {
            b.route(name, r -> {
                String user = user(b, r.get("userName"));
                String id = r.get("appId", r.get("postId", ""));
                if (user.isEmpty()) {
                    return Backend.fail("0001", "请先登录");
                }
                if (game(id) == null) {
                    return Backend.fail("0002", "游戏不存在");
                }
                b.state.set("games:reserve:" + user).add(id);
                b.state.set("games:mine:" + user).add(id);
                return ok(null);
            });
        }
        b.route("getCirclePosts", r -> circlePosts(b, r));
        b.route("getChannelPosts", r -> circlePosts(b, r));

        // --- downloads and my games ---
        b.route("downloadApk", r -> {
            Map<String, Object> g = game(r.get("gameId"));
            if (g == null) {
                return Backend.fail("0002", "游戏不存在");
            }
            // A stand-in package: the zip magic followed by the package name and version.
            return ("PK\u0003\u0004" + g.get("package") + ":" + g.get("version")).getBytes(StandardCharsets.ISO_8859_1);
        });
        for (String name : new String[]{"reportGameDownload", "notifyGameDownloadStart", "saveGameDownload"}) {
            b.route(name, r -> {
                String id = r.get("gameId", r.get("apkId", r.get("orderId", "")));
                Map<String, Object> g = game(id);
                if (g == null) {
                    return Backend.fail("0002", "游戏不存在");
                }
                b.state.list("games:downloads:" + g.get("id")).add(map("user", r.get("userName", "")));
                String user = user(b, r.get("userName"));
                if (!user.isEmpty()) {
                    b.state.set("games:mine:" + user).add(str(g.get("id")));
                }
                return ok(null);
            });
        }
        for (String name : new String[]{"notifyGameDownloaded", "reportGameInstall", "reportGameView"}) {
            b.route(name, r -> {
                b.state.list("games:" + name + ":" + r.get("gameId", "")).add(map("at", now()));
                return ok(null);
            });
        }
        b.route("getMyGameList", r -> {
            String user = user(b, r.get("userName"));
            List<Map<String, Object>> mine = new ArrayList<>();
            for (String id : new ArrayList<>(b.state.set("games:mine:" + user))) {
                Map<String, Object> g = game(id);
                if (g != null) {
                    mine.add(g);
                }
            }
            List<Map<String, Object>> page = Backend.page(mine, r.getInt("page", 1), r.getInt("pageSize", 10));
            return ok(gameRows(b, page, r.get("userName")));
        });
        b.route("deleteMyGame", r -> {
            b.state.set("games:mine:" + user(b, r.get("userName"))).remove(r.get("gameId", ""));
            return ok(null);
        });

        // --- reviews ---
        b.route("getGameCommentList", r -> comments(b, r));
        b.route("getGameComments", r -> comments(b, r));
        b.route("addGameAppraisal", r -> {
            String user = user(b, r.get("userName"));
            if (user.isEmpty()) {
                return Backend.fail("0001", "请先登录");
            }
            Map<String, Object> g = game(r.get("gameId"));
            if (g == null) {
                return Backend.fail("0002", "游戏不存在");
            }
            int score = r.getInt("score", 0);
            if (score <= 0 || score > 10 || r.get("content", "").trim().isEmpty()) {
                return Backend.fail("0003", "请评分并填写内容");
            }
            State.User u = b.state.find(user);
            b.state.list(REVIEWS).add(map("id", b.state.nextId(), "gameId", g.get("id"), "userName", user,
                    "nickName", u == null || u.nickName.isEmpty() ? user : u.nickName, "head", u == null ? "" : u.headImg,
                    "star", score, "facility", r.get("phone", ""), "content", r.get("content").trim(),
                    "createTime", now(), "praise", 0));
            return ok(null);
        });
        for (String name : new String[]{"praiseComment", "praiseGameComment", "praiseGameAppraisal"}) {
            b.route(name, r -> {
                String user = user(b, r.get("userName"));
                String id = r.get("commentId", r.get("evaluationId", ""));
                if (user.isEmpty()) {
                    return Backend.fail("0001", "请先登录");
                }
                if (review(b, id) == null) {
                    return Backend.fail("0002", "评论不存在");
                }
                Set<String> set = b.state.set("games:praise:" + id);
                if (!set.remove(user)) {
                    set.add(user);
                }
                return ok(null);
            });
        }
        b.route("getGameAppraisalDetails", r -> {
            Map<String, Object> e = review(b, r.get("evaluationId"));
            if (e == null) {
                return Backend.fail("0002", "评论不存在");
            }
            Map<String, Object> g = game(str(e.get("gameId")));
            List<Map<String, Object>> replies = b.state.list("games:replies:" + e.get("id"));
            Map<String, Object> d = map("gameHead", g == null ? "" : g.get("logo"), "gameName", g == null ? "" : g.get("name"),
                    "average", g == null ? "" : average(b, g), "nickName", e.get("nickName"), "userName", e.get("userName"),
                    "head", e.get("head"), "star", String.valueOf((int) num(e.get("star"))), "createTime", e.get("createTime"),
                    "content", e.get("content"), "praise", String.valueOf(praise(b, e)), "facility", e.get("facility"),
                    "praiseStatus", praised(b, e, r.get("userName")) ? "1" : "0", "reply", String.valueOf(replies.size()),
                    "replyContent", Backend.page(new ArrayList<>(replies), r.getInt("pageIndex", 1), r.getInt("pageSize", 10)));
            return ok(d);
        });
        b.route("replyGameAppraisal", r -> {
            String user = user(b, r.get("userName"));
            if (user.isEmpty()) {
                return Backend.fail("0001", "请先登录");
            }
            if (review(b, r.get("evaluationId")) == null) {
                return Backend.fail("0002", "评论不存在");
            }
            String content = r.get("content", "").trim();
            if (content.isEmpty()) {
                return Backend.fail("0003", "请输入内容");
            }
            State.User u = b.state.find(user);
            String nick = u == null || u.nickName.isEmpty() ? user : u.nickName;
            String to = r.get("replyUserName", "");
            b.state.list("games:replies:" + r.get("evaluationId")).add(map("id", b.state.nextId(),
                    "nickName", to.isEmpty() ? nick : nick + " 回复 " + to, "createTime", now(), "content", content));
            return ok(null);
        });
        b.route("submitGameAppraisalComplaint", r -> {
            String user = user(b, r.get("userName"));
            if (user.isEmpty()) {
                return Backend.fail("0001", "请先登录");
            }
            if (review(b, r.get("evaluationId")) == null) {
                return Backend.fail("0002", "评论不存在");
            }
            b.state.list(COMPLAINTS).add(map("userName", user, "evaluationId", r.get("evaluationId"),
                    "reason", r.get("reason", ""), "content", r.get("content", ""), "at", now()));
            return ok(null);
        });

        // --- hall, recreation, community ---
        for (String name : new String[]{"getGameHallList", "getGameHall", "getGameHallData"}) {
            b.route(name, r -> {
                // type "1" is the hot strip (games marked hot), "2" the whole hall
                List<Map<String, Object>> hall = "1".equals(r.get("type"))
                        ? Backend.where(Backend.seed("games-hall"), "type", "1") : new ArrayList<>(Backend.seed("games-hall"));
                Map<String, Object> m = ok(null);
                m.put("dataList", Backend.page(hall, r.getInt("page", 1), r.getInt("pageSize", 20)));
                return m;
            });
        }
        b.route("getRecreationGames", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : games()) {
                list.add(map("gameId", g.get("id"), "coverUrl", g.get("cover")));
            }
            return ok(list);
        });
        b.route("getGameCommunityGuess", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : games()) {
                if (!"1".equals(g.get("type"))) {
                    list.add(map("labelId", g.get("labelId"), "gameName", g.get("name"), "logoUrl", g.get("logo"),
                            "gameType", g.get("type"), "gameUrlH5", g.get("h5")));
                }
            }
            return ok(list);
        });
        b.route("getCircles", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : games()) {
                String ch = str(g.get("channel_id"));
                list.add(map("channel_id", ch, "channel_name", g.get("name") + "圈", "cover_url_new", g.get("cover"),
                        "info_count", String.valueOf(postsOf(b, ch).size()), "attention_count", String.valueOf(followers(b, ch))));
            }
            return ok(list);
        });

        // --- game pages ---
        b.route("getGameUrl", r -> {
            String id = r.get("gameId", r.get("scene", ""));
            Map<String, Object> g = game(id);
            if (g != null) {
                return page(g.get("h5") + "", g.get("name") + "", r);
            }
            // a scene that is already a page address (a guess's H5 link) opens as given
            return page(id.startsWith("http") ? id : b.baseUrl().replace("/api/", "/games/") + "game" + id + ".html", hallTitle(id), r);
        });
        b.route("getCommonGame", r -> page(b.baseUrl().replace("/api/", "/games/") + "game" + r.get("gameCode", "") + ".html",
                hallTitle(r.get("gameCode", "")), r));
        b.route("getGameWebUrl", r -> page(r.get("gameUrl", ""), "", r));
        b.route("getGameLink", r -> page(r.get("url", ""), "", r));
        b.route("repairPatch", r -> map("version", "", "downLoad_url", ""));
    }

    // ---- game lists ----

    private static List<Map<String, Object>> games() {
        return new ArrayList<>(Backend.seed("games-games"));
    }

    private static Map<String, Object> game(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (Map<String, Object> g : Backend.seed("games-games")) {
            if (id.equals(g.get("id")) || id.equals(g.get("channel_id"))) {
                return g;
            }
        }
        return null;
    }

    /** The stand-in's own URL for the game's APK; empty while the game is only open for reservation. */
    private static String apkUrl(Backend b, Map<String, Object> g) {
        return Boolean.TRUE.equals(g.get("apk")) ? b.baseUrl() + "downloadApk?gameId=" + g.get("id") : "";
    }

    private static long downloads(Backend b, Map<String, Object> g) {
        return (long) num(g.get("downloads")) + b.state.list("games:downloads:" + g.get("id")).size();
    }

    private static boolean reserved(Backend b, String userName, Map<String, Object> g) {
        String user = user(b, userName);
        return !user.isEmpty() && b.state.set("games:reserve:" + user).contains(str(g.get("id")));
    }

    /** Games as the list screens read them (GameSortData.GameListBean). */
    private static List<Map<String, Object>> gameRows(Backend b, List<Map<String, Object>> games, String userName) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : games) {
            out.add(map("gameId", g.get("id"), "game_info_id", g.get("id"), "game_label", g.get("labelId"),
                    "labelName", g.get("labelName"), "gameType", g.get("type"), "gameName", g.get("name"),
                    "score", g.get("score"), "coverUrl", g.get("cover"), "logoUrl", g.get("logo"),
                    "gameIntroduce", g.get("intro"), "apkAndroid", g.get("package"), "versionAndroid", g.get("version"),
                    "status", reserved(b, userName, g) ? "1" : "0", "gameUrlH5", g.get("h5"),
                    "downloadAndroid", apkUrl(b, g), "game_user", String.valueOf(downloads(b, g)),
                    "game_person", String.valueOf(downloads(b, g))));
        }
        return out;
    }

    /** Recommended games, three a page; pageContext is the page and the answer names the next. */
    private static Map<String, Object> recommend(Backend b, int page) {
        List<Map<String, Object>> all = games();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : Backend.page(all, page, 3)) {
            rows.add(map("appId", g.get("id"), "appName", g.get("name"), "channelId", g.get("channel_id"),
                    "fileSize", g.get("size"), "game_id", g.get("id"), "iconUrl", g.get("logo"),
                    "icon_top_url", g.get("cover"), "label_name", g.get("labelName"), "pkgName", g.get("package"),
                    "recommendId", g.get("id"), "totalDownloadTimes", String.valueOf(downloads(b, g)),
                    "versionCode", g.get("version"), "versionName", g.get("version"), "shortDesc", g.get("intro"),
                    "source", g.get("company"), "apkUrl", apkUrl(b, g)));
        }
        boolean more = page * 3 < all.size();
        Map<String, Object> m = ok(rows);
        m.put("hasNext", more ? "1" : "0");
        m.put("pageContext", String.valueOf(page + 1));
        return m;
    }

    private static Map<String, Object> detail(Backend b, Map<String, Object> g, String userName) {
        String user = user(b, userName);
        String id = str(g.get("id"));
        String channel = str(g.get("channel_id"));
        List<Map<String, Object>> pictures = new ArrayList<>();
        if (!str(g.get("video")).isEmpty()) {
            pictures.add(map("type", "0", "time", g.get("time"), "url", g.get("video"), "topUrls", g.get("video"), "coversUrls", g.get("cover")));
        }
        pictures.add(map("type", "1", "time", "", "url", g.get("cover"), "topUrls", g.get("cover"), "coversUrls", g.get("cover")));
        return map("post_id", id, "channel_id", channel, "game_name", g.get("name"), "game_type", g.get("type"),
                "game_label", g.get("labelName"), "game_url_h5", g.get("h5"), "logo_url", g.get("logo"),
                "company", g.get("company"), "download_count", String.valueOf(downloads(b, g)),
                "download_url_android", apkUrl(b, g), "package_android", g.get("package"),
                "version_android", g.get("version"), "score", average(b, g),
                "collection_number", String.valueOf(followers(b, channel)),
                "comment_number", String.valueOf(reviewsOf(b, id).size()),
                "info_count", String.valueOf(postsOf(b, channel).size()),
                "isAattention", !user.isEmpty() && b.state.set("games:follow:" + user).contains(channel) ? "1" : "0",
                "isCollection", !user.isEmpty() && b.state.set("news:collect:" + user).contains(id) ? "1" : "0",
                "isReserve", reserved(b, userName, g) ? "1" : "0", "content", g.get("intro"),
                "topView", pictures.get(0), "pictures", pictures);
    }

    private static int followers(Backend b, String channel) {
        return b.state.set("games:fans:" + channel).size();
    }

    private static Map<String, Object> ranking(Backend b, String userName, String upType, String type) {
        // upType "2" ranks by profit (profit list), "1" by wealth (rich list); type 0..3 is day,
        // week, month, total.
        String field = "2".equals(upType) ? "profit" : "rich";
        int t = Math.max(0, Math.min(3, parseInt(type, 3)));
        double share = new double[]{0.05, 0.25, 0.6, 1}[t];
        List<Map<String, Object>> users = new ArrayList<>(Backend.seed("games-rankings"));
        users.sort(Comparator.comparingDouble((Map<String, Object> u) -> num(u.get(field))).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mine = null;
        String me = user(b, userName);
        for (int i = 0; i < users.size(); i++) {
            Map<String, Object> u = users.get(i);
            Map<String, Object> row = map("amount", String.valueOf(Math.round(num(u.get(field)) * share)),
                    "image", u.get("image"), "nickName", u.get("nickName"), "rownum", String.valueOf(i + 1),
                    "userName", u.get("userName"));
            list.add(row);
            if (me.equals(u.get("userName"))) {
                mine = row;
            }
        }
        if (mine == null) {
            State.User u = b.state.find(me);
            mine = map("amount", "0", "image", u == null ? "" : u.headImg,
                    "nickName", u == null ? "" : (u.nickName.isEmpty() ? u.userName : u.nickName), "rownum", "-", "userName", me);
        }
        Map<String, Object> m = ok(map("list", list, "user", mine));
        return m;
    }

    // ---- reviews ----

    private static List<Map<String, Object>> allReviews(Backend b) {
        List<Map<String, Object>> all = new ArrayList<>(Backend.seed("games-comments"));
        all.addAll(b.state.list(REVIEWS));
        return all;
    }

    private static Map<String, Object> review(Backend b, String id) {
        for (Map<String, Object> e : allReviews(b)) {
            if (str(e.get("id")).equals(id)) {
                return e;
            }
        }
        return null;
    }

    /** A game's reviews, newest first. */
    private static List<Map<String, Object>> reviewsOf(Backend b, String gameId) {
        List<Map<String, Object>> out = Backend.where(allReviews(b), "gameId", gameId == null ? "-" : gameId);
        out.sort(Comparator.comparing((Map<String, Object> e) -> str(e.get("createTime"))).reversed());
        return out;
    }

    private static int praise(Backend b, Map<String, Object> e) {
        return (int) num(e.get("praise")) + b.state.set("games:praise:" + e.get("id")).size();
    }

    private static boolean praised(Backend b, Map<String, Object> e, String userName) {
        String user = user(b, userName);
        return !user.isEmpty() && b.state.set("games:praise:" + e.get("id")).contains(user);
    }

    /** The average score on the 10 scale, one decimal; the seed's score while nobody has reviewed. */
    private static String average(Backend b, Map<String, Object> g) {
        List<Map<String, Object>> list = reviewsOf(b, str(g.get("id")));
        if (list.isEmpty()) {
            return str(g.get("score"));
        }
        double sum = 0;
        for (Map<String, Object> e : list) {
            sum += num(e.get("star"));
        }
        return String.format(Locale.US, "%.1f", sum / list.size());
    }

    /**
     * A game's reviews (postId is the game), filtered by score (the 10-scale value of a star
     * grade) or by device, paged, with the score summary and the caller's own score.
     */
    private static Map<String, Object> comments(Backend b, Backend.Request r) {
        Map<String, Object> g = game(r.get("postId"));
        if (g == null) {
            return Backend.fail("0002", "游戏不存在");
        }
        String user = user(b, r.get("userName"));
        List<Map<String, Object>> all = reviewsOf(b, str(g.get("id")));
        int[] counts = new int[5];
        Map<String, Object> own = null;
        for (Map<String, Object> e : all) {
            int stars = (int) Math.ceil(num(e.get("star")) / 2);
            counts[Math.max(1, Math.min(5, stars)) - 1]++;
            if (own == null && !user.isEmpty() && user.equals(e.get("userName"))) {
                own = e;
            }
        }
        List<Map<String, Object>> filtered = new ArrayList<>();
        String score = r.get("score", "");
        String device = r.get("deviceName", "");
        for (Map<String, Object> e : all) {
            if (!score.isEmpty() && Math.ceil(num(e.get("star")) / 2) != Math.ceil(parseInt(score, 0) / 2.0)) {
                continue;
            }
            if (!device.isEmpty() && !device.equals(e.get("facility"))) {
                continue;
            }
            filtered.add(e);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : Backend.page(filtered, r.getInt("page", 1), r.getInt("pageSize", 10))) {
            List<Map<String, Object>> replies = b.state.list("games:replies:" + e.get("id"));
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> rep : Backend.page(new ArrayList<>(replies), 1, 2)) {
                shown.add(map("nickName", rep.get("nickName"), "content", rep.get("content")));
            }
            rows.add(map("id", str(e.get("id")), "head", e.get("head"), "nickName", e.get("nickName"),
                    "star", (int) num(e.get("star")), "facility", e.get("facility"), "praise", String.valueOf(praise(b, e)),
                    "praiseStatus", praised(b, e, r.get("userName")) ? 1 : 0, "reply", String.valueOf(replies.size()),
                    "createTime", e.get("createTime"), "content", e.get("content"), "replyContent", shown));
        }
        List<Map<String, Object>> scoreCount = new ArrayList<>();
        for (int i = 4; i >= 0; i--) {
            scoreCount.add(map("starCount", counts[i]));
        }
        Map<String, Object> summary = map("gameName", g.get("name"), "average", average(b, g),
                "isFristCommonts", own == null ? "1" : "0", "userScore", own == null ? 0 : (int) num(own.get("star")),
                "scoreCount", scoreCount);
        return ok(map("score", summary, "evaluation", rows));
    }

    // ---- circle posts ----

    private static List<Map<String, Object>> posts(Backend b) {
        List<Map<String, Object>> all = new ArrayList<>(Backend.seed("games-posts"));
        all.addAll(Backend.seed("news-posts"));
        all.addAll(b.state.list("news:posts"));
        all.sort(Comparator.comparing((Map<String, Object> p) -> str(p.get("create_time"))).reversed());
        return all;
    }

    private static List<Map<String, Object>> postsOf(Backend b, String channel) {
        return Backend.where(posts(b), "channel_id", channel == null || channel.isEmpty() ? "-" : channel);
    }

    private static Map<String, Object> circlePosts(Backend b, Backend.Request r) {
        String channel = r.get("channelId", "");
        Map<String, Object> g = game(channel);
        if (g != null) {
            channel = str(g.get("channel_id"));
        }
        Map<String, Object> m = ok(Backend.page(postsOf(b, channel), r.getInt("page", 1), r.getInt("pageSize", 10)));
        m.put("matchData", new ArrayList<>());
        return m;
    }

    // ---- pages ----

    private static Map<String, Object> page(String url, String title, Backend.Request r) {
        if (url == null || url.isEmpty()) {
            return Backend.fail("0002", "游戏地址为空");
        }
        String user = r.get("userName", "");
        Map<String, Object> m = ok(null);
        m.put("url", url + (url.contains("?") ? "&" : "?") + "userName=" + user);
        m.put("title", title);
        return m;
    }

    private static String hallTitle(String code) {
        for (Map<String, Object> h : Backend.seed("games-hall")) {
            if (str(h.get("gameCode")).equals(code)) {
                return str(h.get("gameTitle"));
            }
        }
        return "";
    }

    // ---- helpers ----

    /** The user name for a name, id or token; "" when none is given. */
    private static String user(Backend b, String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        State.User u = b.state.find(key);
        return u == null ? key : u.userName;
    }

    private static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }

    private static double num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
