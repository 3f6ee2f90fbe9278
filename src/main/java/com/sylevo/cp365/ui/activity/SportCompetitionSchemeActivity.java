/*
 * Opens an expert-plan screen for one match by placing a MatchDetailsRecommendFragment, built from
 * the "playId" extra, into a FrameLayout created in code. The title uses "ccId" when it is
 * present, otherwise the plain label.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.sylevo.cp365.ui.fragment.MatchDetailsRecommendFragment;

/**
 * Expert plans for one match (extras "playId", "ccId", "type"), shown by
 * MatchDetailsRecommendFragment.
 */
public class SportCompetitionSchemeActivity extends AppCompatActivity {

    /**
     * Id given to the code-built container, so the fragment can be added to it and restored into
     * it after the activity is recreated.
     */
    private static final int CONTAINER_ID = 0x7f0e7001;

    public static Intent newIntent(Context context, String playId, String ccId, String type) {
        Intent intent = new Intent(context, SportCompetitionSchemeActivity.class);
        intent.putExtra("playId", playId);
        intent.putExtra("ccId", ccId);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String ccId = getIntent().getStringExtra("ccId");
        setTitle(ccId == null ? "专家方案" : ccId + " 专家方案");
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        // After recreation the FragmentManager restores the fragment into the container by itself,
        // so adding it again would show two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(CONTAINER_ID, MatchDetailsRecommendFragment.newInstance(getIntent().getStringExtra("playId")))
                    .commit();
        }
    }
}
