package com.windo.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Red-packet (hongbao) notice: the award text and an optional action button. After show, the
 * caller starts a countdown by sending {@link #handler} a message whose {@code what} is the
 * seconds left (e.g. sendEmptyMessageDelayed(3, 1000)). Each second the countdown label updates;
 * at 0 a dialog shown with {@code stayOpen} false closes by itself, while one with
 * {@code stayOpen} true becomes closable by back or an outside tap. Both views close the dialog
 * on tap unless the caller sets its own listeners.
 */
public class HongbaoDialog extends BaseDialog {

    public final TextView awardView;
    public final Button actionButton;
    private final TextView countdownView;
    public final Handler handler;

    private final boolean stayOpen;

    /**
     * @param awardInfo  the award text
     * @param buttonInfo the button label
     * @param showButton whether the action button shows
     * @param stayOpen   true keeps the dialog until the user closes it; false closes it when the
     *                   countdown ends
     * @param returnType where the action leads, as sent by the server (e.g. "2"); the caller
     *                   routes the taps by it, as with topicId and lotteryId
     */
    public HongbaoDialog(Context context, String awardInfo, String buttonInfo, boolean showButton,
                         boolean stayOpen, String returnType, String topicId, String lotteryId) {
        super(context);
        this.stayOpen = stayOpen;
        setLayoutRes(R.layout.dialog_hongbao);
        setContentView(getLayoutView());
        awardView = (TextView) findViewById(R.id.hongbao_award);
        actionButton = (Button) findViewById(R.id.hongbao_action);
        countdownView = (TextView) findViewById(R.id.hongbao_countdown);

        awardView.setText(awardInfo);
        actionButton.setText(buttonInfo);
        actionButton.setVisibility(showButton && !TextUtils.isEmpty(buttonInfo) ? View.VISIBLE : View.GONE);
        countdownView.setVisibility(View.GONE);
        // Not closable until the countdown ends.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        awardView.setOnClickListener(closeListener);
        actionButton.setOnClickListener(closeListener);

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onCountdown(msg.what);
            }
        };
    }

    private void onCountdown(int secondsLeft) {
        if (!isShowing()) {
            return;
        }
        if (secondsLeft > 0) {
            countdownView.setVisibility(View.VISIBLE);
            countdownView.setText(secondsLeft + "s");
            handler.sendEmptyMessageDelayed(secondsLeft - 1, 1000);
        } else if (stayOpen) {
            countdownView.setText("关闭");
            countdownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
