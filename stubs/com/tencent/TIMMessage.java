// Stand-in for the Tencent IM SDK (com.tencent.TIMMessage): a chat message made of elements. A new
// message is the local user's own, in state Sending; TIMConversation.sendMessage stores it in the
// in-memory IM store (TIMServer) and hands every session of the conversation its own view of it.
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis() * 1000);

    final List<TIMElem> elems;
    final long uniqueId;
    String sender = "";
    /** Identifier of the session holding this view; null for a message this side created. */
    String viewer;
    long timestamp = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMConversation conversation;

    public TIMMessage() {
        elems = new ArrayList<>();
        uniqueId = NEXT_ID.incrementAndGet();
    }

    private TIMMessage(TIMMessage from, String viewer, TIMConversation conversation) {
        elems = from.elems;
        uniqueId = from.uniqueId;
        sender = from.sender;
        timestamp = from.timestamp;
        status = from.status;
        this.viewer = viewer;
        this.conversation = conversation;
    }

    /** Returns 0 on success, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    /** The element at i, or null when there is none. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public long getElementCount() {
        return elems.size();
    }

    public boolean isSelf() {
        return viewer == null || viewer.equals(sender);
    }

    /** Seconds since the epoch: creation time, then the time the store accepted it. */
    public long timestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public TIMMessageStatus status() {
        return status;
    }

    /** Null until the message was handed to TIMConversation.sendMessage or came from the store. */
    public TIMConversation getConversation() {
        return conversation;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    /** The sender's membership in the group of a group message; null otherwise or once they left. */
    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        if (conversation == null || conversation.getType() != TIMConversationType.Group) {
            return null;
        }
        return TIMServer.memberInfo(conversation.getPeer(), sender);
    }

    /** The sender's profile, or null for a sender that never logged in. */
    public TIMUserProfile getSenderProfile() {
        return TIMServer.profile(sender);
    }

    TIMMessage viewFor(String viewer, TIMConversation conversation) {
        return new TIMMessage(this, viewer, conversation);
    }
}
