/*
 * Shows and edits push-notification settings. Three checkboxes write their state straight to
 * preferences. A range row shows which matches notices cover, a value fetched from the server.
 * onCreate wires the listeners first, then restores each checkbox from preferences (checked when
 * unset) and requests the range; onResume repeats the request. The fetched value is kept in
 * arrange, which the range row passes on when it opens TipRangeActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.ActivityGoalSettingBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.NoticeArrangeData;

import io.reactivex.functions.Consumer;

public class GoalSettingActivity extends BaseActivity {
    /**
     * Last range value accepted from the server, "1" or "2". It stays "0" until a reply with one
     * of those values arrives, and a later reply with an empty value does not reset it.
     */
    private String arrange = "0";
    ActivityGoalSettingBinding binding;

    /**
     * Requests the user's range on the io scheduler and handles the reply on the main thread. Only
     * replies whose code equals "0000" are applied; anything else leaves the screen unchanged.
     */
    private void initComponent() {
        apiService.getNoticeArrange(getUserId2()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<NoticeArrangeData>() {
            @Override
            public void accept(NoticeArrangeData rawStationData) {
                if (rawStationData != null && rawStationData.getCode().equals("0000")) {
                    // "1" maps to the all-matches label and "2" to the followed-matches label. Any
                    // other non-empty value leaves both the label and arrange as they were. An
                    // empty value blanks the label but keeps arrange.
                    if (!TextUtils.isEmpty(rawStationData.getArrange())) {
                        if (rawStationData.getArrange().equals("1")) {
                            arrange = "1";
                            binding.tvRange.setText("全部比赛");
                        } else if (rawStationData.getArrange().equals("2")) {
                            arrange = "2";
                            binding.tvRange.setText("关注比赛");
                        }
                    } else {
                        binding.tvRange.setText("");
                    }
                }
            }
        }, new ErrorConsumer());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goal_setting);
        binding.tipRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current arrange, so before the first accepted reply the next screen
                // receives "0".
                Intent intent = TipRangeActivity.createIntent(GoalSettingActivity.this, arrange);
                startActivity(intent);
            }
        });
        binding.themeToolbarReturn.setOnClickListener( view-> finish());
        binding.cbVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checkbox flips its checked state before its click listener runs, so isChecked
                // here is already the value the user just chose.
                if (binding.cbVoice.isChecked()) {
                    PreferenceUtils.putBoolean(v.getContext(), "push_switch_voice", true);
                } else {
                    PreferenceUtils.putBoolean(v.getContext(), "push_switch_voice", false);
                }
            }
        });
        binding.cbShock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.cbShock.isChecked()) {
                    PreferenceUtils.putBoolean(v.getContext(), "push_switch_shock", true);
                } else {
                    PreferenceUtils.putBoolean(v.getContext(), "push_switch_shock", false);
                }
            }
        });
        binding.cbReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.cbReceive.isChecked()) {
                    PreferenceUtils.putBoolean(v.getContext(), "push_switch", true);
                } else {
                    PreferenceUtils.putBoolean(v.getContext(), "push_switch", false);
                }
            }
        });
        // These reads run after the listeners are set, but setChecked does not fire an
        // OnClickListener, so restoring the boxes writes nothing back. A key never written reads
        // as true, so all three boxes start checked on first use.
        boolean issend = PreferenceUtils.getBoolean(this, "push_switch", true);
        boolean voice = PreferenceUtils.getBoolean(this, "push_switch_voice", true);
        boolean shock = PreferenceUtils.getBoolean(this, "push_switch_shock", true);
        binding.cbReceive.setChecked(issend);
        binding.cbVoice.setChecked(voice);
        binding.cbShock.setChecked(shock);
        initComponent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the range again each time the screen comes to the foreground; on first launch
        // this follows the request already made in onCreate.
        initComponent();
    }
}
