package com.sylevo.cp365.ui.fragment;

/**
 * Expert tab page of the home 推荐 tab: the 喂饼 (tips) board, football.
 */
public class ExpertPieFragment extends ExpertMoreFragment {

    public static ExpertPieFragment newInstance() {
        return withArguments(new ExpertPieFragment(), 1, "-201", "0", "0", "");
    }
}
