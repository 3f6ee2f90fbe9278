package com.pridavio.expert.recommend.app.fragment;

import com.sylevo.cp365.ui.fragment.ExpertMoreFragment;

/**
 * One tab of the expert ranking: the hit-rate board of one lottery class code.
 */
public class RankingChildFragment extends ExpertMoreFragment {

    public static RankingChildFragment newInstance(String lotteryClassCode) {
        return withArguments(new RankingChildFragment(), 3, lotteryClassCode, "", "", "0");
    }
}
