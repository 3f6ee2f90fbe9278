/*
 * Shows the user's gold balance and a list of gold flow records grouped by year, with links to a
 * rules page, the crystal mall and the full flow list. onCreate calls initComponent, which
 * attaches a FlowAdapter to the shared flowItems list and sends one gold flow request. That
 * request's callback fills flowItems with year header rows and record rows, then switches the
 * adapter to view type 21. onResume reloads the balance every time the screen comes to the front.
 * Both requests subscribe on the io scheduler, deliver on the main thread and are bound to the
 * activity lifecycle.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.data.model.CashFlowPage;
import com.sylevo.data.model.CashFlowRecord;
import com.sylevo.caibo.activity.CashInfoDetailActivity;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GoldFlow;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.util.IntentHelper;
import com.vertical.util.MathUtils;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MyGoldActivity extends BaseActivity {

    /**
     * The start intent carries an empty extras Bundle and no values.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MyGoldActivity.class);
        intent.putExtras(new Bundle());
        return intent;
    }
    @BindView(R.id.tv_gold_num)
    TextView mTvGoldNum;
    @BindView(R.id.recyclerView_details)
    RecyclerView mRecyclerViewDetails;
    /**
     * This raw list is the same object the adapter holds, so the activity edits rows here and the
     * adapter reads them. It mixes year header beans with record beans. The adapter casts every
     * element to the bean type of its current viewType, so each element must be of that type.
     */
    List flowItems;
    @BindView(R.id.tv_details)
    TextView detailsTitleTv;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    int pageSize = 10;
    int page = 1;

    /**
     * Holds the year of the last header row added. Each record's year is compared with it to
     * decide whether a new header must go in first.
     */
    String lastYear = "";
    private FlowAdapter adapter;
    /**
     * Requests gold flow records for optType with fixed argument strings. flowItems is rebuilt
     * only when the response code is "0000". Any other code leaves the list as it was, and errors
     * go to ErrorConsumer.
     */
    private void accept(String optType) {
        apiService.getGoldFlow(getUserId2(), getUserName2(), "10", "1", optType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<GoldFlow>() {
            @Override
            public void accept(GoldFlow flowPage) {
                if (flowPage != null && "0000".equals(flowPage.getCode())) {
                    flowItems.clear();
                    // The empty hint depends on the size of the returned list, so
                    // getIntegralList() must not be null in a successful response.
                    if (flowPage.getIntegralList().size() == 0) {
                        mTvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mTvEmpty.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < flowPage.getIntegralList().size(); i++) {
                        GoldFlow.IntegralListBean integralListBean = flowPage.getIntegralList().get(i);
                        // The year is the text before the first '-' of the part before the first
                        // space. For "YYYY-MM-DD hh:mm:ss", the split on space gives "YYYY-MM-DD"
                        // and the split on '-' gives "YYYY".
                        String year = integralListBean.getCreate_time().split(" ")[0].split("-")[0];
                        if (!lastYear.equals(year)) {
                            // When the year changes, a new bean flagged as a title is added,
                            // holding only the year in create_time. Records in years A, A, B
                            // become [A header, record, record, B header, record].
                            GoldFlow.IntegralListBean title = new GoldFlow.IntegralListBean();
                            title.setTitle(true);
                            title.setCreate_time(year);
                            flowItems.add(title);
                            lastYear = year;
                        }
                        flowItems.add(integralListBean);
                    }
                    // Type 21 selects the gold branch of bindViewHolder. Until it is set, viewType
                    // is 0, which matches no case, so bindViewHolder writes nothing.
                    adapter.setViewType((byte) 21);
                    adapter.notifyDataSetChanged();
                }
            }
        }, new ErrorConsumer(this));
    }

    /**
     * One adapter serves both cash flow records (type 17) and gold flow records (type 21) over an
     * untyped list. getItemViewType is not overridden and createHolder ignores its viewType
     * argument. So all rows use one layout and one holder class, and only the viewType field
     * decides how a row is bound.
     */
    static class FlowAdapter extends RecyclerView.Adapter {
        List items;
        byte viewType;
        Context context;

        /**
         * The list is kept by reference, so rows the activity adds or clears appear after
         * notifyDataSetChanged. The raw field does not enforce the declared element type.
         */
        public FlowAdapter(List<CashFlowPage.CashFlowEntry> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((FlowViewHolder) holder, position);
        }

        /**
         * Caches the views of item_cash_flow_new. Header rows show titleTv and hide contentLayout,
         * while record rows do the reverse.
         */
        static class FlowViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout contentLayout;
            TextView titleTv;
            TextView dateTv;
            TextView timeTv;
            TextView forWhatTv;
            TextView moneyTv;
            TextView balanceTv;

            public FlowViewHolder(View itemView) {
                super(itemView);
                titleTv = (TextView) itemView.findViewById(R.id.tv_title_cash);
                contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content);
                dateTv = (TextView) itemView.findViewById(R.id.tv_flow_date);
                timeTv = (TextView) itemView.findViewById(R.id.tv_flow_time);
                moneyTv = (TextView) itemView.findViewById(R.id.tv_flow_money);
                balanceTv = (TextView) itemView.findViewById(R.id.tv_flow_balance);
                forWhatTv = (TextView) itemView.findViewById(R.id.tv_flow_forwhat);
            }
        }

        public void setViewType(byte viewType) {
            this.viewType = viewType;
        }

        /**
         * Each item is cast by the current viewType, so an element of the other bean type throws
         * ClassCastException.
         */
        public void bindViewHolder(FlowViewHolder holder, int position) {
            switch (viewType) {
                case 17:
                    final CashFlowRecord.CashFlowDetail cashFlow = (CashFlowRecord.CashFlowDetail) items.get(position);
                    if (cashFlow.isTitle()) {//判断是否是新的一年
                        holder.contentLayout.setVisibility(View.GONE);
                        holder.titleTv.setVisibility(View.VISIBLE);
                        // A cash header row shows the year part of createTime, taken the same way
                        // as the activity takes it.
                        holder.titleTv.setText(cashFlow.createTime.split(" ")[0].split("-")[0]);
                    } else {
                        holder.contentLayout.setVisibility(View.VISIBLE);
                        holder.titleTv.setVisibility(View.GONE);
                        String payCash = "";
                        if (cashFlow.businessType.equals("20")) {
                            payCash = cashFlow.rewardAmount;
                        } else {
                            payCash = cashFlow.amount;
                        }
                        // The date column shows month and day, so "YYYY-MM-DD hh:mm:ss" becomes
                        // "MM-DD", and the time column shows the text after the first space.
                        // createTime must contain a space and two '-' in its date part, or the
                        // indexing throws.
                        holder.dateTv.setText(cashFlow.createTime.split(" ")[0].split("-")[1] + "-" + cashFlow.createTime.split(" ")[0].split("-")[2]);
                        holder.timeTv.setText(cashFlow.createTime.split(" ")[1]);
                        holder.balanceTv.setText("余额" + cashFlow.balance + "元");
                        // A direction of "1" adds a '+' prefix and "2" adds a '-' prefix. Any
                        // other value shows the amount with no sign.
                        if ("1".equals(cashFlow.direction)) {
                            holder.moneyTv.setText("+" + payCash + "元");
                        } else if ("2".equals(cashFlow.direction)) {
                            holder.moneyTv.setText("-" + payCash + "元");
                        } else {
                            holder.moneyTv.setText(payCash + "元");
                        }
                        // The label branches are tested in order. A purchase, prize or recharge
                        // keeps its short label even when rewardAmount is not "0". Any later type
                        // whose rewardAmount text is not exactly "0" becomes a reward and replaces
                        // the balance line. rewardAmount is compared as text, so "0.00" counts as
                        // a reward.
                        String forWhat = cashFlow.typeName;
                        if (forWhat.equals("购买彩票")) {
                            forWhat = "购彩";
                        } else if (forWhat.equals("奖金派送")) {
                            forWhat = "中奖";
                        } else if (forWhat.equals("账户充值")) {
                            forWhat = "充值";
                        } else if (forWhat.equals("奖励账户加款") || !cashFlow.rewardAmount.equals("0")) {
                            forWhat = "奖励";
                            holder.balanceTv.setText("奖励金额不计入余额");
                        } else if (forWhat.equals("提现成功")) {
                            forWhat = "提现";
                        }
                        holder.forWhatTv.setText(forWhat);
                        // Rows other than recharge, withdrawal and friend recharge open
                        // CashInfoDetailActivity for this record, with type 17.
                        if (!cashFlow.typeName.equals("账户充值") && !cashFlow.typeName.equals("提现成功") && !cashFlow.typeName.equals("好友充值")) {
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = CashInfoDetailActivity.newIntent(context, cashFlow, (byte) 17);
                                    context.startActivity(intent);
                                }
                            });
                        }
                    }
                    break;
                case 21:
                    final GoldFlow.IntegralListBean integralBean = (GoldFlow.IntegralListBean) items.get(position);
                    if (integralBean.isTitle()) {
                        holder.contentLayout.setVisibility(View.GONE);
                        holder.titleTv.setVisibility(View.VISIBLE);
                        // A gold header bean holds only the year in create_time, so its date part
                        // is the year itself, followed by the 年 suffix. The listener is cleared
                        // because this holder may be recycled from a record row that had one.
                        holder.titleTv.setText(integralBean.getCreate_time().split(" ")[0] + "年");
                        holder.itemView.setOnClickListener(null);
                    } else {
                        holder.contentLayout.setVisibility(View.VISIBLE);
                        holder.titleTv.setVisibility(View.GONE);
                        // Uses the same month-day and time split as the cash branch. after_amount,
                        // goal_amount and opt_type3_info are shown as received, without a sign or
                        // unit.
                        holder.dateTv.setText(integralBean.getCreate_time().split(" ")[0].split("-")[1] + "-" + integralBean.getCreate_time().split(" ")[0].split("-")[2]);
                        holder.timeTv.setText(integralBean.getCreate_time().split(" ")[1]);
                        holder.balanceTv.setText("余额" + integralBean.getAfter_amount());
                        holder.moneyTv.setText(integralBean.getGoal_amount());
                        holder.forWhatTv.setText(integralBean.getOpt_type3_info());
                        // integralBean is final, so each listener captures its own row's record
                        // when it builds the detail intent.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(IntentHelper.createGoldFlowIntent(context, integralBean));
                            }
                        });
                    }
                    break;
            }
        }

        public FlowViewHolder createHolder(ViewGroup parent, int viewType) {
            // Every row inflates the same layout, whatever the viewType. attachToRoot is false
            // because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_cash_flow_new, parent, false);
            return new FlowViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gold);
        setTitle("");
        initComponent();
    }

    private float crystalAmount;
    /**
     * Skips the request when there is no user name or apiService. Failures are only logged, so the
     * number shown stays unchanged.
     */
    private void loadGoldMoney() {
        if (TextUtils.isEmpty(getUserName2()) || apiService == null) {
            return;
        }
        apiService.getGoldenMoney(getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(@NonNull GoldenMoney GoldenMoney) throws Exception {
                        // getData() must be non-null in a successful response. The gold amount
                        // text is shown exactly as received.
                        crystalAmount = MathUtils.parseFloat(GoldenMoney.getData().getCrystal_amount(), 0f);
                        mTvGoldNum.setText(GoldenMoney.getData().getGold_amount());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtil.logError("load data failed" + throwable.toString());
                    }
                });
    }
    /**
     * The list is created before the adapter so both hold the same object. lastYear is reset
     * before the request so the first record gets a header.
     */
    private void initComponent() {
        detailsTitleTv.getPaint().setFakeBoldText(true);
        flowItems = new ArrayList<>();
        adapter = new FlowAdapter(flowItems, this);
        mRecyclerViewDetails.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewDetails.setAdapter(adapter);
        mRecyclerViewDetails.setNestedScrollingEnabled(false);
        lastYear = "";
        String optType = "0";
        accept(optType);
    }


    /**
     * Loading the balance here rather than once in onCreate refreshes it each time the screen
     * returns to the front, for example after coming back from the crystal mall.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadGoldMoney();
    }
    /**
     * btn_recharge and ll_hot both open CrystalMallActivity, passing 0 and 1 respectively.
     * rl_gold_details_more opens CashFlowActivity with "0", and tv_rule opens a web page through
     * CustomWebActivity.
     */
    @OnClick({R.id.btn_recharge, R.id.tv_rule, R.id.ll_hot, R.id.rl_gold_details_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                startActivity(CustomWebActivity.createUrlIntent(view.getContext(), "http://www.lottery.example/guize/jinbishuoming2.shtml"));
                break;
            case R.id.btn_recharge:
                CrystalMallActivity.start(this,0);
                break;
            case R.id.ll_hot:
                CrystalMallActivity.start(this,1);
                break;
            case R.id.rl_gold_details_more:
                startActivity(CashFlowActivity.newIntent(this, "0"));
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
