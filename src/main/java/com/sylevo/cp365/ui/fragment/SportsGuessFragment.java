/*
 * Drives a sports guessing home tab: it loads banners, scrolling winner messages, the gold
 * balance, featured football and basketball bets, a soccer match carousel and a hot games row, and
 * reloads all of them on pull-to-refresh. Picking odds in the football or basketball pager shows a
 * betting bar; the stake is built from unitPrice multiples and quick-add buttons, then submitBet
 * asks the server for the bonus range and the confirm dialog calls placeBet. The two pagers share
 * one selection: onBeforeChange sets betType and gameType and clears the other pager, and
 * submitBet and placeBet read those fields. Banner and game tiles route clicks by server codes to
 * activities, web pages or EventBus posts.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.FootballGameDetailActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.adapter.FocusRaceTopicAdapter;
import com.sylevo.cp365.basketballgame.BasketballGameBetActivity;
import com.sylevo.cp365.event.CountHolder;
import com.sylevo.cp365.event.NoteHolder;
import com.sylevo.cp365.event.ChannelConfig;
import com.sylevo.cp365.event.BalanceRefreshEvent;
import com.sylevo.cp365.event.BalanceClearEvent;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.FootballGame;
import com.sylevo.cp365.caibodata.FootballGameBetData;
import com.sylevo.cp365.caibodata.GameHallData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.SockerBallMatchData;
import com.sylevo.cp365.caibodata.SportsHomeBanner;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.caibodata.VideoBean;
import com.sylevo.cp365.caibodata.WinInfo;
import com.sylevo.cp365.caipiaodata.ExpertBonus;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.caipiaodata.JCBetList;
import com.sylevo.cp365.caipiaodata.SystemTimeData;
import com.sylevo.cp365.customview.FlipTextView;
import com.sylevo.cp365.customview.MyScrollView;
import com.sylevo.cp365.customview.TopicListIndicator;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.BetCodeUtil;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.image.BetListParser;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.footballgame.FootballGameActivity;
import com.sylevo.cp365.footballgame.FootballGameTabActivity;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.AllGameActivity;
import com.sylevo.cp365.ui.activity.BasketballGameDetailActivity;
import com.sylevo.cp365.ui.activity.BetConfirmDialog;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.ui.activity.CrazyLiveActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.ExpertDetailBettingActivity;
import com.sylevo.cp365.ui.activity.ExpertPieMoreActivity;
import com.sylevo.cp365.ui.activity.LiveGameActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.LotteryListActivity;
import com.sylevo.cp365.ui.activity.PictureListActivity;
import com.sylevo.cp365.ui.activity.RankListActivity;
import com.sylevo.cp365.ui.activity.SockerBallListActivity;
import com.sylevo.cp365.ui.activity.TreasureNewActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.valrovo.expert.ui.activity.ExpertHomeActivity;
import com.valrovo.corelib.util.AppUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 竞猜频道首页的竞猜频道
 */

public class SportsGuessFragment extends BaseFragment {

    /**
     * Server time string, stored by loadSystemTime and passed to both loadRaceBets calls, whose
     * first space-separated token becomes the query date.
     */
    private String systemTime;
    /**
     * When non-empty, loadRaceBets appends it to the query date after an "@"; otherwise the date
     * is sent alone.
     */
    private String promoCode;
    /**
     * Which pager holds the live selection, either raceType or basketType, set in onBeforeChange;
     * submitBet, placeBet and clearSelections branch on it, and it stays 0 until the first
     * selection.
     */
    private byte betType;

