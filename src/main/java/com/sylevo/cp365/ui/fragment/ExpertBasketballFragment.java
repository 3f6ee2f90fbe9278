package com.sylevo.cp365.ui.fragment;

/**
 * Expert tab page of the home 推荐 tab: basketball plans.
 */
public class ExpertBasketballFragment extends ExpertMoreFragment {

    public static ExpertBasketballFragment newInstance() {
        return withArguments(new ExpertBasketballFragment(), 0, "204", "", "", "");
    }
}
