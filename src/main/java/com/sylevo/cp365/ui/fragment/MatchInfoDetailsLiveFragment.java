/*
 * Live section of a match detail screen: it shows the host and guest names and pages through three
 * child fragments for statistics, events and text commentary. The match values come in as
 * arguments, are copied into fields in onCreate and are passed on to each child when the view is
 * created. A radio group and the ViewPager are kept in step in both directions, and each time the
 * events page is selected its loadEvents is called.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentMatchInfoDetailsLiveBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :比赛详情--直播
 */

public class MatchInfoDetailsLiveFragment extends BaseFragment {

    /**
     * Created in onCreateView; onViewCreated reads the name views, radio group and pager from it.
     */
    FragmentMatchInfoDetailsLiveBinding binding;

    private MatchDetailsLiveEventFragment eventFragment;

    /**
     * Empty strings are only kept when no arguments are set; otherwise onCreate overwrites every
     * field from the bundle.
     */
    private String eventId = "";
    private String lotteryId  = "";
    private String issue = "";
    private String playId  = "";
    private String matchTime  = "";
    private String hostName  = "";
    private String guestName  = "";
    /**
     * Labels for the three pages in pager order: statistics, events, text commentary.
     */
    private String[] tabTitles = { "统计", "事件","文字直播" };

    /**
     * Each value is stored under its own key, and onCreate reads it back under the same name.
     */
    public static MatchInfoDetailsLiveFragment newInstance(String eventId, String lotteryId, String issue, String playId, String matchTime, String hostName, String guestName) {
        MatchInfoDetailsLiveFragment fragment = new MatchInfoDetailsLiveFragment();
        Bundle args = new Bundle();
        args.putString("eventId",eventId);
        args.putString("lotteryId",lotteryId);
        args.putString("issue",issue);
        args.putString("playId",playId);
        args.putString("matchTime",matchTime);
        args.putString("hostName",hostName);
        args.putString("guestName",guestName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without arguments keeps the empty defaults instead of failing.
        if(getArguments()!=null){
            eventId = getArguments().getString("eventId");
            lotteryId = getArguments().getString("lotteryId");
            issue = getArguments().getString("issue");
            playId = getArguments().getString("playId");
            matchTime = getArguments().getString("matchTime");
            hostName = getArguments().getString("hostName");
            guestName = getArguments().getString("guestName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_matchinfo_details_live, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.hostNameTv.setText(hostName);
        binding.guestNameTv.setText(guestName);
        // Order matters: the radio listener and onPageSelected use positions 0, 1 and 2 for
        // statistics, events and text.
        List<Fragment> list = new ArrayList<>();
        list.add(MatchDetailsLiveCountFragment.newInstance(playId,lotteryId,eventId,matchTime));
        // Kept in a field so that selecting page 1 can call loadEvents on it.
        eventFragment = MatchDetailsLiveEventFragment.newInstance(playId,lotteryId,issue);
        list.add(eventFragment);
        list.add(MatchDetailsLiveTextFragment.newInstance(playId,matchTime,lotteryId));
        // Child fragment manager keeps the pages' fragments tied to this fragment's lifecycle.
        binding.viewPager.setAdapter(new LivePagerAdapter(getChildFragmentManager(),list));
        // A limit of 3 covers every other page of a three-page pager, so no page is destroyed and
        // rebuilt while the user swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        // Moving the pager from a radio choice fires onPageSelected, which checks the same button
        // again; a button already checked does not notify, so the two listeners do not keep
        // calling each other.
        binding.liveRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.count_rb) {
                binding.viewPager.setCurrentItem(0);
            } else if (checkedId == R.id.event_rb) {
                binding.viewPager.setCurrentItem(1);
            } else if (checkedId ==R.id.text_rb) {
                binding.viewPager.setCurrentItem(2);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected is not called for the first page shown, so events only load once
                // page 1 is actually selected.
                if (position == 0) {
                    binding.countRb.setChecked(true);
                } else if (1 == position) {
                    binding.eventRb.setChecked(true);
                    // Events reload on every visit to page 1, whether reached by swiping or by the
                    // radio button.
                    if(eventFragment!=null)
                        eventFragment.loadEvents();
                } else if (2 == position) {
                    binding.textRb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Serves the fragments built in onViewCreated in list order instead of creating new ones per
     * position.
     */
    static class LivePagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;
        public LivePagerAdapter(FragmentManager fm,List<Fragment> list ) {
            super(fm);
            fragments = list;
        }

        @Override
        public int getCount() {
            // Three for the list built in onViewCreated.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

      
    }

}
