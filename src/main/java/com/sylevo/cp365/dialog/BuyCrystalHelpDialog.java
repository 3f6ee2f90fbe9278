/*
 * Shows a help text taken either from the server or from a fixed local string, chosen by the type
 * passed to newInstance. onCreate reads the type, onCreateDialog binds the views and makes both
 * images dismiss, and onActivityCreated fills tv_info. The remote request's Disposable is kept so
 * onDestroyView can cancel it before the views are unbound.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.CrystalHelpData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BuyCrystalHelpDialog extends DialogFragment {
    Unbinder unbinder;
    /**
     * Only TYPE_REMOTE and TYPE_LOCAL are handled; any other type leaves tv_info with the layout's
     * own text.
     */
    public static int TYPE_REMOTE = 0;
    public static int TYPE_LOCAL = 1;
    private static String KEY_TYPE = "key_type";
    @BindView(R.id.confirmimg)
    ImageView img_confirm;
    @BindView(R.id.closeimg)
    ImageView img_close;
    @BindView(R.id.tv_info)
    TextView tv_info;

    private int type;
    /**
     * Set only for TYPE_REMOTE; disposing it stops a late response from writing into a tv_info
     * that has already been unbound.
     */
    private Disposable helpDisposable;

    public static BuyCrystalHelpDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        BuyCrystalHelpDialog fragment = new BuyCrystalHelpDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    private void readArguments() {
        // getInt returns 0 when the key is absent, which equals TYPE_REMOTE, so a fragment made
        // without newInstance's argument still takes the remote path.
        type = getArguments().getInt(KEY_TYPE);
    }

    @android.support.annotation.NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_paycrystal_helptips, null);
        unbinder = ButterKnife.bind(this, view);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuyCrystalHelpDialog.this.dismiss();
            }
        });
        img_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuyCrystalHelpDialog.this.dismiss();
            }
        });

        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (helpDisposable != null) {
            // Disposal comes before unbind so that no callback can run between the two steps
            // against null views.
            helpDisposable.dispose();
        }
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (type == TYPE_REMOTE) {
            helpDisposable = CaiboApp.getInstance().getDataManager().getCrystalHelp("2").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CrystalHelpData>() {
                        @Override
                        public void accept(@NonNull CrystalHelpData data) throws Exception {
                            // Only a response with code "0000" replaces the text; a null response
                            // or any other code keeps the layout text.
                            if (data != null && data.code.equals("0000")) {
                                // The regex matches a literal backslash followed by n, not a
                                // newline character; e.g. the text a\nb becomes a<br>b, which
                                // Html.fromHtml shows as two lines.
                                tv_info.setText(Html.fromHtml(data.data.replaceAll("\\\\n", "<br>")));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A failed request keeps the layout's text.
                        }
                    });
        } else if (type == TYPE_LOCAL) {
            tv_info.setText("您购买道具后，会获得系统赠送的金豆。金豆为应用内的虚拟货币，可用于参与竞猜和游戏。");
        }
    }
}
