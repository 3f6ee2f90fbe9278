/*
 * Shows a full-size loading overlay with two spinning images on top of an Activity's content. The
 * constructor inflates and adds the overlay hidden, then loads both rotation animations with
 * linear interpolation and a shared listener. show() makes the overlay visible and, through a
 * Handler message, posts the animation start to the overlay view. hide() hides it and clears both
 * animations. release() cancels the animations, drops queued messages and nulls the overlay, after
 * which show() and hide() do nothing.
 */
package com.pridavio.expert.recommend.app.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pridavio.expert.recommend.app.R;

public class LoadingHelper {
    Activity activity;
    Context context;
    LayoutInflater inflater;
    /**
     * Offset from the top of the content area at which the overlay starts.
     */
    int topMargin;
    
    View loadingView;
    private ImageView loadingCircle;
    private ImageView loadingFlower;

    private Animation circleAnimation;
    private Animation flowerAnimation;

    //主要为一些基本的动画初始化以及加载视图生成等
    public LoadingHelper(Context context,Activity activity, int topMargin) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
        this.topMargin = topMargin;
        // activity and topMargin must be assigned before this call, because initViews reads both.
        initViews();
        circleAnimation = AnimationUtils.loadAnimation(context, R.anim.rounds);//加载动画库中定义的动画
        flowerAnimation=AnimationUtils.loadAnimation(context, R.anim.rounds_lan);

        LinearInterpolator linearInterpolator = new LinearInterpolator();
        LinearInterpolator l = new LinearInterpolator();
        flowerAnimation.setInterpolator(l);
        circleAnimation.setInterpolator(linearInterpolator);
        //动画期间为 loadingFlower 开启硬件层
        circleAnimation.setAnimationListener(animationListener);
        flowerAnimation.setAnimationListener(animationListener);
    }

    /**
     * Shared by both animations. Whichever one starts or ends switches loadingFlower's layer, so
     * on API levels above 11 it has a hardware layer while animating and none afterwards.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (Build.VERSION.SDK_INT > 11) {
                loadingFlower.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (Build.VERSION.SDK_INT > 11) {
                loadingFlower.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    private void initViews() {
        loadingView = inflater.inflate(R.layout.loading_wait_layout, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.topMargin = this.topMargin;
        // The overlay matches its parent in both directions and is pushed down by topMargin.
        activity.addContentView(loadingView, params);
        loadingCircle = (ImageView) loadingView.findViewById(R.id.loading_circle);
        loadingFlower = (ImageView) loadingView.findViewById(R.id.loading_flower);
        loadingView.setVisibility(View.GONE);
    }
    
    public void show() {
        // Only acts when the overlay is hidden, so repeated calls do not restart the animations.
        if (loadingView != null && loadingView.getVisibility() == View.GONE) {
            loadingView.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(1);
        }
    }
    
    public void hide() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            loadingCircle.clearAnimation();
            loadingFlower.clearAnimation();
            
        }
    }
    
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Posting to the view runs the start on the UI thread after pending view work. The
                // null check skips the start if release() ran in the meantime.
                loadingView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingView == null) {
                            return;
                        }
                        loadingCircle.startAnimation(flowerAnimation);
                        loadingFlower.startAnimation(circleAnimation);
                    }
                });
                
            }
        }
    };
    
    public void release() {
        // Nulling the overlay first makes later show() and hide() calls no-ops.
        loadingView = null;
        if (circleAnimation != null) {
            circleAnimation.cancel();
            circleAnimation = null;
        }
        if (flowerAnimation != null) {
            flowerAnimation.cancel();
            flowerAnimation = null;
        }
        if (handler != null) {
            // Drops any queued start message so handleMessage never runs against a released
            // helper.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
