/*
 * Lets the user pick the notice range with two radio buttons and saves each new pick at once.
 * arrange holds the last range known to be saved. showRange sets the checks in code, with
 * restoring raised so the change listener ignores them. saveRange either records the pick and
 * closes the screen or puts the checks back on arrange.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Chooses which matches send goal notices: arrange "1" all matches, "2" followed matches. The
 * current range comes in the "arrange" extra ("0" or anything else: none checked). A choice is
 * saved on the server; on success the screen closes and GoalSettingActivity reloads the range on
 * resume. A failed save puts the check back on the previous range.
 */
public class TipRangeActivity extends BaseActivity {
    private static final String KEY_ARRANGE = "arrange";

    /**
     * Compared with each pick to skip saving an unchanged range, and used to undo the checks after
     * a failed save.
     */
    private String arrange;
    private RadioGroup rangeGroup;
    /**
     * True only while showRange changes the checks in code, so those changes are not taken as the
     * user's pick and sent to the server.
     */
    private boolean restoring;

    public static Intent createIntent(Context context, String arrange) {
        Intent intent = new Intent(context, TipRangeActivity.class);
        intent.putExtra(KEY_ARRANGE, arrange);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_range);
        arrange = getIntent().getStringExtra(KEY_ARRANGE);
        findViewById(R.id.theme_toolbar_return).setOnClickListener(v -> finish());
        rangeGroup = (RadioGroup) findViewById(R.id.tip_range_group);
        showRange(arrange);
        // The listener is set after the first showRange, so the initial check never triggers a
        // save.
        rangeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (restoring) {
                return;
            }
            // clearCheck reports id -1, which maps to null, so clearing the group never saves
            // anything.
            String chosen = checkedId == R.id.tip_range_all ? "1" : checkedId == R.id.tip_range_attention ? "2" : null;
            if (chosen != null && !chosen.equals(arrange)) {
                saveRange(chosen);
            }
        });
    }

    private void showRange(String range) {
        // The flag has to be up before setChecked or clearCheck runs, because both call the
        // listener synchronously.
        restoring = true;
        if ("1".equals(range)) {
            ((RadioButton) findViewById(R.id.tip_range_all)).setChecked(true);
        } else if ("2".equals(range)) {
            ((RadioButton) findViewById(R.id.tip_range_attention)).setChecked(true);
        } else {
            rangeGroup.clearCheck();
        }
        restoring = false;
    }

    private void saveRange(String chosen) {
        apiService.saveNoticeArrange(getUserId2(), chosen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(status -> {
                    // arrange is updated before finish(), so it still holds the saved range if
                    // anything reads it later.
                    if (status != null && "0000".equals(status.getCode())) {
                        arrange = chosen;
                        finish();
                    } else {
                        // Putting the checks back goes through showRange, so the undo does not
                        // start another save.
                        showRange(arrange);
                        showToast(status == null || status.getMessage() == null ? "设置失败" : status.getMessage());
                    }
                }, throwable -> {
                    // A request error undoes the checks in the same way, and ErrorConsumer then
                    // reports the error.
                    showRange(arrange);
                    new ErrorConsumer(this).accept(throwable);
                });
    }
}
