/*
 * Builds the success dialog from the count stored in its arguments. The text reads 成功购买, then the
 * count, then the crystal unit; a missing count shows an empty string. Each of its two image
 * buttons only dismisses the dialog.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.event.ChargeSuccessEvent;
import com.sylevo.cp365.util.AboutResources;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown by BuyCrystalDialog once Alipay reports a paid order: the crystals bought. Closing it
 * tells the balance screens to reload.
 */
public class BuyCrystalSuccDialog extends DialogFragment {

    /**
     * The count goes into the arguments Bundle and not a field, because the FragmentManager
     * restores arguments when it recreates the fragment.
     */
    public static BuyCrystalSuccDialog newInstance(String crystalNum) {
        Bundle args = new Bundle();
        args.putString("crystalnum", crystalNum);
        BuyCrystalSuccDialog fragment = new BuyCrystalSuccDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_paysucc, null);
        ((TextView) view.findViewById(R.id.tv_crystal_num)).setText(
                "成功购买" + getArguments().getString("crystalnum", "") + AboutResources.getCrystalUnit());
        // One listener is shared by the close image and the confirm image, so both end the dialog
        // in the same way.
        View.OnClickListener close = v -> dismiss();
        ((ImageView) view.findViewById(R.id.closeimg)).setOnClickListener(close);
        ((ImageView) view.findViewById(R.id.confirmimg)).setOnClickListener(close);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted when the view is torn down, not from the buttons, so the reload fires however the
        // dialog goes away, back key and outside touch included.
        EventBus.getDefault().post(new ChargeSuccessEvent());
    }
}
