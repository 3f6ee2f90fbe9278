package com.windo.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

/**
 * Distribution-channel helpers: the channel name from the manifest, channel texts picked by
 * message number, and analytics event ids.
 */
public class ChannelUtils {

    /**
     * Manifest meta-data holding the build's channel name.
     */
    public static final String CHANNEL_META_KEY = "UMENG_CHANNEL";

    /**
     * Prompt texts by message number.
     */
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(137, "您已订阅推广短信，可随时在此关闭");
    }

    private ChannelUtils() {
    }

    /**
     * The channel name from the manifest's meta-data, or "" when the build sets none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object value = metaData.get(CHANNEL_META_KEY);
                if (value != null) {
                    return String.valueOf(value).trim();
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no channel
        }
        return "";
    }

    /**
     * The prompt text numbered {@code messageId}, or {@code defaultText} for an unknown number.
     */
    public static String getMessage(int messageId, String defaultText) {
        String message = MESSAGES.get(messageId);
        return TextUtils.isEmpty(message) ? defaultText : message;
    }

    /**
     * Event id for a numbered event with a variant, e.g. (153, "zhifubao") gives
     * "event_153_zhifubao". An empty variant gives "event_153".
     */
    public static String getEventKey(int eventId, String variant) {
        return TextUtils.isEmpty(variant) ? getEventId(eventId) : getEventId(eventId) + "_" + variant;
    }

    /**
     * Event id for a clicked view, named after the view id, e.g. "event_2131755195".
     */
    public static String getEventId(int id) {
        return "event_" + id;
    }
}
