package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

/**
 * The football tab of the score page: the same pages as the live tab's football page.
 */
public class ScoreLiveFootballFragment extends LiveFootBallFragment {

    public static ScoreLiveFootballFragment newInstance() {
        ScoreLiveFootballFragment fragment = new ScoreLiveFootballFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
