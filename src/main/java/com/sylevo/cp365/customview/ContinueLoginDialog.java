/*
 * Shows a dialog with the coin amount passed to newInstance, falling back to "0" when the argument
 * is absent. The inflated view's sure_tv closes it, and a task posted when the dialog is created
 * closes it 3000 ms later.
 */
package com.sylevo.cp365.customview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Shown after a daily-login gold claim (EveryDayLoginDialogFragment): the gold just claimed. It
 * closes on "OK" or by itself after 3 s.
 */
public class ContinueLoginDialog extends DialogFragment {

    public static ContinueLoginDialog newInstance(String coin) {
        Bundle args = new Bundle();
        args.putString("coin", coin);
        ContinueLoginDialog fragment = new ContinueLoginDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_obtain_coin_layout, null);
        ((TextView) view.findViewById(R.id.coin_num_tv)).setText(getArguments().getString("coin", "0"));
        view.findViewById(R.id.sure_tv).setOnClickListener(v -> dismissAllowingStateLoss());
        // The delayed task checks isAdded, so it does nothing if the fragment has already gone;
        // dismissAllowingStateLoss does not fail when the host's state has already been saved.
        new Handler().postDelayed(() -> {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        }, 3000);
        // The builder adds no buttons of its own, so the look and the close control come from the
        // inflated layout and the NoBgDialog style.
        return new AlertDialog.Builder(getActivity(), R.style.NoBgDialog).setView(view).create();
    }
}
