// Stand-in for Android-PickerView (com.bigkoo.pickerview.OptionsPickerView): a one-level options
// picker in a bottom dialog. Its layout is the caller's (setLayoutRes) or a wheel with an OK
// button; the first WheelView in the layout shows the options. returnData() hands the current
// option to the OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean outSideCancelable = true;
        private Integer bgColor;
        private Integer dividerColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder setBgColor(int color) {
            this.bgColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final OnOptionsSelectListener listener;
    private final AppCompatDialog dialog;
    private final View content;
    private final WheelView wheel;

    private OptionsPickerView(Builder b) {
        listener = b.listener;
        FrameLayout container = new FrameLayout(b.context);
        if (b.layoutRes != 0) {
            LayoutInflater.from(b.context).inflate(b.layoutRes, container, true);
        } else {
            container.addView(defaultLayout(b.context));
        }
        content = container;
        if (b.bgColor != null) {
            content.setBackgroundColor(b.bgColor);
        }
        wheel = findWheel(content);
        if (wheel != null && b.dividerColor != null) {
            wheel.setDividerColor(b.dividerColor);
        }
        if (b.customListener != null) {
            b.customListener.customLayout(content);
        }
        dialog = new AppCompatDialog(b.context);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The default layout here has only an OK button above one wheel, while the library's own
     * default picker also has a cancel button and a title bar.
     */
    private View defaultLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        ok.setPadding(pad, pad, pad, pad);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        layout.addView(ok);
        layout.addView(new WheelView(context));
        return layout;
    }

    private static WheelView findWheel(View v) {
        if (v instanceof WheelView) {
            return (WheelView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                WheelView found = findWheel(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The options shown, by their toString(); the first becomes current. */
    public void setPicker(List<T> options) {
        if (wheel != null) {
            List<String> texts = new ArrayList<>();
            if (options != null) {
                for (T o : options) {
                    // Items are shown through String.valueOf only, whereas the library's wheel
                    // uses getPickerViewText() for items that implement its IPickerViewData.
                    texts.add(String.valueOf(o));
                }
            }
            wheel.setItems(texts);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the current option (index) to the listener. */
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(wheel == null ? 0 : wheel.getCurrentItem(), 0, 0, content);
        }
    }
}
