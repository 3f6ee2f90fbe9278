/*
 * Shows a two-pane game catalogue: a left list of category labels and a right, paged list of games
 * fetched for the selected label's tag id. loadGames is the single fetch path; it fills the shared
 * games list, and on the call from onCreate it also fills the labels and picks the highlighted
 * one. Label clicks and onMainThreadEvent reset pageNumber to 1 and replace the list, while the
 * LoadMoreFooter advances pageNumber and appends. EventBus subscribers map download progress,
 * package changes and appointment results back onto rows by matching the download URL, package
 * name or game info id. showCompleteInfoDialog must run before any of these callbacks, because it
 * creates the lists, adapters and footer they all use.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.caibodata.FindBetResult;
import com.sylevo.cp365.caibodata.GameSortData;
import com.sylevo.cp365.event.DescriptionHolder;
import com.sylevo.cp365.event.DownloadEvent;
import com.sylevo.cp365.event.TagHolder;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.download.DownloadTaskManager;
import com.sylevo.widget.mission.RoundProgressBar;

import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Uses apiService, selectedIndex, getUserName2 and the onMainThreadEvent and onInfoSaved hooks
 * from BaseCompleteInfoActivity.
 */
public class GameSortActivity extends BaseCompleteInfoActivity {

    /**
     * Bundle key that newIntent writes and onCreate reads. onCreate falls back to "0" when the key
     * is absent or holds null.
     */
    public static String tagIdExtra = "tagId";

    /**
     * Wraps the tag id in an extras bundle. A null tagId is stored as null, so onCreate's
     * getString(key, "0") yields "0" for it.
     */
    public static Intent newIntent(Context context, String tagId) {
        Intent intent = new Intent(context, GameSortActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(tagIdExtra, tagId);
        intent.putExtras(bundle);
        return intent;
    }

    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerView_right)
    RecyclerView recyclerViewRight;

    /**
     * Sent with every game-list request. It starts from the intent and is replaced by the id of
     * each newly clicked label.
     */
    private String selectedTagId;
    /**
     * Backs LabelAdapter as the same list object. It only grows, through addAll in loadGames.
     */
    private ArrayList<GameSortData.DataBean.GameLabelListBean> labels;
    /**
     * Holds at most one label after every update path here, because each path clears it before
     * adding. LabelAdapter shares this list and highlights its first element.
     */
    private ArrayList<GameSortData.DataBean.GameLabelListBean> selectedLabels;
    private LabelAdapter labelAdapter;
    /**
     * Most recently chosen label. loadGames sets it to the first label of the response, and a
     * label click overwrites it.
     */
    private GameSortData.DataBean.GameLabelListBean selectedLabel;

    /**
     * The same instance is handed to GameListAdapter, so appends here are what the adapter binds.
     */
    private ArrayList<GameSortData.DataBean.GameListBean> games;
    private GameListAdapter gameAdapter;
    private LoadMoreFooter loadMoreHelper;
    /**
     * Serves both as the request page size and as the end-of-data threshold in loadGames.
     */
    private int pageSize = 10;
    /**
     * One-based page index. It is reset to 1 on a new label and is pre-incremented by load-more.
     */
    private int pageNumber = 1;

    /**
     * Handles download status 5 the same way as an error: the row's progress goes back to -1 and
     * its button shows again.
     */
    private void onDownloadFinished(DownloadEvent event) {
        resetDownloadProgress(event);
    }

