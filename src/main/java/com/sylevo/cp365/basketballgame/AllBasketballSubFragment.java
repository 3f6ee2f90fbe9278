/*
 * Shows one tab of combined basketball betting: a match list read from a cursor, and a bottom bar
 * with the bet count, the stake and the chosen 串法, plus buttons that set or add to the stake. Taps
 * in the adapter go to BasketballGameSubPresenter, which calls back through the BasketballView
 * methods here to update counts, 串法 names and button state. passType (12 or 14) and tabIndex
 * choose the data and the stored timestamp, and every change of passType clears the selection and
 * rebuilds the adapter. The presenter is built in onActivityCreated, and the handlers that follow
 * need it to exist.
 */
package com.sylevo.cp365.basketballgame;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.event.ResetSelectedEvent;
import com.sylevo.cp365.event.BasketClickEvent;
import com.sylevo.cp365.event.BasketSelectedSubEvent;
import com.sylevo.cp365.event.ScoreHolder;
import com.sylevo.cp365.event.IdTitleItem;
import com.sylevo.cp365.event.SizeHolder;
import com.sylevo.cp365.customview.ChuanfaDialog;
import com.sylevo.cp365.dialog.BasketfootballBetDialog;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.BasketballGameDetailActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 综合投注
 */
public class AllBasketballSubFragment extends BaseFragment implements BasketballGameContract.BasketballView, ChuanfaDialog.ChuanfaDialogListener {
    @BindView(R.id.basketballgame_clear)
    ImageView imgbtn_clear;
    @BindView(R.id.basketballgame_tv_betcount)
    TextView tv_betcount;
    @BindView(R.id.basketballgame_tv_money)
    TextView tv_money;
    @BindView(R.id.basketballgame_btn_chuanfa)
    TextView btn_chuanfa;
    @BindView(R.id.basketballgame_btn_ok)
    TextView btn_ok;
    @BindView(R.id.basketballgame_hint_tv)
    TextView emptyHintTv;
    @BindView(R.id.tv_bet_yue)
    TextView mTvBetYue;
    @BindView(R.id.tv_1)
    TextView mTv_1;
    @BindView(R.id.tv_5)
    TextView mTv_5;
    @BindView(R.id.tv_10)
    TextView mTv_10;
    @BindView(R.id.basketballgame_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.basketball_playtype_letwinlose)
    TextView basketballPlaytypeLetwinlose;
    @BindView(R.id.basketball_playtype_bigsmall)
    TextView basketballPlaytypeBigsmall;
    @BindView(R.id.iv_line_left)
    ImageView ivLineLeft;
    @BindView(R.id.iv_line_right)
    ImageView ivLineRight;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    BasketballGameSubPresenter presenter;
    AllBasketballSubAdapter adapter;

    /**
     * Prefixed to prefKey in onCreate, and passed to the adapter and the bet dialog.
     */
    String lotteryId = "200";
    /**
     * Starts at 12, the value the let-win-lose tab sets; the big-small tab sets 14.
     */
    byte passType = 12;
    private String gameType = "1";
    /**
     * Last count shown, reused by the all-in button and by onResetSelected.
     */
    private int betCount = 0;
    /**
     * Set from tabIndex in onCreate and left null for any tab other than 0 and 1.
     */
    String prefKey;
    String serverTime;// 服务器端时间
    /**
     * While true, the next showCursor expands every group once; showTimeStamp sets it again.
     */
    private boolean firstLoad = true;
    /**
     * Per-bet price read from preferences in onActivityCreated, defaulting to 20; the stake shown
     * is unitPrice times the bet count.
     */
    private int unitPrice;
    private int tabIndex;
    //用户金币余额
    private String goldAmount;


    /**
     * The position is stored under "item" and read back as tabIndex in onCreate.
     */
    public static AllBasketballSubFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("item", position);
        AllBasketballSubFragment fragment = new AllBasketballSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public byte getPlayType() {
        return passType;
    }




    /**
     * Balances above 9999 are shown in units of ten thousand with two decimals: "25000" becomes
     * "2.50万  金豆", while "9999" is shown as it is.
     */
    private void setBalanceText(TextView textView, String balance) {
        double doubleBalance = Double.parseDouble(balance);
        if (doubleBalance > 9999) {
            DecimalFormat df = new DecimalFormat("##0.00");
            textView.setText(df.format(doubleBalance / 10000) + "万  金豆");
        } else {
            textView.setText(balance + "  金豆");
        }
    }

