/*
 * Configures the shared ball-game title fragment for basketball. It supplies the tab titles, the
 * two tab fragments, a rules web page and a record screen gated by login, and it sets gameId after
 * the base onCreate.
 */
package com.sylevo.cp365.basketballgame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.ui.activity.GameRecordActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.fragment.BallBaseTitleFragment;

import java.util.ArrayList;
import java.util.List;

public class BasketballGameBetFragment extends BallBaseTitleFragment {
    /**
     * There are exactly two titles, matching the two fragments built in getFragments. Any position
     * outside 0 or 1 throws.
     */
    private String[] titles={"热门赛事","全部赛事"};
    private List<Fragment> fragments;

    @Override
    protected String getTabTitle(int position) {
        return titles[position];
    }

    @Override
    protected void openRecord() {
        Bundle bundle = new Bundle();
        if (!isLoggedIn()) {
            LoginActivity.launchHomeFromContext(getActivity());
        } else {
            Intent intent = new Intent(getActivity(), GameRecordActivity.class);
            // TAB_SIX is passed under the "index" key, so the record screen opens on that tab.
            bundle.putInt("index", GameRecordActivity.TAB_SIX);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onRulesClick() {
        Intent intent = CustomWebActivity.createIntent(getActivity(), "http://news.lotteryapp.example/basketball/rules.shtml","玩法说明");
        startActivity(intent);
    }

    @Override
    protected List<Fragment> getFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(HotBasketballFragment.newInstance());
            fragments.add(AllBasketballFragment.newInstance());
        }
        return fragments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is assigned only after the base onCreate has run, so base code that runs
        // during super.onCreate will not see it yet.
        gameId = "200";
    }
}
