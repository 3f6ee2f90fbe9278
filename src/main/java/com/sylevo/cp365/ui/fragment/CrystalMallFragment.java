/*
 * Shows a paged three-column grid of items bought with crystals above the user's gold and crystal
 * balances, and runs the purchase flow for them. Tapping an item asks for confirmation, then buy
 * calls the server: result code "0000" posts a ChargeSuccessEvent and shows a result dialog, while
 * "0338" offers to recharge the shortfall worked out from crystalBalance. loadData fetches pages
 * of 20 and shares the page counter with the pull-to-refresh header and the LoadMoreFooter;
 * clear=true restarts from page 1 and replaces the list. loadBalance refreshes crystalBalance and
 * both counters on resume, on a charge event, on footer refresh and on user change.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.CrystalMallListAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.caibodata.CrystalMallListData;
import com.sylevo.cp365.dialog.BuyMallSuccDialog;
import com.sylevo.cp365.dialog.ChargeTypeItemDialog;
import com.sylevo.cp365.event.ChargeSuccessEvent;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.LiveMyRechargeActivity;
import com.vertical.util.MathUtils;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class CrystalMallFragment extends BaseFragment {
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.gold_money_count_tv)
    TextView goldMoneyCountTv;
    /**
     * Built in initViews around the recycler view and adapter; it calls doLoadMore or doRefresh
     * and is told by loadData whether to hide its footer.
     */
    LoadMoreFooter loadMoreHelper;
    @BindView(R.id.diamond_money_count_tv)
    TextView diamondMoneyCountTv;
    @BindView(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.icon_gold_money)
    ImageView iconGoldMoney;
    @BindView(R.id.icon_present)
    ImageView iconPresent;
    private CrystalMallListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so loadData changes it in place and then
     * notifies the adapter rather than replacing it.
     */
    private List<CrystalMallListData.DataBean> dataList;
    /**
     * Last crystal balance parsed by loadBalance; it stays 0 until the first response arrives and
     * falls back to 0 when parsing fails. It is read only to work out the recharge shortfall.
     */
    private float crystalBalance;
    /**
     * Next page to request: reset to 1 by loadData(true) and onViewCreated, and raised by one
     * after each response whose data is non-null.
     */
    int page = 1;
    private boolean fromWhere;

    /**
     * The flag is stored under "from_where", the same key readArguments reads back in onCreate.
     */
    public static CrystalMallFragment newInstance(boolean fromWhere) {
        Bundle args = new Bundle();
        args.putBoolean("from_where", fromWhere);
        CrystalMallFragment fragment = new CrystalMallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The message combines the item's crystal price with its gold bonus, the gold formatted with
     * zero decimals. Only button index 1 goes on to buy; any other index closes without a request.
     */
    private void confirmBuy(final CrystalMallListData.DataBean itemData) {
        DialogUtils.showDialog(getActivity(), R.layout.dialog_give_prop,
                "确定花费" + AboutResources.formatCrystal(String.valueOf(itemData.getCrystal())) + AboutResources.getCrystalUnit() + "购买?\n(赠送" + MathUtils.formatAmount(itemData.getGold(), 0) + "金豆)",
                which -> {
                    if (which == 1) {
                        buy(itemData);
                    }
                });
    }

    /**
     * The shortfall string is passed as both arguments of ChargeTypeItemDialog; a user who is not
     * logged in is sent to CrazyGuessHomeActivity instead.
     */
    private void showRechargeDialog(String price) {
        DialogUtils.showDialog(getActivity(), R.layout.dialog_give_prop,
                "您的" + AboutResources.getCrystalUnit() + "不足，是否充值？",
                which -> {
                    if (which == 1) {
                        if (isLoggedIn()) {
                            ChargeTypeItemDialog.newInstance(price, price).show(getChildFragmentManager(), "");
                        } else {
                            CrazyGuessHomeActivity.launchWithSource(getActivity());
                        }
                    }
                });
    }

    private void buy(final CrystalMallListData.DataBean itemData) {
        // The request runs on the io scheduler and its result is handled on the main thread, and
        // bindToLifecycle ties the subscription to this fragment's lifecycle.
        apiService.buyProp(getUserName(), String.valueOf(itemData.getId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if ("0000".equals(result.getCode())) {
                        onBuySuccess(itemData);
                    } else if ("0338".equalsIgnoreCase(result.getCode())) {
                        // not enough crystals: offer a recharge of the shortfall
                        float price = MathUtils.parseAmount(itemData.getCrystal(), 0.f);
                        // For example, a price of 50 with a balance of 32.5 gives a lack of 17.5.
                        // If loadBalance has not answered yet, the balance is 0 and the lack
                        // equals the full price.
                        float lack = price - crystalBalance;
                        showRechargeDialog(MathUtils.formatAmount(lack, 1));
                    } else {
                        // Every other code shows the server's own message in a plain dialog.
                        showMessageDialog(result.getMessage(), "提示");
                    }
                }, new ErrorConsumer());
    }


    private void readArguments() {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        fromWhere = getArguments().getBoolean("from_where", false);
    }


    private void onBuySuccess(CrystalMallListData.DataBean dataBean) {
        // onChargeSuccess in this class takes the same event type and reloads the balance.
        EventBus.getDefault().post(new ChargeSuccessEvent());
        // fromWhere true passes "0" and false passes "1" as the dialog's last argument.
        BuyMallSuccDialog.newInstance(String.valueOf(dataBean.getGold()), dataBean.getImge(), fromWhere ? "0" : "1").show(getActivity().getSupportFragmentManager(), "");
    }


    private void initViews() {
        dataList = new ArrayList<>();
        adapter = new CrystalMallListAdapter(getActivity(), dataList, new CrystalMallListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The confirmation opens only when redirectToLoginIfNeeded returns false.
                if (!redirectToLoginIfNeeded()) {
                    CrystalMallListData.DataBean bean = dataList.get(position);
                    confirmBuy(bean);
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {
                loadData(true);
                loadBalance();
            }
        }, mRecyclerView, adapter);
        loadMoreHelper.restoreFooter();

        setupRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
        // The grid stays hidden behind a loading dialog until the first response, success or
        // error, makes it visible.
        mRecyclerView.setVisibility(View.INVISIBLE);
        loadData(true);
        showLoading(getString(R.string.str_please_wait));
    }

    private void loadBalance() {
        // Without a user name or an apiService no request is made and the shown balances stay as
        // they are.
        if (TextUtils.isEmpty(getUserName()) || apiService == null) {
            return;
        }

        apiService.getAccountBalance(getUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(money -> {
                            crystalBalance = MathUtils.parseAmount(money.getData().getCrystal_amount(), 0.f);
                            // Gold is shown as the raw server string, while crystals go through
                            // formatCrystalAmount.
                            goldMoneyCountTv.setText(money.getData().getGold_amount());
                            diamondMoneyCountTv.setText(AboutResources.formatCrystalAmount(money.getData().getCrystal_amount()));
                        },
                        throwable -> LogUtil.logError("load data failed" + throwable.toString()));
    }


    @OnClick({R.id.diamond_money_count_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.diamond_money_count_tv:
                goToRecharge();
                break;
        }
    }

    private void goToRecharge() {
        // Logged-in users open the recharge screen; others are sent to CrazyGuessHomeActivity.
        if (isLoggedIn()) {
            startActivity(new Intent(LiveMyRechargeActivity.newIntent(getActivity())));
        } else {
            CrazyGuessHomeActivity.launchWithSource(getActivity());
        }
    }


    /**
     * Each call asks for 20 items at the current page. For example, page 1 returning 20 items
     * raises page to 2 and keeps the footer; a later page returning 7 raises it to 3 and hides the
     * footer, since 7 < 20.
     */
    public void loadData(final boolean clear) {
        if (apiService != null) {
            if (clear) {
                page = 1;
            }
            apiService.getCrystalMallList(CrystalMallFragment.this, getUserName(), 20, page, new ResultCallback<CrystalMallListData>() {
                        @Override
                        public void accept(@NonNull CrystalMallListData ballResult) throws Exception {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mPtrFrameLayout.refreshComplete();
                            dismissLoading();
                            // A null data list leaves both dataList and page unchanged, though the
                            // loading state is still cleared.
                            if (ballResult.getData() != null) {
                                if (clear) {
                                    dataList.clear();
                                }
                                page++;
                                dataList.addAll(ballResult.getData());
                                loadMoreHelper.hideFooter(ballResult.getData().size() < 20);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, throwable -> {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        dismissLoading();
                        // On error page is not raised, so retrying from the footer asks for the
                        // same page again; only a refresh ends the pull header.
                        if (clear) {
                            mPtrFrameLayout.refreshComplete();
                        } else {
                            loadMoreHelper.showRetryState();
                        }
                    }
            );
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData(false);
        loadBalance();
    }

    @Subscribe
    public void onChargeSuccess(ChargeSuccessEvent event) {
        loadBalance();
    }

    @Override
    protected void onUserInfoChanged() {
        super.onUserInfoChanged();
        loadData(true);
        loadBalance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before any view exists, so fromWhere is ready by the time a purchase
        // can finish.
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crystalmall, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume catches balance changes made on other screens, such as the recharge
        // activity.
        loadBalance();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs the bound views, so it runs only after super.onViewCreated.
        initViews();
        page = 1;
    }
}
