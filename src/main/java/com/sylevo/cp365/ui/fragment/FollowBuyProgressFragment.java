/*
 * Shows the follow-buy progress of one order as a paged list under a summary header, fetched from
 * apiService 20 items at a time. newInstance stores the order id in the arguments, and onCreate
 * reads it back. onViewCreated builds the header, the row adapter and the load-more footer, and
 * onActivityCreated then requests page 1. Pull-to-refresh and the load-more footer both go through
 * loadMoreListener into loadData, which fills progressList and then notifies the adapter that
 * reads that same list. The page counter and the list change only inside a successful response, so
 * a failed request leaves both as they were.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.FollowBuyProgressData;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FollowBuyProgressFragment extends BaseFragment {
    @BindView(R.id.followbuyer_ptrframe)
    PtrFrameLayout mPtrFrameLayout;
    /**
     * Header views, looked up by id from the inflated header in onViewCreated rather than bound by
     * annotation; loadData writes the summary figures and refresh time into them.
     */
    TextView commissionTv, followCountTv, followMoneyTv, refreshTimeTv, questionMarkTv;
    FollowBuyProgressAdapter adapter;
    LoadMoreFooter loadMoreHelper;
    /**
     * Order id read from the "ORDERID" argument; it is empty when that argument is absent.
     */
    String orderId;
    /**
     * One-based number of the next page to request. A refresh requests page 1, and this is advanced
     * only after a successful response.
     */
    int page = 1;

    /**
     * Shared by reference with adapter, so every change to this list must be followed by a notify
     * call on the adapter before the list is drawn again.
     */
    List<FollowBuyProgressData.ProgressData.ProgressBean> progressList = new ArrayList<>();
    /**
     * Routes both triggers into loadData: the footer calls doLoadMore to fetch the next page, and
     * the pull-to-refresh handler calls doRefresh to restart from page 1.
     */
    LoadMoreFooter.LoadMoreListener loadMoreListener = new LoadMoreFooter.LoadMoreListener() {
        @Override
        public void doLoadMore() {
            loadData(false);

        }

        @Override
        public void doRefresh() {
            loadData(true);
        }
    };

    public FollowBuyProgressFragment() {
    }

    /**
     * onCreate calls getArguments() without a null check, so the fragment has to be created
     * through this method, which always sets the arguments.
     */
    public static FollowBuyProgressFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("ORDERID", orderId);
        FollowBuyProgressFragment fragment = new FollowBuyProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Requests one page. On a "0000" response with data, it appends the page to progressList
     * (clearing the list first on refresh), updates the header and tells the footer whether more
     * pages remain.
     */
    public void loadData(final boolean isRefresh) {
        // Example: after two successful pages, page is 3, so a load-more asks for offset 41 and
        // count 20; a refresh ignores page and asks from offset 1.
        final int requestPage = isRefresh ? 1 : page;
        // start index of the requested page, 20 items per page
        apiService
                .getFollowBuyProgress(orderId, (requestPage - 1) * 20 + 1, 20)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<FollowBuyProgressData>() {
                    @Override
                    public void accept(FollowBuyProgressData followBuyProgressData) {

                        if (followBuyProgressData != null) {
                            if (followBuyProgressData.getCode().equals("0000")) {
                                // A "0000" response with null data changes nothing, not even page,
                                // so the next load-more repeats the same request.
                                if (followBuyProgressData.getData() != null) {
                                    if (isRefresh) {
                                        // The list is cleared only once a good response has
                                        // arrived, so the old rows stay visible while a refresh is
                                        // in flight or if it fails.
                                        progressList.clear();
                                    }
                                    page = requestPage + 1;
                                    FollowBuyProgressData.ProgressData data = followBuyProgressData.getData();
                                    commissionTv.setText(data.getCommission_amount());
                                    followCountTv.setText(data.getFollow_number());
                                    followMoneyTv.setText(data.getFollow_amount());

                                    org.joda.time.DateTime now = org.joda.time.DateTime.now();

                                    // The fields are joined without zero padding, so minute 5 of
                                    // hour 9 shows as 9:5.
                                    refreshTimeTv.setText(now.getYear()+"."+now.getMonthOfYear()+"."+now.getDayOfMonth()+" "+now.getHourOfDay()+":"+now.getMinuteOfHour());
                                    progressList.addAll(data.getList());
                                    adapter.notifyDataSetChanged();
                                    // Passes true when the page came back with fewer than 20
                                    // items, which is taken as the last page; a final page of
                                    // exactly 20 keeps the footer until an empty page arrives.
                                    loadMoreHelper.hideFooter(data.getList().size() < 20);
                                }
                            } else {
                                // Any other code shows the server message and leaves the list and
                                // page untouched.
                                showToast(followBuyProgressData.getMsg());
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        // The error path ends the pull-to-refresh header itself, because the
                        // completion action below does not run after an error.
                        mPtrFrameLayout.refreshComplete();
                        if (!isRefresh) {
                            // Only a failed load-more switches the footer to its retry state; a
                            // failed refresh just stops the header.
                            loadMoreHelper.showRetryState();
                        }
                    }

                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on normal completion of every request, whether refresh or
                        // load-more.
                        mPtrFrameLayout.refreshComplete();
                    }
                });


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so the adapter, header TextViews and loadMoreHelper that
        // loadData touches already exist.
        loadData(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getArguments().getString("ORDERID", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_followbuyerlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMoreListener.doRefresh();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FollowBuyProgressAdapter(progressList);
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);
        ViewGroup header = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.followbuyprogress_header, mRecyclerView, false);
        commissionTv = ButterKnife.findById(header, R.id.followbuyprogress_header_tv_followcommission);
        followCountTv = ButterKnife.findById(header, R.id.followbuyprogress_header_tv_followcount);
        followMoneyTv = ButterKnife.findById(header, R.id.followbuyprogress_header_tv_followmoney);
        refreshTimeTv = ButterKnife.findById(header, R.id.followbuyprogress_header_tv_refreshtime);
        questionMarkTv = ButterKnife.findById(header, R.id.followcommission_questionmark);

        questionMarkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explains in a dialog that the commission figure is an estimate that may differ
                // once the shop owner issues the tickets.
                showMessageDialog("预计佣金根据每个跟单者预计奖金估算,店主实际出票时,赔率会有变化,可能存在误差","说明");
            }
        });

        // The header and a fixed footer layout are attached to the wrapper, so the summary scrolls
        // together with the progress rows.
        headerFooterAdapter.addHeaderView(header);
        headerFooterAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.followbuyprogress_footer, mRecyclerView, false));
        // LoadMoreFooter gets the wrapper adapter and the listener. It calls doLoadMore, and
        // loadData reports the outcome back through hideFooter and showRetryState.
        loadMoreHelper = new LoadMoreFooter(loadMoreListener, mRecyclerView, headerFooterAdapter);
    }

    /**
     * Reads the fragment's progressList directly, so after each notify it reflects every clear and
     * addAll that loadData made.
     */
    static class FollowBuyProgressAdapter extends RecyclerView.Adapter<FollowBuyProgressAdapter.ProgressHolder> {
        List<FollowBuyProgressData.ProgressData.ProgressBean> items;

        public FollowBuyProgressAdapter(List<FollowBuyProgressData.ProgressData.ProgressBean> items) {
            this.items = items;
        }

        public FollowBuyProgressAdapter.ProgressHolder createHolder(ViewGroup parent, int viewType) {
            return new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followbuyprogress, parent, false));
        }

        public void bindHolder(FollowBuyProgressAdapter.ProgressHolder holder, int position) {
            FollowBuyProgressData.ProgressData.ProgressBean item = items.get(position);
            holder.tv_commission.setText(item.getCommission_amount());
            holder.tv_nickname.setText(item.getNick_name());
            holder.tv_no.setText(item.getCurr());
            holder.tv_time.setText(item.getRev_time());
            // The last row hides its divider. Because loadData calls notifyDataSetChanged, the row
            // that was last before a load-more is rebound and gets its divider back.
            if (position == items.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(FollowBuyProgressAdapter.ProgressHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public FollowBuyProgressAdapter.ProgressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        static class ProgressHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.followbuyprogress_item_tv_time)
            TextView tv_time;
            @BindView(R.id.followbuyprogress_item_tv_no)
            TextView tv_no;
            @BindView(R.id.followbuyprogress_item_tv_nickname)
            TextView tv_nickname;
            @BindView(R.id.followbuyprogress_item_tv_commission)
            TextView tv_commission;
            @BindView(R.id.followbuyprogress_item_divider)
            View divider;

            public ProgressHolder(View itemView) {
                super(itemView);
                // Fills the five annotated view fields from the inflated item layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
