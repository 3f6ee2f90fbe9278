package com.windo.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Title, message and one or two buttons. The callback gets action 0 for confirm or 1 for cancel;
 * the dialog closes when it returns true.
 */
public class ConfirmDialog extends BaseDialog {

    /**
     * Confirm and cancel buttons.
     */
    private static final int TYPE_CONFIRM_CANCEL = 1;
    /**
     * A single confirm button, for notices.
     */
    private static final int TYPE_NOTICE = 2;

    private static final int ACTION_CONFIRM = 0;
    private static final int ACTION_CANCEL = 1;

    private final ActionCallback callback;
    private final TextView titleText;
    private final TextView messageText;
    private final Button confirmButton;
    private final Button cancelButton;

    public ConfirmDialog(Context context, ActionCallback callback) {
        this(context, TYPE_CONFIRM_CANCEL, callback, "", "");
    }

    /**
     * @param type 1 for confirm and cancel buttons, 2 for a single confirm button (a notice); any
     *             other value shows both buttons
     */
    public ConfirmDialog(Context context, int type, ActionCallback callback, String title, String message) {
        super(context);
        this.callback = callback;
        setLayoutRes(R.layout.dialog_confirm);
        setContentView(getLayoutView());
        titleText = (TextView) findViewById(R.id.confirm_dialog_title);
        messageText = (TextView) findViewById(R.id.confirm_dialog_message);
        confirmButton = (Button) findViewById(R.id.confirm_dialog_ok);
        cancelButton = (Button) findViewById(R.id.confirm_dialog_cancel);

        cancelButton.setVisibility(type == TYPE_NOTICE ? View.GONE : View.VISIBLE);
        setTitleText(title);
        setMessageText(message);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAction(ACTION_CONFIRM);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAction(ACTION_CANCEL);
            }
        });
    }

    private void sendAction(int action) {
        if (callback == null || callback.onAction(action)) {
            dismiss();
        }
    }

    /**
     * An empty title hides the title line.
     */
    public void setTitleText(String title) {
        titleText.setText(title);
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessageText(String message) {
        messageText.setText(message);
    }

    /**
     * Replaces the confirm button's label.
     */
    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }
}
