/*
 * Fills four fixed rows with the score and back odds of the first selections of the market passed
 * to bindMatch.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.SockerBallBetScoreBinding;

public class SockerballBetScoreFragment extends BaseFragment {


    SockerBallBetScoreBinding binding;


    public static SockerballBetScoreFragment newInstance() {
        Bundle args = new Bundle();
        SockerballBetScoreFragment fragment = new SockerballBetScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding stays null until this runs, and bindMatch returns early while it is null.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sockerballbetscore, container, false);
        return binding.getRoot();
    }


    /**
     * Shows the first four score selections of the 比分 market (ruleType 140): score and odds.
     */
    public void bindMatch(com.sylevo.cp365.caibodata.SockerBallMatchData.MatchData data,
                          com.sylevo.cp365.caibodata.SockerBallMatchData.MatchData.MarketIdsBean market,
                          android.graphics.Bitmap bitmap) {
        // Returns silently when the view is not inflated or there is no market or list, leaving
        // the earlier text in place.
        if (binding == null || market == null || market.getSelectionList() == null) {
            return;
        }
        android.widget.TextView[] names = {binding.oneName, binding.twoName, binding.threeName, binding.fourName};
        android.widget.TextView[] odds = {binding.oneOdd, binding.twoOdd, binding.threeOdd, binding.fourOdd};
        // Stops at whichever is shorter, the four rows or the list. With two selections, rows one
        // and two are filled and the others keep their previous text; a fifth or later selection
        // is never shown.
        for (int i = 0; i < names.length && i < market.getSelectionList().size(); i++) {
            names[i].setText(market.getSelectionList().get(i).getScore());
            odds[i].setText(market.getSelectionList().get(i).getBackOdds());
        }
    }
}
