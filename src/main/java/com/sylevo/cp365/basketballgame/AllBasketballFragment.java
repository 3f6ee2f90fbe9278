/*
 * Hosts a tabbed pager of basketball match lists with a sliding indicator image and two play-type
 * buttons. onCreateView binds views through ButterKnife. onViewCreated then builds the pager,
 * gives each tab a custom TextView, and wires tab and page listeners. Selecting a tab restyles its
 * text and highlights one play-type button, chosen from that page fragment's play type. Page
 * scrolling slides the indicator sideways. Clicking a play-type button highlights it and posts a
 * BasketClickEvent on the default EventBus. The unbinder created in onCreateView must be released
 * in onDestroyView.
 */
package com.sylevo.cp365.basketballgame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylevo.caibo.R;
import com.sylevo.cp365.event.BasketClickEvent;
import com.sylevo.cp365.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllBasketballFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.indicator)
    ImageView indicator;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to drop the bound view
     * references and click listeners.
     */
    Unbinder unbinder;

    @BindView(R.id.basketball_playtype_letwinlose)
    TextView basketballPlaytypeLetwinlose;
    @BindView(R.id.basketball_playtype_bigsmall)
    TextView basketballPlaytypeBigsmall;
    /**
     * Tab labels indexed by tab position; setupViewPager reads tabTitles[i] for every tab, so this
     * array needs at least as many entries as the tab layout has tabs.
     */
    private String[] tabTitles = new String[]{"按时间"};
    /**
     * Page fragments are kept as fields so the tab listener can read their play type; each is
     * created with its page index.
     */
    private AllBasketballSubFragment firstFragment;
    private AllBasketballSubFragment secondFragment;
    /**
     * Base X position of the indicator, computed once after layout; scroll offsets are added to
     * it.
     */
    private float indicatorOffset;

    /**
     * Factory that attaches an empty argument bundle.
     */
    public static AllBasketballFragment newInstance() {

        Bundle args = new Bundle();
        AllBasketballFragment fragment = new AllBasketballFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_basketball_game_all, container, false);
        // Binding must happen here, before onViewCreated uses viewpager and tabLayout.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        firstFragment = AllBasketballSubFragment.newInstance(0);
        secondFragment = AllBasketballSubFragment.newInstance(1);
        fragments.add(firstFragment);
        // Only firstFragment goes into the adapter's list, and the adapter takes its page count
        // from its own title array.
        viewpager.setAdapter(new BasketballPagerAdapter(getChildFragmentManager(), fragments));
        // Creates one tab per adapter page from getPageTitle; the loop below replaces each tab's
        // content with a custom single-line TextView.
        tabLayout.setupWithViewPager(viewpager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView view = new TextView(getActivity());
            view.setSingleLine();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The page showing at setup starts at 16sp in white; every other tab starts at 14sp in
            // the muted color.
            if (i == viewpager.getCurrentItem()) {
                view.setTextSize(16);
                view.setTextColor(getResources().getColor(R.color.white));
            } else {
                view.setTextSize(14);
                view.setTextColor(getResources().getColor(R.color.text_f2e0ff));
            }
            view.setText(tabTitles[i]);
            tabLayout.getTabAt(i).setCustomView(view);
        }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextSize(17);
                    tabTextView.setTextColor(getResources().getColor(R.color.white));
                }
                // The play-type highlight follows the fragment on the selected tab: a play type of
                // 12 highlights let-win-lose, and any other value highlights big-small.
                if (tab.getPosition() == 0) {
                    if (firstFragment.getPlayType() == 12)
                        highlightLetwinlose();
                    else
                        highlightBigsmall();
                } else if (tab.getPosition() == 1) {
                    if (secondFragment.getPlayType() == 12)
                        highlightLetwinlose();
                    else
                        highlightBigsmall();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextSize(15);
                    tabTextView.setTextColor(getResources().getColor(R.color.text_f2e0ff));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Posted so it runs after layout, when tabLayout and indicator report real widths; before
        // layout getWidth returns 0. It centers the indicator on the first quarter of the tab bar.
        // Example: left 0, bar width 400 and indicator width 40 give 0 + 100 - 20 = 80.
        tabLayout.post(() -> {
            indicatorOffset = tabLayout.getLeft() + tabLayout.getWidth() / 4 - indicator.getWidth() / 2;
            indicator.setX(indicatorOffset);
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scrolling one full page moves the indicator half the tab bar width. Example: 540
                // of 1080 px scrolled with a 400 px bar gives 0.5 * 200 = 100, so X becomes
                // indicatorOffset + 100.
                float offset = positionOffsetPixels * 1.0f / viewpager.getWidth() * (tabLayout.getWidth() / 2);
                // && binds tighter than ||, so this means position 0, or position 1 with a nonzero
                // pixel offset.
                if (position == 0 || position == 1 && positionOffsetPixels != 0) {
                    indicator.setX(offset + indicatorOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * ButterKnife's binding routes clicks on both play-type buttons to this method.
     */
    @OnClick({R.id.basketball_playtype_letwinlose, R.id.basketball_playtype_bigsmall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.basketball_playtype_letwinlose:
                highlightLetwinlose();
                // The event carries the current page index plus 0 for let-win-lose or 1 for
                // big-small; subscribers on the default bus receive it.
                EventBus.getDefault().post(new BasketClickEvent( viewpager.getCurrentItem(), 0));
                break;
            case R.id.basketball_playtype_bigsmall:
                highlightBigsmall();
                EventBus.getDefault().post(new BasketClickEvent(viewpager.getCurrentItem(), 1));
                break;
        }
    }

    /**
     * Gives big-small the highlight background and white text, and resets let-win-lose to the
     * muted color with no background; highlightLetwinlose is its mirror.
     */
    private void highlightBigsmall() {
        basketballPlaytypeLetwinlose.setBackground(null);
        basketballPlaytypeLetwinlose.setTextColor(getResources().getColor(R.color.text_8473c3));
        basketballPlaytypeBigsmall.setBackgroundResource(R.drawable.basket_foot_hot_text_bg);
        basketballPlaytypeBigsmall.setTextColor(getResources().getColor(R.color.white));
    }

    private void highlightLetwinlose() {
        basketballPlaytypeBigsmall.setBackground(null);
        basketballPlaytypeBigsmall.setTextColor(getResources().getColor(R.color.text_8473c3));
        basketballPlaytypeLetwinlose.setBackgroundResource(R.drawable.basket_foot_hot_text_bg);
        basketballPlaytypeLetwinlose.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so nothing may touch them once the view is
        // destroyed.
        unbinder.unbind();
    }

    /**
     * Pager adapter over a fixed list of fragments; as a state adapter it may destroy off-screen
     * page fragments and keep only their saved state.
     */
    private static class BasketballPagerAdapter extends FragmentStatePagerAdapter {

        private String[] titles = new String[]{"按时间"};
        private List<Fragment> fragments = new ArrayList<>();

        public BasketballPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The page count comes from the title array, not the fragment list, so getItem is
            // asked only for positions below titles.length.
            return titles.length;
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
