/*
 * Part of the backend stand-in (see Backend): the server's memory. Users with their balances and
 * sessions, SMS codes, and named lists and sets that the routes fill (bets, comments, posts,
 * follows, collections …).
 */
package com.sylevo.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class State {

    public static final class User {
        public String userId;
        public String userName;
        public String password;
        public String nickName = "";
        public String mobile = "";
        public String headImg = "";
        public String sex = "1";
        public String signature = "";
        public long gold = 1000;
        public long crystal = 100;
        public long cash;
        public boolean expert;
        public final Map<String, Object> extra = new LinkedHashMap<>();
    }

    private final AtomicInteger ids = new AtomicInteger(10000);
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();
    private final Map<String, Set<String>> sets = new LinkedHashMap<>();

    public synchronized User register(String userName, String password, String mobile) {
        if (find(userName) != null) {
            return null;
        }
        User u = new User();
        u.userId = String.valueOf(ids.incrementAndGet());
        u.userName = userName;
        u.password = password;
        u.mobile = mobile == null ? "" : mobile;
        users.put(userName, u);
        return u;
    }

    /** The user whose name, id or mobile is KEY, or null. */
    public synchronized User find(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        User u = users.get(key);
        if (u != null) {
            return u;
        }
        for (User x : users.values()) {
            if (key.equals(x.userId) || key.equals(x.mobile)) {
                return x;
            }
        }
        String byToken = sessions.get(key);
        return byToken == null ? null : users.get(byToken);
    }

    /** Every user, oldest first (a copy). */
    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** Opens a session for the user and returns its token. */
    public synchronized String openSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.userName);
        return token;
    }

    public synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    /** Makes and keeps a 6-digit code for the mobile number. */
    public synchronized String sendSms(String mobile) {
        String code = String.valueOf(100000 + Math.abs(mobile.hashCode() % 900000));
        smsCodes.put(mobile, code);
        return code;
    }

    public synchronized boolean checkSms(String mobile, String code) {
        return code != null && code.equals(smsCodes.get(mobile));
    }

    public synchronized String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A named list that routes add to (newest last). */
    public synchronized List<Map<String, Object>> list(String name) {
        return lists.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** A named set, e.g. "follow:" + userName. */
    public synchronized Set<String> set(String name) {
        return sets.computeIfAbsent(name, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }
}
