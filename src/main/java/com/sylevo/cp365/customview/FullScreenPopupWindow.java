package com.sylevo.cp365.customview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that, shown under an anchor, fills the whole rest of the screen below it (down to the
 * display's bottom edge, not clipped to the window), so its backdrop covers everything under the
 * anchor. A MATCH_PARENT height is turned into that height before each show.
 */
public class FullScreenPopupWindow extends PopupWindow {
    private final int requestedHeight;

    public FullScreenPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.requestedHeight = height;
    }

    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (requestedHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect anchorRect = new Rect();
            anchor.getGlobalVisibleRect(anchorRect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            int height = screenHeight - anchorRect.bottom - yoff;
            if (height > 0) {
                setHeight(height);
                // Reaching the display's bottom edge may run over the window's decor.
                setClippingEnabled(false);
            }
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
