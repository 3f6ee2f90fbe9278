package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A notice from the server (a login message, a live-room title): the text under a "提示" title
 * and one button that closes it.
 */
public class TipDialog extends AlertDialog {

    public TipDialog(Context context, String message) {
        super(context);
        setTitle("提示");
        setMessage(message == null ? "" : message);
        setCanceledOnTouchOutside(true);
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
