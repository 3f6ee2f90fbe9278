/*
 * Drives a basketball match list screen. loadBets fetches the server time once, requests the match
 * list keyed by date and stores a new list in a match cursor data source, whose loader returns a
 * Cursor to the view through the LoaderCallbacks. The loader id depends on the constructor's type,
 * so presenters of different types keep separate loaders on one LoaderManager. Picks are read back
 * by getBeans. onBetItemSelected rebuilds the offered and default pass types and computes the bet
 * count on a background thread. queryBets reads a cursor directly, outside the loader path.
 */
package com.sylevo.cp365.basketballgame;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.caipiaodata.JCBetList;
import com.sylevo.cp365.caipiaodata.SystemTimeData;
import com.sylevo.cp365.image.OptionsProvider;
import com.windo.common.ComboCalculator;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BasketballGameSubPresenter implements LoaderManager.LoaderCallbacks {
    BasketballGameContract.BasketballView view;
    LoaderManager loaderManager;
    BasketballMatchCursorLoader subDataSource;
    ApiService apiService;

    /**
     * The constructor replaces this initial value with its passType argument.
     */
    byte passType = 12;
    /**
     * May arrive empty, in which case loadBets fetches it before any list request. loadBetList
     * uses the text before the first space.
     */
    String serverTime;
    /**
     * Kept in sync with type by the constructor. startLoader and onCursorLoaded both use it, so
     * they always agree on the id.
     */
    private int loaderId = 1001;
    private int type;

    public BasketballGameSubPresenter(BasketballGameContract.BasketballView view, LoaderManager manager
            , BasketballMatchCursorLoader dataSource, ApiService apiService, String serverTime, byte passType, int type) {
        this.view = view;
        this.loaderManager = manager;
        this.subDataSource = dataSource;
        this.apiService = apiService;
        this.serverTime = serverTime;
        this.passType = passType;
        this.type = type;
        // Type 0 gives 1001 and type 1 gives 1002; any other type keeps the default 1001.
        if (0 == this.type) {
            loaderId = 1001;
        } else if (1 == this.type) {
            loaderId = 1002;
        }
    }



    /**
     * Queries the data source synchronously on the calling thread, with no loader involved, and
     * leaves the presenter's state unchanged.
     */
    public Cursor queryBets(String leagueKey,boolean isEndSale,int type){
        return subDataSource.queryMatchCursor(leagueKey,isEndSale,type);
    }

    public void onStart() {

    }

    /**
     * Forwards the value to the data source as its play way, so the two stay in step.
     */
    public void setPassType(byte passType) {
        this.passType = passType;
        subDataSource.setPlayWay(passType);
    }

    /**
     * serverTime is fetched once and reused for later loads. If the fetch fails, the view shows an
     * error and the list is not requested.
     */
    public void loadBets(final byte playType, final String selectedDate, final LifecycleProvider lifecycle) {
        if (TextUtils.isEmpty(serverTime)) {
            // The request runs on io and its callbacks run on the main thread; bindToLifecycle
            // drops the result once the caller's lifecycle ends.
            apiService.sendPacket1534()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(lifecycle.bindToLifecycle())
                    .subscribe(new Consumer<ApiResponse>() {
                                @Override
                                public void accept(ApiResponse response) {
                                    SystemTimeData data = SystemTimeData.parse(response.header, response.body);
                                    serverTime = data.systemTime;
                                    // Chained from the success callback, so the list is requested
                                    // only after serverTime has been assigned.
                                    loadBetList(playType, selectedDate, lifecycle);
                                }
                            }
                            , throwable -> view.showError()
                    );
        } else {
            loadBetList(playType, selectedDate, lifecycle);
        }
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        // Cursors from a loader with a different id, or with a null loader, are not shown, but the
        // log line below runs for every call.
        if (loader != null && loader.getId() == loaderId) {
            view.showCursor(cursor);
        }
        LogUtil.logError("......onLoadFinished..........BasketballGameSubPresenter");
    }

    /**
     * Up to 8 picked beans triggers a rebuild of the types and the count. With 9 or more, the view
     * shows the max-selection message and the item's matchId goes to the data source, leaving the
     * types and the count unchanged.
     */
    public void onBetItemSelected(JCBean item) {
        ArrayList<JCBean> selectedBeans = getBeans();
        if (selectedBeans.size() <= 8) {
            boolean hasDan = false;
            // Stops at the first dan found, since one is enough to suppress the default type.
            for (JCBean selectedBean : selectedBeans) {
                if (selectedBean.isDan) {
                    hasDan = true;
                    break;
                }
            }
            updateTypeNames(hasDan, selectedBeans);
            //计算注数
            countBets(selectedBeans);
            if (selectedBeans.size() > 8) {
                view.showTooManySelected();
            }

        } else {
            view.showMaxSelected(8);
            subDataSource.saveSelectedOption(item.matchId);
        }
    }

    public void loadGoldBalance(String userId, LifecycleProvider lifecycle) {
        apiService.getUserGoldAmount(userId).compose(lifecycle.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney goldenMoney) {
                        // Only a non-null response with code "0000" updates the balance; failures
                        // are ignored.
                        if (goldenMoney == null || !goldenMoney.getCode().equals("0000")) {
                            return;
                        }
                        String goldAmount = goldenMoney.getData().getGold_amount();
                        view.showGoldBalance(goldAmount);
                    }
                }, throwable -> {
                });
    }

    /**
     * Over 5 types is refused and the stored selection is kept. Otherwise the same list instance
     * is refilled and the bet count is recomputed.
     */
    public void updateSelectedTypes(ArrayList<String> selected) {
        if (selected.size() > 5) {
            view.showTypeLimit(5);
        } else {
            getSelectedTypes().clear();
            getSelectedTypes().addAll(selected);
            view.showTypes(getTypeNames().size() > 0, selected);
            countBets(getBeans());
        }
    }

    /**
     * The offered types come from fillTypeNames. The default selection is "N串1" for N from 2 to 8
     * beans, or "单关" for one bean, and only when no bean is a dan. Earlier choices are dropped.
     */
    public void updateTypeNames(boolean hasDan, ArrayList<JCBean> selectedBeans) {
        fillTypeNames(selectedBeans.size());
        getSelectedTypes().clear();

        if (!hasDan && selectedBeans.size() <= 8) {
            if (selectedBeans.size() > 1) {
                getSelectedTypes().add(selectedBeans.size() + "串1");
            } else if (selectedBeans.size() == 1) {
                getSelectedTypes().add("单关");
            }
        }

        view.showTypes(getTypeNames().size() > 0, getSelectedTypes());
    }

    /**
     * Keeps option[1] of each entry whose option[0] parses to an integer equal to selectSize and
     * at most 8. Keys that fail to parse come back null from tryParse and are skipped.
     */
    private void fillTypeNames(int selectSize) {
        getTypeNames().clear();
        for (String[] option : OptionsProvider.getPassOptions()) {
            Integer key = com.google.common.primitives.Ints.tryParse(option[0]);
            if (key != null && key == selectSize
                && key <= 8) {
                getTypeNames().add(option[1]);
            }
        }
    }

    /**
     * 可选过关方式集合
     */
    ArrayList<String> typeNames;

    /**
     * 已选过关方式集合
     */
    ArrayList<String> selectedTypes;

    /**
     * showTypes gets false because typeNames is emptied just before, and the buttons end up
     * disabled.
     */
    public void clearSelection() {
        subDataSource.clearSelections();
        view.showBetCount(0);
        getTypeNames().clear();
        getSelectedTypes().clear();
        view.showTypes(getTypeNames().size() > 0, getSelectedTypes());
        view.setButtonsEnabled(false);
    }

    public void loadBetList(final byte playType, final String selectedDate, final LifecycleProvider lifecycle) {
        // serverTime must be non-empty here. A value "A B" yields the key "A", or "A@S" when
        // selectedDate is a non-empty S.
        String date = serverTime.split(" ")[0];
        String key = date;
        if (!TextUtils.isEmpty(selectedDate)) {
            key = date + "@" + selectedDate;
        }

        apiService.requestBinaryData((byte) 1, playType, "", "-", key + "", "gg")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) {
                        JCBetList data = JCBetList.parse(response.header, response.body);
                        // The data source is reset and refilled only when the response flags new
                        // data; the timestamp is shown in either case.
                        if (data.haveNew) {
                            subDataSource.resetSelections();
                            subDataSource.saveSelectedList(data.betList);
                        }

                        view.showTimeStamp(data.timeStamp, data.betList.size() == 0);

                    }
                }, new ErrorConsumer());
    }

    /**
     * 检查用户选择了哪些比赛
     *
     * @param beans 所有的比赛
     */

    public void countBets(final ArrayList<JCBean> beans) {
        // Each selected bean contributes its non-empty pick counts, let first and then big-small.
        // Two let picks and one big-small pick give [2, 1].
        List<List<Integer>> subOptions = new ArrayList<>();
        for (JCBean bean : beans) {
            if (bean.isSelected()) {
                List<Integer> subList = new ArrayList<>();
                if (bean.letSelectedList.size() > 0) {
                    subList.add(bean.letSelectedList.size());
                }
                if (bean.bigSmallSelectedList.size() > 0) {
                    subList.add(bean.bigSmallSelectedList.size());
                }
                subOptions.add(subList);
            }
        }
        // Without a selected bean or a chosen type, the view shows only how many beans are
        // selected.
        if (subOptions.size() > 0 && getSelectedTypes().size() > 0) {
            // Both lists are copied so the background thread works on a stable snapshot while the
            // main thread keeps editing.
            final List<String> selectedTypesCopy = new ArrayList<>(getSelectedTypes());
            final List<JCBean> beansCopy = new ArrayList<>(beans);
            Observable.just(subOptions)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .map(new io.reactivex.functions.Function<List<List<Integer>>, Integer>() {
                        @Override
                        public Integer apply(List<List<Integer>> options) {
                            int passTypeNumber = 0;
                            int betCount = 0;
                            for (String selectType : selectedTypesCopy) {
                                if (selectType.equals("单关")) {
                                    // The 单关 total is the sum of all let and big-small pick sizes
                                    // across every bean in the copy, selected or not.
                                    for (JCBean selectedBean : beansCopy) {
                                        betCount += selectedBean.letSelectedList.size() + selectedBean.bigSmallSelectedList.size();
                                    }
                                } else {
                                    // The text before 串 gives the group size. With 3 option lists
                                    // and "2串1", 2 < 3, so combinations builds the groups of 2.
                                    // With "3串1", the whole list is the only group.
                                    int passType = Integer.parseInt(selectType.split("串")[0]);
                                    List<List<List<Integer>>> passes = new ArrayList<>();
                                    if (passType < options.size()) {
                                        ComboCalculator.combinations(options, passType, passes);
                                    } else {
                                        passes.add(options);
                                    }
                                    for (List<List<Integer>> pass : passes) {
                                        List<List<Integer>> set = new ArrayList<>();
                                        // Each group is expanded by cartesianProduct and scored by
                                        // countNotes, with 串 replaced by "_" in the type.
                                        ComboCalculator.cartesianProduct(pass, set);
                                        for (List<Integer> item : set) {
                                            passTypeNumber += ComboCalculator.countNotes(selectType.replace("串", "_"), item);
                                        }
                                    }
                                }
                            }
                            // The 单关 total and the notes of all other types are added into one
                            // count.
                            return betCount + passTypeNumber;
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((Consumer<Integer>) betCount ->
                            view.showBetCount(betCount)
                    );
        } else {
            view.showSelectedCount(subOptions.size());
        }
    }

    public ArrayList<JCBean> getBeans() {
        // Each call asks the data source afresh; nothing is cached.
        return subDataSource.getSelectedBeans();
    }

    public void startLoader() {
        // The first call initialises the loader under loaderId; later calls restart it, so a new
        // cursor is delivered.
        if (loaderManager.getLoader(loaderId) == null) {
            loaderManager.initLoader(loaderId, null, this);
        } else {
            loaderManager.restartLoader(loaderId, null, this);
        }
    }

    public ArrayList<String> getSelectedTypes() {
        // Lazily created so it is never null; the same instance is reused and mutated in place.
        if (selectedTypes == null) {
            selectedTypes = new ArrayList<>();
        }
        return selectedTypes;
    }


    public ArrayList<String> getTypeNames() {
        if (typeNames == null) {
            typeNames = new ArrayList<>();
        }
        return typeNames;
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        LogUtil.logError("......onCreateLoader..........BasketballGameSubPresenter");
        // The id and args are not used; filtering by loaderId happens in onCursorLoaded.
        return subDataSource.createLoader();
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw LoaderCallbacks type needs this cast to Cursor.
        onCursorLoaded(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        LogUtil.logError("......onLoaderReset..........BasketballGameSubPresenter");
    }
}
