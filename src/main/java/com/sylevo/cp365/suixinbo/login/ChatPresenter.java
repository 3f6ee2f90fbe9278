package com.sylevo.cp365.suixinbo.login;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMValueCallBack;
import com.sylevo.cp365.suixinbo.login.view.ChatListener;

import java.util.List;

/**
 * One chat conversation for a chat screen: receives the conversation's new messages, loads
 * history pages and sends. The IM delivers a sent message back to the sender's own listeners, so
 * a sent message reaches the screen once, through onNewMessage, like everyone else's.
 */
public class ChatPresenter extends BasePresenter implements TIMMessageListener {

    private static final int PAGE_SIZE = 20;

    private ChatListener view;
    private final TIMConversation conversation;
    private boolean loading;

    public ChatPresenter(ChatListener view, String peer, TIMConversationType type) {
        this.view = view;
        this.conversation = TIMManager.getInstance().getConversation(type, peer);
    }

    /** Starts listening and loads the newest page of history. */
    public void start() {
        TIMManager.getInstance().addMessageListener(this);
        loadMessages(null);
    }

    public void stop() {
        TIMManager.getInstance().removeMessageListener(this);
        view = null;
    }

    public void destroy() {
        stop();
    }

    /** Loads the page of messages older than last (the newest page when last is null). */
    public void loadMessages(TIMMessage last) {
        if (loading) {
            return;
        }
        loading = true;
        conversation.getMessage(PAGE_SIZE, last, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                loading = false;
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                loading = false;
                if (view != null) {
                    view.onMessageList(messages);
                }
            }
        });
    }

    public void loadHistory(TIMMessage last) {
        loadMessages(last);
    }

    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (view != null) {
                    view.onSendMessageFail(code, desc, message);
                }
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                // Shown when the IM delivers it back (onNewMessages).
            }
        });
    }

    public void sendChatMessage(TIMMessage message) {
        sendMessage(message);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        if (view == null) {
            return false;
        }
        for (TIMMessage message : messages) {
            TIMConversation from = message.getConversation();
            if (from != null && from.getType() == conversation.getType()
                    && conversation.getPeer().equals(from.getPeer())) {
                view.onNewMessage(message);
            }
        }
        return false;
    }
}
