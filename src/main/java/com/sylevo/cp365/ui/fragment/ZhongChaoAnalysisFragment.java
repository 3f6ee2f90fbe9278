/*
 * Hosts three analysis pages for one match in a ViewPager and keeps three text tabs in step with
 * it. newInstance puts the play id, event id and team names into the arguments, onCreate reads
 * them back, and onViewCreated builds the child fragments from them. A tab click selects a page
 * and a page change restyles the tabs, with clearTabSelection greying all three before one is
 * highlighted. ButterKnife binds the tab and pager views in onCreateView and unbinds them in
 * onDestroyView.
 */
package com.sylevo.cp365.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylevo.caibo.R;

import java.util.ArrayList;
import java.util.List;

public class ZhongChaoAnalysisFragment extends BaseFragment {
    /**
     * Returned by ButterKnife.bind and kept for onDestroyView.
     */
    Unbinder unbinder11;
    @BindView(R.id.european_odds)
    TextView europeanOdds;
    @BindView(R.id.asian_odds)
    TextView asianOdds;
    @BindView(R.id.size_odds)
    TextView sizeOdds;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments;
    private HomeTabAdapter pagerAdapter;
    private String playId;
    private String eventId;
    private String hName,gName;

    /**
     * Pager adapter over the given fragment list; titles holds three entries, so a list of more
     * than three pages would make getPageTitle fail.
     */
    private static class HomeTabAdapter extends FragmentPagerAdapter {

        String[] titles = new String[]{"基本面", "盘赔走势", "技术面"};
        List<Fragment> fragments;

        public HomeTabAdapter(FragmentManager fm, List<Fragment> fragments) {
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


    /**
     * Stores all four values under fixed keys that onCreate reads back; any of them may be null.
     */
    public static ZhongChaoAnalysisFragment newInstance(String playId, String hName, String gName, String eventId) {

        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("event_id", eventId);
        args.putString("h_name", hName);
        args.putString("g_name", gName);

        ZhongChaoAnalysisFragment fragment = new ZhongChaoAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments were set, as newInstance does; a fragment created without them
        // throws here.
        playId = getArguments().getString("play_id");
        eventId = getArguments().getString("event_id");
        hName = getArguments().getString("h_name");
        gName = getArguments().getString("g_name");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhongchao_analysis, container, false);
        unbinder11 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view hierarchy is destroyed, so the fields do not point
        // at a destroyed layout.
        unbinder11.unbind();
    }

    @OnClick({R.id.european_odds, R.id.asian_odds, R.id.size_odds})
    public void onViewClicked(View view) {
        // Greys all three tabs first, then highlights the tapped one and moves the pager. Moving
        // to a different page also fires onPageSelected, which applies the same highlight again.
        clearTabSelection();
        switch (view.getId()) {
            case R.id.european_odds:
                europeanOdds.setTextColor(Color.parseColor("#333333"));
                europeanOdds.setBackgroundResource(R.drawable.match_odds_l_s);
                europeanOdds.setTextSize(14);
                viewPager.setCurrentItem(0);
                break;
            case R.id.asian_odds:
                asianOdds.setTextColor(Color.parseColor("#333333"));
                asianOdds.setBackgroundResource(R.drawable.match_odds_m_s);
                asianOdds.setTextSize(14);
                viewPager.setCurrentItem(1);
                break;
            case R.id.size_odds:
                sizeOdds.setTextColor(Color.parseColor("#333333"));
                sizeOdds.setBackgroundResource(R.drawable.match_odds_r_s);
                sizeOdds.setTextSize(14);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is rebuilt on each view creation; its order 0, 1, 2 matches the tab order used
        // by onViewClicked and highlightTab.
        fragments = new ArrayList<>();

        fragments.add(FundamentalsFragment.newInstance(hName, gName ,playId));
        fragments.add(PanPeiTrendFragment.newInstance(hName, gName, playId));
        // The third page needs only the event id; the first two take the team names and play id.
        fragments.add(TechnicalSideFragment.newInstance(eventId));

        // The child fragment manager scopes the pages to this fragment.
        pagerAdapter = new HomeTabAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count, here 3, keeps every page loaded, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The pager opens on page 0 without a page-selected event, so the first tab is highlighted
        // directly.
        clearTabSelection();
        europeanOdds.setTextColor(Color.parseColor("#333333"));
        europeanOdds.setBackgroundResource(R.drawable.match_odds_l_s);
        europeanOdds.setTextSize(14);
    }

    /**
     * Page 0 selects europeanOdds, page 1 asianOdds and page 2 sizeOdds, the tabs of the three
     * pages.
     */
    private void highlightTab(int position) {
        clearTabSelection();
        if (position == 0) {
            europeanOdds.setTextColor(Color.parseColor("#333333"));
            europeanOdds.setBackgroundResource(R.drawable.match_odds_l_s);
            europeanOdds.setTextSize(14);
        } else if (position == 1) {
            asianOdds.setTextColor(Color.parseColor("#333333"));
            asianOdds.setBackgroundResource(R.drawable.match_odds_m_s);
            asianOdds.setTextSize(14);
        } else if (position == 2) {
            sizeOdds.setTextColor(Color.parseColor("#333333"));
            sizeOdds.setBackgroundResource(R.drawable.match_odds_r_s);
            sizeOdds.setTextSize(14);
        }
    }

    /**
     * The unselected style is #666666 text with the _u backgrounds; the text size is 14 in both
     * states.
     */
    private void clearTabSelection() {
        europeanOdds.setTextColor(Color.parseColor("#666666"));
        europeanOdds.setBackgroundResource(R.drawable.match_odds_l_u);
        europeanOdds.setTextSize(14);

        asianOdds.setTextColor(Color.parseColor("#666666"));
        asianOdds.setBackgroundResource(R.drawable.match_odds_m_u);
        asianOdds.setTextSize(14);

        sizeOdds.setTextColor(Color.parseColor("#666666"));
        sizeOdds.setBackgroundResource(R.drawable.match_odds_r_u);
        sizeOdds.setTextSize(14);
    }

}
