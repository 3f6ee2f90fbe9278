/*
 * Shows the current user's football guessing records as a paged, pull-to-refresh list grouped
 * under day headers. loadData fetches 20 records per page, and on success addRecords appends them
 * to records, inserting a synthetic title entry whenever the day changes. The same list object is
 * handed to RecordAdapter, so notifyDataSetChanged redraws straight from it. A refresh resets page
 * to 1, clears the list and resets lastDate, while a load-more reuses the page counter, which only
 * advances after a successful response; tapping a record row opens its detail screen.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.FootballGameDetailActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.FootballGameRecordData;
import com.windo.common.DateUtils;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FootballGameRecordFragment extends BaseFragment {
    @BindView(R.id.footballgame_ptrframe)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Shared with RecordAdapter by reference; holds real records interleaved with title entries
     * whose isTitle is true.
     */
    ArrayList<FootballGameRecordData.RecordBean> records = new ArrayList();

    LoadMoreFooter loadMoreHelper;

    RecordAdapter adapter;

    /**
     * Next page number to request; it starts at 0, but the first call from onActivityCreated is a
     * refresh that sets it to 1.
     */
    int page;

    public static FootballGameRecordFragment newInstance() {
        Bundle args = new Bundle();
        FootballGameRecordFragment fragment = new FootballGameRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Wires the three load triggers to loadData: the footer's load-more appends the next page,
     * while the footer's refresh and the pull-down header both reload from page 1. It must run
     * after the views are bound, since it uses mRecyclerView and mPtrFrameLayout.
     */
    private void setupViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecordAdapter(records);
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {
                loadData(true);
            }
        }, mRecyclerView, adapter
        );
        setupRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });

    }

    /**
     * Day key of the last record appended; empty before any record, so the first record of a fresh
     * list always gets a header.
     */
    String lastDate = "";

    /**
     * Assumes the list arrives in time order, so each day forms one run. Example: three records on
     * two days become header, record, record, header, record.
     */
    public void addRecords(List<FootballGameRecordData.RecordBean> list) {
        for (FootballGameRecordData.RecordBean record : list) {
            String date = record.getCreate_time();
            // For a timestamp laid out as yyyy-MM-dd followed by a time, characters 5 to 9 are the
            // MM-dd part; strings of 10 characters or fewer are used whole as the key.
            if (date.length() > 10) {
                date = date.substring(5, 10);
            }
            if (!date.equals(lastDate)) {
                FootballGameRecordData.RecordBean titleRecord = new FootballGameRecordData.RecordBean();
                titleRecord.isTitle = true;
                titleRecord.setTitle(date);
                // The week text comes from the full timestamp, using element 1 of the array
                // DateUtils returns.
                String[] weeks = DateUtils.getWeekInfo(record.getCreate_time());
                titleRecord.week = weeks[1];
                records.add(titleRecord);

            }
            // Updated for every record, not only when a header is added, and kept across calls, so
            // a page that continues the same day adds no duplicate header.
            lastDate = date;
            records.add(record);
        }

    }

    /**
     * On refresh the page is reset before the request is built, so the call asks for page 1 with a
     * page size of 20.
     */
    public void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        apiService.getFootballGameRecord(getUserName(), page, 20,"201")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<FootballGameRecordData>() {

                    @Override
                    public void accept(FootballGameRecordData footballRecordData) {
                        // Drops responses that arrive after the fragment has been detached, when
                        // its views and activity may be gone.
                        if (isAdded()) {
                            if (refresh) {
                                // The list is cleared and lastDate reset only once new data
                                // arrives, so the old rows stay on screen while loading and the
                                // first day of the fresh data gets its header.
                                records.clear();
                                if (footballRecordData.getData().size() == 0) {
                                    tv_empty.setVisibility(View.VISIBLE);
                                } else {
                                    tv_empty.setVisibility(View.GONE);
                                }
                                lastDate = "";
                            }
                            // Advanced only on success, so a failed load-more retries the same
                            // page. Example: a refresh loads page 1 and sets page to 2; the next
                            // load-more asks for page 2.
                            page++;

                            addRecords(footballRecordData.getData());
                            // A page shorter than the requested 20 is treated as the end of the
                            // data. For example, 7 items pass true and 20 items pass false.
                            loadMoreHelper.showThreeMonthLimit(footballRecordData.getData().size() < 20);
                            adapter.notifyDataSetChanged();
                            mPtrFrameLayout.refreshComplete();
                            // An empty first page hides the footer completely, leaving only the
                            // empty text shown above.
                            if (refresh && footballRecordData.getData().size() == 0) {
                                loadMoreHelper.setFooterVisible(false);
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        // The superclass handles the error itself. The null check covers an error
                        // arriving after the view fields have been cleared, and refreshComplete
                        // stops the pull-down spinner in either case.
                        super.accept(throwable);
                        if (mPtrFrameLayout != null)
                            mPtrFrameLayout.refreshComplete();

                    }
                });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_footballgamerecord, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens here, after onViewCreated has built the adapter and footer that
        // the success callback uses.
        loadData(true);
    }

    /**
     * Uses a single view type: each row inflates one layout that holds both a title block and a
     * content block, and bindItem shows one of them.
     */
    static class RecordAdapter extends RecyclerView.Adapter {


        ArrayList<FootballGameRecordData.RecordBean> records = new ArrayList();

        /**
         * Keeps the caller's list instead of the initializer's empty one, so rows the fragment
         * adds appear after notifyDataSetChanged.
         */
        public RecordAdapter(ArrayList<FootballGameRecordData.RecordBean> records) {
            this.records = records;
        }

        static class RecordViewHolder extends RecyclerView.ViewHolder {
            LinearLayout titleLayout;
            TextView dateText;
            TextView weekText;
            RelativeLayout contentLayout;
            TextView betAmountText;
            TextView winStateText;
            TextView winNumText;
            View lineView;
            TextView lotteryNameText;


            public RecordViewHolder(View itemView) {
                super(itemView);
                titleLayout = (LinearLayout) itemView.findViewById(R.id.footballgame_item_ll_title);
                dateText = (TextView) itemView.findViewById(R.id.footballgame_item_date);
                weekText = (TextView) itemView.findViewById(R.id.footballgame_item_weak);
                contentLayout = (RelativeLayout) itemView.findViewById(R.id.footballgame_item_rl_content);
                betAmountText = (TextView) itemView.findViewById(R.id.footballgame_item_tv_betmoney);
                winStateText = (TextView) itemView.findViewById(R.id.footballgame_item_tv_winstate);
                winNumText = (TextView) itemView.findViewById(R.id.footballgame_item_tv_winNum);
                lineView = itemView.findViewById(R.id.item_record_line);
                lotteryNameText = (TextView) itemView.findViewById(R.id.footballgame_item_tv_lotteryname);
            }


        }

        /**
         * Returns the input unchanged when it is empty or at most 9999. Larger values are divided
         * by 10000, shown with two decimals and suffixed with 万; for example, "12345" becomes
         * 1.2345 and then "1.23万". A non-empty, non-numeric string throws NumberFormatException
         * from parseDouble.
         */
        private String formatAmount(String amountStr) {
            String amountFt = amountStr;
            if (!TextUtils.isEmpty(amountStr)) {
                double amount = Double.parseDouble(amountStr);
                if (amount > 9999) {
                    amountFt = new DecimalFormat("##0.00").format((amount / 10000.0)) + "万";
                }
            }

            return amountFt;
        }

        public RecordViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footballgame, parent, false));
        }

        /**
         * Holders are recycled, so each branch sets the visibility of every part both ways rather
         * than relying on layout defaults.
         */
        public void bindItem(RecordViewHolder viewHolder, int pos) {
            final FootballGameRecordData.RecordBean record = records.get(pos);
            if (record.isTitle) {
                viewHolder.titleLayout.setVisibility(View.VISIBLE);
                viewHolder.contentLayout.setVisibility(View.GONE);
                viewHolder.dateText.setText(record.getTitle());
                viewHolder.weekText.setText(record.week);
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                // The divider under a record shows only when another record from the same day
                // follows it; it is hidden before a title entry and on the last row.
                if (pos < records.size() - 1) {
                    FootballGameRecordData.RecordBean nextRecord = records.get(pos + 1);
                    if (nextRecord.isTitle) {
                        viewHolder.lineView.setVisibility(View.GONE);
                    } else {
                        viewHolder.lineView.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.lineView.setVisibility(View.GONE);
                }
                viewHolder.titleLayout.setVisibility(View.GONE);
                viewHolder.contentLayout.setVisibility(View.VISIBLE);
                viewHolder.betAmountText.setText(formatAmount(record.getAmount()) + "金豆");
                viewHolder.winStateText.setText(record.getBonus_status_explain());

                // The win amount appears only when the bonus status is "2"; any other status shows
                // just the status text.
                if (record.getBonus_status().equals("2")) {
                    viewHolder.winNumText.setVisibility(View.VISIBLE);
                    String bonusAmount = formatAmount(record.getBonus_amount());
                    viewHolder.winNumText.setText(bonusAmount +"金豆");
                } else {
                    viewHolder.winNumText.setVisibility(View.GONE);
                }
                viewHolder.lotteryNameText.setText("足球竞猜");
            }

            // Also set on title rows, but their content block is GONE, so it can't be tapped. The
            // final record is captured, so a click opens the order of the row bound at that
            // moment.
            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(FootballGameDetailActivity.newIntent(v.getContext(),record.getAgint_order_id()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
            bindItem((RecordViewHolder) viewHolder, pos);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }
    }

}
