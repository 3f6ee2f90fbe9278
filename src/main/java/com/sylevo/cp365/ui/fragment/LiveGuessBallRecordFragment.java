/*
 * Lists a user's guess records of one type in a pull-to-refresh list that pages 20 records at a
 * time, with a date title row before each new day. onViewCreated reads the type, which also picks
 * the adapter's title, and wires the adapter, the load-more footer and the pull handler.
 * onActivityCreated then starts the first reload. Pull-to-refresh, the footer's refresh and
 * load-more all go through loadData. A reload restarts at page 1 and clears the records and
 * lastDate, and every successful response advances page and appends through addRecords.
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
import com.sylevo.cp365.adapter.FootballRecordAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.LiveGuessBallRecordData;
import com.windo.common.DateUtils;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveGuessBallRecordFragment extends BaseFragment {


    @BindView(R.id.liveguessball_ptrframe)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * The next page to request: set to 1 on a reload and incremented after each successful
     * response.
     */
    int page;
    private String type;
    private String title;
    FootballRecordAdapter adapter;

    /**
     * Holds both title rows and data rows, and is shared with the adapter, which is told to redraw
     * after each change.
     */
    ArrayList<LiveGuessBallRecordData.DataBean> records = new ArrayList<>();

    /**
     * Month-day of the last appended record. A title row goes in only when the day changes, even
     * across pages; a reload resets it.
     */
    private String lastDate = "";
    LoadMoreFooter loadMoreHelper;

    public static LiveGuessBallRecordFragment newInstance(String type) {
        Bundle args = new Bundle();
        LiveGuessBallRecordFragment fragment = new LiveGuessBallRecordFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_liveguessballrecord, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initList();
    }

    private void initList() {
        type = getArguments().getString("type");
        // Type "0003" picks the first title and any other type the second.
        if (type.equals("0003")) {
            title = "天天猜球";
        } else {
            title = "直播猜球";
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FootballRecordAdapter(records,title);
        // The footer calls loadData(false) to fetch more and loadData(true) to refresh.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {
                loadData(true);
            }
        }, mRecyclerView, adapter);
        setupRefreshHeader(mPtrFrameLayout);

        // A pull gesture reloads from page 1.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });

    }

    // Inserts a date title row before each new day's records
    public void addRecords(List<LiveGuessBallRecordData.DataBean> twoChance) {
        for (LiveGuessBallRecordData.DataBean DataBean : twoChance) {
            String date = DataBean.getCreate_time();
            // Timestamps longer than 10 characters are cut to characters 5 to 9; e.g. "yyyy-MM-dd
            // HH:mm" gives "MM-dd", which serves both as the title and for the day comparison.
            if (date.length()> 10){
                date = date.substring(5,10);
            }
            // A record on the same day as the previous one, including one from an earlier page,
            // gets no new title row.
            if (!date.equals(lastDate)) {
                LiveGuessBallRecordData.DataBean titleBean = new LiveGuessBallRecordData.DataBean();
                titleBean.isTitle = true;
                titleBean.setTitle(date);
                // The week label is the second element DateUtils.getDateAndWeek returns for the
                // full timestamp.
                titleBean.week = DateUtils.getDateAndWeek(DataBean.getCreate_time())[1];
                records.add(titleBean);
            }
            lastDate = date;
            records.add(DataBean);
        }
    }

    public void loadData(boolean isReload) {
        if (isReload) {
            page = 1;
        }
            // Requests 20 records per page; load-more keeps the current page number.
            apiService.getLiveGuessBallRecord(
                    getUserName(),
                    type,
                    String.valueOf(page),
                    String.valueOf(20)
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<LiveGuessBallRecordData>() {
                @Override
                public void accept(LiveGuessBallRecordData data) throws Exception {
                    // Clearing inside the success callback keeps the old list on screen until new
                    // data arrives.
                    if (isReload) {
                        records.clear();
                        lastDate = "";
                        if (data.getData().size() == 0) {
                            tv_empty.setVisibility(View.VISIBLE);
                        } else {
                            tv_empty.setVisibility(View.GONE);
                        }
                    }
                    // page advances only on success, so a failed load-more retries the same page.
                    page++;
                    addRecords(data.getData());
                    // Passes true when fewer than 20 records came back, meaning this was the last
                    // page.
                    loadMoreHelper.showThreeMonthLimit(data.getData().size() < 20);
                    adapter.notifyDataSetChanged();
                    mPtrFrameLayout.refreshComplete();
                    // An empty reload hides the footer as well as showing the empty text.
                    if (isReload && data.getData().size() == 0) {
                        loadMoreHelper.setFooterVisible(false);
                    }
                }
            }, new ErrorConsumer(getActivity()) {
                @Override
                public void accept(Throwable e) {
                    // On error the refresh spinner stops and page stays as it was.
                    super.accept(e);
                    mPtrFrameLayout.refreshComplete();
                }
            });
        }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData(true);
    }
}
