package com.windo.control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Dialog without a system title or frame whose content comes from a layout resource: a subclass
 * calls setLayoutRes, then setContentView(getLayoutView()), then looks up its views.
 */
public class BaseDialog extends Dialog {

    @LayoutRes
    private int layoutRes;
    private View layoutView;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // The layout draws its own background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Chooses the content layout. A later getLayoutView inflates it afresh.
     */
    public void setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        this.layoutView = null;
    }

    /**
     * The content inflated from the layout set with setLayoutRes, created once per layout; null
     * when no layout was set.
     */
    public View getLayoutView() {
        if (layoutView == null && layoutRes != 0) {
            layoutView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        }
        return layoutView;
    }
}
