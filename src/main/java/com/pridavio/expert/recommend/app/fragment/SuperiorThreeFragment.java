/*
 * Hosts three pages in a ViewPager and keeps them in step with a three-button RadioGroup header,
 * with return and search icons in the title. initView fills the fragment list before creating the
 * inner FragmentPagerAdapter on the child fragment manager, then sets the pager's offscreen limit
 * and the return icon's visibility from the package name. setListener links the header and pager
 * both ways: a checked button selects its page and a selected page checks its button. setListener
 * uses views assigned in initView, so initView must run first.
 */
package com.pridavio.expert.recommend.app.fragment;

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

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseFragment;

import java.util.ArrayList;

/**
 * 红单三合一Fragment
 */

public class SuperiorThreeFragment extends BaseFragment {

    private RadioGroup radioGroup;
    private RadioButton bettingRb;
    private RadioButton asiaRb;
    private RadioButton numberRb;
    private ImageView returnIv;
    private ImageView searchIv;
    private ViewPager viewPager;

    /**
     * Read directly by the adapter for size and items, so it must be filled before setAdapter;
     * index 0, 1 and 2 are the betting, asia and number pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private SuperiorThreeAdapter adapter;

    @Override
    protected View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_superior_three, container, false);
        return view;
    }

    @Override
    protected void initView(View contentView) {
        radioGroup = (RadioGroup) contentView.findViewById(R.id.superior_three_title_radioGroup);
        bettingRb = (RadioButton) contentView.findViewById(R.id.superior_three_rb_betting);
        asiaRb = (RadioButton) contentView.findViewById(R.id.superior_three_rb_asia);
        numberRb = (RadioButton) contentView.findViewById(R.id.superior_three_rb_number);
        returnIv = (ImageView) contentView.findViewById(R.id.superior_three_return);
        searchIv = (ImageView) contentView.findViewById(R.id.superior_three_search);

        viewPager = (ViewPager) contentView.findViewById(R.id.fragment_superior_three_viewPager);
        initFragments();
        adapter = new SuperiorThreeAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // With three pages, a limit of 2 keeps both other pages retained on either side of the
        // current one, so switching tabs does not rebuild their views.
        viewPager.setOffscreenPageLimit(2);

        // The return icon is hidden when the running package matches any of the three configured
        // package names and shown otherwise.
        if(getString(R.string.str_packageName_win).equals(activity.getPackageName())
                || getString(R.string.str_packageName_forecast).equals(activity.getPackageName())
                || getString(R.string.str_packageName_know).equals(activity.getPackageName())){
            returnIv.setVisibility(View.GONE);
        } else {
            returnIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        // Both icons share one listener, which branches on the clicked view's id.
        returnIv.setOnClickListener(clickListener);
        searchIv.setOnClickListener(clickListener);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids map to pages betting 0, asia 1, number 2; an unknown id leaves the
                // pager unchanged.
                if (checkedId == R.id.superior_three_rb_betting) {
                    viewPager.setCurrentItem(0);
                } else if (checkedId == R.id.superior_three_rb_asia) {
                    viewPager.setCurrentItem(1);
                } else if (checkedId == R.id.superior_three_rb_number) {
                    viewPager.setCurrentItem(2);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button triggers the radio listener, which calls setCurrentItem with
                // the page already shown; positions beyond 2 are ignored.
                if (position == 0) {
                    bettingRb.setChecked(true);
                } else if (1 == position) {
                    asiaRb.setChecked(true);
                } else if (2 == position) {
                    numberRb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.superior_three_return) {
                activity.finish();
            }else if (v.getId() == R.id.superior_three_search){
            }
        }
    };

    private void initFragments() {
        // Clearing first keeps exactly three entries if initView runs again; each child receives
        // its own string argument.
        fragments.clear();
        fragments.add(SuperiorChildFragment.newInstance("-201"));
        fragments.add(SuperiorChildFragment.newInstance("202"));
        fragments.add(SuperiorChildFragment.newInstance("2"));
    }

    /**
     * getCount and getItem read the outer fragments list, so positions 0 to 2 are valid.
     */
    class SuperiorThreeAdapter extends FragmentPagerAdapter {

        public SuperiorThreeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
