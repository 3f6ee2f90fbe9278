/*
 * Builds a pull-to-refresh home screen of banners, winner notices, hot football and basketball
 * matches, a game hall and a gold-exchange goods grid, each filled by its own RxJava request to
 * apiService. onViewCreated runs initViews to set up views and adapters, and onActivityCreated
 * then starts the first loads; a pull refresh repeats them. The match sections load only through
 * loadSystemTime, which passes the server time to loadMatches once per ball type. Result callbacks
 * refill lists that the inner adapters hold by reference, then notify or replace those adapters.
 * Banner and game-tile clicks route by string codes to activities, web pages or EventBus posts.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.adapter.HomeSportsGuessBallAdapter;
import com.sylevo.cp365.basketballgame.BasketballGameBetActivity;
import com.sylevo.cp365.event.BalanceRefreshEvent;
import com.sylevo.cp365.event.BalanceResetEvent;
import com.sylevo.cp365.event.ChannelConfig;
import com.sylevo.cp365.event.CountHolder;
import com.sylevo.cp365.event.NoteHolder;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AllGoods;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.FootballGame;
import com.sylevo.cp365.caibodata.GameHallData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.SockerBallMatchData;
import com.sylevo.cp365.caibodata.SportsHomeBanner;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.caibodata.VideoBean;
import com.sylevo.cp365.caibodata.WinInfo;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.caipiaodata.JCBetList;
import com.sylevo.cp365.caipiaodata.SystemTimeData;
import com.sylevo.cp365.customview.FlipTextView;
import com.sylevo.cp365.customview.TopicListIndicator;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.image.BetListParser;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.footballgame.FootballGameActivity;
import com.sylevo.cp365.footballgame.FootballGameTabActivity;
import com.sylevo.cp365.ui.activity.AllGameActivity;
import com.sylevo.cp365.ui.activity.ChargeCenterActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.ui.activity.CrazyLiveActivity;
import com.sylevo.cp365.ui.activity.ExpertDetailBettingActivity;
import com.sylevo.cp365.ui.activity.ExpertPieMoreActivity;
import com.sylevo.cp365.ui.activity.GoldExchangeActivity;
import com.sylevo.cp365.ui.activity.LiveGameActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.LotteryListActivity;
import com.sylevo.cp365.ui.activity.PictureListActivity;
import com.sylevo.cp365.ui.activity.RankListActivity;
import com.sylevo.cp365.ui.activity.SockerBallListActivity;
import com.sylevo.cp365.ui.activity.TreasureNewActivity;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.ui.activity.ExpertHomeActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeSportsGuessFragment extends BaseFragment {
    /**
     * Several success callbacks call refreshComplete on it: loadMatches, loadBanners,
     * loadGoldBalance, loadWinInfo and loadGameHall. loadBanners skips the call when the reply is
     * null or its code is not "0000".
     */
    @BindView(R.id.ptr)
    PtrFrameLayout mPtr;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.banner_viewpager)
    AutoScrollViewPager mBannerViewpager;
    @BindView(R.id.bannner_indicator)
    TopicListIndicator mBannerIndicator;
    @BindView(R.id.guess_award_flipTv)
    FlipTextView mGuessAwardFlipTv;
    @BindView(R.id.tv_basketball_num)
    TextView mTvBasketballNum;
    @BindView(R.id.football_viewpager)
    AutoScrollViewPager mFootballViewpager;
    @BindView(R.id.football_indicator)
    TopicListIndicator mFootballIndicator;
    @BindView(R.id.tv_football_num)
    TextView mTvFootballNum;
    @BindView(R.id.basketball_viewpager)
    AutoScrollViewPager mBasketballViewpager;
    @BindView(R.id.basketball_indicator)
    TopicListIndicator mBasketballIndicator;
    @BindView(R.id.recycler_game)
    RecyclerView mRecyclerGame;
    @BindView(R.id.recycler_reward)
    RecyclerView mRecyclerReward;
    @BindView(R.id.tv_game_num)
    TextView mTvGameNum;
    @BindView(R.id.tv_gold_num)
    TextView mTvGoldNum;
    @BindView(R.id.ll_game)
    LinearLayout mLlGame;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.ll_reward)
    LinearLayout mLlReward;
    @BindView(R.id.ll_football)
    LinearLayout mLlFootball;
    @BindView(R.id.ll_basketball)
    LinearLayout mLlBasketball;
    /**
     * Each TopicAdapter built in loadBanners reads this same list. It is cleared and refilled in
     * place, so page-to-banner mapping always uses the current size.
     */
    private ArrayList<SportsHomeBanner.DataEntity> bannerList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each successful loadWinInfo and handed to the flip view.
     */
    private ArrayList<String> winInfoList = new ArrayList<>();
    /**
     * Created in initViews rather than here and shared with GameListAdapter. loadGameHall relies
     * on initViews having run first, because it calls clear on this list.
     */
    private ArrayList<GameHallData.GameHallBean> gameList;
    private List<SockerBallMatchData.MatchData> matchList = new ArrayList<>();
    private GameListAdapter gameListAdapter;
    /**
     * Type numbers sent to getBetList. loadMatches compares its type argument with these two to
     * choose which list, pager and indicator a reply fills.
     */
    private byte footballType = 1;
    private byte basketballType = 12;
    /**
     * Play codes given to the ball adapters. Each game key appends "game" to its code, so the
     * football key is "201game"; the keys are passed to BetListParser.
     */
    private String footballCode = "201";
    private String basketballCode = "200";
    private String footballGameKey = footballCode + "game";
    private String basketballGameKey = basketballCode + "game";
    private HomeSportsGuessBallAdapter footballAdapter;
    private HomeSportsGuessBallAdapter basketballAdapter;
    /**
     * Hold only hot matches. Each list is cleared and refilled when a reply of its own type
     * arrives, then handed to a newly built adapter.
     */
    private ArrayList<JCBean> footballBeans = new ArrayList<>();
    private ArrayList<JCBean> basketballBeans = new ArrayList<>();
    private GoldExchangeAdapter goldExchangeAdapter;
    /**
     * Shared with goldExchangeAdapter and refilled in place by loadGoods.
     */
    private List<AllGoods.GoodsListEntity> goldGoodsList = new ArrayList<>();
    private String betMark;

    /**
     * EventBus handler that replaces the gold amount with fixed label text. The label keeps that
     * text until the next successful loadGoldBalance.
     */
    @Subscribe
    public void onEvent(BalanceResetEvent event) {
        mTvGoldNum.setText("余额");
    }

    /**
     * Set from the server by loadSystemTime. loadMatches takes the text before its first space as
     * the date.
     */
    private String currentTime;

    private HomeSportsGuessBallAdapter createBallAdapter(byte type, ArrayList<JCBean> beans, String playType) {
        return new HomeSportsGuessBallAdapter(getContext(), beans, playType, type);
    }

    /**
     * Values above 9999 are shown in units of ten thousand with two decimals and the 万 suffix;
     * anything else shows the raw string. For example, "123456" becomes 12.3456, which formats as
     * "12.35万", while "9999" stays "9999". A balance that parseDouble cannot read throws before
     * any text is set.
     */
    private void setAmountText(TextView textView, String balance) {
        double money = Double.parseDouble(balance);
        if (money > 9999) {
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            textView.setText(decimalFormat.format(money / 10000) + "万");
        } else {
            textView.setText("" + balance);
        }
    }

    /**
     * Asks the server for a web game's address and opens it in CustomWebActivity only when the
     * code is "0000". Any other reply is ignored without a message. Only GameListAdapter calls
     * this, and only for tiles whose forwardingUrl is "3".
     */
    private void openGameWeb(final String gameCode) {
        apiService.getCommonGame(getUserId2(), getUserName(), gameCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonGame>() {
                    @Override
                    public void accept(CommonGame response) {
                        if (response != null) {
                            if ("0000".equals(response.getCode())) {
                                // Game code "20" opens the URL-only intent; every other code also
                                // passes the returned title as the page title.
                                if (gameCode.equals("20")) {
                                    Intent intent = new Intent(CustomWebActivity.createUrlIntent(getActivity(), response.getUrl()));
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(CustomWebActivity.createIntent(getActivity(), response.getUrl(), response.getTitle()));
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * Fetches the bet list for one ball type on the date taken from currentTime, keeps only the
     * hot matches, then updates both sections and rebuilds the pager of the fetched type.
     * loadSystemTime calls it once per type, so the two replies arrive independently and in either
     * order.
     */
    private void loadMatches(String currentTime, final byte type, final String gameKey) {
        // If the time has no space, split returns the whole string, and all of it is used as the
        // date.
        String[] day = currentTime.split(" ");
        String dateText = day[0];
        // A non-empty betMark is joined to the date with "@"; for example, date D and mark M give
        // "D@M".
        if (!TextUtils.isEmpty(betMark))
            dateText = dateText + "@" + betMark;
        // Only the type and the date text vary between calls; every other argument is fixed.
        apiService.getBetList((byte) 1, type, "", "-", dateText, "gg")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse value) {
                        mPtr.refreshComplete();
                        // The raw header and body are decoded into a bet list. BetListParser then
                        // turns it into JCBean rows, keyed by the type as text and by the game
                        // key.
                        JCBetList betList = JCBetList.parse(value.header, value.body);
                        ArrayList<JCBean> list = BetListParser.parse(betList.betList, String.valueOf(type), gameKey, currentTime, false);
                        // Only the list of this reply's type is cleared, so the other type keeps
                        // its last result.
                        if (type == footballType) {
                            footballBeans.clear();
                        } else if (type == basketballType) {
                            basketballBeans.clear();
                        }

                        // only matches flagged as hot are shown
                        for (int i = 0; i < list.size(); i++) {
                            final JCBean jcBean = list.get(i);
                            if ("1".equals(jcBean.isHot)) {
                                if (type == footballType) {
                                    footballBeans.add(jcBean);
                                } else if (type == basketballType) {
                                    basketballBeans.add(jcBean);
                                }
                            }
                        }

                        // Visibility of both sections is set on every reply. If the football reply
                        // arrives first, the basketball section is hidden until its own reply
                        // fills basketballBeans. A non-empty section shows a count such as "共3场"
                        // for three matches.
                        if (footballBeans.size() == 0) {
                            mLlFootball.setVisibility(View.GONE);
                        } else {
                            mLlFootball.setVisibility(View.VISIBLE);
                            mTvFootballNum.setText("共" + footballBeans.size() + "场");
                        }

                        if (basketballBeans.size() == 0) {
                            mLlBasketball.setVisibility(View.GONE);
                        } else {
                            mLlBasketball.setVisibility(View.VISIBLE);
                            mTvBasketballNum.setText("共" + basketballBeans.size() + "场");
                        }

                        // A new adapter is built each time instead of notifying the old one. The
                        // indicator is resized to the new count and the pager returns to its first
                        // page.
                        if (type == footballType) {
                            footballAdapter = createBallAdapter(type, footballBeans, footballCode);
                            mFootballIndicator.setIndicatorSize(footballBeans.size());
                            mFootballViewpager.setAdapter(footballAdapter);
                            mFootballViewpager.setCurrentItem(0);
                        } else if (type == basketballType) {
                            basketballAdapter = createBallAdapter(type, basketballBeans, basketballCode);
                            mBasketballIndicator.setIndicatorSize(basketballBeans.size());
                            mBasketballViewpager.setAdapter(basketballAdapter);
                            mBasketballViewpager.setCurrentItem(0);
                        }
                    }
                }, new ErrorConsumer());
    }

    /**
     * For a signed-in user with a non-empty URL, userName and userId are appended straight after
     * the URL text and the page opens with sharing. The only caller passes links starting with a
     * fixed prefix that ends in "?", so the appended pairs form the query. The share link is the
     * URL without the user details. A guest is sent to CrazyGuessHomeActivity, and a signed-in
     * user with an empty URL gets nothing.
     */
    private void openCrazyWeb(String webUrl) {
        if (isLoggedIn()) {
            if (!TextUtils.isEmpty(webUrl)) {
                Account account = CaiboApp.getInstance().getCurrentAccount();
                String userUrl = webUrl + "userName=" + account.userName + "&userId=" + account.userId;
                startActivity(CustomWebActivity.createShareIntent(getActivity(), userUrl, webUrl, "疯狂摇一摇", "一天一部iPhone7，春节疯狂摇一摇，100%中奖"));
            }
        } else {
            CrazyGuessHomeActivity.launchWithSource(getContext());
        }
    }

    /**
     * Shows a wait dialog, loads one post by postId and opens it according to type. Type "3" opens
     * a picture list and type "2" opens a video page. The dialog is dismissed on both success and
     * error. A non-"0000" code or empty data closes the dialog and does nothing else.
     */
    private void openBannerPost(final String type, final String postId) {
        showLoading(getResources().getString(R.string.str_please_wait));
        apiService.getSportsHomeInfo("1", "", "1", 1, 1, postId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo value) {
                        dismissLoading();
                        if (value != null && "0000".equals(value.getCode()) && value.getData().size() > 0) {
                            SportsHomeInfo.DataEntity bean = value.getData().get(0);
                            if ("3".equals(type)) {
                                startActivity(PictureListActivity.newIntent(getActivity(), bean.getContents(), bean.getPost_id(), bean.getClick_like()));
                            } else if ("2".equals(type)) {
                                // The post's fields are copied into a VideoBean. The video URL
                                // goes into content, the text into content1, and the first picture
                                // becomes the cover.
                                VideoBean today = new VideoBean();
                                today.setPost_id(bean.getPost_id());
                                today.setUser_name(bean.getUser_name());
                                today.setNick_name(bean.getNick_name());
                                today.setTitle(bean.getTitle());
                                today.setContent(bean.getVideo_url());
                                today.setPic(bean.getPic().get(0));
                                today.setCreate_time(bean.getCreate_time());
                                today.setRead_number(bean.getRead_number());
                                today.setLogo(bean.getLogo());
                                today.setComment_number(bean.getComment_number());
                                today.setClick_like(bean.getClick_like());
                                today.setVideo_time(bean.getVideo_time());
                                today.setContent1(bean.getContent());
                                startActivity(IntentHelper.createVideoIntent(getActivity(), today));
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable message) {
                        // This override replaces ErrorConsumer's own handling, so a failure only
                        // closes the dialog.
                        dismissLoading();
                    }
                });
    }

    public static HomeSportsGuessFragment newInstance() {
        return new HomeSportsGuessFragment();
    }

    /**
     * Runs from onViewCreated, before onActivityCreated starts any load. It installs the pull
     * handler, sets up the notice row, wires the three indicator and pager pairs, and creates the
     * game and goods adapters that later callbacks notify.
     */
    private void initViews() {
        setupRefreshHeader(mPtr);
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh reloads the gold balance without checking login, unlike the first
                // load in onActivityCreated.
                loadBanners();
                loadSystemTime();
                loadGoldBalance();
                loadWinInfo();
                loadGameHall();
                loadGoods();
            }
        });
        mPtr.setHorizontalScrollBarEnabled(false);
        // The notice row is shown only while the "is_auditing" preference is true; a missing
        // preference counts as false.
        if (PreferenceUtils.getBoolean(getContext(), "is_auditing", false)) {
            mLlNotice.setVisibility(View.VISIBLE);
        } else {
            mLlNotice.setVisibility(View.GONE);
        }
        //banner
        mBannerIndicator.setNormalDrawable(AboutResources.getDrawable(getContext(), R.drawable.bg_banner_nor)).
                setSelectedDrawable(AboutResources.getDrawable(getContext(), R.drawable.bg_banner_sel_white));
        mBannerIndicator.setLeftMargin(AppUtil.dpToPx(5));
        // Each selected page position is passed to the indicator. The null check guards the
        // indicator field inside the listener.
        mBannerViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mBannerIndicator != null) {
                    mBannerIndicator.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The football and basketball pagers share one pair of indicator drawables and handle page
        // changes the same way as the banner pager.
        mFootballIndicator.setNormalDrawable(AboutResources.getDrawable(getContext(), R.drawable.ic_home_sports_indicator_nor)).
                setSelectedDrawable(AboutResources.getDrawable(getContext(), R.drawable.ic_home_sports_indicator_sel));
        mFootballIndicator.setLeftMargin(AppUtil.dpToPx(5));
        mFootballViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mFootballIndicator != null) {
                    mFootballIndicator.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBasketballIndicator.setNormalDrawable(AboutResources.getDrawable(getContext(), R.drawable.ic_home_sports_indicator_nor)).
                setSelectedDrawable(AboutResources.getDrawable(getContext(), R.drawable.ic_home_sports_indicator_sel));
        mBasketballIndicator.setLeftMargin(AppUtil.dpToPx(5));
        mBasketballViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mBasketballIndicator != null) {
                    mBasketballIndicator.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The list must exist before GameListAdapter wraps it, because the adapter keeps this
        // exact reference and loadGameHall refills it in place.
        gameList = new ArrayList<>();
        mRecyclerGame.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        gameListAdapter = new GameListAdapter(gameList);
        mRecyclerGame.setAdapter(gameListAdapter);
        // The horizontal list inside the ScrollView does not take part in nested scrolling.
        mRecyclerGame.setNestedScrollingEnabled(false);

        // The goods adapter inflates rows with the activity as its context and reads goldGoodsList
        // directly. It shows items in a three-column grid.
        goldExchangeAdapter = new GoldExchangeAdapter(getActivity(), goldGoodsList);
        mRecyclerReward.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerReward.setAdapter(goldExchangeAdapter);
    }

    /**
     * Only a "0000" reply replaces the banners and ends the refresh. A null reply, another code or
     * an error leaves the old banners in place. A code of null would throw at the equals call.
     */
    private void loadBanners() {
        apiService.getSportsHomeBanner("1", getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportsHomeBanner>() {
                    @Override
                    public void accept(SportsHomeBanner value) {
                        if (value == null) {
                            return;
                        }
                        if (!value.getCode().equals("0000")) {
                            return;
                        }
                        mPtr.refreshComplete();
                        bannerList.clear();
                        bannerList.addAll(value.getData());
                        TopicAdapter adapter = new TopicAdapter(bannerList);
                        // Keeps every banner page alive off screen, so pages are not rebuilt while
                        // the pager auto-scrolls.
                        mBannerViewpager.setOffscreenPageLimit(bannerList.size());
                        mBannerViewpager.setInterval(5 * 1000);
                        mBannerViewpager.setAdapter(adapter);
                        // TopicAdapter reports Integer.MAX_VALUE pages, so starting at size × 1000
                        // lets the user swipe back as well as forward and still lands on the first
                        // banner. For example, with 4 banners the pager starts at page 4000, and
                        // 4000 mod 4 is 0.
                        mBannerViewpager.setCurrentItem(bannerList.size() * 1000, false);
                        mBannerIndicator.setIndicatorSize(bannerList.size());
                        // Auto-scroll starts from a runnable posted to the pager, so it runs after
                        // the adapter and current item set above.
                        mBannerViewpager.post(new Runnable() {
                            @Override
                            public void run() {
                                mBannerViewpager.startAutoScroll();
                            }
                        });
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * Fetches server time and only then starts both loadMatches calls. The match sections
     * therefore refresh only through this method. Errors are dropped, leaving currentTime and the
     * match sections unchanged.
     */
    private void loadSystemTime() {
        apiService.getSystemTime()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse value) {
                        SystemTimeData systemTimeData = SystemTimeData.parse(value.header, value.body);
                        currentTime = systemTimeData.systemTime;
                        loadMatches(currentTime, footballType, footballGameKey);
                        loadMatches(currentTime, basketballType, basketballGameKey);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                    }
                });
    }

    /**
     * Builds the same titled web intent as openGameWeb, but reads the user id and name from the
     * current account through the data manager. The banner handler calls it only after checking
     * that an account exists.
     */
    private void loadGameUrl(final String gameCode) {
        CaiboApp.getInstance().getDataManager().getCommonGame(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName, gameCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonGame>() {
                    @Override
                    public void accept(CommonGame response) {
                        if (response != null) {
                            if ("0000".equals(response.getCode())) {
                                Intent intent = new Intent(CustomWebActivity.createIntent(getActivity(), response.getUrl(), response.getTitle()));
                                startActivity(intent);
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * Shows the gold amount through setAmountText when the code is "0000". It runs on the first
     * load only for a signed-in user, but also on every onResume, BalanceRefreshEvent and pull
     * refresh.
     */
    private void loadGoldBalance() {
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney value) {
                        mPtr.refreshComplete();
                        if (value != null) {
                            if ("0000".equals(value.getCode())) {
                                setAmountText(mTvGoldNum, value.getData().getGold_amount());
                            }
                        }

                    }
                }, new ErrorConsumer(getContext()));
    }

    /**
     * Collects each entry's winning text into winInfoList and hands the whole list to the flip
     * view.
     */
    private void loadWinInfo() {
        apiService.getWinInfo("")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WinInfo>() {
                    @Override
                    public void accept(WinInfo value) {
                        mPtr.refreshComplete();
                        if (value != null) {
                            if ("0000".equals(value.getCode())) {
                                winInfoList.clear();
                                for (int i = 0; i < value.getDataList().size(); i++) {
                                    winInfoList.add(value.getDataList().get(i).getWinnInfo());
                                }
                                mGuessAwardFlipTv.setTextList(winInfoList);
                            }
                        }

                    }
                }, new ErrorConsumer(getActivity()) {
                    // This override does not call the superclass, so a failed request is ignored
                    // silently.
                    @Override
                    public void accept(Throwable message) {
                    }
                });
    }

    /**
     * Requests the game hall with fixed arguments and hides the game section when the list comes
     * back empty.
     */
    private void loadGameHall() {
        apiService.getGameHallData(4, 1, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameHallData>() {
                    @Override
                    public void accept(@NonNull GameHallData value) throws Exception {
                        // refreshComplete runs before the null and code checks, so the refresh
                        // header stops even for a rejected reply.
                        mPtr.refreshComplete();
                        if (value == null) {
                            return;
                        }
                        if (!value.getCode().equals("0000")) {
                            return;
                        }
                        gameList.clear();
                        gameList.addAll(value.getDataList());
                        if (gameList.size() == 0) {
                            mLlGame.setVisibility(View.GONE);
                        } else {
                            mLlGame.setVisibility(View.VISIBLE);
                            // For example, four games read "4款游戏".
                            mTvGameNum.setText(gameList.size() + "款游戏");
                        }
                        gameListAdapter.notifyDataSetChanged();
                    }
                }, new ErrorConsumer(getContext()));
    }

    /**
     * Opens the returned URL under a fixed title when the code is "0000"; otherwise it shows the
     * reply's message as a toast. The banner handler calls it only for a signed-in user.
     */
    private void openFootballWeb() {
        apiService.getFootballGame(getUserName())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<FootballGame>() {
                    @Override
                    public void accept(FootballGame response) {
                        if (response != null && response.getCode().equals("0000")) {
                            String webTitle = "球迷制造";
                            Intent intent = CustomWebActivity.createIntent(getActivity(), response.getData().getUrl(), webTitle);
                            startActivity(intent);
                        } else {
                            showToast(response.getMessage());
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    //获取奖品
    public void loadGoods() {
        // Loads goods with fixed arguments and refills goldGoodsList in place before notifying the
        // grid. A "0000" reply shows the reward section, and a failed request hides it. A reply
        // with another code only shows its message and leaves the section as it was.
        apiService.getAllGoods("6", "1")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goods -> {
                            if (goods != null && goods.getCode().equals("0000")) {
                                goldGoodsList.clear();
                                goldGoodsList.addAll(goods.getGoodsList());
                                goldExchangeAdapter.notifyDataSetChanged();
                                mLlReward.setVisibility(View.VISIBLE);
                            } else {
                                showToast(goods.getMessage());
                            }
                        }
                        , throwable -> {
                            mLlReward.setVisibility(View.GONE);
                        });
    }

    /**
     * Starts the first load of every section; initViews has already run in onViewCreated. The gold
     * balance loads here only for a signed-in user, but onResume follows and loads it again in
     * every case.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadBanners();
        loadWinInfo();
        loadSystemTime();
        loadGameHall();
        if (isLoggedIn()) {
            loadGoldBalance();
        }
        loadGoods();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_sports_guess, container, false);
    }

    /**
     * Keeps the base handling through super, then reloads the gold amount.
     */
    @Override
    public void onEvent(BalanceRefreshEvent event) {
        super.onEvent(event);
        loadGoldBalance();
    }

    /**
     * Reloads the gold balance each time the fragment resumes, for example after returning from an
     * activity started here.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadGoldBalance();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * One handler serves all listed ids. A ball title and its count label open the same screen,
     * and adding gold sends a guest to login.
     */
    @OnClick({R.id.rl_add_gold, R.id.tv_day_ball, R.id.tv_football, R.id.tv_basketball, R.id.tv_rank, R.id.tv_football_num,
            R.id.tv_basketball_num, R.id.tv_game_num, R.id.tv_reward_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_gold:
                if (isLoggedIn()) {
                    ChargeCenterActivity.start(getActivity(), 1);
                } else {
                    startActivity(IntentHelper.createLoginIntent(getActivity()));
                }
                break;
            case R.id.tv_day_ball:
                startActivity(SockerBallListActivity.createIntent(getContext()));
                break;
            case R.id.tv_football:
            case R.id.tv_football_num:
                startActivity(new Intent(getContext(), FootballGameTabActivity.class));
                break;
            case R.id.tv_basketball:
            case R.id.tv_basketball_num:
                BasketballGameBetActivity.start(getContext());
                break;
            case R.id.tv_rank:
                startActivity(RankListActivity.newIntent(getActivity()));
                break;
            case R.id.tv_game_num:
                startActivity(new Intent(getContext(), AllGameActivity.class));
                break;
            case R.id.tv_reward_more:
                GoldExchangeActivity.start(getContext(), 1);
                break;
        }
    }

    /**
     * initViews runs here, so the pagers, indicators and adapters exist before onActivityCreated
     * starts the requests that fill them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Endless banner pager. It reports Integer.MAX_VALUE pages when any banner exists and maps
     * each page to a banner by position modulo the list size. It reads the fragment's list by
     * reference, so later reloads change what each page resolves to.
     */
    class TopicAdapter extends PagerAdapter {
        List<SportsHomeBanner.DataEntity> bannerList;

        public TopicAdapter(List<SportsHomeBanner.DataEntity> bannerList) {
            this.bannerList = bannerList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // An empty list gives zero pages, so instantiateItem is never asked for a page it
            // could not map.
            return bannerList.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup parent, final int position) {
            // Each page inflates a fresh view, adds it to the parent and returns it as its own
            // key. This matches the identity test in isViewFromObject and the removal in
            // destroyItem.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_sports_guess_banner, parent, false);
            ImageView banner = (ImageView) inflate.findViewById(R.id.iv_banner);
            // For example, page 4001 with 4 banners shows banner 1.
            int posi = bannerList.size() == 0 ? 0 : position % bannerList.size();
            SportsHomeBanner.DataEntity item = bannerList.get(posi);
            ImageLoader.loadImage(parent.getContext(), item.getImgUrl(), banner, R.drawable.ic_bg_banner_round, R.drawable.ic_bg_banner_round);
            inflate.findViewById(R.id.iv_banner).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is worked out again at click time from the current list size. A
                    // non-empty link URL always wins over the code: links with the fixed
                    // promotional prefix go through openCrazyWeb, and any other link opens as a
                    // plain web page.
                    int index = position % bannerList.size();
                    String value = bannerList.get(index).getCode();
                    if (!TextUtils.isEmpty(bannerList.get(index).getLinkUrl())) {
                        if (bannerList.get(index).getLinkUrl().startsWith("http://t.promo.example/huoDong/crazy/index.html?")) {
                            openCrazyWeb(bannerList.get(index).getLinkUrl());
                        } else {
                            startActivity(CustomWebActivity.createIntent(getActivity(), bannerList.get(index).getLinkUrl(), ""));
                        }


                    } else if (!TextUtils.isEmpty(value) && (Integer.valueOf(value) >= 40000 && Integer.valueOf(value) < 50000)) {
                        // codes from 40000 carry a game code offset by 40000
                        if (CaiboApp.getInstance() != null && CaiboApp.getInstance().getCurrentAccount() != null) {
                            // For example, code 40020 asks for game code "20" through loadGameUrl.
                            // A missing app instance or account sends the user to login instead.
                            loadGameUrl(String.valueOf(Integer.valueOf(value) - 40000));
                        } else {
                            LoginActivity.launchHome(getActivity());
                        }
                    } else if ("1004".equals(value) || "1005".equals(value) || "1006".equals(value)) {
                        // no action for these codes
                    } else if ("1007".equals(value)) {
                        // Only posts the banner's channel id in a NoteHolder; whatever subscribes
                        // to NoteHolder decides what happens next.
                        EventBus.getDefault().post(new NoteHolder(bannerList.get(index).getChannelId()));
                    } else if ("1008".equals(value)) {
                        if (isLoggedIn()) {
                            startActivity(IntentHelper.createStepWinIntent(getActivity()));
                        } else {
                            LoginActivity.launchHome(getActivity());
                        }
                    } else if ("1009".equals(value)) {
                        // no action for this code
                    } else if ("1010".equals(value)) {
                        // Codes 1010, 2022 and 2026 all post ChannelConfig OPTION_C. 2022 and 2026
                        // also post a CountHolder of 2 or 3.
                        EventBus.getDefault().post(new ChannelConfig(ChannelConfig.OPTION_C));
                    } else if ("1011".equals(value)) {
                        // A signed-in user opens the expert home with their own name, nickname and
                        // image; a guest opens the plain expert home.
                        if (isLoggedIn()) {
                            Account account = CaiboApp.getInstance().getCurrentAccount();
                            startActivity(ExpertHomeActivity.createUserIntent(getActivity(), account.userName, account.nickName, account.mid_image));
                        } else {
                            startActivity(ExpertHomeActivity.createIntent(getActivity()));
                        }
                    } else if ("1012".equals(value)) {
                        startActivity(new Intent(getActivity(), TreasureNewActivity.class));
                    } else if ("1013".equals(value)) {
                        startActivity(new Intent(getActivity(), FootballGameTabActivity.class));
                    } else if ("1014".equals(value)) {
                         startActivity(LiveGameActivity.createIntent(getContext(), "12", "live123456"));
                    } else if ("1015".equals(value)) {
                        if (isLoggedIn()) {
                            openFootballWeb();
                        } else {
                            LoginActivity.launchHome(getActivity());
                        }
                    } else if ("1016".equals(value)) {
                        startActivity(CrazyInfoDetailsActivity.newIntent(getActivity(), bannerList.get(index).getPostId()));
                    } else if ("2017".equals(value) || "2018".equals(value)) {
                        HomeSportsGuessFragment.this.startActivity(ExpertDetailBettingActivity.createIntent(getActivity(),
                                bannerList.get(index).getExpertsName(), "", "-201"));
                    } else if ("2019".equals(value)) {
                        // Codes 2019, 2020 and 2021 open ExpertPieMoreActivity at index 0, 1 and
                        // 2. Codes 2023, 2024 and 2025 continue with 3, 4 and 5. 2022 and 2026
                        // post events instead.
                        HomeSportsGuessFragment.this.startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 0));
                    } else if ("2020".equals(value)) {
                        HomeSportsGuessFragment.this.startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 1));
                    } else if ("2021".equals(value)) {
                        HomeSportsGuessFragment.this.startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 2));
                    } else if ("2022".equals(value)) {
                        EventBus.getDefault().post(new ChannelConfig(ChannelConfig.OPTION_C));
                        EventBus.getDefault().post(new CountHolder(2));
                    } else if ("2023".equals(value)) {
                        HomeSportsGuessFragment.this.startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 3));
                    } else if ("2024".equals(value)) {
                        HomeSportsGuessFragment.this.startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 4));
                    } else if ("2025".equals(value)) {
                        HomeSportsGuessFragment.this.startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 5));
                    } else if ("2026".equals(value)) {
                        EventBus.getDefault().post(new ChannelConfig(ChannelConfig.OPTION_C));
                        EventBus.getDefault().post(new CountHolder(3));
                    } else if ("2027".equals(value)) {
                        // tagNum "0" opens the post details, and "2" or "3" loads the post through
                        // openBannerPost. Any other tagNum does nothing.
                        if ("0".equals(bannerList.get(index).getTagNum())) {
                            startActivity(CrazyInfoDetailsActivity.newIntent(getActivity(), bannerList.get(index).getPostId()));
                        } else if ("2".equals(bannerList.get(index).getTagNum()) || "3".equals(bannerList.get(index).getTagNum())) {
                            openBannerPost(bannerList.get(index).getTagNum(), bannerList.get(index).getPostId());
                        }
                    } else if ("2031".equals(value)) {
                        BasketballGameBetActivity.start(getActivity());
                    } else if ("2032".equals(value)) {
                        startActivity(new Intent(getActivity(), LotteryListActivity.class));
                    } else if ("2033".equals(value)) {//中超
                        startActivity(FootballGameActivity.createIntent(getActivity(), "中超"));
                    } else if ("2034".equals(value)) {
                        // A code that matches no branch leaves the click without any effect.
                        startActivity(new Intent(getActivity(), CrazyLiveActivity.class));
                    }
                }
            });

            parent.addView(inflate);
            return inflate;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Horizontal game hall list over the fragment's gameList. Each tile's icon click routes by
     * forwardingUrl. "2" opens a native screen chosen by gameCode, and "3" opens a web game
     * through openGameWeb for a user with an account. Any other value opens cornerMarkUrl as a web
     * page titled with the game name.
     */
    class GameListAdapter extends RecyclerView.Adapter {
        private ArrayList<GameHallData.GameHallBean> games;

        public GameListAdapter(ArrayList<GameHallData.GameHallBean> games) {
            this.games = games;
        }


        public GameViewHolder createGameHolder(ViewGroup parent, int viewType) {
            return new GameViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_home_sports_guess_game, parent, false));
        }

        public void bindGameHolder(GameViewHolder holder, int position) {
            GameHallData.GameHallBean gameBean = games.get(position);
            // Only the icon receives the click listener; the name text does not respond to taps.
            Glide.with(holder.icon.getContext()).load(gameBean.getImgeUrl()).asBitmap().placeholder(R.drawable.ic_bg_guess_round).centerCrop().into(holder.icon);
            holder.nameText.setText(gameBean.getGameTitle());
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    switch (gameBean.getForwardingUrl()) {
                        case "2": {
                            // Within "2", a gameCode not listed here does nothing. Every listed
                            // case except "2035" also records a MobclickAgent event before opening
                            // its screen.
                            switch (gameBean.getGameCode()) {
                                case "1": {
                                    MobclickAgent.onEvent(context, "event_guess_football");
                                    context.startActivity(new Intent(context, FootballGameTabActivity.class));
                                }
                                break;
                                case "3": {
                                    MobclickAgent.onEvent(context, "event_guess_horseracing");
                                    context.startActivity(LiveGameActivity.createIntent(context, "12", "live123456"));
                                }
                                break;
                                case "5": {
                                    MobclickAgent.onEvent(context, "event_guess_caipiaochange");
                                    context.startActivity(new Intent(context, LotteryListActivity.class));
                                }
                                break;
                                case "6": {
                                    MobclickAgent.onEvent(context, "event_guess_basketball");
                                    BasketballGameBetActivity.start(context);
                                }
                                break;
                                case "2033": {
                                    MobclickAgent.onEvent(context, "event_guess_zhongchao");
                                    context.startActivity(FootballGameActivity.createIntent(context, "中超"));
                                }
                                break;
                                case "2035": {
                                    context.startActivity(new Intent(context, SockerBallListActivity.class));
                                }
                                break;
                                case "2": {
                                    MobclickAgent.onEvent(context, "event_guess_treasure");
                                    context.startActivity(new Intent(context, TreasureNewActivity.class));
                                }
                                break;
                                case "4": {
                                    MobclickAgent.onEvent(context, "event_guess_stepwin");
                                    // Code "4" checks login through CaiboApp.isLogin, while
                                    // forwardingUrl "3" checks for a current account instead.
                                    if (CaiboApp.getInstance().isLogin()) {
                                        context.startActivity(IntentHelper.createStepWinIntent(context));
                                    } else {
                                        CrazyGuessHomeActivity.launchWithSource(getContext());
                                    }
                                }
                                break;
                            }
                        }
                        break;
                        case "3": {
                            // Without an app instance or a current account, the user goes to
                            // CrazyGuessHomeActivity instead of the web game.
                            if (CaiboApp.getInstance() == null || CaiboApp.getInstance().getCurrentAccount() == null) {
                                CrazyGuessHomeActivity.launchWithSource(getContext());
                            } else {
                                openGameWeb(gameBean.getGameCode());
                            }
                        }
                        break;
                        default:
                            // Any forwardingUrl other than "2" or "3" opens cornerMarkUrl as a web
                            // page titled with the game name.
                            context.startActivity(new Intent(CustomWebActivity.createIntent(context, gameBean.getCornerMarkUrl(), gameBean.getGameTitle())));
                            break;
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindGameHolder((GameViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createGameHolder(parent, viewType);
        }

        /**
         * Looks up the icon and name views by id once, so binding only sets content.
         */
        public class GameViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private TextView nameText;

            public GameViewHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.iv_csl_icon);
                nameText = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
    //商品
    class GoldExchangeAdapter extends RecyclerView.Adapter {
        /**
         * Grid of exchange goods over goldGoodsList, sharing that list with loadGoods. Every tile
         * opens the same exchange screen, whichever item is tapped.
         */
        private List<AllGoods.GoodsListEntity> goods;
        private Context context;

        public GoldExchangeAdapter(Context context, List<AllGoods.GoodsListEntity> goods) {
            this.context = context;
            this.goods = goods;
        }

        public ViewHolder createHolder(ViewGroup parent, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_sports_guess_reward, parent, false);
            return new ViewHolder(view);
        }

        public void bindHolder(ViewHolder holder, int position) {
            final AllGoods.GoodsListEntity goodsListEntity = goods.get(position);
            // The label is the coin count followed by a fixed suffix, so a count of 50 reads
            // "50兑换券".
            holder.crystalBuyGold.setText(goodsListEntity.getCoin_count() + "兑换券");
            ImageLoader.loadImage(context, goodsListEntity.getGoodsURL(),
                    holder.crystalPic, R.drawable.sports_default_header_new, -1);
            holder.itemView.setOnClickListener(v -> {
                GoldExchangeActivity.start(getContext(), 1);
            });
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder(((ViewHolder) holder), position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * ButterKnife.bind fills these fields through the companion view binding, which fails if
         * either id is missing from the row layout.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.crystal_pic)
            ImageView crystalPic;
            @BindView(R.id.crystal_buy_gold)
            TextView crystalBuyGold;


            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
