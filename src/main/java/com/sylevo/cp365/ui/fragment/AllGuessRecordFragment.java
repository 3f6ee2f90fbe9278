/*
 * Lists the user's guess records of type "all", 20 per page, in a vertical list with
 * pull-to-refresh and a load-more footer, grouping records by day. Pull-to-refresh, the footer's
 * refresh and the first load from onActivityCreated all call loadRecords(true), which starts over
 * at page 1. The footer's load-more calls loadRecords(false) for the next page. Each response
 * passes through addRecords, which appends records to dataList and inserts a title row before each
 * new day. FootballRecordAdapter reads that same list.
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

import in.srain.cube.views.ptr.PtrFrameLayout;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AllGuessRecordFragment extends BaseFragment {
    FootballRecordAdapter adapter;

    LoadMoreFooter loadMoreHelper;

    @BindView(R.id.liveguessball_ptrframe)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Starts at 0, but every load path begins with a refresh that sets it to 1; after each
     * response it points at the next page to fetch.
     */
    int page;

    ArrayList<LiveGuessBallRecordData.DataBean> dataList = new ArrayList<>();

    /**
     * Day key of the last record appended. It is kept across pages so a day split over two pages
     * gets one title row, not two, and it is reset to "" on refresh.
     */
    private String lastDate = "";


    public static AllGuessRecordFragment newInstance() {
        Bundle args = new Bundle();
        AllGuessRecordFragment fragment = new AllGuessRecordFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FootballRecordAdapter(dataList,"全部");
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadRecords(false);
            }

            @Override
            public void doRefresh() {
                loadRecords(true);
            }
        }, mRecyclerView, adapter);
        setupRefreshHeader(mPtrFrameLayout);

        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadRecords(true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Records are compared by day key only. For a create_time longer than 10 characters in the
     * form yyyy-MM-dd HH:mm:ss, substring(5, 10) keeps the MM-dd part, and shorter strings are
     * used whole. A day that comes back after a different day gets another title row.
     */
    public void addRecords(List<LiveGuessBallRecordData.DataBean> list) {
        for (LiveGuessBallRecordData.DataBean originItem : list) {
            String currentDate = originItem.getCreate_time();
            if (currentDate.length() > 10) {
                currentDate = currentDate.substring(5, 10);
            }
            // a title row is inserted whenever the day changes
            if (!currentDate.equals(lastDate)) {
                LiveGuessBallRecordData.DataBean dateItem = new LiveGuessBallRecordData.DataBean();
                dateItem.isTitle = true;
                dateItem.setTitle(currentDate);
                // The title's week text is the second element of the array
                // DateUtils.parseDateAndWeek returns for the full create_time.
                dateItem.week = DateUtils.parseDateAndWeek(originItem.getCreate_time())[1];
                dataList.add(dateItem);
            }
            lastDate = currentDate;
            dataList.add(originItem);
        }
    }

    public void loadRecords(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // observeOn puts the callbacks on the main thread and subscribeOn runs the request on io,
        // whatever their order in the chain. bindUntilEvent(DESTROY_VIEW) disposes the call when
        // the view is torn down so no callback touches released views.
        apiService.getGuessBallRecords(getUserName(), "all", String.valueOf(page), String.valueOf(20)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<LiveGuessBallRecordData>() {
            @Override
            public void accept(LiveGuessBallRecordData liveGuessBallRecordData) {
                if (refresh) {
                    // Refresh replaces the list only when the response arrives, so old rows stay
                    // visible while reloading. lastDate is cleared too, or the first day of the
                    // new data could lose its title row.
                    dataList.clear();
                    lastDate = "";
                    if (liveGuessBallRecordData.getData().size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                    }
                }
                // page advances on refresh as well, so after a refresh of page 1 the next
                // load-more asks for page 2.
                page++;
                addRecords(liveGuessBallRecordData.getData());
                // Passes true when fewer than 20 records came back: 7 records gives true, 20 gives
                // false.
                loadMoreHelper.showThreeMonthLimit(liveGuessBallRecordData.getData().size() < 20);
                adapter.notifyDataSetChanged();
                mPtrFrameLayout.refreshComplete();
                // An empty first page hides the footer entirely, leaving only the empty-state
                // text.
                if (refresh && liveGuessBallRecordData.getData().size() == 0) {
                    loadMoreHelper.setFooterVisible(false);
                }
            }
        }, new ErrorConsumer(getActivity()) {
            // Runs the base error handling first, then ends the refresh so the pull-to-refresh
            // header stops after a failed request.
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_liveguessballrecord, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadRecords(true);
    }
}
