/*
 * Builds the first-recharge dialog from the gold count stored in its arguments. The text is
 * 首次充值赠送, the count, then 金豆, and a missing count shows 0.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Shown by ChargeCenterActivity to a user who has never recharged: the gold given with the first
 * recharge. Both buttons close it; the recharge page is already underneath.
 */
public class ChargeFirstDialog extends DialogFragment {

    /**
     * The count is kept in the arguments Bundle, which the FragmentManager restores when it
     * recreates the fragment.
     */
    public static ChargeFirstDialog newInstance(String goldCount) {
        Bundle args = new Bundle();
        args.putString("gold_count", goldCount);
        ChargeFirstDialog fragment = new ChargeFirstDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_charge_first, null);
        ((TextView) view.findViewById(R.id.tv_gold_num)).setText(
                "首次充值赠送" + getArguments().getString("gold_count", "0") + "金豆");
        view.findViewById(R.id.closeimg).setOnClickListener(v -> dismiss());
        // Like the close image, this button only dismisses the dialog.
        view.findViewById(R.id.btn_recharge).setOnClickListener(v -> dismiss());
        builder.setView(view);
        return builder.create();
    }
}
