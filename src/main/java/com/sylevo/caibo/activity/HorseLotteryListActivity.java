package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.cp365.ui.activity.GameRecordActivity;

/**
 * The horse-race bet list: opens the records screen on its horse-race tab (index 7).
 */
public class HorseLotteryListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, GameRecordActivity.class);
        intent.putExtra("index", GameRecordActivity.TAB_SEVEN);
        startActivity(intent);
        finish();
    }
}
