package com.sylevo.cp365.suixinbo.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The match chat panel's input: the chat input panel with a clear call after sending.
 */
public class ChatInput extends MatchLiveChatInput {

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears the text and closes the keyboard and panels. */
    public void clearInput() {
        setText("");
        setInputMode(InputMode.NONE);
    }
}