    /**
     * Fetches one page for selectedTagId on an IO thread and handles the result on the main
     * thread. loadLabels false merges the response labels and picks a highlight. clearGames true
     * replaces the game list, false appends to it. On failure a load-more call steps pageNumber
     * back, for example 3 back to 2, while a refresh leaves it at 1.
     */
    private void loadGames(final boolean loadLabels, final boolean clearGames) {
        apiService.getGameSortList(getUserName2(), selectedTagId, pageSize, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameSortData>() {
                    @Override public void accept(GameSortData data) {
                        // Any null response or code other than "0000" is treated as a failed
                        // request.
                        if (data == null || !data.getCode().equals("0000")) {
                            if (!clearGames) {
                                pageNumber--;
                            }
                            return;
                        }

                        // Labels are merged only when loadLabels is false, which is the onCreate
                        // call. Later calls pass true and leave the label pane untouched.
                        if (!loadLabels) {
                            labels.addAll(data.getData().getGameLabelList());
                            // The first label is the default choice, so the response must carry at
                            // least one label.
                            selectedLabel = data.getData().getGameLabelList().get(0);
                            for (int i = 0; i < data.getData().getGameLabelList().size(); i++) {
                                // Only a label whose id equals the incoming tag id is highlighted.
                                // If none matches, selectedLabels stays empty and LabelAdapter
                                // falls back to highlighting row 0.
                                if (!TextUtils.isEmpty(selectedTagId) && selectedTagId.equals(data.getData()
                                                                                                  .getGameLabelList()
                                                                                                  .get(i)
                                                                                                  .getId())) {
                                    selectedLabels.clear();
                                    selectedLabels.add(data.getData().getGameLabelList().get(i));
                                    labelAdapter.setSelectedLabels(selectedLabels);
                                    labelAdapter.notifyDataSetChanged();
                                }
                            }
                            labelAdapter.notifyDataSetChanged();
                        }

                        // Refresh replaces the list and load-more appends to it.
                        if (clearGames) {
                            games.clear();
                        }
                        games.addAll(data.getData().getGameList());
                        // A short page means the end of the data. With pageSize 10, a page of 7
                        // games gives 7 < 10, so the footer is hidden and no further load-more is
                        // offered.
                        loadMoreHelper.hideFooter(data.getData().getGameList().size() < pageSize);
                        gameAdapter.notifyDataSetChanged();
                    }
                }, new ErrorConsumer(this) {
                    @Override public void accept(Throwable throwable) {
                        // The base ErrorConsumer handles the throwable before the page number is
                        // adjusted.
                        super.accept(throwable);
                        if (!clearGames) {
                            pageNumber--;
                        }
                    }
                });
    }

