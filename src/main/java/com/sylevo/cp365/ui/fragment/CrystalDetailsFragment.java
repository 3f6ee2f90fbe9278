/*
 * Shows a paged list of records from getCrystalInfo, always requested with type "0", and puts a
 * year header row before each run of records from the same year. loadData requests a page on an IO
 * thread and handles the result on the main thread. It appends beans to items, the list the
 * adapter also holds, then notifies the adapter. The first load and pull-to-refresh pass true,
 * which resets pageNum to 1 and clears the list; the load-more footer raises pageNum and appends.
 * lastYear carries over between pages, so a header is added only when the year changes.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrystalInfoData;
import com.sylevo.cp365.util.IntentHelper;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CrystalDetailsFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr)
    PtrFrameLayout mPtr;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Rows asked for per page, and also the cut-off for the last page: a response shorter than
     * this asks the footer to hide.
     */
    private int pageSize = 20;
    /**
     * 1-based page index sent with each request; refresh sets it back to 1 and the load-more
     * callback raises it before fetching.
     */
    private int pageNum = 1;
    private LoadMoreFooter loadMore;
    private CrystalDetailsAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initView, so changes here show after
     * notifyDataSetChanged; it holds header beans and record beans in display order.
     */
    List<CrystalInfoData.CrystalInfoBean> items;

    public static CrystalDetailsFragment newInstance() {
        Bundle args = new Bundle();
        CrystalDetailsFragment fragment = new CrystalDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crystal_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setupRefreshHeader(mPtr);
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Cleared so the first record after a refresh always gets a header, even when its
                // year matches the last one shown before.
                lastYear = "";
                loadData(true);
            }
        });
        // Created in onViewCreated, which runs before onActivityCreated starts the first load that
        // clears and fills it.
        items = new ArrayList<>();
        adapter = new CrystalDetailsAdapter(items, getContext());
        loadMore = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                // Raised before the request so the fetch asks for the next page, e.g. page 2 after
                // the first load.
                pageNum++;
                loadData(false);
            }

            @Override
            public void doRefresh() {

            }
        }, mRecyclerView, adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load: true resets pageNum to 1 and clears items, so the list and empty view
        // reflect only this response.
        loadData(true);
    }

    /**
     * Year of the last header added; each record's year is compared with it, so pages from one
     * year share a single header.
     */
    private String lastYear = "";

    private void loadData(boolean isRefresh) {

        if (isRefresh){
            pageNum = 1;
        }

        // The call runs on the IO scheduler, delivers on the main thread, and its subscription is
        // tied to the fragment lifecycle.
        apiService.getCrystalInfo(getUserId(), getUserName(), pageSize,
                pageNum, "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<CrystalInfoData>() {
                    @Override
                    public void accept(CrystalInfoData crystalInfoData) throws Exception {
                        // Stops the refresh indicator for every response, including ones the check
                        // below rejects.
                        mPtr.refreshComplete();
                        // Only a non-null response whose code is "0000" is applied; any other
                        // leaves items, the empty view and the footer unchanged.
                        if (crystalInfoData != null && "0000".equals(crystalInfoData.getCode())) {

                            // A refresh replaces the list and shows the empty view only when the
                            // first page has no rows; appended pages never change it.
                            if (isRefresh) {
                                items.clear();
                                if (crystalInfoData.getIntegralList().size() == 0) {
                                    mTvEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    mTvEmpty.setVisibility(View.GONE);
                                }
                            }

                            for (int i = 0; i < crystalInfoData.getIntegralList().size(); i++) {
                                CrystalInfoData.CrystalInfoBean mIn;
                                mIn = crystalInfoData.getIntegralList().get(i);

                                // The text before the first space is the date and its first "-"
                                // piece is the year; e.g. with lastYear empty, two records from
                                // one year then one from the next give header, record, record,
                                // header, record.
                                String mDateTime = crystalInfoData.getIntegralList().get(i).getCreate_time().split(" ")[0];
                                String mYear = mDateTime.split("-")[0];
                                // insert a year header whenever the year changes
                                if (!lastYear.equals(mYear)) {
                                    CrystalInfoData.CrystalInfoBean mTitle = new CrystalInfoData.CrystalInfoBean();
                                    mTitle.setTitle(true);
                                    // The header carries only the year in create_time, which
                                    // bindHolder reads back as its title.
                                    mTitle.setCreate_time(mYear);
                                    items.add(mTitle);
                                    lastYear = mYear;
                                }
                                items.add(mIn);
                            }
                            // Passes true when the page came back short, e.g. 7 rows against
                            // pageSize 20; a full page of 20 passes false so load-more can run
                            // again.
                            loadMore.hideFooter(crystalInfoData.getIntegralList().size() < pageSize);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorConsumer(getContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        // ErrorConsumer handles the error first, then the refresh indicator is
                        // stopped so a failed pull does not keep spinning.
                        super.accept(throwable);
                        mPtr.refreshComplete();
                    }
                });
    }


    /************************************ 适配器 *************************************/
    class CrystalDetailsAdapter extends RecyclerView.Adapter {

        /**
         * Raw list shared with the fragment; a position may hold a header or a record bean, and
         * bindHolder tells them apart by isTitle.
         */
        List items;
        Context context;


        public CrystalDetailsAdapter(List<CrystalInfoData.CrystalInfoBean> items, Context context) {
            this.items = items;
            this.context = context;
        }


        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from createHolder, so this cast always holds.
            bindHolder((CrystalDetailsViewHolder) holder, position);
        }


        class CrystalDetailsViewHolder extends RecyclerView.ViewHolder {

            TextView titleView;//标题
            RelativeLayout contentLayout;//内容
            TextView dateView;//日期
            TextView timeView;//时间
            TextView moneyView;//金额
            TextView balanceView;//余额
            TextView remarkView;//备注

            public CrystalDetailsViewHolder(View itemView) {
                super(itemView);

                titleView = (TextView) itemView.findViewById(R.id.tv_title_cash);
                contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content);
                dateView = (TextView) itemView.findViewById(R.id.tv_flow_date);
                timeView = (TextView) itemView.findViewById(R.id.tv_flow_time);
                moneyView = (TextView) itemView.findViewById(R.id.tv_flow_money);
                balanceView = (TextView) itemView.findViewById(R.id.tv_flow_balance);
                remarkView = (TextView) itemView.findViewById(R.id.tv_flow_forwhat);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored: headers and records use one layout and differ only in which
            // views are visible.
            return createHolder(parent, viewType);
        }


        public CrystalDetailsViewHolder createHolder(ViewGroup parent, int type) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_crystal_details, parent, false);
            return new CrystalDetailsViewHolder(view);
        }


        public void bindHolder(CrystalDetailsViewHolder holder, int position) {

            // Each bind sets both visibilities and the click listener, because a recycled holder
            // keeps whatever an earlier bean left on it.
            final CrystalInfoData.CrystalInfoBean bean = (CrystalInfoData.CrystalInfoBean) items.get(position);
            if (bean.isTitle()) {
                holder.contentLayout.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(bean.getCreate_time().split(" ")[0]);
                // Cleared so a recycled holder that last showed a record does not open a detail
                // screen when a header is tapped.
                holder.itemView.setOnClickListener(null);
            } else {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.titleView.setVisibility(View.GONE);
                // Expects create_time as a date with three "-" pieces, a space, then a time; the
                // date view shows the second and third pieces joined by "-".
                holder.dateView.setText(bean.getCreate_time().split(" ")[0].split("-")[1] + "-" + bean.getCreate_time().split(" ")[0].split("-")[2]);
                holder.timeView.setText(bean.getCreate_time().split(" ")[1]);
                // The after-record amount is shown with the literal label string in front.
                holder.balanceView.setText("余额"+(bean.getAfter_amount()));
                holder.moneyView.setText(bean.getGoal_amount());
                holder.remarkView.setText(bean.getRemark());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final bean captured at bind time is the one the detail intent is
                        // built from.
                        context.startActivity(IntentHelper.createCrystalDetailIntent(context, bean));
                    }
                });
            }
        }
    }
}
