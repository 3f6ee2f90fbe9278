/*
 * Hosts two match lists in a ViewPager, for source types "1" and "2", and keeps a two-button radio
 * group in step with the pager in both directions. initView builds the child fragments and the
 * adapter, and hides the return button when the running package name equals one of three
 * configured names. setListener needs the views found in initView.
 */
package com.pridavio.expert.recommend.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.ThreePagerAdapter;
import com.pridavio.expert.recommend.app.base.BaseFragment;

import java.util.ArrayList;

public class CompetitionThreeFragment extends BaseFragment{

    private RadioGroup radioGroup;
    private RadioButton bettingRb;
    private RadioButton asiaRb;
    private ImageView returnIv;
    private ImageView searchIv;
    private ViewPager viewPager;
    private ThreePagerAdapter adapter;
    /**
     * Cleared before refilling in initFragments, so it keeps exactly two pages if initView runs
     * again.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public CompetitionThreeFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        radioGroup = (RadioGroup) rootView.findViewById(R.id.competition_three_title_radioGroup);
        bettingRb = (RadioButton) rootView.findViewById(R.id.competition_three_rb_betting);
        asiaRb = (RadioButton) rootView.findViewById(R.id.competition_three_rb_asia);
        returnIv = (ImageView) rootView.findViewById(R.id.competition_three_return);
        searchIv = (ImageView) rootView.findViewById(R.id.competition_three_search);
        viewPager = (ViewPager) rootView.findViewById(R.id.fragment_competition_three_viewPager);
        initFragments();
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new ThreePagerAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // The return button stays visible for any package name other than the three string
        // resources.
        if(getString(R.string.str_packageName_win).equals(activity.getPackageName()) || getString(R.string.str_packageName_forecast).equals(activity.getPackageName())
                || getString(R.string.str_packageName_know).equals(activity.getPackageName())){
            returnIv.setVisibility(View.GONE);
        }else{
            returnIv.setVisibility(View.VISIBLE);
        }

    }
    private void initFragments(){
        fragments.clear();
        // Index 0 goes with the betting button and index 1 with the asia button.
        fragments.add(CompetitionChildFragment.newInstance("1"));
        fragments.add(CompetitionChildFragment.newInstance("2"));

    }
    @Override
    protected View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_competition_three, container, false);
        return view;
    }

    @Override
    protected void setListener() {
        returnIv.setOnClickListener(clickListener);
        searchIv.setOnClickListener(clickListener);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking a button moves the pager; onPageSelected then checks that button again,
                // which is already checked and so raises no new change.
                if(checkedId == R.id.competition_three_rb_betting){
                    viewPager.setCurrentItem(0);
                }else if(checkedId == R.id.competition_three_rb_asia) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping selects the matching button; positions other than 0 and 1 are ignored.
                if(position ==0){
                    bettingRb.setChecked(true);
                }else if(1 == position){
                    asiaRb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Return closes the hosting activity; search has no action.
            if(v.getId() == R.id.competition_three_return){
                activity.finish();
            }else if(v.getId() == R.id.competition_three_search){

            }
        }
    };
}
