/*
 * Each addHeart call adds a new TextView child with a heart glyph at the bottom centre and runs a
 * 2-second animation that lifts, drifts and fades it; the end listener then removes the child, so
 * hearts do not pile up. The no-argument form picks one of five colours at random.
 */
package com.sylevo.cp365.suixinbo.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * The room's likes: each addHeart() floats a coloured heart up from the bottom of the layout and
 * removes it when it has faded.
 */
public class HeartLayout extends RelativeLayout {
    private static final int[] COLORS = {0xFFFF5A5F, 0xFFFFB400, 0xFF00A699, 0xFF8CE071, 0xFF7B0051};
    private final Random random = new Random();

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeart() {
        addHeart(COLORS[random.nextInt(COLORS.length)]);
    }

    public void addHeart(int color) {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(24);
        // A colour of 0 is fully transparent, so it is replaced by red to keep the heart visible.
        heart.setTextColor(color == 0 ? Color.RED : color);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        heart.setGravity(Gravity.CENTER);
        addView(heart, params);
        // Example: a 1000 px tall layout gives a rise of -800 px; before layout the height is 0,
        // so 300 is used and the rise is -240 px.
        float rise = -Math.max(getHeight(), 300) * 0.8f;
        // The sideways drift falls in the range -60 to 60 px.
        float drift = (random.nextFloat() - 0.5f) * 120;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(heart, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        // All three animators share the 2000 ms, so the heart is fully faded when it is removed.
        set.setDuration(2000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
