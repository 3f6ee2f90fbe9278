/*
 * Shows another user's horse bets, chosen by the id passed to newInstance, in a pull-to-refresh
 * list that pages 20 at a time and puts a date header before each day's records. refresh and
 * loadMore set page and the refreshing flag, then call loadBets. Its handlers read that flag to
 * choose between replacing and appending, and to roll back a failed load-more page. Every onResume
 * refreshes from page 1, and requests go out only when the viewer is logged in.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.FootballBetAdapter;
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

public class HorseLiveRecordFragment extends BaseFragment {
    @BindView(R.id.ptr_myhorse)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * Holds the latest request, which is disposed in onDestroy.
     */
    Disposable subscription;
    private int page;
    @BindView(R.id.pkpulltorefresh_tv_tips)
    TextView emptyTipView;
    /**
     * Mixes date header entries with bet entries; the adapter reads this same list.
     */
    private List<HorseMyBet.DataEntity> records = new ArrayList<>();

    FootballBetAdapter adapter;
    LoadMoreFooter loadMoreHelper;
    String query = "";
    String userId;

    /**
     * Set by refresh and loadMore before each request and read by the response handlers.
     */
    boolean refreshing;
    final int pageSize = 20;
    /**
     * Day key of the last record appended. It carries across pages, so a day that continues onto
     * the next page gets no second header, and a refresh resets it so the first day gets a header
     * again.
     */
    private String lastCreateTime = "";

    public HorseLiveRecordFragment() {

    }

    public static HorseLiveRecordFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("userId", id);
        HorseLiveRecordFragment fragment = new HorseLiveRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadBets(String userNo, String otherUserNo) {
        // The request is subscribed on the io scheduler and observed on the main thread, so the
        // handlers may update views.
        subscription = apiService.getUserHorseBets(userNo, otherUserNo, String.valueOf(page), String.valueOf(pageSize)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<HorseMyBet>() {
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
                    // A short page marks the end: with pageSize 20, 12 records pass true to
                    // showThreeMonthLimit and 20 records pass false.
                    loadMoreHelper.showThreeMonthLimit(horseMyBet.getData().size() < pageSize);

                    adapter.notifyDataSetChanged();
                    mPtrFrameLayout.refreshComplete();
                    // An empty refresh hides the footer completely, leaving only the empty tip.
                    if (refreshing && horseMyBet.getData().size() == 0) {
                        loadMoreHelper.setFooterVisible(false);
                    }

                } else {
                    // Any code other than "0000" shows the server message. A failed load-more
                    // steps page back so the next attempt asks for the same page.
                    showToast(horseMyBet.getMessage());
                    if (!refreshing) {
                        page = page - 1;
                    }
                    mPtrFrameLayout.refreshComplete();
                }
            }
        }, new ErrorConsumer(getActivity()) {
            // ErrorConsumer handles the error first; then a failed load-more gets the same page
            // roll-back and the pull animation stops.
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                if (!refreshing) {
                    page = page - 1;
                }
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FootballBetAdapter(records);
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

        // The pull gesture and the footer's refresh callback both lead to refresh().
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
        // Without login no request is sent, so the pull animation is ended here.
        if (!isLoggedIn()) {
            showToast("该用户信息暂时无法查看");
            mPtrFrameLayout.refreshComplete();
        } else {
            loadBets(getUserName(), userId);
        }
    }

    private void loadMore() {
        // Incremented before the request so loadBets sends the next page; the handlers undo it if
        // the request fails.
        page = page + 1;
        refreshing = false;
        if (!isLoggedIn()) {
            showToast("该用户信息暂时无法查看");
        } else {
            loadBets(getUserName(), userId);
        }
    }

    // Inserts a date header entry before the first record of each new day
    public void addRecords(List<HorseMyBet.DataEntity> items) {
        for (HorseMyBet.DataEntity item : items) {
            String day = item.getCreate_time();
            // Create times longer than 10 characters are cut to characters 5 to 9, so a value
            // shaped like yyyy-MM-dd HH:mm:ss gives MM-dd. Shorter values are used whole as the
            // day key.
            if (day.length() > 10) {
                day = day.substring(5, 10);
            }
            if (!day.equals(lastCreateTime)) {
                HorseMyBet.DataEntity date = new HorseMyBet.DataEntity();
                date.setTitle(true);
                date.setTitle(day);
                // The week text is the second element DateUtils returns for the full create time.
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
        if (getArguments() != null) {
            // The other user's number, sent with the viewer's own user name in each request.
            userId = getArguments().getString("userId");
        }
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
        // Reloads from page 1 each time the fragment resumes, replacing any pages loaded before.
        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initList runs here because it needs the list views, which exist only once the view is
        // created.
        initList();
    }

}
