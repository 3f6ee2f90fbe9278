package com.windo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.windo.common.listener.OnInputListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Number pad that types a whole number (e.g. a bet multiple) into a TextView. The pad's keys are
 * the TextViews inside the given container labelled "0" to "9", "删除" and "确定"; a container
 * without digit keys gets a 4x3 pad built into it. Digits append (the first digit after
 * setExpanded(true) replaces the text), a leading zero is ignored, values above the maximum become
 * the maximum, and "删除" removes the last digit. "确定" tells the listener
 * {@link #ACTION_DONE} with the current value as an int.
 */
public class InputNumHelper {

    public static final int ACTION_DONE = 0;

    private static final String KEY_DELETE = "删除";
    private static final String KEY_DONE = "确定";

    private final TextView target;
    private final int maxValue;
    private final OnInputListener listener;
    /**
     * True until the first key after the pad opened, so the first digit starts a new number.
     */
    private boolean replaceOnNextDigit;

    public InputNumHelper(TextView target, ViewGroup pad, int maxValue, OnInputListener listener) {
        this.target = target;
        this.maxValue = maxValue;
        this.listener = listener;
        List<TextView> keys = new ArrayList<>();
        findKeys(pad, keys);
        if (!hasDigitKeys(keys)) {
            keys.clear();
            buildPad(pad, keys);
        }
        for (TextView key : keys) {
            bindKey(key);
        }
    }

    /**
     * Call with true when the pad opens.
     */
    public void setExpanded(boolean expanded) {
        replaceOnNextDigit = expanded;
    }

    private void bindKey(final TextView key) {
        final String label = key.getText().toString().trim();
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KEY_DELETE.equals(label)) {
                    deleteDigit();
                } else if (KEY_DONE.equals(label)) {
                    replaceOnNextDigit = false;
                    if (listener != null) {
                        listener.onInput(ACTION_DONE, currentValue());
                    }
                } else {
                    appendDigit(label);
                }
            }
        });
    }

    private void appendDigit(String digit) {
        String current = replaceOnNextDigit ? "" : target.getText().toString();
        replaceOnNextDigit = false;
        if (current.isEmpty() && "0".equals(digit)) {
            return;
        }
        String next = current + digit;
        // Long avoids overflow while typing; the value is capped before it is shown.
        long value;
        try {
            value = Long.parseLong(next);
        } catch (NumberFormatException e) {
            value = Long.MAX_VALUE;
        }
        target.setText(value > maxValue ? String.valueOf(maxValue) : next);
    }

    private void deleteDigit() {
        replaceOnNextDigit = false;
        CharSequence text = target.getText();
        if (text.length() > 0) {
            target.setText(text.subSequence(0, text.length() - 1));
        }
    }

    private int currentValue() {
        try {
            return Integer.parseInt(target.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static void findKeys(View view, List<TextView> keys) {
        if (view instanceof TextView) {
            String label = ((TextView) view).getText().toString().trim();
            if (isDigit(label) || KEY_DELETE.equals(label) || KEY_DONE.equals(label)) {
                keys.add((TextView) view);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findKeys(group.getChildAt(i), keys);
            }
        }
    }

    private static boolean hasDigitKeys(List<TextView> keys) {
        for (TextView key : keys) {
            if (isDigit(key.getText().toString().trim())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isDigit(String label) {
        return label.length() == 1 && label.charAt(0) >= '0' && label.charAt(0) <= '9';
    }

    private static void buildPad(ViewGroup pad, List<TextView> keys) {
        Context context = pad.getContext();
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {KEY_DELETE, "0", KEY_DONE}};
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (String label : row) {
                Button key = new Button(context);
                key.setText(label);
                key.setGravity(Gravity.CENTER);
                line.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                keys.add(key);
            }
            column.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        pad.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
