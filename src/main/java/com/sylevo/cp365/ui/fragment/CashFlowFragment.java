/*
 * Loads the user's gold-bean flow page by page through apiService.getGoldFlow and flattens it into
 * items, inserting a title entry whenever the year prefix of create_time changes. load(true) runs
 * once from onActivityCreated and again on the footer's refresh, and load(false) runs when the
 * footer asks for more. page is the next page to request and advances only after a successful
 * response. lastYear carries across pages, so a year that spans two pages gets one heading.
 * FlowAdapter holds the same items list, so changes show after notifyDataSetChanged.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GoldFlow;
import com.sylevo.cp365.util.IntentHelper;
import com.valrovo.corelib.customview.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The gold-bean ledger ("金豆明细"): the user's gold flow, newest first, a year heading before each
 * new year, paged by 20. type is sent as the flow's optType ("0" all). A row opens its detail.
 */
public class CashFlowFragment extends BaseFragment {

    /**
     * Page size sent to the server; a page shorter than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Data rows plus year title rows, in display order; the adapter reads this same list.
     */
    private final List<GoldFlow.IntegralListBean> items = new ArrayList<>();
    private FlowAdapter adapter;
    private LoadMoreFooter loadMore;
    private TextView emptyView;
    private String type;
    /**
     * 1-based number of the next page to fetch.
     */
    private int page = 1;
    /**
     * Year of the last appended row; "" forces a heading before the first row after a refresh.
     */
    private String lastYear = "";

    public static CashFlowFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        CashFlowFragment fragment = new CashFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cash_flow, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // type is "0" when there are no arguments or no "type" value.
        type = getArguments() == null ? "0" : getArguments().getString("type", "0");
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recyclerView);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FlowAdapter(items);
        // The footer's callbacks are the only place load(false) is called from.
        loadMore = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                load(false);
            }

            @Override
            public void doRefresh() {
                load(true);
            }
        }, list, adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts after super.onActivityCreated; load does nothing while apiService is
        // null.
        load(true);
    }

    private void load(final boolean refresh) {
        if (apiService == null) {
            return;
        }
        // A refresh restarts at page 1, but the old rows are cleared only in the success branch.
        if (refresh) {
            page = 1;
        }
        apiService.getGoldFlow(getUserId2(), getUserName(), String.valueOf(PAGE_SIZE), String.valueOf(page), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(flow -> {
                    // A code other than "0000" or a missing list is handled like a network error.
                    // The footer offers a retry, and items, page and lastYear are left unchanged.
                    if (!"0000".equals(flow.getCode()) || flow.getIntegralList() == null) {
                        loadMore.showRetryState();
                        return;
                    }
                    if (refresh) {
                        items.clear();
                        lastYear = "";
                    }
                    // page advances before the rows are added, so after a refresh it goes from 1
                    // to 2 and the next load(false) asks for page 2.
                    page++;
                    for (GoldFlow.IntegralListBean bean : flow.getIntegralList()) {
                        // The year is the text before the first "-", so "yyyy-MM-dd HH:mm" gives
                        // "yyyy". The title row stores only that year in create_time.
                        String year = bean.getCreate_time().split("-")[0];
                        if (!year.equals(lastYear)) {
                            GoldFlow.IntegralListBean title = new GoldFlow.IntegralListBean();
                            title.setTitle(true);
                            title.setCreate_time(year);
                            items.add(title);
                            lastYear = year;
                        }
                        items.add(bean);
                    }
                    // For example, 20 rows returned leaves more pages possible, while 13 rows
                    // marks the last page.
                    loadMore.hideFooter(flow.getIntegralList().size() < PAGE_SIZE);
                    adapter.notifyDataSetChanged();
                    // The empty view shows only when items holds nothing at all, headings
                    // included.
                    emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable e) {
                        // The base ErrorConsumer handles the error first, and the footer then
                        // offers a retry.
                        super.accept(e);
                        loadMore.showRetryState();
                    }
                });
    }

    /**
     * Static, so it keeps no reference to the fragment; it reads only the list it was given.
     */
    static class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.Holder> {
        private final List<GoldFlow.IntegralListBean> items;

        FlowAdapter(List<GoldFlow.IntegralListBean> items) {
            this.items = items;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_flow_new, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final GoldFlow.IntegralListBean bean = items.get(position);
            // Each holder has both parts: title rows show only the title, and data rows only the
            // content.
            holder.content.setVisibility(bean.isTitle() ? View.GONE : View.VISIBLE);
            holder.title.setVisibility(bean.isTitle() ? View.VISIBLE : View.GONE);
            if (bean.isTitle()) {
                holder.title.setText(bean.getCreate_time() + "年");
                // Holders are recycled, so a heading must not keep the previous row's click.
                holder.itemView.setOnClickListener(null);
                return;
            }
            // A create_time of the form "yyyy-MM-dd HH:mm:ss" shows date "MM-dd" and time
            // "HH:mm:ss". With no space the time is blank, and with fewer than two dashes the
            // whole date part shows.
            String[] dateTime = bean.getCreate_time().split(" ");
            String[] date = dateTime[0].split("-");
            holder.date.setText(date.length > 2 ? date[1] + "-" + date[2] : dateTime[0]);
            holder.time.setText(dateTime.length > 1 ? dateTime[1] : "");
            holder.money.setText(bean.getGoal_amount());
            holder.forWhat.setText(bean.getOpt_type3_info());
            holder.balance.setText("余额" + bean.getAfter_amount());
            holder.itemView.setOnClickListener(v -> {
                Context context = v.getContext();
                // The clicked bean is handed to IntentHelper.createGoldFlowIntent, which builds
                // the intent for its detail screen.
                context.startActivity(IntentHelper.createGoldFlowIntent(context, bean));
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final View content;
            final TextView title;
            final TextView date;
            final TextView time;
            final TextView forWhat;
            final TextView money;
            final TextView balance;

            Holder(View itemView) {
                super(itemView);
                content = itemView.findViewById(R.id.rl_content);
                title = (TextView) itemView.findViewById(R.id.tv_title_cash);
                date = (TextView) itemView.findViewById(R.id.tv_flow_date);
                time = (TextView) itemView.findViewById(R.id.tv_flow_time);
                forWhat = (TextView) itemView.findViewById(R.id.tv_flow_forwhat);
                money = (TextView) itemView.findViewById(R.id.tv_flow_money);
                balance = (TextView) itemView.findViewById(R.id.tv_flow_balance);
            }
        }
    }
}
