/*
 * Dialog that shows gameplay-introduction text fetched from the API and renders it as HTML.
 * onCreateDialog inflates the layout, keeps the text view and starts the load, whose callback
 * writes into that view. onDestroyView disposes the pending request.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.caibodata.LiveHorsePlayWayData;

public class SockerballPlaywayDialog extends DialogFragment {
    TextView playwayInfoView;
    ImageView closeView;
    private io.reactivex.disposables.Disposable disposable;

    public void loadPlayWayInfo() {
        ApiService apiService = CaiboApp.getInstance().getDataManager();

        // The subscription is kept so onDestroyView can dispose it if the dialog closes before the
        // response arrives.
        disposable = apiService.loadHorsePlayIntro("1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<LiveHorsePlayWayData>() {
                    @Override
                    public void accept(LiveHorsePlayWayData message) {
                        if (message != null && message.getCode().equals("0000")) {
                            // The regex matches a literal backslash followed by "n" in the
                            // returned text and replaces it with <br>, so Html.fromHtml produces
                            // line breaks.
                            playwayInfoView.setText(Html.fromHtml(message.getData().replaceAll("\\\\n","<br>")));
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {

                    }
                });
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 使用 Builder 类来 帮助我们创建 对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogStyle);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_sockerballbet_playwayinfo, null, false);

        playwayInfoView = (TextView) v.findViewById(R.id.playwayinfo);
        closeView = (ImageView)v.findViewById(R.id.sockerballplayway_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        builder.setView(v);
        // The load must start after playwayInfoView is assigned, because the success callback
        // writes into it.
        loadPlayWayInfo();

        // 创建 AlertDialog 对象
        AlertDialog dialog = builder.create();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }
}
