/*
 * Two-tab screen where a radio group in the title and a ViewPager stay in step. Checking a radio
 * button moves the pager, and swiping the pager checks the matching button. Pages come from the
 * fragments list given to a ThreePagerAdapter built on the child fragment manager. The return
 * button closes the host activity. It is hidden when the app's package name equals any of three
 * configured package-name strings.
 */
package com.valrovo.expert.ui.fragment;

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

import com.valrovo.expert.R;
import com.pridavio.expert.recommend.app.adapter.ThreePagerAdapter;

import java.util.ArrayList;

public class MatchFragment extends BaseFragment {

    private ViewPager viewPager;
    private ThreePagerAdapter pagerAdapter;
    private RadioGroup titleRadioGroup;
    private RadioButton bettingRadio;
    private RadioButton asiaRadio;
    private ImageView returnButton;
    private ImageView searchButton;
    /**
     * Page fragments for the pager. Their order sets page indices 0 and 1, which the two radio
     * buttons map to.
     */
    private ArrayList<Fragment > fragments = new ArrayList<>();

    public static MatchFragment newInstance() {
        Bundle args = new Bundle();
        MatchFragment fragment = new MatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleRadioGroup = (RadioGroup) view.findViewById(R.id.competition_three_title_radioGroup);
        bettingRadio = (RadioButton) view.findViewById(R.id.competition_three_rb_betting);
        asiaRadio = (RadioButton) view.findViewById(R.id.competition_three_rb_asia);
        returnButton = (ImageView) view.findViewById(R.id.competition_three_return);
        searchButton = (ImageView) view.findViewById(R.id.competition_three_search);


        viewPager = (ViewPager) view.findViewById(R.id.fragment_competition_three_viewPager);
        // Runs before the adapter is created, because the adapter receives the fragments list when
        // it is built.
        initTabs();
        // The child fragment manager is used because the pages are nested inside this fragment;
        // this ties their lifecycle to this fragment rather than to the activity.
        pagerAdapter = new ThreePagerAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Compares the running package name with three string resources; a match on any of them
        // hides the return button.
        if(getString(R.string.str_packageName_win).equals(getActivity().getPackageName()) || getString(R.string.str_packageName_forecast).equals(getActivity().getPackageName()) ||
                getString(R.string.str_packageName_know).equals(getActivity().getPackageName())){
            returnButton.setVisibility(View.GONE);
        }else{
            returnButton.setVisibility(View.VISIBLE);
        }

        returnButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);

        titleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the radio ID to a page index: betting is 0 and asia is 1. Any other ID
                // leaves the page unchanged.
                if(checkedId==R.id.competition_three_rb_betting){
                    viewPager.setCurrentItem(0);
                }else if(checkedId==R.id.competition_three_rb_asia){
                    viewPager.setCurrentItem(1);
                }
            }
        });

        // setOnPageChangeListener replaces any earlier listener. Checking a radio here fires the
        // group listener, which asks for the page already selected, so the round trip between the
        // two listeners stops there.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 checks betting and page 1 checks asia. Any other position leaves the
                // radios as they are.
                if(position==0){
                    bettingRadio.setChecked(true);
                }else if(1==position){
                    asiaRadio.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initTabs() {
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Return closes the host activity.
            if(v.getId()==R.id.competition_three_return) {
                getActivity().finish();
            }else if(v.getId()==R.id.competition_three_search){
            }
        }
    };

}
