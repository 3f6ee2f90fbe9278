package com.sylevo.cp365.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Asks the user to confirm a single-match guess: shows the stake in gold and the expected
 * bonus ("min" or "min-max"). The guess screens keep one instance and call
 * {@link #setBetInfo(int, String)} (which shows it) and then {@link #setConfirmListener}
 * for each bet; the confirm button closes the dialog and calls the listener.
 */
public class BetConfirmDialog {

    public interface BetConfirmListener {
        void onConfirm();
    }

    private final Dialog dialog;
    private final TextView goldText;
    private final TextView bonusText;
    private BetConfirmListener confirmListener;

    public BetConfirmDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_bet_confirm, null);
        dialog.setContentView(root);
        goldText = root.findViewById(R.id.bet_confirm_gold);
        bonusText = root.findViewById(R.id.bet_confirm_bonus);
        root.findViewById(R.id.bet_confirm_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        root.findViewById(R.id.bet_confirm_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills in the stake and the expected bonus and shows the dialog.
     */
    public void setBetInfo(int gold, String bonus) {
        goldText.setText(gold + "金豆");
        bonusText.setText(bonus + "金豆");
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setConfirmListener(BetConfirmListener listener) {
        this.confirmListener = listener;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
