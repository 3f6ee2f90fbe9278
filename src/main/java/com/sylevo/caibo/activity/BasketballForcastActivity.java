package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.fragment.BasketBallFundamentalsFragment;

/**
 * Pre-match forecast of a basketball match (the fundamentals list), opened from the basketball
 * guess page with the match's play id.
 */
public class BasketballForcastActivity extends BaseActivity {

    public static Intent newIntent(Context context, String playId) {
        Intent intent = new Intent(context, BasketballForcastActivity.class);
        intent.putExtra("play_id", playId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forcast);
        setTitle("赛事预测");
        String playId = getIntent().getStringExtra("play_id");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.forcast_container, BasketBallFundamentalsFragment.newInstance("", "", playId))
                    .commit();
        }
    }
}
