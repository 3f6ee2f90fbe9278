/*
 * Shows up to two missions fetched from the API service as a pair of radio choices, and fills one
 * shared title, logo, description and take-part image from the chosen one. The missions list is
 * written by the load callback and read by the radio listener and the take-part click handler,
 * each of which checks its size before indexing. Views are bound in onCreateDialog and the request
 * starts in onActivityCreated, so the callback finds them bound; apiService must already be set in
 * onCreate. The pending request is disposed in onDestroyView.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrazyMission;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.RegisterAcitivity;

import java.util.ArrayList;

public class MissionDialog extends DialogFragment {

    /**
     * Set in onCreate from the app's data manager and used only by loadMissions.
     */
    ApiService apiService;
    /**
     * Holds the in-flight mission request so onDestroyView can cancel it.
     */
    private io.reactivex.disposables.Disposable missionsDisposable;
    private RadioButton mission0Button, mission1Button;
    private ImageView takePartView, logoView;
    private TextView descriptionView, titleView;
    /**
     * Filled from the server response; index 0 backs the first radio button and index 1 the
     * second. It starts empty, so handlers that run before data arrives do nothing.
     */
    private ArrayList<CrazyMission.DataListBean> missions = new ArrayList<CrazyMission.DataListBean>();

    private void loadMissions() {
        // Runs the request on the io scheduler and delivers the result on the main thread, since
        // the callback writes to views.
        missionsDisposable = apiService.getCrazyMission()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<CrazyMission>() {
                    @Override
                    public void accept(CrazyMission mission) {
                        if (mission != null) {
                            // Only the code "0000" is handled as success; any other code shows the
                            // server's message as a short toast and leaves the views unchanged.
                            if ("0000".equals(mission.getCode())) {
                                // An empty data list on success also leaves the dialog unchanged.
                                if (mission.getDataList().size() > 0) {
                                    // Clearing first means a repeated load replaces the list
                                    // rather than appending to it.
                                    missions.clear();
                                    missions.addAll(mission.getDataList());
                                    // The first mission's fields are also written directly below
                                    // because RadioGroup fires its listener only when the checked
                                    // button actually changes, so if the first button is already
                                    // checked nothing else would fill the views.
                                    mission0Button.setChecked(true);
                                    mission1Button.setChecked(false);
                                    mission0Button.setText(missions.get(0).getTitle());
                                    titleView.setText(missions.get(0).getTitle1());
                                    com.bumptech.glide.Glide.with(getActivity()).load(missions.get(0).getLogo()).dontAnimate()
                                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(logoView);

                                    descriptionView.setText(missions.get(0).getGold());
                                    // Only "reg" missions pick an image here: logged-in users see
                                    // icon_guess_off and others icon_guess_part; for any other
                                    // type the image keeps its current state.
                                    if ("reg".equals(missions.get(0).getType())) {
                                        if (CaiboApp.getInstance().isLoggedIn()) {
                                            takePartView.setImageResource(R.drawable.icon_guess_off);
                                        } else {
                                            takePartView.setImageResource(R.drawable.icon_guess_part);
                                        }
                                    }
                                }
                                // The second button is shown only when at least two missions
                                // arrived; a third or later entry is kept in the list but never
                                // displayed.
                                if (mission.getDataList().size() > 1) {
                                    mission1Button.setVisibility(View.VISIBLE);
                                    mission1Button.setText(missions.get(1).getTitle());
                                }
                            } else {
                                Toast.makeText(getContext(), mission.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading starts here, after onCreateDialog has bound the views that the callback writes
        // to.
        loadMissions();

    }

    @Override
    public void onDestroyView() {
        // Disposing the request keeps a late response from writing into the views of a destroyed
        // dialog.
        if (missionsDisposable != null) {
            missionsDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = CaiboApp.getInstance().getDataManager();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        // Inflating with a null parent works here because the AlertDialog builder hosts the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mission_dialog_layout, null);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.mission_rg);
        logoView = (ImageView) view.findViewById(R.id.mission_logo);
        titleView = (TextView) view.findViewById(R.id.mission_title);
        mission0Button = (RadioButton) view.findViewById(R.id.mission_0);
        mission1Button = (RadioButton) view.findViewById(R.id.mission_1);
        takePartView = (ImageView) view.findViewById(R.id.mission_take_part);
        descriptionView = (TextView) view.findViewById(R.id.mission_description);


        builder.setView(view);

        view.findViewById(R.id.mission_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each case refills the shared views from the matching mission. The list-size guard makes
        // a check before data arrives, or a check on the second button with only one mission, do
        // nothing. Unlike the load callback, non-"reg" missions reset the image to
        // icon_guess_part.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mission_0:
                        if (missions.size() > 0) {
                            titleView.setText(missions.get(0).getTitle1());
                            com.bumptech.glide.Glide.with(getActivity()).load(missions.get(0).getLogo()).dontAnimate()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(logoView);
                            descriptionView.setText(missions.get(0).getGold());
                            if ("reg".equals(missions.get(0).getType())) {
                                if (CaiboApp.getInstance().isLoggedIn()) {
                                    takePartView.setImageResource(R.drawable.icon_guess_off);
                                } else {
                                    takePartView.setImageResource(R.drawable.icon_guess_part);
                                }
                            } else {
                                takePartView.setImageResource(R.drawable.icon_guess_part);
                            }
                        }
                        break;
                    case R.id.mission_1:
                        if (missions.size() > 1) {

                            titleView.setText(missions.get(1).getTitle1());
                            com.bumptech.glide.Glide.with(getActivity()).load(missions.get(1).getLogo()).dontAnimate()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(logoView);
                            descriptionView.setText(missions.get(1).getGold());
                            if ("reg".equals(missions.get(1).getType())) {
                                if (CaiboApp.getInstance().isLoggedIn()) {
                                    takePartView.setImageResource(R.drawable.icon_guess_off);
                                } else {
                                    takePartView.setImageResource(R.drawable.icon_guess_part);
                                }
                            } else {
                                takePartView.setImageResource(R.drawable.icon_guess_part);
                            }
                        }
                        break;
                }
            }
        });

        // Acts only for "reg" and "pay" missions of the checked button. A "reg" mission opens
        // registration and closes the dialog only when the user is logged out; when logged in the
        // tap does nothing. A "pay" mission opens the crystal mall if logged in or a login screen
        // otherwise, then closes the dialog. Example: first button checked, type "pay", logged
        // out: the login intent starts, then dismiss.
        takePartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mission0Button.isChecked() && missions.size() > 0) {
                    if ("reg".equals(missions.get(0).getType())) {
                        if (!CaiboApp.getInstance().isLoggedIn()) {
                            startActivity(new Intent(getActivity(), RegisterAcitivity.class));
                            dismiss();
                        }
                    } else if ("pay".equals(missions.get(0).getType())) {
                        if (CaiboApp.getInstance().isLoggedIn()) {
                            startActivity(new Intent(getActivity(), CrystalMallActivity.class));
                        } else {
                            startActivity(IntentHelper.createLoginIntent(getActivity()));
                        }
                        dismiss();
                    }
                } else if (mission1Button.isChecked() && missions.size() > 1) {
                    if ("reg".equals(missions.get(1).getType())) {
                        if (!CaiboApp.getInstance().isLoggedIn()) {
                            startActivity(new Intent(getActivity(), RegisterAcitivity.class));
                            dismiss();
                        }
                    } else if ("pay".equals(missions.get(1).getType())) {
                        if (CaiboApp.getInstance().isLoggedIn()) {
                            startActivity(new Intent(getActivity(), CrystalMallActivity.class));
                        } else {
                            startActivity(IntentHelper.createLoginIntent(getActivity()));
                        }
                        dismiss();
                    }
                }
            }
        });
        return builder.create();
    }
}
