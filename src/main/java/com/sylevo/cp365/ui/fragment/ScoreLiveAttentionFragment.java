/*
 * Shows the followed football and basketball matches as two tabs over a ViewPager, using the
 * basketball match layout with its unread badge hidden. Child fragments are created once and kept
 * in fragments. lazyLoad passes the load on to whichever page is current.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveBasketballMatchBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The followed-matches tab of the score page: followed football and followed basketball matches.
 */
public class ScoreLiveAttentionFragment extends LazyLoadFragment {

    FragmentLiveBasketballMatchBinding binding;
    /**
     * The list outlives the view, and onViewCreated fills it only while it is empty, so a rebuilt
     * view reuses the same child fragments.
     */
    List<LazyLoadFragment> fragments = new ArrayList<>();
    String[] titles = {"足球", "篮球"};
    boolean viewCreated;

    public static ScoreLiveAttentionFragment newInstance() {
        ScoreLiveAttentionFragment fragment = new ScoreLiveAttentionFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_basketball_match, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        binding.unreadText.setVisibility(View.GONE);
        if (fragments.size() == 0) {
            fragments.add(LiveFootBallAttentionFragment.newInstance());
            fragments.add(LiveBasketballAllFragment.newInstance(5));
        }
        binding.viewPager.setAdapter(new LiveFootBallFragment.PagerAdapter(getChildFragmentManager(), fragments, titles));
        // An offscreen limit equal to the page count keeps both pages alive when the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void lazyLoad() {
        // viewCreated ensures binding is set before it is read, and the size check keeps the
        // current index within fragments.
        if (viewCreated && fragments.size() > binding.viewPager.getCurrentItem()) {
            fragments.get(binding.viewPager.getCurrentItem()).lazyLoad();
        }
    }
}
