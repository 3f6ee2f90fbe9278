package com.pridavio.expert.recommend.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts that replace each other instead of queueing.
 */
public class ToastUtil {

    private static Toast toast;

    private ToastUtil() {
    }

    /**
     * Shows {@code message} briefly; empty text and a null context show nothing.
     */
    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }
}
