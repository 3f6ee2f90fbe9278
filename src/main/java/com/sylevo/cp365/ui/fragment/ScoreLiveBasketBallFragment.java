/*
 * Four basketball pages sit in a ViewPager under tabs titled in the same order as fragments. An
 * options menu opens BasketBallFullTimeActivity in two modes, and onEvent keeps a running
 * followed-match count on the unread badge. lazyLoad passes the load on to the current page only
 * after the view exists.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveBasketballMatchBinding;
import com.sylevo.cp365.event.FollowCountEvent;
import com.sylevo.cp365.ui.activity.BasketBallFullTimeActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Basketball score pages: live, results, schedule and followed matches, with the followed count
 * from FollowCountEvent on the unread badge.
 */
public class ScoreLiveBasketBallFragment extends LazyLoadFragment {

    public static final int MENU_RESULTS = 1;
    public static final int MENU_SCHEDULE = 2;

    FragmentLiveBasketballMatchBinding binding;
    List<LazyLoadFragment> fragments = new ArrayList<>();
    String[] titles = {"即时", "赛果", "赛程", "关注"};
    /**
     * A running total, changed by absolute counts or by deltas from FollowCountEvent.
     */
    int followCount;
    boolean viewCreated;

    public static ScoreLiveBasketBallFragment newInstance() {
        ScoreLiveBasketBallFragment fragment = new ScoreLiveBasketBallFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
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
            // The order here must match titles, because the pager pairs each fragment with the
            // title at the same index.
            fragments.add(LiveBasketBallRealTimeFragment.newInstance(2));
            fragments.add(LiveBasketballAllFragment.newInstance(1));
            fragments.add(LiveBasketballAllFragment.newInstance(4));
            fragments.add(LiveBasketballAllFragment.newInstance(5));
        }
        binding.viewPager.setAdapter(new LiveFootBallFragment.PagerAdapter(getChildFragmentManager(), fragments, titles));
        // An offscreen limit equal to the page count keeps all four pages alive.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && fragments.size() > binding.viewPager.getCurrentItem()) {
            fragments.get(binding.viewPager.getCurrentItem()).lazyLoad();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The ids added here are the ones onOptionsItemSelected switches on.
        menu.add(Menu.NONE, MENU_RESULTS, Menu.NONE, "完场");
        menu.add(Menu.NONE, MENU_SCHEDULE, Menu.NONE, "赛程");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_RESULTS:
                BasketBallFullTimeActivity.start(getContext(), "1", "3");
                return true;
            case MENU_SCHEDULE:
                BasketBallFullTimeActivity.start(getContext(), "2", "4");
                return true;
        }
        // Other item ids are handed to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowCountEvent event) {
        // An event that arrives before the view exists is dropped, and followCount does not
        // change.
        if (binding == null) {
            return;
        }
        // An event is an absolute count only when its count is non-negative and its change is 0;
        // every other event adds change, clamped at 0. For example, count 5 with change 0 sets 5;
        // change +1 then gives 6; from 2, change -3 gives max(0, -1) = 0.
        if (event.getCount() >= 0 && event.getChange() == 0) {
            followCount = event.getCount();
        } else {
            followCount = Math.max(0, followCount + event.getChange());
        }
        binding.unreadText.setText(String.valueOf(followCount));
        // The badge shows only for a positive count.
        binding.unreadText.setVisibility(followCount > 0 ? View.VISIBLE : View.GONE);
    }
}
