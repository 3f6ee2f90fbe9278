/*
 * Shows a pageable, pull-to-refresh list of guessing questions and lets the logged-in user stake a
 * fixed amount of gold on side A or B of the one selected row. Lifecycle callbacks and the
 * pull-to-refresh handler call loadBettingList and loadGoldMoney, whose RxJava results arrive on
 * the main thread and fill the shared bettingList and the balance views. The adapter's click
 * listener edits each row's select flag, and placeBet reads that flag back to decide which row and
 * side to send. A successful bet is applied locally by updateSelectedCounts, and gold is reloaded
 * so goldBalance, which placeBet checks before sending, stays current.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.adapter.FindBetListAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.FindBetResult;
import com.sylevo.cp365.caibodata.FindBettingListData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.event.GoldChangedEvent;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.GameRecordActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.vertical.util.MathUtils;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.dialog.ConfirmDialogListener;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FindBettingListFragment extends BaseFragment {
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.gold_money_count_tv)
    TextView goldMoneyCountTv;

    @BindView(R.id.diamond_money_count_tv)
    TextView diamondMoneyCountTv;

    @BindView(R.id.gold_money_count_tv_bottom)
    TextView goldMoneyCountTvBottom;

    @BindView(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.crystal_rl)
    RelativeLayout mCrystalRl;

    /**
     * Footer that triggers loadBettingList(false) when the list scrolls to its end and shows
     * either a hidden, loading or retry state.
     */
    LoadMoreFooter loadMoreHelper;
    /**
     * Next page to request; reset to 1 for a fresh load and incremented after each successful
     * response, so it always points one page past the last page received.
     */
    int pageIndex = 1;

    private FindBetListAdapter adapter;
    /**
     * Backing list handed to the adapter in initViews; every mutation here must be followed by
     * adapter.notifyDataSetChanged to reach the screen.
     */
    private List<FindBettingListData.DataBean> bettingList;
    /**
     * Last gold balance parsed from the server, 0 until the first loadGoldMoney response arrives,
     * so a bet attempted before that always opens the recharge dialog.
     */
    private float goldBalance;

    /**
     * Bet type sent with every list and bet request and used by openRecord to pick the record tab;
     * the default is replaced by the TYPE argument in onCreate.
     */
    private String betType = "0004";
    private String linkId;

    /**
     * Arguments are stored in a Bundle rather than constructor fields so they survive the fragment
     * being recreated by the system; readArguments reads the same two keys.
     */
    public static FindBettingListFragment newInstance(String type, String linkId) {
        Bundle bundle = new Bundle();
        FindBettingListFragment bettingFragment = new FindBettingListFragment();
        bundle.putString("TYPE", type);
        bundle.putString("link_id", linkId);
        bettingFragment.setArguments(bundle);
        return bettingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before any view or request exists, because loadBettingList and
        // placeBet depend on betType and linkId.
        readArguments();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_findbettinglist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        pageIndex = 1;
    }

    /**
     * Guards login, finds the selected row, checks the local balance and only then calls the bet
     * API; amount is one of 6, 66, 666 or 6666 from onClick.
     */
    private void placeBet(final int money) {
        if (!redirectToLoginIfNeeded()) {
            //先找到选中的一条数据
            FindBettingListData.DataBean betting = null;
            // deselectOthers keeps at most one row non-zero, so the loop ends with that row or
            // null when nothing is chosen.
            for (int i = 0, size = bettingList.size(); i < size; i++) {
                if (bettingList.get(i).getSelect() != 0) {
                    betting = bettingList.get(i);
                }
            }
            if (betting != null) {
                // Uses the cached balance, e.g. goldBalance 50 and money 66 opens the recharge
                // prompt without calling the server.
                if (goldBalance < money) {
                    showRechargeDialog();
                } else {
                    // Row and side are captured now because the user may change the selection
                    // before the asynchronous response arrives.
                    final FindBettingListData.DataBean betRow = betting;
                    final int betTeam = betting.getSelect();
                    // Side 1 is sent as "A" and any other non-zero side as "B"; bindToLifecycle
                    // drops the result if the fragment is destroyed first.
                    apiService.placeFindBet(getUserName(), betType, String.valueOf(money), betting.getIssue(), betting.getSelect() == 1 ? "A":"B")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle())
                            .subscribe(new Consumer<FindBetResult>() {
                                @Override
                                public void accept(@NonNull FindBetResult findBetResult) throws Exception {
                                    String result = findBetResult.getCode();
                                    // Only "0000" counts as success; every other code is mapped to
                                    // a toast message.
                                    if ("0000".equals(result)) {
                                        updateSelectedCounts(money, betRow, betTeam);
                                    } else {
                                        showErrorByCode(result);
                                    }
                                }
                            }, new ErrorConsumer());
                }
            }else {
                showToast("请选择支持的队伍");
            }
        }
    }

    /**
     * 根据code显示错误信息
     * @param result
     */
    private void showErrorByCode(String result) {
        // Codes not listed here fall through to the generic failure message.
        if ("0335".equals(result)) {
            showToast("竞猜问题不存在");
        } else if ("0336".equals(result)) {
            showToast("竞猜问题已结束");
        } else if ("0337".equals(result)) {
            showToast("超过今日可投注上限");
        } else if ("0313".equals(result)) {
            showToast("金豆不匹配");
        } else if ("0306".equals(result)) {
            showToast("用户不存在");
        } else if ("0312".equals(result)) {
            showToast("金豆余额不足");
        } else if ("0307".equals(result)) {
            showToast("用户账户不可用");
        } else {
            showToast("竞猜失败");
        }
    }

    /**
     * 刷新下注数据
     * @param money
     */
    private void updateSelectedCounts(int money, FindBettingListData.DataBean betRow, int betTeam) {
        // Balance is reloaded from the server rather than subtracted locally, so goldBalance
        // reflects what the server actually deducted.
        loadGoldMoney();
        String selectedMoney;
        String betMoneyTxt;
        for (int i = 0, size = bettingList.size(); i < size; i++) {
            // Matches by reference, so if a fresh load replaced the rows after the bet was sent,
            // no row is updated and the counts wait for the next refresh.
            if (bettingList.get(i) == betRow) {
                int selectedTeam = betTeam;
                bettingList.get(i).setMySelectedCount(money);
                bettingList.get(i).setShowMySelected(selectedTeam);
                if (selectedTeam == 1) {
                    // Counts are stored as text with the 金豆 suffix; e.g. "120金豆" plus 66 becomes
                    // "186金豆", and unparsable text counts as 0.
                    selectedMoney = bettingList.get(i).getOptionA_num().replace("金豆", "");
                    selectedMoney = String.valueOf(MathUtils.parseInt(selectedMoney, 0) + money) + "金豆";
                    bettingList.get(i).setOptionA_num(selectedMoney);
                    betMoneyTxt = bettingList.get(i).getOptionA_amount().replace("金豆", "");
                    betMoneyTxt = String.valueOf(MathUtils.parseInt(betMoneyTxt, 0) + money) + "金豆";
                    bettingList.get(i).setOptionA_amount(betMoneyTxt);
                } else {
                    selectedMoney = bettingList.get(i).getOptionB_num().replace("金豆", "");
                    selectedMoney = String.valueOf(MathUtils.parseInt(selectedMoney, 0) + money) + "金豆";
                    bettingList.get(i).setOptionB_num(selectedMoney);
                    betMoneyTxt = bettingList.get(i).getOptionB_amount().replace("金豆", "");
                    betMoneyTxt = String.valueOf(MathUtils.parseInt(betMoneyTxt, 0) + money) + "金豆";
                    bettingList.get(i).setOptionB_amount(betMoneyTxt);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void readArguments() {
        // Both keys match those written by newInstance; linkId may be null and is passed through
        // to the list request unchanged.
        betType = getArguments().getString("TYPE");
        linkId = getArguments().getString("link_id");
    }

    private void initViews() {
        if ("com.example.guess".equals("com.example.guess")) {
            mCrystalRl.setVisibility(View.GONE);
        }
        // The list is created before the adapter and never replaced afterwards, so the adapter and
        // the callbacks keep sharing one instance.
        bettingList = new ArrayList<>();
        adapter = new FindBetListAdapter(getActivity(), bettingList, new FindBetListAdapter.OnBetClickListener() {

            // Clears every other row first so a single selection exists across the whole list,
            // which placeBet relies on.
            private void deselectOthers(int position) {
                for (int i = 0, size = bettingList.size(); i < size; i++) {
                    if (i != position) {
                        bettingList.get(i).setSelect(0);//0是默认设置，取消选中；1是选择A队伍；2，选择B队伍。
                    }
                }
            }

            @Override
            public void onLeftClick(int position) {
                deselectOthers(position);
                int selectStatus = bettingList.get(position).getSelect();
                // Toggles side A: tapping A again clears it, while tapping from none or from B
                // switches to A.
                switch (selectStatus) {
                    case 1:
                        bettingList.get(position).setSelect(0);
                        break;
                    case 0:
                    case 2:
                        bettingList.get(position).setSelect(1);
                        break;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRightClick(int position) {
                deselectOthers(position);
                int selectStatus = bettingList.get(position).getSelect();
                // Mirror of onLeftClick for side B: B again clears it, none or A switches to B.
                switch (selectStatus) {
                    case 2:
                        bettingList.get(position).setSelect(0);
                        break;
                    case 1:
                    case 0:
                        bettingList.get(position).setSelect(2);
                        break;
                }
                adapter.notifyDataSetChanged();
            }
        });
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            // Left empty because pull-to-refresh on mPtrFrameLayout performs the fresh reload.
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadBettingList(false);
            }
        }, mRecyclerView, adapter);

        setupRefreshHeader(mPtrFrameLayout);
        // A pull reloads page 1 and the balance together.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadBettingList(true);
                loadGoldMoney();
            }
        });
        // The list stays invisible until the first response or error makes it visible in
        // loadBettingList, with a loading dialog shown meanwhile.
        mRecyclerView.setVisibility(View.INVISIBLE);
        loadBettingList(true);
        showLoading(getString(R.string.str_please_wait));
        LinearDividerDecoration decoration = new LinearDividerDecoration(getActivity(), AppUtil.dpToPx(8));
        decoration.setColor(R.color.trans);
        mRecyclerView.addItemDecoration(decoration);
    }

    private void loadGoldMoney() {
        // Skips the request for a logged-out user or before apiService is available.
        if (TextUtils.isEmpty(getUserName()) || apiService == null) {
            return;
        }
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(@NonNull GoldenMoney goldenMoney) throws Exception {
                        goldMoneyCountTv.setText(goldenMoney.getData().getGold_amount());
                        goldMoneyCountTvBottom.setText(goldenMoney.getData().getGold_amount());
                        diamondMoneyCountTv.setText(goldenMoney.getData().getCrystal_amount());
                        // Keeps the numeric copy used by placeBet's balance check; text that fails
                        // to parse yields 0.
                        goldBalance = MathUtils.parseFloat(goldenMoney.getData().getGold_amount(), 0.0F);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtil.logError("load data failed" + throwable.toString());
                    }
                });
    }

    private void openRecord() {
        if (!redirectToLoginIfNeeded()) {
            Intent intent = new Intent(getActivity(), GameRecordActivity.class);
            Bundle bundle = new Bundle();
            // Type "0004" opens the record screen on its third tab, any other type on its fourth.
            if (betType.equals("0004")) {
                bundle.putInt("index", GameRecordActivity.TAB_THREE);
            } else {
                bundle.putInt("index", GameRecordActivity.TAB_FOUR);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void openCrystalMall() {
        if ("com.example.guess".equals("com.example.guess")) {
            startActivity(new Intent(getActivity(), CrystalMallActivity.class));
        } else {
            CrystalMallActivity.start(getActivity());
        }
    }

    private void openMallOrLogin() {
        if (isLoggedIn()) {
            CrystalMallActivity.start(getActivity());
        } else {
            LoginActivity.launchHome(getActivity());
        }
    }

    private void showRechargeDialog() {
        showConfirmDialog("余额不足，是否充值？", "提示", new ConfirmDialogListener() {
            @Override
            public void onClick(int which) {
                // Only button index 1 leads to the mall; any other choice just closes the dialog.
                if (which == 1) {
                    startActivity(new Intent(getActivity(), CrystalMallActivity.class));
                }
            }
        });
    }

    /**
     * Any gold change posted on the event bus triggers a server reload of the balance.
     */
    @Subscribe
    public void onEvent(GoldChangedEvent event) {
        loadGoldMoney();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance each time the fragment becomes visible again, e.g. after returning
        // from the mall.
        loadGoldMoney();
    }

    @OnClick({R.id.diamond_money_count_tv, R.id.icon_question, R.id.icon_record, R.id.gold_money_rl, R.id.find_bet_6, R.id.find_bet_66,
            R.id.find_bet_666, R.id.find_bet_6666})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gold_money_rl:
                openCrystalMall();
                break;
            case R.id.diamond_money_count_tv:
                openMallOrLogin();
                break;
            case R.id.icon_question: //规则问号
                startActivity(CustomWebActivity.createIntent(getActivity(), "http://www.guess-help.example/xieyi/jcjbwdzsm.shtml", "你问我猜帮助"));
                break;
            case R.id.icon_record:
                openRecord();
                break;
            case R.id.find_bet_6:
                // Each bet button maps to a fixed stake; the side comes from the row currently
                // selected in the list.
                placeBet(6);
                break;
            case R.id.find_bet_66:
                placeBet(66);
                break;
            case R.id.find_bet_666:
                placeBet(666);
                break;
            case R.id.find_bet_6666:
                placeBet(6666);
                break;
        }
    }

    /**
     * Requests 20 rows of the current page; fresh resets to page 1 and replaces the list,
     * otherwise rows are appended.
     */
    public void loadBettingList(final boolean fresh) {
        if (apiService != null) {
            if (fresh) {
                pageIndex = 1;
            }
            apiService.getFindBettingList(getUserName(), 20, pageIndex, betType, linkId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new Consumer<FindBettingListData>() {
                        @Override
                        public void accept(@android.support.annotation.NonNull FindBettingListData data) throws Exception {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mPtrFrameLayout.refreshComplete();
                            dismissLoading();
                            if (data != null) {
                                if (fresh) {
                                    bettingList.clear();
                                }
                                // Page advances only on a non-null response, so a failed load-more
                                // retries the same page.
                                pageIndex++;
                                bettingList.addAll(data.getData());
                                // A page shorter than 20 rows is treated as the last page and
                                // hides the footer.
                                loadMoreHelper.hideFooter(data.getData().size() < 20);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // On failure the list is still made visible; a refresh just stops the
                            // spinner, while a load-more puts the footer into its retry state.
                            mRecyclerView.setVisibility(View.VISIBLE);
                            hideLoadingView();
                            dismissLoading();
                            if (fresh) {
                                mPtrFrameLayout.refreshComplete();
                            } else {
                                loadMoreHelper.showRetryState();
                            }
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, requesting the list and balance once the host activity exists.
        loadBettingList(false);
        loadGoldMoney();
    }
}
