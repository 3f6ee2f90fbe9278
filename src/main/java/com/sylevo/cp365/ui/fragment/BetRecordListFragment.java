/*
 * Turns the server's bet-record pages into one flat list for a RecyclerView, inserting title
 * entries wherever the day part of createDate changes. It overrides the PagedRecordFragment hooks:
 * rows unpacks a response, addRecords appends to the inherited records list, showFooter and
 * onLoadFailed set the load-more footer, and createAdapter supplies the RecordAdapter that renders
 * records by index. Arguments built by arguments() are read back in onCreate. filterByLottery
 * stores a new lotteryId and calls loadData(true). lastDate carries the last appended day across
 * pages, so a page that continues the same day adds no second title.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.BetExchangeRecord;
import com.sylevo.cp365.ui.activity.BasketballGameDetailActivity;
import com.windo.common.DateUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A page of BetRecordActivity: the user's bet records, 20 a page, with a date row before each new
 * day. Pull-to-refresh reloads page 1, scrolling to the end loads the next page, and a record row
 * opens the order detail. Subclasses name the request.
 */
public abstract class BetRecordListFragment
        extends PagedRecordFragment<BetExchangeRecord, BetExchangeRecord.DataEntity.RanklistEntity> {

    /**
     * These argument fields are filled in onCreate from the Bundle made by arguments(); they stay
     * null when no arguments were set.
     */
    String betType;
    String type;
    String userName;
    String userId;
    String nickName;
    /**
     * Lottery names, not ids: describe() matches them against getLotteryName(). onCreate may
     * replace these with the fixed-size lists from Arrays.asList.
     */
    List<String> shuzicaiLotteries = new ArrayList<>();
    List<String> zucaiLotteries = new ArrayList<>();
    /** The lottery filter; empty means all lotteries. */
    String lotteryId = "";

    /**
     * Day part (the text before the first space) of the last appended record; addRecords resets it
     * when records is empty, so a fresh first page always starts with a title row.
     */
    String lastDate = "";

    /**
     * Builds the Bundle that onCreate reads back, so the keys here and there must match. Null
     * arrays are allowed, and onCreate then keeps the empty default lists.
     */
    static Bundle arguments(String betType, String type, String userName, String userId, String nickName,
                            String[] shuzicaiLotteries, String[] zucaiLotteries) {
        Bundle args = new Bundle();
        args.putString("betType", betType);
        args.putString("type", type);
        args.putString("userName", userName);
        args.putString("userId", userId);
        args.putString("nickName", nickName);
        args.putStringArray("shuzicai", shuzicaiLotteries);
        args.putStringArray("zucai", zucaiLotteries);
        return args;
    }

    /** Shows only the records of the lottery (empty: all) and reloads when the choice changed. */
    public void filterByLottery(String lotteryId) {
        // Null is folded to "", so a null filter and an empty filter count as the same choice and
        // neither triggers a reload.
        String id = lotteryId == null ? "" : lotteryId;
        if (id.equals(this.lotteryId)) {
            return;
        }
        this.lotteryId = id;
        // Before the fragment is added, or while apiService or adapter is still null, only the
        // field changes and no request is made here.
        if (isAdded() && apiService != null && adapter != null) {
            loadData(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            betType = args.getString("betType");
            type = args.getString("type");
            userName = args.getString("userName");
            userId = args.getString("userId");
            nickName = args.getString("nickName");
            // A missing array leaves the default empty list in place.
            if (args.getStringArray("shuzicai") != null) {
                shuzicaiLotteries = Arrays.asList(args.getStringArray("shuzicai"));
            }
            if (args.getStringArray("zucai") != null) {
                zucaiLotteries = Arrays.asList(args.getStringArray("zucai"));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bet_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // mPtrFrameLayout and tv_empty are inherited fields, assigned here before
        // super.onViewCreated runs.
        mPtrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.bet_record_ptrframe);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Uses the passed userName to show another user's records; a null or empty name falls back to
     * the logged-in user's getUserName().
     */
    String user() {
        return TextUtils.isEmpty(userName) ? getUserName() : userName;
    }

    @Override
    protected List<BetExchangeRecord.DataEntity.RanklistEntity> rows(BetExchangeRecord data) {
        // A null response or any code other than "0000" returns null, toasting the server message
        // when there is a response. A success with no data or no ranklist returns an empty list,
        // so null (failure) stays distinct from an empty page.
        if (data == null || !"0000".equals(data.getCode())) {
            if (data != null) {
                showToast(data.getMessage());
            }
            return null;
        }
        return data.getData() == null || data.getData().getRanklist() == null
                ? new ArrayList<BetExchangeRecord.DataEntity.RanklistEntity>() : data.getData().getRanklist();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new RecordAdapter();
    }

    @Override
    void showFooter(boolean lastPage) {
        loadMoreHelper.hideFooter(lastPage);
    }

    @Override
    void onLoadFailed() {
        // The null check lets a failure be handled before the footer helper exists.
        if (loadMoreHelper != null) {
            loadMoreHelper.showRetryState();
        }
    }

    /** Appends the records, with a date row whenever the day ("yyyy-MM-dd ...") changes. */
    @Override
    void addRecords(List<BetExchangeRecord.DataEntity.RanklistEntity> list) {
        // An empty records list means a first page, so the previous day is forgotten and the first
        // record gets a title.
        if (records.isEmpty()) {
            lastDate = "";
        }
        for (BetExchangeRecord.DataEntity.RanklistEntity record : list) {
            // A null date becomes "", and a createDate such as "yyyy-MM-dd HH:mm:ss" yields its
            // "yyyy-MM-dd" part. Only the previous day is compared, so records on days A, A, B, A
            // get three titles, not two.
            String time = record.getCreateDate() == null ? "" : record.getCreateDate();
            String day = time.split(" ")[0];
            if (!day.equals(lastDate)) {
                // The title is a new RanklistEntity flagged by setTitle(true). It keeps the full
                // time string, which onBindViewHolder needs to work out the weekday.
                BetExchangeRecord.DataEntity.RanklistEntity title = new BetExchangeRecord.DataEntity.RanklistEntity();
                title.setTitle(true);
                title.setCreateDate(time);
                records.add(title);
                lastDate = day;
            }
            records.add(record);
        }
    }

    /** The second line of a record: the issue for number lotteries, else the play. */
    String describe(BetExchangeRecord.DataEntity.RanklistEntity record) {
        // Number lotteries (names found in shuzicaiLotteries) that have an issue show it with 期,
        // e.g. issue "123" becomes "123期". Every other record, or one without an issue, shows its
        // play name, or "" when that is null.
        String name = record.getLotteryName() == null ? "" : record.getLotteryName();
        if (shuzicaiLotteries.contains(name) && !TextUtils.isEmpty(record.getIssue())) {
            return record.getIssue() + "期";
        }
        return record.getPlayName() == null ? "" : record.getPlayName();
    }

    /**
     * Reads the fragment's records list directly. One item layout holds both a title part and a
     * content part, and binding toggles which one shows.
     */
    class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            View titleLayout;
            TextView dateText;
            TextView weekText;
            View contentLayout;
            TextView lotteryNameText;
            TextView playText;
            TextView amountText;
            TextView stateText;
            TextView winText;

            Holder(View itemView) {
                super(itemView);
                titleLayout = itemView.findViewById(R.id.betrecord_item_ll_title);
                dateText = (TextView) itemView.findViewById(R.id.date);
                weekText = (TextView) itemView.findViewById(R.id.week);
                contentLayout = itemView.findViewById(R.id.betrecord_item_rl_content);
                lotteryNameText = (TextView) itemView.findViewById(R.id.betrecord_item_tv_lotteryname);
                playText = (TextView) itemView.findViewById(R.id.betrecord_item_tv_play);
                amountText = (TextView) itemView.findViewById(R.id.betrecord_item_tv_amount);
                stateText = (TextView) itemView.findViewById(R.id.betrecord_item_tv_state);
                winText = (TextView) itemView.findViewById(R.id.betrecord_item_tv_win);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bet_record, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final BetExchangeRecord.DataEntity.RanklistEntity record = records.get(position);
            if (record.isTitle()) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
                // A day of the form "yyyy-MM-dd" is shown as "MM月dd日", e.g. parts "yyyy","MM","dd"
                // give MM月dd日. A day without two dashes is shown as it is.
                String time = record.getCreateDate();
                String day = time.split(" ")[0];
                String[] parts = day.split("-");
                holder.dateText.setText(parts.length > 2 ? parts[1] + "月" + parts[2] + "日" : day);
                // The weekday text is the second element of the DateUtils.getDateWeek result; a
                // null or shorter result shows nothing.
                String[] week = DateUtils.getDateWeek(time);
                holder.weekText.setText(week != null && week.length > 1 ? week[1] : "");
                // Holders are recycled, so clearing the listener keeps a title row from opening
                // the record its holder last showed.
                holder.contentLayout.setOnClickListener(null);
                return;
            }
            holder.titleLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.lotteryNameText.setText(record.getLotteryName());
            holder.playText.setText(describe(record));
            // Amounts are shown as returned, followed by 金豆, with no formatting.
            holder.amountText.setText(record.getAmount() + "金豆");
            holder.stateText.setText(record.getWinningstatus());
            // The prize shows only for a won record (status "2").
            if ("2".equals(record.getStatus())) {
                holder.winText.setVisibility(View.VISIBLE);
                holder.winText.setText(record.getWinningAmount() + "金豆");
            } else {
                holder.winText.setVisibility(View.GONE);
            }
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every record, whatever its lottery, opens BasketballGameDetailActivity with
                    // its playId.
                    v.getContext().startActivity(BasketballGameDetailActivity.newIntent(v.getContext(), record.getPlayId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
