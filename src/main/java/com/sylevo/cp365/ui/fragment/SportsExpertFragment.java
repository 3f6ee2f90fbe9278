/*
 * Builds the experts screen: a four-column grid of expert categories and a marquee of experts' hit
 * streaks sit above a tabbed ViewPager of five child fragments. The grid and marquee data come
 * from ExpertHttpClient on the IO scheduler, with results on the main thread. The first lazy load
 * also stores the logged-in user's expert account through ExpertAccountProvider. Pull-to-refresh
 * reloads both lists and asks every child fragment to reload. A CountHolder event moves the pager
 * to the page index it carries.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sunfusheng.marqueeview.MarqueeView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.SportsExpertBinding;
import com.sylevo.cp365.adapter.ExpertSlideAdapter;
import com.sylevo.cp365.event.CountHolder;
import com.sylevo.cp365.ui.activity.ExpertDetailBettingActivity;
import com.valrovo.expert.data.ExpertAccount;
import com.valrovo.expert.data.ExpertBaseInfoData;
import com.valrovo.expert.data.SportExpertContinuousHit;
import com.valrovo.expert.data.SportExpertType;
import com.valrovo.expert.net.ErrorHandler;
import com.valrovo.expert.net.ExpertHttpClient;
import com.valrovo.expert.provider.ExpertAccountProvider;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SportsExpertFragment extends LazyLoadFragment {
    private ExpertSlideAdapter gridAdapter;
    private ExpertPieFragment pieFragment;
    private ExpertBasketballFragment basketballFragment;
    private ExpertRankingFragment rankingFragment;
    private ExpertLeagueFragment leagueFragment;
    private ExpertLeagueFragment secondLeagueFragment;

    private ArrayList<SportExpertType.ResultBean> expertTypes = new ArrayList<>();
    /**
     * One display line per hit-streak record, in response order, so a marquee position is also an
     * index into the response data.
     */
    private ArrayList<String> hitMarqueeItems = new ArrayList<>();
    /**
     * Latest app bar offset; 0 means fully expanded, which the refresh check depends on.
     */
    private int appBarOffset = 0;
    /**
     * Cleared after the first lazy load, so that load runs at most once per instance.
     */
    boolean firstLoad = true;

    SportsExpertBinding binding;

    /**
     * Static, so it works without a fragment instance. For code "0000" it copies every returned
     * profile field into a new ExpertAccount and saves it. For "9999" it saves an account with
     * only the given name plus the current app account's nickname and avatar. Any other code saves
     * nothing, and errors go to ErrorHandler.
     */
    public static void loadExpertAccount(final Context context, final String expertName) {
        ExpertHttpClient.getInstance().getExpertBaseInfo("expertService,getExpertBaseInfo", expertName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ExpertBaseInfoData>() {
            @Override
            public void accept(ExpertBaseInfoData data) throws Exception {
                if (data.getResultCode().equals("0000")) {
                    ExpertAccount expertAccount = new ExpertAccount();
                    expertAccount.digAuditStatus = data.getResult().getDigAuditStatus();
                    expertAccount.expertsName = data.getResult().getExpertsName();
                    expertAccount.expertsNickName = data.getResult().getExpertsNickName();
                    expertAccount.expertsStatus = data.getResult().getExpertsStatus();
                    expertAccount.expertsCodeArray = data.getResult().getExpertsCodeArray();
                    expertAccount.headPortrait = data.getResult().getHeadPortrait();
                    expertAccount.jcPrice = data.getResult().getJcPrice();
                    expertAccount.lottertCodeArray = data.getResult().getLottertCodeArray();
                    expertAccount.mobile = data.getResult().getMobile();
                    expertAccount.numberPrice = data.getResult().getNumberPrice();
                    expertAccount.smgAuditStatus = data.getResult().getSmgAuditStatus();
                    expertAccount.source = data.getResult().getSource();
                    expertAccount.isStar = data.getResult().getIsStar();
                    expertAccount.jcLevel = data.getResult().getJcLevel();
                    expertAccount.jcCombineLevel = data.getResult().getJcCombineLevel();

                    ExpertAccountProvider.getInstance(context).saveAccount(expertAccount);
                } else if (data.getResultCode().equals("9999")) {
                    ExpertAccount expertAccount = new ExpertAccount();
                    expertAccount.expertsName = expertName;
                    expertAccount.expertsNickName = CaiboApp.getInstance().getCurrentAccount().nickName;
                    expertAccount.headPortrait = CaiboApp.getInstance().getCurrentAccount().mid_image;
                    ExpertAccountProvider.getInstance(context).saveAccount(expertAccount);
                }
            }

        }, new ErrorHandler(context));
    }

    public static SportsExpertFragment newInstance() {
        return new SportsExpertFragment();
    }

    /**
     * Refills the category grid, whose adapter shares expertTypes. It ends the pull indicator on
     * success and on error, so a refresh always finishes when this request does.
     */
    private void loadExpertTypes() {
        ExpertHttpClient.getInstance().getSportExpertTypes("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SportExpertType>() {
            @Override
            public void accept(SportExpertType sportExpertType) {
                binding.rootLayout.refreshComplete();
                if (sportExpertType != null && "0000".equals(sportExpertType.getResultCode())) {
                    expertTypes.clear();
                    expertTypes.addAll(sportExpertType.getResult());
                    gridAdapter.notifyDataSetChanged();
                }
            }
        }, new ErrorHandler(getActivity()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                binding.rootLayout.refreshComplete();
            }
        });
    }

    /**
     * Rebuilds the marquee from the streak records. A record gets a star prefix only when NEW_STAR
     * is present and below 9. A value of 9 or more, or an empty value, leaves the prefix empty.
     * Nickname and streak count follow.
     */
    private void loadContinuousHits() {
        ExpertHttpClient.getInstance().getContinuousHits().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SportExpertContinuousHit>() {
            @Override
            public void accept(final SportExpertContinuousHit sportExpertContinuousHit) {
                if (sportExpertContinuousHit != null && "0000".equals(sportExpertContinuousHit.getResultCode())) {
                    hitMarqueeItems.clear();
                    for (int i = 0; i < sportExpertContinuousHit.getResult().getData().size(); i++) {
                        SportExpertContinuousHit.ResultBean.DataBean dataBean =
                                sportExpertContinuousHit.getResult().getData().get(i);
                        String s = "";
                        if (!TextUtils.isEmpty(dataBean.getNEW_STAR())) {
                            int star = Integer.valueOf(dataBean.getNEW_STAR());
                            if (star < 6) {
                                s = "" + dataBean.getNEW_STAR() + "";
                            } else if (star < 9) {
                                s = "" + dataBean.getNEW_STAR() + "";
                            }
                        }
                        hitMarqueeItems.add(s + ""
                                + sportExpertContinuousHit.getResult().getData().get(i).getEXPERTS_NICK_NAME()
                                + sportExpertContinuousHit.getResult().getData().get(i).getCONTINUES_HIT() + ""
                        );
                    }
                    binding.expertFlipTextView.startWithList(hitMarqueeItems);
                    // Looks up the tapped position in the response data, which works because
                    // hitMarqueeItems holds one line per record in the same order. It opens the
                    // expert's detail page by EXPERTS_NAME.
                    binding.expertFlipTextView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                            SportExpertContinuousHit.ResultBean.DataBean dataBean =
                                    sportExpertContinuousHit.getResult().getData().get(position);
                            startActivity(ExpertDetailBettingActivity.createIntent(getActivity(), dataBean.getEXPERTS_NAME(), "", ""));
                        }
                    });
                }
            }
        }, new ErrorHandler(getActivity()));
    }

    /**
     * Runs the three first loads only once, and only while the fragment is visible and prepared.
     * The account load passes the application context, so its callback keeps no activity
     * reference.
     */
    @Override
    protected void onLazyLoad() {
        if (firstLoad && isFragmentVisible && isPrepared) {
            loadExpertTypes();
            loadContinuousHits();
            if (isLogin()) {
                loadExpertAccount(getActivity().getApplicationContext(), getUserName());
            }
            firstLoad = false;
        }
    }

    /**
     * Lets a fragment that is already visible and prepared load at once; firstLoad keeps a later
     * visibility change from loading again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onLazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sports_expert, container, false);
        return binding.getRoot();
    }

    /**
     * Ignores indexes beyond the pages, so with 5 pages a count of 5 does nothing and 0 to 4
     * switch at once without animation.
     */
    @Subscribe
    public void onEvent(CountHolder countHolder) {
        if (binding.expertViewPager.getAdapter().getCount() > countHolder.getCount()) {
            binding.expertViewPager.setCurrentItem(countHolder.getCount(), false);
        }
    }

    /**
     * Keeps each child fragment in a field so the refresh handler can call it. An offscreen limit
     * of 4 with five pages keeps every page alive at once.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pieFragment = ExpertPieFragment.newInstance();
        basketballFragment = ExpertBasketballFragment.newInstance();
        rankingFragment = ExpertRankingFragment.newInstance();
        leagueFragment = ExpertLeagueFragment.newInstance("");
        secondLeagueFragment = ExpertLeagueFragment.newInstance("");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(pieFragment);
        fragments.add(basketballFragment);
        fragments.add(rankingFragment);
        fragments.add(leagueFragment);
        fragments.add(secondLeagueFragment);
        binding.expertViewPager.setOffscreenPageLimit(4);
        binding.expertViewPager.setAdapter(new ExpertPagerAdapter(getChildFragmentManager(), fragments));
        binding.tabLayout.setupWithViewPager(binding.expertViewPager);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(binding.superRecyclerView.getContext(),
                4);
        binding.superRecyclerView.setLayoutManager(gridLayoutManager);
        gridAdapter = new ExpertSlideAdapter(binding.superRecyclerView.getContext(), expertTypes);
        binding.superRecyclerView.setAdapter(gridAdapter);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
        setupRefreshHeader(binding.rootLayout);
        binding.rootLayout.disableWhenHorizontalMove(true);
        // Refresh reaches every child: the pie and ranking pages use refresh, and the basketball
        // and both league pages use loadData(true).
        binding.rootLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // only allow pull-to-refresh while the app bar is fully expanded
                return appBarOffset == 0 && super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadExpertTypes();
                loadContinuousHits();
                pieFragment.refresh();
                basketballFragment.loadData(true);
                rankingFragment.refresh();
                leagueFragment.loadData(true);
                secondLeagueFragment.loadData(true);
            }
        });
    }

    /**
     * Page count comes from the titles array, which has five entries, and getItem returns the
     * prebuilt fragment at that index. The fragments list must therefore hold at least as many
     * entries as titles, or get throws.
     */
    class ExpertPagerAdapter extends FragmentStatePagerAdapter {
        String[] titles = {"", "", "",
                "", ""};
        List<Fragment> fragments;

        public ExpertPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


}
