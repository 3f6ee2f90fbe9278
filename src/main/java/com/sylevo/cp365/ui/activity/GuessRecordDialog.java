/*
 * Shows a dialog that lists one user's guess records. show() builds the dialog view, wraps a
 * RecordAdapter in a HeaderFooterAdapter with a LoadMoreFooter, shows the dialog and then calls
 * loadRecords. loadRecords fetches a single page of 20 records of type "all" on the io scheduler.
 * On the main thread it either shows the empty text or refills the shared records list and
 * refreshes the adapter. RecordAdapter reads that same list. show() must run first, because the
 * callback uses emptyView, wrapperAdapter, listLoader and dialog, which are all set there.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.LiveGuessBallRecordData;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with the user's latest 20 guess records of every kind (match, basketball, daily ball,
 * live guesses); the footer links to the full record screen.
 */
public class GuessRecordDialog {

    private final Context context;
    private final String userName;
    private final String nickName;
    private AlertDialog dialog;
    private TextView emptyView;
    private HeaderFooterAdapter wrapperAdapter;
    private LoadMoreFooter listLoader;
    /**
     * Written only by loadRecords' success callback, on the main thread and just before
     * notifyDataSetChanged; RecordAdapter reads it for every count and bind.
     */
    private final List<LiveGuessBallRecordData.DataBean> records = new ArrayList<>();

    /**
     * Nothing is fetched until show(); userName picks whose records load, and a non-empty nickName
     * becomes the dialog title.
     */
    public GuessRecordDialog(Context context, String userName, String nickName) {
        this.context = context;
        this.userName = userName;
        this.nickName = nickName;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_betrecord, null, false);
        ImageView imgClose = (ImageView) view.findViewById(R.id.btn_close);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned by builder.show() further down; a click can only arrive once
                // the dialog is visible, so the field is set by then.
                dialog.dismiss();
            }
        });
        builder.setView(view);
        if (!TextUtils.isEmpty(nickName)) {
            builder.setTitle(nickName);
        }
        wrapperAdapter = new HeaderFooterAdapter(new RecordAdapter());
        // Both footer callbacks are empty, so only the first page is ever fetched; the footer
        // serves for the link shown after a successful load.
        listLoader = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
            }

            @Override
            public void doRefresh() {
            }
        }, recyclerView, wrapperAdapter);
        // The dialog must exist before loadRecords, since a successful response passes it to
        // showMoreRecordsLink.
        dialog = builder.show();
        loadRecords();
    }

    private void loadRecords() {
        CaiboApp.getInstance().getDataManager().getGuessBallRecords(userName, "all", "1", "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveGuessBallRecordData>() {
                    @Override
                    public void accept(LiveGuessBallRecordData data) {
                        // A null response, a null list and an empty list are all treated as no
                        // records: the empty text shows, footer type 0 is set, and records keep
                        // whatever they held before.
                        if (data == null || data.getData() == null || data.getData().isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                            wrapperAdapter.setFooterType(0);
                            return;
                        }
                        emptyView.setVisibility(View.GONE);
                        // The link to the full record screen is shown only when at least one
                        // record arrived.
                        listLoader.showMoreRecordsLink(true, context, dialog, "");
                        // Clearing before adding makes a repeated load replace the list rather
                        // than append to it.
                        records.clear();
                        records.addAll(data.getData());
                        wrapperAdapter.notifyDataSetChanged();
                    }
                }, new ErrorConsumer(context));
    }

    /**
     * Amounts above 9999 are shown in 万 with two decimals, for example "123456" gives 12.3456,
     * shown as "12.35万". "9999", empty and null come back unchanged, and non-numeric text makes
     * parseDouble throw NumberFormatException.
     */
    private static String formatAmount(String amount) {
        if (!TextUtils.isEmpty(amount)) {
            double v = Double.parseDouble(amount);
            if (v > 9999) {
                return new DecimalFormat("##0.00").format(v / 10000) + "万";
            }
        }
        return amount;
    }

    class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            TextView timeText;
            ImageView arrow;
            TextView typeText;
            TextView teamsText;
            TextView winNumText;
            TextView winStateText;

            Holder(View itemView) {
                super(itemView);
                timeText = (TextView) itemView.findViewById(R.id.tv_time);
                arrow = (ImageView) itemView.findViewById(R.id.item_iv_right_arrow);
                typeText = (TextView) itemView.findViewById(R.id.tv_type);
                teamsText = (TextView) itemView.findViewById(R.id.tv_team_vs);
                winNumText = (TextView) itemView.findViewById(R.id.tv_winNum);
                winStateText = (TextView) itemView.findViewById(R.id.tv_winState);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_liveguessball, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            LiveGuessBallRecordData.DataBean item = records.get(position);
            // "yyyy-MM-dd HH:mm:ss" shows as "MM月dd日 HH:mm:ss".
            String[] parts = item.getCreate_time().split(" ");
            // When the date has fewer than three dash-separated parts it is shown as given, and a
            // create time with no space shows only the day part.
            String[] date = parts[0].split("-");
            String day = date.length > 2 ? date[1] + "月" + date[2] + "日" : parts[0];
            holder.timeText.setText(parts.length > 1 ? day + " " + parts[1] : day);
            // Records here have no detail screen, so the arrow is always hidden.
            holder.arrow.setVisibility(View.GONE);
            // A non-empty title takes precedence over the play type explanation.
            holder.typeText.setText(TextUtils.isEmpty(item.getTitle()) ? item.getPlay_type_code_explain() : item.getTitle());
            // Only the home name is checked: rows without one show an empty teams line.
            holder.teamsText.setText(TextUtils.isEmpty(item.getHome_name()) ? ""
                    : item.getHome_name() + " VS " + item.getAway_name());
            // Status "2" shows "+amount金豆" in red; any other status, null included, shows the
            // status text in black_54. Both views get their visibility set on every bind because
            // holders are recycled.
            if ("2".equals(item.getBonus_status())) {
                holder.winNumText.setVisibility(View.VISIBLE);
                holder.winStateText.setVisibility(View.GONE);
                holder.winNumText.setText("+" + formatAmount(item.getBonus_amount()) + "金豆");
                holder.winNumText.setTextColor(holder.itemView.getResources().getColor(R.color.red_ff3b30));
            } else {
                holder.winNumText.setVisibility(View.GONE);
                holder.winStateText.setVisibility(View.VISIBLE);
                holder.winStateText.setText(item.getBonus_status_explain());
                holder.winStateText.setTextColor(holder.itemView.getResources().getColor(R.color.black_54));
            }
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
