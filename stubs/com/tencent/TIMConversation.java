// Stand-in for the Tencent IM SDK (com.tencent.TIMConversation): a group or one-to-one conversation
// of one session, backed by the in-memory IM store (TIMServer).
package com.tencent;

import java.util.List;

public class TIMConversation {
    private final TIMManager session;
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMManager session, TIMConversationType type, String peer) {
        this.session = session;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The group id of a group conversation, the other user of a one-to-one conversation. */
    public String getPeer() {
        return peer;
    }

    /**
     * Stores the message and, on the main thread, answers cb and then delivers the message to the
     * message listeners of every logged-in session of the conversation - the sender's own session
     * included (it gets this very object, isSelf() true), so a chat screen learns of its own and of
     * other local users' messages the same way. Fails with 6014 when not logged in, 10007 when not
     * a group member, 10017 while silenced in the group, 6004 when an image file can't be read.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMServer.send(session, this, msg, cb);
    }

    /**
     * Up to count stored messages older than lastMsg (the newest ones when lastMsg is null),
     * newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        TIMServer.history(session, this, count, lastMsg, cb);
    }
}
