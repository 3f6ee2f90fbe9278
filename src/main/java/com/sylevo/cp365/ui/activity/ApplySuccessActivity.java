package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Confirms that the application to publish as a media account was received.
 */
public class ApplySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("申请成功");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setText("申请已提交，我们会尽快审核并与您联系");
        setContentView(text);
    }
}
