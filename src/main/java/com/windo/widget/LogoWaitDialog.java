package com.windo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.sylevo.caibo.R;

/**
 * "Please wait" overlay with the spinning app logo, shown over an activity's content. It ignores
 * back presses and outside taps; the owner closes it.
 */
public class LogoWaitDialog extends Dialog {

    private Activity owner;
    private final ImageView logoView;
    private final RotateAnimation spin;

    /**
     * @param owner     the activity it covers; nothing is shown once it is finishing
     * @param topOffset px left uncovered at the top (e.g. for a title bar); 0 centres the logo
     */
    public LogoWaitDialog(Context context, Activity owner, int topOffset) {
        super(context);
        this.owner = owner;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logo_wait);
        logoView = (ImageView) findViewById(R.id.logo_wait_image);
        int appIcon = context.getApplicationInfo().icon;
        if (appIcon != 0) {
            logoView.setImageResource(appIcon);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (topOffset > 0) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                params.y = topOffset;
                window.setAttributes(params);
            }
        }

        spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
    }

    /**
     * Shows the overlay unless it is already showing or the owner is gone or finishing.
     */
    @Override
    public void show() {
        if (owner == null || owner.isFinishing() || isShowing()) {
            return;
        }
        super.show();
        logoView.startAnimation(spin);
    }

    /**
     * Hides the overlay; it can be shown again.
     */
    public void close() {
        logoView.clearAnimation();
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Hides the overlay for good and drops the owner, e.g. when the owner is destroyed.
     */
    public void release() {
        close();
        owner = null;
    }
}
