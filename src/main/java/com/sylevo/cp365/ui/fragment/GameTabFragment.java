/*
 * Shows a game centre tab: a pull-to-refresh list of recommended games, with a header that holds
 * an endlessly auto-scrolling banner and, on the fragment's own layout, search, category and
 * ranking buttons. onViewCreated runs initViews to build the list, header, banner pager and
 * load-more footer, and onActivityCreated then requests the first page and the banner. Refresh and
 * load-more call loadData again, carrying a pageContext cursor from one response to the next.
 * Download events from EventBus update the progress stored on the matching game and redraw that
 * row. Each row's button chooses between download, open or upgrade by comparing the installed
 * version name with the game's version name.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.sylevo.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.caibodata.FindBetResult;
import com.sylevo.cp365.caibodata.GameCenterData;
import com.sylevo.cp365.caibodata.RecommendInGameCenterData;
import com.sylevo.cp365.customview.TopicListIndicator;
import com.sylevo.cp365.event.DownloadEvent;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.download.DownloadTaskManager;
import com.sylevo.cp365.callback.GameRouter;
import com.sylevo.cp365.ui.activity.GameDetailActivity;
import com.sylevo.cp365.ui.activity.GameRankingListActivity;
import com.sylevo.cp365.ui.activity.GameSortActivity;
import com.sylevo.cp365.ui.activity.SearchGameActivity;
import com.sylevo.widget.mission.RoundProgressBar;
import com.windo.common.DateUtils;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameTabFragment extends BaseFragment {
    /**
     * Assigned in onCreateView and released in onDestroyView, so the bound views are valid only
     * between those two calls.
     */
    Unbinder binder;
    @BindView(R.id.recyclerView_all_game)
    RecyclerView mRecyclerViewAllGame;
    @BindView(R.id.ptr)
    PtrFrameLayout mPtr;

    private GameListAdapter gameAdapter;
    private HeaderFooterAdapter headerAdapter;
    private LoadMoreFooter loadMoreHelper;
    /**
     * Backing list shared by reference with gameAdapter; loadData clears and refills it in place
     * and never swaps in a new list, so the adapter's notify calls always describe this same list.
     */
    private ArrayList<RecommendInGameCenterData.DataBean> games;
    private View headerView;
    /**
     * The same list instance is handed to each new TopicAdapter; loadBanner clears and refills it
     * before it builds the adapter.
     */
    private ArrayList<GameCenterData.DataBean.GameCenterRotationBean> bannerData = new ArrayList<>();
    private TopicListIndicator bannerIndicator;
    private AutoScrollViewPager bannerPager;
    private int page = 1;
    /**
     * Cursor taken from the last accepted response and sent with the next request; the empty
     * string means start from the first page, which loadData(true) restores before it requests.
     */
    private String pageContext = "";

    /**
     * Linear search by APK URL: only the first game whose URL equals the event URL gets the new
     * progress, and only that row is redrawn; with no match nothing changes.
     */
    private void updateProgress(DownloadEvent event) {
        int len = games.size();
        for (int i = 0; i < len; i++) {
            if (TextUtils.equals(games.get(i).getApkUrl(), event.getUrl())) {
                games.get(i).setProgress(event.getProgress());
                gameAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * A refresh resets the cursor first, so the request starts again from the first page.
     * mPtr.refreshComplete runs on both the success and the error path, so the pull indicator
     * stops whatever the outcome.
     */
    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            pageContext = "";
        }
        apiService.getRecommendGames(this, pageContext, new Consumer<RecommendInGameCenterData>() {
            @Override
            public void accept(RecommendInGameCenterData recommendInGameCenterData) throws Exception {
                mPtr.refreshComplete();
                // Any other response code leaves the list, the footer and the cursor untouched, so
                // the next load-more sends the same cursor again.
                if ("0000".equalsIgnoreCase(recommendInGameCenterData.getCode())) {
                    // The list is cleared only when the response arrives, so during a refresh the
                    // old rows stay visible until the new page replaces them.
                    if (isRefresh) {
                        games.clear();
                    }
                    games.addAll(recommendInGameCenterData.getData());
                    gameAdapter.notifyDataSetChanged();
                    // hideFooter receives true when hasNext is "0" and false for any other value,
                    // including null.
                    loadMoreHelper.hideFooter("0".equalsIgnoreCase(recommendInGameCenterData.getHasNext()));
                    // The cursor is stored only after the items are added, so the next request
                    // continues after the page just shown.
                    pageContext = recommendInGameCenterData.getPageContext();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mPtr.refreshComplete();
            }
        });
    }

    /**
     * Setting -1 is what bindHolder reads as "no download shown", so on redraw the row's progress
     * bar gives way to its button again.
     */
    private void resetProgress(DownloadEvent event) {
        int len = games.size();
        for (int i = 0; i < len; i++) {
            if (TextUtils.equals(games.get(i).getApkUrl(), event.getUrl())) {
                games.get(i).setProgress(-1);
                gameAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public static GameTabFragment newInstance() {
        return new GameTabFragment();
    }

    /**
     * Clears the row's progress first, then reports only the first game whose APK URL equals the
     * event URL. The report result and any error are only logged, and the list is not changed by
     * them.
     */
    private void reportDownload(DownloadEvent event) {
        resetProgress(event);
        int len = games.size();
        for (int i = 0; i < len; i++) {
            if (event.getUrl().equals(games.get(i).getApkUrl())) {
                apiService.reportGameDownload(this, games.get(i).getGame_id(), new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {
                        LogUtil.logError("report success" + baseStatus.getCode());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.logError("report faile" + throwable.toString());
                    }
                });
                break;
            }
        }
    }

    /**
     * Must run before any loadData call, because it creates games, gameAdapter and loadMoreHelper,
     * which loadData uses; onViewCreated calls it, and that runs before onActivityCreated.
     */
    private void initViews() {
        setupRefreshHeader(mPtr);
        // A pull-to-refresh reloads page one and the banner together; the footer's doRefresh below
        // does the same.
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData(true);
                loadBanner();
            }
        });

        games = new ArrayList<>();
        mRecyclerViewAllGame.setLayoutManager(new LinearLayoutManager(getActivity()));
        gameAdapter = new GameListAdapter(getActivity(), games);
        headerAdapter = new HeaderFooterAdapter(gameAdapter);
        // The footer is tied to the recycler view and headerAdapter. doLoadMore passes false, so
        // new items are appended after the current cursor.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                page++;
                loadData(false);
            }

            @Override
            public void doRefresh() {
                loadData(true);
                loadBanner();
            }
        }, mRecyclerViewAllGame, headerAdapter);

        // Inflated with the recycler view as parent only for layout parameters and not attached;
        // addHeaderView makes headerAdapter show it ahead of the game rows.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_game_center_recommend, mRecyclerViewAllGame, false);
        headerAdapter.addHeaderView(headerView);
        bannerPager = (AutoScrollViewPager) headerView.findViewById(R.id.banner_header_viewpager);
        bannerIndicator = (TopicListIndicator) headerView.findViewById(R.id.bannner_header_indicator);

        // The indicator uses the normal drawable for unselected dots and the selected drawable for
        // the current one, with an 8 dp left margin converted to pixels.
        bannerIndicator.setNormalDrawable(DateUtils.getDrawable(getContext(), R.drawable.bg_banner_nor))
                .setSelectedDrawable(DateUtils.getDrawable(getContext(), R.drawable.bg_banner_sel_red));
        bannerIndicator.setLeftMargin(AppUtil.dpToPx(8));

        // Only onPageSelected does anything. It passes the raw pager position to the indicator,
        // and that position can be large because the banner starts far from zero.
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

        // Each download started from a row calls onAppoint with the game id. The response body is
        // ignored, and errors go to ErrorConsumer.
        gameAdapter.setCallback(new ZhongChaoGameFragment.GameActionListener() {
            @Override
            public void onAppoint(String appId) {
                apiService.appointGame(getUserName(), appId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(new Consumer<FindBetResult>() {
                            @Override
                            public void accept(@NonNull FindBetResult findBetResult) throws Exception {

                            }
                        }, new ErrorConsumer());
            }
        });

    }

    /**
     * Shows the loading view up front and hides it on both the success path and the error path.
     */
    private void loadBanner() {
        showLoadingView();
        apiService.getGameCenterData(getUserName(), getActivity())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoadingView();
                    }
                })
                .subscribe(new Consumer<GameCenterData>() {
                    @Override
                    public void accept(GameCenterData data) {
                        hideLoadingView();
                        // The banner is replaced only when the code is "0000" and the rotation
                        // list is non-empty; otherwise the banner already shown stays as it is.
                        if (data != null && data.getCode().equals("0000") && data.getData().getGameCenterRotation().size() > 0) {
                            bannerData.clear();
                            bannerData.addAll(data.getData().getGameCenterRotation());
                            TopicAdapter bannerAdapter = new TopicAdapter(bannerData);
                            // The offscreen limit equals the number of banners, so the pager keeps
                            // that many pages on each side of the current one instead of
                            // recreating them.
                            bannerPager.setOffscreenPageLimit(bannerData.size());
                            bannerPager.setInterval(5000);
                            bannerPager.setAdapter(bannerAdapter);
                            // start far from position 0 so the endless banner can be swiped both ways
                            bannerPager.setCurrentItem(bannerData.size() * 1000, false);
                            bannerIndicator.setIndicatorSize(bannerData.size());
                            // Posted to the pager's message queue, so auto-scroll starts only
                            // after the new adapter and starting item have been handled.
                            bannerPager.post(new Runnable() {
                                @Override
                                public void run() {
                                    bannerPager.startAutoScroll();
                                }
                            });
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * By now onViewCreated has run initViews, so the list, the adapters and the banner views exist
     * when the first loads start.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData(true);
        loadBanner();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_game, container, false);
        binder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();

    }

    /**
     * Routes events by status: 4 and 2 clear the row's progress, 5 clears it and reports the
     * download, 1 updates the progress, and any other status is ignored.
     */
    @Subscribe
    public void onDownLoadEvent(DownloadEvent event) {
        switch (event.getStatus()) {
            case 4:
            case 2:
                resetProgress(event);
                break;
            case 5:
                reportDownload(event);
                break;
            case 1:
                updateProgress(event);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The three ids open three different screens; category is opened with "0" and ranking with
     * true.
     */
    @OnClick({R.id.game_search, R.id.game_category, R.id.game_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.game_search:
                startActivity(new Intent(getActivity(), SearchGameActivity.class));
                break;
            case R.id.game_category:
                startActivity(GameSortActivity.newIntent(getActivity(), "0"));
                break;
            case R.id.game_rank:
                startActivity(GameRankingListActivity.createIntent(getActivity(), true));
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Draws one row per entry of the fragment's games list. The text that updateButtonState writes
     * on the row's button also decides what a click on that button does.
     */
    class GameListAdapter extends RecyclerView.Adapter {

        private Context context;
        private String pkgName;
        /**
         * upgradeNeeded, installed and pkgName belong to the whole adapter and are overwritten on
         * every bind, so they describe the last row bound, not any particular row.
         */
        private boolean upgradeNeeded = false;
        private boolean installed;
        private ArrayList<RecommendInGameCenterData.DataBean> gameData;
        public ZhongChaoGameFragment.GameActionListener callback;

        public GameListAdapter(Context context, ArrayList<RecommendInGameCenterData.DataBean> gameData) {
            this.context = context;
            this.gameData = gameData;

        }

        private void setDownStyle(TextView downView) {
            downView.setBackgroundResource(R.drawable.ic_game_down);
            downView.setTextColor(context.getResources().getColor(R.color.white));
        }

        /**
         * Three cases. With no installed version, the button shows start with the download style.
         * With an equal version name, it shows open with the open style. With a different name it
         * shows upgrade; for example, installed "1.2" against new "1.3" gives upgrade.
         */
        private void updateButtonState(String pkgName, TextView downView, String newVersionName) {
            String installVersionName = AppUtil.getVersionNameByPackage(downView.getContext(), pkgName);
            if (TextUtils.isEmpty(installVersionName)) {
                downView.setText(context.getResources().getString(R.string.start));
                setDownStyle(downView);
                this.installed = false;
                this.upgradeNeeded = false;
            } else if (newVersionName.equals(installVersionName)) {
                downView.setText(context.getResources().getString(R.string.game_open));
                this.installed = true;
                this.upgradeNeeded = false;
                setOpenStyle(downView);
            } else {
                downView.setText(context.getResources().getString(R.string.game_upgrade));
                this.installed = false;
                this.upgradeNeeded = true;
                setDownStyle(downView);
            }
        }

        /**
         * An empty URL does nothing. On Wi-Fi, or when the "is_setting_save_kb" preference is off
         * or missing, the download starts at once; otherwise a dialog appears, and only its
         * confirm button starts it.
         */
        private void downloadWithConfirm(final String pkgName, final String url, final String game_id) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // ask before downloading over mobile data when the data-saving setting is on
            if (AppUtil.isWifi(this.context) || !PreferenceUtils.getBoolean(this.context, "is_setting_save_kb", false)) {
                startDownload(pkgName, url, game_id);
            } else {
                new AlertDialog.Builder(this.context)
                        .setTitle("提示")
                        .setMessage("检测到您的网络为非WIFI环境,,确认下载吗?")
                        .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                startDownload(pkgName, url, game_id);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();

                            }
                        }).show();
            }
        }

        private void setOpenStyle(TextView downView) {
            downView.setBackgroundResource(R.drawable.ic_game_open);
            downView.setTextColor(context.getResources().getColor(R.color.text_a82ffc));
        }

        /**
         * Posts a DownLoadApkInfo with the URL and package on the default EventBus, then reports
         * the game through the callback when one is set.
         */
        private void startDownload(String pkgName, String url, String game_id) {
            EventBus.getDefault().post(new DownLoadApkInfo(url, pkgName));
            if (this.callback != null) {
                this.callback.onAppoint(game_id);
            }
        }

        public GameViewHolder createHolder(final ViewGroup parent, int viewType) {
            return new GameViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zhong_chao_game
                    , parent, false));
        }

        /**
         * Binds one row. Every view that differs between games is set on each call, because the
         * row may be a recycled one that showed another game.
         */
        public void bindHolder(final GameViewHolder holder, final int position) {
            final RecommendInGameCenterData.DataBean game = gameData.get(position);
            holder.nameText.setText(game.getAppName());
            holder.descText.setText(game.getShortDesc());
            ImageLoader.load(holder.iconView.getContext(), game.getIconUrl(), holder.iconView, R.drawable.ic_bg_game_round, R.drawable.ic_bg_game_round);
            // The corner label shows only when the game has a top icon URL; otherwise it stays
            // INVISIBLE and so keeps its space.
            if (!TextUtils.isEmpty(game.getIcon_top_url())) {
                holder.labelView.setVisibility(View.VISIBLE);
                ImageLoader.load(holder.labelView.getContext(), game.getIcon_top_url(), holder.labelView, R.drawable.ic_bg_game_round, R.drawable.ic_bg_game_round);
            } else {
                holder.labelView.setVisibility(View.INVISIBLE);
            }
            // Removes the tags of the game this recycled row showed before, then adds this game's
            // tags.
            holder.tagLayout.removeAllViews();
            if (TextUtils.isEmpty(game.getLabel_name())) {
                holder.tagLayout.setVisibility(View.GONE);
            } else {
                holder.tagLayout.setVisibility(View.VISIBLE);
                String[] lables;
                int len = 0;
                // A comma-separated string becomes several tags; a string without a comma becomes
                // one tag.
                if (game.getLabel_name().contains(",")) {
                    lables = game.getLabel_name().split(",");
                    len = lables.length;
                } else {
                    lables = new String[1];
                    lables[0] = game.getLabel_name();
                    len = 1;
                }

                // Caps the count at four: 3 labels stay 3, and 5 or more become 4.
                len = len < 5 ? len : 4;

                for (int i = 0; i < len; i++) {
                    View tag = LayoutInflater.from(context).inflate(R.layout.item_game_sort_right_tag, holder.tagLayout, false);
                    TextView tagText = (TextView) tag.findViewById(R.id.tv_tag);
                    holder.tagLayout.addView(tag);
                    // A label ending in the two-character suffix checked here loses those two
                    // characters; a label made only of that suffix shows as empty.
                    if (lables[i].endsWith("游戏")) {
                        tagText.setText(lables[i].substring(0, lables[i].length() - 2));
                    } else {
                        tagText.setText(lables[i]);
                    }
                }
            }

            // The tags let the click listener find the holder, and holder.position records which
            // gameData entry this row was bound to.
            holder.progressBar.setTag(holder);
            holder.downText.setTag(holder);
            // Cleared so that a recycled row with no APK URL shows no text, and a click on it
            // matches none of the three texts.
            holder.downText.setText("");
            holder.position = position;

            if (!TextUtils.isEmpty(game.getApkUrl())) {
                holder.progressBar.setVisibility(View.GONE);
                holder.downText.setVisibility(View.VISIBLE);
                holder.downText.setTextSize(13);
                // pkgName is set only for games that have an APK URL, so rows without one leave
                // the previous value in place.
                pkgName = game.getPkgName();
                updateButtonState(pkgName, holder.downText, game.getVersionName());
                // Any progress other than -1 means a download is tracked, so the progress bar
                // replaces the button and shows that value.
                if (game.getProgress() != -1) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.downText.setVisibility(View.GONE);
                    holder.progressBar.setProgress(game.getProgress());
                }
            }
            holder.downText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's current text picks the action, so it has to equal one of the
                    // three strings that updateButtonState writes.
                    if (v.getTag() != null) {
                        GameViewHolder holder = (GameViewHolder) v.getTag();
                        CharSequence status = ((TextView) v).getText();
                        if (status.equals(v.getResources().getString(R.string.start))) {
                            downloadWithConfirm(gameData.get(holder.position).getPkgName(),
                                    gameData.get(holder.position).getApkUrl(), gameData.get(holder.position).getGame_id());
                        } else if (status.equals(v.getResources().getString(R.string.game_open))) {
                            // getLaunchIntentForPackage gives null when the package has no
                            // launchable activity, and then the click does nothing.
                            Intent intent = context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(gameData.get(holder.position).getPkgName());
                            if (intent != null) {
                                context.startActivity(intent);
                            }
                        } else if (status.equals(v.getResources().getString(R.string.game_upgrade))) {
                            // drop the old package file before downloading the new version
                            new File(DownloadTaskManager.getInstance().generateFileName(
                                    gameData.get(holder.position).getApkUrl())).delete();
                            downloadWithConfirm(gameData.get(holder.position).getPkgName(),
                                    gameData.get(holder.position).getApkUrl(), gameData.get(holder.position).getGame_id());
                        }
                    }

                }
            });


            // Uses the game captured at bind time, so it opens the details of the game this row
            // was last bound to.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.launch(v.getContext(), game.getGame_id());
                }
            });

            // Only the last game hides its divider; every other row shows it.
            if (position == gameData.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        public void setCallback(ZhongChaoGameFragment.GameActionListener callback) {
            this.callback = callback;
        }


        @Override
        public int getItemCount() {
            return gameData.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((GameViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        class GameViewHolder extends RecyclerView.ViewHolder {

            private RelativeLayout itemLayout;
            private RoundedImageView iconView;
            private RoundedImageView labelView;
            private TextView nameText;
            private LinearLayout tagLayout;
            private TextView downText;
            private TextView openText;
            private TextView descText;
            private RoundProgressBar progressBar;
            private int position;
            private View divider;

            public GameViewHolder(View itemView) {
                super(itemView);
                iconView = (RoundedImageView) itemView.findViewById(R.id.iv_game_icon);
                labelView = (RoundedImageView) itemView.findViewById(R.id.iv_game_lable);
                nameText = (TextView) itemView.findViewById(R.id.tv_game_name);
                tagLayout = (LinearLayout) itemView.findViewById(R.id.ll_tag);
                downText = (TextView) itemView.findViewById(R.id.tv_down);
                openText = (TextView) itemView.findViewById(R.id.tv_open);
                descText = (TextView) itemView.findViewById(R.id.tv_desc);
                progressBar = (RoundProgressBar) itemView.findViewById(R.id.downloading);
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
                divider = itemView.findViewById(R.id.line);
            }
        }
    }


    /**
     * Banner pager adapter that repeats the banner list without end; each page is a new ImageView
     * that is added on creation and removed on destruction.
     */
    private static class TopicAdapter extends PagerAdapter {
        List<GameCenterData.DataBean.GameCenterRotationBean> topics;

        public TopicAdapter(List<GameCenterData.DataBean.GameCenterRotationBean> topicList) {
            this.topics = topicList;
        }

        @Override
        public int getCount() {
            // With any banners it reports Integer.MAX_VALUE pages, so the pager can be swiped
            // almost without end; an empty list gives zero pages.
            return (topics.size() == 0) ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is the ImageView itself, so a view belongs to a page only when
            // they are the same instance.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Folds the pager position onto the list: with 3 banners, the starting position 3000
            // maps to 0, 3001 to 1 and 2999 to 2.
            final int pos = (topics.size() == 0) ? 0 : position % topics.size();
            final GameCenterData.DataBean.GameCenterRotationBean topic = topics.get(pos);
            ImageLoader.load(container.getContext(), topic.getImage(), image, R.drawable.ic_bg_banner_round, R.drawable.ic_bg_banner_round);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // GameRouter is given the banner's code, id and URL and dispatches the click
                    // from them.
                    new GameRouter().dispatchClick(v, topic.getCode(), topic.getId(), topic.getUrl());
                }
            });
            container.addView(image);
            return image;
        }
    }

}
