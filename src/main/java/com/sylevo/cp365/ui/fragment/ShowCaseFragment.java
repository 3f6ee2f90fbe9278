/*
 * Shows the user's gold and crystal balances above a paged, three-column grid of showcase items,
 * with pull-to-refresh and a load-more footer. Balances are fetched when the activity is created,
 * on every resume and on each BalanceRefreshEvent. The list is loaded by loadData, ten items per
 * request. Refresh, resume and the pull handler reset the shared pageIndex to 1, and load-more
 * asks for the next page. Tapping an item asks for confirmation, then opens the main screen and
 * notifies the host activity through SelectListener.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vertical.util.MathUtils;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.ShowCaseListAdapter;
import com.sylevo.cp365.callback.SelectListener;
import com.sylevo.cp365.caibodata.ShowCaseListData;
import com.sylevo.cp365.event.BalanceRefreshEvent;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.ChargeCenterActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.LiveMyRechargeActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ShowCaseFragment extends BaseFragment {

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.gold_money_count_tv)
    TextView goldMoneyCountTv;
    @BindView(R.id.diamond_money_count_tv)
    TextView diamondMoneyCountTv;
    @BindView(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_rl)
    LinearLayout emptyRl;
    /**
     * Footer helper that calls loadData(false) for more items and loadData(true) for a refresh; it
     * is hidden once a page returns fewer than ten items.
     */
    LoadMoreFooter loadMoreHelper;
    /**
     * Backing list handed to the adapter by reference, so loadData mutates it in place and then
     * calls notifyDataSetChanged; a refresh clears it and every later page appends to it.
     */
    private List<ShowCaseListData.DataBean> dataList;
    private ShowCaseListAdapter showCaseAdapter;
    /**
     * Host activity, cast in onAttach and told about a confirmed item choice.
     */
    private SelectListener activityCallback;
    /**
     * 水晶账户的余额
     */
    private float crystalAmount;

    /**
     * One-based number of the next page to request. It is reset to 1 on refresh and raised only
     * after a non-null response, so a refresh that loads page 1 leaves it at 2 for the next
     * load-more.
     */
    int pageIndex = 1;

    public static ShowCaseFragment newInstance() {
        Bundle args = new Bundle();

        ShowCaseFragment fragment = new ShowCaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void prepare() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first balance fetch runs here; onResume repeats it.
        refreshBalances();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws ClassCastException if the host activity does not implement SelectListener.
        activityCallback = (SelectListener) activity;
    }

    /**
     * Handles three views: the gold area opens the crystal mall, the crystal amount opens recharge
     * or login, and the empty-state image opens the charge center with argument 1.
     */
    @OnClick({R.id.gold_money_rl, R.id.diamond_money_count_tv, R.id.empty_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gold_money_rl:
                openCrystalMall();
                break;
            case R.id.diamond_money_count_tv:
                openDiamondRecharge();
                break;
            case R.id.empty_iv:
                ChargeCenterActivity.start(getActivity(), 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prepare();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_showcase, container, false);
    }

    @Subscribe
    public void onEvent(BalanceRefreshEvent event){
        refreshBalances();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads balances and page 1, replacing the list shown before.
        refreshBalances();

        loadData(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // A recreated view starts again from the first page.
        pageIndex =  1;

    }

    /**
     * Must run before any loadData call, because loadData writes into the list, adapter and views
     * created here.
     */
    private void initViews() {
        dataList =  new ArrayList<>();
        showCaseAdapter = new ShowCaseListAdapter(getActivity(), dataList, new ShowCaseListAdapter.ShowCaseClickListener() {
            @Override
            public void onItemClick(int position,ShowCaseListData.DataBean dataBean) {
                // A result of 1 counts as confirmation; any other result leaves the screen
                // unchanged.
                DialogUtils.showDialog(getActivity(), R.layout.dialog_give_prop, "将道具送给心仪主播?", result -> {
                    if (result == 1) {
                        Intent intent = IntentHelper.createMainIntent(getActivity());
                        intent.putExtra("skip_positioin", 3);
                        startActivity(intent);
                        if (activityCallback != null) activityCallback.onSelected();
                    }
                });
            }
        });
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL,
                false);
        // 最后一项占满一整行
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span is computed from the layout manager's current item count. With 10
                // items, position 9 gets 3 spans and positions 0 to 8 get 1 each.
                return  position == layoutManager.getItemCount() - 1 ? 3 : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {

            @Override
            public void doLoadMore() {

                loadData(false);
            }

            @Override
            public void doRefresh() {

                loadData(true);
            }
        }, mRecyclerView, showCaseAdapter);
        setupRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }


        });
        // The grid stays hidden behind a loading message until the first loadData response,
        // success or error, shows it and dismisses the message.
        mRecyclerView.setVisibility(View.INVISIBLE);
        showLoading(getString(R.string.str_please_wait));
    }

    /**
     * 拉取金币和水晶账户余额
     */
    private void refreshBalances() {

        // Nothing is fetched without a user name or an API service, so the text views keep their
        // layout values.
        if (TextUtils.isEmpty(getUserName()) || apiService == null) {
            return;
        }
        // Runs on an IO thread, delivers on the main thread, and is bound to the fragment
        // lifecycle so results are not delivered once the fragment has ended.
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    crystalAmount = MathUtils.parseFloat(data.getData().getCrystal_amount(), 0f);
                    // Gold is shown as the raw string, while crystal goes through
                    // AboutResources.formatAmount.
                    goldMoneyCountTv.setText(data.getData().getGold_amount());
                    diamondMoneyCountTv.setText(AboutResources.formatAmount(data.getData().getCrystal_amount()));
                }, e -> {
                    // Failures are only logged, so the previously shown balances stay on screen.
                    LogUtil.logError("load data failed" + e.toString());
                });
    }

    private void openCrystalMall() {
        CrystalMallActivity.start(getActivity());
    }
    private void openDiamondRecharge() {

        // Recharge needs a signed-in user; otherwise the login screen opens instead.
        if (isLoggedIn())
            startActivity(LiveMyRechargeActivity.newIntent(getActivity()));
        else {
            LoginActivity.launchHomeFromContext(getActivity());
        }
    }


    /**
     * Returns without a request when apiService is null. In that case the loading message and the
     * hidden grid from initViews remain.
     */
    public void loadData(boolean isRefresh) {
        if (apiService == null) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        apiService.getShowCaseList(getUserName(), 10, pageIndex)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data->{
                    // Every successful response hides the empty view, stops the pull indicator and
                    // shows the grid; the empty view returns only when a refresh gets zero items.
                    emptyRl.setVisibility(View.GONE);
                    mPtrFrameLayout.refreshComplete();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    dismissLoading();
                    // A null payload leaves the list and pageIndex unchanged.
                    if(data.getData() != null){
                        if(isRefresh) {
                            dataList.clear();
                            if(data.getData().size() == 0){
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        pageIndex++;
                        dataList.addAll(data.getData());
                        // Fewer than ten items marks the last page; for example, 7 items hide the
                        // footer, while exactly 10 keep it for another request.
                        loadMoreHelper.hideFooter(data.getData().size() < 10 ? true : false);
                        showCaseAdapter.notifyDataSetChanged();
                    }
                }, e -> {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    dismissLoading();
                    // On error pageIndex is not raised, so a retry from the footer requests the
                    // same page again.
                    if (isRefresh) {
                        mPtrFrameLayout.refreshComplete();
                    } else {
                        loadMoreHelper.showRetryState();
                    }
                });

    }
}
