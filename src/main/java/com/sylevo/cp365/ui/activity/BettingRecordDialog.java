/*
 * Shows the current user's betting records in a popup dialog built from a custom layout with a
 * close button, an empty-state label and a list. show() inflates the layout and builds the list
 * adapters, then loads the first page of records. The records list, the wrapping adapter, the
 * footer loader and the dialog are held in fields because the asynchronous response handler and
 * the inner adapter both read them. Each record row shows a formatted time, play type, the two
 * team names and either a formatted win amount or a status text.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.LiveGuessBallRecordData;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BettingRecordDialog {
    private AlertDialog dialog;
    private Context context;
    private String userId;
    private String sourceType;
    /**
     * Backing list for BettingRecordAdapter; loadRecords() replaces it with a new empty list each
     * time, so it is null until the first load starts.
     */
    List<LiveGuessBallRecordData.DataBean> records;
    private ApiService apiService;
    private TextView emptyView;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Footer helper wired to the list and to wrapperAdapter; after a non-empty load it is told to
     * show a link to more records.
     */
    LoadMoreFooter listLoader;

    public BettingRecordDialog(Context context, String userId, String sourceType) {
        this.context = context;
        this.userId = userId;
        this.sourceType = sourceType;
    }

    /**
     * Values above 9999 are shown in units of ten thousand with two decimals and the 万 suffix,
     * e.g. "123456" becomes 123456 / 10000 = 12.3456, formatted as "12.35万". Values up to 9999,
     * and null or empty input, are returned exactly as given, e.g. "50.5" stays "50.5". A
     * non-numeric string makes parseDouble throw NumberFormatException.
     */
    private String formatAmount(String bunus_amount) {
        if (!TextUtils.isEmpty(bunus_amount)) {
            double v = Double.parseDouble(bunus_amount);
            if (v > 9999) {
                DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                bunus_amount = decimalFormat.format(v / 10000) + "万";
            }
        }
        return bunus_amount;
    }

    /**
     * Requests page "1" with 20 rows on an IO thread and handles the response on the main thread,
     * where it updates the empty view, the footer and the list.
     */
    private void loadRecords() {
        records = new ArrayList<>();
        final String query_type;
        // A null or empty sourceType selects query type "0003", any other value "0002"; the same
        // value is passed on to the footer's more-records link.
        if (TextUtils.isEmpty(sourceType)) {
            query_type = "0003";
        } else {
            query_type = "0002";
        }
        apiService.getLiveGuessBallRecord(userId, query_type, "1", "20")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<LiveGuessBallRecordData>() {
                    @Override
                    public void accept(LiveGuessBallRecordData liveGuessBallRecordData) {
                        // An empty page shows the empty label and sets footer type 0; otherwise
                        // the label is hidden and the more-records link is enabled for this query
                        // type and dialog.
                        if (liveGuessBallRecordData.getData().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            wrapperAdapter.setFooterType(0);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            listLoader.showMoreRecordsLink(true, context, dialog, query_type);
                        }
                        // Rows are appended only after the visibility switch, and the adapter is
                        // notified so the list redraws with the new rows.
                        records.addAll(liveGuessBallRecordData.getData());
                        wrapperAdapter.notifyDataSetChanged();
                    }
                }, new ErrorConsumer(context) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });
    }

    public void show() {

        // Views are found on the inflated layout before the dialog exists, so they can be wired up
        // first and the finished view handed to the builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_betrecord, null, false);
        ImageView imgClose = (ImageView) view.findViewById(R.id.btn_close);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the dialog field, which is only assigned at the end of show().
                dialog.dismiss();
            }
        });
        builder.setView(view);
        BettingRecordAdapter adapter = new BettingRecordAdapter();
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        listLoader = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {

            }

            @Override
            public void doRefresh() {

            }
        }, recyclerView, wrapperAdapter);
        // apiService, wrapperAdapter and listLoader must all be set before loadRecords(), because
        // its response handler uses them.
        apiService = CaiboApp.getInstance().getDataManager();
        loadRecords();
        // The response is delivered through the main-thread scheduler, so when show() runs on the
        // main thread the dialog field is set here before the handler can read it.
        dialog = builder.show();
    }

    class BettingRecordAdapter extends RecyclerView.Adapter {


        /**
         * Holds the row views that ButterKnife binds by id from item_liveguessball.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_time)
            TextView tv_time;
            @BindView(R.id.item_iv_right_arrow)
            ImageView iv_arrow;
            @BindView(R.id.item_record_line)
            View line;
            @BindView(R.id.tv_type)
            TextView tv_type;
            @BindView(R.id.tv_team_vs)
            TextView tv_team_vs;
            @BindView(R.id.tv_winNum)
            TextView tv_winNum;
            @BindView(R.id.tv_winState)
            TextView tv_winState;
            @BindView(R.id.rl_item)
            RelativeLayout rl_item;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public MyViewHolder createHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_liveguessball, parent, false));
        }

        /**
         * Fills one row from records at the given position; the arrow is always hidden and the
         * divider and container are left as they are.
         */
        public void bindItem(final MyViewHolder viewholder, int position) {
            LiveGuessBallRecordData.DataBean item = records.get(position);
            // create_time must hold a space between date and time, and the date must have at least
            // three hyphen-separated parts; the second and third parts become month and day with 月
            // and 日, followed by the time unchanged. Other shapes throw
            // ArrayIndexOutOfBoundsException.
            String[] strs = item.getCreate_time().split(" ");
            String date = strs[0];
            String time = strs[1];
            String[] dates = date.split("-");
            String dateStr = dates[1] + "月" + dates[2] + "日";
            viewholder.tv_time.setText(dateStr + " " + time);
            viewholder.iv_arrow.setVisibility(View.GONE);
            viewholder.tv_type.setText(item.getPlay_type_code_explain());
            viewholder.tv_team_vs.setText(item.getHome_name() + " VS " + item.getAway_name());
            // Status "2" shows "+amount金豆" in red with the status label hidden; any other status
            // hides the amount and shows the server's status text in black_54. A null bonus status
            // throws NullPointerException here.
            if (item.getBonus_status().equals("2")) {
                viewholder.tv_winNum.setVisibility(View.VISIBLE);
                viewholder.tv_winState.setVisibility(View.GONE);
                String bunus_amount = formatAmount(item.getBonus_amount());
                viewholder.tv_winNum.setText("+" + bunus_amount + "金豆");
                viewholder.tv_winNum.setTextColor(viewholder.itemView.getResources().getColor(R.color.red_ff3b30));
            } else {
                viewholder.tv_winNum.setVisibility(View.GONE);
                viewholder.tv_winState.setVisibility(View.VISIBLE);
                viewholder.tv_winState.setText(item.getBonus_status_explain());
                viewholder.tv_winState.setTextColor(viewholder.itemView.getResources().getColor(R.color.black_54));
            }

        }

        @Override
        public int getItemCount() {
            // Counts the rows in records, so records must already be set by loadRecords() before
            // the list asks for its size.
            return records.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from createHolder, so the cast to MyViewHolder holds for all view
            // types.
            bindItem((MyViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }
    }


}
