/*
 * Supplies the base title fragment with three tabs, their titles and one list fragment per tab. It
 * also provides a record button that opens the game record screen with index 1, and a rules button
 * that opens a web page. onCreate sets gameId.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.ui.activity.GameRecordActivity;

import java.util.ArrayList;
import java.util.List;

public class SockerBallParentFragment extends BallBaseTitleFragment {
    /**
     * Indexed by tab position, so it must stay the same length and order as getFragments.
     */
    private String[] titles = new String[]{"热门", "全部", "我的"};
    private List<Fragment> fragments;

    @Override
    protected String getTabTitle(int position) {
        return titles[position];
    }

    @Override
    protected void openRecord() {
        Intent recordIntent = new Intent(getActivity(), GameRecordActivity.class);
        Bundle recordBundle = new Bundle();
        recordBundle.putInt("index", 1);
        recordIntent.putExtras(recordBundle);
        startActivity(recordIntent);
    }

    @Override
    protected void onRulesClick() {
        String url = "http://www.sportsapp.example/xieyi/ttcqsm.shtml";
        startActivity(CustomWebActivity.createUrlIntent(getActivity(), url));
    }

    @Override
    protected List<Fragment> getFragments() {
        // The three list fragments are built once, with indices 0 to 2 matching titles, and the
        // same list is returned on every later call.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(SockerBallListFragment.newInstance(0));
            fragments.add(SockerBallListFragment.newInstance(1));
            fragments.add(SockerBallListFragment.newInstance(2));
        }
        return fragments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = "202";
    }
}
