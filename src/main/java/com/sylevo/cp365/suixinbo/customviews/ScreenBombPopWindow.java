package com.sylevo.cp365.suixinbo.customviews;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrovo.corelib.util.AppUtil;

/**
 * The "screen bomb" banner of a live room: when a member places the top horse bet, a banner with
 * the member's name shows across the screen under the anchor view for a few seconds.
 */
public class ScreenBombPopWindow {

    private static final long SHOW_TIME = 3000L;

    private final PopupWindow popupWindow;
    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public ScreenBombPopWindow(Context context) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#FFE53935"));
        textView.setTextSize(20);
        textView.setBackgroundColor(Color.parseColor("#99000000"));
        int padding = AppUtil.dpToPx(12);
        textView.setPadding(padding, padding, padding, padding);
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(false);
    }

    /** Shows the banner for nickName under anchor; a new bomb while one shows replaces its text. */
    public void show(View anchor, String nickName) {
        textView.setText((TextUtils.isEmpty(nickName) ? "" : nickName) + " 霸屏了！");
        handler.removeCallbacks(hideTask);
        if (!popupWindow.isShowing() && anchor != null && anchor.getWindowToken() != null) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
        handler.postDelayed(hideTask, SHOW_TIME);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void hide() {
        handler.removeCallbacks(hideTask);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
