/*
 * Hosts a pager of lazily loaded child pages (here a single football page) under a title bar with
 * a sort link and a settings button. Pages are built only once the view exists and the fragment is
 * visible. After that, lazy loads, invisibility, menu creation and menu clicks are passed to
 * whichever page the pager currently shows. The sort link reads the selected date from the
 * football page that lazyLoad creates.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.RelativeLayout;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveBinding;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.GoalSettingActivity;
import com.sylevo.cp365.ui.activity.SortEventActivity;
import com.valrovo.corelib.util.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveFragment extends LazyLoadFragment {

    FragmentLiveBinding binding;
    /**
     * Set in onViewCreated; lazyLoad does nothing until it is true, because it touches binding.
     */
    boolean viewCreated;
    /**
     * Cleared on the first page build, so the jump to page 0 without animation happens only once.
     */
    boolean firstLoad = true;

    /**
     * Child pages in pager order. The list is empty until the first visible lazyLoad, and its size
     * is how the other methods tell whether pages exist.
     */
    List<LazyLoadFragment> fragments = new ArrayList<>();
    LiveFootBallFragment liveFootBallFragment;

    public static LiveFragment newInstance() {
        Bundle args = new Bundle();

        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Builds the pages on the first visible load, afterwards forwards to the current page
    @Override
    protected void lazyLoad() {
        // Both conditions are needed: binding exists only after onViewCreated, and pages are built
        // only while the fragment is shown.
        if (!viewCreated || !isVisibleToUser) {
            return;
        }
        // An empty list means no pages yet, so building happens once and every later call takes
        // the else branch.
        if (fragments.size() == 0) {
            liveFootBallFragment = LiveFootBallFragment.newInstance();
            Collections.addAll(fragments, new LiveFootBallFragment[]{liveFootBallFragment});
            binding.viewPager.setAdapter(new ScoreLivePagerAdapter(getChildFragmentManager(), fragments));
            // An offscreen limit equal to the page count keeps every page alive rather than
            // letting the pager destroy off-screen ones.
            binding.viewPager.setOffscreenPageLimit(fragments.size());
            if (firstLoad) {
                firstLoad = false;
                binding.viewPager.setCurrentItem(0, false);
            }
        }else {
            // Re-triggers the visible page's own lazy load each time this fragment becomes visible
            // again.
            fragments.get(binding.viewPager.getCurrentItem()).lazyLoad();
        }

    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Before pages exist there is no child to notify.
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onInvisible();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework would not call the menu callbacks below, which relay to the
        // current page.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onCreateOptionsMenu(menu, inflater);
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The size check keeps get() in range before pages are built; true is returned either way,
        // so the item always counts as handled.
        if (fragments.size() > binding.viewPager.getCurrentItem()) {
            Fragment fragment = fragments.get(binding.viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.onOptionsItemSelected(item);
            }
        }return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From Lollipop the title bar grows by the status bar height and is padded by the same
        // amount, so its content sits below the status bar; e.g. a 48px bar with a 24px status bar
        // becomes 72px with 24px top padding.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            RelativeLayout reset_relative = (RelativeLayout) view.findViewById(R.id.title_view);
            int statusBarHeight = AppUtil.getStatusBarHeight();
            reset_relative.getLayoutParams().height += statusBarHeight;
            reset_relative.setPadding(0,statusBarHeight,0,0);
        }
        // Set before the lazyLoad call at the end, so that call can build the pages if the
        // fragment is already visible.
        viewCreated = true;
        binding.sortText.setOnClickListener(v-> {
            SortEventActivity.start(getContext(), liveFootBallFragment.getSelectedDate(), "");
        });

        binding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the guess home screen instead of goal
                // settings.
                if (!isLogin()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                } else {
                    startActivity(new Intent(getContext(), GoalSettingActivity.class));

                }
            }
        });
        lazyLoad();
    }

    /**
     * Holds the fragment's own list by reference, so the count and items follow it; page titles
     * are empty.
     */
    static class ScoreLivePagerAdapter extends FragmentPagerAdapter {

        List<LazyLoadFragment> fragments;

        public ScoreLivePagerAdapter(FragmentManager fm, List<LazyLoadFragment> gameList) {
            super(fm);
            this.fragments = gameList;

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
