/*
 * Hosts four child pages in a ViewPager with tabs. The pages are built once and kept in fragments,
 * so a recreated view reuses the same instances. When this fragment becomes visible, the lazy load
 * goes only to the current child page. The options menu opens the results, schedule and
 * league-filter screens. The CountEvent and ScoreEvent handlers update the follow badge and the
 * two goal banners; a Handler hides each banner later, and its pending posts are dropped when the
 * view is destroyed.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveFootballMatchBinding;
import com.sylevo.cp365.event.CountEvent;
import com.sylevo.cp365.event.ScoreEvent;
import com.sylevo.cp365.ui.activity.FootBallFullTimeActivity;
import com.sylevo.cp365.ui.activity.SortEventActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Football score pages: live (today), results, schedule and followed matches. The followed count
 * from CountEvent shows on the unread badge; a ScoreEvent shows in one of the two goal banners.
 */
public class LiveFootBallFragment extends LazyLoadFragment {

    /**
     * Menu item ids, matched in onOptionsItemSelected.
     */
    public static final int MENU_RESULTS = 1;
    public static final int MENU_SCHEDULE = 2;
    public static final int MENU_FILTER = 3;

    FragmentLiveFootballMatchBinding binding;
    List<LazyLoadFragment> fragments = new ArrayList<>();
    /**
     * Tab titles by position; they must match fragments in length and order.
     */
    String[] titles = {"即时", "赛果", "赛程", "关注"};
    /**
     * Followed matches as the server last counted them, moved by the +1/-1 follow changes.
     */
    int followCount;
    /**
     * Set in onViewCreated and not cleared here, so lazyLoad only checks that the first view has
     * been built before touching binding.
     */
    boolean viewCreated;
    /**
     * Posts the delayed banner hides; removed in onDestroyView.
     */
    final Handler handler = new Handler();

    public static LiveFootBallFragment newInstance() {
        LiveFootBallFragment fragment = new LiveFootBallFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The day the pages show, yyyy-MM-dd; the league filter lists the leagues of this day.
     */
    public String getSelectedDate() {
        // Always today's date from the device clock. Locale.CHINA fixes the formatting.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the menu callbacks below are not called.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_football_match, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // The banners and badge stay hidden until an event shows them.
        binding.layout1.setVisibility(View.GONE);
        binding.layout2.setVisibility(View.GONE);
        binding.unreadText.setVisibility(View.GONE);
        // Filled only the first time: three LiveFootBallAllFragment pages with different
        // arguments, plus the attention page. The list outlives the view.
        if (fragments.size() == 0) {
            fragments.add(LiveFootBallAllFragment.newInstance(0));
            fragments.add(LiveFootBallAllFragment.newInstance(1));
            fragments.add(LiveFootBallAllFragment.newInstance(4));
            fragments.add(LiveFootBallAttentionFragment.newInstance());
        }
        // The child fragment manager makes the pages children of this fragment.
        binding.viewPager.setAdapter(new PagerAdapter(getChildFragmentManager(), fragments, titles));
        // A limit equal to the page count keeps every page alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void lazyLoad() {
        // Replaces the base lazyLoad, so the onLazyLoad chain is not used. The call is passed on
        // only when the view exists and the current index is in range; for example, current item 2
        // loads the third page.
        if (viewCreated && fragments.size() > binding.viewPager.getCurrentItem()) {
            fragments.get(binding.viewPager.getCurrentItem()).lazyLoad();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(Menu.NONE, MENU_RESULTS, Menu.NONE, "完场");
        menu.add(Menu.NONE, MENU_SCHEDULE, Menu.NONE, "赛程");
        menu.add(Menu.NONE, MENU_FILTER, Menu.NONE, "筛选");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_RESULTS:
                // Type "1" lists finished matches by date; the status sent is "3".
                FootBallFullTimeActivity.start(getContext(), "1", "3");
                return true;
            case MENU_SCHEDULE:
                FootBallFullTimeActivity.start(getContext(), "2", "4");
                return true;
            case MENU_FILTER:
                // The pages take the chosen leagues as a SummaryHolder.
                SortEventActivity.start(getContext(), getSelectedDate(), "");
                return true;
        }
        // Other ids go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The first value is a change (+1 follow, -1 unfollow) when the second is -1; otherwise the
     * second is the server's count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountEvent event) {
        // Events arriving before onCreateView are ignored.
        if (binding == null) {
            return;
        }
        // A count of 0 or more with no change sets the total, and anything else adds the change.
        // Example: a count of 5 gives 5, then +1 gives 6. A -1 at 0 stays 0, and a negative count
        // with no change leaves it as it was.
        if (event.getCount() >= 0 && event.getChange() == 0) {
            followCount = event.getCount();
        } else {
            followCount = Math.max(0, followCount + event.getChange());
        }
        binding.unreadText.setText(String.valueOf(followCount));
        // The badge is hidden at 0.
        binding.unreadText.setVisibility(followCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A goal: shown in the first free banner for five seconds, unless goal alerts are switched off
     * (GoalSettingActivity's "push_switch", as on the match page).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScoreEvent event) {
        // push_switch defaults to true, so alerts show until it is switched off.
        if (binding == null || !com.sylevo.caibo.activity.PreferenceUtils.getBoolean(getContext(), "push_switch", true)) {
            return;
        }
        final View banner;
        // Banner 1 is used if hidden, otherwise banner 2. When both are showing, the goal is
        // dropped, not queued.
        if (binding.layout1.getVisibility() != View.VISIBLE) {
            banner = binding.layout1;
            binding.time1.setText(event.getTime());
            binding.teamTop1.setText(event.getTopTeam());
            binding.teamBottom1.setText(event.getBottomTeam());
            binding.scoreTop1.setText(event.getTopScore());
            binding.scoreBottom1.setText(event.getBottomScore());
        } else if (binding.layout2.getVisibility() != View.VISIBLE) {
            banner = binding.layout2;
            binding.time2.setText(event.getTime());
            binding.teamTop2.setText(event.getTopTeam());
            binding.teamBottom2.setText(event.getBottomTeam());
            binding.scoreTop2.setText(event.getTopScore());
            binding.scoreBottom2.setText(event.getBottomScore());
        } else {
            return;
        }
        banner.setVisibility(View.VISIBLE);
        // Each banner hides 5000 ms after being shown, and can then take the next goal.
        handler.postDelayed(() -> banner.setVisibility(View.GONE), 5000);
    }

    @Override
    public void onDestroyView() {
        // Drops pending hides so none runs against the views of the destroyed layout.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Serves the pre-built pages by position, with the count taken from the list.
     */
    static class PagerAdapter extends FragmentPagerAdapter {
        final List<? extends Fragment> fragments;
        final String[] titles;

        PagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
