/*
 * Shows the payment-failure dialog that BuyCrystalDialog opens for an Alipay status it has no
 * toast for. Both the confirm and the close image do the same thing: they dismiss it.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylevo.caibo.R;

public class BuyCrystalExceptionDialog extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.confirmimg)
    ImageView img_confirm;
    @BindView(R.id.closeimg)
    ImageView img_close;
    /**
     * Takes no parameters; the empty Bundle only gives the fragment a non-null arguments object.
     */
    public static BuyCrystalExceptionDialog newInstance() {
        Bundle args = new Bundle();
        BuyCrystalExceptionDialog fragment = new BuyCrystalExceptionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_payexception, null);
        // Fills img_confirm and img_close through BuyCrystalExceptionDialog_ViewBinding; they are
        // valid until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuyCrystalExceptionDialog.this.dismiss();
            }
        });
        img_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuyCrystalExceptionDialog.this.dismiss();
            }
        });

        builder.setView(view);
        return builder.create();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the single bind in onCreateDialog; a second unbind would throw.
        unbinder.unbind();
    }
}
