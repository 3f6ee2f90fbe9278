/*
 * Shows a paged, pull-to-refresh list of live rooms filtered by a `type` argument, with an
 * optional auto-scrolling banner as the list header and, for the "game" type, a footer view
 * holding two entry icons. onViewCreated reads the arguments and calls initViews, which builds the
 * adapters, header and footer; onActivityCreated then starts loadBanner and loadData(true), so
 * initViews must run before the first load. Pull-to-refresh repeats both loads, and the load-more
 * footer requests the next page into the shared dataList that LiveRoomAdapter reads directly.
 * Tapping a row writes that room's fields into LiveConfig and UserCache before LiveActivity
 * starts, and records the row so a later RemoveClickedRowEvent can drop it. Tapping a banner page
 * goes through openWebPage, which first requires a logged-in user.
 */
package com.sylevo.cp365.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.sylevo.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.LiveListData;
import com.sylevo.cp365.caibodata.LiveRecreationListBannerData;
import com.sylevo.cp365.customview.TopicListIndicator;
import com.sylevo.cp365.event.ReservedBb;
import com.sylevo.cp365.event.RemoveClickedRowEvent;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.suixinbo.chat.LiveConfig;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.LiveActivity;
import com.sylevo.cp365.ui.activity.LiveGameActivity;
import com.sylevo.cp365.ui.activity.ReleaseLiveActivity;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.util.TimeUtil;
import com.windo.common.DateUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRecreationListFragment extends BaseFragment {
    /**
     * Argument key for the list filter; onViewCreated reads it with "" as the default, and the
     * same value is sent with every list request and compared against "game".
     */
    public static String KEY_TYPE = "type";
    /**
     * Argument key for the banner request; when absent, as with the one-argument newInstance,
     * onViewCreated falls back to "0".
     */
    public static String KEY_BANNER_TYPE = "banner_type";
    private static int TYPE_NORMAL = 1;
    private static int TYPE_GAME = 2;
    /**
     * The tv_null text inside emptyView, not the bound tvEmpty; only the "game" empty-result
     * branch toggles it.
     */
    private TextView emptyText;


    @Subscribe
    public void onEvent(ReservedBb event) {
    }

    /**
     * Runs on the main thread, the same thread that writes dataList, and removes the row recorded
     * by the last tap. The size check ignores a position the list no longer has: with 5 rows and
     * clickedPosition 3 the fourth row goes, but after a refresh down to 3 rows the same event
     * does nothing. Before any tap clickedPosition is 0, so an event then removes the first row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveClickedRowEvent event) {
        if (dataList.size() > clickedPosition) {
            dataList.remove(clickedPosition);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores only the type, so bannerType later falls back to "0".
     */
    public static LiveRecreationListFragment newInstance(String type) {
        Bundle args = new Bundle();
        LiveRecreationListFragment fragment = new LiveRecreationListFragment();
        args.putString(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private String type;
    private String bannerType;

    @BindView(R.id.btn_live)
    Button btnLive;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_back)
    TextView tvBack;

    private AutoScrollViewPager bannerPager;
    private TopicListIndicator bannerIndicator;
    private View bannerView;
    private HeaderFooterAdapter wrapperAdapter;
    LiveRoomAdapter adapter;
    /**
     * Shared between loadData, which clears and appends to it, and LiveRoomAdapter, which indexes
     * it directly; both run on the main thread because the request results are observed there.
     */
    List<LiveListData.DataListBean> dataList = new ArrayList<>();
    /**
     * Sent unchanged as the filter parameter of every list request.
     */
    private String filterFlag = "n";
    private int clickedPosition;//记录点击位置
    /**
     * Drives the load-more footer; loadData switches it between hidden, end-of-list and ready
     * states.
     */
    LoadMoreFooter loadMoreHelper;
    /**
     * One-based page number: reset to 1 on refresh, incremented before a load-more request, and
     * stepped back when that request fails.
     */
    int pageIndex;
    /**
     * True once a page returns fewer than the 10 rows requested.
     */
    private boolean isLastPage;
    private View emptyView;
    private ImageView horseIcon;
    private ImageView h5Icon;

    /**
     * Values above 9999 are shown in units of ten thousand with two decimals, so "12345" gives
     * 1.2345, formatted to "1.23万人"; "9999" stays "9999人". The count must parse as a number:
     * Double.parseDouble throws on null or on non-numeric text.
     */
    private void setPeopleCount(TextView textView, String count) {
        double number = Double.parseDouble(count);
        if (number > 9999) {
            DecimalFormat df = new DecimalFormat("##0.00");
            textView.setText(df.format(number / 10000) + "万人");
        } else {
            textView.setText(count + "人");
        }
    }


    /**
     * Builds everything loadData and loadBanner depend on (the wrapper adapter, load-more helper,
     * footer icons and banner header), so it must run before either load.
     */
    private void initViews() {
        setupRefreshHeader(ptrFrameLayout);
        // A pull reloads page one and the banner together; each request ends independently.
        ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
                loadBanner();
            }
        });
        adapter = new LiveRoomAdapter();
        // The wrapper adds header and footer positions around LiveRoomAdapter: the banner goes in
        // as the header, emptyView as a footer.
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                // The page number is raised before the request so it asks for the next page;
                // loadData lowers it again if that request fails.
                pageIndex++;
                loadData(false);
            }

            @Override
            public void doRefresh() {
                loadData(true);
            }
        }, recyclerview, wrapperAdapter);

        // Inflated against the RecyclerView for its layout params but not attached; loadData adds
        // it as a footer only when a "game" page turns out to be the last.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_crazylive_empty, recyclerview, false);
        horseIcon = (ImageView) emptyView.findViewById(R.id.iv_horse);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_null);

        horseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap goes to CrazyGuessHomeActivity instead of the game screen.
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getContext());
                    return;
                }
                // The "12" passed here is the same marker loadData looks for in the response type
                // to make this icon visible.
                startActivity(LiveGameActivity.createIntent(v.getContext(), "12", "live123456"));
            }
        });
        h5Icon = (ImageView) emptyView.findViewById(R.id.iv_h5_13);
        h5Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getContext());
                    return;
                }
                // Pairs with the "13" marker that controls this icon's visibility in loadData.
                startActivity(LiveGameActivity.createIntent(v.getContext(), "13", "live123456_13"));
            }
        });

        // Inflated once and reused; loadBanner adds it as the header on the first non-empty banner
        // response and removes it on a "0001" response.
        bannerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_liverecreationlist_banner, recyclerview, false);
        bannerPager = (AutoScrollViewPager) bannerView.findViewById(R.id.banner_header_viewpager);
        bannerIndicator = (TopicListIndicator) bannerView.findViewById(R.id.bannner_header_indicator);
        bannerIndicator.setNormalDrawable(DateUtils.getDrawable(getContext(), R.drawable.bg_banner_nor)).setSelectedDrawable(DateUtils.getDrawable(getContext(), R.drawable.bg_banner_sel_red));
        bannerIndicator.setLeftMargin(AppUtil.dpToPx(8));
        // Only page selection matters: each selected pager position is forwarded to the indicator
        // so its highlighted dot follows the banner.
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (bannerIndicator != null) {
                    bannerIndicator.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * refresh=true resets to page one and replaces the list; refresh=false appends the page in
     * pageIndex. The list is only touched inside the result callback, so old rows stay visible
     * until a response arrives.
     */
    private void loadData(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            // Drops footer entry 1 from the wrapper before reloading, and the change is published
            // at once.
            wrapperAdapter.removeFooterView(1);
            wrapperAdapter.notifyDataSetChanged();
        }

        // Requests 10 rows per page; work runs on the io scheduler and is bound to the fragment
        // lifecycle, and results come back on the main thread, where dataList and the views may be
        // changed.
        apiService.getLiveList(10, pageIndex, filterFlag, getUserName(), type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveListData>() {
                    @Override
                    public void accept(LiveListData data) {
                        // Ends the pull animation first so it stops even when the response is not
                        // accepted below.
                        ptrFrameLayout.refreshComplete();

                        // Any other response leaves dataList alone; for a load-more it steps
                        // pageIndex back so the next scroll asks for the same page again.
                        if (data != null && data.getCode().equals("0000")) {

                            if (refresh) {
                                // Clearing before appending makes a refresh replace the list
                                // instead of adding page one a second time.
                                dataList.clear();
                                wrapperAdapter.notifyDataSetChanged();
                                // Picks the empty-state view. A non-game empty page shows tvEmpty.
                                // A game empty page shows tvEmpty when the response type is empty
                                // or contains "0", and otherwise shows emptyText; because contains
                                // is a substring test, "10" also takes the tvEmpty branch while
                                // "12" shows emptyText. A non-empty page hides tvEmpty and leaves
                                // emptyText as it was.
                                if (data.getDataList().size() == 0 && !type.equals("game")) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                } else if (data.getDataList().size() == 0 && type.equals("game")) {
                                    if (!TextUtils.isEmpty(data.getType())) {

                                        if (data.getType().contains("0")) {
                                            tvEmpty.setVisibility(View.VISIBLE);
                                            emptyText.setVisibility(View.GONE);
                                        } else {
                                            tvEmpty.setVisibility(View.GONE);
                                            emptyText.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        tvEmpty.setVisibility(View.VISIBLE);
                                        emptyText.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                }

                            }
                            dataList.addAll(data.getDataList());

                            // Exactly 10 rows counts as not last, so one more request follows that
                            // may come back empty; 7 rows marks the end.
                            isLastPage = data.getDataList().size() < 10;
                            // For "game" the two icons follow substring tests on the response
                            // type: "12" shows the horse icon and hides the other, and a type
                            // containing both markers shows both. An empty type leaves both icons
                            // as they were.
                            if (type.equals("game")) {

                                if (!TextUtils.isEmpty(data.getType())) {
                                    if (data.getType().contains("12")) {
                                        horseIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        horseIcon.setVisibility(View.GONE);
                                    }

                                    if (data.getType().contains("13")) {
                                        h5Icon.setVisibility(View.VISIBLE);
                                    } else {
                                        h5Icon.setVisibility(View.GONE);
                                    }
                                }

                                // On the last game page emptyView becomes a footer below the rows,
                                // and the load-more footer is hidden so no further page is
                                // requested.
                                if (isLastPage) {
                                    wrapperAdapter.addFooterView(emptyView);
                                }
                                loadMoreHelper.hideFooter(isLastPage);
                            } else {
                                // Other types show the end-of-list footer on the last page;
                                // otherwise the footer is hidden and further load-more calls can
                                // happen.
                                if (isLastPage) loadMoreHelper.showEndOfList(getActivity(), true, 0); else loadMoreHelper.hideFooter(false);
                            }
                            wrapperAdapter.notifyDataSetChanged();
                            ptrFrameLayout.refreshComplete();
                        } else if (!refresh) {
                            pageIndex--;
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        // The inherited ErrorConsumer handling runs before the local cleanup.
                        super.accept(throwable);
                        ptrFrameLayout.refreshComplete();
                        // A failed load-more steps the page back, never below 1, and hides the
                        // footer with false, so scrolling can request the page again; a failed
                        // refresh only stops the pull animation.
                        if (!refresh) {
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            loadMoreHelper.hideFooter(false);
                        }
                    }
                });
    }

    /**
     * Same as the one-argument factory, plus the banner type sent with each banner request.
     */
    public static LiveRecreationListFragment newInstance(String type, String bannerType) {
        Bundle args = new Bundle();
        LiveRecreationListFragment fragment = new LiveRecreationListFragment();
        args.putString(KEY_TYPE, type);
        args.putString(KEY_BANNER_TYPE, bannerType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opening the camera and writing its own parameters back checks that the device camera can be
     * used right now. Camera.open() returns null when there is no back-facing camera, and the
     * resulting exception is caught like any other failure, such as a denied permission or a
     * camera held elsewhere, giving false. Whenever a camera was opened it is released, so the
     * check never keeps it.
     */
    public static boolean isCameraUsable() {
        boolean hasRear = true;
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);
        } catch (Exception e) {
            hasRear = false;
        }
        if (camera != null) {
            camera.release();
        }
        return hasRear;
    }

    private void loadBanner() {
        // Sends bannerType with a fixed "0"; the result is handled on the main thread and bound to
        // the lifecycle.
        apiService.getLiveBanner(bannerType, "0", getContext())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<LiveRecreationListBannerData>() {
                    @Override
                    public void accept(LiveRecreationListBannerData data) {
                        if (data.getCode().equals("0000")) {
                            // An empty banner list changes nothing, so a header from an earlier
                            // response stays in place.
                            if (data.getData().size() > 0) {
                                // The header count check keeps repeated refreshes from adding the
                                // banner header a second time.
                                if (wrapperAdapter.getHeadersCount() == 0) {
                                    wrapperAdapter.addHeaderView(bannerView);
                                }
                                TopicAdapter bannerAdapter = new TopicAdapter(data.getData());
                                // Keeps as many pages on each side alive as there are banners, so
                                // nearby pages are not rebuilt while swiping.
                                bannerPager.setOffscreenPageLimit(data.getData().size());
                                // Auto-scroll advances every 5000 ms.
                                bannerPager.setInterval(5000);
                                bannerPager.setAdapter(bannerAdapter);
                                // start far from position 0 so the endless banner can be swiped both ways
                                bannerPager.setCurrentItem(data.getData().size() * 1000, false);
                                bannerIndicator.setIndicatorSize(data.getData().size());
                                // Posted so auto-scroll starts after the new adapter is laid out;
                                // isAdded skips it if the fragment has been detached in the
                                // meantime.
                                bannerPager.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAdded()) {
                                            bannerPager.startAutoScroll();
                                        }
                                    }
                                });

                            }
                        } else if (data.getCode().equals("0001")) {
                            // A "0001" response removes the banner header if one is present; any
                            // other code leaves the header as it was.
                            if (wrapperAdapter.getHeadersCount() > 0) {
                                wrapperAdapter.removeHeaderView(0);
                                wrapperAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * The initial loads run here because onViewCreated, which builds the adapters and reads the
     * arguments, has already run.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadBanner();

        loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_liverecreationlist, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Logs the tap, then either opens ReleaseLiveActivity or requests the CAMERA permission with
     * request code 333. The request goes through the host activity, so its result arrives in the
     * activity's callback, not the fragment's.
     */
    @OnClick(R.id.btn_live)
    public void onViewClicked() {
        trackEvent("event_zhiboguangchang_faqizhibo");
        if (isCameraUsable()) {
            startActivity(new Intent(getActivity(), ReleaseLiveActivity.class));
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 333);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the fragment to come from one of the newInstance factories; without arguments
        // getArguments() returns null.
        type = getArguments().getString(KEY_TYPE, "");
        bannerType = getArguments().getString(KEY_BANNER_TYPE, "0");
        initViews();
    }


    /**
     * Adapter positions index dataList directly, and the HeaderFooterAdapter wrapper supplies the
     * header and footer rows around them.
     */
    class LiveRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_crazylive, parent, false);
            return new LiveRoomViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final LiveRoomViewHolder viewHolder = (LiveRoomViewHolder) holder;
            final LiveListData.DataListBean bean = dataList.get(position);
            ImageLoader.loadImage(getActivity(), bean.getImageURL(), viewHolder.coverImage, -1, -1, new Transformation[0]);
            ImageLoader.loadCircleImage(getActivity(), bean.getAnchorURL(), viewHolder.headerIcon, -1, -1);
            // "match" rows show the team overlay, the two team icons, the "vs" label and the
            // content text; all other rows hide them.
            if ("match".equals(bean.getType())) {
                //比赛 style
                viewHolder.alphaMask.setVisibility(View.VISIBLE);
                viewHolder.vsText.setVisibility(View.VISIBLE);
                viewHolder.teamLeftNameText.setVisibility(View.VISIBLE);
                viewHolder.teamRightNameText.setVisibility(View.VISIBLE);
                viewHolder.teamRightIcon.setVisibility(View.VISIBLE);
                viewHolder.teamLeftIcon.setVisibility(View.VISIBLE);
                viewHolder.contentText.setVisibility(View.VISIBLE);
                ImageLoader.loadCircleImage(getActivity(), bean.getHomeTeamImage(), viewHolder.teamLeftIcon, -1, -1);
                ImageLoader.loadCircleImage(getActivity(), bean.getVisitingTeamImage(), viewHolder.teamRightIcon, -1, -1);
                //直播中 就是直播中 未开播 就是显示开播时间
                if ("0".equals(bean.getStatus())) {
                    viewHolder.liveStateLayout.setVisibility(View.VISIBLE);
                    viewHolder.livingText.setVisibility(View.VISIBLE);
                    viewHolder.foreText.setVisibility(View.GONE);
                    viewHolder.foreStateText.setVisibility(View.GONE);
                    setPeopleCount(viewHolder.onlineNumText, bean.getOnlinenum());
                } else {
                    //未开播
                    viewHolder.liveStateLayout.setVisibility(View.GONE);
                    viewHolder.foreStateText.setVisibility(View.VISIBLE);
                    viewHolder.livingText.setVisibility(View.GONE);
                    viewHolder.foreText.setVisibility(View.VISIBLE);
                    viewHolder.foreText.setText(TimeUtil.formatTime(bean.getPlayStartTime(), "yyyy-MM-dd HH:mm"));
                    String today = DateUtils.getCurrentTime();

                    // A start time on the same day index as now shows "即将开播". Otherwise the value
                    // is split into a date part and a time part at the space; hh and month take
                    // the first two colon fields of the time part. If the date part equals
                    // today's, only the time is shown; otherwise day and hour take the second and
                    // third dash fields of the date part, giving day月hour日 hh:month 开播. The
                    // indexing requires a space, at least two colon fields and three dash fields.
                    if (!TextUtils.isEmpty(bean.getStartTime())) {

                        if (TimeUtil.getDayIndex(bean.getStartTime()) == TimeUtil.getDayIndex(today)) {

                            viewHolder.onlineNumText.setText("即将开播");
                        } else {


                            String hh = bean.getStartTime().split(" ")[1].split(":")[0];
                            String month = bean.getStartTime().split(" ")[1].split(":")[1];
                            if (bean.getStartTime().split(" ")[0].equals(today.split(" ")[0])) {

                                viewHolder.onlineNumText.setText(hh + ":" + month + " " + "开播");
                            } else {
                                String day = bean.getStartTime().split(" ")[0].split("-")[1];
                                String hour = bean.getStartTime().split(" ")[0].split("-")[2];
                                viewHolder.onlineNumText.setText(day + "月" + hour + "日" + " " + hh + ":" + month + " " + "开播");
                            }
                        }
                    }
                }

            } else {

                // Non-match rows always show the viewer count and hide everything specific to
                // matches.
                viewHolder.alphaMask.setVisibility(View.GONE);
                viewHolder.liveStateLayout.setVisibility(View.VISIBLE);
                //开播中
                viewHolder.livingText.setVisibility(View.GONE);
                viewHolder.foreText.setVisibility(View.GONE);
                viewHolder.foreStateText.setVisibility(View.GONE);

                viewHolder.vsText.setVisibility(View.GONE);
                viewHolder.teamLeftNameText.setVisibility(View.GONE);
                viewHolder.teamRightNameText.setVisibility(View.GONE);
                viewHolder.teamLeftIcon.setVisibility(View.GONE);
                viewHolder.teamRightIcon.setVisibility(View.GONE);
                viewHolder.contentText.setVisibility(View.GONE);
                setPeopleCount(viewHolder.onlineNumText, bean.getOnlinenum());
            }
            // With a title, the type tag sits beside it; without one, the same tag image goes into
            // the no-content slot and the title is hidden.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                viewHolder.titleText.setVisibility(View.VISIBLE);
                viewHolder.titleText.setText(bean.getTitle());
                viewHolder.tagNoContentIcon.setVisibility(View.GONE);
                viewHolder.tagIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(viewHolder.tagIcon.getContext(), bean.getTypeTag(), viewHolder.tagIcon, -1, -1, new Transformation[0]);
            } else {
                viewHolder.titleText.setVisibility(View.GONE);
                viewHolder.tagIcon.setVisibility(View.GONE);
                viewHolder.tagNoContentIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(viewHolder.tagNoContentIcon.getContext(), bean.getTypeTag(), viewHolder.tagNoContentIcon, -1, -1, new Transformation[0]);
            }
            // These texts are set on every bind, even when the views are hidden, so a recycled
            // holder never shows another row's text.
            viewHolder.nicknameText.setText(bean.getNick_name());
            viewHolder.contentText.setText(bean.getContent());
            viewHolder.teamLeftNameText.setText(bean.getHomeTeamName());
            viewHolder.teamRightNameText.setText(bean.getVisitingTeamName());

            // The listener captures the bind-time position and bean. A tap on the current user's
            // own room (nick name equal to the cached user id) sets level 1 and enables animation;
            // other rooms set level 0. Each path fills LiveConfig before startActivity. roomID and
            // the online count are parsed as integers only when non-empty, and throw if they are
            // not numeric.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    trackEvent("event_zhiboguangchang_zhibojian");
                    if ((bean.getNick_name()).equals(UserCache.getInstance().getUserId())) {


                        Intent intent = LiveActivity.createIntent(viewHolder.itemView.getContext(), bean.getPlaceID());
                        //主播进入
                        UserCache.getInstance().setLevel(1);
                        UserCache.getInstance().setAnimatorEnabled(true);
                        LiveConfig.setStreamId(bean.getNick_name());//主播名
                        // On this path the group name comes from the cached user id instead of the
                        // row.
                        LiveConfig.setGroupName(UserCache.getInstance().getUserId());//房间名
                        LiveConfig.setGroupAvatar(bean.getAnchorURL());//主播头像链接
                        LiveConfig.setLiveCategory(bean.getUser_name());
                        LiveConfig.setUserName(bean.getImageURL());//封面链接
                        LiveConfig.setGameType(bean.getType());
                        LiveConfig.setLiveFlag(bean.getStatus());
                        LiveConfig.setBalance(bean.getGameFlag());
                        if (!TextUtils.isEmpty(bean.getRoomID())) {
                            LiveConfig.setRoomId(Integer.valueOf(bean.getRoomID()));
                        }
                        if (!TextUtils.isEmpty(bean.getOnlinenum())) {
                            LiveConfig.setSpeed(Integer.parseInt(bean.getOnlinenum()));//在线人数
                        }
                        LiveConfig.setReplayUrl(bean.getTitle());
                        // Match-only fields are copied only for "match" rows; for other rows these
                        // LiveConfig values keep whatever was set before.
                        if ("match".equals(bean.getType())) {
                            LiveConfig.setShareUrl(bean.getStartTime());
                            LiveConfig.setPushUrl(bean.getEventId());
                            LiveConfig.setRadarId(bean.getRadarId());
                            LiveConfig.setChatUrl(bean.getPlayId());
                            LiveConfig.setCoverUrl(bean.getHomeTeamName());
                            LiveConfig.setAnchorAvatar(bean.getHomeTeamImage());
                            LiveConfig.setAnchorName(bean.getVisitingTeamName());
                            LiveConfig.setAnchorSign(bean.getVisitingTeamImage());
                            LiveConfig.setRoomCover(bean.getContent());
                            LiveConfig.setLiveTitle(bean.getPlayStartTime());
                        }


                        startActivity(intent);
                    } else {
                        // For another user's "match" row with status "1", LiveConfig is filled
                        // through setLiveRoomInfo and no activity is started.
                        if ("1".equals(bean.getStatus()) && "match".equals(bean.getType())) {
                            setLiveRoomInfo(bean);

                        } else {
                            Intent intent = LiveActivity.createIntent(viewHolder.itemView.getContext(), bean.getPlaceID());
                            UserCache.getInstance().setLevel(0);
                            UserCache.getInstance().setAnimatorEnabled(false);
                            LiveConfig.setStreamId(bean.getNick_name());//主播名
                            LiveConfig.setGroupName(bean.getNick_name());//房间名
                            LiveConfig.setGroupAvatar(bean.getAnchorURL());//主播头像链接
                            LiveConfig.setLiveCategory(bean.getUser_name());
                            LiveConfig.setUserName(bean.getImageURL());//封面链接
                            LiveConfig.setGameType(bean.getType());
                            LiveConfig.setLiveFlag(bean.getStatus());
                            LiveConfig.setBalance(bean.getGameFlag());
                            if (!TextUtils.isEmpty(bean.getRoomID())) {
                                LiveConfig.setRoomId(Integer.valueOf(bean.getRoomID()));
                            }
                            if (!TextUtils.isEmpty(bean.getOnlinenum())) {
                                LiveConfig.setSpeed(Integer.parseInt(bean.getOnlinenum()));//在线人数
                            }
                            LiveConfig.setReplayUrl(bean.getTitle());
                            if ("match".equals(bean.getType())) {
                                LiveConfig.setShareUrl(bean.getStartTime());
                                LiveConfig.setPushUrl(bean.getEventId());
                                LiveConfig.setRadarId(bean.getRadarId());
                                LiveConfig.setChatUrl(bean.getPlayId());
                                LiveConfig.setCoverUrl(bean.getHomeTeamName());
                                LiveConfig.setAnchorAvatar(bean.getHomeTeamImage());
                                LiveConfig.setAnchorName(bean.getVisitingTeamName());
                                LiveConfig.setAnchorSign(bean.getVisitingTeamImage());
                                LiveConfig.setRoomCover(bean.getContent());
                                LiveConfig.setLiveTitle(bean.getPlayStartTime());
                            }
                            startActivity(intent);
                        }
                    }
                    // Recorded for the RemoveClickedRowEvent, which later removes this row.
                    clickedPosition = position;
                }
            });

        }


        /**
         * Fills the same LiveConfig and UserCache values as the viewer path in onBindViewHolder,
         * but copies the match fields unconditionally.
         */
        private void setLiveRoomInfo(LiveListData.DataListBean bean) {
            UserCache.getInstance().setLevel(0);
            UserCache.getInstance().setAnimatorEnabled(false);
            LiveConfig.setStreamId(bean.getNick_name());
            LiveConfig.setGroupName(bean.getNick_name());
            LiveConfig.setGroupAvatar(bean.getAnchorURL());
            LiveConfig.setLiveCategory(bean.getUser_name());
            LiveConfig.setUserName(bean.getImageURL());
            LiveConfig.setGameType(bean.getType());
            LiveConfig.setLiveFlag(bean.getStatus());
            LiveConfig.setBalance(bean.getGameFlag());
            if (!TextUtils.isEmpty(bean.getRoomID()))
                LiveConfig.setRoomId(Integer.valueOf(bean.getRoomID()));
            if (!TextUtils.isEmpty(bean.getOnlinenum()))
                LiveConfig.setSpeed(Integer.parseInt(bean.getOnlinenum()));
            LiveConfig.setReplayUrl(bean.getTitle());
            LiveConfig.setShareUrl(bean.getStartTime());
            LiveConfig.setPushUrl(bean.getEventId());
            LiveConfig.setRadarId(bean.getRadarId());
            LiveConfig.setChatUrl(bean.getPlayId());
            LiveConfig.setCoverUrl(bean.getHomeTeamName());
            LiveConfig.setAnchorAvatar(bean.getHomeTeamImage());
            LiveConfig.setAnchorName(bean.getVisitingTeamName());
            LiveConfig.setAnchorSign(bean.getVisitingTeamImage());
            LiveConfig.setRoomCover(bean.getContent());
            LiveConfig.setLiveTitle(bean.getPlayStartTime());
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Looks up each child view once per holder so binding does not search the layout again.
         */
        class LiveRoomViewHolder extends RecyclerView.ViewHolder {
            private ImageView headerIcon;
            private ImageView coverImage;
            private ImageView alphaMask;
            private TextView nicknameText;
            private TextView onlineNumText;
            private TextView vsText;
            private TextView teamLeftNameText;
            private ImageView teamLeftIcon;
            private TextView teamRightNameText;
            private ImageView teamRightIcon;
            private TextView livingText;
            private LinearLayout liveStateLayout;
            private TextView foreStateText;
            private TextView titleText;
            private TextView contentText;
            private TextView foreText;
            private ImageView tagIcon;
            private ImageView tagNoContentIcon;

            public LiveRoomViewHolder(View itemView) {
                super(itemView);

                headerIcon = (ImageView) itemView.findViewById(R.id.iv_header_icon);
                coverImage = (ImageView) itemView.findViewById(R.id.iv_live_cover);
                alphaMask = (ImageView) itemView.findViewById(R.id.iv_alpha);
                nicknameText = (TextView) itemView.findViewById(R.id.tv_nickname);
                onlineNumText = (TextView) itemView.findViewById(R.id.tv_onlinenum);
                vsText = (TextView) itemView.findViewById(R.id.tv_vs);
                teamLeftNameText = (TextView) itemView.findViewById(R.id.tv_team_left);
                teamLeftIcon = (ImageView) itemView.findViewById(R.id.iv_team_left);
                teamRightNameText = (TextView) itemView.findViewById(R.id.tv_team_right);
                teamRightIcon = (ImageView) itemView.findViewById(R.id.iv_team_right);
                livingText = (TextView) itemView.findViewById(R.id.tv_item_living);
                liveStateLayout = (LinearLayout) itemView.findViewById(R.id.ll_live_state_ing);
                foreStateText = (TextView) itemView.findViewById(R.id.tv_live_state_fore);
                titleText = (TextView) itemView.findViewById(R.id.tv_live_title);
                contentText = (TextView) itemView.findViewById(R.id.tv_live_content);
                foreText = (TextView) itemView.findViewById(R.id.tv_live_fore);
                tagIcon = (ImageView) itemView.findViewById(R.id.iv_tag);
                tagNoContentIcon = (ImageView) itemView.findViewById(R.id.iv_tag_no_content);
            }
        }
    }

    /**
     * Banner pager over the banner list, built fresh for each banner response in loadBanner.
     */
    class TopicAdapter extends PagerAdapter {

        List<LiveRecreationListBannerData.DataBean> items;

        public TopicAdapter(List<LiveRecreationListBannerData.DataBean> items) {
            this.items = items;
        }

        // endless paging: positions are mapped back onto the item list
        @Override
        public int getCount() {
            // With 3 banners the pager reports Integer.MAX_VALUE pages and instantiateItem maps
            // each one onto the list; an empty list reports 0 pages, so instantiateItem is never
            // asked for an item.
            return items.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so the key can be
            // removed directly here and compared by identity in isViewFromObject.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new full-size ImageView (-1 is MATCH_PARENT) is created for every page.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            if (items.size() != 0) {
                // Maps the endless position back to a list index: 3001 with 3 banners gives 2, the
                // third banner.
                position %= items.size();
            }
            final LiveRecreationListBannerData.DataBean item = items.get(position);
            // Glide keeps source and resized images in its disk cache and shows the default
            // drawable until the image loads.
            Glide.with(container.getContext())
                    .load(item.getPicUrl())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.bg_crazy_news_default)
                    .centerCrop()
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pages without an H5 URL do nothing on tap; pages with share content open the
                    // sharing variant of the web page.
                    if (!TextUtils.isEmpty(item.getH5Url())) {
                        if (!TextUtils.isEmpty(item.getShareContent())) {
                            openWebPage(item.getH5Url(), item.getTitle(), true, item.getShareImg(), item.getShareContent());
                        } else {
                            openWebPage(item.getH5Url(), item.getTitle(), false, "", "");
                        }
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }
    }

    /**
     * The login check comes first, so a logged-out tap always goes to CrazyGuessHomeActivity, even
     * when url is null.
     */
    private void openWebPage(String url, String title, boolean isShare, String shareImg, String shareContent) {
        if (!CaiboApp.getInstance().isLoggedIn()) {
            CrazyGuessHomeActivity.launchWithSource(getContext());
            return;
        }
        if (url == null) return;
        // The sharing intent passes url and title twice, together with the share image and text;
        // otherwise only url and title are passed.
        if (isShare) {
            startActivity(CustomWebActivity.createShareIntentWithContent(getContext(), url, url, title, title, shareImg, shareContent));
        } else {
            startActivity(CustomWebActivity.createIntent(getContext(), url, title));
        }
    }
}
