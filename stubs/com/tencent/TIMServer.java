// Part of the Tencent IM SDK stand-in (com.tencent.TIM*): the in-memory IM store shared by all
// sessions of the process - logged-in sessions, profiles, groups with their members and silences,
// and the message history of every conversation. Callbacks are answered on the main thread.
package com.tencent;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the whole IM world in this process's memory, with every session, profile, group and
 * conversation history held in static maps under the class lock. A sent message reaches only
 * listeners of TIMManager sessions logged in within the same process, whereas the real service
 * relays it through its servers to other devices; results and deliveries go out through post.
 */
final class TIMServer {
    static final int ERR_IO = 6004;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_ID = 6017;
    static final int ERR_NOT_MEMBER = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_SILENCED = 10017;

    private static final class Member {
        final String user;
        String nameCard = "";
        long silenceUntil;

        Member(String user) {
            this.user = user;
        }
    }

    private static final class Group {
        final String id;
        final String name;
        final Map<String, Member> members = new LinkedHashMap<>();
        final List<TIMMessage> history = new ArrayList<>();

        Group(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private static final class Profile {
        String nickName = "";
        String signature = "";
    }

    private static final Map<String, Group> GROUPS = new LinkedHashMap<>();
    private static final Map<String, List<TIMMessage>> C2C = new HashMap<>();
    private static final Map<String, Profile> PROFILES = new HashMap<>();
    private static final List<TIMManager> SESSIONS = new ArrayList<>();
    private static int groupSeq;
    private static Handler mainHandler;

    private TIMServer() {
    }

    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
            return;
        }
        synchronized (TIMServer.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(main);
            }
        }
        mainHandler.post(r);
    }

    private static void fail(TIMCallBack cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    private static <T> void fail(TIMValueCallBack<T> cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    private static void succeed(TIMCallBack cb) {
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    private static <T> void succeed(TIMValueCallBack<T> cb, T value) {
        if (cb != null) {
            post(() -> cb.onSuccess(value));
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String c2cKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + "\n" + b : b + "\n" + a;
    }

    // ---- sessions and profiles ----

    static synchronized void login(TIMManager session, String identifier) {
        if (!SESSIONS.contains(session)) {
            SESSIONS.add(session);
        }
        if (!PROFILES.containsKey(identifier)) {
            PROFILES.put(identifier, new Profile());
        }
    }

    static synchronized void logout(TIMManager session) {
        SESSIONS.remove(session);
    }

    static synchronized TIMUserProfile profile(String identifier) {
        Profile p = identifier == null ? null : PROFILES.get(identifier);
        return p == null ? null : new TIMUserProfile(identifier, p.nickName, p.signature);
    }

    static void profiles(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> result = new ArrayList<>();
        synchronized (TIMServer.class) {
            if (identifiers != null) {
                for (String id : identifiers) {
                    TIMUserProfile p = profile(id);
                    if (p != null) {
                        result.add(p);
                    }
                }
            }
        }
        succeed(cb, result);
    }

    static void setSignature(TIMManager session, String signature, TIMCallBack cb) {
        synchronized (TIMServer.class) {
            String user = session.getLoginUser();
            if (user.isEmpty()) {
                fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            PROFILES.get(user).signature = signature == null ? "" : signature;
        }
        succeed(cb);
    }

    // ---- groups ----

    static synchronized TIMGroupMemberInfo memberInfo(String groupId, String user) {
        Group g = GROUPS.get(groupId);
        Member m = g == null ? null : g.members.get(user);
        return m == null ? null : new TIMGroupMemberInfo(m.user, m.nameCard, m.silenceUntil);
    }

    static void createGroup(TIMManager session, String type, List<String> members, String name,
                            TIMValueCallBack<String> cb) {
        String id;
        synchronized (TIMServer.class) {
            String user = session.getLoginUser();
            if (user.isEmpty()) {
                fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            do {
                id = "@TGS#local" + (++groupSeq);
            } while (GROUPS.containsKey(id));
            Group g = new Group(id, TextUtils.isEmpty(name) ? id : name);
            g.members.put(user, new Member(user));
            if (members != null) {
                for (String m : members) {
                    if (!TextUtils.isEmpty(m) && !g.members.containsKey(m)) {
                        g.members.put(m, new Member(m));
                    }
                }
            }
            GROUPS.put(id, g);
        }
        succeed(cb, id);
    }

    static void joinGroup(TIMManager session, String groupId, TIMCallBack cb) {
        synchronized (TIMServer.class) {
            String user = session.getLoginUser();
            if (user.isEmpty()) {
                fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (TextUtils.isEmpty(groupId)) {
                fail(cb, ERR_INVALID_ID, "invalid group id");
                return;
            }
            Group g = GROUPS.get(groupId);
            if (g == null) {
                // An unknown id creates the group here, with the joiner as its only member,
                // whereas the real service rejects a join to a group that does not exist.
                g = new Group(groupId, groupId);
                GROUPS.put(groupId, g);
            }
            if (g.members.containsKey(user)) {
                fail(cb, ERR_ALREADY_MEMBER, "already group member");
                return;
            }
            g.members.put(user, new Member(user));
        }
        succeed(cb);
    }

    static void quitGroup(TIMManager session, String groupId, TIMCallBack cb) {
        synchronized (TIMServer.class) {
            String user = session.getLoginUser();
            if (user.isEmpty()) {
                fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group g = groupId == null ? null : GROUPS.get(groupId);
            if (g == null) {
                fail(cb, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (g.members.remove(user) == null) {
                fail(cb, ERR_NOT_MEMBER, "not a group member");
                return;
            }
        }
        succeed(cb);
    }

    static void groupList(TIMManager session, TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        List<TIMGroupBaseInfo> result = new ArrayList<>();
        synchronized (TIMServer.class) {
            String user = session.getLoginUser();
            if (user.isEmpty()) {
                fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (Group g : GROUPS.values()) {
                if (g.members.containsKey(user)) {
                    result.add(new TIMGroupBaseInfo(g.id));
                }
            }
        }
        succeed(cb, result);
    }

    static void members(String groupId, List<String> users, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        List<TIMGroupMemberInfo> result = new ArrayList<>();
        synchronized (TIMServer.class) {
            Group g = groupId == null ? null : GROUPS.get(groupId);
            if (g == null) {
                fail(cb, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            for (Member m : g.members.values()) {
                if (users == null || users.contains(m.user)) {
                    result.add(new TIMGroupMemberInfo(m.user, m.nameCard, m.silenceUntil));
                }
            }
        }
        succeed(cb, result);
    }

    static void silence(TIMManager session, String groupId, String identifier, long seconds, TIMCallBack cb) {
        synchronized (TIMServer.class) {
            // Any logged-in user may silence any member here, whereas the real service allows it
            // only to the group's owner or admins.
            if (session.getLoginUser().isEmpty()) {
                fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group g = groupId == null ? null : GROUPS.get(groupId);
            if (g == null) {
                fail(cb, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            Member m = g.members.get(identifier);
            if (m == null) {
                fail(cb, ERR_NOT_MEMBER, "not a group member");
                return;
            }
            m.silenceUntil = seconds > 0 ? now() + seconds : 0;
        }
        succeed(cb);
    }

    // ---- messages ----

    private static byte[] readFile(String path) throws IOException {
        File file = new File(path);
        InputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        } finally {
            in.close();
        }
    }

    static void send(TIMManager session, TIMConversation conv, final TIMMessage msg,
                     final TIMValueCallBack<TIMMessage> cb) {
        final Map<TIMManager, TIMMessage> deliveries = new LinkedHashMap<>();
        synchronized (TIMServer.class) {
            msg.conversation = conv;
            String user = session.getLoginUser();
            int err = 0;
            String desc = null;
            Group g = null;
            if (user.isEmpty()) {
                err = ERR_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (msg.elems.isEmpty()) {
                err = ERR_INVALID_ID;
                desc = "empty message";
            } else if (conv.getType() == TIMConversationType.Group) {
                g = GROUPS.get(conv.getPeer());
                Member m = g == null ? null : g.members.get(user);
                if (g == null) {
                    err = ERR_GROUP_NOT_FOUND;
                    desc = "group not found";
                } else if (m == null) {
                    err = ERR_NOT_MEMBER;
                    desc = "not a group member";
                } else if (m.silenceUntil > now()) {
                    err = ERR_SILENCED;
                    desc = "silenced in this group";
                }
            } else if (conv.getType() != TIMConversationType.C2C || TextUtils.isEmpty(conv.getPeer())) {
                err = ERR_INVALID_ID;
                desc = "invalid conversation";
            }
            if (err == 0) {
                try {
                    for (TIMElem e : msg.elems) {
                        if (e instanceof TIMImageElem && ((TIMImageElem) e).images.isEmpty()) {
                            TIMImageElem image = (TIMImageElem) e;
                            byte[] data = readFile(image.getPath());
                            String uuid = UUID.randomUUID().toString();
                            // All three images carry the file's unchanged bytes, whereas the real
                            // service stores the upload and serves scaled thumbnail and large
                            // versions.
                            image.images.add(new TIMImage(uuid + "_thumb", TIMImageType.Thumb, data));
                            image.images.add(new TIMImage(uuid + "_large", TIMImageType.Large, data));
                            image.images.add(new TIMImage(uuid, TIMImageType.Original, data));
                        }
                    }
                } catch (IOException e) {
                    err = ERR_IO;
                    desc = String.valueOf(e.getMessage());
                }
            }
            if (err != 0) {
                msg.status = TIMMessageStatus.SendFail;
                fail(cb, err, desc);
                return;
            }
            msg.sender = user;
            msg.viewer = user;
            msg.timestamp = now();
            msg.status = TIMMessageStatus.SendSucc;
            if (g != null) {
                g.history.add(msg);
            } else {
                String key = c2cKey(user, conv.getPeer());
                List<TIMMessage> list = C2C.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    C2C.put(key, list);
                }
                list.add(msg);
            }
            for (TIMManager s : SESSIONS) {
                String su = s.getLoginUser();
                if (s == session) {
                    deliveries.put(s, msg);
                } else if (g != null && g.members.containsKey(su)) {
                    deliveries.put(s, msg.viewFor(su, s.getConversation(TIMConversationType.Group, g.id)));
                } else if (g == null && (su.equals(user) || su.equals(conv.getPeer()))) {
                    String peer = su.equals(user) ? conv.getPeer() : user;
                    deliveries.put(s, msg.viewFor(su, s.getConversation(TIMConversationType.C2C, peer)));
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onSuccess(msg);
                }
                for (Map.Entry<TIMManager, TIMMessage> d : deliveries.entrySet()) {
                    List<TIMMessage> one = Collections.singletonList(d.getValue());
                    for (TIMMessageListener l : d.getKey().listeners) {
                        l.onNewMessages(one);
                    }
                }
            }
        });
    }

    static void history(TIMManager session, TIMConversation conv, int count, TIMMessage lastMsg,
                        TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> result = new ArrayList<>();
        synchronized (TIMServer.class) {
            String user = session.getLoginUser();
            if (user.isEmpty()) {
                fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<TIMMessage> list;
            if (conv.getType() == TIMConversationType.Group) {
                Group g = GROUPS.get(conv.getPeer());
                if (g == null) {
                    fail(cb, ERR_GROUP_NOT_FOUND, "group not found");
                    return;
                }
                if (!g.members.containsKey(user)) {
                    fail(cb, ERR_NOT_MEMBER, "not a group member");
                    return;
                }
                list = g.history;
            } else {
                list = C2C.get(c2cKey(user, String.valueOf(conv.getPeer())));
                if (list == null) {
                    list = Collections.emptyList();
                }
            }
            int end = list.size();
            if (lastMsg != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).uniqueId == lastMsg.uniqueId) {
                        end = i;
                        break;
                    }
                }
            }
            for (int i = end - 1; i >= 0 && i >= end - count; i--) {
                result.add(list.get(i).viewFor(user, conv));
            }
        }
        succeed(cb, result);
    }
}
