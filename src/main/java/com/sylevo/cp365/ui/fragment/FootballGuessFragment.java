/*
 * Hosts two child fragments in a pager that is driven by a two-button radio group. Page 0 is built
 * from the play, lottery, issue, match and state arguments, and page 1 from the event id. onCreate
 * copies the arguments into fields and onViewCreated builds the pages from them. Two listeners
 * keep the checked button and the current page in step in both directions, and the starting page
 * comes from the KEY_INDEX argument.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.NoScrollViewPager;

import java.util.ArrayList;

public class FootballGuessFragment extends BaseFragment {
    @BindView(R.id.group)
    RadioGroup group;

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    TabAdapter tabAdapter;
    @BindView(R.id.football)
    RadioButton mLeft;
    @BindView(R.id.basketball)
    RadioButton mRight;
    /**
     * Page list handed to TabAdapter; its order must match titles and the radio ids mapped below.
     */
    ArrayList<Fragment> fragments = new ArrayList();

    private String playId = "";
    private String lotteryId = "";
    private String issue = "";
    private byte playType;
    private String matchId = "";
    private String matchNo = "";
    private String state = "";

    /**
     * Argument key for the page to open first; when it is absent, page 0 opens.
     */
    public static String KEY_INDEX = "key_index";

    private int index;
    private String eventId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field keeps its initial value: empty strings, playType 0, index
        // 0 and eventId null.
        if (null != getArguments()){
            playId = getArguments().getString("playid");
            lotteryId = getArguments().getString("lotteryid");
            issue = getArguments().getString("issue");
            playType = getArguments().getByte("playtype");
            matchId = getArguments().getString("matchid");
            matchNo = getArguments().getString("matchno");
            state = getArguments().getString("state");
            index=getArguments().getInt(KEY_INDEX,0);
            eventId= getArguments().getString("eventid");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_football_guess, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cleared first because onViewCreated runs again whenever the view is recreated while this
        // instance and its list survive, which would otherwise add duplicate pages.
        fragments.clear();
        fragments.add(FootballWPLFragment.newInstance(playId,lotteryId,issue,playType,matchId,matchNo,state));
        fragments.add(DayBallGuessFragment.newInstance(eventId));
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        tabAdapter = new TabAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.football:
                    viewPager.setCurrentItem(0);

                    break;
                case R.id.basketball:
                    viewPager.setCurrentItem(1);

                    break;
                default:
                    break;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Mirrors page changes back onto the radio group; any position other than 0 or 1
            // leaves it unchanged.
            @Override
            public void onPageSelected(int currentItem) {
                if (currentItem == 0) {
                    mLeft.setChecked(true);
                } else if (1 == currentItem) {
                    mRight.setChecked(true);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called after both listeners are attached, so a non-zero index fires onPageSelected and
        // checks the matching button. An index of 0 leaves the buttons as the layout set them.
        viewPager.setCurrentItem(index);
    }

    /**
     * Serves the fragments list as given, and titles are indexed by position, so a third page
     * without a third title would throw ArrayIndexOutOfBoundsException.
     */
    class TabAdapter extends FragmentPagerAdapter {
        String[] titles = new String[]{"胜平负", "天天猜球"};
        ArrayList<Fragment> fragments;

        public TabAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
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
            return titles[position];
        }
    }
}
