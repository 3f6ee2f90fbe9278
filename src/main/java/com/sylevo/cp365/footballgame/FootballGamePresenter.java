/*
 * Builds the football bet list for one play type (1 or 15) and turns the user's picks into pass
 * types (串法) and a bet count. startLoading opens a cursor loader on the matches table and starts
 * fetchMatches, which gets the server date once, requests the list, replaces the table rows and
 * applies the kept picks again. Pick changes go through onPicksChanged, which rebuilds the
 * pass-type options, chooses a default when needed, counts bets and hands the listener the picks
 * as text. pendingSelection holds that text so a later refresh or restore can apply it again.
 * After release, no listener call is made from a reply or a clear.
 */
package com.sylevo.cp365.footballgame;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.caipiaodata.JCBetList;
import com.sylevo.cp365.caipiaodata.SystemTimeData;
import com.sylevo.cp365.provider.MatchDao;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Drives a football bet list (win-draw-lose, play type 1, or handicap, play type 15): fetches the
 * matches on sale into the matches table (through {@link FootballSelectionStore}), watches them with
 * a loader, and turns the picks into pass types (串法) and a bet count for the view.
 */
public class FootballGamePresenter implements LoaderManager.LoaderCallbacks<Cursor> {
    /** A parlay holds at most 8 matches; at most 5 pass types can be chosen at once. */
    static final int MAX_MATCHES = 8;
    static final int MAX_CHUANFA = 5;

    private final FootballGameCallbacks.BetStateListener listener;
    private final boolean isHot;
    private final LoaderManager loaderManager;
    private final ApiService apiService;
    private final String gameCode;
    /**
     * 2010 for the hot list and 2011 otherwise, so the two kinds of presenter never use the same
     * loader id.
     */
    private final int loaderId;
    final FootballSelectionStore dataStore;

    private byte playType;
    private byte sortMode;
    private String serverTime;
    private String pendingSelection;
    private boolean released;
    private final ArrayList<String> chuanfaOptions = new ArrayList<>();
    private final ArrayList<String> selectedChuanfa = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FootballGamePresenter(FootballGameCallbacks.BetStateListener listener, boolean isHot, byte sortMode,
                                 LoaderManager loaderManager, FootballSelectionStore dataStore, ApiService apiService,
                                 String gameCode, byte playType) {
        this.listener = listener;
        this.isHot = isHot;
        this.sortMode = sortMode;
        this.loaderManager = loaderManager;
        this.dataStore = dataStore;
        this.apiService = apiService;
        this.gameCode = gameCode;
        this.playType = playType;
        this.loaderId = isHot ? 2010 : 2011;
    }

    public void setPlayType(byte playType) {
        this.playType = playType;
        dataStore.setPlayWay(playType);
    }

    public void setSortMode(byte sortMode) {
        this.sortMode = sortMode;
    }

    public byte getSortMode() {
        return sortMode;
    }

    /** Starts watching the table and fetches the matches on sale. */
    public void startLoading() {
        listener.showWaiting();
        // restartLoader makes onCreateLoader run again, so a sort mode set since the last load
        // takes effect; initLoader would reuse the existing loader.
        if (loaderManager.getLoader(loaderId) == null) {
            loaderManager.initLoader(loaderId, null, this);
        } else {
            loaderManager.restartLoader(loaderId, null, this);
        }
        fetchMatches();
    }

    /** A logged-in user came back: fetch the list again so odds and sale states are current. */
    public void loadUserData(String userName, FootballGameCallbacks.BetStateListener listener) {
        if (!TextUtils.isEmpty(userName)) {
            fetchMatches();
        }
    }

