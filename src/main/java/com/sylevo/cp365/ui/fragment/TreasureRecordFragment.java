/*
 * Shows one tab of a user's treasure participation records as a paged, pull-to-refresh list
 * filtered by the type argument, and runs a per-second countdown for rows still being drawn.
 * loadRecords fetches 20 rows per page into the records list, which RecordAdapter shares by
 * reference, and every refresh also restarts the timer. Each tick moves lottery_time one second
 * earlier for status "1" rows, and onBindViewHolder recomputes the shown countdown from sys_time
 * to that value. A separate person-center request stores goalAmount, which the purchase popup
 * receives as its balance. The timer runs between onStart and onStop.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.TreasurePersonCenterData;
import com.sylevo.cp365.caibodata.TreasureRecordData;
import com.sylevo.cp365.customview.JoinPopup;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.CalculateFormulaActivity;
import com.sylevo.cp365.ui.activity.GoodsDetailsActivity;
import com.sylevo.cp365.ui.activity.TreasureAddAddressActivity;
import com.sylevo.cp365.ui.activity.TreasureNumberActivity;
import com.sylevo.cp365.ui.activity.TreasureQQActivity;
import com.sylevo.cp365.ui.activity.VirtualityGoodsDetailActivity;
import com.windo.common.util.PageTracker;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.customview.OnItemClickListener;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class TreasureRecordFragment extends BaseFragment {
    @BindView(R.id.pkpulltorefresh_tv_tips)
    TextView emptyView;

    /**
     * Record filter sent to fetchRecords, read from the TYPE argument in onCreate; the value "2"
     * also keeps onStart from restarting the countdown.
     */
    String type;
    /**
     * Next page to request; a refresh resets it to 1 and only a successful response advances it.
     */
    int pageIndex;
    /**
     * Balance passed to the purchase popup; stays 0 until the person-center request succeeds with
     * a parseable value.
     */
    int goalAmount;
    LoadMoreFooter loadMoreHelper;
    CountDownTimer countDownTimer;
    RecordAdapter adapter;
    /**
     * Backing list shared by reference with RecordAdapter, so changes made here appear after a
     * notify call on the adapter.
     */
    ArrayList<TreasureRecordData.TreasureRecord> records = new ArrayList<>();
    @BindView(R.id.treasurerecord_ptrframe)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * Steps an H:M:S time back by one second, borrowing from minutes and then hours; at 0:0:0 it
     * stays there, and the date part is passed through unchanged. Example: hour 10, minute 0,
     * second 0 gives "<date> 9:59:59", with fields written without zero padding.
     */
    private String decrementTime(String lotteryDate, int lotteryHour, int lotteryMin, int lotterySec) {
        if (lotterySec > 0) {
            lotterySec--;
        } else if (lotteryMin > 0) {
            lotterySec = 59;
            lotteryMin--;
        } else if (lotteryHour > 0) {
            lotterySec = 59;
            lotteryMin = 59;
            lotteryHour--;
        } else {
            lotterySec = 0;
            lotteryMin = 0;
            lotteryHour = 0;
        }
        return lotteryDate + " " + lotteryHour + ":" + lotteryMin + ":" + lotterySec;
    }

    /**
     * Requests page pageIndex of 20 records on the io scheduler and handles the result on the main
     * thread, bound to the fragment lifecycle; refresh=true restarts at page 1 and replaces the
     * list, false appends to it.
     */
    private void loadRecords(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        apiService.fetchRecords(getUserName(), type, pageIndex, 20)
                .subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TreasureRecordData>() {
                    @Override
                    public void accept(TreasureRecordData data) {
                        if (data != null) {
                            mPtrFrameLayout.refreshComplete();
                            hideLoadingView();
                            // "0000" is the success code; any other code shows the server message
                            // and, for a load-more, puts the footer into its retry state.
                            if (data.getCode().equals("0000")) {
                                // Advanced only on success, so a failed page is requested again on
                                // retry.
                                pageIndex++;
                                if (refresh) {
                                    records.clear();
                                    // Restarted on every refresh so the new rows are ticked,
                                    // whatever type this tab has.
                                    startCountDown();
                                    if(data.getData().size() == 0){
                                        emptyView.setVisibility(View.VISIBLE);
                                    } else {
                                        emptyView.setVisibility(View.GONE);
                                    }
                                }
                                records.addAll(data.getData());
                                // A page shorter than 20 is taken as the last one and hides the
                                // load-more footer; e.g. 20 rows keep it, 7 rows hide it.
                                loadMoreHelper.hideFooter(data.getData().size() < 20);
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(data.getMessage());
                                if (!refresh)
                                    loadMoreHelper.showRetryState();
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        // The base consumer handles the error first; then the refresh indicator
                        // and loading view are cleared so the screen does not stay busy.
                        super.accept(throwable);
                        mPtrFrameLayout.refreshComplete();
                        hideLoadingView();
                        if (!refresh)
                            loadMoreHelper.showRetryState();
                    }
                }, new Action() {
                    @Override
                    public void run() {

                    }
                });
    }

    /**
     * Footer callbacks; the refresh path is also reached from pull-to-refresh and from reload.
     */
    LoadMoreFooter.LoadMoreListener loadMoreListener = new LoadMoreFooter.LoadMoreListener() {
        @Override
        public void doLoadMore() {
            loadRecords(false);
        }

        @Override
        public void doRefresh() {
            loadRecords(true);
        }
    };

    /**
     * Stores the type under TYPE so onCreate can read it back, including after the fragment is
     * recreated.
     */
    public static TreasureRecordFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        TreasureRecordFragment fragment = new TreasureRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Entry point for the parent pager to refetch the first page.
     */
    public void reload() {
        loadMoreListener.doRefresh();
    }

    /**
     * Cancels and drops the timer; does nothing when no timer exists.
     */
    public void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Replaces any running timer with one that ticks every second for up to Integer.MAX_VALUE
     * milliseconds, so in practice it runs until stopCountDown; onFinish does nothing.
     */
    public void startCountDown() {
        stopCountDown();
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                for (int i = 0; i < records.size(); i++) {
                    TreasureRecordData.TreasureRecord item = records.get(i);
                    // Only in-progress rows ("1") that have a lottery time are ticked; the time is
                    // the part after the first space, in H:M:S form.
                    if (item.getIssue_status().equals("1") && !TextUtils.isEmpty(item.getLottery_time())) {
                        String timesAll = item.getLottery_time();
                        String[] timesArr = timesAll.split(" ")[1].split(":");
                        // Rows whose time part does not split into exactly three fields are left
                        // unchanged.
                        if (timesArr.length == 3) {
                            int hours = Integer.parseInt(timesArr[0]);
                            int minutes = Integer.parseInt(timesArr[1]);
                            int seconds = Integer.parseInt(timesArr[2]);
                            // The decremented string is written back into the record, so the next
                            // tick and the next bind both start from it; notifyItemChanged rebinds
                            // just that row.
                            item.setLottery_time(decrementTime(timesAll.split(" ")[0], hours, minutes, seconds));
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    /**
     * Starts the first load behind the loading view and, in parallel, fetches the person center to
     * learn goalAmount.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoadingView();
        loadRecords(true);

        apiService.fetchPersonCenter(getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TreasurePersonCenterData>() {
                    @Override
                    public void accept(TreasurePersonCenterData data) {
                        if (data != null) {
                            if (data.getCode().equals("0000")) {
                                // An empty or non-numeric goal_amount leaves goalAmount at its
                                // previous value; the parse error is only printed.
                                if (!TextUtils.isEmpty(data.getData().getGoal_amount())) {
                                    try {
                                        goalAmount = Integer.valueOf(data.getData().getGoal_amount());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()), new Action() {
                    @Override
                    public void run() {

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing TYPE falls back to an empty string, which the parent pager also passes for its
        // all-records tab.
        type = getArguments().getString("TYPE", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_treasurerecord, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes ticking after onStop cancelled it, but only when rows exist and the tab type is
        // not "2".
        if (records.size() > 0 && !type.equals("2"))
            startCountDown();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the timer while the fragment is stopped so it no longer posts row updates.
        stopCountDown();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 8dp transparent gaps between rows, with none above the first row.
        LinearDividerDecoration itemDecoration = new LinearDividerDecoration(getActivity(), AppUtil.dpToPx(8));
        itemDecoration.showTopDivider = false;
        itemDecoration.setColor(R.color.trans);
        mRecyclerView.addItemDecoration(itemDecoration);
        // Handles clicks the adapter reports: a TextView source (the buy-more button) opens a
        // JoinPopup for that issue with its remaining and total counts and goalAmount as the
        // balance; any other source view opens the goods details page.
        adapter = new RecordAdapter(records, new OnItemClickListener() {
            @Override
            public void onclick(View v, int position) {
                if (v instanceof TextView) {
                    TreasureRecordData.TreasureRecord item = records.get(position);
                    purchasePopup = new JoinPopup(getActivity(), apiService, item.getIssue(),
                            item.getProduct_no(),
                            getUserName(), item.getSurplus_number(), item.getTotal_number());
                    purchasePopup.setBeanBalance(goalAmount);
                    purchasePopup.show(v);
                } else {
                    Intent intent = GoodsDetailsActivity.newIntent(getActivity(), records.get(position).getIssue(), records.get(position).getProduct_no());
                    startActivity(intent);
                }
            }
        });
        // With no item animator, the per-second notifyItemChanged calls rebind rows without a
        // change animation.
        mRecyclerView.setItemAnimator(null);
        // The footer needs the adapter created above and calls loadMoreListener for more pages or
        // a refresh.
        loadMoreHelper = new LoadMoreFooter(loadMoreListener, mRecyclerView, adapter);
        setupRefreshHeader(mPtrFrameLayout);
        // Pull-to-refresh goes through the same refresh path as reload.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMoreListener.doRefresh();
            }
        });
    }

    /**
     * Most recent purchase popup; each buy-more click replaces it.
     */
    JoinPopup purchasePopup;

    /**
     * Binds each record to a row whose layout depends on issue_status: "0" not yet drawn, "1"
     * drawing with a countdown, "2" drawn with the win result; any other value only clears the
     * status label.
     */
    static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {
        ArrayList<TreasureRecordData.TreasureRecord> records;
        OnItemClickListener clickListener;

        PageTracker formatter = new PageTracker();

        public RecordAdapter(ArrayList<TreasureRecordData.TreasureRecord> records, OnItemClickListener clickListener) {
            this.records = records;
            this.clickListener = clickListener;
        }

        @Override
        public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_treasurerecord, parent, false));
        }

        static class RecordHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.treasurerecorditem_img_head)
            ImageView img_head;
            @BindView(R.id.treasurerecorditem_tv_title)
            TextView tv_title;

            @BindView(R.id.treasurerecorditem_tv_winstatus)
            TextView tv_winstatus;
            @BindView(R.id.treasurerecorditem_tv_getallnumber)
            TextView tv_getallnumber;
            @BindView(R.id.treasurerecorditem_rl_countdown)
            RelativeLayout rl_countdown;
            @BindView(R.id.treasurerecorditem_tv_countdown)
            TextView tv_countdown;
            @BindView(R.id.treasurerecorditem_tv_calculate)
            TextView tv_calculate;
            @BindView(R.id.treasurerecorditem_tv_lotterytime)
            TextView tv_lotterytime;
            @BindView(R.id.treasurerecorditem_tv_getwininfo)
            TextView tv_getwininfo;
            @BindView(R.id.treasurerecorditem_tv_allcount)
            TextView tv_allcount;
            @BindView(R.id.treasurerecorditem_tv_leftcount)
            TextView tv_leftcount;
            @BindView(R.id.treasurerecorditem_progressbar)
            ProgressBar mProgressBar;
            @BindView(R.id.treasurerecorditem_tv_buymore)
            TextView tv_buymore;
            @BindView(R.id.treasurerecorditem_tv_currentbuycount)
            TextView tv_currentbuycount;

            public RecordHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Returns the day-and-time period from begin to end, or null when end is not later than
         * begin; e.g. 90061 seconds apart gives 1 day, 1 hour, 1 minute, 1 second.
         */
        public Period durationBetween(Date begin, Date end) {
            if (end.getTime() > begin.getTime()) {
                Interval interval = new Interval(begin.getTime(), end.getTime());
                return interval.toPeriod(PeriodType.dayTime());
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecordHolder holder, final int position) {
            final TreasureRecordData.TreasureRecord item = records.get(position);
            holder.tv_title.setText(item.getProduct_name());
            ImageLoader.load(holder.itemView.getContext(), item.getProduct_pic(), holder.img_head, -1, -1, new Transformation[0]);
            // The "0", "1" and "2" branches each set the visibility of every status-dependent
            // view, because holders are reused across rows with different statuses.
            switch (item.getIssue_status()) {
                case "0":
                    holder.tv_winstatus.setBackgroundResource(R.drawable.treasure_winstatus_yellow);
                    holder.tv_winstatus.setText("未开奖");
                    holder.tv_getallnumber.setVisibility(View.VISIBLE);
                    holder.rl_countdown.setVisibility(View.GONE);
                    holder.tv_lotterytime.setVisibility(View.GONE);
                    holder.tv_getwininfo.setVisibility(View.GONE);
                    holder.tv_buymore.setVisibility(View.VISIBLE);
                    holder.tv_allcount.setVisibility(View.VISIBLE);
                    holder.tv_leftcount.setVisibility(View.VISIBLE);
                    holder.mProgressBar.setVisibility(View.VISIBLE);
                    holder.tv_allcount.setText("总需" + item.getTotal_number());
                    holder.tv_leftcount.setText("剩余" + item.getSurplus_number());
                    // The bar shows the share already taken: with total 100 and surplus 25,
                    // progress is 25 and the bar is set to 75. Both counts must parse as integers.
                    if (!TextUtils.isEmpty(item.getTotal_number()) &&
                            !TextUtils.isEmpty(item.getSurplus_number())) {
                        int progress = (int) (1f * Integer.valueOf(item.getSurplus_number()) /
                                Integer.valueOf(item.getTotal_number()) * 100f);
                        holder.mProgressBar.setProgress(100 - progress);
                    }
                    holder.tv_buymore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Forwards the buy-more click and its position to the fragment, which
                            // opens the purchase popup.
                            if (clickListener != null) clickListener.onclick(v, position);
                        }
                    });
                    holder.tv_getallnumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the participation-numbers page for this issue; the fourth
                            // argument is passed as an empty string.
                            v.getContext().startActivity(
                                    TreasureNumberActivity.createIntent(v.getContext(),
                                            item.getIssue(),
                                            item.getProduct_no(),
                                            item.getProduct_name(),
                                            "",
                                            item.getParticipation_time())
                            );
                        }
                    });
                    break;
                case "1":
                    holder.tv_winstatus.setBackgroundResource(R.drawable.treasure_winstatus_yellow);
                    holder.tv_winstatus.setText("开奖中");
                    holder.tv_getallnumber.setVisibility(View.GONE);
                    holder.rl_countdown.setVisibility(View.VISIBLE);
                    holder.tv_lotterytime.setVisibility(View.GONE);
                    holder.tv_getwininfo.setVisibility(View.GONE);
                    holder.tv_buymore.setVisibility(View.GONE);
                    holder.tv_allcount.setVisibility(View.GONE);
                    holder.tv_leftcount.setVisibility(View.GONE);
                    holder.mProgressBar.setVisibility(View.GONE);
                    // The countdown is the gap from the server's sys_time to lottery_time. Because
                    // the fragment's timer lowers lottery_time by one second per tick while
                    // sys_time stays fixed, the shown value counts down. Example: a gap of 1 day 2
                    // h 3 min 4 s shows "揭晓倒计时：1天2:3:4", and a gap under a day omits the day part.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    try {
                        Date d1 = simpleDateFormat.parse(item.getSys_time());
                        Date d2 = simpleDateFormat.parse(item.getLottery_time());
                        Period diff = durationBetween(d1, d2);
                        // Once lottery_time is no longer after sys_time, durationBetween returns
                        // null and the row shows the drawing-in-progress text instead.
                        if (diff != null) {
                            StringBuilder sb = new StringBuilder();
                            if (diff.getDays() > 0) {
                                sb.append(diff.getDays());
                                sb.append("天");
                            }
                            sb.append(diff.getHours()).append(":");
                            sb.append(diff.getMinutes()).append(":");
                            sb.append(diff.getSeconds());
                            holder.tv_countdown.setText("揭晓倒计时：" + sb.toString());
                        } else {
                            holder.tv_countdown.setText("正在开奖中");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    holder.tv_calculate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = CalculateFormulaActivity.createIntent(v.getContext(), item.getIssue(), item.getProduct_no());
                            v.getContext().startActivity(intent);
                        }
                    });
                    break;
                case "2":

                    // A bonus_status of "2" marks a win with the red badge, any other non-empty
                    // value shows as not won, and an empty status clears the badge.
                    if (!TextUtils.isEmpty(item.getBonus_status())) {
                        if (item.getBonus_status().equals("2")) {
                            holder.tv_winstatus.setBackgroundResource(R.drawable.treasure_winstatus_red);
                        } else {
                            holder.tv_winstatus.setBackgroundResource(R.drawable.treasure_winstatus_yellow);
                        }
                        holder.tv_winstatus.setText(item.getBonus_status().equals("2") ? "中奖啦" : "未中奖");
                    } else {
                        holder.tv_winstatus.setText("");
                        holder.tv_winstatus.setBackgroundResource(R.color.trans);
                    }
                    holder.tv_getallnumber.setVisibility(View.GONE);
                    holder.rl_countdown.setVisibility(View.GONE);
                    holder.tv_lotterytime.setVisibility(View.VISIBLE);
                    holder.tv_getwininfo.setVisibility(View.VISIBLE);
                    holder.tv_buymore.setVisibility(View.GONE);
                    holder.tv_allcount.setVisibility(View.GONE);
                    holder.tv_leftcount.setVisibility(View.GONE);
                    holder.mProgressBar.setVisibility(View.GONE);
                    holder.tv_lotterytime.setText("兑换时间：" + item.getLottery_time());
                    holder.tv_getwininfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only wins open a follow-up page, chosen by product_type: "0"
                            // VirtualityGoodsDetailActivity, "1" TreasureAddAddressActivity, "3"
                            // TreasureQQActivity; other types and non-wins do nothing.
                            if (item.getBonus_status().equals("2")
                                    && item.getProduct_type().equals("0")) {
                                Intent intent = VirtualityGoodsDetailActivity
                                        .createIntent(v.getContext(),
                                                item.getIssue(),
                                                item.getProduct_no());
                                v.getContext().startActivity(intent);
                            } else if (item.getBonus_status().equals("2")
                                    && item.getProduct_type().equals("1")) {
                                TreasureAddAddressActivity.start(v.getContext(),
                                        item.getIssue(),
                                        item.getProduct_no());
                            }else if (item.getBonus_status().equals("2")
                                    && item.getProduct_type().equals("3")) {
                                TreasureQQActivity.start(v.getContext(),
                                        item.getIssue(),
                                        item.getProduct_no());
                            }

                        }
                    });
                    break;
                // An unknown status only clears the label; view visibilities stay as the reused
                // holder last had them.
                default:
                    holder.tv_winstatus.setText("");
                    holder.tv_winstatus.setBackgroundResource(R.color.trans);
                    break;
            }

            // The participation-count line is built and set, but then hidden.
            CharSequence mid = formatter.highlight("#d43c33", AppUtil.spToPx(12), item.getParticipation_time());
            CharSequence content = formatter.label("本期夺宝：" + mid + "人次");

            holder.tv_currentbuycount.setText(content);
            holder.tv_currentbuycount.setVisibility(View.GONE);
            // Taps on the row itself are consumed with no action.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
