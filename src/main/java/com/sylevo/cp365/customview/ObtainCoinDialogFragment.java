/*
 * Dialog that shows a coin amount and closes when its button is tapped or after three seconds.
 * newInstance writes the amounts as fragment arguments and onCreate reads them back, so they
 * survive the fragment being recreated.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ObtainCoinDialogFragment extends DialogFragment {

    private String goldNum = "";
    private String hadNum = "";
    private TextView coinNumView;
    private Handler handler;
    /**
     * A single shared instance, so onDestroyView can remove exactly the callback that
     * onCreateDialog posted; state-loss dismissal lets the timer close the dialog even after the
     * activity has saved its state.
     */
    private final Runnable dismissRunnable = this::dismissAllowingStateLoss;

    public static ObtainCoinDialogFragment newInstance(String goldNum, String hadNum) {

        Bundle args = new Bundle();

        args.putString("goldnum", goldNum);
        args.putString("hadnum", hadNum);
        ObtainCoinDialogFragment fragment = new ObtainCoinDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        goldNum = getArguments().getString("goldnum");
        hadNum = getArguments().getString("hadnum");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_obtain_coin_layout, null);

        coinNumView = (TextView) view.findViewById(R.id.coin_num_tv);

        view.findViewById(R.id.sure_tv).setOnClickListener(view1 -> dismiss());


        builder.setView(view);

        // Only the whole part is shown: "12.8" displays as 12, and a string that is not a number
        // leaves 0.
        float gold = 0f;
        try {
            gold = Float.parseFloat(goldNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        coinNumView.setText(String.valueOf((int) gold));


        // The handler is bound to the main thread's looper, where onCreateDialog runs, and fires
        // the dismissal 3000 ms later.
        handler = new Handler();

        handler.postDelayed(dismissRunnable, 3000);


        return builder.create();
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Removing the pending dismissal keeps it from running after the view has gone.
            handler.removeCallbacks(dismissRunnable);
        }
        super.onDestroyView();
    }
}
