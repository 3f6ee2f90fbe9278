/*
 * Part of the backend stand-in (see Backend): the news area's calls — channels, news lists by
 * channel (seed stubs/seed/news-posts.json plus the posts users publish), search, article detail,
 * comments, collections, follows, fans, messages, circles, videos and the blocked-merchant list.
 * Everything users do (comment, collect, follow, publish, reorder channels) is kept in b.state and
 * shows in the next list.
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
import java.util.Set;

final class NewsRoutes {

    private static final String POSTS = "news:posts";

    private NewsRoutes() {
    }

    static void register(Backend b) {
        // --- channels ---
        b.route("getChannelList", r -> channels(b, r.get("userName")));
        b.route("getCrazyChannelList", r -> channels(b, r.get("userName")));
        b.route("updateCrazyChannels", r -> {
            String user = userKey(b, r.get("userName"));
            b.state.list("news:channels:" + user).clear();
            b.state.list("news:channels:" + user).add(Backend.map(
                    "show", r.get("shownChannels", ""), "hidden", r.get("hiddenChannels", "")));
            return Backend.ok(new ArrayList<>());
        });
        b.route("getFootballChannels", r -> {
            List<Map<String, Object>> leagues = new ArrayList<>();
            for (Map<String, Object> c : Backend.where(Backend.seed("news-channels"), "parent", "2")) {
                leagues.add(channel(c));
            }
            return Backend.ok(Backend.map("show", leagues, "hidden", new ArrayList<>()));
        });

        // --- post lists ---
        b.route("getSportsHomeInfo", r -> postList(b, r));
        b.route("getPostInfo", r -> postList(b, r));
        b.route("getCircleThemePosts", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : allPosts(b)) {
                if (r.get("themeId", "").equals(String.valueOf(p.get("channel_id")))) {
                    out.add(p);
                }
            }
            return Backend.ok(rows(b, Backend.page(out, r.getInt("page", 1), r.getInt("pageSize", 20)), false));
        });
        b.route("searchInfo", r -> {
            String keyword = r.get("keyword", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            if (!keyword.isEmpty()) {
                for (Map<String, Object> p : allPosts(b)) {
                    if (str(p.get("title")).contains(keyword) || str(p.get("content")).contains(keyword)) {
                        out.add(p);
                    }
                }
            }
            return Backend.ok(rows(b, Backend.page(out, r.getInt("page", 1), r.getInt("pageSize", 20)), false));
        });
        b.route("getCrazyInfoPostList", r -> postRows(b, r));
        b.route("getCircleHomePosts", r -> postRows(b, r));
        b.route("getVideoList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : allPosts(b)) {
                if (num(p.get("type_flag")) == 2) {
                    Map<String, Object> v = new LinkedHashMap<>(row(b, p, false));
                    v.put("content", new com.google.gson.Gson().toJson(listOf(str(p.get("video_url"))))); // callers read a JSON array of addresses
                    v.put("content1", p.get("content"));
                    v.put("pic", firstPic(p));
                    out.add(v);
                }
            }
            return Backend.ok(Backend.page(out, r.getInt("page", 1), r.getInt("pageSize", 20)));
        });
        b.route("getArticleContent", r -> {
            Map<String, Object> p = findPost(b, r.get("postId"));
            return Backend.map("content", p == null ? "" : "<p>" + str(p.get("content")) + "</p>");
        });
        b.route("articlePage", r -> {
            Map<String, Object> p = findPost(b, r.get("postId"));
            return p == null ? "<html><body></body></html>"
                    : "<html><body><h1>" + str(p.get("title")) + "</h1><p>" + str(p.get("content")) + "</p></body></html>";
        });
        b.route("getDetailsCss", r -> Backend.ok(listOf("<html><body><%=content %></body></html>")));
        b.route("addReadCount", r -> {
            b.state.list("news:reads:" + r.get("postId", "")).add(Backend.map("at", now()));
            return Backend.ok(new ArrayList<>());
        });
        b.route("getCrazyState", r -> Backend.ok(listOf(String.valueOf(
                b.state.list("news:shares:" + r.get("postId", "")).size()))));
        b.route("reportShare", r -> {
            b.state.list("news:shares:" + r.get("postId", "")).add(Backend.map("userId", r.get("userId"), "at", now()));
            return Backend.ok(null);
        });

        // --- comments ---
        b.route("sendCircleComment", r -> {
            String content = r.get("content", "").trim();
            if (content.isEmpty()) {
                return Backend.fail("0001", "评论内容不能为空");
            }
            State.User u = b.state.find(r.get("userName"));
            List<Map<String, Object>> comments = b.state.list("news:comments:" + r.get("postId", ""));
            comments.add(Backend.map("comment_id", b.state.nextId(), "floor", String.valueOf(comments.size() + 1),
                    "head_pic", u == null ? "" : u.headImg, "nick_name", u == null ? r.get("userName", "") : displayName(u),
                    "user_name", userKey(b, r.get("userName")), "create_time", now(), "content", content));
            return Backend.ok(new ArrayList<>());
        });
        b.route("getCrazyInfoCommentList", r -> comments(b, r));
        b.route("getCommentList", r -> comments(b, r));

        // --- collections ---
        b.route("collectArticle", r -> collect(b, r.get("userId"), r.get("postId"), true));
        b.route("addCollection", r -> collect(b, r.get("userName"), r.get("postId"), true));
        b.route("collectPost", r -> collect(b, firstNonEmpty(r.get("userName"), r.get("userId")), r.get("postId"), true));
        b.route("cancelCollectArticle", r -> collect(b, r.get("userId"), r.get("postId"), false));
        b.route("cancelCollection", r -> collect(b, r.get("userName"), r.get("postId"), false));
        b.route("cancelCollectPost", r -> collect(b, firstNonEmpty(r.get("userName"), r.get("userId")), r.get("postId"), false));
        b.route("getCollectionState", r -> collectionState(b, firstNonEmpty(r.get("userName"), r.get("userId")), r.get("postId")));
        b.route("isCollected", r -> collectionState(b, firstNonEmpty(r.get("userName"), r.get("userId")), r.get("postId")));

        // --- follows, fans, messages ---
        b.route("getAttentionState", r -> followState(b, r.get("userName"), r.get("followUserName")));
        b.route("getCircleAttention", r -> followState(b, r.get("userName"), r.get("followUserName")));
        b.route("changeAttention", r -> toggleFollow(b, r.get("userName"), r.get("nickName")));
        b.route("changeFollowState", r -> toggleFollow(b, r.get("userName"), r.get("followUserId")));
        b.route("getFansList", r -> {
            String me = userKey(b, r.get("userName"));
            List<Map<String, Object>> fans = new ArrayList<>();
            for (Map<String, Object> f : b.state.list("news:fans:" + me)) {
                State.User u = b.state.find(str(f.get("userName")));
                String who = str(f.get("userName"));
                Object nick = u == null ? nickOf(who) : displayName(u);
                // one row for both readers: Fans (snake case) and MyConcernListData (camel case)
                fans.add(Backend.map("nick_name", nick, "head_pic", u == null ? "" : u.headImg, "create_time", f.get("at"),
                        "user_name", who, "userName", who, "nickName", nick, "head", u == null ? "" : u.headImg,
                        "sex", u == null ? "1" : u.sex, "grade", "1", "autograph", u == null ? "" : u.signature,
                        "isfollow", b.state.set("news:follow:" + me).contains(who) ? "1" : "0"));
            }
            return Backend.ok(Backend.page(fans, r.getInt("page", 1), r.getInt("pageSize", 20)));
        });
        b.route("getMyConcernList", r -> {
            String me = userKey(b, r.get("userName"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String who : b.state.set("news:follow:" + me)) {
                State.User u = b.state.find(who);
                out.add(Backend.map("userName", who, "nickName", u == null ? nickOf(who) : displayName(u),
                        "head", u == null ? "" : u.headImg, "sex", u == null ? "1" : u.sex, "grade", "1",
                        "autograph", u == null ? "" : u.signature, "isfollow", "1"));
            }
            return Backend.ok(Backend.page(out, r.getInt("page", 1), r.getInt("pageSize", 20)));
        });
        b.route("getLiveUserInfo", r -> {
            String me = userKey(b, r.get("userName"));
            String who = canonical(b, r.get("nickName"));
            State.User u = b.state.find(who);
            Map<String, Object> info = Backend.map("userName", who, "nickName", u == null ? nickOf(who) : displayName(u),
                    "FKID", u == null ? "" : u.userId,
                    "head", u == null ? "" : u.headImg, "sex", u == null ? "1" : u.sex,
                    "signature", u == null ? "" : u.signature, "grade", "1",
                    "isfollow", b.state.set("news:follow:" + me).contains(who) ? "1" : "0",
                    "fansSum", String.valueOf(b.state.list("news:fans:" + who).size()),
                    "followSum", String.valueOf(b.state.set("news:follow:" + who).size()),
                    "collectSum", String.valueOf(b.state.set("news:collect:" + who).size()),
                    "fansList", new ArrayList<>(), "playGameList", new ArrayList<>());
            info.putAll(LiveRoutes.giftCounts(b, who)); // receiveSum, sendSum of the live rooms
            return Backend.ok(info);
        });
        b.route("getLatestNews", r -> {
            List<Map<String, Object>> msgs = b.state.list("news:msgs:" + userKey(b, r.get("userName")));
            if (msgs.isEmpty()) {
                return Backend.ok(new LinkedHashMap<>());
            }
            int unread = 0;
            for (Map<String, Object> m : msgs) {
                if (!Boolean.TRUE.equals(m.get("read"))) {
                    unread++;
                }
            }
            Map<String, Object> last = new LinkedHashMap<>(msgs.get(msgs.size() - 1));
            last.put("notRead", String.valueOf(unread));
            return Backend.ok(last);
        });
        b.route("ignoreLatestNews", r -> {
            for (Map<String, Object> m : b.state.list("news:msgs:" + userKey(b, r.get("userName")))) {
                m.put("read", Boolean.TRUE);
            }
            return Backend.ok(null);
        });
        b.route("getNewsList", r -> {
            List<Map<String, Object>> msgs = new ArrayList<>(b.state.list("news:msgs:" + userKey(b, r.get("userName"))));
            java.util.Collections.reverse(msgs);
            for (Map<String, Object> m : b.state.list("news:msgs:" + userKey(b, r.get("userName")))) {
                m.put("read", Boolean.TRUE);
            }
            return Backend.ok(Backend.page(msgs, r.getInt("page", 1), r.getInt("pageSize", 20)));
        });
        b.route("clearNewsList", r -> {
            b.state.list("news:msgs:" + userKey(b, r.get("userName"))).clear();
            return Backend.ok(null);
        });

        // --- circles ---
        b.route("getCircleOfficialList", r -> {
            String me = userKey(b, r.get("userName"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Backend.seed("news-circles")) {
                if (Boolean.TRUE.equals(c.get("official"))) {
                    out.add(circle(b, me, c));
                }
            }
            return Backend.ok(Backend.page(out, r.getInt("page", 1), r.getInt("pageSize", 20)));
        });
        b.route("changeCircleAttention", r -> {
            String me = userKey(b, r.get("userName"));
            Set<String> mine = b.state.set("news:circles:" + me);
            String id = r.get("circleId", "");
            if (mine.remove(id)) {
                b.state.set("news:circle-fans:" + id).remove(me);
            } else {
                mine.add(id);
                b.state.set("news:circle-fans:" + id).add(me);
            }
            return Backend.ok(null);
        });
        b.route("getAttenCircleList", r -> attenCircles(b, r.get("userName")));
        b.route("getAttentionCircleList", r -> attenCircles(b, r.get("userName")));
        b.route("getAttentionCircles", r -> attenCircles(b, r.get("userName")));
        b.route("getCircleThemeInfo", r -> {
            for (Map<String, Object> c : Backend.seed("news-circles")) {
                if (r.get("themeId", "").equals(str(c.get("channel_id")))) {
                    return Backend.ok(circle(b, userKey(b, r.get("userName")), c));
                }
            }
            return Backend.fail("0001", "圈子不存在");
        });
        b.route("getCircleBanners", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Backend.seed("news-circles")) {
                out.add(Backend.map("code", "circle", "id", c.get("channel_id"), "name", c.get("channel_name"),
                        "image", c.get("cover_url"), "url", ""));
            }
            return Backend.ok(out);
        });
        b.route("uploadImage", r -> Backend.map("url", "http://127.0.0.1/upload/" + b.state.nextId() + ".jpg"));
        b.route("publishInfo", r -> {
            String circleId = r.get("circleId", "");
            String circleName = "";
            for (Map<String, Object> c : Backend.seed("news-circles")) {
                if (circleId.equals(str(c.get("channel_id")))) {
                    circleName = str(c.get("channel_name"));
                }
            }
            State.User u = b.state.find(r.get("userName"));
            // The app sends the cover as picUrl and the text as "text</end>url1</split>url2…".
            String content = r.get("content", "");
            String text = content.contains("</end>") ? content.substring(0, content.indexOf("</end>")) : content;
            String picPart = content.contains("</end>") ? content.substring(content.indexOf("</end>") + 6) : r.get("picUrl", "");
            List<String> pics = new ArrayList<>();
            for (String p : picPart.split("</split>|,")) {
                if (!p.trim().isEmpty()) {
                    pics.add(p.trim());
                }
            }
            String day = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date());
            String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
            b.state.list(POSTS).add(Backend.map("post_id", b.state.nextId(), "channel_id", circleId,
                    "channel_name", circleName, "type", "2", "title", r.get("title", ""),
                    "short_content", text, "content", text, "type_flag", 1,
                    "image_flag", pics.isEmpty() ? "3" : "1", "pic", pics, "click_like", "0", "read_number", "0",
                    "comment_number", "0", "user_name", userKey(b, r.get("userName")),
                    "nick_name", u == null ? r.get("userName", "") : displayName(u), "logo", u == null ? "" : u.headImg,
                    "create_time", now(), "isTop", "", "post_type", "2", "quickTime_day", day, "quickTime_time", time));
            return Backend.ok(null);
        });
        b.route("getGameCollectionList", r -> Backend.ok(new ArrayList<>()));

        // --- blocked merchants ---
        b.route("getShieldMerchantList", r -> {
            Set<String> blocked = b.state.set("news:shield:" + userKey(b, r.get("userName")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : Backend.seed("news-merchants")) {
                if (blocked.contains(str(m.get("musername")))) {
                    out.add(m);
                }
            }
            return Backend.map("status", "0000", "message", "success",
                    "shieldList", Backend.page(out, r.getInt("pageIndex", 1), r.getInt("pageSize", 20)));
        });
    }

    // ---------------------------------------------------------------------------------------

    private static Object channels(Backend b, String userName) {
        List<Map<String, Object>> seed = new ArrayList<>();
        for (Map<String, Object> c : Backend.where(Backend.seed("news-channels"), "parent", "")) {
            if ("".equals(str(c.get("parent")))) {
                seed.add(c);
            }
        }
        List<Map<String, Object>> show = new ArrayList<>();
        List<Map<String, Object>> hidden = new ArrayList<>();
        List<Map<String, Object>> saved = b.state.list("news:channels:" + userKey(b, userName));
        if (saved.isEmpty()) {
            for (Map<String, Object> c : seed) {
                (Boolean.TRUE.equals(c.get("shown")) ? show : hidden).add(channel(c));
            }
        } else {
            for (String id : str(saved.get(0).get("show")).split(",")) {
                Map<String, Object> c = byId(seed, id);
                if (c != null) {
                    show.add(channel(c));
                }
            }
            for (Map<String, Object> c : seed) {
                if (byId(show, str(c.get("channel_id"))) == null) {
                    hidden.add(channel(c));
                }
            }
        }
        // The app puts the fixed 快讯 first itself and drops a repeated one from the server list.
        Map<String, Object> flash = Backend.map("channel_id", "-2", "chancel_name", "快讯");
        show.add(0, flash);
        return Backend.ok(Backend.map("show", show, "hidden", hidden));
    }

    private static Map<String, Object> channel(Map<String, Object> c) {
        return Backend.map("channel_id", str(c.get("channel_id")), "chancel_name", c.get("chancel_name"));
    }

    private static Map<String, Object> byId(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> c : list) {
            if (id.equals(str(c.get("channel_id")))) {
                return c;
            }
        }
        return null;
    }

    /**
     * The seed posts and the published ones, newest first.
     */
    private static List<Map<String, Object>> allPosts(Backend b) {
        List<Map<String, Object>> all = new ArrayList<>(Backend.seed("news-posts"));
        all.addAll(b.state.list(POSTS));
        all.sort(Comparator.comparing((Map<String, Object> p) -> str(p.get("create_time"))).reversed());
        return all;
    }

    private static Map<String, Object> findPost(Backend b, String postId) {
        if (postId == null || postId.isEmpty()) {
            return null;
        }
        for (Map<String, Object> p : allPosts(b)) {
            if (postId.equals(str(p.get("post_id")))) {
                return p;
            }
        }
        return null;
    }

    /**
     * getSportsHomeInfo and getPostInfo: one post (postId), a user's posts (herUserName), the
     * user's collections (userName without type), news flashes (type 3), liked (channel -3),
     * recommended (listType 2), a channel (football takes its leagues too), or everything.
     */
    private static Object postList(Backend b, Backend.Request r) {
        Map<String, Object> one = findPost(b, r.get("postId"));
        if (one != null) {
            List<Map<String, Object>> single = new ArrayList<>();
            single.add(one);
            return Backend.ok(rows(b, single, true));
        }
        String channelId = r.get("channelId", "");
        List<Map<String, Object>> out = new ArrayList<>();
        if (r.params.containsKey("herUserName")) {
            String who = canonical(b, r.get("herUserName"));
            for (Map<String, Object> p : allPosts(b)) {
                if (who.equals(str(p.get("user_name")))) {
                    out.add(p);
                }
            }
        } else if (r.params.containsKey("userName") && !r.params.containsKey("type")) {
            Set<String> mine = b.state.set("news:collect:" + userKey(b, r.get("userName")));
            for (Map<String, Object> p : allPosts(b)) {
                if (mine.contains(str(p.get("post_id")))) {
                    out.add(p);
                }
            }
        } else if ("3".equals(r.get("type"))) {
            out.addAll(Backend.where(allPosts(b), "type", "3"));
        } else {
            for (Map<String, Object> p : allPosts(b)) {
                if ("3".equals(str(p.get("type")))) {
                    continue;
                }
                String ch = str(p.get("channel_id"));
                if (channelId.isEmpty() || "-3".equals(channelId) || channelId.equals(ch)
                        || ("2".equals(channelId) && inFootball(ch))) {
                    out.add(p);
                }
            }
            if ("-3".equals(channelId)) {
                out.sort(Comparator.comparing((Map<String, Object> p) -> num(p.get("click_like"))).reversed());
            } else if ("2".equals(r.get("listType"))) {
                out.sort(Comparator.comparing((Map<String, Object> p) -> "1".equals(str(p.get("isTop"))) ? 0 : 1));
            }
        }
        return Backend.ok(rows(b, Backend.page(out, r.getInt("page", 1), r.getInt("pageSize", 20)), false));
    }

    private static boolean inFootball(String channelId) {
        return !Backend.where(Backend.where(Backend.seed("news-channels"), "channel_id", channelId), "parent", "2").isEmpty();
    }

    private static List<Map<String, Object>> rows(Backend b, List<Map<String, Object>> posts, boolean detail) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : posts) {
            out.add(row(b, p, detail));
        }
        return out;
    }

    /**
     * A post as the app reads it: live comment and read counts; a picture post's content is the
     * JSON of its pictures; a detail's article content is the URL the detail page loads.
     */
    private static Map<String, Object> row(Backend b, Map<String, Object> p, boolean detail) {
        Map<String, Object> m = new LinkedHashMap<>(p);
        String postId = str(p.get("post_id"));
        m.remove("pic_list");
        m.remove("type");
        m.put("comment_number", String.valueOf(b.state.list("news:comments:" + postId).size()));
        m.put("read_number", String.valueOf((long) num(p.get("read_number")) + b.state.list("news:reads:" + postId).size()));
        if (p.get("pic_list") != null) {
            List<?> pics = (List<?>) p.get("pic_list");
            m.put("content", Backend.GSON.toJson(Backend.map("count", String.valueOf(pics.size()), "href", "", "picList", pics)));
        } else if (detail && num(p.get("type_flag")) != 2) {
            m.put("content", b.baseUrl() + "getArticleContent?postId=" + postId);
        }
        if (!m.containsKey("post_type")) {
            m.put("post_type", "1");
        }
        // video_url is a JSON array of addresses (SportsHomeInfo.getVideo_urls parses it)
        if (p.get("video_url") != null && !str(p.get("video_url")).startsWith("[")) {
            m.put("video_url", Backend.GSON.toJson(listOf(str(p.get("video_url")))));
        }
        // the article's web page and the link a share carries (a query string follows it)
        m.putIfAbsent("show_url", b.baseUrl() + "articlePage?postId=" + postId);
        m.putIfAbsent("redict_zf_url", b.baseUrl() + "articlePage?postId=" + postId + "&shared=1");
        return m;
    }

    private static Object postRows(Backend b, Backend.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        String channel = firstNonEmpty(r.get("channel"), r.get("channelId"));
        for (Map<String, Object> p : allPosts(b)) {
            if (channel.isEmpty() || channel.equals(str(p.get("channel_id")))) {
                out.add(Backend.map("post_id", p.get("post_id"), "title", p.get("title"), "content", p.get("short_content"),
                        "pic", firstPic(p), "nick_name", p.get("nick_name"),
                        "comment_number", String.valueOf(b.state.list("news:comments:" + str(p.get("post_id"))).size()),
                        "create_time", p.get("create_time")));
            }
        }
        return Backend.ok(Backend.page(out, r.getInt("page", 1), r.getInt("pageSize", 20)));
    }

    private static Object comments(Backend b, Backend.Request r) {
        List<Map<String, Object>> all = new ArrayList<>(b.state.list("news:comments:" + r.get("postId", "")));
        if (!"1".equals(r.get("sortType"))) {
            java.util.Collections.reverse(all);
        }
        Map<String, Object> m = Backend.ok(Backend.page(all, r.getInt("pageIndex", 1), r.getInt("pageSize", 20)));
        m.put("abble", String.valueOf(all.size()));
        return m;
    }

    private static Object collect(Backend b, String user, String postId, boolean add) {
        if (user == null || user.isEmpty()) {
            return Backend.fail("0001", "请先登录");
        }
        Set<String> set = b.state.set("news:collect:" + userKey(b, user));
        if (add) {
            set.add(postId);
        } else {
            set.remove(postId);
        }
        return Backend.ok(new ArrayList<>());
    }

    private static Object collectionState(Backend b, String user, String postId) {
        boolean in = user != null && b.state.set("news:collect:" + userKey(b, user)).contains(postId);
        return Backend.ok(Backend.map("is_collection", in ? "1" : "0"));
    }

    private static Object followState(Backend b, String user, String target) {
        return Backend.ok(b.state.set("news:follow:" + userKey(b, user)).contains(canonical(b, target)) ? "1" : "0");
    }

    /**
     * Follows or unfollows; a new follow gives the followed user a fan and a "followed you"
     * message.
     */
    static Object toggleFollow(Backend b, String user, String target) {
        String me = userKey(b, user);
        String who = canonical(b, target);
        if (me.isEmpty() || who.isEmpty()) {
            return Backend.fail("0001", "请先登录");
        }
        if (me.equals(who)) {
            return Backend.fail("0002", "不能关注自己");
        }
        Set<String> follows = b.state.set("news:follow:" + me);
        List<Map<String, Object>> fans = b.state.list("news:fans:" + who);
        if (follows.remove(who)) {
            fans.removeIf(f -> me.equals(f.get("userName")));
        } else {
            follows.add(who);
            fans.add(Backend.map("userName", me, "at", now()));
            State.User u = b.state.find(me);
            b.state.list("news:msgs:" + who).add(Backend.map("type", "2", "head", u == null ? "" : u.headImg,
                    "nickName", u == null ? me : displayName(u), "content", "", "createTime", now(), "read", Boolean.FALSE));
        }
        return Backend.ok(null);
    }

    private static Object attenCircles(Backend b, String userName) {
        Set<String> mine = b.state.set("news:circles:" + userKey(b, userName));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Backend.seed("news-circles")) {
            if (mine.contains(str(c.get("channel_id")))) {
                out.add(Backend.map("circleId", str(c.get("channel_id")), "circleIdLogo", c.get("logo_url"),
                        "circleIdName", c.get("channel_name"), "status", "1"));
            }
        }
        return Backend.ok(out);
    }

    private static Map<String, Object> circle(Backend b, String me, Map<String, Object> c) {
        String id = str(c.get("channel_id"));
        int posts = 0;
        for (Map<String, Object> p : allPosts(b)) {
            if (id.equals(str(p.get("channel_id")))) {
                posts++;
            }
        }
        int followers = b.state.set("news:circle-fans:" + id).size();
        return Backend.map("channel_id", id, "channel_name", c.get("channel_name"), "logo_url", c.get("logo_url"),
                "cover_url", c.get("cover_url"), "info_count", String.valueOf(posts),
                "attention_count", String.valueOf(followers),
                "isAattention", b.state.set("news:circles:" + me).contains(id) ? "1" : "0");
    }

    /**
     * The stable key of a user (its userName when the user is known, else the key itself).
     */
    private static String userKey(Backend b, String key) {
        if (key == null) {
            return "";
        }
        State.User u = b.state.find(key);
        return u == null ? key : u.userName;
    }

    /**
     * A follow target given by user name, id or nick name, as a user name.
     */
    private static String canonical(Backend b, String target) {
        if (target == null || target.isEmpty()) {
            return "";
        }
        State.User u = b.state.find(target);
        if (u != null) {
            return u.userName;
        }
        for (Map<String, Object> p : allPosts(b)) {
            if (target.equals(str(p.get("nick_name")))) {
                return str(p.get("user_name"));
            }
        }
        return target;
    }

    private static String nickOf(String userName) {
        for (Map<String, Object> p : Backend.seed("news-posts")) {
            if (userName.equals(str(p.get("user_name")))) {
                return str(p.get("nick_name"));
            }
        }
        return userName;
    }

    private static String displayName(State.User u) {
        return u.nickName == null || u.nickName.isEmpty() ? u.userName : u.nickName;
    }

    private static String firstPic(Map<String, Object> p) {
        Object pics = p.get("pic");
        return pics instanceof List && !((List<?>) pics).isEmpty() ? str(((List<?>) pics).get(0)) : "";
    }

    private static List<String> listOf(String s) {
        List<String> l = new ArrayList<>();
        l.add(s);
        return l;
    }

    private static String firstNonEmpty(String a, String b) {
        return a != null && !a.isEmpty() ? a : (b == null ? "" : b);
    }

    private static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }

    private static double num(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
