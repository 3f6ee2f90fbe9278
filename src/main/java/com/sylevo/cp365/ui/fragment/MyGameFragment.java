/*
 * Shows the signed-in user's games in a pull-to-refresh list that loads 10 games per page, and
 * acts on each game from a per-row popup menu. The `page` counter and `gameList` are shared by
 * `loadGames`, the load-more footer and the refresh handler: a refresh resets the page to 1 and
 * clears the list, and each successful response moves the page forward. The menu's first item is
 * relabelled start, upgrade or open by comparing the installed version with the game's version,
 * and that label then decides whether a click posts a download, removes the old package and
 * downloads, or launches the app. Download and package events from the base class find a row by
 * its download URL or package name and rebind that row.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.adapter.BaseItemAdapter;
import com.sylevo.cp365.adapter.MyGameAdapter;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.caibodata.GameSortData;
import com.sylevo.cp365.caibodata.MyGameListData;
import com.sylevo.cp365.customview.GameMorePopup;
import com.sylevo.cp365.event.DownloadEvent;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.download.DownloadTaskManager;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Needs the inherited `apiService`, `mRecyclerView` and `adapter`, and a host activity that
 * implements `StringIntListener`.
 */
public class MyGameFragment extends BaseDownLoadFragment {
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.empty_image)
    LinearLayout mEmptyImage;

    /**
     * Footer that asks for the next page when the list is scrolled to its end.
     */
    LoadMoreFooter loadMoreHelper;
    /**
     * Next page to request: set to 1 by a refresh and advanced after each successful response.
     */
    int page = 1;
    private List<GameSortData.DataBean.GameListBean> gameList;
    private GameMorePopup gameMorePopup;
    private StringIntListener listener;
    /**
     * Set with `selectedGame` each time a row's more button is clicked.
     */
    private int selectedPosition = -1;
    private GameSortData.DataBean.GameListBean selectedGame;

    public static MyGameFragment newInstance() {
        Bundle args = new Bundle();
        MyGameFragment fragment = new MyGameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for the current page without clearing the list; by this point `onViewCreated` has
        // already sent a refresh request.
        loadGames(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws `ClassCastException` if the host activity doesn't implement
        // `StringIntListener`.
        listener = (StringIntListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mygame, container, false);
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on return, so rows can show changes made while the fragment was
        // paused, such as an app installed meanwhile.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gameMorePopup = new GameMorePopup(getActivity());
        initView();
        // Runs after `initView` has sent its first request; a later successful response still
        // advances the page.
        page = 1;

    }

    private void initView() {
        // Hands itself to the download manager inside a `WeakReference`, so that reference alone
        // doesn't keep the fragment reachable.
        DownloadTaskManager.getInstance().start(new WeakReference<BaseDownLoadFragment>(this));
        gameList = new ArrayList<>();
        // The footer gets the recycler view and a new `MyGameAdapter` built over `gameList`; the
        // assignment inside the argument also sets the inherited `adapter` field that later code
        // casts and notifies.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                // Load-more appends the next page without clearing the list.
                loadGames(false);
            }

            @Override
            public void doRefresh() {
            }
        }, mRecyclerView, adapter = new MyGameAdapter(getActivity(), gameList));

        // Pull-to-refresh reloads from page 1.
        setupRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadGames(true);
            }
        });
        // `loadGames` dismisses any loading dialog first, so the dialog is shown after the call
        // and stays until a callback dismisses it.
        loadGames(true);
        showLoading(getString(R.string.str_please_wait));
        ((MyGameAdapter) adapter).setGameMoreListener(new MyGameAdapter.GameMoreListener() {
            // Builds a popup menu anchored on the clicked row view for each more-button click.
            @Override
            public void onMoreClick(final GameSortData.DataBean.GameListBean game, View view, final int position, int xx, int yy) {
                LogUtil.logError("location is ,X:" + xx + ",,,,,,Y:" + yy);
                selectedPosition = position;
                selectedGame = game;
                final PopupMenu menu = new PopupMenu(getActivity(), view);
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    private void startDownload() {
                        EventBus.getDefault().post(new DownLoadApkInfo(game.getDownloadAndroid(), game.getApkAndroid()));
                    }

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            // Type "2" games open through a fetched web URL; other types act
                            // according to the title set on this item before the menu was shown.
                            case R.id.item_run:
                                LogUtil.logError("location is ,X:");
                                if ("2".equals(game.getGameType())) {
                                    openGameUrl(game.getGameUrlH5());
                                } else {
                                    // The title decides the action. For example, installed version
                                    // "1.2" with game version "1.3" gives the upgrade title, so
                                    // the old package is removed before downloading.
                                    if (getActivity().getResources().getString(R.string.start).equals(item.getTitle())) {
                                        startDownload();
                                    } else if (getActivity().getResources().getString(R.string.game_upgrade).equals(item.getTitle())) {
                                        // Remove the old package before downloading the new version
                                        new File(DownloadTaskManager.getInstance().generateFileName(game.getDownloadAndroid())).delete();
                                        startDownload();
                                    } else {
                                        // Open title: launches the installed package; if it has no
                                        // launch intent, nothing happens.
                                        Intent appIntent = getActivity().getApplicationContext().getPackageManager().
                                                getLaunchIntentForPackage(game.getApkAndroid());
                                        if (appIntent != null) {
                                            startActivity(appIntent);
                                        }
                                    }
                                }
                                return true;
                            case R.id.item_delete:
                                LogUtil.logError("location is ,Y:");
                                // Deleting reloads the list from page 1 on success.
                                deleteGame(game.getGameId());
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                // The menu must be inflated before item 0, the run item, can be hidden or
                // retitled.
                menu.inflate(R.menu.popu_mygame);
                if ("1".equals(game.getGameType())) {
                    // With no download URL, the run item is hidden, though its title is still set
                    // below.
                    if (TextUtils.isEmpty(game.getDownloadAndroid())) {
                        menu.getMenu().getItem(0).setVisible(false);
                    }
                    // An empty version name means the package isn't installed, so the item offers
                    // to start a download; otherwise the version strings must match exactly for
                    // open.
                    String versionName = AppUtil.getVersionNameByPackage(getActivity(), game.getApkAndroid());
                    if (TextUtils.isEmpty(versionName)) {
                        menu.getMenu().getItem(0).setTitle(getActivity().getResources().getString(R.string.start));
                    } else if ((game.getVersionAndroid()).equals(versionName)) {
                        menu.getMenu().getItem(0).setTitle(getActivity().getResources().getString(R.string.game_open));
                    } else {
                        menu.getMenu().getItem(0).setTitle(getActivity().getResources().getString(R.string.game_upgrade));
                    }
                } else {
                    // Games of any type other than "1" are always opened, never downloaded.
                    menu.getMenu().getItem(0).setTitle(getActivity().getResources().getString(R.string.game_open));
                }
                menu.show();
            }
        });
        // Row actions: a selected string opens through `openGameUrl`, a positioned selection goes
        // to the host activity, a cancelled one opens through `AboutResources`, and a confirmed
        // one goes to `queryBetResult`.
        adapter.setListener(new BaseItemAdapter.OnStringActionListener() {
            @Override
            public void onStringSelected(String s) {
                openGameUrl(s);
            }

            @Override
            public void onStringSelectedAt(String s, int position) {

                if (listener != null) {
                    listener.onValueChanged(s, position);
                }
            }

            @Override
            public void onStringCancelled(String s) {
                AboutResources.openGameUrl(s, getActivity());
            }

            @Override
            public void onStringConfirmed(String s) {
                queryBetResult(s);
            }
        });

    }

    private void deleteGame(String gameId) {
        apiService.deleteMyGame(this, getUserName(), gameId, new ResultCallback<BaseStatus>() {
            @Override
            public void accept(@NonNull BaseStatus data) throws Exception {
                // Success reloads from page 1 so the deleted game drops out and paging starts
                // over.
                loadGames(true);
            }
        }, new ResultCallback<Throwable>() {
            @Override
            public void accept(@NonNull Throwable data) throws Exception {
                showToast("删除失败");
            }
        });
    }


    /**
     * Fetches the game's URL on the IO scheduler, handles the result on the main thread, and drops
     * the subscription when the fragment is destroyed.
     */
    private void openGameUrl(String gameId) {
        apiService.getGameUrl(getUserId2(), getUserName(), gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CommonGame>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<CommonGame>() {
                    @Override
                    public void accept(CommonGame data) {
                        // Only a response with code "0000" opens the page; any other code does
                        // nothing and shows no message.
                        if (data != null && "0000".equals(data.getCode())) {
                            Intent intent = new Intent(CustomWebActivity.createIntent(getActivity(), data.getUrl(), data.getTitle
                                    ()));
                            startActivity(intent);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable data) throws Exception {
                        showToast("打开失败，请重试");
                    }
                });
    }

    // A finished download (type 5) brings the row's button back and reports the download.
    @Override
    protected void onDownloadFinished(DownloadEvent event) {
        // Reuses the failure handler's progress reset, then reports only the first row whose
        // download URL matches; the report's result and error are both ignored.
        onDownloadFailed(event);
        int size = gameList.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(gameList.get(i).getDownloadAndroid(), event.getUrl())) {
                apiService.reportGameDownload(MyGameFragment.this, gameList.get(i).getGameId(), status -> {

                }, e -> {

                });
                return;
            }
        }
    }

    @Override
    protected void onDownloadProgress(DownloadEvent downloadEvent) {
        int size = gameList.size();
        for (int i = 0; i < size; i++) {
            // Updates only the first row with a matching URL; the row's index in `gameList` is the
            // position passed to the adapter.
            if (TextUtils.equals(gameList.get(i).getDownloadAndroid(), downloadEvent.getUrl())) {
                gameList.get(i).setProgress(downloadEvent.getProgress());
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    protected void onDownloadFailed(DownloadEvent downloadEvent) {
        int size = gameList.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(gameList.get(i).getDownloadAndroid(), downloadEvent.getUrl())) {
                // A progress of -1 marks the row as having no active download.
                gameList.get(i).setProgress(-1);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    protected void onPackageChanged(String packageName) {
        int size = gameList.size();
        for (int i = 0; i < size; i++) {
            // Only rebinds the first matching row; `packageName` must be non-null because `equals`
            // is called on it.
            if (packageName.equals(gameList.get(i).getApkAndroid())) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    public void loadGames(final boolean refresh) {
        // Any loading dialog is closed up front, and nothing is requested while `apiService` is
        // still null.
        dismissLoading();
        if (apiService == null) {
            return;
        }
        if (refresh) {
            page = 1;
        }

        // Requests 10 games per page, starting from 1 on a refresh.
        apiService.getMyGameList(this, getUserName(), 10, page, new ResultCallback<MyGameListData>() {
            @Override
            public void accept(@NonNull MyGameListData myGameListDatas) throws Exception {
                mPtrFrameLayout.refreshComplete();
                dismissLoading();
                if (refresh) {
                    gameList.clear();
                }
                if (myGameListDatas.getData() != null && myGameListDatas.getData() != null) {
                    if (myGameListDatas.getData().size() > 0) {
                        gameList.addAll(myGameListDatas.getData());
                    }
                }
                // The next load-more asks for the following page.
                page++;
                // The page advances even when the response holds no games. Example: page 1 with 10
                // games leaves the footer shown and page at 2; page 2 with 4 games hides the
                // footer and sets page to 3.
                adapter.notifyDataSetChanged();
                if (gameList.size() > 0) {
                    mEmptyImage.setVisibility(View.GONE);
                } else {
                    mEmptyImage.setVisibility(View.VISIBLE);
                }
                // Fewer than 10 games, or none, means there are no more pages, so the footer is
                // hidden.
                loadMoreHelper.hideFooter(myGameListDatas.getData() == null || myGameListDatas.getData().size() < 10);
            }
        }, new ResultCallback<Throwable>() {
            @Override
            public void accept(@NonNull Throwable data) throws Exception {
                // On failure the page isn't advanced, so the next load-more asks for the same page
                // again.
                mRecyclerView.setVisibility(View.VISIBLE);
                dismissLoading();
                if (refresh) {
                    mPtrFrameLayout.refreshComplete();
                }
            }
        });
    }
}
