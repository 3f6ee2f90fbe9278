package com.sylevo.cp365.ui.fragment;

/**
 * Expert tab page of the home 推荐 tab: the plans of one league (all leagues when the code is empty).
 */
public class ExpertLeagueFragment extends ExpertMoreFragment {

    public static ExpertLeagueFragment newInstance(String leagueCode) {
        ExpertLeagueFragment fragment = withArguments(new ExpertLeagueFragment(), 0, "-201", "", "", "");
        fragment.getArguments().putString("leagueCode", leagueCode);
        return fragment;
    }
}
