/*
 * Shows a full-screen share sheet whose bottom panel slides up on show and back down before the
 * popup is dismissed. Tapping the backdrop hides the sheet. Tapping either share button forwards
 * the button and its view id to the caller's OnItemClickListener and then hides the sheet, but
 * only when the install check made in the constructor succeeded. A DismissListener, if set, is
 * told each time the popup closes. The animator fields and the measured panel height are shared
 * between show and hide.
 */
package com.sylevo.cp365.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.common.wxapi.WeixinUtil;
import com.valrovo.corelib.customview.OnItemClickListener;

public class LiveSharePopupWindow {

    @BindView(R.id.live_share_circle_tv)
    TextView tv_friendcircle;
    @BindView(R.id.live_share_wechat_tv)
    TextView tv_wechatfriend;
    @BindView(R.id.live_share_bottom)
    LinearLayout rl_bottom;
    private PopupWindow popupWindow;
    private Context context;
    private boolean wechatInstalled;
    private DismissListener dismissListener;

    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;
    int bottomHeight;
    OnItemClickListener shareListener;

    public LiveSharePopupWindow(Context context, OnItemClickListener listener) {
        this.context = context;
        // Checked once here and cached for the life of this object.
        wechatInstalled = WeixinUtil.checkExists(context);
        shareListener = listener;
        final View root = LayoutInflater.from(context).inflate(R.layout.live_share_layout, null);
        ButterKnife.bind(this, root);
        // Non-focusable and filling the window; the root view serves as a tap-to-close backdrop.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOutsideTouchable(false);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the one at the end of hide.
                if (dismissListener != null)
                    dismissListener.onDismiss();
            }
        });
    }

    private void startShowAnimation() {
        if (showAnimator == null || !showAnimator.isRunning()) {
            // Slides from one panel height below its resting place up to 0 over 500 ms, e.g. from
            // 300 to 0 for a 300 px panel.
            showAnimator = ObjectAnimator.ofFloat(rl_bottom, View.TRANSLATION_Y, bottomHeight, 0).setDuration(500);
            showAnimator.start();
        }
    }

    public void show(View parent) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            // The first show has no height yet, so posting waits for layout until getHeight
            // returns the real size. That value is then kept for later shows and for hide.
            if (bottomHeight == 0) {
                rl_bottom.post(new Runnable() {
                    @Override
                    public void run() {
                        bottomHeight = rl_bottom.getHeight();
                        startShowAnimation();
                    }
                });
            } else {
                startShowAnimation();
            }

        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShowing() {
        // Reports the PopupWindow's own state, so it stays true during the hide animation until
        // dismiss runs at its end.
        return popupWindow != null && popupWindow.isShowing();
    }

    public boolean isSupportedApp(Context context) {
        // True when WeChat was found. Otherwise share taps do nothing and the sheet stays open.
        if (wechatInstalled) {
            return true;
        }
        return false;
    }

    public void hide() {
        // A second hide while one is still animating is ignored.
        if (popupWindow != null && (hideAnimator == null || !hideAnimator.isRunning())) {
            hideAnimator = ObjectAnimator.ofFloat(rl_bottom, View.TRANSLATION_Y, 0, bottomHeight).setDuration(500);
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Dismissal waits for the slide-down so the panel is seen leaving; this also
                    // triggers the DismissListener.
                    popupWindow.dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            hideAnimator.start();
        }
    }

    @OnClick({R.id.live_share_wechat_tv, R.id.live_share_circle_tv})
    void onClick(TextView tvShareType) {
        if (isSupportedApp(tvShareType.getContext())) {
            // The view id is passed as the index argument so the listener can tell which button
            // was tapped.
            shareListener.onclick(tvShareType, tvShareType.getId());
            hide();
        }
    }

    /**
     * Callback for any close of the popup, registered through setDismissListener.
     */
    public interface DismissListener {
        void onDismiss();
    }

}
