/*
 * Lists the user's football guess records page by page, 20 per request, in a pull-to-refresh
 * RecyclerView. requestRecords fetches a page, and appendRecords flattens it into one shared list,
 * inserting a header row wherever the date key changes. The adapter holds that same list and
 * renders each entry either as a date header or as a record row that opens that order's details. A
 * refresh restarts at page 1 and rebuilds the list, while load-more continues from pageIndex.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.FootballGameDetailActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.FootballGameRecordData;
import com.sylevo.cp365.caibodata.FootballGameRecordData.RecordBean;
import com.windo.common.DateUtils;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FootballGameRecordActivity extends BaseActivity {

    /**
     * Next page to request. It is set to 1 on refresh and advanced only after a successful
     * response, so a failed load-more asks for the same page again.
     */
    int pageIndex;

    FootballGameRecordAdapter adapter;

    @BindView(R.id.footballgame_ptrframe)
    PtrFrameLayout mPtrFrameLayout;
    LoadMoreFooter loadMoreHelper;

    /**
     * Header rows and record rows in display order; this same list object is handed to the
     * adapter.
     */
    ArrayList<RecordBean> records = new ArrayList<>();

    /**
     * Date key of the last appended row. It is kept across pages, so a page that continues the
     * same day adds no second header, and it is cleared on refresh.
     */
    String lastDate = "";

    public void appendRecords(List<RecordBean> datas) {
        for (RecordBean data : datas) {
            String curDate = data.getCreate_time();
            // A create_time longer than 10 characters is cut to the characters at indices 5 to 9;
            // shorter values are used whole as the key.
            if (curDate.length() > 10) {
                curDate = curDate.substring(5, 10);
            }
            // A header is added before the first record of each new key. Its title is the key, and
            // its week text is element 1 of parseDateWeek's result for the full timestamp.
            if (!curDate.equals(lastDate)) {
                RecordBean titleBean = new RecordBean();
                titleBean.isTitle = true;
                titleBean.setTitle(curDate);
                titleBean.week = DateUtils.parseDateWeek(data.getCreate_time())[1];
                records.add(titleBean);
            }
            lastDate = curDate;

            records.add(data);
        }
    }

    public void requestRecords(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        // Sends the user's name, page size 20 and the code "201"; the result is handled on the
        // main thread.
        apiService.getFootballGameRecords(getUserName2(), pageIndex, 20, "201")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<FootballGameRecordData>() {
                    @Override
                    public void accept(FootballGameRecordData data) {
                        // Old rows are cleared only when the new first page arrives, so the list
                        // stays visible during a refresh.
                        if (isRefresh) {
                            records.clear();
                            lastDate = "";
                        }
                        pageIndex++;

                        appendRecords(data.getData());
                        // A page shorter than the page size of 20 is treated as the end, and the
                        // footer switches to its three-month-limit state.
                        loadMoreHelper.showThreeMonthLimit(data.getData().size() < 20);
                        adapter.notifyDataSetChanged();
                        mPtrFrameLayout.refreshComplete();
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        // Ends the pull-to-refresh animation on failure too, so the header does
                        // not stay stuck.
                        mPtrFrameLayout.refreshComplete();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footballgamerecord);
        setTitle("");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearDividerDecoration decoration = new LinearDividerDecoration(this, LinearLayoutManager.HORIZONTAL);
        decoration.setColor(R.color.footballgame_divider);
        mRecyclerView.addItemDecoration(decoration);

        adapter = new FootballGameRecordAdapter(records);
        // The footer's refresh and the pull handler both call requestRecords(true); load-more
        // calls it with false.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                requestRecords(false);
            }

            @Override
            public void doRefresh() {
                requestRecords(true);
            }
        }, mRecyclerView, adapter);

        setupRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                requestRecords(true);
            }
        });

        // Loads the first page right away.
        requestRecords(true);
    }

    /**
     * Holds the activity's list by reference, so rows added there appear after
     * notifyDataSetChanged.
     */
    static class FootballGameRecordAdapter extends RecyclerView.Adapter {
        ArrayList<RecordBean> records = new ArrayList<RecordBean>();

        public FootballGameRecordAdapter(ArrayList<RecordBean> records) {
            this.records = records;
        }

        static class RecordHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.footballgame_item_ll_title)
            LinearLayout ll_title;
            @BindView(R.id.footballgame_item_rl_content)
            RelativeLayout rl_content;
            @BindView(R.id.footballgame_item_date)
            TextView tv_date;
            @BindView(R.id.footballgame_item_weak)
            TextView tv_weak;
            @BindView(R.id.footballgame_item_tv_lotteryname)
            TextView tv_lotteryName;
            @BindView(R.id.footballgame_item_tv_betmoney)
            TextView tv_betmoney;
            @BindView(R.id.footballgame_item_tv_winstate)
            TextView tv_projectstate;

            public RecordHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public RecordHolder createHolder(ViewGroup parent, int p) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_footballgame, parent, false);
            return new RecordHolder(itemView);
        }

        public void bindHolder(RecordHolder holder, int p) {
            final RecordBean record = records.get(p);

            // A single item layout serves both kinds of row. Each branch sets both visibilities
            // because a recycled holder may last have shown the other kind.
            if (record.isTitle) {
                holder.ll_title.setVisibility(View.VISIBLE);
                holder.rl_content.setVisibility(View.GONE);
                holder.tv_date.setText(record.getTitle());
                holder.tv_weak.setText(record.week);
            } else {
                holder.ll_title.setVisibility(View.GONE);
                holder.rl_content.setVisibility(View.VISIBLE);
                holder.tv_betmoney.setText(record.getAmount() + "");
                holder.tv_lotteryName.setText(record.getTitle());
                holder.tv_projectstate.setText(record.getBonus_status_explain());
            }

            // The listener is set on every bind, header rows included, but rl_content is only
            // visible on record rows. A tap opens FootballGameDetailActivity with the record's
            // getAgint_order_id value.
            holder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(FootballGameDetailActivity.newIntent(v.getContext(), record.getAgint_order_id()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int p) {
            // The cast holds because createHolder is the only factory, so every holder is a
            // RecordHolder.
            bindHolder((RecordHolder) h, p);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p) {
            return createHolder(parent, p);
        }
    }
}