    private void fetchMatches() {
        // The play type is captured at request time; if setPlayType changes it before the reply
        // arrives, the reply does not replace the rows.
        final byte requestPlay = playType;
        // The server time is requested only while none is cached; later fetches reuse it through
        // Observable.just.
        Observable<String> time = TextUtils.isEmpty(serverTime)
                ? apiService.sendPacket1534().map(r -> SystemTimeData.parse(r.header, r.body).systemTime)
                : Observable.just(serverTime);
        disposables.add(time
                .flatMap(t -> {
                    serverTime = t;
                    // Only the text before the first space (the date part) is sent; an empty time
                    // sends an empty date, and an empty game code sends "gg".
                    String date = TextUtils.isEmpty(t) ? "" : t.split(" ")[0];
                    return apiService.requestBinaryData((byte) 1, requestPlay, "", "-", date, TextUtils.isEmpty(gameCode) ? "gg" : gameCode);
                })
                .map((ApiResponse r) -> JCBetList.parse(r.header, r.body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Rows are replaced on the main thread, in turn with the user's picks and clears.
                    synchronized (dataStore) {
                        // Rows are replaced only when the reply reports new data; afterwards the
                        // kept picks are written back, because removeAllSelections and the new
                        // rows drop them.
                        if (list.haveNew && requestPlay == playType) {
                            dataStore.removeAllSelections();
                            dataStore.saveSelectedFilters(list.betList);
                            applySelection(pendingSelection);
                        }
                    }
                    if (!released) {
                        onPicksChanged(false);
                    }
                }, e -> {
                    if (!released) {
                        // A failed request asks the view to refresh; the rows already in the table
                        // are left untouched.
                        listener.onRefreshRequest();
                    }
                }));
    }

    /** Restores picks kept as "matchId:option,option;..." (see {@link #selectionString}). */
    public void restoreSelection(byte playType, String saved, FootballGameCallbacks.BetStateListener listener) {
        setPlayType(playType);
        // Kept even when empty, so the next fetch applies this text (or nothing) to the new rows.
        pendingSelection = saved;
        if (!TextUtils.isEmpty(saved)) {
            applySelection(saved);
            onPicksChanged(false);
        }
    }

    private void applySelection(String saved) {
        if (TextUtils.isEmpty(saved)) {
            return;
        }
        // Handicap picks (play type 15) live in their own column; each entry updates only the row
        // of this match, lottery and play type. Example: "123:3,1" stores "3,1" for matchId 123.
        String column = playType == 15 ? "letSelectedList" : "selected";
        for (String entry : saved.split(";")) {
            int colon = entry.indexOf(':');
            // An entry with no colon, or one that starts with a colon, has no match id and is
            // skipped.
            if (colon <= 0) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put(column, entry.substring(colon + 1));
            MatchDao.updateWhere(dataStore.context, values, "matchId = ? AND belongLotteryId = ? AND belongPlayWay = ? ",
                    new String[]{entry.substring(0, colon), dataStore.lotteryId, String.valueOf(playType)});
        }
    }

    /** A row's pick changed (the adapter has already stored it). */
    public void onBeanSelected(JCBean bean) {
        ArrayList<JCBean> selected = getSelectedMatches();
        // The pick has already been stored, so a ninth match shows here; that match's picks are
        // cleared and saved again to take it back out.
        if (selected.size() > MAX_MATCHES) {
            listener.showMaxMatchWarning(MAX_MATCHES);
            picksOf(bean).clear();
            MatchDao.saveSelection(dataStore.context, bean, dataStore.lotteryId, playType);
            return;
        }
        onPicksChanged(true);
    }

    private void onPicksChanged(boolean resetChuanfa) {
        ArrayList<JCBean> selected = getSelectedMatches();
        int size = selected.size();
        chuanfaOptions.clear();
        // With one match only "单关" is offered; with three matches the options are "2串1" and "3串1";
        // with none the list stays empty.
        if (size == 1) {
            chuanfaOptions.add("单关");
        }
        for (int n = 2; n <= Math.min(size, MAX_MATCHES); n++) {
            chuanfaOptions.add(n + "串1");
        }
        // The chosen pass types are kept unless a pick just changed, one of them is no longer
        // offered, or none is chosen; the default is the largest parlay, e.g. "3串1" for three
        // matches.
        if (resetChuanfa || !chuanfaOptions.containsAll(selectedChuanfa) || selectedChuanfa.isEmpty()) {
            selectedChuanfa.clear();
            if (size == 1) {
                selectedChuanfa.add("单关");
            } else if (size > 1) {
                selectedChuanfa.add(Math.min(size, MAX_MATCHES) + "串1");
            }
        }
        listener.updateChuanfaText(!chuanfaOptions.isEmpty(), selectedChuanfa);
        countBets(selected);
        String selection = selectionString(selected);
        // Updating pendingSelection here keeps the next fetch from bringing back picks the user
        // has just removed.
        pendingSelection = selection;
        listener.saveAndRefresh(selection);
    }

    private ArrayList<String> picksOf(JCBean bean) {
        return playType == 15 ? bean.letSelectedList : bean.selectedList;
    }

