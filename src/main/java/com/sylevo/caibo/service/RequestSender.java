package com.sylevo.caibo.service;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylevo.caibo.db.HongBao;
import com.sylevo.common.request.RequestManager;
import com.sylevo.net.response.SmsPushResponse;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Commands of the old request stack that screens send without a request object (see
 * {@link RequestManager} for the transport). Replies are Messages: what 0 = success, 1 = failure,
 * arg1 = command number.
 * <ul>
 * <li>294, the device's red-packet check at start: obj is a {@link HongBao}; replied to the handler given.</li>
 * <li>828, the promotional SMS switch ("0" off, "1" on, "2" asks the state): arg2 is the server's ret
 * (1 = done) and obj its message, which for "2" is the state; on failure obj is a
 * {@link SmsPushResponse}. Replied to the listener set by the showing screen.</li>
 * </ul>
 */
public class RequestSender {

    public static final int CMD_HONGBAO = 294;
    public static final int CMD_SMS_PUSH = 828;

    private static RequestSender instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private WeakReference<Handler> listener = new WeakReference<>(null);

    public static synchronized RequestSender getInstance() {
        if (instance == null) {
            instance = new RequestSender();
        }
        return instance;
    }

    /** The handler that gets replies of commands sent without one (the screen in front). */
    public synchronized void setListener(Handler handler) {
        listener = new WeakReference<>(handler);
    }

    public synchronized void clearListener(Handler handler) {
        if (listener.get() == handler) {
            listener = new WeakReference<>(null);
        }
    }

    private synchronized Handler listener() {
        return listener.get();
    }

    /** The red-packet check of this device, signed with md5 over the other values. */
    public void send(String imsi, String sid, String time, String channelId, String md5, final Handler handler) {
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("imsi", imsi);
        params.put("sid", sid);
        params.put("time", time);
        params.put("channelId", channelId);
        params.put("sign", md5);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.arg1 = CMD_HONGBAO;
                try {
                    JsonObject reply = RequestManager.post(CMD_HONGBAO, params);
                    msg.what = 0;
                    msg.obj = new Gson().fromJson(reply, HongBao.class);
                } catch (Exception e) {
                    msg.what = 1;
                    msg.obj = String.valueOf(e.getMessage());
                }
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /** Sets ("0"/"1") or asks ("2") the user's promotional SMS switch. */
    public void send(String userKey, String token, final String state) {
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("userName", userKey);
        params.put("token", token);
        params.put("state", state);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.arg1 = CMD_SMS_PUSH;
                try {
                    JsonObject reply = RequestManager.post(CMD_SMS_PUSH, params);
                    msg.what = 0;
                    msg.arg2 = RequestManager.intOf(reply, "ret");
                    msg.obj = RequestManager.stringOf(reply, "msg");
                } catch (Exception e) {
                    msg.what = 1;
                    msg.obj = new SmsPushResponse(CMD_SMS_PUSH, "9999", String.valueOf(e.getMessage()), "");
                }
                Handler h = listener();
                if (h != null) {
                    h.sendMessage(msg);
                }
            }
        });
    }
}