    @BindView(R.id.ptr)
    PtrFrameLayout mPtr;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.banner_viewpager)
    AutoScrollViewPager mBannerViewpager;
    @BindView(R.id.bannner_indicator)
    TopicListIndicator mBannerIndicator;
    @BindView(R.id.guess_award_flipTv)
    FlipTextView mGuessAwardFlipTv;
    /**
     * Backing list for the banner pager; loadBanners clears and refills it in place and
     * TopicAdapter keeps a reference to this same list.
     */
    private ArrayList<SportsHomeBanner.DataEntity> bannerList = new ArrayList<>();

    @BindView(R.id.race_viewpager)
    ViewPager mRaceViewpager;

    @BindView(R.id.race_indicator)
    TopicListIndicator mRaceIndicator;

    @BindView(R.id.rl_betting)
    LinearLayout mRlBetting;

    @BindView(R.id.tv_bet_num)
    TextView mTvBetNum;

    @BindView(R.id.tv_chuanfa)
    TextView mTvChuanfa;

    @BindView(R.id.iv_bet_ok)
    ImageView mIvBetOk;

    @BindView(R.id.tv_bet_yue)
    TextView mTvBetYue;

    @BindView(R.id.tv_1)
    TextView mTv_1;

    @BindView(R.id.tv_5)
    TextView mTv_5;

    @BindView(R.id.tv_10)
    TextView mTv_10;

    @BindView(R.id.ll_focus_basketball)
    LinearLayout mLlFocusBasket;

    @BindView(R.id.basketball_indicator)
    TopicListIndicator mBasketIndicator;

    @BindView(R.id.basketball_viewpager)
    ViewPager mBasketViewpager;

    @BindView(R.id.recyclerView_hot)
    RecyclerView mRecyclerViewHot;

    @BindView(R.id.ll_focus_guessball)
    LinearLayout mLlFocusGuess;

    @BindView(R.id.guessball_indicator)
    TopicListIndicator mGuessballIndicator;

    @BindView(R.id.guessball_viewpager)
    ViewPager mGuessballViewpager;

    @BindView(R.id.ll_focus_race)
    LinearLayout mLlFocusRace;

    @BindView(R.id.scrollView)
    MyScrollView mScrollView;

    @BindView(R.id.ll_hot_game)
    LinearLayout mLlHotGame;

    /**
     * Backing list for the hot games row, created in initViews and refilled in place by
     * loadGameHall so the existing GameHallAdapter only needs a notify.
     */
    private ArrayList<GameHallData.GameHallBean> hotGames;
    private GameHallAdapter hotGameAdapter;

    /**
     * Play types sent to getBetList and compared with betType and adapterType; 1 drives the
     * football pager and 12 the basketball pager.
     */
    private byte raceType = 1;
    private byte basketType = 12;

    /**
     * Game codes used as gameType when a pager gains a selection; submitBet switches on "201" and
     * "200" to pick how odds are read.
     */
    private String raceGameCode = "201";
    private String basketGameCode = "200";
    /**
     * Derived once at construction, giving "201game" and "200game"; loadSystemTime passes them to
     * loadRaceBets as the play name for BetListParser.
     */
    private String raceGameKey = raceGameCode + "game";
    private String basketGameKey = basketGameCode + "game";

    private FocusRaceTopicAdapter basketAdapter;
    private FocusRaceTopicAdapter raceAdapter;
    /**
     * Hot bets shown in each pager; loadRaceBets clears and refills them, and the adapters, scroll
     * listeners and submitBet index into them.
     */
    private ArrayList<JCBean> raceBeans = new ArrayList<>();
    private ArrayList<JCBean> basketBeans = new ArrayList<>();

    /**
     * Field initializers run in declaration order and unitPrice is declared further down, so this
     * starts at 0; onHasSelection and updateBetAmount set it later.
     */
    private int betAmount = this.unitPrice;

    /**
     * Page index last reported by each pager's onPageScrolled; submitBet picks the bean at this
     * index, so it stays -1 until that pager has reported a page.
     */
    private int racePosition = -1;
    private int basketPosition = -1;

    /**
     * Raw balance string from the last successful loadGoldBalance; the all-in button parses it and
     * skips when it is still empty.
     */
    private String goldAmount;

    /**
     * Runs the base handling first, then fetches the balance again so the label follows the new
     * value.
     */
    @Override
    public void onEvent(BalanceRefreshEvent event) {
        super.onEvent(event);
        loadGoldBalance();
    }

    /**
     * Resets the balance label to the bare caption without an amount; the stored goldAmount is
     * left as it was.
     */
    @Subscribe
    public void onEvent(BalanceClearEvent event) {
        mTvBetYue.setText("余额");
    }

    /**
     * Base stake per selection, read from preferences in onActivityCreated with 20 as the default;
     * updateBetAmount multiplies it by the selection count.
     */
    private int unitPrice;
    /**
     * Written true when the betting bar is shown for a selection and false whenever selections are
     * cleared or the bar is hidden.
     */
    private boolean hasSelection = false;
    /**
     * Game code of the pager holding the selection, set in onBeforeChange; submitBet switches on
     * it, so it is null until a selection is made.
     */
    private String gameType;
    /**
     * Number of picks reported by onCountChanged; submitBet divides the stake by twice this, and
     * placeBet sends "02" when it exceeds 1 and "01" otherwise.
     */
    private int selectedCount;
    /**
     * Created lazily on the first bonus-range reply and reused after that; only its bet info and
     * confirm listener are replaced per submit.
     */
    private BetConfirmDialog betDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sports_guess, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Sets up pull-to-refresh, the notice bar, the four page indicators and their listeners, and
     * the horizontal hot games list; it runs from onViewCreated before any data arrives.
     */
    private void initViews() {
        setupRefreshHeader(mPtr);
        // A pull reloads every section; most load callbacks call refreshComplete, so the header
        // closes on whichever reply returns first.
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadBanners();
                loadSystemTime();
                // Hiding the betting bar here together with resetting hasSelection drops any
                // half-built bet, since the pager data is about to be replaced.
                mRlBetting.setVisibility(View.GONE);
                loadGoldBalance();
                loadWinInfo();
                loadSockerBallMatches();
                loadGameHall();
                hasSelection = false;
            }
        });
        mPtr.setHorizontalScrollBarEnabled(false);

        // The notice bar shows only when the stored "is_auditing" flag is true; a missing flag
        // counts as false.
        if (PreferenceUtils.getBoolean(getContext(), "is_auditing", false)) {
            mLlNotice.setVisibility(View.VISIBLE);
        } else {
            mLlNotice.setVisibility(View.GONE);
        }

        // The banner indicator uses its own dot drawables and a 5dp gap; it is sized later in
        // loadBanners once the banner count is known.
        mBannerIndicator.setNormalDrawable(AboutResources.getDrawable(getContext(), R.drawable.bg_banner_nor)).setSelectedDrawable(AboutResources.getDrawable(getContext(), R.drawable.bg_banner_sel_white));
        mBannerIndicator.setLeftMargin(AppUtil.dpToPx(5));
        mBannerViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position can be far above the banner count because TopicAdapter
                // reports an endless size, so the indicator receives that raw position.
                if (mBannerIndicator != null) {
                    mBannerIndicator.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mRaceIndicator.setNormalDrawable(AboutResources.getDrawable(getContext(), R.drawable.ic_hot_race_banner_nor)).setSelectedDrawable(AboutResources.getDrawable(getContext(), R.drawable.ic_hot_race_banner_sel));
        mRaceIndicator.setLeftMargin(AppUtil.dpToPx(5));
        // Scrolling the football pager drops any bet in progress: it records the page, zeroes the
        // stake, resets the quick-add captions and the amount text, clears that page's picks and
        // hides the betting bar.
        mRaceViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("~~~~onPageScrolled~~~~~", "" + position);

                // onPageScrolled also fires while a page is at rest, so racePosition follows the
                // visible page that submitBet later reads.
                racePosition = position;
                // With betAmount at 0 the three buttons read "+0" until a new selection sets the
                // stake through updateBetAmount.
                betAmount = 0;
                mTv_1.setText("+" + String.valueOf(betAmount * 1));
                mTv_5.setText("+" + String.valueOf(betAmount * 5));
                mTv_10.setText("+" + String.valueOf(betAmount * 10));

                mTvBetNum.setText("0");

                // Only the picks on the reported page are cleared, and the adapter is refreshed
                // only when something was removed, which avoids a redraw on every scroll tick.
                if (raceBeans.get(position).selectedList.size() != 0) {
                    raceBeans.get(position).selectedList.clear();
                    hasSelection = false;
                    if (raceAdapter != null) {
                        raceAdapter.notifyDataSetChanged();

                    }
                }
                // The bar is hidden even when nothing was cleared, so any scroll of this pager
                // closes the bet panel.
                mRlBetting.setVisibility(View.GONE);

            }

            @Override
            public void onPageSelected(int position) {
                if (mRaceIndicator != null) {
                    mRaceIndicator.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mBasketIndicator.setNormalDrawable(AboutResources.getDrawable(getContext(), R.drawable.ic_hot_race_banner_nor)).setSelectedDrawable(AboutResources.getDrawable(getContext(), R.drawable.ic_hot_race_banner_sel));
        mBasketIndicator.setLeftMargin(AppUtil.dpToPx(5));
        // Same reset as the football pager, but for basketball: basketPosition, the stake, the
        // captions and the picks of the reported basketball page.
        mBasketViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("~~~~onPageScrolled~~~~~", "" + position);

                basketPosition = position;
                betAmount = 0;
                mTv_1.setText("+" + String.valueOf(betAmount * 1));
                mTv_5.setText("+" + String.valueOf(betAmount * 5));
                mTv_10.setText("+" + String.valueOf(betAmount * 10));

                mTvBetNum.setText("0");

                if (basketBeans.get(position).selectedList.size() != 0) {
                    basketBeans.get(position).selectedList.clear();
                    hasSelection = false;
                    if (basketAdapter != null) {
                        basketAdapter.notifyDataSetChanged();

                    }
                }
                mRlBetting.setVisibility(View.GONE);

            }

            @Override
            public void onPageSelected(int position) {
                if (mBasketIndicator != null) {
                    mBasketIndicator.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mGuessballIndicator.setNormalDrawable(AboutResources.getDrawable(getContext(), R.drawable.ic_hot_race_banner_nor)).setSelectedDrawable(AboutResources.getDrawable(getContext(), R.drawable.ic_hot_race_banner_sel));
        mGuessballIndicator.setLeftMargin(AppUtil.dpToPx(5));
        // The match carousel has no betting, so its listener only moves the indicator.
        mGuessballViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mGuessballIndicator != null) {
                    mGuessballIndicator.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Horizontal list with nested scrolling off, so vertical flings go to the enclosing scroll
        // view instead of being taken by the list.
        hotGames = new ArrayList<>();
        mRecyclerViewHot.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hotGameAdapter = new GameHallAdapter(hotGames);
        mRecyclerViewHot.setAdapter(hotGameAdapter);
        mRecyclerViewHot.setNestedScrollingEnabled(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here rather than at field setup because getContext is needed; the first loads start
        // right after it.
        unitPrice = PreferenceUtils.getInt(getContext(), "bet_unitprice", 20);
        loadBanners();
        loadWinInfo();
        loadSystemTime();
        loadGameHall();
        loadSockerBallMatches();
        // The balance is fetched only for a logged-in user, though onResume requests it again
        // without this check.
        if (isLoggedIn()) {
            loadGoldBalance();
        }
    }

    /**
     * Reused text list for the flip view, cleared before each refill so old messages never pile
     * up.
     */
    ArrayList<String> winInfoList = new ArrayList<>();

    /**
     * Fetches recent win messages and feeds their texts, in server order, to the flipping text
     * view; failures are swallowed by the empty error handler.
     */
    private void loadWinInfo() {
        apiService.getWinInfo("")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WinInfo>() {
                    @Override
                    public void accept(WinInfo result) {
                        // The refresh header is closed before the code check, so even a failed
                        // reply ends the pull animation.
                        mPtr.refreshComplete();
                        if (result != null && "0000".equals(result.getCode())) {
                            winInfoList.clear();
                            // Keeps only each entry's win text; an empty list gives the flip view
                            // nothing to show.
                            for (int i = 0; i < result.getDataList().size(); i++) {
                                winInfoList.add(result.getDataList().get(i).getWinnInfo());
                            }
                            mGuessAwardFlipTv.setTextList(winInfoList);
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Requests the user's gold balance; on a "0000" reply it stores the raw amount for the all-in
     * button and formats the label through setBalanceText.
     */
    private void loadGoldBalance() {
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney result) {
                        mPtr.refreshComplete();
                        if (result != null && "0000".equals(result.getCode())) {
                            // Stored as a string because the all-in button parses it again later
                            // and setBalanceText needs the original text for small amounts.
                            goldAmount = result.getData().getGold_amount();
                            setBalanceText(mTvBetYue, goldAmount);
                        }
                    }
                }, new ErrorConsumer(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the balance current after bets or exchanges made in
        // other screens.
        loadGoldBalance();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Single click router for the betting bar buttons and the section headers and shortcuts; ids
     * that are not listed here never reach it.
     */
    @OnClick({R.id.iv_all, R.id.tv_5, R.id.iv_del, R.id.iv_bet_ok, R.id.tv_1, R.id.tv_10, R.id.ll_football, R.id.rl_football, R.id.ll_basketball, R.id.rl_basketball, R.id.ll_play, R.id.ll_rank, R.id.rl_hot_game_more, R.id.ll_guessball, R.id.rl_guessball, R.id.rl_gold_more, R.id.ll_gold_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_1:
                // The caption holds text such as "+20"; Integer.parseInt accepts a leading plus
                // sign, so 20 is added to the current stake.
                addBetAmount(Integer.parseInt(mTv_1.getText().toString()));
                break;
            case R.id.tv_5:
                addBetAmount(Integer.parseInt(mTv_5.getText().toString()));
                break;
            case R.id.tv_10:
                addBetAmount(Integer.parseInt(mTv_10.getText().toString()));
                break;
            case R.id.iv_all:

                if (betAmount != 0) {

                    // Largest multiple of betAmount that fits in the balance, e.g. balance 1234
                    // and betAmount 20 give 1234 - 14 = 1220. It is 0 when the balance is below
                    // one unit. The betAmount check above keeps the modulo from dividing by zero.
                    // Nothing happens until loadGoldBalance has stored a balance; decimals are cut.
                    if (TextUtils.isEmpty(goldAmount)) {
                        break;
                    }
                    // The double is cast to int, so a balance of 1234.9 counts as 1234 here.
                    int gold = (int) Double.parseDouble(goldAmount);
                    int all = gold - gold % betAmount;

                    if (all == 0) {
                        showToast("余额不足~");
                    } else {
                        mTvBetNum.setText(String.valueOf(all));
                    }
                }
                break;
            case R.id.iv_del:
                mTvBetNum.setText("0");
                break;
            // Submitting requires a login and a non-zero stake; the amount text is compared as a
            // string, so only the exact text "0" is rejected.
            case R.id.iv_bet_ok:
                if (isLoggedIn()) {
                    if (!mTvBetNum.getText().toString().equals("0")) {
                        submitBet();
                    } else {
                        showToast("投注金额不能为0~");
                    }
                } else {
                    // Users who are not logged in are sent to the guess home flow instead of the
                    // bet request.
                    CrazyGuessHomeActivity.launchWithSource(getContext());
                }

                break;
            case R.id.ll_football:
            case R.id.rl_football:
                startActivity(new Intent(getContext(), FootballGameTabActivity.class));
                break;
            case R.id.ll_basketball:
            case R.id.rl_basketball:
                // Called by its full package name; the class is also imported, so both forms open
                // the same screen.
                com.sylevo.cp365.basketballgame.BasketballGameBetActivity.start(getContext());
                break;
            case R.id.ll_play:
                startActivity(new Intent(getContext(), AllGameActivity.class));
                break;
            case R.id.ll_rank:
                startActivity(RankListActivity.newIntent(getActivity()));
                break;
            case R.id.rl_hot_game_more:
                startActivity(new Intent(getContext(), AllGameActivity.class));
                break;
            case R.id.rl_gold_more:
            case R.id.ll_gold_more:

                // The value 1 is passed to the mall screen; the other mall entry in
                // showNotEnoughDialog opens it without that argument.
                CrystalMallActivity.start(getContext(), 1);
                break;
            case R.id.ll_guessball:
            case R.id.rl_guessball:
                startActivity(SockerBallListActivity.createIntent(getContext()));
                break;
        }
    }

    /**
     * Clears all picks of the pager named by betType and refreshes its adapter, then hides the
     * betting bar; the other pager is left alone because onBeforeChange already cleared it.
     */
    private void clearSelections() {

        if (betType == raceType) {
            if (raceAdapter != null && raceBeans.size() != 0) {
                for (JCBean jcBean : raceBeans) {
                    if (jcBean.selectedList.size() != 0) {
                        jcBean.selectedList.clear();
                    }
                }
                hasSelection = false;
                raceAdapter.notifyDataSetChanged();
            }
        } else if (betType == basketType) {
            if (basketAdapter != null && basketBeans.size() != 0) {
                for (JCBean jcBean : basketBeans) {
                    if (jcBean.selectedList.size() != 0) {
                        jcBean.selectedList.clear();
                    }
                }
                hasSelection = false;
                basketAdapter.notifyDataSetChanged();
            }
        }

        mRlBetting.setVisibility(View.GONE);

    }

    /**
     * Builds the bet strings for the single bean on the current page of the selected pager, asks
     * the server for the bonus range, then shows the confirm dialog whose button leads to
     * placeBet.
     */
    public void submitBet() {
        // selectedBeans is a field shared with placeBet, so it is rebuilt here and then read again
        // by the code builders there.
        selectedBeans.clear();

        // betType 1 equals raceType, so football uses racePosition and anything else uses
        // basketPosition.
        if (betType == 1) {
            selectedBeans.add(raceBeans.get(racePosition));
        } else {
            selectedBeans.add(basketBeans.get(basketPosition));
        }

        // Three strings are built per match: the bet content "matchId:1", banker match ids joined
        // by ";", and the odds "matchId:odds" joined by ";".
        final StringBuilder betContent = new StringBuilder();
        final StringBuilder danMatchIds = new StringBuilder();
        final StringBuilder contentBuilds = new StringBuilder();
        final StringBuilder oddsBuilder = new StringBuilder();
        // A byte counter; with one bean in selectedBeans it ends at 1.
        byte bcMatchesTotalCount = 0;

        for (JCBean bean : selectedBeans) {
            if (!TextUtils.isEmpty(betContent)) {
                betContent.append(";");
            }
            // Only banker beans add their id, and a separator is added only once the builder is
            // not empty, so ids come out as "a;b" without a leading ";".
            if (bean.isDan) {
                if (!TextUtils.isEmpty(danMatchIds)) {
                    danMatchIds.append(";");
                }
                danMatchIds.append(bean.matchId);
            }
            // Every match is sent with a fixed option count of 1 after the colon.
            betContent.append(bean.matchId).append(":").append("1");
            StringBuilder tmpOdds = new StringBuilder();
            if (!TextUtils.isEmpty(oddsBuilder)) {
                oddsBuilder.append(";");
            }

            // Odds come from the bean's space-separated odds string; only the options whose label
            // appears in getSelected are kept, joined by commas.
            switch (gameType) {
                case "201":
                    switch (betType) {
                        case 1:
                            // Football keeps index 0 for 胜, 1 for 平 and 2 for 负; with odds "1.50
                            // 3.20 5.00" and 胜 and 负 chosen the part becomes "1.50,5.00", and
                            // fewer than three values add nothing.
                            String[] spfOdds = bean.odds.split(" ");
                            if (spfOdds.length >= 3) {
                                if (bean.getSelected().contains("胜")) {
                                    if (!TextUtils.isEmpty(tmpOdds)) {
                                        tmpOdds.append(",");
                                    }
                                    tmpOdds.append(spfOdds[0]);
                                }
                                if (bean.getSelected().contains("平")) {
                                    if (!TextUtils.isEmpty(tmpOdds)) {
                                        tmpOdds.append(",");
                                    }
                                    tmpOdds.append(spfOdds[1]);
                                }
                                if (bean.getSelected().contains("负")) {
                                    if (!TextUtils.isEmpty(tmpOdds)) {
                                        tmpOdds.append(",");
                                    }
                                    tmpOdds.append(spfOdds[2]);
                                }
                            }
                            break;

                    }
                    break;
                case "200":
                    switch (betType) {
                        case 12:
                            // Basketball has two outcomes: index 0 for 胜, and index 1 for 负 only
                            // when a second value exists.
                            String[] spfOdds = bean.odds.split(" ");
                            if (spfOdds.length >= 1) {
                                if (bean.getSelected().contains("胜")) {
                                    if (!TextUtils.isEmpty(tmpOdds)) {
                                        tmpOdds.append(",");
                                    }
                                    tmpOdds.append(spfOdds[0]);
                                }

                                // The length check sits inside this condition, so a one-value odds
                                // string still gives the 胜 odds and just skips 负.
                                if (bean.getSelected().contains("负") && spfOdds.length >= 2) {
                                    if (!TextUtils.isEmpty(tmpOdds)) {
                                        tmpOdds.append(",");
                                    }
                                    tmpOdds.append(spfOdds[1]);
                                }
                            }
                            break;

                    }
                    break;
            }

            // Appended even when tmpOdds is empty, which gives "matchId:" for a match with no
            // matching option.
            oddsBuilder.append(bean.matchId).append(":").append(tmpOdds);

            // Counts the matches sent, which is passed on as the total match count.
            bcMatchesTotalCount += 1;


        }

        // The count is copied into a final local for the request below; the request is sent as a
        // single pass with the play code derived from gameType and betType.
        final byte bcMatchesTotalCountResult = bcMatchesTotalCount;

        //计算预计奖金范围
        apiService.getBonusRange(betContent.toString(), bcMatchesTotalCountResult, "单关", danMatchIds.toString(), oddsBuilder.toString(),
                (byte) 1, gameType, BetCodeUtil.getPlayCode(gameType, betType)
        ).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse o) {

                        // The bonus reply is parsed from the raw header and body before its min
                        // and max amounts are read as doubles.
                        ExpertBonus baseResult = ExpertBonus.parse(o.header, o.body);

                        double maxJine = Double.parseDouble(baseResult.maxJine);
                        double minJine = Double.parseDouble(baseResult.minJine);
                        // Stake divided by twice the pick count; a stake of 80 with 2 picks gives
                        // 80 / 4 = 20, and integer division drops any remainder.
                        int typeBets = Integer.parseInt(mTvBetNum.getText().toString()) / (selectedCount * 2);

                        // Each bound is scaled by typeBets and shown with two decimals; 20 units
                        // at a max of 3.5 gives "70.00".
                        String maxJineText = new DecimalFormat("#.00").format(typeBets * maxJine);
                        String minJineText = new DecimalFormat("#.00").format(typeBets * minJine);

                        int betNum = Integer.parseInt(mTvBetNum.getText().toString());
                        // A single amount is shown when both bounds match, otherwise "min-max".
                        String bonusText = maxJine == minJine ? minJineText : (minJineText + "-" + maxJineText);

                        // The dialog is kept across submits, and the listener is replaced each
                        // time so it captures this request's typeBets.
                        if (betDialog == null) {
                            betDialog = new BetConfirmDialog(getContext());
                        }
                        betDialog.setBetInfo(betNum, bonusText);

                        betDialog.setConfirmListener(new BetConfirmDialog.BetConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The stake text is read again at confirm time; 100000 or more
                                // opens the too-large dialog instead of betting.
                                if (Integer.parseInt(mTvBetNum.getText().toString()) >= 100000) {
                                    DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_too_big, "单次竞猜投注不能超过10万金豆", choice -> {

                                    });
                                    // Resets the stake to selectedCount times unitPrice, so with 1
                                    // pick and a unit price of 20 the amount returns to 20.
                                    updateBetAmount(selectedCount);
                                } else {

                                    // Sends the current stake text with the typeBets from this
                                    // bonus reply.
                                    placeBet(mTvBetNum.getText().toString(), typeBets);
                                }
                            }
                        });
                    }
                }, new ErrorConsumer(getContext()));


    }

    /**
     * Sends the bet for selectedBeans with a loading dialog shown; on success it clears picks,
     * offers the order detail and refreshes the balance, and either way the loading dialog is
     * closed.
     */
    private void placeBet(String betNum, int count) {
        showLoading("正在投注，请稍等...");
        // Football beans use the plain match code builder and basketball beans the mixed one, both
        // with the current betType.
        final String safetyKey = betType == raceType ? BetCodeUtil.getMatchCode(selectedBeans, betType) : BetCodeUtil.getMixedMatchCode(selectedBeans, betType);
        // More than one pick sends "02" as the pass key, and otherwise "01".
        String passKey = selectedCount > 1 ? "02" : "01";
        apiService.placeGameBet(getUserName(), gameType, BetCodeUtil.getPlayCode(gameType, betType),
                passKey, "单关", String.valueOf(count), safetyKey, String.valueOf(betNum)
        ).subscribeOn(Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()
        ).subscribe(new Consumer<FootballGameBetData>() {
            @Override
            public void accept(final FootballGameBetData footballGameBet) {
                dismissLoading();
                if (footballGameBet != null) {
                    // Picks are cleared before the success dialog opens, so the pager is already
                    // reset when the user picks a button.
                    if (footballGameBet.getCode().equals("0000")) {
                        clearSelections();
                        //投注成功
                        DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_success, "投注成功", choice -> {
                            // Choice 2 opens the order detail for the returned order id, picking
                            // the football or basketball detail screen by betType.
                            if (choice == 2) {
                                if (betType == raceType) {
                                    startActivity(FootballGameDetailActivity.newIntent(getContext(), footballGameBet.getData().getAgint_order_id()));
                                } else {
                                    startActivity(BasketballGameDetailActivity.newIntent(getContext(), footballGameBet.getData().getAgint_order_id()));
                                }
                            }
                        });

                        // The balance is fetched again only after a successful bet.
                        loadGoldBalance();
                    } else if (footballGameBet.getCode().equals("0312") || footballGameBet.getCode().equals("0306")) {
                        // Reply codes "0312" and "0306" open the exchange prompt; any other code
                        // shows the server message as a toast.
                        showNotEnoughDialog();
                    } else {
                        showToast(footballGameBet.getMessage());
                    }
                }
            }
        }, new ErrorConsumer(getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                dismissLoading();
            }
        });
    }

    /**
     * Maps the pick count to a stake of 0, 1, 2 or 3 times unitPrice and writes it to the amount
     * text; for other counts the previous betAmount is written back unchanged.
     */
    private void updateBetAmount(int position) {
        switch (position) {
            case 0:
                betAmount = 0;
                break;
            case 1:
                betAmount = unitPrice;
                break;
            case 2:
                betAmount = unitPrice * 2;
                break;
            case 3:
                betAmount = unitPrice * 3;
                break;
            default:
                break;
        }
        mTvBetNum.setText(String.valueOf(betAmount));

        // The quick-add captions are 1, 5 and 10 times the stake; with a stake of 40 they read
        // "+40", "+200" and "+400".
        mTv_1.setText("+" + String.valueOf(betAmount * 1));
        mTv_5.setText("+" + String.valueOf(betAmount * 5));
        mTv_10.setText("+" + String.valueOf(betAmount * 10));

    }

    /**
     * Adds to the stake shown on screen rather than to betAmount, so repeated taps on "+40" take
     * it from 40 to 80 to 120.
     */
    private void addBetAmount(int addition) {
        int current = Integer.parseInt(mTvBetNum.getText().toString());
        int newNum = current + addition;
        mTvBetNum.setText(String.valueOf(newNum));
    }

    /**
     * Opens the shake campaign page for a logged-in user with the user name and id added as query
     * parameters; a guest goes to the guess home flow and an empty link does nothing.
     */
    private void openCrazyWeb(final String loadUrl) {
        if (isLoggedIn()) {
            if (!TextUtils.isEmpty(loadUrl)) {
                Account userInfo = CaiboApp.getInstance().getCurrentAccount();
                // The parameters are appended straight to the link, which works because the banner
                // click only calls this for links that already end with a query start.
                String url = loadUrl + "userName=" + userInfo.userName + "&userId=" + userInfo.userId;
                startActivity(CustomWebActivity.createShareIntent(getActivity(), url, loadUrl, "疯狂摇一摇", "一天一部iPhone7，春节疯狂摇一摇，100%中奖"));

            }
        } else {
            CrazyGuessHomeActivity.launchWithSource(getContext());
        }

    }

    /**
     * Fetches the banners, rebuilds the endless pager from them, jumps to a middle start page,
     * sizes the indicator and starts auto scroll after the pager has been laid out.
     */
    private void loadBanners() {
        apiService.getSportsHomeBanner("1", getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportsHomeBanner>() {
                    @Override
                    public void accept(SportsHomeBanner result) {
                        if (result != null && result.getCode().equals("0000")) {
                            mPtr.refreshComplete();
                            bannerList.clear();
                            bannerList.addAll(result.getData());
                            TopicAdapter topicAdapter = new TopicAdapter(bannerList);
                            // Keeping one page per banner off screen prevents reinflating banner
                            // views while the pager cycles through them.
                            mBannerViewpager.setOffscreenPageLimit(bannerList.size());
                            mBannerViewpager.setInterval(5000);
                            mBannerViewpager.setAdapter(topicAdapter);
                            // Starts at size × 1000, which is a multiple of the banner count and
                            // so maps to the first banner, leaving room to swipe backward; with 3
                            // banners it starts at 3000, and 3000 % 3 = 0.
                            mBannerViewpager.setCurrentItem(bannerList.size() * 1000, false);
                            mBannerIndicator.setIndicatorSize(bannerList.size());
                            // Posting defers auto scroll until the new adapter and start page have
                            // been applied.
                            mBannerViewpager.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBannerViewpager.startAutoScroll();
                                }
                            });
                        }
                    }
                }, new ErrorConsumer(getActivity()));

    }

    /**
     * Endless banner pager: it reports a huge page count and maps each page to a banner with a
     * modulo, and a tap routes the banner by its link URL or its code.
     */
    class TopicAdapter extends PagerAdapter {

        List<SportsHomeBanner.DataEntity> bannerList;

        public TopicAdapter(List<SportsHomeBanner.DataEntity> bannerList) {
            this.bannerList = bannerList;
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE makes the pager look endless; an empty list reports 0 so no page
            // is created.
            return bannerList.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_sports_guess_banner, container, false);
            ImageView bannerImage = (ImageView) view.findViewById(R.id.iv_banner);
            TextView bannerTitle = (TextView) view.findViewById(R.id.tv_title);
            // Maps the endless page to a banner index; page 3001 with 3 banners shows banner 1.
            final int pos = bannerList.size() == 0 ? 0 : position % bannerList.size();
            SportsHomeBanner.DataEntity banner = bannerList.get(pos);
            ImageLoader.loadImage(container.getContext(), banner.getImgUrl(), bannerImage, R.drawable.ic_bg_banner_round, R.drawable.ic_bg_banner_round);
            bannerTitle.setText(banner.getTitle());
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recomputed when clicked from the captured page, using the list size at that
                    // moment.
                    final int realPos = position % bannerList.size();
                    final String cid = bannerList.get(realPos).getCode();
                    // A link URL takes priority over the code; only banners without a link fall
                    // through to the code routing below.
                    if (!TextUtils.isEmpty(bannerList.get(realPos).getLinkUrl())) {
                        if(bannerList.get(realPos).getLinkUrl().startsWith("http://t.guess-app.example/huoDong/crazy/index.html?")){
                            openCrazyWeb(bannerList.get(realPos).getLinkUrl());
                        }else{
                            startActivity(CustomWebActivity.createIntent(getActivity(), bannerList.get(realPos).getLinkUrl(), ""));
                        }

                    } else if (!TextUtils.isEmpty(cid) && Integer.valueOf(cid) >= 40000 && Integer.valueOf(cid) < 50000) {
                        if (CaiboApp.getInstance() != null && CaiboApp.getInstance().getCurrentAccount() != null) {
                            // Codes from 40000 to 49999 open a web game whose code is the offset,
                            // so "40012" opens game "12"; a guest is sent to login instead.
                            openLinkedGame(String.valueOf(Integer.valueOf(cid) - 40000));
                        } else {
                            LoginActivity.launchHome(getActivity());
                        }
                    } else if ("1004".equals(cid)) {

                    } else if ("1005".equals(cid)) {

                    } else if ("1006".equals(cid)) {

                    } else if ("1007".equals(cid)) {
                        // Some codes only post events for other screens: the channel id here, and
                        // channel or count holders further down.
                        EventBus.getDefault().post(new NoteHolder(bannerList.get(realPos).getChannelId()));
                    } else if ("1008".equals(cid)) {
                        if (isLoggedIn()) {
                            startActivity(IntentHelper.createStepWinIntent(getActivity()));
                        } else {
                            LoginActivity.launchHome(getActivity());
                        }
                    } else if ("1009".equals(cid)) {

                    } else if ("1010".equals(cid)) {
                        EventBus.getDefault().post(new ChannelConfig(ChannelConfig.OPTION_C));

                    } else if ("1011".equals(cid)) {
                        if (isLoggedIn()) {
                            Account userInfo = CaiboApp.getInstance().getCurrentAccount();
                            startActivity(ExpertHomeActivity.createUserIntent(getActivity(),
                                    userInfo.userName, userInfo.nickName, userInfo.mid_image));
                        } else {
                            startActivity(ExpertHomeActivity.createIntent(getActivity()));
                        }
                    } else if ("1012".equals(cid)) {
                        startActivity(new Intent(getActivity(), TreasureNewActivity.class));
                    } else if ("1013".equals(cid)) {
                        startActivity(new Intent(getActivity(), FootballGameTabActivity.class));
                    } else if ("1014".equals(cid)) {
                        startActivity(LiveGameActivity.createIntent(getContext(), "12", "live123456"));
                    } else if ("1015".equals(cid)) {
                        if (isLoggedIn()) {
                            openFootballWeb();
                        } else {
                            LoginActivity.launchHome(getActivity());
                        }
                    } else if ("1016".equals(cid)) {
                        startActivity(CrazyInfoDetailsActivity.newIntent(getActivity(), bannerList.get(realPos).getPostId()));
                    } else if ("2017".equals(cid))
                    {
                        startActivity(ExpertDetailBettingActivity.createIntent(getActivity(), bannerList.get(realPos).getExpertsName(), "", "-201"));
                    } else if ("2018".equals(cid))
                    {
                        startActivity(ExpertDetailBettingActivity.createIntent(getActivity(), bannerList.get(realPos).getExpertsName(), "", "-201"));
                    } else if ("2019".equals(cid))
                    {
                        startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 0));
                    } else if ("2020".equals(cid))
                    {
                        startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 1));
                    } else if ("2021".equals(cid))
                    {
                        startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 2));
                    } else if ("2022".equals(cid))
                    {
                        EventBus.getDefault().post(new ChannelConfig(ChannelConfig.OPTION_C));
                        // Switches the channel option and posts a count holder of 2; code 2026
                        // does the same with 3.
                        EventBus.getDefault().post(new CountHolder(2));
                    } else if ("2023".equals(cid))
                    {
                        startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 3));
                    } else if ("2024".equals(cid))
                    {
                        startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 4));
                    } else if ("2025".equals(cid))
                    {
                        startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 5));
                    } else if ("2026".equals(cid))
                    {
                        EventBus.getDefault().post(new ChannelConfig(ChannelConfig.OPTION_C));
                        EventBus.getDefault().post(new CountHolder(3));
                    } else if ("2027".equals(cid))
                    {
                        // The tag picks the target. "0" opens the post detail, and "2" and "3"
                        // load the post first in openBannerPost. Other tags do nothing.
                        String tagNum = bannerList.get(realPos).getTagNum();
                        if ("0".equals(tagNum)) {
                            startActivity(CrazyInfoDetailsActivity.newIntent(getActivity(), bannerList.get(realPos).getPostId()));
                        } else if ("2".equals(tagNum) || "3".equals(tagNum)) {
                            openBannerPost(bannerList.get(realPos).getTagNum(), bannerList.get(realPos).getPostId());
                        }
                    } else if ("2031".equals(cid))
                    {
                        com.sylevo.cp365.basketballgame.BasketballGameBetActivity.start(getActivity());
                    } else if ("2032".equals(cid))
                    {
                        startActivity(new Intent(getActivity(), LotteryListActivity.class));
                    } else if ("2033".equals(cid)) //中超
                    {
                        startActivity(FootballGameActivity.createIntent(getActivity(), "中超"));
                    }else if ("2034".equals(cid))
                    {
                        startActivity(new Intent(getActivity(), CrazyLiveActivity.class));
                    }
                }
            });
            // Each page view is added to the container and returned as its own key, which
            // isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Requests the fan game page for the user and opens it in a web view; any other reply shows
     * its message as a toast.
     */
    private void openFootballWeb() {
        apiService.getFootballGame(getUserName())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<FootballGame>() {
                    @Override
                    public void accept(FootballGame result) {
                        if (result != null && result.getCode().equals("0000")) {
                            Intent intent = CustomWebActivity.createIntent(getActivity(), result.getData().getUrl(), "球迷制造");
                            startActivity(intent);
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * Loads the single post by id and opens a picture list for tag "3" or a video page for tag
     * "2"; the loading dialog closes on both reply and error.
     */
    private void openBannerPost(String tagNum, final String postId) {
        showLoading(getResources().getString(R.string.str_please_wait));
        apiService.getSportsHomeInfo("1", "", "1", 1, 1, postId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo result) {
                        dismissLoading();
                        if (result != null) {
                            // Only the first post of a "0000" reply is used; an empty data list
                            // opens nothing.
                            if ("0000".equals(result.getCode()) && result.getData().size() > 0) {
                                SportsHomeInfo.DataEntity dataEntity = result.getData().get(0);
                                if ("3".equals(tagNum)) {
                                    startActivity(PictureListActivity.newIntent(getActivity(), dataEntity.getContents(), dataEntity.getPost_id(), dataEntity.getClick_like()));
                                } else if ("2".equals(tagNum)) {
                                    VideoBean videoBean = new VideoBean();
                                    videoBean.setPost_id(dataEntity.getPost_id());
                                    videoBean.setUser_name(dataEntity.getUser_name());
                                    videoBean.setNick_name(dataEntity.getNick_name());
                                    videoBean.setTitle(dataEntity.getTitle());
                                    videoBean.setContent(dataEntity.getVideo_url());
                                    // The first picture becomes the video cover, and the rest of
                                    // the post fields are copied over one by one.
                                    videoBean.setPic(dataEntity.getPic().get(0));
                                    videoBean.setCreate_time(dataEntity.getCreate_time());
                                    videoBean.setRead_number(dataEntity.getRead_number());
                                    videoBean.setLogo(dataEntity.getLogo());
                                    videoBean.setComment_number(dataEntity.getComment_number());
                                    videoBean.setClick_like(dataEntity.getClick_like());
                                    videoBean.setVideo_time(dataEntity.getVideo_time());
                                    videoBean.setContent1(dataEntity.getContent());
                                    startActivity(IntentHelper.createVideoIntent(getActivity(), videoBean));
                                }
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                    }
                });
    }

    /*
    *
    * 斗彩竞猜的赛事
    * */
    private void loadRaceBets(String timeStr, final byte playType, final String playName) {

        // Only the part before the first space of the server time is sent as the date, with the
        // promo code added after "@" when present.
        String startDate = timeStr.split(" ")[0];

        final String date;

        if (!TextUtils.isEmpty(promoCode)) {
            date = startDate + "@" + promoCode;
        } else {
            date = startDate;
        }

        apiService.getBetList((byte) 1, playType, "", "-", date, "gg")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) {
                        mPtr.refreshComplete();
                        JCBetList list = JCBetList.parse(response.header, response.body);
                        // The bet list is parsed from the raw response, then only beans flagged
                        // "1" as hot are kept for the pager of this play type.
                        ArrayList<JCBean> beans = BetListParser.parse(list.betList, String.valueOf(playType), playName, timeStr, false);
                        // Each reply clears only its own list, since the football and basketball
                        // requests run separately.
                        if (playType == raceType) {
                            raceBeans.clear();
                        } else if (playType == basketType) {
                            basketBeans.clear();
                        }
                        for (int i = 0; i < beans.size(); i++) {
                            JCBean bean = beans.get(i);

                            if ("1".equals(bean.isHot)) {

                                if (playType == raceType) {
                                    raceBeans.add(bean);
                                } else if (playType == basketType) {
                                    basketBeans.add(bean);
                                }
                            }
                        }

                        // Both sections are shown or hidden on each reply, using whatever the
                        // other list holds at that moment.
                        if (raceBeans.size() == 0) {
                            mLlFocusRace.setVisibility(View.GONE);
                        } else {
                            mLlFocusRace.setVisibility(View.VISIBLE);
                        }

                        if (basketBeans.size() == 0) {
                            mLlFocusBasket.setVisibility(View.GONE);
                        } else {
                            mLlFocusBasket.setVisibility(View.VISIBLE);

                        }

                        // A new adapter replaces the old one on every load and the pager returns
                        // to the first page.
                        if (playType == raceType) {

                            raceAdapter = createRaceAdapter(playType, raceBeans, raceGameCode);
                            mRaceIndicator.setIndicatorSize(raceBeans.size());
                            mRaceViewpager.setAdapter(raceAdapter);
                            mRaceViewpager.setCurrentItem(0);


                        } else if (playType == basketType) {
                            //篮彩
                            basketAdapter = createRaceAdapter(playType, basketBeans, basketGameCode);
                            mBasketIndicator.setIndicatorSize(basketBeans.size());
                            mBasketViewpager.setAdapter(basketAdapter);
                            mBasketViewpager.setCurrentItem(0);
                        }

                    }
                }, new ErrorConsumer());

    }

    /**
     * Formats the balance label: above 9999 it divides by 10000 with two decimals and adds "万", so
     * 123456 shows as "余额12.35万"; otherwise the raw text is used.
     */
    private void setBalanceText(TextView textView, String amount) {
        double tmpAmount = Double.parseDouble(amount);
        if (tmpAmount > 9999) {
            DecimalFormat df = new DecimalFormat("##0.00");
            String wanStr = df.format(tmpAmount / 10000);
            textView.setText("余额" + wanStr + "万");
        } else {
            textView.setText("余额" + amount);
        }
    }

    /**
     * Beans sent in the current bet, filled by submitBet and read by the code builders in
     * placeBet.
     */
    ArrayList<JCBean> selectedBeans = new ArrayList<>();

    /**
     * 斗彩top赛事
     */
    private FocusRaceTopicAdapter createRaceAdapter(final byte adapterType, ArrayList<JCBean> list, final String key) {

        // Creates a pager adapter whose selection callbacks keep football and basketball
        // exclusive, update the stake as picks change, and show or hide the betting bar.
        return new FocusRaceTopicAdapter(getContext(), list, key, adapterType, new FocusRaceTopicAdapter.SelectionListener() {
            @Override
            public void onBeforeChange() {
                // Before a football pick changes, gameType becomes the football code and all
                // basketball picks are cleared, so only one sport is ever bet at a time.
                if (adapterType == raceType) {
                    gameType = raceGameCode;
                    if (basketAdapter != null && basketBeans.size() != 0) {
                        for (JCBean jcBean : basketBeans) {
                            if (jcBean.selectedList.size() != 0) {
                                jcBean.selectedList.clear();
                            }
                        }
                        hasSelection = false;
                        basketAdapter.notifyDataSetChanged();
                    }
                } else if (adapterType == basketType) {
                    // Same exclusivity for basketball: the football picks are cleared and gameType
                    // becomes the basketball code.
                    gameType = basketGameCode;
                    if (raceAdapter != null && raceBeans.size() != 0) {
                        for (JCBean jcBean : raceBeans) {
                            if (jcBean.selectedList.size() != 0) {
                                jcBean.selectedList.clear();
                            }
                        }
                        hasSelection = false;
                        raceAdapter.notifyDataSetChanged();
                    }

                    // 篮球区域离屏幕底部不足140dp时向上滚动
                    int screenHeight = AppUtil.getScreenHeight();

                    // Finds the basketball indicator's on-screen y to decide whether the bar area
                    // is too close to the bottom.
                    int[] location = new int[2];
                    mBasketIndicator.getLocationOnScreen(location);

                    int y = location[1];

                    // Scrolls up just enough to leave 140dp; with a screen height of 1920, y at
                    // 1800 and 140dp equal to 420px, it scrolls 420 - 120 = 300px.
                    if (screenHeight - y <= AppUtil.dpToPx(140)) {
                        mScrollView.smoothScrollBy(0, AppUtil.dpToPx(140) - (screenHeight - y));
                    }
                }
                // Set last, so betType still names the previous pager while the other one is being
                // cleared above.
                betType = adapterType;
            }

            @Override
            public void onCountChanged(int position) {
                // The stake text and captions are updated before selectedCount is stored.
                updateBetAmount(position);

                selectedCount = position;
            }

            @Override
            public void onHasSelection(boolean shouldShowDetail) {
                // Showing the bar resets the stake to one unit; hiding it only changes the bar and
                // the flag.
                if (shouldShowDetail) {
                    betAmount = unitPrice;
                    mRlBetting.setVisibility(View.VISIBLE);
                    hasSelection = true;

                } else {
                    mRlBetting.setVisibility(View.GONE);
                    hasSelection = false;

                }
            }
        });
    }

    /**
     * Plain carousel of soccer matches showing teams, league, score or "VS", kick-off time and
     * player count; its item click listener is empty.
     */
    class GuessBallAdapter extends PagerAdapter {

        List<SockerBallMatchData.MatchData> matchDatas;

        public GuessBallAdapter(List<SockerBallMatchData.MatchData> matchDatas) {
            this.matchDatas = matchDatas;
        }

        @Override
        public int getCount() {
            return matchDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Number of pages still to be reported as gone after a notify; it forces the pager to
         * rebuild every page instead of reusing stale views.
         */
        private int mChildCount = 0;

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }


        /**
         * Returns POSITION_NONE for as many calls as there were items at notify time, then falls
         * back to the default answer.
         */
        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_sports_guess_guessball, container, false);
            //修改宽度
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

            // The page index is used directly for the list lookup below, since the count equals
            // the list size.
            final int pos = matchDatas.size() == 0 ? 0 : position % matchDatas.size();
            SockerBallMatchData.MatchData matchData = matchDatas.get(position);

            RelativeLayout sockerBallitemContent = (RelativeLayout) view.findViewById(R.id.sockerballitem_content);
            ImageView match_hostIcon = (ImageView) view.findViewById(R.id.iv_host_icon);
            ImageView match_visitingIcon = (ImageView) view.findViewById(R.id.iv_guest_icon);
            TextView match_hostName = (TextView) view.findViewById(R.id.tv_host_name);
            TextView match_visitingName = (TextView) view.findViewById(R.id.tv_guest_name);
            TextView match_matchName = (TextView) view.findViewById(R.id.tv_league);
            TextView match_lastTime = (TextView) view.findViewById(R.id.tv_last_time);
            TextView match_score = (TextView) view.findViewById(R.id.tv_score);
            TextView match_time = (TextView) view.findViewById(R.id.tv_time);
            TextView match_person = (TextView) view.findViewById(R.id.tv_person);

            ImageLoader.loadImage(match_hostIcon.getContext(), matchData.getHomeTeamLogo(),
                    match_hostIcon, R.drawable.default_match, -1);
            ImageLoader.loadImage(match_visitingIcon.getContext(), matchData.getAwayTeamLogo(),
                    match_visitingIcon, R.drawable.default_match, -1);
            match_hostName.setText(matchData.getHomeTeamName());
            match_visitingName.setText(matchData.getAwayTeamName());
            match_matchName.setText(matchData.getCompetitionName());

            match_lastTime.setText(matchData.getDistant_begin_time());

            // State 0 shows "VS" and state 3 shows the score; for any other state the text is left
            // as inflated.
            if (matchData.getState() == 0) {
                //未开始
                match_score.setText("VS");
            } else if (matchData.getState() == 3) {
                match_score.setText(matchData.getHomeTeamScore() + "    -    " + matchData.getAwayTeamScore());
            }

            // 取日期中的日和时间中的时分
            String[] times = matchData.getEventTime().split(" ");
            // Keeps the day after the last "-" and the hour and minute before the last ":", so a
            // time ending "-06 19:30:00" reads "06日    19:30"; other formats leave the text as
            // inflated.
            if (times.length == 2) {
                match_time.setText(times[0].substring(times[0].lastIndexOf("-") + 1, times[0].length()) + "日    " +
                        times[1].substring(0, times[1].lastIndexOf(":")));
            }

            // An empty play count shows as 0 people.
            if (TextUtils.isEmpty(matchData.getPlay_count())) {
                match_person.setText("0人竞猜");
            } else {
                match_person.setText(matchData.getPlay_count() + "人竞猜");
            }

            sockerBallitemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Loads up to 10 soccer matches for the carousel and rebuilds its adapter; the loading view is
     * hidden on both reply and error.
     */
    public void loadSockerBallMatches() {

        apiService.getSockerBallMatchList("", 10, 1, "", getUserName(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    mPtr.refreshComplete();

                    hideLoadingView();
                    {

                        if (data != null) {

                            // The shared list is replaced in place before a new adapter is built
                            // around it.
                            guessMatchList.clear();
                            guessMatchList.addAll(data.getData());

                            if (guessMatchList.size() == 0) {
                                mLlFocusGuess.setVisibility(View.GONE);
                            } else {
                                mLlFocusGuess.setVisibility(View.VISIBLE);
                            }


                            // A new adapter per load, so the pager starts fresh at page 0 with a
                            // matching indicator size.
                            guessBallAdapter = new GuessBallAdapter(guessMatchList);
                            mGuessballIndicator.setIndicatorSize(guessMatchList.size());
                            mGuessballViewpager.setAdapter(guessBallAdapter);
                            mGuessballViewpager.setCurrentItem(0);

                        }
                    }
                }, error -> {
                    hideLoadingView();

                });

    }

    /**
     * Backing list for the match carousel, filled by loadSockerBallMatches.
     */
    private List<SockerBallMatchData.MatchData> guessMatchList = new ArrayList<>();
    private GuessBallAdapter guessBallAdapter;

    /**
     * Gets the server time and uses it to start both featured bet loads, so the bet pagers fill
     * only after this reply.
     */
    private void loadSystemTime() {

        apiService.getSystemTime()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse apiResponse) {
                        SystemTimeData systemTimeData = SystemTimeData.parse(apiResponse.header, apiResponse.body);
                        systemTime = systemTimeData.systemTime;
                        // The football and basketball loads run separately and fill different
                        // lists.
                        loadRaceBets(systemTime, raceType, raceGameKey);
                        loadRaceBets(systemTime, basketType, basketGameKey);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored here, which also leaves both bet pagers with their
                    // previous data.
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Shown for the not-enough reply codes; choice 1 opens the mall so the user can exchange for
     * more gold.
     */
    private void showNotEnoughDialog() {

        DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", choice -> {
            if (choice == 1) {
                CrystalMallActivity.start(getActivity());
            }
        });
    }

    /**
     * Horizontal hot games list; each tile loads its image with Glide and routes taps by the
     * forwarding type and game code.
     */
    class GameHallAdapter extends RecyclerView.Adapter {
        private ArrayList<GameHallData.GameHallBean> games;

        public GameHallAdapter(ArrayList<GameHallData.GameHallBean> hallBeen) {

            games = hallBeen;
        }

        @Override
        public GameHallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GameHallHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_game, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            GameHallHolder holder = (GameHallHolder) viewHolder;
            GameHallData.GameHallBean proxyType = games.get(position);

            Glide.with(holder.icon.getContext())
                    .load(proxyType.getImgeUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ic_bg_guess_round)
                    .centerCrop()
                    .into(holder.icon);

            holder.nameText.setText(proxyType.getGameTitle());

            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Context context = v.getContext();
                    final String type = proxyType.getForwardingUrl();//类型
                    // Type "2" opens a native screen chosen by game code, "3" opens a web game
                    // after a login check, and any other type opens the corner mark URL in a web
                    // view.
                    switch (type) {
                        case "2"://代表原生游戏
                            String gameCode = proxyType.getGameCode();
                            switch (gameCode) {
                                case "1":
                                    MobclickAgent.onEvent(context, "event_guess_football");
                                    context.startActivity(new Intent(context, FootballGameTabActivity.class));

                                    break;
                                case "2":
                                    MobclickAgent.onEvent(context, "event_guess_treasure");
                                    context.startActivity(new Intent(context, TreasureNewActivity.class));

                                    break;
                                case "3":
                                    MobclickAgent.onEvent(context, "event_guess_horseracing");
                                    context.startActivity(LiveGameActivity.createIntent(context, "12", "live123456"));
                                    break;
                                case "4":
                                    MobclickAgent.onEvent(context, "event_guess_stepwin");
                                    // The step game needs a login; a guest goes to the guess home
                                    // flow.
                                    if (CaiboApp.getInstance().isLoggedIn()) {
                                        context.startActivity(IntentHelper.createStepWinIntent(context));
                                    } else {
                                        CrazyGuessHomeActivity.launchWithSource(getContext());
                                    }

                                    break;
                                case "5":
                                    MobclickAgent.onEvent(context, "event_guess_caipiaochange");
                                    context.startActivity(new Intent(context, LotteryListActivity.class));

                                    break;
                                case "6":
                                    MobclickAgent.onEvent(context, "event_guess_basketball");
                                    BasketballGameBetActivity.start(context);

                                    break;
                                case "2033":
                                    MobclickAgent.onEvent(context, "event_guess_zhongchao");
                                    context.startActivity(FootballGameActivity.createIntent(context, "中超"));
                                    break;
                                case "2035":

                                    context.startActivity(new Intent(context, SockerBallListActivity.class));

                                    break;
                                default:
                                    break;
                            }

                            break;
                        case "3":
                            // Both the app instance and a current account must exist before a web
                            // game URL is requested.
                            if (CaiboApp.getInstance() == null || CaiboApp.getInstance().getCurrentAccount() == null) {

                                CrazyGuessHomeActivity.launchWithSource(getContext());

                            } else {
                                openGameWeb(proxyType.getGameCode());
                            }

                            break;
                        // The tile title is used as the web page title.
                        default://直接跳转链接
                            context.startActivity(new Intent(CustomWebActivity.createIntent(context, proxyType.getCornerMarkUrl(), proxyType.getGameTitle())));
                            break;
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        public class GameHallHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private TextView nameText;

            public GameHallHolder(View itemView) {
                super(itemView);
                this.icon = (ImageView) itemView.findViewById(R.id.iv_csl_icon);
                this.nameText = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Loads the hot games list and shows the row only when it is non-empty; the existing adapter
     * is notified instead of being replaced.
     */
    private void loadGameHall() {

        apiService.getGameHallList(4, 1, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameHallData>() {
                    @Override
                    public void accept(@NonNull GameHallData data) throws Exception {
                        mPtr.refreshComplete();

                        // The list is replaced only on a "0000" reply, so a failed reply keeps the
                        // earlier games.
                        if (data != null && data.getCode().equals("0000")) {
                            hotGames.clear();
                            hotGames.addAll(data.getDataList());

                            if (hotGames.size() == 0) {
                                mLlHotGame.setVisibility(View.GONE);
                            } else {
                                mLlHotGame.setVisibility(View.VISIBLE);
                            }

                            hotGameAdapter.notifyDataSetChanged();
                        }

                    }

                }, new ErrorConsumer(getContext()));

    }

    /**
     * Requests the launch URL for a web game and opens it; the request is bound until the fragment
     * is destroyed, so a late reply after that is dropped.
     */
    private void openGameWeb(final String gameCode) {
        apiService.getGameUrl(getUserId(), getUserName(), gameCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CommonGame>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<CommonGame>() {
                    @Override
                    public void accept(CommonGame result) {
                        if (result != null && "0000".equals(result.getCode())) {
                            // Game "20" is opened through the URL-only intent, and every other
                            // game also passes the reply's title.
                            if (gameCode.equals("20")) {
                                Intent intent = new Intent(CustomWebActivity.createUrlIntent(getActivity(), result.getUrl()));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(CustomWebActivity.createIntent(getActivity(), result.getUrl(), result.getTitle()));
                                startActivity(intent);
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * Like openGameWeb but through the app's data manager; it reads the current account directly,
     * which the banner click has already checked.
     */
    private void openLinkedGame(String gameCode) {
        CaiboApp.getInstance().getDataManager().getGameUrl(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName, gameCode
        ).subscribeOn(Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()
        ).compose(this.<CommonGame>bindUntilEvent(FragmentEvent.DESTROY)
        ).subscribe(new Consumer<CommonGame>() {
            @Override
            public void accept(CommonGame result) {
                if (result != null && "0000".equals(result.getCode())) {
                    Intent intent = new Intent(CustomWebActivity.createIntent(getActivity(), result.getUrl(), result.getTitle()));
                    startActivity(intent);
                }
            }
        }, new ErrorConsumer(getActivity()));
    }

}
