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
    private final int columns;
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

        RadioGroup group = new RadioGroup(context);
        group.setOrientation(columns > 1 ? RadioGroup.HORIZONTAL : RadioGroup.VERTICAL);
        for (int i = 0; i < options.size(); i++) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setText(options.get(i));
            button.setTag(i);
            group.addView(button);
            if (i == selectedIndex) {
                button.setChecked(true);
            }
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup g, int checkedId) {
                View checked = g.findViewById(checkedId);
                if (checked == null || !((RadioButton) checked).isChecked()) {
                    return;
                }
                selectedIndex = (Integer) checked.getTag();
                if (callback != null) {
                    callback.onAction(selectAction, selectedIndex);
                }
            }
        });
        root.addView(group);

        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAction(ACTION_CONFIRM);
                }
                dismiss();
            }
        });
        root.addView(confirm);

        setContentView(root);
    }
}
