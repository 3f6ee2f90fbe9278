/*
 * Hosts two ranking pages in a ViewPager and keeps them in step with a two-button RadioGroup
 * header. initView fills the fragment list, then hands it to an inner FragmentPagerAdapter backed
 * by the child fragment manager, and decides from the running package name whether the return icon
 * shows. setListener wires the header and pager to each other, so checking a button moves the
 * pager and selecting a page checks the button. setListener dereferences views that initView
 * assigns, so initView must run first.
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
 * 排行榜三合一Fragment
 */

public class RankingThreeFragment extends BaseFragment {

   private RadioGroup radioGroup;
   private RadioButton bettingRb;
   private RadioButton asiaRb;
   private ImageView returnIv;
   private ViewPager viewPager;

   /**
    * Shared with the adapter, which reads its size and items on demand, so it must be filled
    * before setAdapter is called; list index equals page index.
    */
   private ArrayList<Fragment> fragments = new ArrayList<>();
   private RankingThreeAdapter adapter;

    @Override
    protected View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking_three, container, false);
        return view;
    }

    @Override
    protected void initView(View contentView) {
        radioGroup = (RadioGroup) contentView.findViewById(R.id.ranking_three_title_radioGroup);
        bettingRb = (RadioButton) contentView.findViewById(R.id.ranking_three_rb_betting);
        asiaRb = (RadioButton) contentView.findViewById(R.id.ranking_three_rb_asia);
        returnIv = (ImageView) contentView.findViewById(R.id.ranking_three_return);
        viewPager = (ViewPager) contentView.findViewById(R.id.fragment_ranking_three_viewPager);

        initFragments();
        adapter = new RankingThreeAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // The return icon is hidden when the running package matches any of the three configured
        // package names, and shown for every other package.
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
        returnIv.setOnClickListener(clickListener);
        // Button ids map to page indexes, betting to 0 and asia to 1; any other id leaves the
        // pager where it is.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.ranking_three_rb_betting) {
                        viewPager.setCurrentItem(0);
                    } else if (checkedId == R.id.ranking_three_rb_asia) {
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
                // Checking a button here fires the radio listener above, which then calls
                // setCurrentItem with the page already shown; positions other than 0 and 1 leave
                // the header unchanged.
                if (position == 0) {
                    bettingRb.setChecked(true);
                } else if (1 == position) {
                    asiaRb.setChecked(true);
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
            // Only the return icon is registered with this listener, so this branch finishes the
            // host activity.
            if (v.getId() == R.id.ranking_three_return) {
                activity.finish();
            }
        }
    };

    private void initFragments() {
        // Clearing first keeps the list at exactly two entries if initView runs again; each child
        // receives its own string argument.
        fragments.clear();
        fragments.add(RankingChildFragment.newInstance("-201"));
        fragments.add(RankingChildFragment.newInstance("202"));
    }

    /**
     * getCount and getItem both read the outer fragments list, so valid positions run from 0 to
     * its size minus one.
     */
    class RankingThreeAdapter extends FragmentPagerAdapter {

        public RankingThreeAdapter(FragmentManager fm) {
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
