/*
 * Shows a paged, pull-to-refresh game list filtered by one of three tabs; each tab is held as a
 * "name/id" string, and its id part is sent to getGameSortList. Tab clicks, pull-to-refresh, the
 * load-more footer and the label popup all call loadGames. loadGames resets or advances the page,
 * drops stale responses by sequence number, and fills the games list that the inner adapter shares
 * by reference. EventBus events update per-row download progress and install state, and the
 * adapter builds each row's button from game type, installed version and progress, then routes
 * clicks by the button's current text.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.ZhongChaoGameListBinding;
import com.sylevo.cp365.event.DescriptionHolder;
import com.sylevo.cp365.event.DownloadEvent;
import com.sylevo.cp365.event.FilterPopupShowEvent;
import com.sylevo.cp365.event.FilterPopupDismissEvent;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.caibodata.FindBetResult;
import com.sylevo.cp365.caibodata.GameSortData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.LeaguePopupWindow;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.download.DownloadTaskManager;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.GameDetailActivity;
import com.sylevo.widget.mission.RoundProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;

public class ZhongChaoGameFragment extends LazyLoadFragment {
    private ZhongChaoGameListBinding binding;

    /**
     * Set in onViewCreated so loadOnVisible does not load before binding, adapter and
     * loadMoreHelper exist.
     */
    private boolean viewCreated;

    /**
     * Index into tabTitles (0, 1 or 2); every tab click, refresh and load-more reads the id from
     * the entry at this index.
     */
    private int selectedTab;

    /**
     * Only loadOnVisible reads this, so the load on becoming visible uses "0", the id part of the
     * first tab entry, whichever tab is selected.
     */
    private String labelId = "0";
    private int pageSize = 10;
    /**
     * Next page to request: loadGames sets it back to 1 on refresh and increments it after each
     * accepted response.
     */
    private int page = 1;
    /**
     * Bumped by every loadGames call. A response is applied only if no newer call has started,
     * e.g. tab 1 starts load 3, then tab 2 starts load 4, and the late response to load 3 is
     * discarded.
     */
    private int loadSeq;
    private GameListAdapter adapter;
    /**
     * The same list object is handed to GameListAdapter, so clearing or appending here plus a
     * notify call is all the adapter needs.
     */
    private ArrayList<GameSortData.DataBean.GameListBean> games = new ArrayList<>();
    /**
     * Always three "name/id" entries after onViewCreated; the label popup replaces entry 2.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Rebuilt from every accepted response and passed to LeaguePopupWindow as its choices; it
     * omits the labels whose names equal the first two tab names.
     */
    private List<GameSortData.DataBean.GameLabelListBean> labels = new ArrayList<>();
    private LoadMoreFooter loadMoreHelper;

    public static ZhongChaoGameFragment newInstance() {

        Bundle args = new Bundle();

        ZhongChaoGameFragment fragment = new ZhongChaoGameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads page 1 of the default label id each time the base class reports the fragment
     * visible, but only once the view has been set up.
     */
    @Override
    protected void loadOnVisible() {
        if (visible && viewCreated) {
            loadGames(true, labelId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zhong_chao_game_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Dispatches download events by state: 1 copies progress onto the matching row, 2 clears it, 5
     * clears it and reports the install; other states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadEvent(DownloadEvent event) {
        switch (event.getState()) {
            case 1:
                updateProgress(event);
                break;
            case 2:
                resetProgress(event);
                break;
            case 5:
                onDownloadDone(event);
                break;
            default:
                break;
        }
    }

    /**
     * Matches by download URL. Only the first game with that URL is reported, and both the result
     * and the error of reportGameInstall are dropped.
     */
    private void onDownloadDone(DownloadEvent event) {
        resetProgress(event);
        int s = games.size();
        for (int i = 0; i < s; i++) {
            if (games.get(i).getDownloadAndroid().equals(event.getDownloadUrl())) {
                apiService.reportGameInstall(this, games.get(i).getGameId(), status -> {
                }, throwable -> {
                });
                break;
            }
        }
    }

    /**
     * Sends the game id with the user name to reportGameDownload off the main thread, tied to the
     * fragment lifecycle; errors go to ErrorConsumer.
     */
    private void requestAppoint(String id) {
        apiService.reportGameDownload(getUserName(), id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new Consumer<FindBetResult>() {
            @Override
            public void accept(@NonNull FindBetResult result) throws Exception {

            }
        }, new ErrorConsumer());
    }

    /**
     * The event's description is compared with each game's package name; rebinding that row makes
     * updateButtonState re-read the installed version, so the button can switch between start,
     * open and upgrade.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageChange(DescriptionHolder content) {
        String pn = content.getDescription();
        int s = games.size();
        for (int i = 0; i < s; i++) {
            if (pn.equals(games.get(i).getApkAndroid())) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * Progress -1 is the value bindHolder treats as "no download running", so the row goes back to
     * showing its button instead of the progress bar.
     */
    private void resetProgress(DownloadEvent event) {
        int s = games.size();
        for (int i = 0; i < s; i++) {
            final String pId = games.get(i).getDownloadAndroid();
            if (pId.equals(event.getDownloadUrl())) {
                games.get(i).setProgress(-1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Stores the event's progress on the first game with the same download URL and rebinds only
     * that row; bindHolder then shows the progress bar with this value.
     */
    private void updateProgress(DownloadEvent event) {
        int s = games.size();
        for (int i = 0; i < s; i++) {
            final String pId = games.get(i).getDownloadAndroid();
            if (pId.equals(event.getDownloadUrl())) {
                games.get(i).setProgress(event.getProgress());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The order matters: tab titles must exist before setTabTexts and the handlers parse them, and
     * the adapter must exist before LoadMoreFooter and the RecyclerView receive it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        tabTitles.clear();
        tabTitles.add("全部游戏/" + "0");
        tabTitles.add("电子竞技/" + "368");
        tabTitles.add("体育竞速/" + "382");
        adapter = new GameListAdapter(getContext(), games);
        setupRefreshHeader(binding.ptrFrame);
        binding.ptrFrame.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The id is the text after the first "/", e.g. an entry "name/368" yields "368".
                // Pull-to-refresh reloads page 1 of the selected tab.
                loadGames(true, tabTitles.get(selectedTab).substring(tabTitles.get(selectedTab).indexOf("/") + 1));
            }
        });
        // Load-more asks for the next page of the selected tab; loadGames appends because refresh
        // is false.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadGames(false, tabTitles.get(selectedTab).substring(tabTitles.get(selectedTab).indexOf("/") + 1));
            }

            @Override
            public void doRefresh() {

            }
        }, binding.recyclerView, adapter);


        setTabTexts(tabTitles);
        //设置多选框监听
        binding.moreCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LeaguePopupWindow leaguePopupWindow = new LeaguePopupWindow(getActivity(), new LeaguePopupWindow.LeagueSelectListener() {
                        @Override
                        public void onLeagueSelected(GameSortData.DataBean.GameLabelListBean label) {
                            // Removing index 2 and then appending keeps three entries, with the
                            // chosen label back at index 2, so the "name/id" parsing elsewhere
                            // still works. Only typefaces are switched here, not text colours.
                            tabTitles.remove(2);
                            selectedTab = 2;
                            tabTitles.add(label.getName() + "/" + label.getId());
                            binding.tab2Text.setText(label.getName());
                            binding.tab2Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            binding.tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            binding.tab0Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            loadGames(true, label.getId());
                        }
                    }, labels, tabTitles.get(selectedTab).substring(0, tabTitles.get(selectedTab).indexOf("/")));
                    leaguePopupWindow.showAsDropDown(binding.moreCheckBox);
                    leaguePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            binding.moreCheckBox.setChecked(false);
                            EventBus.getDefault().post(new FilterPopupDismissEvent());
                        }
                    });
                    EventBus.getDefault().post(new FilterPopupShowEvent());
                }
            }
        });
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Each tab click marks its own text bold in the dark colour, resets the other two, and
        // reloads page 1 for its id.
        binding.tab0Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 0;
                binding.tab0Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tab2Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tab2Text.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tab1Text.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tab0Text.setTextColor(getResources().getColor(R.color.color_121212));
                loadGames(true, tabTitles.get(selectedTab).substring(tabTitles.get(selectedTab).indexOf("/") + 1));
            }
        });
        binding.tab1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 1;
                binding.tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tab0Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tab2Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tab0Text.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tab2Text.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tab1Text.setTextColor(getResources().getColor(R.color.color_121212));
                loadGames(true, tabTitles.get(selectedTab).substring(tabTitles.get(selectedTab).indexOf("/") + 1));
            }
        });
        binding.tab2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 2;
                binding.tab2Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tab0Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tab0Text.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tab1Text.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tab2Text.setTextColor(getResources().getColor(R.color.color_121212));
                loadGames(true, tabTitles.get(selectedTab).substring(tabTitles.get(selectedTab).indexOf("/") + 1));
            }
        });
        // Every download started from a row reports the game id through requestAppoint.
        adapter.setListener(new GameActionListener() {
            @Override
            public void onAppoint(String id) {
                requestAppoint(id);
            }
        });
    }

    /**
     * Shows only the name part of each entry and styles tab 0 as selected, matching selectedTab's
     * initial value 0.
     */
    private void setTabTexts(List<String> tabTitles) {
        binding.tab0Text.setText(tabTitles.get(0).substring(0, tabTitles.get(0).indexOf("/")));
        binding.tab1Text.setText(tabTitles.get(1).substring(0, tabTitles.get(1).indexOf("/")));
        binding.tab2Text.setText(tabTitles.get(2).substring(0, tabTitles.get(2).indexOf("/")));
        binding.tab0Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tab2Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tab2Text.setTextColor(getResources().getColor(R.color.color_333333));
        binding.tab1Text.setTextColor(getResources().getColor(R.color.color_333333));
        binding.tab0Text.setTextColor(getResources().getColor(R.color.color_121212));
    }

    /**
     * A refresh resets page to 1. A response is applied only when it is still the newest request
     * and its code equals "0000" ignoring case; otherwise only the refresh indicator stops. A
     * refresh also replaces the list, while load-more appends.
     */
    private void loadGames(boolean refresh, String tagId) {
        if (refresh) {
            page = 1;
        }
        final int seq = ++loadSeq;
        apiService.getGameSortList(getUserName(), tagId, pageSize, page).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<GameSortData>() {
            @Override
            public void accept(GameSortData data) throws Exception {
                // A newer loadGames call has started, so this response belongs to an old tab or
                // page and must not touch the list.
                if (seq != loadSeq) {
                    return;
                }
                binding.ptrFrame.refreshComplete();
                if (data != null && "0000".equalsIgnoreCase(data.getCode())) {
                    // An empty first page hides the RecyclerView; the list is cleared before
                    // appending so a refresh replaces earlier rows.
                    if (refresh) {
                        if (data.getData().getGameList().size() == 0) {
                            binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        games.clear();
                    }
                    // Advanced only after a successful response, e.g. page 1 loaded means the next
                    // load-more asks for page 2.
                    page++;
                    labels.clear();
                    for (int i = 0; i < data.getData().getGameLabelList().size(); i++) {
                        if (!"全部游戏".equals(data.getData().getGameLabelList().get(i).getName()) && !"电子竞技".equals(data.getData().getGameLabelList().get(i).getName())) {
                            labels.add(data.getData().getGameLabelList().get(i));
                        }
                    }
                    games.addAll(data.getData().getGameList());
                    adapter.notifyDataSetChanged();
                    // A short page ends paging, e.g. 7 rows with pageSize 10 hides the footer; a
                    // full page of 10 keeps it.
                    loadMoreHelper.hideFooter(data.getData().getGameList().size() < pageSize);
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void accept(Throwable e) {
                // Stops the pull-to-refresh animation before the shared error handling so the
                // header does not stay open after a failure.
                binding.ptrFrame.refreshComplete();
                super.accept(e);
            }
        });
    }

    /**
     * Callback from a row to the fragment, used to report a game id when its download starts.
     */
    public interface GameActionListener {
        void onAppoint(String id);
    }

    /**
     * Binds rows from the fragment's games list. opened, needUpgrade and packageName are single
     * fields overwritten on each bind, so they hold values from the most recently bound row, not
     * per-row state.
     */
    class GameListAdapter extends RecyclerView.Adapter {
        public GameActionListener listener;
        private ArrayList<GameSortData.DataBean.GameListBean> games;
        private boolean opened;
        private boolean needUpgrade = false;
        private Context context;
        private String packageName;

        public GameListAdapter(Context context, ArrayList<GameSortData.DataBean.GameListBean> games) {
            this.context = context;
            this.games = games;
        }

        private void styleAsDownload(TextView button) {
            button.setBackgroundResource(R.drawable.ic_game_down);
            button.setTextColor(context.getResources().getColor(R.color.white));
        }

        /**
         * Fetches a game URL for the user off the main thread, and opens it in CustomWebActivity
         * only when the response code is "0000"; failures go to ErrorConsumer.
         */
        private void openGameWeb(String url, Context context) {
            CaiboApp.getInstance().getDataManager().getGameUrl(getUserId(), getUserName(), url).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonGame>() {
                @Override
                public void accept(CommonGame commonGame) {
                    if (commonGame != null && "0000".equals(commonGame.getCode())) {
                        Intent intent = new Intent(CustomWebActivity.createIntent(context, commonGame.getUrl(), commonGame.getTitle()));
                        context.startActivity(intent);
                    }
                }
            }, new ErrorConsumer(context));
        }

        /**
         * The text set here later decides what a click does. No installed version gives the start
         * text, a version equal to the server's gives the open text, and any other version gives
         * the upgrade text.
         */
        private void updateButtonState(String packageName, TextView button, String version) {
            String currentVersion = AppUtil.getVersionNameByPackage(button.getContext(), packageName);
            if (TextUtils.isEmpty(currentVersion)) {
                //not installed
                button.setText(context.getResources().getString(R.string.start));
                styleAsDownload(button);
                opened = false;
                needUpgrade = false;
            } else {
                if (version.equals(currentVersion)) {
                    //same ver
                    button.setText(context.getResources().getString(R.string.game_open));
                    opened = true;
                    needUpgrade = false;
                    styleAsOpen(button);

                } else {
                    //old ver,need upgrade
                    button.setText(context.getResources().getString(R.string.game_upgrade));
                    opened = false;
                    needUpgrade = true;
                    styleAsDownload(button);
                }
            }
        }

        /**
         * An empty download URL does nothing. A confirmation dialog appears only off Wi-Fi with
         * the "is_setting_save_kb" preference on; otherwise the download starts at once.
         */
        private void downloadWithNetworkCheck(final String packageName, final String downloadUrl, final String gameId) {
            if (!TextUtils.isEmpty(downloadUrl)) {
                if (!AppUtil.isWifi(context) && PreferenceUtils.getBoolean(context, "is_setting_save_kb", false)) {
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("检测到您的网络为非WIFI环境,,确认下载吗?")
                            .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startDownload(packageName, downloadUrl, gameId);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    startDownload(packageName, downloadUrl, gameId);
                }
            }
        }

        private void styleAsOpen(TextView button) {
            button.setBackgroundResource(R.drawable.ic_game_open);
            button.setTextColor(context.getResources().getColor(R.color.text_a82ffc));
        }

        /**
         * Posts a DownLoadApkInfo with the URL and package name on EventBus for its subscribers,
         * then reports the game id through the listener when one is set.
         */
        private void startDownload(String packageName, String downloadUrl, String gameId) {
            EventBus.getDefault().post(new DownLoadApkInfo(downloadUrl, packageName));
            if (listener != null) {
                listener.onAppoint(gameId);
            }
        }

        public GameViewHolder createHolder(ViewGroup parent, int viewType) {
            return new GameViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_zhong_chao_game, parent, false));
        }

        public void setListener(GameActionListener listener) {
            this.listener = listener;
        }

        /**
         * The row's look depends on game type: "1" is an installable app, or a reservation row
         * when it has no download URL; "2" and "4" show an open button. Any other type keeps an
         * empty button text.
         */
        public void bindHolder(GameViewHolder holder, final int position) {
            final GameSortData.DataBean.GameListBean game = games.get(position);
            holder.name.setText(game.getGameName());
            holder.desc.setText(game.getGameIntroduce());

            ImageLoader.loadImage(holder.icon.getContext(), game.getLogoUrl(),
                    holder.icon, R.drawable.ic_bg_game_round, R.drawable.ic_bg_game_round);

            // Holders are reused, so tags from the row previously bound here must be removed
            // before adding new ones.
            holder.tagLayout.removeAllViews();
            if (TextUtils.isEmpty(game.getLabelName())) {
                holder.tagLayout.setVisibility(View.GONE);
            } else {
                holder.tagLayout.setVisibility(View.VISIBLE);
                String[] tags;
                int contentSize = 1;//标签中关键字数量
                if (game.getLabelName().contains(",")) {//检查是否包含数个关键字,包含","分隔
                    tags = game.getLabelName().split(",");
                    contentSize = tags.length;
                } else {//仅有单个关键字
                    tags = new String[1];
                    tags[0] = game.getLabelName();
                }
                //标签数量
                int tagSize = contentSize < 4 ? contentSize : 3;
                for (int i = 0; i < tagSize; i++) {
                    View tag = LayoutInflater.from(context).inflate(R.layout.item_game_sort_right_tag, holder.tagLayout, false);
                    TextView tagText = (TextView) tag.findViewById(R.id.tv_tag);
                    holder.tagLayout.addView(tag);
                    if (tags[i].endsWith("游戏")) {
                        tagText.setText(tags[i].substring(0, tags[i].length() - 2));
                    } else {
                        tagText.setText(tags[i]);
                    }
                }
            }

            // The holder is stored as the view tag so the click handler can read the position
            // recorded for the current bind.
            holder.progressBar.setTag(holder);
            holder.downButton.setTag(holder);
            // Cleared first so a reused holder does not keep the previous row's text when no
            // branch below sets one.
            holder.downButton.setText("");
            holder.position = position;
            if (game.getGameType().equals("1")) {
                if (!TextUtils.isEmpty(game.getDownloadAndroid())) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.downButton.setVisibility(View.VISIBLE);
                    holder.downButton.setTextSize(13f);
                    packageName = game.getApkAndroid();
                    updateButtonState(packageName, holder.downButton, game.getVersionAndroid());
                    // A progress value other than -1 means a download event has set it, so the
                    // progress bar replaces the button for this row.
                    if (game.getProgress() != -1) {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.downButton.setVisibility(View.GONE);
                        holder.progressBar.setProgress(game.getProgress());
                    }
                } else {
                    // A "0" status without a download URL shows the reservation text; any other
                    // status shows the reserved text in the open style.
                    if ("0".equals(game.getStatus())) {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.downButton.setVisibility(View.VISIBLE);
                        holder.downButton.setText("预约");
                        styleAsDownload(holder.downButton);
                        holder.downButton.setTextSize(13f);
                        holder.downButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startPostWithType(game.getGame_info_id(), position);
                            }
                        });
                    } else {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.downButton.setVisibility(View.VISIBLE);
                        holder.downButton.setText("已预约");
                        holder.downButton.setTextSize(11f);
                        styleAsOpen(holder.downButton);
                    }
                }
            } else if (game.getGameType().equals("2")) {
                holder.progressBar.setVisibility(View.GONE);
                holder.downButton.setVisibility(View.VISIBLE);
                holder.downButton.setText("打开");
                holder.downButton.setTextSize(13f);
                styleAsOpen(holder.downButton);
            } else if (game.getGameType().equals("4")){
                holder.progressBar.setVisibility(View.GONE);
                holder.downButton.setVisibility(View.VISIBLE);
                holder.downButton.setText("打开");
                holder.downButton.setTextSize(13f);
                styleAsOpen(holder.downButton);
            }
            // The action is chosen by comparing the button's current text with string resources,
            // so the text set during binding is the state. Start downloads, open launches the app
            // or a web page, and upgrade deletes the saved file and downloads again.
            holder.downButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getTag() != null) {
                        final GameViewHolder holder = (GameViewHolder) view.getTag();
                        final CharSequence description = ((TextView) view).getText();
                        if (description.equals(view.getResources().getString(R.string.start))) {
                            downloadWithNetworkCheck(games.get(holder.position).getApkAndroid(), games.get(holder.position).getDownloadAndroid(), games.get(holder.position).getGameId());
                        } else if (description.equals(view.getResources().getString(R.string.game_open))) {
                            // Type "1" launches the installed package when the system has a launch
                            // intent for it; type "2" needs a logged-in user, and otherwise opens
                            // CrazyGuessHomeActivity; type "4" opens the H5 URL directly.
                            if ("1".equals(games.get(holder.position).getGameType())) {
                                Intent launchIntent = context.getApplicationContext().getPackageManager()
                                        .getLaunchIntentForPackage(games.get(holder.position).getApkAndroid());
                                if (launchIntent != null) {
                                    context.startActivity(launchIntent);
                                }
                            } else if ("2".equals(games.get(holder.position).getGameType())) {//H5游戏

                                if (isLogin()) {
                                    openGameWeb(games.get(holder.position).getGameUrlH5(), context);
                                } else {
                                    CrazyGuessHomeActivity.launchWithSource(view.getContext());//疯狂竞猜
                                }
                            } else if ("4".equals(games.get(holder.position).getGameType())) {
                                AboutResources.openUrl(games.get(holder.position).getGameUrlH5(), context);
                            }
                        } else if (description.equals(view.getResources().getString(R.string.game_upgrade))) {
                            // Deletes the file at the path DownloadTaskManager derives from the
                            // URL before downloading again, so the older package file is not
                            // reused.
                            new File(DownloadTaskManager.getInstance().generateFileName(games.get(holder.position).getDownloadAndroid())).delete();
                            downloadWithNetworkCheck(games.get(holder.position).getApkAndroid(), games.get(holder.position).getDownloadAndroid(), games.get(holder.position).getGameId());
                        } else if (description.equals(view.getResources().getString(R.string.game_appoint))) {
                            if (listener != null) {
                                startPostWithType(games.get(holder.position).getGame_info_id(), position);
                            }
                        }
                    }
                }
            });

            // Tapping anywhere on the row opens the detail screen for this game's id.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GameDetailActivity.launch(view.getContext(), game.getGameId());
                }
            });
            // The last row hides its divider; other rows show it again, because holders are
            // reused.
            if (position == games.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((GameViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }


        /**
         * Holds the views of one row, plus the list position from its latest bind, which the
         * download button's click handler reads.
         */
        class GameViewHolder extends RecyclerView.ViewHolder {
            private RoundedImageView icon;
            private TextView name;
            private TextView desc;
            private TextView downButton;
            private RoundProgressBar progressBar;
            private RelativeLayout itemLayout;
            private TextView openButton;
            private LinearLayout tagLayout;
            private int position;
            private View divider;

            public GameViewHolder(View itemView) {
                super(itemView);
                icon = (RoundedImageView) itemView.findViewById(R.id.iv_game_icon);
                name = (TextView) itemView.findViewById(R.id.tv_game_name);
                tagLayout = (LinearLayout) itemView.findViewById(R.id.ll_tag);
                downButton = (TextView) itemView.findViewById(R.id.tv_down);
                openButton = (TextView) itemView.findViewById(R.id.tv_open);
                desc = (TextView) itemView.findViewById(R.id.tv_desc);
                progressBar = (RoundProgressBar) itemView.findViewById(R.id.downloading);
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
                divider = (View) itemView.findViewById(R.id.line);
            }
        }
    }
}