    String selectionString(ArrayList<JCBean> beans) {
        StringBuilder sb = new StringBuilder();
        for (JCBean bean : beans) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            // Produces the format applySelection reads, e.g. "123:3,1;456:0" for two matches.
            sb.append(bean.matchId).append(':').append(TextUtils.join(",", picksOf(bean)));
        }
        return sb.toString();
    }

    /**
     * "单关" makes one bet per pick; "N串1" one bet per way to take one pick from each of N of the
     * picked matches.
     */
    private void countBets(ArrayList<JCBean> beans) {
        if (beans.isEmpty()) {
            listener.onBetCountReset(0);
            return;
        }
        // A match count with no pass type gives a bet count of 0, and the listener receives the
        // number of picked matches.
        if (selectedChuanfa.isEmpty()) {
            listener.onBetCountChanged(0);
            listener.onBetCountReset(beans.size());
            return;
        }
        int[] picks = new int[beans.size()];
        for (int i = 0; i < picks.length; i++) {
            picks[i] = picksOf(beans.get(i)).size();
        }
        int count = 0;
        for (String type : selectedChuanfa) {
            if ("单关".equals(type)) {
                for (int p : picks) {
                    count += p;
                }
            } else {
                // The number before "串" is the parlay size, e.g. "3串1" gives 3. Example: with
                // picks [2, 3] and "2串1", the count is 2 × 3 = 6.
                count += combos(picks, 0, Integer.parseInt(type.split("串")[0]));
            }
        }
        listener.onBetCountChanged(count);
    }

    /** Sum over the ways to choose k of picks[from..] of the product of their pick counts. */
    private static int combos(int[] picks, int from, int k) {
        if (k == 0) {
            return 1;
        }
        int sum = 0;
        // The loop stops where k matches still remain. Example: picks [2, 1, 3] with k = 2 give
        // 2×(1+3) + 1×3 = 11.
        for (int i = from; i <= picks.length - k; i++) {
            sum += picks[i] * combos(picks, i + 1, k - 1);
        }
        return sum;
    }

    public void setSelectedChuanfa(ArrayList<String> chosen) {
        if (chosen.size() > MAX_CHUANFA) {
            listener.showMaxChuanWarning(MAX_CHUANFA);
            return;
        }
        // The copy matters because the caller may pass the list returned by getSelectedChuanfa;
        // clearing that list first would empty the input.
        ArrayList<String> copy = new ArrayList<>(chosen);
        selectedChuanfa.clear();
        selectedChuanfa.addAll(copy);
        listener.updateChuanfaText(!chuanfaOptions.isEmpty(), selectedChuanfa);
        countBets(getSelectedMatches());
    }

    public ArrayList<String> getSelectedChuanfa() {
        // The live list is returned, so changes made by the caller alter the presenter's state
        // directly.
        return selectedChuanfa;
    }

    public ArrayList<String> getChuanfaOptions() {
        return chuanfaOptions;
    }

    /** The picked matches of the current play type, in table order. */
    public ArrayList<JCBean> getSelectedMatches() {
        ArrayList<JCBean> result = new ArrayList<>();
        for (JCBean bean : dataStore.getSelectedBeans()) {
            // Only matches with picks in this play type's list count, so handicap picks are
            // ignored while play type 1 is active and the other way round.
            if (!picksOf(bean).isEmpty()) {
                result.add(bean);
            }
        }
        return result;
    }

    public Cursor queryChildCursor(String groupTitle, byte sortMode) {
        return dataStore.queryCursorByFilter(groupTitle, sortMode);
    }

    public void clearSelected() {
        dataStore.clearSelections();
        // An empty string, so a later fetch restores no picks.
        pendingSelection = "";
        chuanfaOptions.clear();
        selectedChuanfa.clear();
        if (!released) {
            listener.updateChuanfaText(false, selectedChuanfa);
            listener.onBetCountReset(0);
        }
    }

    public void release() {
        released = true;
        // Clearing drops replies still in flight; released also stops callbacks that are already
        // running from reaching the listener.
        disposables.clear();
        loaderManager.destroyLoader(loaderId);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return dataStore.createLoader(isHot, sortMode);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Cursors are handed on only for this presenter's own loader id and only before release.
        if (!released && loader.getId() == loaderId) {
            listener.updateCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
