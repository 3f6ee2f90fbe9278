/*
 * Wraps a TIMMessage that was either received (first constructor) or built from text (the other
 * two) and renders it into three kinds of adapter holder. Chat and chat-list holders show the
 * sender's head and the text in white for own messages and black for others; the SNS holder shows
 * name and time with dark grey text. Each bind clears the holder before adding its views and
 * refreshes the send status afterwards.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.sylevo.cp365.suixinbo.adapters.ChatMessageAdapter;
import com.sylevo.cp365.suixinbo.adapters.ChatMessageListAdapter;
import com.sylevo.cp365.suixinbo.adapters.SnsMessageAdapter;

/**
 * A text chat message. Element 0 holds the text; like ImageMessage's caption, an optional second
 * text element carries the sender's avatar url, shown as the sender's head.
 */
public class TextMessage extends ChatMessage {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * With an empty head url no second element is added, and getHeadPic then returns "".
     */
    public TextMessage(CharSequence text) {
        this(text, "");
    }

    public TextMessage(CharSequence text, String headPic) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        // Null text is stored as "", so a message built here always has a text element at index 0.
        elem.setText(text == null ? "" : text.toString());
        message.addElement(elem);
        if (!TextUtils.isEmpty(headPic)) {
            TIMTextElem head = new TIMTextElem();
            head.setText(headPic);
            message.addElement(head);
        }
    }

    /** The text of element 0. */
    public String getText() {
        // A message whose first element is not text, such as a received image, yields "".
        TIMElem elem = message.getElement(0);
        return elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "";
    }

    /** The sender's avatar url carried in element 1, or "". */
    public String getHeadPic() {
        // Yields "" when element 1 is of another type.
        TIMElem elem = message.getElement(1);
        return elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "";
    }

    private TextView textView(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(color);
        tv.setText(getText());
        return tv;
    }

    @Override
    public void bindView(ChatMessageAdapter.ViewHolder holder, Context context) {
        // Clearing first keeps a reused holder from showing views of the message it held before.
        clearView(holder, context);
        bindHeader(holder, getHeadPic(), context)
                .addView(textView(context, isSelf() ? Color.WHITE : Color.BLACK));
        updateStatus(holder);
    }

    @Override
    public void bindView(ChatMessageListAdapter.ViewHolder holder, Context context) {
        clearView(holder, context);
        bindHeader(holder, getHeadPic(), context)
                .addView(textView(context, isSelf() ? Color.WHITE : Color.BLACK));
        updateStatus(holder);
    }

    @Override
    public void bindView(SnsMessageAdapter.ViewHolder holder, Context context) {
        clearView(holder, context);
        // #333333 is the same dark grey for own and others' messages, unlike the chat holders.
        bindNameAndTime(holder, context).addView(textView(context, Color.parseColor("#333333")));
        updateStatus(holder);
    }
}
