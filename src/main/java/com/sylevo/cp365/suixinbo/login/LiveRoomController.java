/*
 * Turns each room command into a JSON text message with the command number, parameter and sender
 * name. It sends that message to the group conversation whose id is the current room id.
 * startEnterRoom() joins that group and, only after the join succeeds, marks the controller as in
 * the room and announces the user. quitRoom() leaves the group once per entry and reports the
 * outcome along with the role given at construction.
 */
package com.sylevo.cp365.suixinbo.login;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.suixinbo.chat.LiveConfig;
import com.sylevo.cp365.suixinbo.chat.LiveInfoJson;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.sylevo.cp365.suixinbo.login.view.LiveGroupListener;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * The room's IM group: entering and leaving it and sending the room's commands (join, quit,
 * like, gift, bet, follow, …) as group messages that LoginHelper decodes on every member's side.
 * The video itself is a stand-in, so push and record only keep their state.
 */
public class LiveRoomController extends BasePresenter {

    /** Command message keys (see LoginHelper). */
    static final String KEY_CMD = "userAction";
    static final String KEY_PARAM = "actionParam";
    static final String KEY_NAME = "nick";

    private final Context context;
    /**
     * Cleared by release(), after which join and quit results reach no screen.
     */
    private LiveGroupListener listener;
    /**
     * Not used for sending; only echoed back in onQuitRoomComplete.
     */
    private final int role;
    private boolean voiceOn = true;
    private boolean pushing = true;
    private boolean recording = true;
    /**
     * Set only when the join succeeds, so quitRoom() does nothing for a room that was never
     * entered.
     */
    private boolean inRoom;

    public LiveRoomController(Context context, LiveGroupListener listener, int role) {
        this.context = context;
        this.listener = listener;
        this.role = role;
    }

    /** The IM group of the current room: the room id, as the room screen's member and silence calls name it. */
    public static String getGroupId() {
        // Read on each call, so a room id change between calls changes which group later commands
        // go to.
        return String.valueOf(LiveConfig.getRoomId());
    }

    /** Joins the room's group and announces the user to it (command 1). */
    public void startEnterRoom() {
        TIMGroupManager.getInstance().applyJoinGroup(getGroupId(), "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    // On a failed join inRoom stays false and the screen only gets the error text.
                    listener.refreshUi(desc);
                }
            }

            @Override
            public void onSuccess() {
                inRoom = true;
                JSONObject info = new JSONObject();
                try {
                    info.put("nick_name", senderName());
                    info.put("imageURL", CaiboApp.getInstance().isLoggedIn()
                            ? String.valueOf(CaiboApp.getInstance().getCurrentUser().mid_image) : "");
                } catch (JSONException ignored) {
                }
                // The announcement is sent without a callback, so refreshUi("entered") runs
                // whether or not it arrives.
                sendCmd(1, info.toString());
                if (listener != null) {
                    listener.refreshUi("entered");
                }
            }
        });
    }

    public void sendCmd(int cmd, String param) {
        sendCmd(cmd, param, null);
    }

    public void sendCmd(int cmd, String param, final ILiveCallBack callBack) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_CMD, cmd);
            // A null parameter is sent as an empty string, so receivers always find the key.
            json.put(KEY_PARAM, param == null ? "" : param);
            json.put(KEY_NAME, senderName());
        } catch (JSONException ignored) {
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(json.toString());
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        // The group conversation is looked up at send time rather than kept, following
        // getGroupId() for each message.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, getGroupId())
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        // The callback is optional; through the two-argument sendCmd a failed send
                        // goes unreported.
                        if (callBack != null) {
                            callBack.onError("IM", code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage sent) {
                        if (callBack != null) {
                            callBack.onSuccess(sent);
                        }
                    }
                });
    }

    /** Leaves the room's group; the screen hears onQuitRoomComplete. */
    public void quitRoom() {
        if (!inRoom) {
            return;
        }
        // Cleared before the asynchronous quit, so a second call while the request runs returns at
        // once.
        inRoom = false;
        TIMGroupManager.getInstance().quitGroup(getGroupId(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                done(false);
            }

            @Override
            public void onSuccess() {
                done(true);
            }

            private void done(boolean success) {
                if (listener != null) {
                    // The info object carries only the success flag.
                    LiveInfoJson info = new LiveInfoJson();
                    info.success = success;
                    listener.onQuitRoomComplete(role, success, info);
                }
            }
        });
    }

    public void logout(ILiveCallBack callBack) {
        // Logs out of the live SDK without touching the group; quitRoom() is a separate call.
        ILiveLoginManager.getInstance().iLiveLogout(callBack);
    }

    public void stopPush() {
        pushing = false;
    }

    public void stopRecord() {
        recording = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public boolean isVoiceOn() {
        return voiceOn;
    }

    public void toggleVoice() {
        voiceOn = !voiceOn;
    }

    public void release() {
        listener = null;
    }

    /**
     * Falls back from the logged-in nickname to the cached user id, then to the IM login user;
     * e.g. logged out with cached id "123" gives "123".
     */
    private String senderName() {
        if (CaiboApp.getInstance().isLoggedIn()
                && !TextUtils.isEmpty(CaiboApp.getInstance().getCurrentUser().nickName)) {
            return CaiboApp.getInstance().getCurrentUser().nickName;
        }
        String id = UserCache.getInstance().getUserId();
        return TextUtils.isEmpty(id) ? TIMManager.getInstance().getLoginUser() : id;
    }
}
