package com.sylevo.cp365.suixinbo.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The match chat room's input panel: the chat input panel, which can be locked while the user
 * may not speak and reset after a message is sent.
 */
public class SnsChatInput extends MatchLiveChatInput {

    public SnsChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** forbidden true locks the panel (no typing, no sending) and shows reason in the input. */
    public void setInputForbidden(boolean forbidden, String reason) {
        if (forbidden) {
            setInputMode(InputMode.NONE);
        }
        setText(forbidden && reason != null ? reason : "");
        setEnabledAll(this, !forbidden);
    }

    /** Clears the text and closes the keyboard and panels. */
    public void resetInput() {
        setText("");
        setInputMode(InputMode.NONE);
    }

    private static void setEnabledAll(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledAll(group.getChildAt(i), enabled);
            }
        }
    }
}
