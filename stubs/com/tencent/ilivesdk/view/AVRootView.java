// Stand-in for the Tencent iLive SDK (com.tencent.ilivesdk.view.AVRootView): the view that holds the
// room's video. A plain FrameLayout; there is no video, the layout settings are kept.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AVRootView extends FrameLayout {
    private boolean autoOrientation = true;
    private int gravity;
    private int subMarginX;
    private int subMarginY;
    private int subWidth;
    private int subHeight;

    public AVRootView(Context context) {
        super(context);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoOrientation(boolean autoOrientation) {
        this.autoOrientation = autoOrientation;
    }

    /** Where the small video views go. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setSubMarginX(int subMarginX) {
        this.subMarginX = subMarginX;
    }

    public void setSubMarginY(int subMarginY) {
        this.subMarginY = subMarginY;
    }

    public void setSubWidth(int subWidth) {
        this.subWidth = subWidth;
    }

    public void setSubHeight(int subHeight) {
        this.subHeight = subHeight;
    }

    /** Removes every user's video view. */
    public void clearUserView() {
        removeAllViews();
    }
}
