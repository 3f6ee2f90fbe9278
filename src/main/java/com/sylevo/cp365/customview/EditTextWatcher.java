package com.sylevo.cp365.customview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number field (mobile, id card) in groups of four with a space between groups, e.g.
 * "1381 2345 678" for an 11-digit mobile (13 characters). After each change the text is
 * regrouped, the cursor put at the end, and onFormattedTextChanged called with the grouped text.
 */
public class EditTextWatcher implements TextWatcher {

    private final EditText editText;
    private boolean formatting;
    private int lastStart;
    private int lastBefore;
    private int lastCount;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!formatting) {
            lastStart = start;
            lastBefore = before;
            lastCount = count;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String grouped = group(s.toString());
        if (!grouped.equals(s.toString())) {
            formatting = true;
            editText.setText(grouped);
            editText.setSelection(grouped.length());
            formatting = false;
        }
        onFormattedTextChanged(editText.getText(), lastStart, lastBefore, lastCount);
    }

    /**
     * The field changed; s is the grouped text.
     */
    protected void onFormattedTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The characters without spaces, a space after every fourth one (none at the end).
     */
    static String group(String text) {
        String plain = text.replace(" ", "");
        StringBuilder out = new StringBuilder(plain.length() + plain.length() / 4);
        for (int i = 0; i < plain.length(); i++) {
            out.append(plain.charAt(i));
            if (i % 4 == 3 && i < plain.length() - 1) {
                out.append(' ');
            }
        }
        return out.toString();
    }
}
