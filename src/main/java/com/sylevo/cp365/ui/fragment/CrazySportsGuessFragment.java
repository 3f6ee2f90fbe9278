/*
 * Shows a sports-guessing screen: a two-column grid of game entries under a header that holds a
 * cover-flow carousel, the user's gold count and action buttons. Three dialogs are built once in
 * onViewCreated and reused: a daily-login reward dialog, a short-lived success dialog and a
 * missions dialog. Each apiService request runs on the io scheduler, is delivered on the main
 * thread, is bound to the fragment lifecycle, and its payload is used only when the response code
 * is "0000". The loaders fill shared fields (lists, gainStatus, box beans, missions) that the
 * click handlers later read. A successful reward claim posts GoldRefreshEvent, which this fragment
 * also handles by reloading the gold count.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.EverydayItemBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.basketballgame.BasketballGameBetActivity;
import com.sylevo.cp365.caibodata.CarFigure;
import com.sylevo.cp365.caibodata.CarrouselBean;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.CrazyMission;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.EverydayLoginBean;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.customview.CoverFlow;
import com.sylevo.cp365.customview.PagerContainer;
import com.sylevo.cp365.event.GoldRefreshEvent;
import com.sylevo.cp365.footballgame.FootballGameActivity;
import com.sylevo.cp365.footballgame.FootballGameTabActivity;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.ui.activity.GuessRecordDialog;
import com.sylevo.cp365.ui.activity.LiveGameActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.LotteryListActivity;
import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.sylevo.cp365.ui.activity.RegisterAcitivity;
import com.sylevo.cp365.ui.activity.SockerBallListActivity;
import com.sylevo.cp365.ui.activity.TreasureNewActivity;

import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class CrazySportsGuessFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Pull-to-refresh container; loadFigures ends its refresh on both success and error so the
     * indicator stops either way.
     */
    @BindView(R.id.ptr_framelayout)
    PtrFrameLayout ptrFrameLayout;
    /**
     * Bottom bar that onViewCreated hides.
     */
    @BindView(R.id.jcfootball_bottom)
    RelativeLayout rl_bottom;

    /**
     * Backing list shared by reference with guessAdapter, so loadFigures refills this same list
     * and then notifies the adapter.
     */
    private List<CarFigure.DataBean> figures = new ArrayList<>();

    /**
     * Taken from pagerContainer in bindMainViews; it stays null until onViewCreated has run, and
     * loadCarousel and the arrow clicks depend on it.
     */
    private ViewPager viewPager;
    private PagerContainer pagerContainer;
    /**
     * Wrapped by wrapperAdapter, which adds the header view above the figure items.
     */
    private CrazyGuessAdapter guessAdapter;
    private HeaderFooterAdapter wrapperAdapter;
    private View headerView;

    //every day login
    private AlertDialog everydayDialog;
    private RecyclerView weekRecyclerView;
    private EverydayLoginAdapter everydayAdapter;
    private ProgressBar everydayProgressBar;
    private ImageView everydayStatusButton;
    private ImageView boxTenStatus;
    private LinearLayout boxTenLayout;
    private ImageView boxTwentyStatus;
    private LinearLayout boxTwentyLayout;
    private ImageView boxThirtyStatus;
    private LinearLayout boxThirtyLayout;
    private AlertDialog successDialog;
    /**
     * Shared by reference with everydayAdapter; loadEverydayLogin clears and refills it before
     * notifying.
     */
    private ArrayList<EverydayLoginBean.DataBean> everydayItems = new ArrayList<>();
    private ArrayList<EverydayLoginBean.GoldBoxBean> goldBoxes = new ArrayList<>();
    //gain
    private String gainStatus;
    /**
     * Kept as the server's string and passed unchanged as the amount when today's reward is
     * claimed.
     */
    private String currentDayGainAmount;
    /**
     * Parsed from the server string; an empty string gives 0. It drives the progress bar and is
     * sent back as a string with the daily claim.
     */
    private int continueLoginDays;
    private TextView continueGoldText;
    //beans
    private EverydayLoginBean.GoldBoxBean boxTenBean;
    private EverydayLoginBean.GoldBoxBean boxTwentyBean;
    private EverydayLoginBean.GoldBoxBean boxThirtyBean;
    //carousels
    private ArrayList<CarrouselBean.DataBean> carouselItems = new ArrayList<>();
    /**
     * Null until the first successful carousel load; the arrow handlers check it before paging.
     */
    private CoverFragmentPagerAdapter pagerAdapter;
    //main view
    private TextView goldNumText,awardText,recordText,missionText;
    private ImageView arrowLeft,arrowRight;
    //missions
    private ArrayList<CrazyMission.DataListBean> missions = new ArrayList<>();
    private ImageView missionLogo;
    private TextView missionTitle;
    private RadioButton mission0Radio,mission1Radio;
    private ImageView missionTakePart;
    private TextView missionDescription;
    private AlertDialog missionDialog;

    /**
     * Looks up the header's controls, routes six of their clicks to this fragment's onClick (which
     * dispatches by view id), and attaches a CoverFlow transformer to the container's ViewPager.
     * It must run before loadCarousel, which uses viewPager.
     */
    private void bindMainViews(View headerView){
        goldNumText = headerView.findViewById(R.id.guess_goldNum);
        awardText = headerView.findViewById(R.id.guess_award);
        recordText = headerView.findViewById(R.id.guess_record);
        missionText = headerView.findViewById(R.id.guess_mission);
        arrowLeft = headerView.findViewById(R.id.guess_arrow_left);
        arrowRight = headerView.findViewById(R.id.guess_arrow_right);
        pagerContainer = headerView.findViewById(R.id.guess_pager_container);
        // Lets neighbouring pages overlap the current one in the container, which the cover-flow
        // look depends on.
        pagerContainer.setOverlapEnabled(true);

        goldNumText.setOnClickListener(this);
        awardText.setOnClickListener(this);
        recordText.setOnClickListener(this);
        missionText.setOnClickListener(this);
        arrowLeft.setOnClickListener(this);
        arrowRight.setOnClickListener(this);

        viewPager = pagerContainer.getViewPager();
        // Rotation 0.2, a scale taken from a dimension resource and zero spacing shape how side
        // pages are drawn next to the centre page.
        new CoverFlow.Builder()
                .setPager(viewPager)
                .setRotation(0.2f)
                .setScale(getResources().getDimensionPixelSize(R.dimen.overlap_pager_margin))
                .setSpacing(0.0f)
                .build();
    }

    /**
     * Shows the claimed amount in the success dialog, then closes it after two seconds; it does
     * nothing when the dialog has not been built yet.
     */
    private void showGainSuccess(String num) {
        if (successDialog != null) {
            // An empty or missing string counts as 0; a non-numeric string makes Double.valueOf
            // throw NumberFormatException.
            double number = TextUtils.isEmpty(num) ? 0 : Double.valueOf(num);
            // Keeps decimals only when they exist: "12.5" has floor 12 < 12.5 and shows "+12.5",
            // while "20.0" has floor 20 equal to 20 and shows "+20".
            if (Math.floor(number) < number) {
                continueGoldText.setText("+" + num);
            } else {
                continueGoldText.setText("+" + Math.round(number));
            }
            successDialog.show();
            // The Handler is created on the main thread, where the response consumer runs, so the
            // dismiss runs there too; the isShowing check covers the dialog having already been
            // closed within the 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (successDialog != null && successDialog.isShowing()) {
                        successDialog.dismiss();
                    }
                }
            }, 2000);

        }
    }

    /**
     * Claims a reward. The type is "1" for the daily reward and "2", "3" or "4" for the first,
     * second or third gold box. num is final because the success callback passes it on to
     * showGainSuccess.
     */
    private void requestGain(final String num, String loginDays, String type) {
        apiService.receiveLoginGold(getUserName(), num, loginDays, type)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState crazyState) {
                        if (crazyState == null) {
                            return;
                        }
                        // On success the reward dialog is closed before the success dialog
                        // appears, so only one of them is on screen.
                        if ("0000".equals(crazyState.getCode())) {
                            if (everydayDialog != null) everydayDialog.dismiss();
                            showGainSuccess(num);
                            // Announces the new balance; this fragment's onEvent answers by
                            // reloading the gold count.
                            EventBus.getDefault().post(new GoldRefreshEvent());
                        } else {
                            showToast(crazyState.getMessage());
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Loads reward data only once onViewCreated has built the dialog. setUserVisibleHint can fire
     * before the view exists, and then this call does nothing.
     */
    private void checkEverydayLogin(boolean isCheckIt) {
        if (everydayDialog != null) {
            loadEverydayLogin(isCheckIt);
        }
    }

    /**
     * Fetches the week's reward state, refreshes the grid and progress bar, and decides whether to
     * show the dialog. isCheckIt true shows it in every case; false shows it only while today's
     * reward is unclaimed.
     */
    private void loadEverydayLogin(final boolean isCheckIt) {
        apiService.getEverydayLogin(getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EverydayLoginBean>() {
                    @Override
                    public void accept(EverydayLoginBean everydayLoginBean) {
                        if (everydayLoginBean == null) {
                            return;
                        }
                        if ("0000".equals(everydayLoginBean.getCode())) {
                            // Both lists are cleared before refilling, so repeated loads replace
                            // the data instead of appending duplicates.
                            goldBoxes.clear();
                            everydayItems.clear();
                            everydayItems.addAll(everydayLoginBean.getData());
                            everydayAdapter.notifyDataSetChanged();
                            currentDayGainAmount = everydayLoginBean.getCurrentDayGainAmount();
                            // For example "5" gives 5 and an empty string gives 0; a non-numeric
                            // string makes Integer.valueOf throw.
                            continueLoginDays = TextUtils.isEmpty(everydayLoginBean.getContinueLoginDays()) ? 0 : Integer.valueOf(everydayLoginBean.getContinueLoginDays());
                            everydayProgressBar.setProgress(continueLoginDays);

                            goldBoxes.addAll(everydayLoginBean.getGoldBox());
                            gainStatus = everydayLoginBean.getCurrentDayIsGain();
                            //1 已领取 0 未领取
                            if (!"1".equals(gainStatus) || isCheckIt) {
                                // Any value other than "0" shows the already-claimed button image,
                                // including null.
                                if ("0".equals(gainStatus)) {
                                    everydayStatusButton.setImageResource(R.drawable.icon_everyday_btn_get);
                                } else {
                                    everydayStatusButton.setImageResource(R.drawable.icon_everyday_btn_had);
                                }
                                // The three box views are bound to indices 0, 1 and 2 in order;
                                // with fewer than three boxes their status views keep their
                                // previous state.
                                if (goldBoxes.size() > 2) {
                                    boxTenBean = goldBoxes.get(0);
                                    boxTwentyBean = goldBoxes.get(1);
                                    boxThirtyBean = goldBoxes.get(2);
                                    //getGodCoinType 1 已领取   gainType 1 可领取
                                    if ("1".equals(boxTenBean.getGetGodCoinType())) {
                                        boxTenStatus.setVisibility(View.VISIBLE);
                                        boxTenStatus.setImageResource(R.drawable.icon_box_hadget);
                                    } else if ("1".equals(boxTenBean.getGainType())) {
                                        boxTenStatus.setVisibility(View.VISIBLE);
                                        boxTenStatus.setImageResource(R.drawable.icon_box_canget);
                                    } else {
                                        boxTenStatus.setVisibility(View.INVISIBLE);
                                    }
                                    if ("1".equals(boxTwentyBean.getGetGodCoinType())) {
                                        boxTwentyStatus.setVisibility(View.VISIBLE);
                                        boxTwentyStatus.setImageResource(R.drawable.icon_box_hadget);
                                    } else if ("1".equals(boxTwentyBean.getGainType())) {
                                        boxTwentyStatus.setVisibility(View.VISIBLE);
                                        boxTwentyStatus.setImageResource(R.drawable.icon_box_canget);
                                    } else {
                                        boxTwentyStatus.setVisibility(View.INVISIBLE);
                                    }
                                    if ("1".equals(boxThirtyBean.getGetGodCoinType())) {
                                        boxThirtyStatus.setVisibility(View.VISIBLE);
                                        boxThirtyStatus.setImageResource(R.drawable.icon_box_hadget);
                                    } else if ("1".equals(boxThirtyBean.getGainType())) {
                                        boxThirtyStatus.setVisibility(View.VISIBLE);
                                        boxThirtyStatus.setImageResource(R.drawable.icon_box_canget);
                                    } else {
                                        boxThirtyStatus.setVisibility(View.INVISIBLE);
                                    }
                                }
                                everydayDialog.show();
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Refreshes the header gold count. It is called from onResume for logged-in users and on every
     * GoldRefreshEvent.
     */
    private void loadGoldAmount(){
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney goldenMoney) {
                        if(goldenMoney==null){
                            return;
                        }
                        if("0000".equals(goldenMoney.getCode())){
                            // The amount string from the response is shown as is, with no number
                            // formatting.
                            goldNumText.setText(goldenMoney.getData().getGold_amount());
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * Loads carousel items and installs a fresh pager adapter each time, so a pull-to-refresh
     * rebuilds the pages from the new list.
     */
    private void loadCarousel(){
        apiService.getCarrousel()
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CarrouselBean>() {
                    @Override
                    public void accept(CarrouselBean carrouselBean) {
                        if (carrouselBean == null) {
                            return;
                        }
                        if ("0000".equals(carrouselBean.getCode())) {
                            carouselItems.clear();
                            carouselItems.addAll(carrouselBean.getData());
                            pagerAdapter = new CoverFragmentPagerAdapter(getChildFragmentManager(), carouselItems);
                            // Keeps up to three pages on each side alive, so the overlapping
                            // neighbours stay drawn while paging.
                            viewPager.setOffscreenPageLimit(3);
                            viewPager.setAdapter(pagerAdapter);
                            // Posting defers the work until after the pager has laid out its
                            // pages, so the first page's fragment and view already exist.
                            viewPager.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(pagerAdapter.getCount() > 0){
                                        // instantiateItem returns the fragment the adapter already
                                        // holds for page 0; raising its elevation to 8 draws it
                                        // above the overlapping pages.
                                        Fragment fragment = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, 0);
                                        ViewCompat.setElevation(fragment.getView(), 8.0f);
                                        // With three or more items the carousel opens on page 1,
                                        // so a page shows on each side. For example, 3 items start
                                        // centred on the middle one, while 2 items stay on page 0.
                                        if(pagerAdapter.getCount() > 2){
                                            viewPager.setCurrentItem(1, false);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Loads the missions, fills the dialog with the first mission and shows it. The dialog appears
     * after every successful load, even when the list is empty.
     */
    private void loadMissions(){
        apiService.getCrazyMission()
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyMission>() {
                    @Override
                    public void accept(CrazyMission crazyMission) {
                        if (crazyMission == null) {
                            return;
                        }
                        if ("0000".equals(crazyMission.getCode())) {
                            if (crazyMission.getDataList().size() > 0) {
                                // The old list is replaced only when the server returns at least
                                // one mission; an empty response leaves the previous missions in
                                // place.
                                missions.clear();
                                missions.addAll(crazyMission.getDataList());
                                // Resets the selection to the first mission, so reopening the
                                // dialog always starts there.
                                mission0Radio.setChecked(true);
                                mission1Radio.setChecked(false);
                                mission0Radio.setText(missions.get(0).getTitle());
                                missionTitle.setText(missions.get(0).getTitle1());
                                Glide.with(getActivity()).load(missions.get(0).getLogo()).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(missionLogo);
                                missionDescription.setText(missions.get(0).getGold());
                                // A "reg" mission shows the off image once the user is logged in,
                                // because registering no longer applies; other types keep whatever
                                // image the button already has.
                                if ("reg".equals(missions.get(0).getType())) {
                                    if (isLoggedIn()) {
                                        missionTakePart.setImageResource(R.drawable.icon_guess_off);
                                    } else {
                                        missionTakePart.setImageResource(R.drawable.icon_guess_part);
                                    }
                                }
                            }
                            // The second radio is made visible only when there is a second
                            // mission; its visibility is never reset here.
                            if (crazyMission.getDataList().size() > 1) {
                                mission1Radio.setVisibility(View.VISIBLE);
                                mission1Radio.setText(missions.get(1).getTitle());
                            }
                            if (missionDialog != null) {
                                missionDialog.show();
                            }
                        } else {
                            showToast(crazyMission.getMessage());
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Loads the grid's game entries. The "0" argument is passed to the server unchanged.
     */
    private void loadFigures(){
        apiService.getCarFigure("0")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<CarFigure>() {
                    @Override
                    public void accept(CarFigure carFigure) {
                        // Called before the null and code checks, so any reply, even a failing
                        // one, ends the pull-to-refresh animation.
                        ptrFrameLayout.refreshComplete();
                        if (carFigure == null) {
                            return;
                        }
                        if ("0000".equals(carFigure.getCode())) {
                            figures.clear();
                            figures.addAll(carFigure.getData());
                            guessAdapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        // Unlike the other loaders, this one keeps ErrorConsumer's default
                        // handling and then also stops the refresh indicator.
                        super.accept(throwable);
                        ptrFrameLayout.refreshComplete();
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCarousel();
        loadFigures();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.guess_goldNum:
                if (isLoggedIn()) {
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                } else {
                    LoginActivity.launchHomeFromContext(getActivity());
                }
                break;
            case R.id.guess_award:
                MobclickAgent.onEvent(getActivity(),"event_guess_award");
                if (isLoggedIn()) {
                    // False means the dialog appears only while today's reward is unclaimed; once
                    // it is claimed, this button shows nothing.
                    checkEverydayLogin(false);
                } else {
                    LoginActivity.launchHomeFromContext(getActivity());
                }
                break;
            case R.id.guess_record:
                if (isLoggedIn()) {
                    MobclickAgent.onEvent(getActivity(),"event_guess_rank");
                    // The record dialog is given the current user name and nickname.
                    new GuessRecordDialog(getActivity(), getUserName(), getNickName()).show();
                } else {
                    LoginActivity.launchHomeFromContext(getActivity());
                }
                break;
            case R.id.guess_mission:
                MobclickAgent.onEvent(getActivity(), "event_guess_activity");
                loadMissions();
                break;
            case R.id.guess_arrow_left:
                // Does nothing until the first carousel load has created pagerAdapter; moving left
                // from page 0 stays on page 0.
                if(pagerAdapter != null){
                    if ((viewPager.getCurrentItem() - 1) < 0) {
                        viewPager.setCurrentItem(0, true);
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                    }
                }
                break;
            case R.id.guess_arrow_right:
                if(pagerAdapter != null){
                    // On the last page the target equals the count; ViewPager clamps any index
                    // past the end to the last page.
                    if ((viewPager.getCurrentItem() + 1) >= pagerAdapter.getCount()) {
                        viewPager.setCurrentItem(pagerAdapter.getCount(), true);
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sportsneoguessing, container, false);
    }

    @Subscribe
    public void onEvent(GoldRefreshEvent goldRefreshEvent){
        loadGoldAmount();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isLoggedIn()){
            loadGoldAmount();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if ("com.toutiao.yazhoubei".equals("com.toutiao.yazhoubei")) {
            rl_bottom.setVisibility(View.GONE);
        }
        // Horizontal drags are left to the carousel instead of starting a pull-to-refresh.
        ptrFrameLayout.disableWhenHorizontalMove (true);
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(),2);
        mRecyclerView.setLayoutManager(gridManager);
        // With no item animator, notifyDataSetChanged redraws the grid without change animations.
        mRecyclerView.setItemAnimator(null);
        setupRefreshHeader(ptrFrameLayout);

        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both columns and every other position takes one, so positions 1
                // and 2 share the second row, 3 and 4 the third, and so on.
                return position == 0 ? 2 : 1;
            }
        });
        guessAdapter = new CrazyGuessAdapter(getActivity(),figures);
        wrapperAdapter = new HeaderFooterAdapter(guessAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_crazy_guessing,mRecyclerView,false);
        wrapperAdapter.addHeaderView(headerView);
        // Binds the header controls only after the header is inflated; the order matters because
        // bindMainViews reads from headerView.
        bindMainViews(headerView);

        //pull loading
        ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadFigures();
                loadCarousel();
            }
        });

        //every day login
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.login_everyday_layout, null);
        weekRecyclerView = (RecyclerView) dialogView.findViewById(R.id.week_recyclerView);
        everydayProgressBar = (ProgressBar) dialogView.findViewById(R.id.everyday_progressBar);
        boxTenStatus = (ImageView) dialogView.findViewById(R.id.box_get_status_ten);
        boxTwentyStatus = (ImageView) dialogView.findViewById(R.id.box_get_status_twenty);
        boxThirtyStatus = (ImageView) dialogView.findViewById(R.id.box_get_status_thirty);
        everydayStatusButton = (ImageView) dialogView.findViewById(R.id.everyday_status_btn);
        boxTenLayout = (LinearLayout) dialogView.findViewById(R.id.box_ten_layout);
        boxTwentyLayout = (LinearLayout) dialogView.findViewById(R.id.box_twenty_layout);
        boxThirtyLayout = (LinearLayout) dialogView.findViewById(R.id.box_thirty_layout);

        dialogBuilder.setView(dialogView);
        everydayDialog = dialogBuilder.create();

        // Seven columns put seven day items on one row; an eighth item would wrap to a second row.
        GridLayoutManager weekManager = new GridLayoutManager(weekRecyclerView.getContext(), 7);
        weekRecyclerView.setLayoutManager(weekManager);
        everydayAdapter = new EverydayLoginAdapter(everydayItems);
        weekRecyclerView.setAdapter(everydayAdapter);

        everydayStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a claim only when today's state is "0", so tapping after a claim has no
                // effect.
                if ("0".equals(gainStatus)) {
                    requestGain(currentDayGainAmount, String.valueOf(continueLoginDays), "1");
                }
            }
        });
        boxTenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A box can be claimed only when it is not yet claimed ("0") and marked as
                // claimable ("1"); it then sends that box's coin amount and login days with type
                // "2".
                if (boxTenBean != null && "0".equals(boxTenBean.getGetGodCoinType()) && "1".equals(boxTenBean.getGainType())) {
                    requestGain(boxTenBean.getGoldCoin(), boxTenBean.getLoginDays(), "2");
                }
            }
        });
        boxTwentyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boxTwentyBean != null && "0".equals(boxTwentyBean.getGetGodCoinType()) && "1".equals(boxTwentyBean.getGainType())) {
                    requestGain(boxTwentyBean.getGoldCoin(), boxTwentyBean.getLoginDays(), "3");
                }
            }
        });
        boxThirtyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boxThirtyBean != null && "0".equals(boxThirtyBean.getGetGodCoinType()) && "1".equals(boxThirtyBean.getGainType())) {
                    requestGain(boxThirtyBean.getGoldCoin(), boxThirtyBean.getLoginDays(), "4");
                }
            }
        });
        // Success dialog that showGainSuccess fills with the claimed amount and closes after two
        // seconds.
        AlertDialog.Builder successBuilder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        View successView = LayoutInflater.from(getActivity()).inflate(R.layout.success_everyday_login, null);
        continueGoldText = (TextView) successView.findViewById(R.id.continue_gold_num);
        successBuilder.setView(successView);
        successDialog = successBuilder.create();

        //mission
        AlertDialog.Builder missionBuilder = new AlertDialog.Builder(getActivity(),R.style.NoBgDialog);
        View missionDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.mission_dialog_layout, null);
        RadioGroup missionGroup = missionDialogView.findViewById(R.id.mission_rg);
        missionLogo = missionDialogView.findViewById(R.id.mission_logo);
        missionTitle = missionDialogView.findViewById(R.id.mission_title);
        mission0Radio = missionDialogView.findViewById(R.id.mission_0);
        mission1Radio = missionDialogView.findViewById(R.id.mission_1);
        missionTakePart = missionDialogView.findViewById(R.id.mission_take_part);
        missionDescription = missionDialogView.findViewById(R.id.mission_description);
        missionBuilder.setView(missionDialogView);
        missionDialog = missionBuilder.create();

        missionDialogView.findViewById(R.id.mission_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (missionDialog != null) {
                    missionDialog.dismiss();
                }
            }
        });

        // Re-renders the dialog for the chosen mission. A "reg" mission shows the off image when
        // logged in and the part image otherwise; any other type shows the part image. Size checks
        // keep a selection from reading a mission that is not loaded.
        missionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.mission_0:
                        if (missions.size() > 0) {
                            missionTitle.setText(missions.get(0).getTitle1());
                            Glide.with(getActivity()).load(missions.get(0).getLogo()).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(missionLogo);
                            missionDescription.setText(missions.get(0).getGold());
                            if ("reg".equals(missions.get(0).getType())) {
                                //判断是否登陆
                                if (isLoggedIn()) {
                                    missionTakePart.setImageResource(R.drawable.icon_guess_off);
                                } else {
                                    missionTakePart.setImageResource(R.drawable.icon_guess_part);
                                }
                            } else {
                                missionTakePart.setImageResource(R.drawable.icon_guess_part);
                            }
                        }
                        break;
                    case R.id.mission_1:
                        if (missions.size() > 1) {
                            missionTitle.setText(missions.get(1).getTitle1());
                            Glide.with(getActivity()).load(missions.get(1).getLogo()).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(missionLogo);
                            missionDescription.setText(missions.get(1).getGold());
                            if ("reg".equals(missions.get(1).getType())) {
                                if (isLoggedIn()) {
                                    missionTakePart.setImageResource(R.drawable.icon_guess_off);
                                } else {
                                    missionTakePart.setImageResource(R.drawable.icon_guess_part);
                                }
                            } else {
                                missionTakePart.setImageResource(R.drawable.icon_guess_part);
                            }
                        }
                        break;
                }
            }
        });

        // Acts on the selected mission. "reg" opens registration only for a logged-out user and
        // then closes the dialog, and does nothing when logged in. "pay" opens recharge, or login
        // when logged out, and closes the dialog either way. Other types do nothing.
        missionTakePart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mission0Radio.isChecked() && missions.size() > 0) {
                    if ("reg".equals(missions.get(0).getType())) {
                        if (!isLoggedIn()) {
                            startActivity(new Intent(getActivity(), RegisterAcitivity.class));
                            missionDialog.dismiss();
                        }
                    } else if ("pay".equals(missions.get(0).getType())) {
                        if (isLoggedIn()) {
                            startActivity(new Intent(getActivity(), RechargeActivity.class));
                        } else {
                            LoginActivity.launchHomeFromContext(getActivity());
                        }
                        missionDialog.dismiss();
                    }
                } else if (mission1Radio.isChecked() && missions.size() > 1) {
                    if ("reg".equals(missions.get(1).getType())) {
                        if (!isLoggedIn()) {
                            startActivity(new Intent(getActivity(), RegisterAcitivity.class));
                            missionDialog.dismiss();
                        }
                    } else if ("pay".equals(missions.get(1).getType())) {
                        if (isLoggedIn()) {
                            startActivity(new Intent(getActivity(), RechargeActivity.class));
                        } else {
                            LoginActivity.launchHomeFromContext(getActivity());
                        }
                        missionDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(isLoggedIn()){
                checkEverydayLogin(true);
            }
        }
    }

    /**
     * Pager adapter that builds one OverlapFragment per carousel item; as a state adapter it can
     * destroy off-screen fragments and recreate them through getItem.
     */
    class CoverFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<CarrouselBean.DataBean> carousels = new ArrayList<>();

        public CoverFragmentPagerAdapter(FragmentManager fm, ArrayList<CarrouselBean.DataBean> list) {
            super(fm);
            // Keeps the caller's list itself, so getCount reflects later changes to carouselItems.
            this.carousels = list;
        }

        @Override
        public int getCount() {
            return carousels.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Called only when the pager needs a fragment it does not hold, for a position below
            // getCount.
            return OverlapFragment.newInstance(carousels.get(i));
        }
    }

    /**
     * Renders one cell per day of the login week from the list shared with the fragment.
     */
    static class EverydayLoginAdapter extends BaseRecyclerAdapter<EverydayItemBinding> {

        private ArrayList<EverydayLoginBean.DataBean> everydayItems = new ArrayList<>();

        public EverydayLoginAdapter(ArrayList<EverydayLoginBean.DataBean> everydayItems) {
            super(R.layout.login_everyday_item);
            this.everydayItems = everydayItems;
        }

        @Override
        protected void onBindItem(BaseViewHolder<EverydayItemBinding> holder, int position) {
            EverydayLoginBean.DataBean dataBean = everydayItems.get(position);
            holder.binding.dayOfWeekText.setText(dataBean.getDayOfWeek());
            // An empty coin string counts as 0.
            double money = TextUtils.isEmpty(dataBean.getGoldCoin()) ? 0 : Double.valueOf(dataBean.getGoldCoin());
            // Rounds to a whole number, e.g. "12.6" shows as 13 and "12.4" as 12, followed by the
            // unit text.
            holder.binding.goldText.setText((Math.round(money)) + "金豆");
            //1 已领取 0 未领取
            if ("1".equals(dataBean.getGetGodCoinType())) {
                holder.binding.statusImage.setImageResource(R.drawable.icon_gold_hadget);
            } else {
                //1 可领取 0 不可领取
                if ("1".equals(dataBean.getGainType())) {
                    holder.binding.statusImage.setImageResource(R.drawable.icon_gold_can);
                } else {
                    holder.binding.statusImage.setImageResource(R.drawable.icon_gold_cannot);
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives 0 items, so the grid stays empty until the first load.
            return everydayItems == null || everydayItems.isEmpty() ? 0 : everydayItems.size();
        }
    }

    /**
     * Grid adapter for the game entries. It has a single view type, so every holder is a
     * GuessViewHolder, and clicks open web pages, native screens or server-resolved games.
     */
    static class CrazyGuessAdapter extends RecyclerView.Adapter {

        Context context;
        /**
         * The fragment's own figures list, so refreshed data appears once the fragment notifies
         * this adapter.
         */
        List<CarFigure.DataBean> figures;

        public CrazyGuessAdapter(Context context, List<CarFigure.DataBean> figures) {
            this.context = context;
            this.figures = figures;
        }

        @Override
        public int getItemCount() {
            return figures.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createItemHolder is the only source of holders for this
            // adapter.
            bindItemHolder((GuessViewHolder)holder,position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent,viewType);
        }

        static class GuessViewHolder extends RecyclerView.ViewHolder{

            ImageView image;
            TextView title;
            TextView content;

            public GuessViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.img_guessing);
                title = itemView.findViewById(R.id.tv_title);
                content = itemView.findViewById(R.id.tv_content);
            }
        }

        /**
         * Asks the server for a game's URL using the current account's id and name, then opens it
         * in the web activity titled with codeName. Callers must make sure a current account
         * exists, since its fields are read directly.
         */
        private void openGameByCode(String code, final String codeName) {
            CaiboApp.getInstance().getDataManager().getCommonGame(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName, code)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonGame>() {
                        @Override
                        public void accept(CommonGame commonGame) {
                            if (commonGame == null) {
                                return;
                            }
                            if ("0000".equals(commonGame.getCode())) {
                                // The analytics event is logged only when the server returns a
                                // usable game, tagged with its name.
                                MobclickAgent.onEvent(context, "event_game", codeName);
                                Intent intent = new Intent(CustomWebActivity.createIntent(context, commonGame.getUrl(), codeName));
                                context.startActivity(intent);
                            }
                        }
                    }, new ErrorConsumer(context));
        }

        public GuessViewHolder createItemHolder(ViewGroup parent, int type){
            View view = LayoutInflater.from(context).inflate(R.layout.item_neoguessing,parent,false);
            return new GuessViewHolder(view);
        }

        public void bindItemHolder(GuessViewHolder holder, int position){
            // Final so the click listener below captures the figure bound at this position.
            final CarFigure.DataBean figure = figures.get(position);
            holder.title.setText(figure.getCodeTitle());
            holder.content.setText(figure.getCodeDescription());
            // The -1 sizes and empty transformation array pass the image URL to ImageLoader with
            // no explicit size or transform.
            ImageLoader.loadImage(context,figure.getImgUrl(),holder.image,-1,-1,new Transformation[0]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "1" opens the figure's link URL in the web activity; type "2" picks a
                    // native screen by code; any other type resolves the game on the server.
                    if ("1".equals(figure.getType())) {
                        Intent intent = new Intent(CustomWebActivity.createIntent(context, figure.getLinkUrl(), figure.getCodeTitle()));
                        context.startActivity(intent);
                    } else if ("2".equals(figure.getType())) {
                        // Codes with no case here do nothing when tapped. Code "4" requires login,
                        // and code "3" passes fixed arguments to the live game screen.
                        switch (figure.getCode()){
                            case "1"://足球
                                MobclickAgent.onEvent(context, "event_guess_football");
                                context.startActivity(new Intent(context, FootballGameTabActivity.class));
                                break;
                            case "2"://秘宝
                                MobclickAgent.onEvent(context, "event_guess_treasure");
                                context.startActivity(new Intent(context, TreasureNewActivity.class));
                                break;
                            case "3"://赛马
                                MobclickAgent.onEvent(context, "event_guess_horseracing");
                                context.startActivity(LiveGameActivity.createIntent(context, "12", "live123456"));
                                break;
                            case "4"://一步赢
                                MobclickAgent.onEvent(context, "event_guess_stepwin");
                                if (CaiboApp.getInstance().isLoggedIn()) {
                                    context.startActivity(IntentHelper.createStepWinIntent(context));
                                } else {
                                    LoginActivity.launchHomeFromContext(context);
                                }
                                break;
                            case "5": //彩票改奖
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
                        }
                    } else {
                        // Without an app instance or current account the user is sent to log in,
                        // because openGameByCode needs the account's id and name.
                        if (CaiboApp.getInstance() != null && CaiboApp.getInstance().getCurrentAccount() != null) {
                            openGameByCode(figure.getCode(), figure.getCodeTitle());
                        } else {
                            LoginActivity.launchHomeFromContext(context);
                        }
                    }

                }
            });
        }
    }
}
