/*
 * Hosts a LiveGameHorseRaceFragment for a given game code and play id. createIntent stores both
 * under the "gamecode" and "playId" keys, and onCreate reads them back, defaulting to empty
 * strings, before placing the fragment in fl_fragment. The back image closes the screen directly,
 * while system back is first offered to the fragment's closeRankView.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.LiveGameHorseRaceFragment;

public class LiveGameActivity extends BaseActivity {

    private LiveGameHorseRaceFragment horseRaceFragment;

    /**
     * These keys must match the ones read in onCreate.
     */
    public static Intent createIntent(Context context, String gameCode, String playId) {
        Intent localIntent = new Intent(context, LiveGameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gamecode", gameCode);
        bundle.putString("playId", playId);
        localIntent.putExtras(bundle);
        return localIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_game);

        // Expects an intent carrying extras, as built by createIntent; a missing key reads as an
        // empty string.
        Bundle bundle = getIntent().getExtras();
        String gameCode = bundle.getString("gamecode", "");
        String playId = bundle.getString("playId", "");

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        horseRaceFragment = LiveGameHorseRaceFragment.newInstance(playId, gameCode);
        fragmentTransaction.replace(R.id.fl_fragment, horseRaceFragment);
        // Unlike commit(), this does not throw if the activity state was already saved, at the
        // cost of the transaction possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Closes the activity directly, without giving closeRankView a chance as onBackPressed does.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The activity only closes when the fragment's closeRankView returns false.
        if (!horseRaceFragment.closeRankView()) {
            super.onBackPressed();
        }
    }
}
