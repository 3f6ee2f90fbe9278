/*
 * Shows the media application screen, where the apply button opens ApplySuccessActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.sylevo.caibo.R;

public class ApplyMediaActivity extends BaseActivity {
    /**
     * ButterKnife attaches this to btn_apply when the layout is bound.
     */
    @OnClick(R.id.btn_apply)
    void goToSuccess(View view){
        Intent intent=new Intent(this,ApplySuccessActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applymedia);
    }
}
