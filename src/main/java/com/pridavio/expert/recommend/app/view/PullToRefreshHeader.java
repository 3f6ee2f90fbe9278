/*
 * Header view for the in.srain PtrFrameLayout pull-to-refresh container, driven through the
 * PtrUIHandler callbacks. The constructor inflates the header layout once and chooses the
 * background and the runner image's visibility by the app's package name. It then builds the two
 * arrow rotations. As the pull crosses the refresh offset, onUIPositionChange swaps the tip text
 * and flips the arrow. onUIRefreshBegin swaps the arrow for a progress bar and slides the runner
 * image, and onUIRefreshPrepare and onUIRefreshComplete restore the idle state.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新的 header，带箭头旋转及跑步平移动画
 */

public class PullToRefreshHeader extends FrameLayout implements PtrUIHandler {
    ImageView arrowImage;
    ProgressBar progressBar;
    TextView tipText;
  
    ImageView runnerImage;
    FrameLayout headerBackground;
 
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;
    private MediaPlayer mediaPlayer;
    /**
     * Length in milliseconds of each arrow flip.
     */
    private int animationDuration = 150;

    public PullToRefreshHeader(Context context) {
        this(context, null);
    }

    public PullToRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is inflated only when the view has no children yet. If it already has some,
        // the fields stay null and initAnimations is skipped.
        if (getChildCount() == 0) {
         
            // Inflated with this view as parent for layout parameters but not attached, then added
            // explicitly below.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pullretofreshheader_layout_lib, this, false);
            String packageName = context.getPackageName();
            arrowImage = (ImageView) layout.findViewById(R.id.ptr_image_arrow);
            progressBar = (ProgressBar) layout.findViewById(R.id.ptr_progress);
            tipText = (TextView) layout.findViewById(R.id.ptr_tv_tip);
            runnerImage = (ImageView) layout.findViewById(R.id.img_run_to_station);
            headerBackground = (FrameLayout) layout.findViewById(R.id.ptr_header_bg);
            
            //这些包名下隐藏跑步图标，并使用纯色背景
            if (context.getString(R.string.str_packageName_win).equals(packageName)
                    || context.getString(R.string.str_packageName_forecast).equals(packageName)
                    || context.getString(R.string.str_packageName_know).equals(packageName)
                    || context.getString(R.string.str_packageName_cp365).equals(packageName)
                    || context.getString(R.string.str_packageName_sports).equals(packageName)) {
                runnerImage.setVisibility(View.GONE);
                
                headerBackground.setBackgroundColor(Color.parseColor("#ecedf1"));
            } else {
                runnerImage.setVisibility(View.VISIBLE);
                headerBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_ptr));
                
            }

            addView(layout);
            initAnimations();
        }
    }

    /**
     * Converts dp to whole pixels, rounding to nearest by adding 0.5 before truncation: 100 dp at
     * density 1.5 gives 150.5, which becomes 150.
     */
    public static int dipToPx(Context context, float dp) {
        return (int) (0.5F + dp * context.getResources().getDisplayMetrics().density);
    }


    @Override
    public void onUIReset(PtrFrameLayout frame) {
        Log.i("WQQ", "onUIReset");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Only a crossing of the refresh offset between two position updates changes the UI;
        // positions that stay on one side do nothing.
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        // Moving back under the offset, for example with an offset of 100, last position 105 and
        // current 95. The tip returns to pull-to-refresh and the arrow turns back from -180 to 0
        // degrees, but only while the finger is down in the prepare state.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                tipText.setText("下拉即可刷新");
                tipText.setVisibility(View.VISIBLE);
                if (arrowImage != null) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateDownAnimation);
                }
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                tipText.setVisibility(View.VISIBLE);
                tipText.setText("松开即可刷新");
                if (arrowImage != null) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUpAnimation);
                }
            }
        }
        Log.i("WQQ", "onUIPositionChange");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        tipText.setText("下拉即可刷新");
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        Log.i("WQQ", "onUIRefreshPrepare");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        tipText.setText("正在刷新");
        arrowImage.setVisibility(View.GONE);
        arrowImage.clearAnimation();
        progressBar.setVisibility(View.VISIBLE);
        Log.i("WQQ", "onUIRefreshBegin");
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        //跑步图标向右平移 100dp
        int translate = dipToPx(getContext(), 100);
        // Slides the runner image right by 100 dp over 500 ms; without fill-after it jumps back
        // when the animation ends.
        Animation translateAnimation = new TranslateAnimation(0, translate, 0, 0);
        translateAnimation.setDuration(500);
        runnerImage.startAnimation(translateAnimation);
        
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Puts the header back in its idle look: arrow visible and unrotated, progress bar hidden.
        tipText.setText("下拉即可刷新");
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        Log.i("WQQ", "onUIRefreshComplete");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        
        Log.i("WQQ", "onDetachedFromWindow");
    }

    private void initAnimations() {
        // Both rotations pivot on the view's centre (type 1 is relative to self, at 0.5 of width
        // and height) and keep their end angle. The arrow stays flipped until the opposite
        // rotation runs or clearAnimation is called.
        rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, 1, 0.5F, 1, 0.5F);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(animationDuration);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F, 1, 0.5F);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(animationDuration);
        rotateDownAnimation.setFillAfter(true);
    }
}
