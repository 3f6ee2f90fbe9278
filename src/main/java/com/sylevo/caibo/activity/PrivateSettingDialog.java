/*
 * Builds its view in code: a centred title, the options laid out `columns` per row, each row in
 * its own RadioGroup, and a confirm button. Separate RadioGroups do not exclude one another, so
 * one shared listener clears the other rows whenever a button is picked. It also records the index
 * and reports selectAction with that index. Confirming reports ACTION_CONFIRM without an index and
 * dismisses the dialog, so the choice reaches the callback only through earlier pick reports.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.windo.control.ActionCallback;

import java.util.List;

/**
 * A titled single-choice dialog (e.g. the privacy setting of a bet). Picking an option reports
 * selectAction with the option's index to the callback; the confirm button reports ACTION_CONFIRM
 * and closes the dialog.
 */
public class PrivateSettingDialog extends Dialog {

    /** Reported when the choice is confirmed. */
    public static final int ACTION_CONFIRM = 14;

    private final ActionCallback callback;
    private final List<String> options;
    private final String title;
    /**
     * Clamped to at least 1 in the constructor, so `i % columns` never divides by zero.
     */
    private final int columns;
    /**
     * Updated on each pick. An index outside the option range leaves nothing checked at first.
     */
    private int selectedIndex;
    private final int selectAction;

    /**
     * @param columns      options per row
     * @param selectedIndex the option checked at first
     * @param selectAction  the action reported with the index when an option is picked
     */
    public PrivateSettingDialog(Context context, ActionCallback callback, List<String> options, int theme,
                                String title, int columns, int selectedIndex, int selectAction) {
        super(context, theme);
        this.callback = callback;
        this.options = options;
        this.title = title;
        this.columns = Math.max(1, columns);
        this.selectedIndex = selectedIndex;
        this.selectAction = selectAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        final LinearLayout groups = new LinearLayout(context);
        groups.setOrientation(LinearLayout.VERTICAL);
        RadioGroup group = null;
        for (int i = 0; i < options.size(); i++) {
            // A new row starts every `columns` options. For example, 5 options in 2 columns give
            // rows [0,1], [2,3] and [4]. Index 0 always creates the first group, so `group` is not
            // null when used.
            if (i % columns == 0) {
                group = new RadioGroup(context);
                group.setOrientation(RadioGroup.HORIZONTAL);
                groups.addView(group);
            }
            RadioButton button = new RadioButton(context);
            // A RadioGroup tracks its checked child by id, so each button needs its own id.
            button.setId(View.generateViewId());
            button.setText(options.get(i));
            // The tag carries the option's index across the separate groups.
            button.setTag(i);
            group.addView(button);
            // Checked before the listener is attached below, so the initial choice is not reported
            // to the callback.
            if (i == selectedIndex) {
                button.setChecked(true);
            }
        }
        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup g, int checkedId) {
                View checked = g.findViewById(checkedId);
                // clearCheck fires this listener with id -1, and findViewById then returns null.
                // An unchecked button is also skipped. Together these make only a real pick
                // report.
                if (checked == null || !((RadioButton) checked).isChecked()) {
                    return;
                }
                selectedIndex = (Integer) checked.getTag();
                // Clearing the other rows keeps a single choice across all rows. Their own
                // callbacks get -1 and return early.
                for (int r = 0; r < groups.getChildCount(); r++) {
                    if (groups.getChildAt(r) != g) {
                        ((RadioGroup) groups.getChildAt(r)).clearCheck();
                    }
                }
                if (callback != null) {
                    callback.onAction(selectAction, selectedIndex);
                }
            }
        };
        // Attached only after every initial check is set.
        for (int r = 0; r < groups.getChildCount(); r++) {
            ((RadioGroup) groups.getChildAt(r)).setOnCheckedChangeListener(listener);
        }
        root.addView(groups);

        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The confirm report carries no index.
                    callback.onAction(ACTION_CONFIRM);
                }
                dismiss();
            }
        });
        root.addView(confirm);

        setContentView(root);
    }
}
