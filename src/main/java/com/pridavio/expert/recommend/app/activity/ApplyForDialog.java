/*
 * Shows a fixed notice once an expert application has been submitted, with one button that closes
 * the dialog and then finishes the activity that opened it. initViews binds and fills the two text
 * views, and initListeners must run after it because it uses the button bound there.
 */
package com.pridavio.expert.recommend.app.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.view.DisplaySizedDialog;

/**
 * 提交专家申请后弹出的提示dialog
 */

public class ApplyForDialog extends DisplaySizedDialog {
    private TextView knowButton;
    private TextView contentView;
    private Activity activity;

    public ApplyForDialog(Activity context) {
        super(context, R.layout.dialog_applyfor_layout);
        // Kept so the button can finish the host activity as well as the dialog.
        activity = context;
    }

    @Override
    protected void initViews() {
        knowButton = (TextView) findViewById(R.id.dialog_applyfor_know);
        contentView = (TextView) findViewById(R.id.dialog_content_tv);
        knowButton.setText("知道啦");
        contentView.setText("您已经提交了专家申请\n  我们将尽快为您审核");
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListeners() {
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyForDialog.this.cancel();
                activity.finish();
            }
        });
    }

}
