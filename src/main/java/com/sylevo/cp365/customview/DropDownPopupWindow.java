package com.sylevo.cp365.customview;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup shown under an anchor whose MATCH_PARENT height means "down to the bottom of the
 * window". Since Android 7 a MATCH_PARENT drop-down covers the whole screen, anchor included, so
 * the height is worked out from the anchor's position before each show.
 */
public class DropDownPopupWindow extends PopupWindow {
    private final int requestedHeight;

    public DropDownPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.requestedHeight = height;
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitBelow(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void fitBelow(View anchor) {
        if (requestedHeight != ViewGroup.LayoutParams.MATCH_PARENT
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        int bottom = frame.bottom > 0 ? frame.bottom : anchor.getResources().getDisplayMetrics().heightPixels;
        int height = bottom - anchorRect.bottom;
        // A height of 0 or less would hide the popup, so the window height is kept then.
        setHeight(height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
