/*
 * Crystal account screen. It shows the current balance, a horizontal strip of up to six mall items
 * that can be bought with crystals, and a transaction history grouped under a header for each
 * year. onCreate calls initViews, which builds both adapters over lists the activity keeps and
 * then requests the mall items and the history. onResume refreshes the balance and stores it in
 * crystalCount. A purchase goes login check, then confirm dialog, then buyItem. Success reloads
 * the balance and history and shows a dialog; result "0338" instead offers a recharge for the
 * missing amount. Each request runs on the io scheduler, returns results on the main thread and is
 * tied to the activity lifecycle.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.vertical.util.MathUtils;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrystalInfoData;
import com.sylevo.cp365.caibodata.CrystalMallListData;
import com.sylevo.cp365.caibodata.FindBetResult;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.dialog.BuyMallSuccDialog;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.IntentHelper;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.dialog.ConfirmDialogListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCrystalActivity extends BaseActivity {
    @BindView(R.id.tv_details)
    TextView detailsTitleTv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.recyclerView_hot)
    RecyclerView mRecyclerViewHot;
    @BindView(R.id.recyclerView_details)
    RecyclerView mRecyclerViewDetails;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_crystal_num)
    TextView mTvCrystalNum;
    /**
     * Last balance parsed from the server, defaulting to 0 when unparseable. buyItem uses it to
     * compute how much a purchase is short.
     */
    private float crystalCount;

    private List<CrystalMallListData.DataBean> hotList;
    List<CrystalInfoData.CrystalInfoBean> detailsList;
    private HotItemAdapter hotAdapter;
    private DetailsAdapter detailsAdapter;
    /**
     * The history request always asks for page 1 with 10 entries. lastDate holds the year of the
     * latest header while the list is rebuilt.
     */
    int pageSize = 10;
    int pageNum = 1;
    String lastDate = "";

    /**
     * Builds an Intent carrying the user name in its extras under the key "username".
     */
    public static Intent newIntent(Context context, String userName) {
        Intent intent = new Intent(context, MyCrystalActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("username", userName);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The prompt shows the formatted crystal price and the gold bonus, parsed as an int that falls
     * back to 0. Only button id 1 goes on to buyItem; any other button closes the dialog with no
     * request.
     */
    private void showBuyConfirm(final CrystalMallListData.DataBean item) {

        String showMsg = "确定花费" + AboutResources.formatCrystal(String.valueOf(item.getCrystal())) + AboutResources.getCrystalName() + "购买?\n(赠送" + MathUtils.parseInt(item.getGold(), 0) + "金豆)";
        showConfirmDialog(showMsg, "提示", new ConfirmDialogListener() {
            @Override
            public void onClick(int buttonId) {
                switch (buttonId) {
                    case 1:
                        buyItem(item);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Asks whether to recharge after a failed purchase and passes rechargeAmount on to
     * goRechargeOrLogin when confirmed. The name clashes with Consumer.accept, which is why
     * buyItem calls it through MyCrystalActivity.this.
     */
    private void accept(final String rechargeAmount) {
        String message = "您的" + AboutResources.getCrystalName() + "不足，是否充值？";
        showConfirmDialog(message, "提示", new ConfirmDialogListener() {
            @Override
            public void onClick(int buttonId) {
                switch (buttonId) {
                    case 1:
                        goRechargeOrLogin(rechargeAmount);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Replaces the whole history with the response rather than appending. A header bean goes in
     * front of the first entry of each new year, so entries from years A, A, B become header A, A,
     * A, header B, B.
     */
    private void loadDetails(boolean isLoadMore, String type) {
        //晶钻明细
        apiService.getCrystalDetailList(getUserId2(), getUserName2(), pageSize, pageNum, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new Consumer<CrystalInfoData>() {
            @Override
            public void accept(CrystalInfoData data) {
                // A null response or any code other than "0000" leaves the list and its views as
                // they were.
                if (data != null && "0000".equals(data.getCode())) {
                    // Clearing and resetting lastDate together makes the headers start again from
                    // the first entry, so a reload never repeats or skips one.
                    detailsList.clear();
                    lastDate = "";
                    String dateStr;
                    if (data.getIntegralList().size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                        mRecyclerViewDetails.setVisibility(View.GONE);
                    } else {
                        mRecyclerViewDetails.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < data.getIntegralList().size(); i++) {
                        CrystalInfoData.CrystalInfoBean info = data.getIntegralList().get(i);
                        // For create_time "YYYY-MM-DD hh:mm:ss", the text before the space is
                        // split on '-' and its first part, the year, is the grouping key.
                        dateStr = info.getCreate_time().split(" ")[0].split("-")[0];
                        if (!lastDate.equals(dateStr)) {
                            CrystalInfoData.CrystalInfoBean titleItem = new CrystalInfoData.CrystalInfoBean();
                            titleItem.setTitle(true);
                            titleItem.setCreate_time(dateStr);
                            detailsList.add(titleItem);
                            lastDate = dateStr;
                        }
                        detailsList.add(info);
                    }

                    // bindViewHolder draws rows only for flow type 21, so the type must be set
                    // before notifying; otherwise every row binds empty.
                    detailsAdapter.setFlowType((byte) 21);
                    detailsAdapter.notifyDataSetChanged();
                }
            }
        }, new ErrorConsumer(MyCrystalActivity.this));
    }

    /**
     * Sends the item id as a string. "0000" is success, "0338" is treated as too few crystals, and
     * any other code shows the server's message as a toast.
     */
    private void buyItem(final CrystalMallListData.DataBean item) {
        apiService.buyCrystalMallItem(getUserName2(), item.getId() + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<FindBetResult>() {
            @Override
            public void accept(@NonNull FindBetResult findBetResult) throws Exception {
                if ("0000".equals(findBetResult.getCode())) {
                    onBuySucceeded(item);
                } else if ("0338".equalsIgnoreCase(findBetResult.getCode())) {
                    // Shortfall is the item price minus the cached balance. A price of 50 with a
                    // balance of 12.5 gives 37.5, which is formatted and offered as the recharge
                    // amount.
                    MyCrystalActivity.this.accept(MathUtils.format(MathUtils.parseFloat(item.getCrystal(), 0.0F) - crystalCount, 1));
                } else {
                    showToast(findBetResult.getMessage());
                }
            }
        }, new ErrorConsumer());
    }

    /**
     * A logged-in user goes to the crystal recharge screen with the amount; otherwise the login
     * screen opens.
     */
    private void goRechargeOrLogin(String rechargeAmount) {
        if (isLoggedIn()) {
            startActivity(SportsCrystalRechargeActivity.newIntent(this, String.valueOf(rechargeAmount)));
        } else {
            LoginActivity.launchHome(MyCrystalActivity.this);
        }
    }

    /**
     * Balance and history reloads start first and finish later; the dialog shows at once with the
     * gold bonus and the item image.
     */
    private void onBuySucceeded(CrystalMallListData.DataBean item) {
        loadCrystalCount();
        loadDetails(false, "0");
        String typeName = item.getGold() + "";
        BuyMallSuccDialog.newInstance(typeName, item.getImge(), "").show(getSupportFragmentManager(), "");
    }



    /**
     * The lists and adapters must exist before initComponent and loadDetails run, because their
     * callbacks fill those lists and notify those adapters. Titles and unit labels use the crystal
     * name from AboutResources.
     */
    private void initViews() {
        tv_title.setText("我的" + AboutResources.getCrystalName());
        detailsTitleTv.getPaint().setFakeBoldText(true);
        detailsTitleTv.setText(AboutResources.getCrystalName() + "明细");
        tv_unit.setText(AboutResources.getCrystalName());

        // 热门商品
        hotList = new ArrayList<>();
        hotAdapter = new HotItemAdapter(hotList, new HotItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // checkLogin returns true when it has just opened the login screen, so the confirm
                // dialog only appears for a user who is already logged in.
                if (!checkLogin()) {
                    CrystalMallListData.DataBean item = hotList.get(position);
                    showBuyConfirm(item);
                }
            }
        });
        mRecyclerViewHot.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        mRecyclerViewHot.setAdapter(hotAdapter);
        initComponent();

        // 晶钻明细
        detailsList = new ArrayList<>();
        detailsAdapter = new DetailsAdapter(detailsList, this);
        mRecyclerViewDetails.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewDetails.setAdapter(detailsAdapter);
        mRecyclerViewDetails.setNestedScrollingEnabled(false);

        lastDate = "";
        loadDetails(false, "0");

    }

    /**
     * Does nothing without a user name or an api service. On failure it only logs, so both
     * crystalCount and the shown balance keep their previous values.
     */
    private void loadCrystalCount() {
        if (TextUtils.isEmpty(getUserName2()) || apiService == null) return;
        apiService.getGoldenMoney(getUserName2()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<GoldenMoney>() {
            @Override
            public void accept(@NonNull GoldenMoney data) throws Exception {
                crystalCount = MathUtils.parseFloat(data.getData().getCrystal_amount(), 0f);
                mTvCrystalNum.setText(AboutResources.formatCrystalAmount(data.getData().getCrystal_amount()));

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                LogUtil.logError("load data failed" + throwable.toString());
            }
        });
    }

    /**
     * Asks for 6 mall items on page 1 and replaces the strip's contents. A response with null data
     * leaves the current items in place.
     */
    public void initComponent() {
        apiService.getCrystalMallList(getUserName2(), 6, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<CrystalMallListData>() {
            @Override
            public void accept(@NonNull CrystalMallListData data) throws Exception {
                if (data.getData() != null) {
                    hotList.clear();
                    hotList.addAll(data.getData());
                    hotAdapter.notifyDataSetChanged();

                }
            }
        }, new ErrorConsumer());
    }

    /**
     * Returns true, and opens the login screen, when the user is not logged in; returns false when
     * the user is.
     */
    protected boolean checkLogin() {
        if (!isLoggedIn()) {
            LoginActivity.launchHome(this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_crystal);
        setTitle("");
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the recharge or login screens, so the
        // balance shown catches up with changes made there.
        loadCrystalCount();
    }

    @OnClick(2131755195)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.tv_rule, R.id.btn_recharge, R.id.rl_crystal_details_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                // The rule link opens in the app's web activity, built from the tapped view's
                // context.
                startActivity(CustomWebActivity.createUrlIntent(view.getContext(), "http://www.lottery.example/guize/shuijingguize2.shtml"));
                break;
            case R.id.btn_recharge:
                startActivity(new Intent(LiveMyRechargeActivity.newIntent(this)));
                break;
            case R.id.rl_crystal_details_more:
                startActivity(CrystalDetailsActivity.createIntent(this));
                break;
        }
    }

    /**
     * Adapter for the horizontal strip. It holds the activity's hotList by reference, so the
     * activity changes the list and calls notifyDataSetChanged. Taps are reported by position to
     * the listener.
     */
    static class HotItemAdapter extends RecyclerView.Adapter {
        private List<CrystalMallListData.DataBean> items;
        private OnItemClickListener listener;

        public HotItemAdapter(List<CrystalMallListData.DataBean> items, OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((HotItemViewHolder) holder, position);
        }

        public HotItemViewHolder createHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycrystal_hot, parent, false);
            return new HotItemViewHolder(itemView);
        }

        /**
         * The click handler captures the position at bind time. Every list change notifies the
         * whole data set and rebinds the rows, so a stale position is replaced.
         */
        public void bindViewHolder(HotItemViewHolder holder, final int position) {
            final CrystalMallListData.DataBean data = items.get(position);
            holder.crystalText.setText(AboutResources.formatCrystal(String.valueOf(data.getCrystal())));
            // Gold bonus is parsed as an int with 0 as the fallback, the same way as in the
            // confirm prompt.
            holder.goldText.setText("赠送" + MathUtils.parseInt(data.getGold(), 0) + "金豆");
            ImageLoader.loadImage(holder.iconView.getContext(), data.getImge(), holder.iconView, -1, -1, new Transformation[0]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        interface OnItemClickListener {
            void onItemClick(int position);
        }

        static class HotItemViewHolder extends RecyclerView.ViewHolder {
            private TextView crystalText;
            private TextView goldText;
            private ImageView iconView;

            public HotItemViewHolder(View itemView) {
                super(itemView);
                crystalText = (TextView) itemView.findViewById(R.id.tv_num);
                goldText = (TextView) itemView.findViewById(R.id.tv_gold_num);
                iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            }
        }
    }

    /**
     * Adapter for the history list. It shares the activity's detailsList, which mixes year headers
     * and entries told apart by isTitle(). One row layout serves both kinds by switching which
     * part is visible.
     */
    static class DetailsAdapter extends RecyclerView.Adapter {
        List items;
        Context context;
        byte flowType;

        public DetailsAdapter(List<CrystalInfoData.CrystalInfoBean> infoList, Context context) {
            this.items = infoList;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((DetailsViewHolder) holder, position);
        }

        public DetailsViewHolder createHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_cash_flow_new, parent, false);
            return new DetailsViewHolder(itemView);
        }

        public void setFlowType(byte flowType) {
            this.flowType = flowType;
        }

        /**
         * For an entry with create_time "YYYY-MM-DD hh:mm:ss", the date cell shows "MM-DD" and the
         * time cell shows "hh:mm:ss". A header's create_time is just the year, so the header shows
         * that year.
         */
        public void bindViewHolder(DetailsViewHolder holder, int position) {
            switch (flowType) {
                case 21:
                    final CrystalInfoData.CrystalInfoBean info = (CrystalInfoData.CrystalInfoBean) items.get(position);

                    if (info.isTitle()) {
                        holder.contentLayout.setVisibility(View.GONE);//内容
                        holder.titleText.setVisibility(View.VISIBLE);//标题
                        holder.titleText.setText(info.getCreate_time().split(" ")[0]);
                        // A recycled holder may still carry an entry's click listener, so headers
                        // clear it to stay inert.
                        holder.itemView.setOnClickListener(null);
                    } else {
                        holder.contentLayout.setVisibility(View.VISIBLE);//内容
                        holder.titleText.setVisibility(View.GONE);
                        holder.dateText.setText(info.getCreate_time().split(" ")[0].split("-")[1] + "-"
                                + info.getCreate_time().split(" ")[0].split("-")[2]);
                        holder.timeText.setText(info.getCreate_time().split(" ")[1]);
                        holder.moneyText.setText(info.getGoal_amount());
                        holder.balanceText.setText("余额" + info.getAfter_amount());
                        holder.remarkText.setText(info.getRemark());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the detail screen for this entry, using the adapter's
                                // stored context to start it.
                                context.startActivity(IntentHelper.createCrystalDetailIntent(context, info));
                            }
                        });
                    }
                    break;

                default:
                    break;
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Looks up the row's views once so that rebinding only sets text, visibility and
         * listeners.
         */
        static class DetailsViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;
            RelativeLayout contentLayout;
            TextView dateText;
            TextView timeText;
            TextView moneyText;
            TextView balanceText;
            TextView remarkText;

            public DetailsViewHolder(View itemView) {
                super(itemView);
                titleText = (TextView) itemView.findViewById(R.id.tv_title_cash);
                contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content);
                dateText = (TextView) itemView.findViewById(R.id.tv_flow_date);
                timeText = (TextView) itemView.findViewById(R.id.tv_flow_time);
                moneyText = (TextView) itemView.findViewById(R.id.tv_flow_money);
                balanceText = (TextView) itemView.findViewById(R.id.tv_flow_balance);
                remarkText = (TextView) itemView.findViewById(R.id.tv_flow_forwhat);

            }
        }
    }
}
