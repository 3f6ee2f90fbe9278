/*
 * Drives a game search screen: a search box with saved history and hot-keyword chips, and a
 * results list whose header holds matching games and whose body pages through sports results. A
 * search made by typing, pressing the editor action, tapping a chip or pulling to refresh calls
 * loadGames, which starts searchGames for the game header and then asks for one page of sports
 * results. Shared lists feed the two adapters, and EventBus subscribers keep download progress,
 * install state and reservation status in step with the rows. The inner adapter picks each row's
 * button label, and a click on that button is dispatched by comparing its current text.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.caibodata.FindBetResult;
import com.sylevo.cp365.caibodata.GameSearchData;
import com.sylevo.cp365.caibodata.GameSortData;
import com.sylevo.cp365.caibodata.SearchHotKeywords;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.horse.FlowLayout;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.event.DescriptionHolder;
import com.sylevo.cp365.event.DownloadEvent;
import com.sylevo.cp365.event.TagHolder;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.download.DownloadTaskManager;
import com.sylevo.widget.mission.RoundProgressBar;
import com.windo.common.util.StringUtils;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchGameActivity extends BaseCompleteInfoActivity {
    @BindView(R.id.search_order_et)
    AppCompatEditText etSearch;//输入内容
    @BindView(R.id.search_order_top_title_cancletv)
    TextView tvSearchCancle;//取消
    @BindView(R.id.search_order_etdelete_img)
    ImageView searchDelete;//删除
    @BindView(R.id.search_game_rcyclerview)
    RecyclerView mRcyclerview;
    @BindView(R.id.fl_result)
    FrameLayout flResult;
    @BindView(R.id.ll_history_hot)
    LinearLayout llHistoryHot;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.fl_history_content)
    FlowLayout flHistoryContent;
    @BindView(R.id.fl_hot_content)
    FlowLayout flHotContent;
    @BindView(R.id.iv_history_delete)
    ImageView historyDelete;
    /**
     * Next sports page to request; reset to 1 by searchGames(true) and incremented after each page
     * arrives.
     */
    private int page = 1;
    /**
     * Page size for sports results; a reply shorter than this hides the load-more footer.
     */
    private int pageSize = 10;
    private ArrayList<String> hotKeywords = new ArrayList();
    private ArrayList<String> historyKeywords = new ArrayList();
    /**
     * Current search text shared by every request; kept in sync by the text watcher and set
     * directly when a chip is tapped.
     */
    private String keyword = "";
    private boolean loadingMore = false;
    /**
     * Backing list for recommendAdapter; cleared on a first-page load and appended on load-more.
     */
    ArrayList<SportsHomeInfo.DataEntity> sportsList = new ArrayList();
    /**
     * Backing list for gameAdapter, held by reference so its contents stay in step with the
     * adapter; download events find rows by index here.
     */
    ArrayList<GameSortData.DataBean.GameListBean> gameList = new ArrayList();
    RecommendAdapter recommendAdapter;
    GameSortAdapter gameAdapter;
    LoadMoreFooter loadMoreHelper;
    HeaderFooterAdapter headerAdapter;
    LinearLayout gamesLayout;
    RecyclerView gameRecyclerView;
    LinearLayout gameContent;
    RelativeLayout themeMoreLayout;
    private boolean autoRefresh = false;

    /**
     * Wires pull-to-refresh, load-more paging and the game list that sits inside the sports list
     * header.
     */
    private void initAdapters() {
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With no keyword there is nothing to search, so the refresh indicator is closed
                // at once instead of leaving it spinning.
                if (StringUtils.isEmpty((Object) keyword)) {
                    frame.refreshComplete();
                } else {
                    loadGames(true);
                }
            }
        });
        recommendAdapter = new RecommendAdapter(this, sportsList);

        headerAdapter = new HeaderFooterAdapter(recommendAdapter);
        // doLoadMore keeps the current page counter (first=false), so each call fetches the page
        // after the last one received.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadGames(false);
            }
        }, mRcyclerview, headerAdapter);
        // The header is inflated against mRcyclerview for layout params but not attached;
        // HeaderFooterAdapter places it above the sports rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.search_header_view, mRcyclerview, false);
        bindHeaderViews(headerView);
        headerAdapter.addHeaderView(headerView);

        // gameRecyclerView is only assigned inside bindHeaderViews, so that call must come before
        // these lines. Nested scrolling is off and a full-height layout manager is used so that
        // the outer list does all the scrolling.
        gameRecyclerView.setNestedScrollingEnabled(false);
        gameRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        gameAdapter = new GameSortAdapter(this, gameList);
        gameRecyclerView.setAdapter(gameAdapter);
        // The adapter passes a game id through this callback when a download starts, and it is
        // forwarded to isValidIdCard.
        gameAdapter.setKeywordListener(new OnKeywordClickListener() {
            @Override
            public void onKeywordClick(String url) {
                isValidIdCard(url);
            }
        });
    }

    /**
     * Rebuilds every history chip from historyKeywords and shows the history/hot panel; called
     * after each text change and after each deletion.
     */
    private void refreshHistory() {
        llHistoryHot.setVisibility(View.VISIBLE);
        flHistoryContent.removeAllViews();
        if (historyKeywords.size() > 0) {
            for (int i = 0; i < historyKeywords.size(); i++) {
                final int position = i;
                // Each chip captures its own index; because a deletion ends by rebuilding all
                // chips, the indices stay matched to the list.
                View view = LayoutInflater.from(this).inflate(R.layout.search_history_item, flHotContent, false);
                TextView name = (TextView) view.findViewById(R.id.tv_history_name);
                ImageView delete = (ImageView) view.findViewById(R.id.iv_history_delete);
                delete.setVisibility(View.VISIBLE);
                name.setText(historyKeywords.get(i));
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSearch.setText("");
                        etSearch.append(historyKeywords.get(position));
                        keyword = historyKeywords.get(position);
                        loadGames(true);
                    }
                });
                // Deleting removes the entry, rebuilds the chips and then writes the shortened
                // list to preferences under "search_game_history".
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        historyKeywords.remove(position);
                        flHistoryContent.removeViewAt(position);
                        refreshHistory();
                        PreferenceUtils.saveObject(SearchGameActivity.this, historyKeywords, "search_game_history");
                    }
                });
                flHistoryContent.addView(view);
                flHistoryContent.requestLayout();
            }
        }
    }

    /**
     * Closes the soft keyboard using the search field's window token.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    /**
     * Looks up the header's game section views; the "more" row just hides that section.
     */
    private void bindHeaderViews(View headerView) {
        gamesLayout = (LinearLayout) headerView.findViewById(R.id.ll_games);
        gameRecyclerView = (RecyclerView) headerView.findViewById(R.id.game_recycle);
        gameContent = (LinearLayout) headerView.findViewById(R.id.ll_game_content);
        themeMoreLayout = (RelativeLayout) headerView.findViewById(R.id.rl_theme_more);
        gamesLayout.setVisibility(View.VISIBLE);
        themeMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gamesLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Clears the row's progress, then reports the finished download for the first game whose
     * Android download URL equals the event URL. Both response callbacks ignore their result.
     */
    private void onDownloadComplete(DownloadEvent event) {
        clearDownloadProgress(event);
        for (int i = 0, size = gameList.size(); i < size; i++) {
            if (gameList.get(i).getDownloadAndroid().equals(event.getUrl())) {
                String gameId = gameList.get(i).getGameId();
                apiService.notifyGameDownloaded(this, gameId, new Consumer<BaseStatus>() {
                    @Override
                    public void accept(@NonNull BaseStatus gameDetail) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
                break;
            }
        }
    }

    /**
     * Hides the history panel, and on a first load also starts the game search. The sports request
     * then goes out with the current page.
     */
    private void loadGames(boolean first) {
        llHistoryHot.setVisibility(View.GONE);
        if (first) {
            // searchGames(true) resets page to 1 synchronously before the sports request below
            // reads it, so a new search always starts at page 1.
            searchGames(true);
        }
        // On arrival the refresh indicator is closed, the sports list is replaced (first) or
        // extended (load-more), and the page counter advances.
        apiService.searchSportsInfo(keyword, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(@NonNull SportsHomeInfo sportsHomeInfo) throws Exception {
                        ptrFrameLayout.refreshComplete();
                        if (sportsHomeInfo != null) {
                            if (first) {
                                sportsList.clear();
                            }
                            sportsList.addAll(sportsHomeInfo.getData());
                            // Example: three successful pages leave page at 4, the page the next
                            // load-more asks for.
                            page++;
                            // Example: 10 results with pageSize 10 keeps the footer, while 7
                            // results hide it as the last page.
                            loadMoreHelper.hideFooter(sportsHomeInfo.getData().size() < pageSize);
                            recommendAdapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Sets the matching row's progress to -1, the value bindGame reads as no download in progress,
     * so the row shows its button again.
     */
    private void clearDownloadProgress(DownloadEvent event) {
        for (int i = 0, size = gameList.size(); i < size; i++) {
            if (gameList.get(i).getDownloadAndroid().equals(event.getUrl())) {
                gameList.get(i).setProgress(-1);
                gameAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Callback from the game adapter; its argument is the game id that doDownload passes.
     */
    public interface OnKeywordClickListener {
        void onKeywordClick(String url);
    }

    /**
     * Reports a download start for the given game id together with getUserName2(); the response is
     * ignored.
     */
    private void isValidIdCard(final String apk_id) {
        final String userName = getUserName2();
        apiService.notifyGameDownloadStart(userName, apk_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<FindBetResult>() {
                    @Override
                    public void accept(@NonNull FindBetResult findBetResult) throws Exception {
                    }
                }, new ErrorConsumer());
    }


    /**
     * Copies the event's progress into the first game whose Android download URL matches and
     * redraws only that row.
     */
    private void updateDownloadProgress(DownloadEvent event) {
        for (int i = 0, size = gameList.size(); i < size; i++) {
            if (gameList.get(i).getDownloadAndroid().equals(event.getUrl())) {
                gameList.get(i).setProgress(event.getProgress());
                gameAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Requests games for the current keyword. The reply both updates the game header and records
     * the keyword in the search history.
     */
    private void searchGames(final boolean isFirst) {
        gamesLayout.setVisibility(View.VISIBLE);
        if (isFirst) {
            page = 1;
        }
        apiService.searchGameList(keyword, getUserName2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GameSearchData>() {
                    @Override
                    public void accept(@NonNull GameSearchData gameSearchData) throws Exception {
                        // The keyword goes into history whenever a reply arrives, before the
                        // response code is checked and whether or not it is "0000".
                        boolean isHave = false;
                        for (String s : historyKeywords) {
                            if (keyword.equals(s)) {
                                isHave = true;
                                break;
                            }
                        }
                        // Duplicates are skipped. Example: with 20 saved entries, a new 21st
                        // keyword removes index 0 first, so the list stays at 20.
                        if (!isHave) {
                            // keep at most 20 history entries, dropping the oldest
                            if (historyKeywords.size() == 20) {
                                historyKeywords.remove(0);
                            }
                            historyKeywords.add(keyword);
                            PreferenceUtils.saveObject(SearchGameActivity.this, historyKeywords, "search_game_history");
                        }
                        // Games are replaced (first) or appended only when the reply's code is
                        // "0000"; any other reply leaves the list untouched.
                        if (gameSearchData != null && gameSearchData.getCode().equals("0000")) {
                            if (isFirst) {
                                gameList.clear();
                            }
                            gameList.addAll(gameSearchData.getData());
                            gameAdapter.notifyDataSetChanged();
                        }
                        // The no-results toast appears only on a first search when both lists are
                        // empty at that moment; otherwise the keyboard is closed.
                        if (isFirst && sportsList.size() == 0 && gameList.size() == 0) {
                            showToast("暂无搜索信息");
                        } else {
                            hideKeyboard();
                        }
                    }
                }, new ErrorConsumer(this) {
                    // After the usual error handling, the load-more footer switches to its retry
                    // state.
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        loadMoreHelper.showRetryState();
                    }
                });
    }

    /**
     * Fetches hot keywords and builds one clickable chip per keyword. hotKeywords is cleared
     * first, so a reply with a code other than "0000" leaves it empty, although the old chips stay
     * on screen.
     */
    private void showCompleteInfoDialog() {
        apiService.getSearchHotKeywords().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new Consumer<SearchHotKeywords>() {
            public void accept(@NonNull SearchHotKeywords searchHotKeywords) throws Exception {
                hotKeywords.clear();
                if (searchHotKeywords != null && searchHotKeywords.getCode().equals("0000")) {
                    hotKeywords.addAll(searchHotKeywords.getData());
                    // Old chips are removed before rebuilding so a repeat reply does not duplicate
                    // them.
                    flHotContent.removeAllViews();
                    for (int i = 0; i < hotKeywords.size(); i++) {
                        final int position = i;
                        TextView view = (TextView) LayoutInflater.from(SearchGameActivity.this).inflate(R.layout.search_hot_item, flHotContent, false);
                        view.setText(hotKeywords.get(i));
                        // A chip click fills the box, sets keyword and runs a first-page search,
                        // the same path as a history chip.
                        view.setTag(i);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                etSearch.setText("");
                                etSearch.append(hotKeywords.get(position));
                                keyword = hotKeywords.get(position);
                                loadGames(true);
                            }
                        });
                        flHotContent.addView(view);
                        flHotContent.requestLayout();
                    }
                }
            }
        }, new ErrorConsumer(this) {
            public void accept(Throwable throwable) {
                super.accept(throwable);
            }
        });
    }

    /**
     * Loads saved history from preferences; the in-memory list is replaced only when a non-null,
     * non-empty collection is read back.
     */
    private void updateConfirmState() {
        if (PreferenceUtils.readObject(this, historyKeywords, "search_game_history") != null
                && ((Collection<String>) PreferenceUtils.readObject(this, historyKeywords, "search_game_history")).size() > 0) {
            historyKeywords.clear();
            historyKeywords.addAll((Collection<String>) PreferenceUtils.readObject(this, historyKeywords, "search_game_history"));
        }
    }

    /**
     * Sets up the search field (focus, text and editor-action listeners), the adapters and the
     * scroll behaviour, then draws the history panel.
     */
    private void showAppointmentDialog() {
        etSearch.requestFocus();
        // The history/hot panel is shown only while the search field has focus.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                llHistoryHot.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only one leading space is dropped: " abc" gives "abc", but "  abc" gives " abc".
                if (!TextUtils.isEmpty(s)) {
                    if (s.toString().startsWith(" ")) {
                        keyword = s.toString().substring(1, s.toString().length());
                    } else {
                        keyword = s.toString();
                    }
                    searchDelete.setVisibility(View.VISIBLE);
                } else {
                    keyword = "";
                    searchDelete.setVisibility(View.INVISIBLE);
                }
                // The history panel is redrawn on every keystroke, and refreshHistory also makes
                // it visible.
                refreshHistory();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Must run before any search can start, because loadGames and searchGames use the adapters
        // and header views set up here.
        initAdapters();
        mRcyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When a drag starts, the first gesture clears focus and closes the keyboard; a
                // later drag hides the history panel if it is still shown.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (etSearch.isFocused()) {
                        etSearch.clearFocus();
                        hideKeyboard();
                    } else if (llHistoryHot.getVisibility() == View.VISIBLE) {
                        llHistoryHot.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The editor action uses the raw field text, so unlike the text watcher it keeps any
        // leading space.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs only when a key event comes with the action and its action value equals
                // ACTION_DOWN or KEYCODE_ENTER; an action without a key event does nothing.
                if (event != null && (event.getAction() == KeyEvent.ACTION_DOWN || event.getAction() == KeyEvent.KEYCODE_ENTER)) {
                    keyword = etSearch.getText() == null ? "" : etSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        if (etSearch.isFocused()) {
                            etSearch.clearFocus();
                        }
                        loadGames(true);
                        if (llHistoryHot.getVisibility() == View.VISIBLE) {
                            llHistoryHot.setVisibility(View.GONE);
                        }
                        hideKeyboard();
                    }
                }
                // Returning false lets the default editor-action handling also run.
                return false;
            }
        });
        // Shows the history panel with the entries loaded in onCreate before any search has been
        // made.
        refreshHistory();
    }

    /**
     * The base class calls this hook, and it responds by reloading the current keyword from page
     * 1.
     */
    @Override
    protected void onMainThreadEvent() {
        super.onMainThreadEvent();
        loadGames(true);
    }

    /**
     * Marks every game with the posted info id as status "1"; bindGame then shows those rows as
     * already reserved.
     */
    @Subscribe
    public void appointSuccessFromDetail(TagHolder holder) {
        for (GameSortData.DataBean.GameListBean mineGamesBean : gameList) {
            if (mineGamesBean.getGame_info_id().equals(holder.getTag())) {
                mineGamesBean.setStatus("1");
                gameAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onAuthenticated() {

    }

    /**
     * selectedIndex comes from the base class; -1 means no row is selected, so nothing is marked.
     */
    @Override
    protected void onInfoSaved() {
        super.onInfoSaved();
        if (selectedIndex != -1) {
            gameList.get(selectedIndex).setStatus("1");
            gameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancel closes the screen, the clear icon empties the box and shows history again, and the
     * history trash icon wipes the list both on screen and in preferences.
     */
    @OnClick({R.id.search_order_top_title_cancletv, R.id.search_order_etdelete_img, R.id.iv_history_delete})
    void goDelete(View view) {
        switch (view.getId()) {
            case R.id.search_order_top_title_cancletv:
                finish();
                break;
            case R.id.search_order_etdelete_img:
                etSearch.setText("");
                keyword = "";
                llHistoryHot.setVisibility(View.VISIBLE);
                refreshHistory();
                break;
            case R.id.iv_history_delete:
                historyKeywords.clear();
                flHistoryContent.removeAllViews();
                PreferenceUtils.saveObject(this, historyKeywords, "search_game_history");
                break;
        }
    }

    /**
     * Order matters: saved history is loaded by updateConfirmState before showAppointmentDialog
     * draws it, and the refresh header is set before pull-to-refresh is wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_game);
        // Starts the hot-keyword request early; its chips are added whenever the reply arrives.
        showCompleteInfoDialog();
        updateConfirmState();
        setupRefreshHeader(ptrFrameLayout);
        showAppointmentDialog();
    }

    /**
     * Sends download events by type: 1 updates progress, 2 and 4 clear it, and 5 clears it and
     * reports completion. Other types are ignored.
     */
    @Subscribe
    public void onDownLoadEvent(DownloadEvent event) {
        switch (event.getType()) {
            case 1:
                updateDownloadProgress(event);
                break;
            case 4:
            case 2:
                clearDownloadProgress(event);
                break;
            case 5:
                onDownloadComplete(event);
                break;
        }
    }

    /**
     * On a package change, redraws the first row whose Android package name matches, so
     * updateButtonState checks the installed version again.
     */
    @Subscribe
    public void onPackageChange(DescriptionHolder holder) {
        String packageName = holder.getDescription();
        for (int i = 0, size = gameList.size(); i < size; i++) {
            if (packageName.equals(gameList.get(i).getApkAndroid())) {
                gameAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Forwards the start and stop lifecycle events to the shared VideoPlayerManager.
     */
    @Override
    protected void onStart() {
        super.onStart();
        VideoPlayerManager.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        VideoPlayerManager.getInstance().onStop();
    }

    /**
     * Binds game rows over the activity's gameList. Each row's action button is labelled by game
     * type, install state or reservation status, and its click is dispatched on that label.
     */
    private class GameSortAdapter extends RecyclerView.Adapter {
        private boolean isInstalled;
        public OnKeywordClickListener keywordListener;
        private Context context;
        private String currentApk;
        private boolean needsUpgrade = false;
        private ArrayList<GameSortData.DataBean.GameListBean> games;

        public GameSortAdapter(Context context, ArrayList<GameSortData.DataBean.GameListBean> games) {
            this.context = context;
            this.games = games;
        }

        /**
         * Download-style button: download background and white text, used for start, upgrade and
         * reserve.
         */
        private void styleDownloadButton(TextView btnStart) {
            btnStart.setBackgroundResource(R.drawable.ic_game_down);
            btnStart.setTextColor(getResources().getColor(R.color.white));
        }

        /**
         * Asks the data manager for a playable page for an H5 game and, when the reply code is
         * "0000", opens it in CustomWebActivity with the returned URL and title.
         */
        private void openH5Game(String url, final Context context) {
            CaiboApp.getInstance().getDataManager().getCommonGame(getUserId2(), getUserName2(), url)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonGame>() {
                        @Override
                        public void accept(@NonNull CommonGame commonGame) throws Exception {
                            if (commonGame != null && "0000".equals(commonGame.getCode())) {
                                Intent intent = new Intent(CustomWebActivity.createIntent(context
                                        , commonGame.getUrl(), commonGame.getTitle()));
                                context.startActivity(intent);
                            }
                        }
                    }, new ErrorConsumer(context));
        }

        /**
         * Sets the label from the installed version name, compared exactly. Example: nothing
         * installed gives start; installed "1.2.0" with new "1.2.0" gives open; "1.2.0" against
         * "1.2.1", or "1.2" against "1.2.0", gives upgrade.
         */
        private void updateButtonState(String packageName, TextView btnStart, String versionNew) {
            String version = AppUtil.getVersionNameByPackage(btnStart.getContext(), packageName);
            if (TextUtils.isEmpty(version)) {
                btnStart.setText(context.getResources().getString(R.string.start));
                styleDownloadButton(btnStart);
                isInstalled = false;
                needsUpgrade = false;
            } else if (versionNew.equals(version)) {
                btnStart.setText(context.getResources().getString(R.string.game_open));
                isInstalled = true;
                needsUpgrade = false;
                styleOpenButton(btnStart);
            } else {
                btnStart.setText(context.getResources().getString(R.string.game_upgrade));
                isInstalled = false;
                needsUpgrade = true;
                styleDownloadButton(btnStart);
            }
        }

        /**
         * Does nothing for an empty download URL. Otherwise it asks for confirmation only when the
         * device is not on Wi-Fi and the "is_setting_save_kb" preference is true, and downloads
         * straight away in every other case.
         */
        private void confirmDownload(final String packageName, final String s, final String gameId) {
            if (!TextUtils.isEmpty(s)) {
                if (!AppUtil.isWifi(context) && PreferenceUtils.getBoolean(this.context, "is_setting_save_kb", false)) {
                    new AlertDialog.Builder(this.context)
                            .setTitle("提示")
                            .setMessage("检测到您的网络为非WIFI环境,,确认下载吗?")
                            .setPositiveButton(R.string.common_confirm,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            doDownload(packageName, s, gameId);
                                            dialog.dismiss();

                                        }
                                    })
                            .setNegativeButton(R.string.common_cancle,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                } else {
                    doDownload(packageName, s, gameId);
                }
            }
        }

        /**
         * Open-style button: open background with the accent text colour, used for open, reserved
         * and H5 games.
         */
        private void styleOpenButton(TextView btnStart) {
            btnStart.setBackgroundResource(R.drawable.ic_game_open);
            btnStart.setTextColor(getResources().getColor(R.color.text_a82ffc));
        }

        /**
         * Posts the APK URL and package name on EventBus for the downloader, then reports the game
         * id through the keyword listener.
         */
        private void doDownload(String packageName, String url, String ids) {
            EventBus.getDefault().post(new DownLoadApkInfo(url, packageName));
            if (keywordListener != null) {
                keywordListener.onKeywordClick(ids);
            }
        }


        /**
         * The second argument receives the view type from onCreateViewHolder; every row uses the
         * same layout.
         */
        public GameViewHolder createHolder(ViewGroup parent, int position) {
            return new GameViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_sort_right, parent, false));
        }

        public void setKeywordListener(OnKeywordClickListener listener) {
            keywordListener = listener;
        }

        /**
         * Fills one row: icon, name, intro, label tags, the action button or progress ring, and
         * the item click that opens game details.
         */
        public void bindGame(final GameViewHolder holder, final int position) {
            final GameSortData.DataBean.GameListBean game = games.get(position);
            ImageLoader.loadImage(holder.iconView.getContext(), game.getLogoUrl(), holder.iconView, R.drawable.ic_bg_game_round, -1);
            holder.nameView.setText(game.getGameName());
            holder.descView.setText(game.getGameIntroduce());
            // Example: labels "RPG,Casual" give two tags; a label with no comma gives a single tag
            // holding the whole string.
            int tagSize = 1;
            String[] tags = null;
            if (game.getLabelName().contains(",")) {
                tags = game.getLabelName().split(",");
                tagSize = tags.length;
            } else {
                tags = new String[]{game.getLabelName()};
            }


            holder.tagLayout.removeAllViews();
            for (int i = 0; i < tagSize; i++) {
                View newTagView = LayoutInflater.from(context).inflate(R.layout.item_game_sort_right_tag, holder.tagLayout, false);
                TextView tvTag = (TextView) newTagView.findViewById(R.id.tv_tag);
                holder.tagLayout.addView(newTagView);
                String tagStr = tags[i];
                tvTag.setText(tagStr);
            }
            // The holder is stored as the tag so the shared click listener can find its row
            // through holder.position.
            holder.progressBar.setTag(holder);
            holder.downButton.setTag(holder);
            holder.position = position;
            // Type "1" is a downloadable game: with a download URL it shows start/open/upgrade or,
            // when progress is not -1, the progress ring; without one it shows reserve (status
            // "0") or reserved.
            if (game.getGameType().equals("1")) {
                if (!TextUtils.isEmpty(game.getDownloadAndroid())) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.downButton.setVisibility(View.VISIBLE);
                    holder.downButton.setTextSize(13);
                    currentApk = game.getApkAndroid();
                    updateButtonState(currentApk, holder.downButton, game.getVersionAndroid());
                    if (game.getProgress() != -1) {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.downButton.setVisibility(View.GONE);
                        holder.progressBar.setProgress(game.getProgress());
                    }
                } else if ("0".equals(game.getStatus())) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.downButton.setVisibility(View.VISIBLE);
                    holder.downButton.setText("预约");
                    styleDownloadButton(holder.downButton);
                    holder.downButton.setTextSize(13);
                    holder.downButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectPost(game.getGame_info_id(), position);
                        }
                    });
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.downButton.setVisibility(View.VISIBLE);
                    holder.downButton.setText("已预约");
                    holder.downButton.setTextSize(11);
                    styleOpenButton(holder.downButton);
                }
            } else if (game.getGameType().equals("2")) {
                holder.progressBar.setVisibility(View.GONE);
                holder.downButton.setVisibility(View.VISIBLE);
                holder.downButton.setText("打开");
                holder.downButton.setTextSize(13);
                styleOpenButton(holder.downButton);
            } else if (game.getGameType().equals("4")) {
                holder.progressBar.setVisibility(View.GONE);
                holder.downButton.setVisibility(View.VISIBLE);
                holder.downButton.setText("打开");
                holder.downButton.setTextSize(13);
                styleOpenButton(holder.downButton);
            }

            // Dispatches on the button's current text, so the label set during binding decides the
            // action: start downloads, open launches by game type, upgrade re-downloads, and the
            // game_appoint label reserves.
            holder.downButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        GameViewHolder holder = (GameViewHolder) v.getTag();
                        TextView button = (TextView) v;
                        CharSequence text = button.getText();
                        if (text.equals(v.getResources().getString(R.string.start))) {
                            confirmDownload(games.get(holder.position).getApkAndroid(), games.get(holder.position).getDownloadAndroid(), games.get(holder.position).getGameId());
                        } else if (text.equals(v.getResources().getString(R.string.game_open))) {
                            // Type "1" opens through the package's launch intent, and nothing
                            // happens if the package has none.
                            if ("1".equals(games.get(holder.position).getGameType())) {
                                Intent intent = context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(games.get(holder.position).getApkAndroid());
                                if (intent != null) {
                                    context.startActivity(intent);
                                }
                            } else if ("2".equals(games.get(holder.position).getGameType())) {
                                // H5 games of type "2" need a logged-in user; otherwise the login
                                // screen opens.
                                if (isLoggedIn()) {
                                    openH5Game(games.get(holder.position).getGameUrlH5(), context);
                                } else {
                                    LoginActivity.launchHomeFromContext(v.getContext());
                                }
                            } else if ("4".equals(games.get(holder.position).getGameType())) {
                                AboutResources.openGame(games.get(holder.position).getGameUrlH5(), context);
                            }
                        } else if (text.equals(v.getResources().getString(R.string.game_upgrade))) {
                            // Deletes the file DownloadTaskManager names for this download URL,
                            // then goes through the same confirmation as a first download.
                            File fileSave = new File(DownloadTaskManager.getInstance().generateFileName(games.get(holder.position).getDownloadAndroid()));
                            fileSave.delete();
                            confirmDownload(games.get(holder.position).getApkAndroid(), games.get(holder.position).getDownloadAndroid(), games.get(holder.position).getGameId());
                        } else if (text.equals(v.getResources().getString(R.string.game_appoint))) {
                            if (keywordListener != null) {
                                selectPost(games.get(holder.position).getGame_info_id(), position);
                            }
                        }
                    }
                }
            });
            // Tapping anywhere else on the row opens game details for its game id.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.launch(v.getContext(), game.getGameId());
                }
            });
            // The divider is hidden only under the last row.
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
            bindGame((GameViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Caches the row's views. position is rewritten on each bind so the click listener reads
         * the row it was last bound to.
         */
        class GameViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout itemLayout;
            private ImageView iconView;
            private TextView nameView;
            private LinearLayout tagLayout;
            private TextView downButton;
            private TextView openButton;
            private TextView descView;
            private RoundProgressBar progressBar;
            private View divider;
            private int position;

            public GameViewHolder(View itemView) {
                super(itemView);
                iconView = (ImageView) itemView.findViewById(R.id.iv_game_icon);
                nameView = (TextView) itemView.findViewById(R.id.tv_game_name);
                tagLayout = (LinearLayout) itemView.findViewById(R.id.ll_tag);
                downButton = (TextView) itemView.findViewById(R.id.tv_down);
                openButton = (TextView) itemView.findViewById(R.id.tv_open);
                descView = (TextView) itemView.findViewById(R.id.tv_desc);
                progressBar = (RoundProgressBar) itemView.findViewById(R.id.downloading);
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
                divider = itemView.findViewById(R.id.line);
            }
        }
    }
}
