/*
 * Shows exchangeable goods in a three-column grid loaded 20 per page, along with the user's coin
 * and gold balances, and exchanges an item for coupons. A tap on an item first goes through the
 * login check, then compares coinBalance with the item's coin count. Too few coins opens a dialog
 * that leads to the lucky wheel web page; otherwise a confirmation dialog leads to exchangeGoods.
 * loadGoods, the adapter and the LoadMoreFooter share goods and pageIndex: a refresh resets to
 * page 1 and clears the list, and each successful page moves pageIndex forward. The balance is
 * reloaded on resume, on refresh, on ChargeSuccessEvent and when the user changes. initViews must
 * run before any load callback, because those callbacks use adapter, loader and the bound views.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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

import com.vertical.util.MathUtils;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.adapter.GoldExchangeAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.event.ChargeSuccessEvent;
import com.sylevo.cp365.event.DiamondClickEvent;
import com.sylevo.cp365.caibodata.AllGoods;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.NowIndiana;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.GameGoldExchangeActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class GoldExchangeFragment extends BaseFragment {

    /**
     * Shared with the adapter and the click handler; initViews replaces it, and the other code
     * only clears it or adds to it.
     */
    private List<AllGoods.GoodsListEntity> goods;
    private GoldExchangeAdapter adapter;
    /**
     * Parsed from the balance response with 0.0F as the fallback; it stays 0 until a balance has
     * loaded.
     */
    private float coinBalance;
    /**
     * Read from the "from_where" argument in onCreate.
     */
    private boolean fromWhere;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.diamond_money_count_tv)
    TextView diamondMoneyCountTv;
    @BindView(R.id.icon_gold_money)
    ImageView iconGoldMoney;
    @BindView(R.id.gold_money_count_tv)
    TextView goldMoneyCountTv;
    @BindView(R.id.icon_present)
    ImageView iconPresent;
    @BindView(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    LoadMoreFooter loader;
    @BindView(R.id.img_addexchange)
    ImageView img_addexchange;
    @BindView(R.id.gold_money_rl)
    RelativeLayout rl_goldmoney;
    /**
     * Stores the flag under "from_where", which readArguments reads back.
     */
    public static GoldExchangeFragment newInstance(boolean fromWhere) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_where", fromWhere);
        GoldExchangeFragment mGoldExchangeFragment = new GoldExchangeFragment();
        mGoldExchangeFragment.setArguments(bundle);
        return mGoldExchangeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crystalmall, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Each new view starts paging from page 1.
        pageIndex = 1;
        img_addexchange.setVisibility(View.VISIBLE);
        // Tapping the coin balance area opens the lucky wheel with the same scene value the
        // not-enough dialog uses.
        rl_goldmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLuckyWheel("20");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance on every resume, for example after returning from the wheel page or
        // the exchange activity.
        loadBalance();
    }

    @OnClick({R.id.diamond_money_count_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.diamond_money_count_tv:
                // Only posts the event; whatever subscribes to DiamondClickEvent handles it.
                EventBus.getDefault().post(new DiamondClickEvent());
                break;
        }
    }

    /**
     * The message shows the item's coin count parsed with a fallback of 0 and the item name; only
     * dialog button 1 goes on to the exchange.
     */
    private void confirmExchange(final AllGoods.GoodsListEntity item) {
        DialogUtils.showDialog(getActivity(), R.layout.dialog_give_prop,
                "确定消耗兑换券" + MathUtils.parseInt(item.getCoin_count(), 0) + "张兑换\n" + item.getName(), new DialogUtils.DialogClickListener() {
                    @Override
                    public void onDialogClick(int i) {
                        if (i == 1) {
                            exchangeGoods(item);
                        }
                    }
                });
    }

    /**
     * When button 1 is chosen, a logged-in user goes to the lucky wheel and anyone else goes to
     * CrazyGuessHomeActivity.
     */
    private void showCouponNotEnough(String num) {
        DialogUtils.showDialog(getActivity(),
                R.layout.dialog_coupon_notenough, "兑换券不够啦？快去玩转幸运大转盘赚取更多兑换券吧！", new DialogUtils.DialogClickListener() {
                    @Override
                    public void onDialogClick(int i) {
                        if (i == 1) {
                            if (isLoggedIn())
                                openLuckyWheel("20");
                            else CrazyGuessHomeActivity.launchWithSource(getActivity());
                        }
                    }
                });
    }

    /**
     * Sends the product number, issue, user name and coin count. On any response the list is
     * reloaded from page 1 first, so the item state updates whether or not the exchange succeeded.
     * On success it posts ChargeSuccessEvent, which onChargeSuccess below turns into a balance
     * reload while this fragment is subscribed.
     */
    private void exchangeGoods(final AllGoods.GoodsListEntity item) {
        apiService.exchangeGoldGoods(item.getProduct_no(), item.getIssue(), getUserName(), item.getCoin_count()).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Consumer<NowIndiana>() {
                    @Override
                    public void accept(NowIndiana data) {
                        loadGoods(true);
                        if ("0000".equals(data.getCode())) {
                            EventBus.getDefault().post(new ChargeSuccessEvent());
                            DialogUtils.showDialog(getActivity(),
                                    R.layout.dialog_change_gold_success, "兑换成功", new DialogUtils.DialogClickListener() {
                                        @Override
                                        public void onDialogClick(int which) {
                                            // Button 2 opens GameGoldExchangeActivity with an
                                            // empty bundle; button 1 and any other value only
                                            // close the dialog.
                                            switch (which) {
                                                case 2:
                                                    Bundle mBundle = new Bundle();
                                                    Intent mIntent = new Intent(getActivity(), GameGoldExchangeActivity.class);
                                                    mIntent.putExtras(mBundle);
                                                    startActivity(mIntent);
                                                    break;
                                                case 1:
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorConsumer());
    }

    /**
     * Asks the server for a game URL for the given scene and opens it in CustomWebActivity. The
     * request is dropped once the fragment is destroyed, and a non-"0000" reply shows its message
     * as a toast.
     */
    private void openLuckyWheel(final String scene) {
        apiService.getGameUrl(getUserId2(), getUserName(), scene).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                compose(this.<CommonGame>bindUntilEvent(FragmentEvent.DESTROY)).
                subscribe(new Consumer<CommonGame>() {
                    @Override
                    public void accept(CommonGame game) {
                        if (game != null && "0000".equals(game.getCode())) {
                            Intent intent = new Intent(CustomWebActivity.createIntent(getActivity(),
                                    game.getUrl(), "幸运大转盘"));
                            startActivity(intent);
                        } else {
                            showToast(game.getMessage());
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * Expects arguments to be set through newInstance; a missing key gives false.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        fromWhere = arguments.getBoolean("from_where", false);
    }



    private void initViews() {
        goods = new ArrayList<>();
        adapter = new GoldExchangeAdapter(getActivity(), goods, pos -> {
            // Goes on only when redirectToLoginIfNeeded returns false.
            if (!redirectToLoginIfNeeded()) {
                AllGoods.GoodsListEntity goodsListEntity = goods.get(pos);
                //检查金币
                if (coinBalance < MathUtils.parseInt(goodsListEntity.getCoin_count(), 0)) {
                    // The shortfall is based on getTotalCount and rounded up: a totalCount of "20"
                    // with a balance of 12.5 gives ceil(7.5) = 8, passed as "8".
                    showCouponNotEnough(String.valueOf((int) Math.ceil((MathUtils.parseInt(goodsListEntity.getTotalCount(), 0) - coinBalance))));
                } else {
                    confirmExchange(goodsListEntity);
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Loading more asks for the page at pageIndex. A refresh from the footer restarts at page
        // 1 and also reloads the balance.
        loader = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadGoods(false);
            }

            @Override
            public void doRefresh() {
                loadGoods(true);
                loadBalance();
            }
        }, mRecyclerView, adapter);
        loader.restoreFooter();
        setupRefreshHeader(mPtrFrameLayout);
        // Pull-to-refresh does the same two loads as the footer's refresh.
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadGoods(true);
                loadBalance();
            }
        });
        // The grid stays hidden and the loading indicator stays up until the first response. Both
        // the success and error callbacks make the grid visible again.
        mRecyclerView.setVisibility(View.INVISIBLE);
        loadGoods(true);
        showLoading(getString(R.string.str_please_wait));
    }

    /**
     * The next page to request, counting from 1; it only moves forward after a successful load.
     */
    int pageIndex = 1;

    /**
     * Does nothing without a user name or before apiService is available. On success it updates
     * coinBalance and both balance labels; on failure it only logs, and the old balance stays.
     */
    private void loadBalance() {
        if (TextUtils.isEmpty(getUserName())) return;
        if (apiService == null) return;
        apiService.getGoldenMoney(getUserName()).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney money) {
                        coinBalance = MathUtils.parseFloat(money.getData().getCoin_amount(), 0.0F);
                        goldMoneyCountTv.setText(money.getData().getCoin_amount());
                        diamondMoneyCountTv.setText(money.getData().getGold_amount());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.logError("load data failed" + throwable.toString());
                    }
                });
    }

    /**
     * Requests 20 items per page. On a refresh, page 1 is requested, a success clears the list,
     * appends the items and sets pageIndex to 2, and the next load-more asks for page 2. A page
     * with fewer than 20 items is taken as the last one, and the footer hides. On failure
     * pageIndex stays the same, so a retry asks for the same page again.
     */
    public void loadGoods(final boolean refresh) {

        if (apiService == null) return;
        if (refresh) {
            pageIndex = 1;
        }
        apiService.getAllGoods(String.valueOf(20), String.valueOf(pageIndex))
                .compose(this.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllGoods>() {
                    @Override
                    public void accept(AllGoods data) {
                        // Runs before the code check, so the grid, the refresh header and the
                        // loading dialog are released even when the server returns an error code.
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mPtrFrameLayout.refreshComplete();
                        dismissLoading();
                        if (data != null && data.getCode().equals("0000")) {
                            if (refresh)
                                goods.clear();
                            pageIndex++;
                            goods.addAll(data.getGoodsList());
                            loader.hideFooter(data.getGoodsList().size() < 20);
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        dismissLoading();
                        // A failed refresh only ends the pull animation; a failed load-more puts
                        // the footer into its retry state.
                        if (refresh)
                            mPtrFrameLayout.refreshComplete();
                        else
                            loader.showRetryState();

                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the page at the current pageIndex without clearing the list, then reloads the
        // balance.
        loadGoods(false);
        loadBalance();
    }

    /**
     * EventBus handler that reloads the balance after a charge or exchange succeeds.
     */
    @Subscribe
    public void onChargeSuccess(ChargeSuccessEvent event) {
        loadBalance();
    }

    /**
     * After a user change, the list restarts from page 1 and the balance is fetched for the new
     * user.
     */
    @Override
    protected void onUserInfoChanged() {
        super.onUserInfoChanged();
        loadGoods(true);
        loadBalance();
    }
}
