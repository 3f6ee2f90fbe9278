/*
 * Drives a basketball betting screen. loadBets fetches the server time once, requests the match
 * list keyed by date and stores a new list in a cursor data source, whose loader (id 1000) returns
 * a Cursor to the view through the LoaderCallbacks. Picks are read back from the data source by
 * getBeans. onBetItemSelected rebuilds the offered pass types and a default selection, then
 * computes the bet count on a background thread. The two type lists are created lazily and are
 * reached only through their getters, and every network or count result reaches the view on the
 * main thread, bound to the caller's lifecycle.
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
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.caipiaodata.JCBetList;
import com.sylevo.cp365.caipiaodata.SystemTimeData;
import com.sylevo.cp365.image.OptionsProvider;
import com.windo.common.ComboCalculator;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BasketballGamePresenter implements LoaderManager.LoaderCallbacks {
    BasketballGameContract.BasketballView view;
    LoaderManager loaderManager;
    BasketballCursorLoader dataSource;
    ApiService apiService;

    /**
     * The constructor replaces this initial value with its passType argument.
     */
    byte passType = 12;
    /**
     * Server clock text. It may arrive empty from the constructor, in which case loadBets fetches
     * it. loadBetList uses only the part before the first space.
     */
    String serverTime;

    public BasketballGamePresenter(BasketballGameContract.BasketballView view, LoaderManager manager
            , BasketballCursorLoader dataSource, ApiService apiService, String serverTime, byte passType) {
        this.view = view;
        this.loaderManager = manager;
        this.dataSource = dataSource;
        this.apiService = apiService;
        this.serverTime = serverTime;
        this.passType = passType;
    }

    public void onStart() {

    }

    /**
     * Also forwards the value to the data source as its play way, so the two stay in step.
     */
    public void setPassType(byte passType) {
        this.passType = passType;
        dataSource.setPlayWay(passType);
    }

    /**
     * loadBetList needs serverTime, so it is fetched once and then cached. If that fetch fails,
     * the view shows an error and no list request is made.
     */
    public void loadBets(final byte playType, final String selectedDate, final LifecycleProvider lifecycle) {
        if (TextUtils.isEmpty(serverTime)) {
            // The request runs on an io thread and its callbacks run on the main thread, so the
            // view is touched directly; bindToLifecycle drops the result once the caller's
            // lifecycle ends.
            apiService.sendPacket1534()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(lifecycle.bindToLifecycle())
                    .subscribe(new Consumer<ApiResponse>() {
                                @Override
                                public void accept(ApiResponse response) {
                                    SystemTimeData data = SystemTimeData.parse(response.header, response.body);
                                    serverTime = data.systemTime;
                                    // The list request is chained here so that it starts only
                                    // after serverTime has been assigned.
                                    loadBetList(playType, selectedDate, lifecycle);
                                }
                            }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    view.showError();
                                }
                            }
                    );
        } else {
            loadBetList(playType, selectedDate, lifecycle);
        }
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        // Only the loader that startLoader registers under id 1000 reaches the view; cursors from
        // any other id are ignored.
        if (loader != null && loader.getId() == 1000) {
            view.showCursor(cursor);
        }
    }

    /**
     * With up to 8 picked beans, it checks whether any is a dan, rebuilds the offered and default
     * pass types, then recounts bets. With 9 or more, it shows only the max-selection message and
     * passes the item's matchId to the data source, leaving the types and the count as they were.
     */
    public void onBetItemSelected(JCBean item) {
        ArrayList<JCBean> selectedBeans = getBeans();
        if (selectedBeans.size() <= 8) {
            // One dan bean is enough, so the loop stops at the first one found.
            boolean hasDan = false;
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
            dataSource.saveSelectedOption(item.matchId);
        }
    }

    public void loadGoldBalance(String userId, LifecycleProvider lifecycle) {
        apiService.getUserGoldAmount(userId).compose(lifecycle.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney goldenMoney) {
                        // A null response, or any code other than "0000", leaves the balance
                        // display unchanged; request errors are ignored as well.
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
     * More than 5 chosen types is refused with a limit message, and the stored selection is kept.
     * Otherwise the same list object is cleared and refilled, and the bet count is recomputed from
     * the current beans.
     */
    public void updateSelectedTypes(ArrayList<String> selected) {
        if (selected.size() > 5) {
            view.showTypeLimit(5);
        } else {
            getSelectedTypes().clear();
            getSelectedTypes().addAll(selected);
            // The first argument enables the bet button only while some pass type is offered for
            // the current pick count.
            view.showTypes(getTypeNames().size() > 0, selected);
            countBets(getBeans());
        }
    }

    /**
     * Offers the pass options that match the pick count and sets a default selection. With no dan,
     * 3 beans give "3串1" and 1 bean gives "单关"; a dan or 0 beans leaves nothing selected. Any
     * earlier user choice is discarded.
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
     * Keeps option[1] of each pass option whose option[0] parses to an integer equal to selectSize
     * and not above 8. tryParse gives null for non-numeric keys, so those are skipped. With
     * selectSize 3, only entries keyed "3" are kept.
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
     * Resets the data source's picks and zeroes the shown count. showTypes then gets false,
     * because typeNames was just emptied, and the buttons are disabled.
     */
    public void clearSelection() {
        dataSource.clearSelections();
        view.showBetCount(0);
        getTypeNames().clear();
        getSelectedTypes().clear();
        view.showTypes(getTypeNames().size() > 0, getSelectedTypes());
        view.setButtonsEnabled(false);
    }

    public void loadBetList(final byte playType, final String selectedDate, final LifecycleProvider lifecycle) {
        // Needs serverTime to be set, which loadBets ensures. A value "A B" gives the date "A",
        // and a non-empty selectedDate S turns the key into "A@S".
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
                        // Stored selections are reset and the new list is saved only when the
                        // response reports new data; otherwise the data source keeps its rows and
                        // only the timestamp is refreshed.
                        if (data.haveNew) {
                            dataSource.resetSelections();
                            dataSource.saveSelectedList(data.betList);
                        }
                        // The flag tells the view whether the returned list is empty.
                        view.showTimeStamp(data.timeStamp, data.betList.size() == 0);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError();
                    }
                });
    }

    /**
     * 检查用户选择了哪些比赛
     *
     * @param beans 所有的比赛
     */

    public void countBets(final ArrayList<JCBean> beans) {
        // Builds one list per selected bean holding the sizes of its non-empty let and big-small
        // pick lists, in that order. A bean with 2 let picks and 1 big-small pick gives [2, 1]; a
        // bean with only 1 let pick gives [1].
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
        // Counting needs at least one selected bean and one chosen pass type; otherwise the view
        // gets only the number of selected beans.
        if (subOptions.size() > 0 && getSelectedTypes().size() > 0) {
            // The types are copied because the background map may run while the main thread
            // changes the selection.
            final List<String> selectedTypesCopy = new ArrayList<>(getSelectedTypes());
            // The 单关 total sums every bean's let and big-small pick sizes, computed here on the
            // calling thread before the work moves off it.
            int singleCount = 0;
            for (JCBean selectedBean : beans) {
                singleCount += selectedBean.letSelectedList.size() + selectedBean.bigSmallSelectedList.size();
            }
            final int singleBets = singleCount;
            Observable.just(subOptions)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .map(new io.reactivex.functions.Function<List<List<Integer>>, Integer>() {
                        @Override
                        public Integer apply(List<List<Integer>> options) {
                            int passTypeNumber = 0;
                            int betCount = 0;
                            for (String selectType : selectedTypesCopy) {
                                if (selectType.equals("单关")) {
                                    betCount += singleBets;
                                } else {
                                    // The number before 串 is the group size. With options [[2, 1],
                                    // [1]] and "2串1", 2 is not below 2, so the whole list is the
                                    // only group. With three selected beans, combinations splits
                                    // them into every group of 2.
                                    int passType = Integer.parseInt(selectType.split("串")[0]);
                                    List<List<List<Integer>>> passes = new ArrayList<>();
                                    if (passType < options.size()) {
                                        ComboCalculator.combinations(options, passType, passes);
                                    } else {
                                        passes.add(options);
                                    }
                                    for (List<List<Integer>> pass : passes) {
                                        // cartesianProduct expands each group, and countNotes
                                        // scores each resulting item with the type rewritten from
                                        // "N串M" to "N_M".
                                        List<List<Integer>> set = new ArrayList<>();
                                        ComboCalculator.cartesianProduct(pass, set);
                                        for (List<Integer> item : set) {
                                            passTypeNumber += ComboCalculator.countNotes(selectType.replace("串", "_"), item);
                                        }
                                    }
                                }
                            }
                            // The result is the 单关 total plus the notes of every other chosen
                            // type.
                            return betCount + passTypeNumber;
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer betCount) {
                            view.showBetCount(betCount);
                        }
                    }, throwable -> {
                    });
        } else {
            view.showSelectedCount(subOptions.size());
        }
    }

    public ArrayList<JCBean> getBeans() {
        // The data source is asked again on each call; nothing is cached here.
        return dataSource.getSelectedBeans();
    }

    public void startLoader() {
        // initLoader runs on first use; later calls use restartLoader, which discards the old
        // loader, so onLoadFinished delivers a fresh cursor.
        if (loaderManager.getLoader(1000) == null) {
            loaderManager.initLoader(1000, null, this);
        } else {
            loaderManager.restartLoader(1000, null, this);
        }
    }

    public ArrayList<String> getSelectedTypes() {
        // Lazy creation means callers never see null; the same instance is always returned and is
        // cleared and refilled in place.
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
        // Ignores id and args, so every id gets the data source's loader; the id filter is applied
        // in onCursorLoaded.
        return dataSource.createLoader();
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw callback type forces this cast; the loader is expected to deliver a Cursor.
        onCursorLoaded(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }
}
