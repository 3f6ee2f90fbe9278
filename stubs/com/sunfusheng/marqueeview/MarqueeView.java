// Stand-in for MarqueeView (com.sunfusheng.marqueeview.MarqueeView): a one-line notice board that
// flips upward through a list of texts; a tap reports the shown item. Layout attributes
// (res/values/attrs_stubs.xml): mvInterval (ms), mvAnimDuration (ms), mvTextSize, mvTextColor,
// mvSingleLine.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private final int animDuration;
    private final float textSizePx;
    private final int textColor;
    private final boolean singleLine;
    private final List<String> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = read(context, attrs, "mvInterval");
        setFlipInterval(a.getInt(0, 3000));
        a.recycle();
        a = read(context, attrs, "mvAnimDuration");
        animDuration = a.getInt(0, 500);
        a.recycle();
        a = read(context, attrs, "mvTextSize");
        textSizePx = a.getDimension(0, 14 * scaled);
        a.recycle();
        a = read(context, attrs, "mvTextColor");
        textColor = a.getColor(0, 0xFF333333);
        a.recycle();
        a = read(context, attrs, "mvSingleLine");
        singleLine = a.getBoolean(0, true);
        a.recycle();
    }

    private static TypedArray read(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return context.obtainStyledAttributes(attrs, new int[]{id});
    }

    /** Shows the notices from the first one, flipping every interval when there are several. */
    public void startWithList(List<String> list) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        notices.clear();
        if (list != null) {
            notices.addAll(list);
        }
        for (int i = 0; i < notices.size(); i++) {
            addView(itemView(notices.get(i), i));
        }
        if (notices.size() > 1) {
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(animDuration);
            Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
            out.setDuration(animDuration);
            setInAnimation(in);
            setOutAnimation(out);
            startFlipping();
        }
    }

    private TextView itemView(String text, final int position) {
        final TextView view = new TextView(getContext());
        view.setText(text);
        view.setTag(position);
        view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        view.setTextColor(textColor);
        view.setSingleLine(singleLine);
        if (singleLine) {
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, view);
                }
            }
        });
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
