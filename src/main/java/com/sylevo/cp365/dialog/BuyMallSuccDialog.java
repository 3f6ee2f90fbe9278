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

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.ShowCaseActivity;

/**
 * Shown after a prop is bought with crystals: the prop's picture and the bonus gold. "To
 * backpack" opens ShowCaseActivity; when the buy came from the recharge centre (from "0") the
 * host is on its mall page already, so only the dialog closes.
 */
public class BuyMallSuccDialog extends DialogFragment {

    public static BuyMallSuccDialog newInstance(String gold, String image, String from) {
        Bundle args = new Bundle();
        args.putString("gold", gold);
        args.putString("image", image);
        args.putString("from", from);
        BuyMallSuccDialog fragment = new BuyMallSuccDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_buy_mall_succ, null);
        ((TextView) view.findViewById(R.id.tv_gold_num)).setText("购买成功，赠送" + args.getString("gold", "0") + "金豆");
        ImageLoader.loadImage(getActivity(), args.getString("image"), (ImageView) view.findViewById(R.id.iv_icon),
                -1, -1, new Transformation[0]);
        view.findViewById(R.id.closeimg).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_to_showcase).setOnClickListener(v -> {
            dismiss();
            if (!"0".equals(args.getString("from"))) {
                ShowCaseActivity.start(getActivity());
            }
        });
        builder.setView(view);
        return builder.create();
    }
}
