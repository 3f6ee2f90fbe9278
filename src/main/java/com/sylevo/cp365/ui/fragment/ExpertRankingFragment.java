package com.sylevo.cp365.ui.fragment;

/**
 * Expert tab page of the home 推荐 tab: the hit-rate ranking.
 */
public class ExpertRankingFragment extends ExpertMoreFragment {

    public static ExpertRankingFragment newInstance() {
        return withArguments(new ExpertRankingFragment(), 3, "-201", "", "", "0");
    }
}
