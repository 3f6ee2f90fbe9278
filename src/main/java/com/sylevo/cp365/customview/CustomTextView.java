package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A cell of the prize wheel: it keeps the prize key it stands for and shows it.
 */
public class CustomTextView extends AppCompatTextView {

    private String keyText = "";

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyText(String key) {
        keyText = key == null ? "" : key;
        setText(keyText);
    }

    public String getKeyText() {
        return keyText;
    }
}
