package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.fragment.ZhongChaoAnalysisFragment;

/**
 * Pre-match forecast of a football match (fundamentals, odds trend, technical side), opened from
 * the match and guess pages with the match's play id. The pages are those of the analysis
 * fragment; team names come from the forecast reply itself.
 */
public class ForcastActivity extends BaseActivity {

    public static Intent newIntent(Context context, String playId) {
        Intent intent = new Intent(context, ForcastActivity.class);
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
                    .replace(R.id.forcast_container, ZhongChaoAnalysisFragment.newInstance(playId, "", "", ""))
                    .commit();
        }
    }
}