    /**
     * 刷新界面,一般在选择玩法类型时候调用
     */
    private void refreshAdapter() {
        // The presenter gets the current pass type before the new adapter is built on a fresh
        // cursor for this tab.
        presenter.setPassType(passType);
        adapter = new AllBasketballSubAdapter(getActivity(),
                presenter.subDataSource.queryCursorByTab(tabIndex),
                tabIndex,
                prefKey,
                lotteryId,
                passType,
                presenter,
                basketballMatchBean -> {
                    //选中比赛的数量 合单
                    presenter.onBetItemSelected(basketballMatchBean);
                });
        mRecyclerView.setAdapter(adapter);

        // Clear stays disabled until setButtonsEnabled turns it on for a nonzero count.
        presenter.startLoader();
        imgbtn_clear.setEnabled(false);
        // The stamp saved for this prefKey and pass type (empty on the first run) is sent with the
        // bet request, and showTimeStamp later saves the new stamp under the same key.
        String lastStamp = PreferenceUtils.getString(getActivity(), buildKey(prefKey, passType), "");
        presenter.loadBets(passType, lastStamp, this);
    }

    private void addAmount(int number) {
        // Adds a quick amount to the stake already shown: a stake of 60 plus a button showing 100
        // gives 160.
        int amount = Integer.parseInt(tv_money.getText().toString()) + number;
        tv_money.setText(String.valueOf(amount));
    }

