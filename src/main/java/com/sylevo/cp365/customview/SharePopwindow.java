/*
 * Shows a full-screen share popup whose bottom panel slides up and down, holding two WeChat
 * entries, a QQ entry and a cancel button. The constructor checks once whether WeChat is
 * installed, swaps in greyed icons for both WeChat entries when it is not, and binds views and
 * clicks through ButterKnife. show drops the popup below the anchor and animates the panel in,
 * using a height measured after the first layout. Every entry reports to the OnItemClickListener
 * and then slides out, except that the WeChat entries do nothing when WeChat was not detected.
 */
package com.sylevo.cp365.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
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

public class SharePopwindow {

    @BindView(R.id.share_tv_wechatfriend)
    TextView tv_wechatfriend;
    @BindView(R.id.share_tv_friendcircle)
    TextView tv_friendcircle;
    @BindView(R.id.share_prl_bottom)
    LinearLayout rl_bottom;
    @BindView(R.id.share_tv_qq)
    TextView tv_qq;
    private PopupWindow popupWindow;
    private Context context;
    int translationHeight;
    OnItemClickListener listener;
    /**
     * Captured once at construction; installing or removing WeChat while the popup exists is not
     * reflected.
     */
    boolean wechatInstalled;

    public SharePopwindow(Context context, OnItemClickListener listener) {
        this.context = context;
        wechatInstalled = WeixinUtil.checkExists(context);
        this.listener = listener;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popupwindow_share, null);

        ButterKnife.bind(this, contentView);

        if(!wechatInstalled) {
            // Replaces only the top drawable; each 0 leaves that side without a drawable.
            tv_wechatfriend.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_friends_un, 0, 0);
            tv_friendcircle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_wechat_un, 0, 0);
        }

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOutsideTouchable(false);
        // A tap on the backdrop that no child consumes slides the panel out.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideOut();
            }
        });

        // Runs after every dismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null)
                    dismissListener.onDismissed();
            }
        });
    }

    ObjectAnimator inAnimator;

    private void slideIn() {
        if (inAnimator == null || !inAnimator.isRunning()) {
            int duration = 500;
            // Moves the panel up from translationHeight to its laid-out place at 0.
            inAnimator = ObjectAnimator.ofFloat(rl_bottom, View.TRANSLATION_Y, translationHeight, 0)
                    .setDuration(duration);
            inAnimator.start();
        }
    }

    ObjectAnimator outAnimator;

    public void slideOut() {
        if (popupWindow != null) {
            // A second slide-out is skipped while one runs, so dismiss happens once per slide.
            if (outAnimator == null || !outAnimator.isRunning()) {
                int duration = 500;
                outAnimator = ObjectAnimator.ofFloat(rl_bottom, View.TRANSLATION_Y, 0, translationHeight)
                        .setDuration(duration);
                outAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Fires after the panel is off screen, and also after a cancel.
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                outAnimator.start();
            }
        }
    }

    public void show(View anchorView) {
        if (popupWindow != null) {
            // Shows the full-size popup as a drop-down under the anchor with no offset.
            popupWindow.showAsDropDown(anchorView, 0, 0);
            if (translationHeight == 0) {
                // The panel has no height until laid out, so the height is read in a post and
                // cached; later shows go straight to slideIn.
                rl_bottom.post(new Runnable() {
                    @Override
                    public void run() {
                        translationHeight = rl_bottom.getHeight();
                        slideIn();
                    }
                });
            } else {
                slideIn();
            }
        }
    }


    @OnClick({R.id.share_tv_wechatfriend, R.id.share_tv_friendcircle})
    void onClick(final TextView view) {
        // With WeChat absent, the tap is ignored and the popup stays open.
        if(isShareAllowed(view.getContext())) {
            // Reports the clicked view and its id, so the listener can tell the two WeChat entries
            // apart.
            listener.onclick(view, view.getId());
            slideOut();
        }
    }


    /**
     * True when WeChat was detected at construction (as LiveSharePopupWindow.isSupportedApp).
     */
    public boolean isShareAllowed(Context context) {
        return wechatInstalled;
    }

    @OnClick(R.id.share_tv_qq)
    void onShareClick(TextView view) {
        // QQ is not gated on any installation check.
        listener.onclick(view, view.getId());
        slideOut();
    }

    @OnClick(R.id.share_btn_cancle)
    void doCancle(View view) {
        // Passes the fixed value 2 rather than the view's id.
        listener.onclick(view, 2);
        slideOut();
    }

    private DismissListener dismissListener;

    public interface DismissListener {
        void onDismissed();
    }
}
