/*
 * Hosts two child pages, a live list and a games page, in a ViewPager switched by a two-button
 * RadioGroup. onCreateView binds the views with ButterKnife, then onViewCreated builds the tabs. A
 * checked radio button moves the pager, and a selected page checks the matching button, which
 * keeps the two in step. When the fragment is hidden, the second page gets a false user-visible
 * hint, and onDestroyView releases the view binding.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylevo.caibo.R;

import java.util.ArrayList;
import java.util.List;

public class CrazyLiveFragment extends LazyLoadFragment {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.live_return)
    ImageView mFinishBtn;
    @BindView(R.id.first)
    RadioButton first;
    @BindView(R.id.second)
    RadioButton second;
    @BindView(R.id.group)
    RadioGroup group;

    List<Fragment> fragments;
    List<String> titles;
    /**
     * Holds the ButterKnife binding from onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;


    public static CrazyLiveFragment newInstance() {
        Bundle bundle = new Bundle();
        CrazyLiveFragment fragment = new CrazyLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initState() {
    }

    //将tab转换为fragment
    private void initTabs() {
        // The return button is hidden while the fragment is embedded.
        mFinishBtn.setVisibility(View.GONE);

        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        LiveRecreationListFragment recreationListFragment = LiveRecreationListFragment.newInstance("","8");
        fragments.add(recreationListFragment);
        fragments.add(RecreationGameFragment.newInstance());
        titles.add("热门");
        titles.add("娱乐");

        // Uses the child fragment manager so the pages are nested inside this fragment.
        CrazyLivePageAdapter adapter = new CrazyLivePageAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both pages attached, so switching does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Radio ids map to page indexes: first to 0, second to 1.
        group.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                case R.id.first:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.second:
                    mViewPager.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button fires the listener above, which asks for the page already
                // shown.
                if ( position == 0){
                    first.setChecked(true);
                }else if ( position == 1){
                    second.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only the second page is told it is hidden; the size check covers calls made before
        // initTabs has run.
        if ( fragments!=null&&fragments.size()>1)
            fragments.get(1).setUserVisibleHint(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.activity_crazy_live, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never ran.
        if ( unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because initTabs needs the views bound in onCreateView.
        initTabs();
    }

    /**
     * Supplies pages from the given list, with titles taken by position from the fixed array.
     */
    public static class CrazyLivePageAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;
        List<String> titleList;

        String[] titles = new String[]{"热门", "娱乐","赛事"};

        public CrazyLivePageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titleList = titles;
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
