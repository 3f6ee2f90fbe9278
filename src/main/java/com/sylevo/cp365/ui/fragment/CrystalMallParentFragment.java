/*
 * Hosts two pages in a ViewPager, the crystal mall and GoldExchangeFragment, and passes the same
 * fromWhere flag to both. Each tab gets a custom TextView label, and a separate indicator image
 * slides under the tabs. After layout the indicator is centred under the first tab, and scrolling
 * moves it half the tab strip's width per page. The history button's icon and its destination
 * depend on the current page, and the return button calls back to the activity through
 * SelectListener. Arguments are read in onCreate, while toPosition is applied in onViewCreated.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.callback.SelectListener;
import com.sylevo.cp365.event.ChargeEvent;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.GameRecordActivity;
import com.sylevo.cp365.ui.activity.ShowCaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CrystalMallParentFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.indicator)
    ImageView indicator;
    private boolean fromWhere;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private String[] tabTitles = {"道具", "兑换"};
    /**
     * X position of the indicator at page 0; it stays 0 until the post in setupTabs has measured
     * the tabs.
     */
    private float indicatorOffset;
    private int toPosition;
    Unbinder binder;

    /**
     * The activity cast to SelectListener in onAttach; an activity that does not implement it
     * makes that cast throw ClassCastException.
     */
    private SelectListener host;
    @BindView(R.id.history_click)
    ImageView historyClick;

    public static CrystalMallParentFragment newInstance(boolean fromWhere, int toPosition) {
        Bundle args = new Bundle();
        args.putBoolean("from_where", fromWhere);
        args.putInt("to_position", toPosition);
        CrystalMallParentFragment fragment = new CrystalMallParentFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Switches the page without animation and then positions the indicator after layout: half the
     * tab strip width times the page, plus indicatorOffset. For example, a width of 600 and page 1
     * give 300 + indicatorOffset.
     */
    private void scrollToPage(final int page) {
        if (viewpager == null || page > tabLayout.getTabCount()) {
            return;
        }
        viewpager.setCurrentItem(page, false);
        tabLayout.post(() -> {
            // tabLayout.getWidth() / 2 is integer division, so a width of 601 contributes 300 per
            // page.
            float target = (tabLayout.getWidth() / 2) * page + ((0 * 1.0f / viewpager.getWidth()) * (tabLayout.getWidth() / 2));
            indicator.setX(target + indicatorOffset);
        });
    }

    private void readArguments() {
        fromWhere = getArguments().getBoolean("from_where", false);
        // getInt returns 0 when the key is absent, which leaves the first page showing.
        toPosition = getArguments().getInt("to_position");
    }

    private void setupTabs() {
        List<Fragment> tabArray = new ArrayList<>();
        tabArray.add(CrystalMallFragment.newInstance(fromWhere));
        tabArray.add(GoldExchangeFragment.newInstance(fromWhere));
        // The child fragment manager makes both pages belong to this fragment rather than to the
        // activity.
        viewpager.setAdapter(new BasketballPagerAdapter(getChildFragmentManager(), tabArray));

        // This creates one tab per adapter page, titled by getPageTitle; the loop below then
        // replaces each tab's label with a TextView.
        tabLayout.setupWithViewPager(viewpager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView textView = new TextView(getActivity());
            textView.setSingleLine();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            // The tab selected at setup gets 17sp white text and the others get 15sp in the
            // lighter colour, the same styles the selection listener applies later.
            if (i == viewpager.getCurrentItem()) {
                textView.setTextSize(17);
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                textView.setTextSize(15);
                textView.setTextColor(getResources().getColor(R.color.text_f2e0ff));
            }
            textView.setText(tabTitles[i]);
            tabLayout.getTabAt(i).setCustomView(textView);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView title = (TextView) tab.getCustomView();
                    title.setTextSize(17);
                    title.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView title = (TextView) tab.getCustomView();
                    title.setTextSize(15);
                    title.setTextColor(getResources().getColor(R.color.text_f2e0ff));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This is posted so the widths are measured. The offset is the strip's left edge plus a
        // quarter of its width minus half the indicator, which centres the indicator under the
        // first tab: for example 0 + 150 - 20 = 130 for a width of 600 and an indicator of 40.
        tabLayout.post(() -> {
            indicatorOffset = tabLayout.getLeft() + tabLayout.getWidth() / 4 - indicator.getWidth() / 2;
            indicator.setX(indicatorOffset);
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The scrolled fraction of the pager is scaled to half the tab strip. For example,
                // with a pager of 1080 px, 540 px scrolled and a strip of 600 px, the result is
                // 0.5 × 300 = 150, added to indicatorOffset.
                float target = (positionOffsetPixels * 1.0f / viewpager.getWidth()) * (tabLayout.getWidth() / 2);

                // The indicator is moved only while on page 0, or on page 1 with a non-zero pixel
                // offset.
                if (position == 0 || (position == 1 && positionOffsetPixels != 0)) {
                    indicator.setX(target + indicatorOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 shows the exchange record icon and every other page shows the showcase
                // icon, matching what history_click opens.
                if (1 == position) {
                    historyClick.setImageResource(R.drawable.fra_crystal_exchange_record);
                } else {
                    historyClick.setImageResource(R.drawable.fra_crystal_showcase);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (SelectListener) activity;
    }

    @Subscribe
    public void onCharge(ChargeEvent event) {
        // A ChargeEvent returns the pager to the first page.
        viewpager.setCurrentItem(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crystalmall_parent, container, false);
        // setupTabs uses the bound views, so it must run after bind; the Unbinder is kept for
        // onDestroyView.
        binder = ButterKnife.bind(this, view);
        setupTabs();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @OnClick({R.id.return_iv, R.id.question, R.id.history_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_iv:
                if (host != null) {
                    host.onSelected();
                }
                break;
            case R.id.question:
                startActivity(CustomWebActivity.createUrlIntent(view.getContext(), "http://www.crystalmall.example/guize/huobiguize2.shtml"));
                break;
            case R.id.history_click:
                // History requires a login. Page 0 opens ShowCaseActivity, and page 1 opens
                // GameRecordActivity with the TAB_EIGHT index.
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                } else {
                    if (viewpager.getCurrentItem() == 0) {
                        ShowCaseActivity.start(getActivity());
                    } else if (viewpager.getCurrentItem() == 1) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(getActivity(), GameRecordActivity.class);
                        bundle.putInt("index", GameRecordActivity.TAB_EIGHT);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Position 0 is the pager's default page, so only other positions need scrolling.
        if (toPosition != 0) {
            scrollToPage(toPosition);
        }
    }

    /**
     * The page count comes from the two-entry titles array, not from the fragment list, so the
     * list must hold at least two fragments or getItem throws IndexOutOfBoundsException.
     */
    private static class BasketballPagerAdapter extends FragmentStatePagerAdapter {
        private String[] titles = {"道具", "兑换"};
        /**
         * The constructor replaces this empty list with the caller's list.
         */
        private List<Fragment> fragments = new ArrayList<>();

        public BasketballPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragments = list;
        }

        @Override
        public int getCount() {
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
