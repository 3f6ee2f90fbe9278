/*
 * Part of the backend stand-in (see Backend): the calls of the start and the home screen — the
 * audit and display flags, the currency ratio, the splash ad and its image, the splash-ad click
 * count, the home popup (active window) and its image, the password check before a sensitive
 * action and the mine-tab counters (gold is GuessRoutes', the patch check and game reservations
 * GamesRoutes', login and guest ids AccountRoutes', channels NewsRoutes'). Flags come from
 * stubs/seed/core-config.json, popups from stubs/seed/core-active-window.json, the splash ad is the
 * newest of stubs/seed/core-start-ads.json and those published since (core:startads); the user of a
 * call that names none is the one of the session cookie (JSESSIONID) the app sends.
 */
package com.sylevo.backend;

import com.sylevo.backend.Backend.Request;
import com.sylevo.backend.State.User;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static com.sylevo.backend.Backend.fail;
import static com.sylevo.backend.Backend.map;
import static com.sylevo.backend.Backend.ok;

final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        // ---- start (splash) ----
        b.route("getIsAuditing", r -> {
            // Hide mode is told by a code other than "0000" (CaiboActivity stores is_hide then).
            boolean hide = "1".equals(config("hide_home"));
            return map("code", hide ? "0001" : "0000", "message", hide ? "hide" : "success",
                    "is_comment", config("is_comment"), "is_find", config("is_find"), "data", map());
        });
        b.route("getShieldHome", r -> map("android_cp", config("android_cp")));
        b.route("getIntegralRatio", r -> map("code", "0000", "message", "success",
                "ratio", config("ratio"), "ratio_name", config("ratio_name")));
        b.route("insertClickTime", r -> {
            s.list("core:adclicks").add(map("type", r.get("type", ""), "at", now()));
            return map("code", "0000", "message", "success");
        });

        // ---- splash ad (LoadingService) ----
        b.route("getStartAd", r -> {
            // the newest ad: the last of stubs/seed/core-start-ads.json and of those published since
            // (core:startads); adPicUrl tells where each adPic image is fetched
            List<Map<String, Object>> ads = new ArrayList<>(Backend.seed("core-start-ads"));
            ads.addAll(s.list("core:startads"));
            if (ads.isEmpty()) {
                return fail("0001", "no ad");
            }
            Map<String, Object> ad = new LinkedHashMap<>(ads.get(ads.size() - 1));
            List<String> urls = new ArrayList<>();
            for (Object name : (List<?>) ad.get("adPic")) {
                urls.add(b.baseUrl() + "startAdPic?name=" + name);
            }
            ad.put("adPicUrl", urls);
            return ok(ad);
        });
        b.route("startAdPic", r -> png(360, 640, colour(r.get("name", ""))));

        // ---- home ----
        b.route("getActiveWindow", r -> {
            // code 1 = a popup to show; the newest one for the channel (or for every channel).
            List<Map<String, Object>> windows = Backend.seed("core-active-window");
            Map<String, Object> found = null;
            for (Map<String, Object> w : windows) {
                String channel = str(w.get("channel"));
                if (channel.isEmpty() || channel.equals(r.get("channel", ""))) {
                    found = w;
                }
            }
            if (found == null) {
                return map("code", 0, "linkType", 0, "imageUrl", "", "linkUrl", "", "uploadTime", "");
            }
            return map("code", 1, "linkType", ((Number) found.get("linkType")).intValue(),
                    "imageUrl", b.baseUrl() + "coreImage?name=" + str(found.get("image")),
                    "linkUrl", str(found.get("linkUrl")), "uploadTime", str(found.get("uploadTime")));
        });
        b.route("coreImage", r -> png(300, 400, colour(r.get("name", ""))));
        b.route("getMineInfo", r -> {
            User u = s.find(r.get("userName"));
            if (u == null) {
                return fail("0001", "用户不存在");
            }
            return ok(map("read_number", str(u.extra.getOrDefault("read_number", "0")),
                    "has_cash", u.cash > 0 ? "1" : "0"));
        });

        // ---- identity check before a sensitive action ----
        b.route("getAuthentication", r -> {
            // code 0 = verified (with the identity on record), 1 = wrong password, 2 = no session.
            User u = sessionUser(s, r);
            if (u == null) {
                return map("code", 2);
            }
            // Type "0": an account login, checked with its password; "1": a third-party login,
            // which has no password, so the session alone vouches for it.
            if ("0".equals(r.get("type", "0")) && (u.password == null || !u.password.equals(r.get("password")))) {
                return map("code", 1);
            }
            return map("code", 0, "true_name", str(u.extra.get("true_name")),
                    "user_id_card", str(u.extra.get("id_number")), "mobile", u.mobile, "nick_name", u.nickName,
                    "bankNo", str(u.extra.get("bankNo")), "bankName", str(u.extra.get("bankName")),
                    "bankBindStatus", str(u.extra.getOrDefault("bankBindStatus", "0")),
                    "bank_address", str(u.extra.get("bank_address")));
        });
    }

    /** The user of the request's session cookie (Backend puts it in "jsessionid"), else of userName. */
    static User sessionUser(State s, Request r) {
        User u = s.find(r.get("jsessionid"));
        return u != null ? u : s.find(r.get("userName"));
    }

    private static String config(String key) {
        for (Map<String, Object> item : Backend.seed("core-config")) {
            if (key.equals(item.get("key"))) {
                return str(item.get("value"));
            }
        }
        return "";
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A colour of its own for each image name. */
    private static int colour(String name) {
        int h = name.hashCode();
        return 0xFF000000 | (0x80 + (h & 0x7F)) << 16 | (0x40 + ((h >> 8) & 0x7F)) << 8 | (0x40 + ((h >> 16) & 0x7F));
    }

    /** A plain solid-colour PNG (RGB, 8 bits) of w x h pixels. */
    static byte[] png(int w, int h, int argb) throws IOException {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (argb >> 16);
                raw[i++] = (byte) (argb >> 8);
                raw[i++] = (byte) argb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", z.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