    /**
     * Finds the first game whose download URL equals the event URL and sets its progress to -1.
     * bindGameItem reads -1 as no download running and shows the button instead of the progress
     * bar. Only that first match is updated and redrawn.
     */
    private void resetDownloadProgress(DownloadEvent event) {
        int size = games.size();
        for (int i = 0; i < size; i++) {
            if (games.get(i).getDownloadAndroid().equals(event.getUrl())) {
                games.get(i).setProgress(-1);
                gameAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Reports the game id through reportGameDownload. It runs when doDownload invokes
     * onGameAppoint. bindToLifecycle ties the subscription to this activity's lifecycle, the
     * result is ignored, and errors go to ErrorConsumer.
     */
    private void isValidIdCard(String gameId) {
        apiService.reportGameDownload(getUserName2(), gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<FindBetResult>() {
                    @Override public void accept(@NonNull FindBetResult result) throws Exception {
                        // The result is not used
                    }
                }, new ErrorConsumer());
    }

    /**
     * Uses the same URL lookup as resetDownloadProgress but copies the event's progress. Any value
     * other than -1 makes bindGameItem show the RoundProgressBar at that value.
     */
    private void updateDownloadProgress(DownloadEvent event) {
        int size = games.size();
        for (int i = 0; i < size; i++) {
            if (games.get(i).getDownloadAndroid().equals(event.getUrl())) {
                games.get(i).setProgress(event.getProgress());
                gameAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Creates the label and game lists, both adapters, the load-more footer and both click
     * listeners. Every other method that touches labels, games, labelAdapter, gameAdapter or
     * loadMoreHelper depends on this having run.
     */
    private void showCompleteInfoDialog() {
        labels = new ArrayList<>();
        selectedLabels = new ArrayList<>();
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        labelAdapter = new LabelAdapter(labels);
        recyclerViewLeft.setAdapter(labelAdapter);
        labelAdapter.setClickListener(new LabelAdapter.OnLabelClickListener() {
            @Override public void onLabelClick(GameSortData.DataBean.GameLabelListBean label) {
                selectedLabel = label;
                // Clicking the label that is already highlighted only records it as selectedLabel
                // and triggers no reload.
                if (selectedLabels.contains(label)) {
                    return;
                }

                selectedLabels.clear();
                selectedLabels.add(label);
                labelAdapter.setSelectedLabels(selectedLabels);
                labelAdapter.notifyDataSetChanged();
                selectedTagId = label.getId();

                // A different label restarts paging at page 1. clearGames is true so the right
                // pane is replaced, and loadLabels is true so the labels are not appended again.
                pageNumber = 1;
                loadGames(true, true);
            }
        });

        games = new ArrayList<>();
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        // Passes the activity's games list by reference, so the adapter sees every later clear and
        // addAll.
        gameAdapter = new GameListAdapter(this, games);

        // The footer watches recyclerViewRight and drives gameAdapter. Only its load-more callback
        // does work, because doRefresh is empty.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override public void doLoadMore() {
                // The page number is advanced before the request. If the request fails or the
                // response is not "0000", it is stepped back, so the same page is requested again.
                pageNumber++;
                loadGames(true, false);
            }

            @Override public void doRefresh() {

            }
        }, recyclerViewRight, gameAdapter);

        // Routes the adapter's onGameAppoint, fired from doDownload after a download is posted, to
        // the download report call.
        gameAdapter.setClickListener(new GameClickListener() {
            @Override public void onGameAppoint(String gameId) {
                isValidIdCard(gameId);
            }
        });
    }

    /**
     * After the base handling, reloads page 1 for selectedLabel, but only when that label is
     * already the highlighted one. Otherwise the method returns without reloading. The steps match
     * a label click, so the game list is replaced.
     */
    @Override protected void onMainThreadEvent() {
        super.onMainThreadEvent();
        if (!selectedLabels.contains(selectedLabel)) {
            return;
        }

        selectedLabels.clear();
        selectedLabels.add(selectedLabel);
        labelAdapter.setSelectedLabels(selectedLabels);
        labelAdapter.notifyDataSetChanged();
        selectedTagId = selectedLabel.getId();

        pageNumber = 1;
        loadGames(true, true);
    }

    /**
     * EventBus subscriber. Every game whose game info id equals the holder's tag gets status "1".
     * For a type "1" game without a download URL, bindGameItem renders that status as the booked
     * state. The whole list is redrawn once per match.
     */
    @Subscribe
    public void appointSuccessFromDetail(TagHolder tagHolder)
    {
        for (GameSortData.DataBean.GameListBean item:games) {
            if(item.getGame_info_id().equals(tagHolder.getTag()))
            {
                item.setStatus("1");
                gameAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Required override. Nothing happens here on authentication.
     */
    @Override protected void onAuthenticated() {

    }

    /**
     * selectedIndex comes from the base class, and -1 means no row is targeted. Otherwise that row
     * is marked status "1" and the list is redrawn.
     */
    @Override protected void onInfoSaved() {
        super.onInfoSaved();
        if (selectedIndex != -1) {
            games.get(selectedIndex).setStatus("1");
            gameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the tag id, starts the first load with loadLabels false so labels get filled, and then
     * builds the views. The response arrives through the main-thread scheduler after onCreate has
     * returned, so showCompleteInfoDialog has already created the lists by then.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_sort);
        selectedTagId = getIntent().getExtras().getString(tagIdExtra, "0");
        loadGames(false, true);
        showCompleteInfoDialog();
        // setStatusBarColor exists only from API 21, hence the version check before painting the
        // status bar black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
    }

    /**
     * EventBus subscriber that turns download status events into row updates keyed by the download
     * URL.
     */
    @Subscribe
    public void onDownLoadEvent(DownloadEvent event) {
        // Status 1 carries progress. Statuses 2 (error) and 4 (paused) clear it back to -1, 5 ends
        // the download, and every other status is ignored.
        switch (event.getStatus()) {
            case 1:
                updateDownloadProgress(event);
                break;

            case 4:
            case 2:
                resetDownloadProgress(event);
                break;

            case 5:
                onDownloadFinished(event);
                break;

            default:
                break;
        }
    }

    /**
     * EventBus subscriber. The description carries a package name, and only the first row with
     * that package is rebound. Rebinding reruns updateStatusButton, so the button text follows the
     * app's install state.
     */
    @Subscribe
    public void onPackageChange(DescriptionHolder packageEvent) {
        String apkAndroid = packageEvent.getDescription();
        for (int i = 0, len = games.size(); i < len; ++i) {
            if (apkAndroid.equals(games.get(i).getApkAndroid())) {
                gameAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Back closes the screen and the search area opens SearchGameActivity. Any other id is
     * ignored.
     */
    @OnClick({R.id.iv_back, R.id.ll_game_search}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_game_search:
                startActivity(new Intent(GameSortActivity.this, SearchGameActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the labels and highlights the one whose id matches the first element of
     * selectedLabels. It keeps the activity's list objects rather than copies, so callers must
     * notify it after changing them.
     */
    static class LabelAdapter extends RecyclerView.Adapter {
        private ArrayList<GameSortData.DataBean.GameLabelListBean> labels =
                new ArrayList<>();
        private ArrayList<GameSortData.DataBean.GameLabelListBean> selectedLabels = new ArrayList<>();
        private OnLabelClickListener clickListener;

        /**
         * Keeps the caller's list object itself, so later clear and add calls on that list are
         * seen at the next bind.
         */
        private void setSelectedLabels(ArrayList<GameSortData.DataBean.GameLabelListBean> selectedLabels) {
            this.selectedLabels = selectedLabels;
        }

        public LabelAdapter(ArrayList<GameSortData.DataBean.GameLabelListBean> labels) {
            this.labels = labels;
        }

        public LabelViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new LabelViewHolder(LayoutInflater.from(parent.getContext())
                                               .inflate(R.layout.item_game_sort_left, parent, false));
        }

        /**
         * Selected rows get 15sp fake-bold text and all others 13sp regular. When nothing is
         * selected, row 0 counts as selected. For example, with labels A, B and C and a selection
         * holding B, only B is drawn large and bold.
         */
        public void bindLabelItem(LabelViewHolder holder, final int position) {
            final GameSortData.DataBean.GameLabelListBean label = labels.get(position);
            holder.nameView.setText(label.getName());
            TextPaint textPaint = holder.nameView.getPaint();
            if (selectedLabels.size() == 0) {
                if (position == 0) {
                    holder.nameView.setTextSize(15f);
                    textPaint.setFakeBoldText(true);
                } else {
                    holder.nameView.setTextSize(13f);
                    textPaint.setFakeBoldText(false);
                }
            } else if (selectedLabels.get(0).getId().equals(label.getId())) {
                holder.nameView.setTextSize(15f);
                textPaint.setFakeBoldText(true);
            } else {
                holder.nameView.setTextSize(13f);
                textPaint.setFakeBoldText(false);
            }
            // Each bind installs a fresh listener that captures this row's label, so recycled
            // views report the label they currently show.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onLabelClick(label);
                    }
                }
            });
        }

        public void setClickListener(OnLabelClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override public int getItemCount() {
            return labels.size();
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindLabelItem((LabelViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        class LabelViewHolder extends RecyclerView.ViewHolder {
            private TextView nameView;
            private FrameLayout container;

            public LabelViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_sort);
                container = itemView.findViewById(R.id.fl_sort);
            }
        }

        /**
         * Gives the activity the clicked label itself rather than its position.
         */
        public interface OnLabelClickListener {
            void onLabelClick(GameSortData.DataBean.GameLabelListBean label);
        }
    }

    /**
     * Connects the game adapter back to the activity. doDownload calls it with the game id after
     * posting a download.
     */
    public interface GameClickListener {
        void onGameAppoint(String gameId);
    }

    /**
     * A non-static inner class, because it calls the activity's getResources, startActivity,
     * isLoggedIn, getUserId2 and getUserName2.
     */
    private class GameListAdapter extends RecyclerView.Adapter {
        /**
         * updateStatusButton writes this and needUpgrade, so they reflect whichever row was bound
         * last rather than any particular row.
         */
        private boolean isOpened;
        private boolean needUpgrade = false;
        private Context context;
        private ArrayList<GameSortData.DataBean.GameListBean> games;
        /**
         * Package name of the most recently bound downloadable row.
         */
        private String apkPackage;
        public GameClickListener clickListener;

        public GameListAdapter(Context context, ArrayList<GameSortData.DataBean.GameListBean> games) {
            this.context = context;
            this.games = games;
        }

        public GameViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new GameViewHolder(LayoutInflater.from(context)
                                              .inflate(R.layout.item_game_sort_right, parent, false));
        }

        public void setClickListener(GameClickListener clickListener) {
            this.clickListener = clickListener;
        }

        private void applyOpenStyle(TextView v) {
            v.setBackgroundResource(R.drawable.ic_game_open);
            v.setTextColor(getResources().getColor(R.color.text_a82ffc));
        }

        /**
         * Fills one row with its icon, name, description, up to four tags and an action button.
         * The button's text and style come from the game type, download URL, install state,
         * progress and status. The button's click handler then dispatches on that text.
         */
        public void bindGameItem(GameViewHolder holder, final int position) {
            final GameSortData.DataBean.GameListBean game = games.get(position);
            ImageLoader.loadImage(holder.iconView.getContext(), game.getLogoUrl(), holder.iconView,
                          R.drawable.ic_bg_game_round, -1);
            holder.nameView.setText(game.getGameName());
            holder.descView.setText(game.getGameIntroduce());

            // A recycled holder still carries the tag views of its previous row, so they are
            // removed before new ones are added.
            holder.tagLayout.removeAllViews();
            if (TextUtils.isEmpty(game.getLabelName())) {
                holder.tagLayout.setVisibility(View.GONE);
            } else {
                holder.tagLayout.setVisibility(View.VISIBLE);
                int tagCount;
                String[] tags;
                // Tags are comma-separated and at most four are shown. For example, "A,B,C,D,E,F"
                // splits into 6 tags, the count is capped to 4, and A to D are displayed.
                if (game.getLabelName().contains(",")) {
                    tags = game.getLabelName().split(",");
                    tagCount = tags.length;
                } else {
                    tags = new String[] {game.getLabelName()};
                    tagCount = 1;
                }
                if (tagCount >= 5) {
                    tagCount = 4;
                }
                for (int i = 0; i < tagCount; ++i) {
                    View tagView = LayoutInflater.from(context)
                                           .inflate(R.layout.item_game_sort_right_tag, holder.tagLayout, false);
                    TextView tvTag = tagView.findViewById(R.id.tv_tag);
                    holder.tagLayout.addView(tagView);
                    // Drops the two-character suffix 游戏 from a tag before showing it.
                    if (tags[i].endsWith("游戏")) {
                        tvTag.setText(tags[i].substring(0, tags[i].length() - 2));
                    } else {
                        tvTag.setText(tags[i]);
                    }
                }
            }

            // Both views carry the holder as their tag, and holder.position is updated on each
            // bind. The click handler reads the game through that tag, so it always uses the row
            // last bound into this holder.
            holder.progressBar.setTag(holder);
            holder.downButton.setTag(holder);
            holder.position = position;

            // Type "1" rows get a download, open or upgrade button when a download URL exists, and
            // otherwise an appointment button. Types "2" and "4" always show an open button.
            if (game.getGameType().equals("1")) {
                if (!TextUtils.isEmpty((game.getDownloadAndroid()))) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.downButton.setVisibility(View.VISIBLE);
                    holder.downButton.setTextSize(13f);
                    apkPackage = game.getApkAndroid();
                    updateStatusButton(apkPackage, holder.downButton, game.getVersionAndroid());
                    // A progress other than -1 means a download is running, so the progress bar
                    // replaces the button.
                    if (game.getProgress() != -1) {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.downButton.setVisibility(View.GONE);
                        holder.progressBar.setProgress(game.getProgress());
                    }
                } else {
                    // Status "0" means not yet booked and shows the appointment button. Any other
                    // status shows the booked label in the open style.
                    if ("0".equals(game.getStatus())) {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.downButton.setVisibility(View.VISIBLE);
                        holder.downButton.setText("预约");
                        applyDownloadStyle(holder.downButton);
                        holder.downButton.setTextSize(13f);
                        holder.downButton.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                selectPost(game.getGame_info_id(), position);
                            }
                        });
                    } else {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.downButton.setVisibility(View.VISIBLE);
                        holder.downButton.setText("已预约");
                        holder.downButton.setTextSize(11f);
                        applyOpenStyle(holder.downButton);
                    }
                }
            } else if (game.getGameType().equals("2")) {
                holder.progressBar.setVisibility(View.GONE);
                holder.downButton.setVisibility(View.VISIBLE);
                holder.downButton.setText("打开");
                holder.downButton.setTextSize(13f);
                applyOpenStyle(holder.downButton);
            } else if (game.getGameType().equals("4")) {
                holder.progressBar.setVisibility(View.GONE);
                holder.downButton.setVisibility(View.VISIBLE);
                holder.downButton.setText("打开");
                holder.downButton.setTextSize(13f);
                applyOpenStyle(holder.downButton);
            }

            // Dispatches on the text currently shown, compared against string resources: start
            // downloads, open launches or loads the game, upgrade deletes the old file and
            // downloads again, and appoint books. A view with no tag is ignored.
            holder.downButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == v.getTag()) {
                        return;
                    }
                    GameViewHolder viewHolder = ((GameViewHolder) (v.getTag()));
                    CharSequence charSequence = ((TextView) v).getText();
                    if (charSequence.equals(v.getResources().getString(R.string.start))) {
                        startDownload(games.get(viewHolder.position).getApkAndroid(),
                                      games.get(viewHolder.position).getDownloadAndroid(),
                                      games.get(viewHolder.position).getGameId());
                    } else if (charSequence.equals(v.getResources().getString(R.string.game_open))) {
                        // An installed type "1" app is launched by package name. A null launch
                        // intent means no launchable package, and then nothing happens.
                        if ("1".equals(games.get(viewHolder.position).getGameType())) {
                            Intent intent = context.getApplicationContext()
                                                    .getPackageManager()
                                                    .getLaunchIntentForPackage(games.get(viewHolder.position)
                                                                                       .getApkAndroid());
                            if (intent != null) {
                                context.startActivity(intent);
                            }
                        } else if ("2".equals(games.get(viewHolder.position).getGameType())) {
                            // Type "2" games need a login first. Without one, the user is sent to
                            // LoginActivity instead.
                            if (isLoggedIn()) {
                                openGameUrl(games.get(viewHolder.position).getGameUrlH5(), context);
                            } else {
                                LoginActivity.launchHomeFromContext(v.getContext());
                            }
                        } else if ("4".equals(games.get(viewHolder.position).getGameType())) {
                            AboutResources.openGameUrl(games.get(viewHolder.position).getGameUrlH5(), context);
                        }
                    } else if (charSequence.equals(v.getResources().getString(R.string.game_upgrade))) {
                        // Remove the old package file before downloading the new version
                        new File(DownloadTaskManager.getInstance()
                                         .generateFileName(games.get(viewHolder.position).getDownloadAndroid())).delete();
                        startDownload(games.get(viewHolder.position).getApkAndroid(),
                                      games.get(viewHolder.position).getDownloadAndroid(),
                                      games.get(viewHolder.position).getGameId());
                    } else if (charSequence.equals(v.getResources().getString(R.string.game_appoint))) {
                        // The appointment path runs only when the activity has set a
                        // GameClickListener.
                        if (clickListener != null) {
                            selectPost(games.get(viewHolder.position).getGame_info_id(), position);
                        }
                    }
                }
            });

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.launch(v.getContext(), game.getGameId());
                }
            });

            // The last row hides its divider. Every other row shows it again, which undoes the
            // state of a recycled holder.
            if (position == this.games.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Download-style button: the download background with white text. applyOpenStyle is its
         * counterpart.
         */
        private void applyDownloadStyle(TextView v) {
            v.setBackgroundResource(R.drawable.ic_game_down);
            v.setTextColor(getResources().getColor(R.color.white));
        }

        /**
         * Requests a CommonGame for the given value and opens the returned URL in
         * CustomWebActivity. A null result or a code other than "0000" opens nothing. The value
         * "20" uses the intent built from the URL alone, and any other value also passes the
         * result's title.
         */
        private void openGameUrl(final String gameType, final Context context) {
            CaiboApp.getInstance()
                    .getDataManager()
                    .getCommonGame(getUserId2(), getUserName2(), gameType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonGame>() {
                        @Override
                        public void accept(@NonNull CommonGame result) {
                            if (result == null || !"0000".equals(result.getCode())) {
                                return;
                            }
                            if (gameType.equals("20")) {
                                Intent intent = new Intent(CustomWebActivity.createUrlIntent(context, result.getUrl()));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(
                                        CustomWebActivity.createIntent(context, result.getUrl(), result.getTitle()));
                                startActivity(intent);
                            }
                        }
                    }, new ErrorConsumer(context));
        }

        /**
         * Compares the installed version name of the package with the server's version string. No
         * installed version gives start, an equal version gives open, and any difference gives
         * upgrade. For example, server "1.2.0" with installed "1.1.0" shows upgrade in the
         * download style.
         */
        private void updateStatusButton(String apkAndroid, TextView textView, String version) {
            String vname = AppUtil.getVersionNameByPackage(textView.getContext(), apkAndroid);
            if (TextUtils.isEmpty(vname)) {
                textView.setText(context.getResources().getString(R.string.start));
                applyDownloadStyle(textView);
                isOpened = false;
                needUpgrade = false;
            } else if (version.equals(vname)) {
                textView.setText(context.getResources().getString(R.string.game_open));
                isOpened = true;
                needUpgrade = false;
                applyOpenStyle(textView);
            } else {
                textView.setText(context.getResources().getString(R.string.game_upgrade));
                isOpened = false;
                needUpgrade = true;
                applyDownloadStyle(textView);
            }
        }

        /**
         * An empty download URL does nothing. On a non-WIFI network, when the is_setting_save_kb
         * preference is on, a confirmation dialog decides whether doDownload runs. Otherwise it
         * runs at once.
         */
        private void startDownload(
                final String apkAndroid, final String downloadAndroid, final String gameId) {

            if (TextUtils.isEmpty(downloadAndroid)) {
                return;
            }

            if (!AppUtil.isWifi(context) && PreferenceUtils.getBoolean(context, "is_setting_save_kb", false)) {
                new AlertDialog.Builder(context).setTitle("提示").setMessage("检测到您的网络为非WIFI环境,,确认下载吗?").setPositiveButton(
                        R.string.common_confirm, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                doDownload(apkAndroid, downloadAndroid, gameId);
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            } else {
                doDownload(apkAndroid, downloadAndroid, gameId);
            }
        }

        /**
         * Posts a DownLoadApkInfo with the URL and package name on the default EventBus for
         * whichever subscriber performs the download, then passes the game id to clickListener.
         */
        private void doDownload(String apkAndroid, String downloadAndroid, String gameId) {
            EventBus.getDefault().post(new DownLoadApkInfo(downloadAndroid, apkAndroid));
            if (clickListener != null) {
                clickListener.onGameAppoint(gameId);
            }
        }

        @Override public int getItemCount() {
            return games.size();
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindGameItem((GameViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        /**
         * position is written by bindGameItem on every bind and read by the button click handler
         * through the view tags.
         */
        class GameViewHolder extends RecyclerView.ViewHolder {
            private ImageView iconView;
            private TextView nameView;
            private LinearLayout tagLayout;
            private TextView downButton;
            private TextView openButton;
            private TextView descView;
            private RoundProgressBar progressBar;
            private RelativeLayout itemLayout;
            private int position;
            private View divider;

            public GameViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iv_game_icon);
                nameView = itemView.findViewById(R.id.tv_game_name);
                tagLayout = itemView.findViewById(R.id.ll_tag);
                downButton = itemView.findViewById(R.id.tv_down);
                openButton = itemView.findViewById(R.id.tv_open);
                descView = itemView.findViewById(R.id.tv_desc);
                progressBar = itemView.findViewById(R.id.downloading);
                itemLayout = itemView.findViewById(R.id.rl_item);
                divider = itemView.findViewById(R.id.line);
            }
        }
    }
}
