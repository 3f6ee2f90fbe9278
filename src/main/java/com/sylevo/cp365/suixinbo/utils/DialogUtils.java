/*
 * Builds the small prompt dialogs of the guess and mall screens from a layout id and reports the
 * user's answer as one int. It also fills the quick-amount labels of the bet bars from one base
 * amount. Every show method forwards to showDialog, so all of them behave alike. The two named
 * listener interfaces route showDialog's onChoice call to their own method by default, so a prompt
 * reports exactly one choice however it closes.
 */
package com.sylevo.cp365.suixinbo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Small prompt dialogs of the guess and mall screens, and the quick-amount buttons of the bet
 * bars. A prompt shows message in the layout's dialog_message view; tapping dialog_button1 or
 * dialog_button2 closes it and reports choice 1 or 2, dialog_close (or back) reports 0.
 */
public class DialogUtils {

    /**
     * choice is the index in showDialog's id array: 0 for the close view or any dismiss without a
     * tap, and 1 or 2 for the two buttons.
     */
    public interface OnChoiceListener {
        void onChoice(int choice);
    }

    /** The same callback under the name the exchange screens use. */
    public interface DialogClickListener extends OnChoiceListener {
        void onDialogClick(int choice);

        @Override
        default void onChoice(int choice) {
            onDialogClick(choice);
        }
    }

    /** The same callback under the name the bet screens use. */
    public interface BasketfootballBetTooBigListener extends OnChoiceListener {
        void click(int choice);

        @Override
        default void onChoice(int choice) {
            click(choice);
        }
    }

    public static AlertDialog showDialog(Activity activity, int layoutId, String message,
                                         final OnChoiceListener listener) {
        // Returns null and never calls the listener when the activity is absent or finishing.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // A one-element array lets the lambdas change the flag, so the listener hears a single
        // answer per dialog.
        final boolean[] answered = {false};
        TextView messageView = view.findViewById(R.id.dialog_message);
        if (messageView != null) {
            messageView.setText(message);
        }
        // The array order sets the choice numbers: close is 0, button1 is 1 and button2 is 2. A
        // layout may leave out any of these views.
        int[] ids = {R.id.dialog_close, R.id.dialog_button1, R.id.dialog_button2};
        for (int i = 0; i < ids.length; i++) {
            View button = view.findViewById(ids[i]);
            if (button == null) {
                continue;
            }
            final int choice = i;
            button.setOnClickListener(v -> {
                // Set before dismiss, because dismiss fires the dismiss listener, which would
                // otherwise also report 0.
                answered[0] = true;
                dialog.dismiss();
                if (listener != null) {
                    listener.onChoice(choice);
                }
            });
        }
        // Covers back and a caller dismissing the returned dialog; both report choice 0.
        dialog.setOnDismissListener(d -> {
            if (!answered[0] && listener != null) {
                answered[0] = true;
                listener.onChoice(0);
            }
        });
        dialog.show();
        return dialog;
    }

    public static AlertDialog showTipDialog(Activity activity, int layoutId, String message, OnChoiceListener listener) {
        return showDialog(activity, layoutId, message, listener);
    }

    public static AlertDialog showConfirmDialog(Activity activity, int layoutId, String message, OnChoiceListener listener) {
        return showDialog(activity, layoutId, message, listener);
    }

    public static AlertDialog showChoiceDialog(Activity activity, int layoutId, String message, OnChoiceListener listener) {
        return showDialog(activity, layoutId, message, listener);
    }

    public static AlertDialog showOptionDialog(Activity activity, int layoutId, String message, OnChoiceListener listener) {
        return showDialog(activity, layoutId, message, listener);
    }

    /** The quick-amount buttons add 1, 5 and 10 times the amount of one round (base). */
    public static void setBetAmountButtons(TextView one, TextView five, TextView ten, int base) {
        // Example: base 20 gives the labels 20, 100 and 200. A null view is skipped.
        if (one != null) one.setText(String.valueOf(base));
        if (five != null) five.setText(String.valueOf(base * 5));
        if (ten != null) ten.setText(String.valueOf(base * 10));
    }

    public static void updateBonusText(TextView one, TextView five, TextView ten, int base) {
        setBetAmountButtons(one, five, ten, base);
    }

    public static void updateQuickAmounts(TextView one, TextView five, TextView ten, int base) {
        setBetAmountButtons(one, five, ten, base);
    }
}
