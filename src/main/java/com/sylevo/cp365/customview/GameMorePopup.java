/*
 * Shows a full-screen, non-focusable popup that closes when its background or either of its two
 * option views is tapped. The constructor routes every one of these clicks to dismiss. dismiss
 * acts only while the window is showing, so repeated calls have no effect.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sylevo.caibo.R;

/**
 * 更多标签弹窗
 */
public class GameMorePopup implements View.OnClickListener {

    private PopupWindow popupWindow;

    public GameMorePopup(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.popu_game_more, null);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.findViewById(R.id.account_run).setOnClickListener(this);
        content.findViewById(R.id.outcome_delete).setOnClickListener(this);

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Both option ids lead to the same dismiss. A new option needs its own case here and a
        // listener set in the constructor.
        switch (v.getId()) {
            case R.id.account_run:
                dismiss();
                break;
            case R.id.outcome_delete:
                dismiss();
                break;
        }
    }

}
