package com.windo.common.util.device;

import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;

/**
 * Identifies the device for requests made before login.
 */
public class DeviceIdUtil {

    /**
     * Android ID the emulator and some old builds report for every device, so it identifies
     * nothing.
     */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private DeviceIdUtil() {
    }

    /**
     * The device's Android ID, or null when the app is not running yet or the system has no
     * usable id. Callers fall back to their own value on null.
     */
    public static String getDeviceId() {
        CaiboApp app = CaiboApp.getInstance();
        if (app == null) {
            return null;
        }
        String id = app.getUniqueDeviceId();
        if (TextUtils.isEmpty(id) || SHARED_ANDROID_ID.equals(id)) {
            return null;
        }
        return id;
    }
}
