package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.ui.activity.BaseActivity;

/**
 * Shows the identity on record (extras username, truename, idcard, phonenum), with the ID number
 * and phone partly hidden; "确定" closes it with RESULT_OK.
 */
public class ConfirmIdentityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("身份信息");
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        addRow(root, "用户名", extras.getString("username", ""));
        addRow(root, "真实姓名", extras.getString("truename", ""));
        addRow(root, "身份证号", mask(extras.getString("idcard", ""), 4, 4));
        addRow(root, "手机号", mask(extras.getString("phonenum", ""), 3, 4));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void addRow(LinearLayout root, String label, String value) {
        TextView row = new TextView(this);
        row.setTextSize(16);
        row.setPadding(0, 12, 0, 12);
        row.setText(label + "：" + (TextUtils.isEmpty(value) ? "未填写" : value));
        root.addView(row);
    }

    /** Keeps the first and last characters and stars the rest. */
    static String mask(String value, int head, int tail) {
        if (value == null || value.length() <= head + tail) {
            return value;
        }
        StringBuilder sb = new StringBuilder(value.substring(0, head));
        for (int i = head; i < value.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(value.substring(value.length() - tail)).toString();
    }
}
