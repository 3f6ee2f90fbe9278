// Stand-in for the Tencent IM SDK (com.tencent.TIMManager): an IM session (login state,
// conversations, message listeners) over the in-memory IM store (TIMServer). getInstance() is the
// app's session; getInstanceById(id) gives further sessions, e.g. other local users in a test.
package com.tencent;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager DEFAULT = new TIMManager();
    private static final Map<String, TIMManager> BY_ID = new HashMap<>();

    private String loginUser = "";
    final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return DEFAULT;
    }

    public static synchronized TIMManager getInstanceById(String identifier) {
        TIMManager manager = BY_ID.get(identifier);
        if (manager == null) {
            manager = new TIMManager();
            BY_ID.put(identifier, manager);
        }
        return manager;
    }

    /**
     * Logs this session in as identifier (a session already logged in switches user). There is no
     * server to check the signature against, so any signature is taken; an empty identifier fails
     * with 6017.
     */
    public void login(final String identifier, String userSig, final TIMCallBack cb) {
        if (TextUtils.isEmpty(identifier)) {
            TIMServer.post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(TIMServer.ERR_INVALID_ID, "invalid identifier");
                }
            });
            return;
        }
        synchronized (TIMServer.class) {
            loginUser = identifier;
            TIMServer.login(this, identifier);
        }
        TIMServer.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        synchronized (TIMServer.class) {
            TIMServer.logout(this);
            loginUser = "";
        }
        TIMServer.post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onSuccess();
                }
            }
        });
    }

    /** The identifier logged in, or "" when logged out. */
    public String getLoginUser() {
        synchronized (TIMServer.class) {
            return loginUser;
        }
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(this, type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }
}
