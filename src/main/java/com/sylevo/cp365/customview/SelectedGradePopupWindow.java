/*
 * Shows a full-screen popup whose bottom panel slides up and offers seven grade options plus
 * cancel, then slides the panel back down before dismissing. The constructor inflates the layout,
 * binds views and click handlers through ButterKnife, and sizes the five rating bars to a
 * drawable's height. On first use, show places the popup and waits for layout to learn the panel
 * height, which both slide animations use as their off-screen offset. Choosing an option reports a
 * number from 1 to 7 to the listener and then slides out.
 */
package com.sylevo.cp365.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.R;

public class SelectedGradePopupWindow {

    @BindView(R.id.rating1)
    RatingBar rating1;
    @BindView(R.id.rating2)
    RatingBar rating2;
    @BindView(R.id.rating3)
    RatingBar rating3;
    @BindView(R.id.rating4)
    RatingBar rating4;
    @BindView(R.id.rating5)
    RatingBar rating5;
    @BindView(R.id.live_share_bottom)
    RelativeLayout liveShareBottom;
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Panel height in pixels, measured once after the first show. It is 0 until then, so an early
     * slide moves between 0 and 0 but still takes the full duration.
     */
    int translationHeight;
    private int ratingHeight;
    GradeSelectListener gradeListener;


    public SelectedGradePopupWindow(Context context, GradeSelectListener listener) {
        this.context = context;
        this.gradeListener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.select_comment_layout, null);
        // Fills the @BindView fields and wires the @OnClick handler through the matching
        // _ViewBinding class, so those fields are non-null from here on.
        ButterKnife.bind(this, contentView);
        // A non-focusable, match-parent popup; a tap on the content that no child consumes reaches
        // the listener below and slides the panel out.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOutsideTouchable(false);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideOut();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) dismissListener.onDismissed();
            }
        });
        try {
            // If decoding fails, decodeResource returns null and getHeight throws, leaving
            // ratingHeight at 0, so every bar gets zero height.
            ratingHeight = BitmapFactory.decodeResource(context.getResources(), R.drawable.gamedetail_big_sel).getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setBarHeight(rating1, ratingHeight);
        setBarHeight(rating2, ratingHeight);
        setBarHeight(rating3, ratingHeight);
        setBarHeight(rating4, ratingHeight);
        setBarHeight(rating5, ratingHeight);
    }

    /**
     * With no listener, a grade click does nothing, not even a slide-out.
     */
    private void notifyGrade(int index) {
        if (gradeListener != null) {
            gradeListener.onGradeSelected(index);
            slideOut();
        }
    }

    /**
     * Sets the bar's height to the given pixel value and lets its width wrap content.
     */
    private void setBarHeight(RatingBar bar, int ratingHeight) {
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ratingHeight;
        bar.setLayoutParams(params);
    }

    ObjectAnimator inAnimator;

    private void slideIn() {
        // A new animator is made only when none is running, so repeated calls during a slide do
        // not restart it.
        if (inAnimator == null || !inAnimator.isRunning()) {
            int duration = 500;
            // Moves the panel from translationHeight, below its laid-out place, up to 0.
            inAnimator = ObjectAnimator.ofFloat(liveShareBottom, View.TRANSLATION_Y, translationHeight, 0)
                    .setDuration(duration);
            inAnimator.start();
        }
    }

    ObjectAnimator outAnimator;

    public void slideOut() {
        if (popupWindow != null) {
            // While a slide-out runs, further calls are ignored, so dismiss is triggered once per
            // slide.
            if (outAnimator == null || !outAnimator.isRunning()) {
                int duration = 500;
                outAnimator = ObjectAnimator.ofFloat(liveShareBottom, View.TRANSLATION_Y, 0, translationHeight)
                        .setDuration(duration);
                outAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Dismissal waits until the panel is off screen; onAnimationEnd also fires
                        // after a cancel, so a cancelled slide still dismisses.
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
            // At 0,0 with no gravity, the match-parent popup covers the anchor's window.
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            if (translationHeight == 0) {
                // Before layout the panel height is 0, so reading it is posted to run after the
                // first layout pass, and the result is cached.
                liveShareBottom.post(new Runnable() {
                    @Override
                    public void run() {
                        translationHeight = liveShareBottom.getHeight();
                        slideIn();
                    }
                });
            } else {
                // Later shows reuse the cached height; the panel still sits at that offset from
                // the previous slide-out.
                slideIn();
            }
        }
    }

    /**
     * Receives 1–5 for the numbered options, 6 for info_same and 7 for info_all.
     */
    public interface GradeSelectListener {
        void onGradeSelected(int grade);
    }

    private DismissListener dismissListener;

    public interface DismissListener {
        void onDismissed();
    }

    /**
     * Cancel only slides out and reports nothing to the grade listener.
     */
    @OnClick({R.id.info_all, R.id.info_same, R.id.info_5, R.id.info_4, R.id.info_3, R.id.info_2, R.id.info_1, R.id.info_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_all:
                notifyGrade(7);
                break;
            case R.id.info_same:
                notifyGrade(6);
                break;
            case R.id.info_5:
                notifyGrade(5);
                break;
            case R.id.info_4:
                notifyGrade(4);
                break;
            case R.id.info_3:
                notifyGrade(3);
                break;
            case R.id.info_2:
                notifyGrade(2);
                break;
            case R.id.info_1:
                notifyGrade(1);
                break;
            case R.id.info_cancel:
                slideOut();
                break;
        }
    }
}
