/*
 * Part of the backend stand-in (see Backend): the live area's calls — room list (seed
 * stubs/seed/live-rooms.json plus the rooms users create), banners, room details, entering and
 * leaving a room, heartbeats, members, gifts and props (paid in crystals), likes, red packets,
 * follow anchor, remind, share, reports, the match chat group id, a match room's stats and score
 * (from the match seed) and in-room chip bets (paid in gold). Everything users do is kept in b.state and shows in the next read.
 */
package com.sylevo.backend;

import com.sylevo.backend.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LiveRoutes {

    private static final String CREATED = "live:rooms";

    private LiveRoutes() {
    }

    static void register(Backend b) {
        b.route("getLiveList", r -> {
            String type = r.get("type", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> room : rooms(b)) {
                String t = String.valueOf(room.get("type"));
                if (type.isEmpty() || t.equals(type) || ("game".equals(type) && t.contains("game"))) {
                    Map<String, Object> row = new LinkedHashMap<>(room);
                    row.put("onlinenum", String.valueOf(online(b, room)));
                    out.add(row);
                }
            }
            int size = r.getInt("pageSize", 20);
            int page = r.getInt("pageIndex", 1);
            Map<String, Object> m = Backend.ok(null);
            m.put("type", type);
            m.put("dataList", Backend.page(out, page, size));
            return m;
        });
        b.route("getLiveBanner", r -> Backend.ok(Backend.where(Backend.seed("live-banners"), "type", r.get("type"))));
        b.route("getLiveDetails", r -> {
            Map<String, Object> room = room(b, r.get("placeId"), r.get("roomId"));
            if (room == null) {
                return Backend.fail("0001", "直播间不存在");
            }
            Map<String, Object> m = Backend.ok(null);
            Map<String, Object> d = new LinkedHashMap<>(room);
            d.put("liveFlag", "0".equals(String.valueOf(room.get("status"))) ? "0" : "1");
            m.put("dataList", d);
            return m;
        });
        b.route("enterLiveRoom", r -> {
            Map<String, Object> room = room(b, r.get("placeId"), r.get("roomId"));
            if (room == null) {
                return Backend.fail("0001", "直播间已关闭");
            }
            Set<String> members = b.state.set("live:members:" + room.get("placeID"));
            String who = who(r);
            if ("1".equals(r.get("flag"))) {
                members.add(who);
            } else {
                members.remove(who);
            }
            String anchor = String.valueOf(room.get("user_name"));
            return Backend.ok(Backend.map(
                    "id", room.get("roomID"),
                    "derailsId", String.valueOf(room.get("placeID")),
                    "charm", String.valueOf(b.state.list("live:gifts:" + anchor).size() * 10),
                    "attention", b.state.set("live:follows:" + who).contains(String.valueOf(room.get("nick_name"))) ? "1" : "0",
                    "remind", b.state.set("live:reminds:" + who).contains(String.valueOf(room.get("placeID"))) ? "1" : "0"));
        });
        b.route("quitLiveRoom", r -> {
            b.state.set("live:members:" + r.get("placeId", "")).remove(who(r));
            return Backend.ok(Backend.map("liveTime", "0", "onlineNum", "0", "praiseNum", "0"));
        });
        b.route("roomHeartBeat", r -> {
            if (room(b, r.get("placeId"), r.get("roomId")) == null) {
                return Backend.fail("0001", "直播已结束");
            }
            b.state.list("live:heartbeats").add(Backend.map("placeId", r.get("placeId", ""), "userName", who(r)));
            return Backend.ok(null);
        });
        b.route("getLiveCloseInfo", r -> {
            Map<String, Object> room = room(b, r.get("placeId"), r.get("roomId"));
            if (room == null) {
                return Backend.fail("0001", "直播间不存在");
            }
            Map<String, Object> m = Backend.ok(null);
            m.put("data", Backend.map("WATCHNUMTOTAL", String.valueOf(online(b, room)),
                    "NICK_NAME", room.get("nick_name"), "ROOMIMAGE", room.get("imageURL")));
            return m;
        });
        // the match stats and score panel of a match room (LiveStatisticsFragment), from the match seed
        b.route("getEventCaseStats", r -> MatchRoutes.caseStats(r.get("eventId")));
        b.route("getCompetitionScore", r -> {
            for (Map<String, Object> x : MatchRoutes.matches("football")) {
                if (r.get("eventId", "").equals(String.valueOf(x.get("eventId")))) {
                    return Backend.ok(Backend.map("homeTeamValue", x.get("home_score"), "awayTeamValue", x.get("guest_score")));
                }
            }
            return Backend.fail("0001", "比赛不存在");
        });
        b.route("getLiveMembers", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String name : r.get("nickNames", "").split(",")) {
                if (name.isEmpty()) {
                    continue;
                }
                User u = b.state.find(name);
                out.add(Backend.map("nick_name", u != null && !u.nickName.isEmpty() ? u.nickName : name,
                        "imageURL", u != null ? u.headImg : ""));
            }
            Map<String, Object> m = Backend.ok(null);
            m.put("dataList", out);
            return m;
        });

        // --- gifts, props, likes (crystals) ---
        b.route("getLiveGiftList", r -> Backend.ok(Backend.where(Backend.seed("live-gifts"), "type", r.get("type"))));
        b.route("sendGift", r -> spend(b, r.get("userName"), r.get("giftId"), r.get("anchorUserName")));
        // props: a mall prop bought with crystals (with its gold bonus) lands in the user's bag (the
        // wallet's backpack); sending a prop or a bag item takes one from the bag to the anchor
        b.route("buyPresent", r -> buyProp(b, r.get("userName"), r.get("giftId", "")));
        b.route("sendPropGift", r -> sendProp(b, r.get("userName"), r.get("propId", ""), r.get("anchorUserName")));
        b.route("sendPraise", r -> {
            b.state.list("live:praise:" + r.get("placeId", "")).add(Backend.map("count", r.get("praiseCount", "1")));
            return Backend.ok(null);
        });

        // --- red packets ---
        b.route("getRedPackageStatus", r -> {
            boolean grabbed = b.state.set("live:packets").contains(r.get("userName", ""));
            return Backend.ok(Backend.map("status", grabbed ? "2" : "1", "leftSeconds", "0", "goldCount", "0"));
        });
        b.route("grabRedPackage", r -> {
            User u = b.state.find(r.get("userName"));
            if (u == null) {
                return Backend.fail("0001", "请先登录");
            }
            String key = u.userName + ":" + r.get("redPackageId", "");
            if (!b.state.set("live:packets:grabbed").add(key)) {
                return Backend.fail("0620", "手慢了，红包已领过"); // the room's "too slow" answer (LiveLotteryActivity)
            }
            long gold = 10;
            WalletRoutes.addGold(b, u, gold, "直播间红包", "");
            b.state.set("live:packets").add(u.userName);
            return Backend.ok(Backend.map("status", "1", "leftSeconds", "0", "goldCount", String.valueOf(gold)));
        });

        // --- anchor: follow, remind, share, report ---
        b.route("followUser", r -> {
            if (b.state.find(r.get("userName")) == null) {
                return Backend.fail("0001", "请先登录");
            }
            Set<String> follows = b.state.set("live:follows:" + r.get("userName"));
            String anchor = r.get("attentionFor", "");
            NewsRoutes.toggleFollow(b, r.get("userName"), anchor); // one follow graph: the user card reads it
            if (follows.remove(anchor)) {
                return Backend.fail("0000", "已取消关注");
            }
            follows.add(anchor);
            return Backend.fail("0000", "关注成功");
        });
        b.route("setLiveRemind", r -> {
            b.state.set("live:reminds:" + r.get("userName", "")).add(r.get("placeId", ""));
            return Backend.fail("0000", "已设置提醒");
        });
        b.route("cancelLiveRemind", r -> {
            b.state.set("live:reminds:" + r.get("userName", "")).remove(r.get("placeId", ""));
            return Backend.fail("0000", "已取消提醒");
        });
        b.route("shareLiveRoom", r -> {
            b.state.list("live:shares").add(Backend.map("placeId", r.get("placeId", ""), "userName", r.get("userName", "")));
            return Backend.ok(null);
        });
        b.route("getLiveReportList", r -> Backend.ok(Backend.seed("live-reports")));
        b.route("reportUser", r -> {
            b.state.list("live:reports").add(Backend.map("userName", r.get("userName", ""),
                    "nickName", r.get("nickName", ""), "content", r.get("content", "")));
            return Backend.fail("0000", "举报成功");
        });
        b.route("getLiveGroupId", r -> Backend.ok(Backend.map("groupID", "match_" + r.get("playId", ""))));

        // --- own broadcast ---
        b.route("createLiveRoom", r -> {
            User u = b.state.find(r.get("userName"));
            if (u == null) {
                return Backend.fail("0001", "请先登录");
            }
            String placeId = "u" + b.state.nextId();
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("placeID", placeId);
            room.put("roomID", String.valueOf(2000 + b.state.list(CREATED).size()));
            room.put("type", r.get("liveType", "match"));
            room.put("status", "now".equals(r.get("startMode", "now")) ? "0" : "1");
            room.put("title", r.get("title", ""));
            room.put("nick_name", u.nickName.isEmpty() ? u.userName : u.nickName);
            room.put("user_name", u.userName);
            room.put("anchorURL", u.headImg);
            room.put("imageURL", r.get("coverImage", ""));
            room.put("gameFlag", "0");
            room.put("eventId", r.get("matchId", ""));
            room.put("playId", r.get("playId", ""));
            room.put("radarId", r.get("textLiveId", ""));
            room.put("homeTeamName", r.get("homeTeamName", ""));
            room.put("homeTeamImage", r.get("homeTeamLogo", ""));
            room.put("visitingTeamName", r.get("awayTeamName", ""));
            room.put("visitingTeamImage", r.get("awayTeamLogo", ""));
            room.put("content", r.get("matchContent", ""));
            // a later start ("yyyy-MM-dd HH:mm:ss" in startMode) is the room's start; else the match's
            room.put("startTime", "now".equals(r.get("startMode", "now")) ? r.get("matchStartTime", "") : r.get("startMode"));
            room.put("playStartTime", r.get("matchStartTime", ""));
            b.state.list(CREATED).add(room);
            return Backend.ok(Backend.map("placeID", placeId, "roomID", room.get("roomID")));
        });
        b.route("deleteLiveRoom", r -> {
            b.state.list(CREATED).removeIf(room -> r.get("placeId", "").equals(room.get("placeID")));
            return Backend.ok(null);
        });

        // --- in-room chip bets (gold) ---
        b.route("sockerballBet", r -> {
            User u = b.state.find(r.get("userName"));
            if (u == null) {
                return Backend.fail("0001", "请先登录");
            }
            long amount;
            try {
                amount = Long.parseLong(r.get("amount", "0"));
            } catch (NumberFormatException e) {
                return Backend.fail("0002", "金额错误");
            }
            synchronized (b.state) {
                if (amount <= 0 || u.gold < amount) {
                    return Backend.fail("0331", "金豆余额不足"); // the code SockerBallMatchFragment offers the exchange for
                }
                u.gold -= amount;
            }
            b.state.list("live:bets:" + u.userName).add(Backend.map("eventId", r.get("eventId", ""),
                    "marketId", r.get("marketId", ""), "selectionId", r.get("selectionId", ""),
                    "amount", amount, "placeId", r.get("placeId", "")));
            return Backend.fail("0000", "投注成功");
        });
    }

    private static List<Map<String, Object>> rooms(Backend b) {
        List<Map<String, Object>> all = new ArrayList<>(b.state.list(CREATED));
        for (Map<String, Object> room : Backend.seed("live-rooms")) {
            // seeded rooms start (and their matches kick off) minutes from now: "startIn", "playStartIn"
            room.put("startTime", inMinutes(room.remove("startIn")));
            room.put("playStartTime", inMinutes(room.remove("playStartIn")));
            all.add(room);
        }
        return all;
    }

    /**
     * A user card's gift counts (NewsRoutes' getLiveUserInfo): the gifts and props WHO received as an
     * anchor (named by user name or by the nickname of the room) and those WHO sent.
     */
    static Map<String, Object> giftCounts(Backend b, String who) {
        String anchor = who;
        Set<String> anchors = new java.util.LinkedHashSet<>();
        for (Map<String, Object> room : rooms(b)) {
            anchors.add(String.valueOf(room.get("user_name")));
            anchor = who.equals(room.get("nick_name")) ? String.valueOf(room.get("user_name")) : anchor;
        }
        int sent = 0;
        for (String a : anchors) {
            for (Map<String, Object> gift : new ArrayList<>(b.state.list("live:gifts:" + a))) {
                sent += who.equals(gift.get("from")) ? 1 : 0;
            }
        }
        return Backend.map("receiveSum", String.valueOf(b.state.list("live:gifts:" + anchor).size()),
                "sendSum", String.valueOf(sent));
    }

    private static String inMinutes(Object minutes) {
        if (minutes == null) {
            return "";
        }
        long at = System.currentTimeMillis() + Long.parseLong(String.valueOf(minutes)) * 60_000L;
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date(at));
    }

    private static Map<String, Object> room(Backend b, String placeId, String roomId) {
        for (Map<String, Object> room : rooms(b)) {
            if ((placeId != null && !placeId.isEmpty() && placeId.equals(room.get("placeID")))
                    || ((placeId == null || placeId.isEmpty()) && roomId != null && roomId.equals(room.get("roomID")))) {
                return room;
            }
        }
        return null;
    }

    private static int online(Backend b, Map<String, Object> room) {
        int base;
        try {
            base = Integer.parseInt(String.valueOf(room.get("onlinenum")));
        } catch (NumberFormatException e) {
            base = 0;
        }
        return base + b.state.set("live:members:" + room.get("placeID")).size();
    }

    private static String who(Backend.Request r) {
        String name = r.get("userName", "");
        return name.isEmpty() ? r.get("userId", "guest") : name;
    }

    /** Buys the crystal-mall prop PROP_ID into the user's bag; answers the prop's id to send. */
    private static Map<String, Object> buyProp(Backend b, String userName, String propId) {
        User u = b.state.find(userName);
        if (u == null) {
            return Backend.fail("0001", "请先登录");
        }
        Map<String, Object> item = null;
        for (Map<String, Object> m : Backend.seed("wallet-mall")) {
            if (propId.equals(id(m))) {
                item = m;
            }
        }
        if (item == null) {
            return Backend.fail("0004", "道具不存在");
        }
        String name = String.valueOf(item.get("name"));
        if (!WalletRoutes.addCrystal(b, u, -Long.parseLong(String.valueOf(item.get("crystal"))),
                WalletRoutes.CRYSTAL_SPEND, "购买" + name, "")) {
            return Backend.fail("0338", "水晶不足");
        }
        WalletRoutes.addGold(b, u, Long.parseLong(String.valueOf(item.get("gold"))), "购买" + name + "赠送", "");
        synchronized (b.state) {
            Map<String, Object> owned = bagItem(b, u.userName, propId);
            if (owned == null) {
                owned = new LinkedHashMap<>(item);
                owned.put("count", 0);
                owned.put("notToBuyImag", "");
                b.state.list("wallet:bag:" + u.userName).add(owned);
            }
            owned.put("count", ((Number) owned.get("count")).intValue() + 1);
        }
        return Backend.ok(Backend.map("id", propId));
    }

    /** Sends one PROP_ID from the user's bag to the anchor; it counts toward the anchor's charm. */
    private static Map<String, Object> sendProp(Backend b, String userName, String propId, String anchor) {
        User u = b.state.find(userName);
        if (u == null) {
            return Backend.fail("0001", "请先登录");
        }
        Map<String, Object> owned;
        synchronized (b.state) {
            owned = bagItem(b, u.userName, propId);
            int count = owned == null ? 0 : ((Number) owned.get("count")).intValue();
            if (count <= 0) {
                return Backend.fail("0005", "背包中没有该道具");
            }
            owned.put("count", count - 1);
        }
        b.state.list("live:gifts:" + anchor).add(Backend.map("from", u.userName, "gift", owned.get("name"), "crystal", owned.get("crystal")));
        return Backend.ok(null);
    }

    private static Map<String, Object> bagItem(Backend b, String userName, String propId) {
        for (Map<String, Object> m : b.state.list("wallet:bag:" + userName)) {
            if (propId.equals(id(m))) {
                return m;
            }
        }
        return null;
    }

    private static String id(Map<String, Object> item) {
        Object v = item.get("id");
        return v instanceof Number ? String.valueOf(((Number) v).longValue()) : String.valueOf(v);
    }

    /** A gift from the seed, paid in crystals; it counts toward the anchor's charm. */
    private static Map<String, Object> spend(Backend b, String userName, String giftId, String anchor) {
        User u = b.state.find(userName);
        if (u == null) {
            return Backend.fail("0001", "请先登录");
        }
        Map<String, Object> gift = null;
        for (Map<String, Object> g : Backend.seed("live-gifts")) {
            if (String.valueOf(giftId).equals(String.valueOf(((Number) g.get("GIFT_ID")).intValue()))) {
                gift = g;
            }
        }
        if (gift == null) {
            return Backend.fail("0002", "礼物不存在");
        }
        long price = ((Number) gift.get("GIFT_PRICE")).longValue();
        synchronized (b.state) {
            if (u.crystal < price) {
                return Backend.fail("0331", "水晶余额不足"); // the code the room offers recharge for
            }
            u.crystal -= price;
        }
        b.state.list("live:gifts:" + anchor).add(Backend.map("from", u.userName, "gift", gift.get("GIFT_NAME"), "crystal", price));
        Map<String, Object> m = Backend.ok(null);
        m.put("crystal", String.valueOf(u.crystal));
        return m;
    }
}
