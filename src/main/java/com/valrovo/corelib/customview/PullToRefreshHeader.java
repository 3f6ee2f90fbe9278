/*
 * A pull-to-refresh header that PtrFrameLayout drives through the PtrUIHandler callbacks. While
 * the user drags, onUIPositionChange compares the current and previous offsets with the refresh
 * threshold, flips the arrow and changes the tip text when a drag crosses it. onUIRefreshBegin
 * swaps the arrow for a progress bar and slides and animates the station image. onUIRefreshPrepare
 * and onUIRefreshComplete put the arrow and tip back into their pull state.
 */
package com.valrovo.corelib.customview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrovo.corelib.R;
import com.valrovo.corelib.util.AppUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.PtrUIHandler;

public class PullToRefreshHeader extends FrameLayout implements PtrUIHandler {

    ImageView arrowImage;
    ProgressBar progressBar;
    TextView tipText;
    ImageView stationImage;
    private MediaPlayer mediaPlayer;
    /**
     * Duration in milliseconds of both arrow rotations.
     */
    private int animationDuration=150;
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;

    public PullToRefreshHeader(Context context) {
        this(context, null);
    }

    public PullToRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is inflated and the views looked up only when the frame has no children yet.
        // The animations are built in the same block, so the callbacks depend on it having run.
        if (getChildCount() == 0) {
            // Inflated without attaching so the result can be kept as a ViewGroup for the lookups,
            // then added explicitly.
            ViewGroup pullToRefreshHeader = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pullretofreshheader_layout, this, false);
            arrowImage=ButterKnife.findById(pullToRefreshHeader,R.id.ptr_image_arrow);
            progressBar=ButterKnife.findById(pullToRefreshHeader,R.id.ptr_progress);
            tipText=ButterKnife.findById(pullToRefreshHeader,R.id.ptr_tv_tip);
            stationImage=ButterKnife.findById(pullToRefreshHeader,R.id.img_run_to_station);
            addView(pullToRefreshHeader);
           initAnimations();
        }
    }

    private void initAnimations() {
        // Both rotations pivot on the arrow's centre. setFillAfter keeps the arrow at its end
        // angle, -180 (flipped) after the up animation and 0 after the down one, until
        // clearAnimation is called.
        rotateUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(animationDuration);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(animationDuration);
        rotateDownAnimation.setFillAfter(true);
    }
    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // The offset PtrFrameLayout needs before a release starts a refresh, compared below with
        // this and the previous position.
        int mOffsetToRefresh = ptrFrameLayout.getOffsetToRefresh();
        int currentPos = ptrIndicator.getCurrentPosY();
        int lastPos = ptrIndicator.getLastPosY();

        // Reacts only on the frame where the drag crosses back below the threshold. For example,
        // with a threshold of 120, last 125 and current 118 match, but 118 followed by 110 does
        // not.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            //未满最小下拉距离，但之前拉到过超过最小下拉距离，需要刷新图片和提示语，与松开手的函数进行区分以免出现下拉便已变化的情况
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                tipText.setText("下拉即可刷新");
                tipText.setVisibility(VISIBLE);
                // Animations start only from a clear state, so a rotation still in progress is
                // cancelled before the reverse one begins.
                if (arrowImage != null) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateDownAnimation);
                }
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            //超出最小下拉距离，但未满最小下拉距离时拉到过，为更新ui效果和松开手的函数进行区分
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                tipText.setVisibility(VISIBLE);
                tipText.setText("松开即可刷新");
                if (arrowImage != null) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUpAnimation);
                }
            }
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        tipText.setText("下拉即可刷新");
        // Clearing the animation drops the rotation that setFillAfter kept, so the arrow points
        // down again.
        arrowImage.clearAnimation();
        arrowImage.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        tipText.setText("正在刷新");
        arrowImage.setVisibility(GONE);
        arrowImage.clearAnimation();
        progressBar.setVisibility(VISIBLE);
        // On a display of density 3, the 100 dp offset becomes 300 px. The slide lasts 500 ms and
        // has no fill-after, so the image returns to its start when it ends. The drawable must be
        // Animatable, or the cast on the next call throws ClassCastException.
        int animationOffset= AppUtil.dpToPx(100);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, animationOffset, 0, 0);
        translateAnimation.setDuration(500);
        stationImage.startAnimation(translateAnimation);
        ((Animatable) stationImage.getDrawable()).start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        // Same reset as onUIRefreshPrepare(): unrotated arrow, pull tip, no progress bar.
        tipText.setText("下拉即可刷新");
        arrowImage.clearAnimation();
        arrowImage.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops and releases a media player, if one exists, when the header leaves the window.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
