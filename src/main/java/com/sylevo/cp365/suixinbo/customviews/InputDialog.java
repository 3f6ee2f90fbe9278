/*
 * Builds a bottom-anchored dialog with one single-line field and a send label, and both of them
 * lead to send(). send() trims the text and posts it through a throwaway LiveRoomController. On
 * success it clears the field, passes the text and a display name to the listener, and dismisses
 * the dialog. A global-layout listener keeps measuring how much of the screen the dialog and
 * keyboard cover together, and passes each new value to an optional HeightListener; lastHeight
 * filters out repeats.
 */
package com.sylevo.cp365.suixinbo.customviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.ilivesdk.ILiveCallBack;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.callback.StringPairListener;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.sylevo.cp365.suixinbo.login.LiveRoomController;
import com.valrovo.corelib.util.AppUtil;

/**
 * The chat input of a live room, shown at the bottom above the keyboard. A sent line goes to the
 * room's group as a text command (0); once sent, the listener gets the text and the sender's name
 * so the screen shows the line (the group does not echo a member's own messages).
 */
public class InputDialog extends Dialog {

    public interface HeightListener {
        /** Height in px the dialog and the keyboard cover from the bottom of the screen. */
        void onHeightChanged(int height);
    }

    private final StringPairListener listener;
    private HeightListener heightListener;
    private EditText inputEt;
    private LinearLayout rootLayout;
    /**
     * Last height passed to heightListener; 0 means nothing has been passed yet, so the first
     * nonzero measurement always goes out.
     */
    private int lastHeight;

    public InputDialog(Context context, int theme, StringPairListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);
        int padding = AppUtil.dpToPx(8);
        rootLayout.setPadding(padding, padding, padding, padding);

        inputEt = new EditText(context);
        inputEt.setHint("说点什么吧");
        inputEt.setSingleLine(true);
        inputEt.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                // Returning false leaves other editor actions to the field's default handling.
                return false;
            }
        });
        // Width 0 with weight 1 gives the field all the width the send label does not take.
        rootLayout.addView(inputEt, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView sendTv = new TextView(context);
        sendTv.setText("发送");
        sendTv.setTextColor(Color.parseColor("#FFE53935"));
        sendTv.setPadding(padding, padding, padding, padding);
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        rootLayout.addView(sendTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(rootLayout);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // STATE_VISIBLE opens the keyboard with the dialog, and ADJUST_RESIZE makes the
            // window's visible frame shrink by the keyboard's height, which is what reportHeight()
            // measures.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Fires after every layout pass, including the ones caused by the keyboard opening or
        // closing, so the height stays current.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                reportHeight();
            }
        });
    }

    public void setHeightListener(HeightListener heightListener) {
        this.heightListener = heightListener;
        // Resetting lastHeight makes a newly set listener get the current height even if an
        // earlier listener already got that value; before onCreate rootLayout is null and the
        // first layout pass does the report instead.
        lastHeight = 0;
        if (rootLayout != null) {
            reportHeight();
        }
    }

    private void reportHeight() {
        // A height of 0 means the root has not been laid out yet, so nothing meaningful can be
        // measured.
        if (heightListener == null || rootLayout.getHeight() == 0) {
            return;
        }
        Rect visible = new Rect();
        rootLayout.getWindowVisibleDisplayFrame(visible);
        // Keyboard height is the screen height minus the bottom of the visible frame, clamped at
        // 0; e.g. screen 1920, visible bottom 1100 and root 150 give 820 + 150 = 970.
        int keyboard = Math.max(0, AppUtil.getScreenHeight() - visible.bottom);
        int height = keyboard + rootLayout.getHeight();
        if (height != lastHeight) {
            lastHeight = height;
            heightListener.onHeightChanged(height);
        }
    }

    private void send() {
        // Trimmed, so input made only of spaces counts as empty and is not sent.
        final String text = inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The controller has no group listener and role 0 and is used only for sendCmd; on failure
        // a toast shows, and the text and dialog stay so the user can retry.
        new LiveRoomController(getContext(), null, 0).sendCmd(0, text, new ILiveCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                Toast.makeText(getContext(), TextUtils.isEmpty(errMsg) ? "发送失败" : "发送失败：" + errMsg,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Object data) {
                inputEt.setText("");
                if (listener != null) {
                    // text was captured before the field was cleared, so the listener still gets
                    // what was sent.
                    listener.onPairSelected(text, senderName());
                }
                dismiss();
            }
        });
    }

    /**
     * Uses the logged-in user's nickname if it is set, otherwise the cached nickname;
     * LiveRoomController.senderName falls back to an id instead, so the name inside the sent
     * message can differ from the one handed to the listener.
     */
    private static String senderName() {
        if (CaiboApp.getInstance().isLoggedIn()
                && !TextUtils.isEmpty(CaiboApp.getInstance().getCurrentUser().nickName)) {
            return CaiboApp.getInstance().getCurrentUser().nickName;
        }
        return UserCache.getInstance().getNickName();
    }
}
