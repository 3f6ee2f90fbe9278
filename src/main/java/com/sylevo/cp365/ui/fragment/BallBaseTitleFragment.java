/*
 * Base screen for a tabbed betting area. Subclasses supply the page fragments, tab titles and what
 * the record and rules actions open, while this class wires the ViewPager, tabs, a sliding
 * indicator, a header popup and the coin display around them. onCreateView binds the views and
 * runs setupViews, so all of these exist before onActivityCreated loads the winner notices and the
 * gold amount. onResume reloads the gold amount and header image each time the screen returns. The
 * host activity must implement SelectListener, which receives the back button click.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.SelectListener;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.WinInfo;
import com.sylevo.cp365.customview.BetPopupWindow;
import com.sylevo.cp365.customview.FlipTextView;
import com.sylevo.cp365.event.LevelHolder;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public abstract class BallBaseTitleFragment extends BaseFragment {
    @BindView(R.id.indicator)
    ImageView indicator;
    @BindView(R.id.header_top)
    RelativeLayout headerTop;
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.guess_award_flipTv)
    FlipTextView mGuessAwardFlipTv;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.header_bg)
    ImageView headerBg;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Popup shown under the header. It is created in setupViews and holds the coin text and the
     * recharge, record and rules actions.
     */
    private BetPopupWindow headerHelper;
    private SelectListener activityCallback;
    /**
     * X position of the indicator under the first tab, measured after layout; page scrolling adds
     * to it.
     */
    private float indicatorOffset;

    /**
     * Reused buffer for the notice texts, cleared and refilled on each successful loadWinInfo.
     */
    private ArrayList<String> winInfoList = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Sent with getWinInfo when onActivityCreated runs, so a subclass must set it before then for
     * it to take effect.
     */
    protected String gameId = "";

    /**
     * Amounts above 9999 are shown in units of ten thousand with two decimals and the 万 suffix:
     * "123456" becomes 12.3456, formatted as "12.35万", and "10000" gives "1.00万". Amounts of 9999
     * or less are shown as given. Double.parseDouble throws NumberFormatException for non-numeric
     * text.
     */
    private void showGoldAmount(String money) {
        double moneyNum = Double.parseDouble(money);
        if (moneyNum > 9999) {
            DecimalFormat df = new DecimalFormat("##0.00");
            String coins = df.format(moneyNum / 10000);
            if (headerHelper != null) {
                headerHelper.setCoins(coins + "万");
            }
        } else {
            if (headerHelper != null) {
                headerHelper.setCoins(money + "");
            }

        }
    }

    private void initExtras() {
    }

    /**
     * Only a non-null response with code "0000" updates the coin text. Other responses are
     * dropped, and request errors go to ErrorConsumer.
     */
    private void loadGoldAmount() {
        apiService.getGoldenMoney(getUserName()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new Consumer<GoldenMoney>() {
            @Override
            public void accept(GoldenMoney goldenMoney) {
                if (goldenMoney == null) {
                    return;
                }
                if ("0000".equals(goldenMoney.getCode())) {
                    showGoldAmount(goldenMoney.getData().getGold_amount());
                }
            }
        }, new ErrorConsumer(getActivity()));
    }

    /**
     * The error handler overrides accept without calling super, so a failed request leaves the
     * notices unchanged and shows nothing.
     */
    private void loadWinInfo() {
        apiService.getWinInfo(gameId).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<WinInfo>() {
            @Override
            public void accept(WinInfo winInfo) {
                if (winInfo == null) {
                    return;
                }
                if ("0000".equals(winInfo.getCode())) {
                    winInfoList.clear();
                    for (int i = 0; i < winInfo.getDataList().size(); i++) {
                        winInfoList.add(winInfo.getDataList().get(i).getWinnInfo());
                    }
                    mGuessAwardFlipTv.setTextList(winInfoList);

                }
            }
        }, new ErrorConsumer(getActivity()) {
            @Override
            public void accept(Throwable e) {

            }
        });
    }

    private void setupViews() {
        // The notice bar shows only when the stored "is_auditing" preference is true; it defaults
        // to false when unset.
        if (PreferenceUtils.getBoolean(getContext(), "is_auditing", false)) {
            mLlNotice.setVisibility(View.VISIBLE);
        } else {
            mLlNotice.setVisibility(View.GONE);
        }
        // getFragments is called again for the offscreen limit and the indicator math, so its size
        // must stay the same across calls. A limit of size - 1 keeps every page alive: 3 pages
        // give a limit of 2.
        viewpager.setAdapter(new BasketballPagerAdapter(getChildFragmentManager(), getFragments()));
        viewpager.setOffscreenPageLimit(getFragments().size() - 1);
        tabLayout.setupWithViewPager(viewpager);
        // Each tab gets a custom TextView so the listener below can change its size and colour.
        // The tab that is current at setup starts in the selected style (17, white), and the rest
        // start at 15.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tvTab = new TextView(getActivity());
            tvTab.setSingleLine();
            tvTab.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (i == viewpager.getCurrentItem()) {
                tvTab.setTextSize(17);
                tvTab.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvTab.setTextSize(15);
                tvTab.setTextColor(getResources().getColor(R.color.text_f2e0ff));
            }
            tvTab.setText(getTabTitle(i));
            tabLayout.getTabAt(i).setCustomView(tvTab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextSize(17);
                    tv.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextSize(15);
                    tv.setTextColor(getResources().getColor(R.color.text_f2e0ff));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Widths are 0 until layout, so the offset is computed in a posted runnable. It centres
        // the indicator under the first tab using integer division: with tabLayout at left 0 and
        // width 600, 3 pages and an indicator 40 wide, 600 / 6 - 20 gives 80.
        tabLayout.post(() -> {
            indicatorOffset = tabLayout.getLeft() + tabLayout.getWidth() / (getFragments().size() * 2) - indicator.getWidth() / 2;
            indicator.setX(indicatorOffset);
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Tab width as an int quotient, e.g. 600 / 3 = 200. The indicator follows the
                // swipe in proportion: at position 1 with the pager half scrolled, 200 * 1 + 100 +
                // 80 = 380.
                float spaceInterval = tabLayout.getWidth() / getFragments().size();
                //滑动的范围是ViewPager的宽度
                float recisterSpace = positionOffsetPixels * 1.0f / viewpager.getWidth() * spaceInterval;
                indicator.setX(spaceInterval * position + recisterSpace + indicatorOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Other subscribers learn the selected page index through EventBus.
                EventBus.getDefault().post(new LevelHolder(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The popup is built with the application context. Recharge and record require login and
        // otherwise open CrazyGuessHomeActivity. Dismissing restores the up header background that
        // the header click switched to down.
        headerHelper = new BetPopupWindow(getActivity().getApplicationContext(), new BetPopupWindow.BetPopupListener() {
            @Override
            public void onRechargeClick() {
                if (isLoggedIn()) {
                    CrystalMallActivity.start(getActivity());
                } else {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                }
            }

            @Override
            public void onRecordClick() {
                if (isLoggedIn()) {
                    openRecord();
                } else {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                }

            }

            @Override
            public void onPlayWayClick() {
                onRulesClick();
            }

            @Override
            public void onDismiss() {
                headerBg.setImageResource(R.drawable.basket_foot_game_header_up);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadWinInfo();
        loadGoldAmount();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement SelectListener.
        activityCallback = (SelectListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtras();
    }

    protected abstract String getTabTitle(int i);

    protected abstract void openRecord();

    protected abstract void onRulesClick();

    /**
     * Called several times in setupViews, including from the scroll listener, so each call must
     * return the pages in the same order and number.
     */
    protected abstract List<Fragment> getFragments();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basketballgamebet, container, false);
        // unbinder is set here and released in onDestroyView, so the bound views are valid only
        // between those two calls.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.return_iv, R.id.header, R.id.mall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_iv:
                if (activityCallback != null) {
                    activityCallback.onSelected();
                }
                break;
            case R.id.header:
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                    return;
                }
                // The header toggles the popup and swaps the header background between down (open)
                // and up (closed). A logged-out user is sent to CrazyGuessHomeActivity instead.
                if (headerHelper.isShowing()) {
                    headerHelper.dismissPopup();
                    headerBg.setImageResource(R.drawable.basket_foot_game_header_up);
                } else {
                    headerHelper.showPopup(headerTop);
                    headerBg.setImageResource(R.drawable.basket_foot_game_header_down);
                }
                break;
            case R.id.mall:
                CrystalMallActivity.start(getActivity());
                break;
        }
    }

    /**
     * Gives the ViewPager the fragment instances from getFragments by position.
     */
    private static class BasketballPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public BasketballPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        loadGoldAmount();
        ImageLoader.loadHeaderImage(getActivity(), getMidImage(), header, R.drawable.sports_default_header_new, -1);
    }
}
