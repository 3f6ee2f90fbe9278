/*
 * Hosts three tabs backed by a ViewPager, each page an AlreadyBoughtBettingFragment created with
 * its own code string. setupWithViewPager builds the tabs from the adapter's titles, and the loop
 * after it replaces each tab's label with a TextView. The tab listener moves a separate indicator
 * view to a precomputed x, and sets the selected label to size 17 and the others to 14.
 */
package com.pridavio.expert.recommend.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.databinding.HadBoughtSportsBinding;
import com.pridavio.expert.recommend.app.base.ExpertBaseActivity;
import com.pridavio.expert.recommend.app.fragment.AlreadyBoughtBettingFragment;
import com.valrovo.corelib.util.AppUtil;

public class SportsHadBoughtActivity extends ExpertBaseActivity {
  HadBoughtSportsBinding binding;
  /**
   * The title count sets the page count, and the label loop indexes this array by tab position, so
   * the two must match.
   */
  String[] tabTitles = {"竞足", "篮彩", "2串1"};
  int screenWidth;
  int tabOffset0;
  int tabOffset1;
  int tabOffset2;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenWidth = AppUtil.getScreenWidth();

    binding = DataBindingUtil.setContentView(this, R.layout.activity_had_bought_sports);
    binding.viewPager.setAdapter(new BoughtPagerAdapter(getSupportFragmentManager()));
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    binding.backView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        SportsHadBoughtActivity.this.finish();
      }
    });

    // Centres a 352 dp strip on screen, adds 52 dp, and places each following tab 100 dp further.
    // On a 1080 px screen at 3 px per dp this gives (1080 - 1056) / 2 + 156 = 168, then 468 and
    // 768.
    tabOffset0 = (screenWidth - AppUtil.dpToPx(352)) / 2 + AppUtil.dpToPx(52);
    // Placed now because the listener fires only on later selection changes.
    binding.indicatorView.setX(tabOffset0);
    tabOffset1 = tabOffset0 + AppUtil.dpToPx(100);
    tabOffset2 = tabOffset1 + AppUtil.dpToPx(100);
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {

        if (tab.getPosition() == 0) {
          binding.indicatorView.setX(tabOffset0);
        } else if (tab.getPosition() == 1) {
          binding.indicatorView.setX(tabOffset1);
        } else {
          binding.indicatorView.setX(tabOffset2);
        }

        // A tab whose custom view is not yet a TextView is skipped rather than cast.
        if (tab.getCustomView() instanceof TextView) {
          ((TextView) tab.getCustomView()).setTextSize(17);
        }
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() instanceof TextView) {
          ((TextView) tab.getCustomView()).setTextSize(14);
        }
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    // Runs after setupWithViewPager, so a tab exists at every index. Only the size differs between
    // the branches: 17 for the current page and 14 for the rest, all white.
    for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
      TextView tabText = new TextView(this);
      tabText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
      if (i == binding.viewPager.getCurrentItem()) {
        tabText.setTextSize(17);
        tabText.setTextColor(getResources().getColor(R.color.white));
      } else {
        tabText.setTextSize(14);
        tabText.setTextColor(getResources().getColor(R.color.white));
      }
      tabText.setText(tabTitles[i]);
      binding.tabLayout.getTabAt(i).setCustomView(tabText);
    }
  }

  class BoughtPagerAdapter extends FragmentStatePagerAdapter {
    public BoughtPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public int getCount() {
      return tabTitles.length;
    }

    /**
     * Position 0 passes "-201", position 1 passes "204", and any other position passes "201".
     */
    @Override public Fragment getItem(int position) {
      return position == 0 ? AlreadyBoughtBettingFragment.newInstance("-201")
          : 1 == position ? AlreadyBoughtBettingFragment.newInstance("204")
              : AlreadyBoughtBettingFragment.newInstance("201");
    }

    @Override public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }
  }
}
