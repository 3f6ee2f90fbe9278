package com.sylevo.cp365.suixinbo.login.view;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

/**
 * A chat screen, told of messages by ChatPresenter and of taps by its input panel. The chat
 * screens name some calls differently (history: onHistoryMessages / onMessageList; send error:
 * onMessageError / onMessageSendError / onSendMessageFail; draft: onDraftUpdated /
 * onDraftChanged; send: sendMessage / sendText); each pair is chained by default, so the presenter
 * and the input panels call one name and the screen overrides whichever it uses.
 */
public interface ChatListener {

    void onNewMessage(TIMMessage message);

    default void onHistoryMessages(List<TIMMessage> messages) {
    }

    default void onMessageList(List<TIMMessage> messages) {
        onHistoryMessages(messages);
    }

    default void onMessageError(int code, String desc, TIMMessage message) {
    }

    default void onMessageSendError(int code, String desc, TIMMessage message) {
        onMessageError(code, desc, message);
    }

    default void onSendMessageFail(int code, String desc, TIMMessage message) {
        onMessageSendError(code, desc, message);
    }

    default void onDraftUpdated(TIMMessageDraft draft) {
    }

    default void onDraftChanged(TIMMessageDraft draft) {
        onDraftUpdated(draft);
    }

    default void clearMessages() {
    }

    default void pickImage() {
    }

    default void sendMessage() {
    }

    default void sendText() {
        sendMessage();
    }

    default void takePhoto() {
    }

    default void sendPhoto() {
        takePhoto();
    }

    default void sendImage() {
    }

    default void sendFile() {
    }

    default void sending() {
    }

    default void startSendVoice() {
    }

    default void endSendVoice() {
    }

    default void onVoiceClick() {
    }

    default void onEmojiClick() {
    }

    default void onMoreClick() {
    }

    default void onInputFocus() {
    }

    default void onInputShown() {
    }

    default void onInputHidden() {
    }

    default void onEmojiShown() {
    }

    default void onEmojiHidden() {
    }

    default void onChatViewHidden() {
    }

    default void onGroupDestroyed() {
    }

    default void onGroupUpdated() {
    }

    default void onConnectionChanged() {
    }

    default void onForceOffline() {
    }

    default void onRefresh() {
    }
}
