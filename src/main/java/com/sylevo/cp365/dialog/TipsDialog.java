/*
 * Wraps a platform AlertDialog with two buttons. Each button reports its code to the callback if
 * one was given. The buttons close the dialog on their own, as AlertDialog buttons do. A back-key
 * cancel sends no code, because no cancel listener is set.
 */
package com.sylevo.cp365.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.windo.control.ActionCallback;

/**
 * A yes/no prompt. "确定" calls back with return code 0, "取消" with 1.
 */
public class TipsDialog {

    /**
     * Created once in the constructor; show, dismiss and isShowing all act on this one dialog.
     */
    private final AlertDialog dialog;

    public TipsDialog(Context context, final ActionCallback callback, String title, String message) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // With a null callback, the button still closes the dialog but reports
                        // nothing.
                        if (callback != null) {
                            callback.onAction(0);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onAction(1);
                        }
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