    //获取用户的金豆余额
    private void loadGoldBalance() {
        // Fetches on the io scheduler and handles the result on the main thread; bindToLifecycle
        // drops it once the fragment's lifecycle ends, and errors go to ErrorConsumer.
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(goldenMoney -> {
                    if (goldenMoney == null) return;
                    // Only code "0000" updates goldAmount, which the all-in button later parses as
                    // a number and rounds down to whole units.
                    if ("0000".equals(goldenMoney.getCode())) {
                        goldAmount = goldenMoney.getData().getGold_amount();
                        setBalanceText(mTvBetYue, goldAmount);
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * For tab 0 and pass type 12 this gives "200gameAll_Time_12", so each tab and pass type keeps
     * its own stamp.
     */
    public String buildKey(String prefKey, byte passType) {
        return prefKey + "_" + passType;
    }

    @Override
    public void showCursor(Cursor cursor) {
        // The adapter takes every new cursor, but groups are expanded only on the first cursor
        // after a load.
        adapter.setGroupCursor(cursor);

        if (firstLoad) {
            // 默认展开
            for (int pos = 0; pos < adapter.getGroupCount(); pos++) {
                adapter.expandGroup(pos);
            }
            firstLoad = false;
        }
    }

    @Override
    public void showGoldBalance(String balance) {
    }

    @Override
    public void showTimeStamp(String stamp, boolean needReset) {
        // Saves the new stamp and sets firstLoad again, so the next cursor opens with every group
        // expanded.
        firstLoad = true;
        PreferenceUtils.putString(getActivity(), buildKey(prefKey, passType), stamp);
        // After a 600 ms delay on the main thread, the loading dialog closes and the empty hint is
        // shown only when the adapter has no items.
        Observable.timer(600L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        dismissLoading();
                        if (adapter.getItemCount() == 0) {
                            emptyHintTv.setVisibility(View.VISIBLE);
                        } else {
                            emptyHintTv.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void updateSelectedTypes(ArrayList<String> list) {
        presenter.updateSelectedTypes(list);
    }

    @Override
    public void setButtonsEnabled(boolean enable) {
        btn_ok.setEnabled(enable);
        imgbtn_clear.setEnabled(enable);
        if (enable) {
            mRlBottom.setVisibility(View.VISIBLE);
        } else {
            mRlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTypes(boolean isZhushu, ArrayList<String> list) {
        // Button text follows the number of chosen 串法: several show "多串...", one shows its own
        // name, and none restores "串法" and disables OK.
        int size = list.size();
        btn_chuanfa.setEnabled(isZhushu);
        if (size > 0) {
            if (size > 1) {
                btn_chuanfa.setText("多串...");
            } else {
                btn_chuanfa.setText(list.get(0));
            }
        } else {
            btn_chuanfa.setText("串法");
            btn_ok.setEnabled(false);
            mRlBottom.setVisibility(View.GONE);
        }
        // This runs last, so isZhushu alone decides the bottom bar's final visibility, even when
        // the list is empty.
        if (isZhushu) {
            mRlBottom.setVisibility(View.VISIBLE);

        } else {
            mRlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSelectedCount(int count) {
        // A zero count goes through showBetCount(0), which also hides the bar; any other count is
        // shown with the stake reset to "0" and the buttons left as they are.
        if (count == 0) {
            showBetCount(0);
        } else {
            betCount = count;
            tv_betcount.setText(String.valueOf(betCount));
            tv_money.setText("0");
        }
    }

    @Override
    public void showTooManySelected() {
        showToast("目前串关最多支持8场哦");
    }

    @Override
    public void showMaxSelected(int passTypeCount) {
        showToast("最多只能选择" + passTypeCount + "场比赛");
    }

    @Override
    public void showTypeLimit(int length) {
        showToast("最多只能选择" + length + "个串法");
    }

    @OnClick(R.id.basketballgame_clear)
    public void doClearSelected() {
        presenter.clearSelection();
    }

    @Override
    public void showError() {
        dismissLoading();
    }

    @Override
    public void showBetCount(int count) {
        // With unitPrice 20 and 3 bets, the stake shows 60 and the quick-amount buttons are
        // updated from 60; the buttons and bar are enabled only for a nonzero count.
        tv_money.setText(String.valueOf(unitPrice * count));
        DialogUtils.updateQuickAmounts(mTv_1, mTv_5, mTv_10, unitPrice * count);
        tv_betcount.setText(String.valueOf(count));
        betCount = count;
        setButtonsEnabled(count > 0);
    }

    public byte getPassType() {
        return passType;
    }

    @OnClick(R.id.basketballgame_btn_ok)
    void jumpToConfirm(View v) {
        // With no 串法 chosen, the picker opens instead of the bet dialog.
        if (presenter.getSelectedTypes().size() == 0) {
            showChuanfaDialog();
            return;
        }


        // The argument after the bet count is the stake divided by twice the bet count, using
        // integer division: a stake of 120 with 3 bets gives 20.
        BasketfootballBetDialog.newInstance(presenter.getBeans(), presenter.getSelectedTypes(),
                lotteryId,
                passType,
                Integer.valueOf(tv_betcount.getText().toString()),
                Integer.parseInt(tv_money.getText().toString()) / ((Integer.valueOf(tv_betcount.getText().toString()) * 2)),
                unitPrice,
                getUserName(),
                "竞猜方式：" + btn_chuanfa.getText().toString(), 1
        ).show(getChildFragmentManager(), "");

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no item animator, cursor swaps redraw rows without change animations.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(null);
        // The loader and the presenter use prefKey and tabIndex from onCreate, and the pass type
        // current at this point.
        BasketballMatchCursorLoader loader = new BasketballMatchCursorLoader(getActivity(),
                prefKey,
                passType,
                tabIndex);
        presenter = new BasketballGameSubPresenter(this,
                getActivity().getSupportLoaderManager(),
                loader,
                apiService,
                serverTime,
                passType, tabIndex);
        // The presenter must exist before this call; unitPrice is read only afterwards.
        refreshAdapter();
        unitPrice = PreferenceUtils.getInt(getActivity(), "bet_unitprice", 20);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 returning RESULT_OK clears the current selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            doClearSelected();
        }
    }

    @Subscribe
    public void onBasketClickEvent(BasketClickEvent basketClickEvent) {
        // Only the tab whose index matches the event acts on it: type 0 switches to pass type 12
        // and type 1 to 14, each clearing and reloading.
        if (tabIndex == basketClickEvent.getTabIndex()) {
            showLoading("请稍后");
            LogUtil.logError("onreceive data is" + basketClickEvent.toString());
            if (basketClickEvent.getType() == 0) {
                passType = 12;
                doClearSelected();
                refreshAdapter();
            } else if (1 == basketClickEvent.getType()) {
                passType = 14;
                doClearSelected();
                refreshAdapter();
            }
        }
    }

    @Subscribe
    public void onBasketselectedEvent(ScoreHolder selectt) {
        // Only a score of 1 clears and reloads.
        if (selectt.getScore() == 1) {
            doClearSelected();
            refreshAdapter();
        }
    }

    @Subscribe
    public void onBasketselectedSubEvent(BasketSelectedSubEvent selectt) {
        // Any sub-selection event clears and reloads this tab.
        doClearSelected();
        refreshAdapter();
    }

    @Subscribe
    public void onBetNotEnoughGold(SizeHolder size) {
        // Only size 1 shows the low-balance dialog, and only choice 1 opens the mall.
        if (size.getSize() == 1) {
            DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", choice -> {
                if (choice == 1) {
                    CrystalMallActivity.start(getActivity());
                }
            });
        }
    }


    //投注成功
    @Subscribe
    public void onBetSuccess(IdTitleItem title) {
        // Only id 1 counts as success; choice 2 opens the match detail for the event's title, and
        // any other choice clears the selection.
        if (title.getId() == 1) {
            DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_success, "竞猜成功", choice -> {
                if (choice == 2) {
                    startActivity(BasketballGameDetailActivity.newIntent(getActivity(), title.getTitle()));
                } else {
                    doClearSelected();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tab 0 keys by time and tab 1 by league; prefKey feeds buildKey and the loader.
        tabIndex = this.getArguments().getInt("item");
        if (tabIndex == 0) {
            prefKey = lotteryId + "gameAll_Time";
        } else if (1 == tabIndex) {
            prefKey = lotteryId + "gameAll_League";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basketball_game_all_sub, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Both calls come before unbind, so any view callback they cause still finds the bound
        // views.
        presenter.onStart();
        doClearSelected();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Subscribe
    public void onResetSelected(ResetSelectedEvent resetSelected) {
        // Redraws the stored count, which also recomputes the stake from unitPrice.
        showBetCount(betCount);
    }

    @Override
    public void onResume() {
        // Each resume asks both the presenter and the direct request for the balance.
        super.onResume();
        refreshData();
        loadGoldBalance();
    }

    public void refreshData() {
        // Runs only for a logged-in user; the result reaches showGoldBalance.
        if (isLoggedIn()) {
            presenter.loadGoldBalance(getUserName(), this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the loader each time the fragment starts, besides the start inside
        // refreshAdapter.
        presenter.startLoader();
    }

    @Override
    protected void onUserInfoChanged() {
        // A user change drops the selection and reloads the list and stamps for this pass type.
        super.onUserInfoChanged();
        doClearSelected();
        refreshAdapter();
    }


    @OnClick(R.id.basketballgame_btn_chuanfa)
    public void showChuanfaDialog() {
        // Passes every 串法 name and the current choices to the dialog.
        ChuanfaDialog.newInstance(presenter.getTypeNames(), presenter.getSelectedTypes()).show(getChildFragmentManager(), "chuanfa");
    }

    @OnClick({R.id.tv_1, R.id.tv_5, R.id.tv_10, R.id.iv_all, R.id.basketball_playtype_letwinlose, R.id.basketball_playtype_bigsmall})
    public void onViewClicked(View view) {
        // Views are told apart by id: three quick-amount buttons, the all-in button and the two
        // play-type tabs.
        switch (view.getId()) {
            case R.id.tv_1:
                // Each quick button adds the number it currently shows, as set by showBetCount.
                addAmount(Integer.parseInt(mTv_1.getText().toString()));
                break;
            case R.id.tv_5:
                addAmount(Integer.parseInt(mTv_5.getText().toString()));
                break;
            case R.id.tv_10:
                addAmount(Integer.parseInt(mTv_10.getText().toString()));
                break;
            case R.id.iv_all:
                // This does nothing without a counted bet or a loaded balance, which also keeps
                // the modulo divisor nonzero.
                if (betCount != 0 && goldAmount != null) {
                    // The balance is rounded down to whole units, then down to a multiple of one
                    // full round of bets: a balance of 1050.7 with 2 bets at 20 gives 1050 % 40 =
                    // 10, so the stake becomes 1040; a balance of 30 leaves 0 and only shows the
                    // toast.
                    int goldAmountAll = (int) Double.parseDouble(goldAmount);
                    int gold = goldAmountAll % (betCount * unitPrice);
                    int gold_amount_left = goldAmountAll - gold;
                    if (gold_amount_left == 0) {
                        showToast("余额不足~");
                        return;
                    }
                    tv_money.setText(String.valueOf(gold_amount_left));
                }
                break;
            case R.id.basketball_playtype_letwinlose:
                // Highlights this tab and its underline, switches to pass type 12 and reloads with
                // the selection cleared; the big-small case below mirrors this with 14.
                basketballPlaytypeLetwinlose.setTextColor(getResources().getColor(R.color.color_d93635));
                basketballPlaytypeBigsmall.setTextColor(getResources().getColor(R.color.color_333333));
                ivLineLeft.setVisibility(View.VISIBLE);
                ivLineRight.setVisibility(View.GONE);
                passType = 12;
                showLoading("请稍后");
                doClearSelected();
                refreshAdapter();
                break;
            case R.id.basketball_playtype_bigsmall:
                basketballPlaytypeBigsmall.setTextColor(getResources().getColor(R.color.color_d93635));
                basketballPlaytypeLetwinlose.setTextColor(getResources().getColor(R.color.color_333333));
                ivLineLeft.setVisibility(View.GONE);
                ivLineRight.setVisibility(View.VISIBLE);
                passType = 14;
                showLoading("请稍后");
                doClearSelected();
                refreshAdapter();
                break;
            default:
                break;
        }
    }


}
