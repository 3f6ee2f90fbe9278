/*
 * Builds the sheet in code from three rows made by item, with no layout resource. Each row closes
 * the dialog when tapped and then passes its action code to the callback. The cancel row carries
 * action 0, which item treats as "no action", so cancelling never reaches the callback.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.windo.control.ActionCallback;

/**
 * Bottom sheet to choose where a picture comes from: "拍照" answers action 100, "从相册选择"
 * action 101; "取消" just closes. The dialog closes after any choice.
 */
public class ServeChoiceDialog extends Dialog {

    /**
     * These codes are what the callback receives in onAction; 0 is kept for the cancel row.
     */
    public static final int ACTION_CAMERA = 100;
    public static final int ACTION_GALLERY = 101;

    private final ActionCallback callback;

    public ServeChoiceDialog(Context context, ActionCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item("拍照", ACTION_CAMERA));
        root.addView(item("从相册选择", ACTION_GALLERY));
        root.addView(item("取消", 0));
        setContentView(root);
        // The window is checked for null before its gravity is set; with Gravity.BOTTOM the sheet
        // sits at the screen's bottom edge.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private TextView item(String text, final int action) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        // The padding is 14dp converted to pixels on all four sides.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so it closes even if the
                // callback opens a new screen.
                dismiss();
                if (action != 0 && callback != null) {
                    callback.onAction(action);
                }
            }
        });
        return tv;
    }
}
