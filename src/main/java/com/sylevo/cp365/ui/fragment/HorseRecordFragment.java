/*
 * Shows the logged-in user's own horse bets in a pull-to-refresh list, paging 20 at a time and
 * heading each day's records with a date entry. refresh and loadMore set page and refreshing
 * before loadRecords sends the user name. The handlers use refreshing to choose between replacing
 * and appending, and the error handler rolls back a failed load-more page. A refresh runs on every
 * onResume, and nothing is requested when the user is not logged in.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.FootballBetRecordAdapter;
import com.sylevo.cp365.caibodata.HorseMyBet;
import com.sylevo.cp365.api.ErrorConsumer;
import com.windo.common.DateUtils;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HorseRecordFragment extends BaseFragment {
    @BindView(R.id.ptr_myhorse)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.pkpulltorefresh_tv_tips)
    TextView emptyTipView;
    private int page;
    /**
     * The latest request, disposed in onDestroy.
     */
    Disposable subscription;
    /**
     * Holds date header entries between bet entries; this is the list the adapter shows.
     */
    private List<HorseMyBet.DataEntity> records = new ArrayList<>();

    FootballBetRecordAdapter adapter;
    LoadMoreFooter loadMoreHelper;
    String query = "";

    /**
     * Written by refresh and loadMore and read in the handlers to choose between clearing and
     * refilling or appending.
     */
    boolean refreshing;
    final int pageSize = 20;
    /**
     * Reset on refresh so the first day gets a header. Otherwise it carries across pages, so a day
     * split by a page break keeps a single header.
     */
    private String lastCreateTime = "";

    public HorseRecordFragment() {
    }

    private void loadRecords(String userid) {
        // Subscribed on the io scheduler and observed on the main thread, so the handlers can
        // update views.
        subscription = apiService.getMyHorseBets(userid, String.valueOf(page), String.valueOf(pageSize)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<HorseMyBet>() {
            @Override
            public void accept(HorseMyBet horseMyBet) {
                if (horseMyBet != null && horseMyBet.getCode().equals("0000")) {
                    if (refreshing) {
                        records.clear();
                        lastCreateTime = "";
                        if (horseMyBet.getData().size() == 0) {
                            emptyTipView.setVisibility(View.VISIBLE);
                        } else {
                            emptyTipView.setVisibility(View.GONE);
                        }
                    }
                    addRecords(horseMyBet.getData());
                    // Fewer than pageSize records means the last page: 5 records pass true and 20
                    // records pass false.
                    loadMoreHelper.showThreeMonthLimit(horseMyBet.getData().size() < pageSize);

                    adapter.notifyDataSetChanged();
                    mPtrFrameLayout.refreshComplete();
                    // An empty refresh hides the footer so only the empty tip remains.
                    if (refreshing && horseMyBet.getData().size() == 0) {
                        loadMoreHelper.setFooterVisible(false);
                    }

                } else {
                    // On any code other than "0000", the server message is shown and page is left
                    // as it is.
                    showToast(horseMyBet.getMessage());
                    mPtrFrameLayout.refreshComplete();
                }
            }
        }, new ErrorConsumer(getActivity()) {
            @Override
            public void accept(Throwable throwable) {
                // After ErrorConsumer handles the error, a failed load-more steps page back so the
                // same page is requested next time.
                super.accept(throwable);
                if (!refreshing) {
                    page = page - 1;
                }
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    public static HorseRecordFragment newInstance() {
        Bundle args = new Bundle();
        HorseRecordFragment fragment = new HorseRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {

        setupRefreshHeader(mPtrFrameLayout);
        adapter = new FootballBetRecordAdapter(records,getActivity());
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadMore();
            }

            @Override
            public void doRefresh() {
                refresh();
            }
        }, mRecyclerView, adapter);
        setupRefreshHeader(mPtrFrameLayout);
        // Pulling down starts refresh(), and so does the footer's refresh callback.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });

    }

    private void refresh() {
        page = 1;
        refreshing = true;
        // Without login only a toast is shown and no request goes out.
        if (!isLoggedIn()) {
            showToast("该用户信息暂时无法查看");
        } else {
            loadRecords(getUserName());
        }
    }

    private void loadMore() {
        // Incremented before the request so loadRecords asks for the next page.
        page = page + 1;
        refreshing = false;
        if (!isLoggedIn()) {
            showToast("该用户信息暂时无法查看");
        } else {
            loadRecords(getUserName());
        }
    }

    // Inserts a date header entry before the first record of each new day
    public void addRecords(List<HorseMyBet.DataEntity> items) {
        for (HorseMyBet.DataEntity item : items) {
            String day = item.getCreate_time();
            // Create times longer than 10 characters are cut to characters 5 to 9, the MM-dd part
            // of yyyy-MM-dd HH:mm:ss. Shorter values stay whole and serve as the day key.
            if (day.length() > 10) {
                day = day.substring(5, 10);
            }
            if (!day.equals(lastCreateTime)) {
                HorseMyBet.DataEntity date = new HorseMyBet.DataEntity();
                date.setTitle(true);
                date.setTitle(day);
                // The week text is element 1 of what DateUtils returns for the full create time.
                date.week = DateUtils.getDateAndWeek(item.getCreate_time())[1];
                records.add(date);
            }
            lastCreateTime = day;
            records.add(item);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_horserecord, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and drops the pages loaded before.
        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

}
