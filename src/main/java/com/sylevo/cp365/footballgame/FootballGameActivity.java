/*
 * Lists the matches of one league for guessing and keeps a bet bar in step with the picks. The
 * presenter loads the rows, owns the picks and the chosen pass types, and reports back through the
 * BetStateListener methods, which redraw the count, stake and pass-type button. Picks are saved in
 * preferences under a key of cacheKey, an underscore and the play type: 1 for win-draw-lose and 15
 * for handicap. Bets go through BasketfootballBetDialog. Results come back as IdTitleItem and
 * SizeHolder events, and this screen acts only on those whose number equals BET_TYPE.
 */
package com.sylevo.cp365.footballgame;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.FootballGameDetailActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.customview.ChuanfaDialog;
import com.sylevo.cp365.dialog.BasketfootballBetDialog;
import com.sylevo.cp365.event.IdTitleItem;
import com.sylevo.cp365.event.SizeHolder;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Football guess on the matches of one league (e.g. "中超"): win-draw-lose or handicap picks, pass
 * type, quick amounts and the gold bet, like the hot list of FootballGameTabActivity.
 */
public class FootballGameActivity extends BaseActivity implements FootballGameCallbacks.BetStateListener,
        ChuanfaDialog.ChuanfaDialogListener {
    private static final String EXTRA_LEAGUE = "league";
    /** Event type of this screen's bets (IdTitleItem / SizeHolder), apart from the other bet lists. */
    private static final int BET_TYPE = 4;
    private static final String LOTTERY_TYPE = "201";

    ImageView imgbtn_clear;
    TextView tv_betcount;
    TextView tv_money;
    TextView btn_chuanfa;
    ImageView btn_ok;
    TextView winloseTitleTv;
    ImageView winloseIndicator;
    TextView letwinloseTitleTv;
    ImageView letwinloseIndicator;
    TextView mTvBetYue;
    TextView mTv_1;
    TextView mTv_5;
    TextView mTv_10;
    RelativeLayout mRlBottom;

    private String league;
    private String cacheKey;
    /**
     * Starts at 1 (win-draw-lose), so the store and presenter built in onCreate begin on that play
     * type.
     */
    private byte playType = 1;
    private int unitPrice;
    private int betCount;
    private String goldBalance;
    private FootballGamePresenter presenter;
    private FootballGameHotFragment.NewFootballAdapter adapter;

    /** The guess screen for the matches of a league. */
    public static Intent createIntent(Context context, String league) {
        Intent intent = new Intent(context, FootballGameActivity.class);
        intent.putExtra(EXTRA_LEAGUE, league);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_game);
        league = getIntent().getStringExtra(EXTRA_LEAGUE);
        setTitle(TextUtils.isEmpty(league) ? "足球竞猜" : league);
        // Gives "201gameleague", which prefixes the preference key for saved picks, for example
        // "201gameleague_15" for handicap.
        cacheKey = LOTTERY_TYPE + "gameleague";
        // The price of one bet, read from preferences and 20 when none is stored; every stake
        // below is a multiple of it.
        unitPrice = PreferenceUtils.getInt(this, "bet_unitprice", 20);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(null);
        FootballSelectionStore store = new FootballSelectionStore(this, cacheKey, playType, false);
        presenter = new FootballGamePresenter(this, false, (byte) 1, getSupportLoaderManager(), store, apiService, null, playType);
        showPlayType((byte) 1);
    }

    /**
     * Each switch builds a new adapter for the type, reloads the list, and then restores the picks
     * saved for that type. The restore must run after the adapter is set so the restored rows can
     * be drawn.
     */
    private void showPlayType(byte type) {
        playType = type;
        boolean winLose = type == 1;
        winloseTitleTv.setTextColor(getResources().getColor(winLose ? R.color.color_d93635 : R.color.color_333333));
        letwinloseTitleTv.setTextColor(getResources().getColor(winLose ? R.color.color_333333 : R.color.color_d93635));
        winloseIndicator.setVisibility(winLose ? View.VISIBLE : View.INVISIBLE);
        letwinloseIndicator.setVisibility(winLose ? View.INVISIBLE : View.VISIBLE);
        presenter.setPlayType(type);
        adapter = new FootballGameHotFragment.NewFootballAdapter(this, null, LOTTERY_TYPE, cacheKey, type,
                bean -> presenter.onBeanSelected(bean));
        mRecyclerView.setAdapter(adapter);
        presenter.startLoading();
        presenter.restoreSelection(type, PreferenceUtils.getString(this, cacheKey + "_" + type, ""), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadGold();
    }

    private void loadGold() {
        // With no login there is no balance to show; the "all" quick amount then does nothing,
        // because goldBalance stays empty.
        if (!isLoggedIn()) {
            return;
        }
        // Runs on every resume and after each successful bet. bindToLifecycle stops the result
        // from reaching views of a screen that has ended.
        apiService.getGoldenMoney(getUserName2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(gold -> {
                    if (gold != null && "0000".equals(gold.getCode())) {
                        goldBalance = gold.getData().getGold_amount();
                        mTvBetYue.setText(goldBalance + "  金豆");
                    }
                }, new ErrorConsumer());
    }

    public void selectTitleWinLose() {
        // Clears first so picks made under one play type are not carried into the other.
        doClearSelected();
        showPlayType((byte) 1);
    }

    public void selectTitleLetWinLose() {
        doClearSelected();
        showPlayType((byte) 15);
    }

    public void doClearSelected() {
        presenter.clearSelected();
    }

    public void showChuanfaDialog() {
        ChuanfaDialog.newInstance(presenter.getChuanfaOptions(), presenter.getSelectedChuanfa())
                .show(getSupportFragmentManager(), "chuanfa");
    }

    public void jumpToConfirm(View view) {
        if (!isLoggedIn()) {
            com.sylevo.cp365.ui.activity.LoginActivity.launchHomeFromContext(this);
            return;
        }
        // With no pass type chosen, the dialog opens instead of the bet, and the user must confirm
        // again.
        if (presenter.getSelectedChuanfa().isEmpty()) {
            showChuanfaDialog();
            return;
        }
        // Depends on betCount being above zero; setBottomEnabled enables this button only then.
        // Example: a stake of 200 with betCount 5 passes 200 / 10 = 20. Integer division drops any
        // remainder.
        int money = Integer.parseInt(tv_money.getText().toString());
        BasketfootballBetDialog.newInstance(presenter.getSelectedMatches(), presenter.getSelectedChuanfa(),
                LOTTERY_TYPE, playType, betCount, money / (2 * betCount), unitPrice, getUserName2(),
                "竞猜方式：" + btn_chuanfa.getText().toString(), BET_TYPE)
                .show(getSupportFragmentManager(), "bet");
    }

    /** Quick amounts add their number to the stake; "all" stakes the largest multiple the balance covers. */
    public void onViewClicked(View view) {
        int money = Integer.parseInt(tv_money.getText().toString());
        int id = view.getId();
        if (id == R.id.iv_all) {
            if (betCount == 0 || TextUtils.isEmpty(goldBalance)) {
                return;
            }
            // The fraction is cut off, so "1234.5" gives 1234. With betCount 2 and unitPrice 20,
            // the step is 40 and all = 1234 - 34 = 1200. A balance below one step, such as 30,
            // gives 0, and the toast is shown.
            int balance = (int) Double.parseDouble(goldBalance);
            int all = balance - balance % (betCount * unitPrice);
            if (all == 0) {
                showToast("余额不足~");
            } else {
                tv_money.setText(String.valueOf(all));
            }
        } else if (view instanceof TextView) {
            // The quick amounts add to the stake rather than replace it. Example: a stake of 60
            // plus the "300" button gives 360.
            tv_money.setText(String.valueOf(money + Integer.parseInt(((TextView) view).getText().toString())));
        }
    }

    @Subscribe
    public void onBetSuccess(IdTitleItem item) {
        // Other bet lists post the same event type, so only this screen's BET_TYPE is handled.
        if (item.getId() != BET_TYPE) {
            return;
        }
        // The balance is loaded again because the bet spent gold. "继续竞猜" clears the picks for a
        // new guess.
        loadGold();
        new AlertDialog.Builder(this).setMessage("竞猜成功")
                .setPositiveButton("查看详情", (d, w) -> startActivity(FootballGameDetailActivity.newIntent(this, item.getTitle())))
                .setNegativeButton("继续竞猜", (d, w) -> doClearSelected())
                .show();
    }

    @Subscribe
    public void onGoldNotEnough(SizeHolder holder) {
        if (holder.getSize() == BET_TYPE) {
            new AlertDialog.Builder(this).setMessage("金豆余额不足了!\n是否去兑换")
                    .setPositiveButton("去兑换", (d, w) -> CrystalMallActivity.start(this))
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears down the activity.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void updateSelectedTypes(ArrayList<String> selected) {
        presenter.setSelectedChuanfa(selected);
    }

    @Override
    public void onBetCountChanged(int betCount) {
        this.betCount = betCount;
        tv_betcount.setText(String.valueOf(betCount));
        // Every change of bet count resets the stake to one unit per bet. Example: unitPrice 20
        // and betCount 3 give a stake of 60 and quick amounts of 60, 300 and 600.
        tv_money.setText(String.valueOf(unitPrice * betCount));
        mTv_1.setText(String.valueOf(unitPrice * betCount));
        mTv_5.setText(String.valueOf(unitPrice * betCount * 5));
        mTv_10.setText(String.valueOf(unitPrice * betCount * 10));
        setBottomEnabled(betCount > 0);
    }

    /** The table changed: show this league's rows. */
    @Override
    public void updateCursor(Cursor cursor) {
        // The passed cursor is not used. The rows come from the presenter, filtered to this
        // screen's league.
        adapter.changeCursor(presenter.queryChildCursor(league, (byte) 1));
    }

    @Override
    public void onTip(String tip) {
        showToast(tip);
    }

    @Override
    public void setBottomEnabled(boolean enabled) {
        btn_ok.setEnabled(enabled);
        imgbtn_clear.setEnabled(enabled);
        // A count of 0 hides the whole bar as well as disabling its buttons.
        mRlBottom.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateChuanfaText(boolean enabled, ArrayList<String> codes) {
        btn_chuanfa.setEnabled(enabled);
        // No pass type shows "串法", one shows its code, and two or more show "多串...".
        btn_chuanfa.setText(codes.isEmpty() ? "串法" : codes.size() > 1 ? "多串..." : codes.get(0));
    }

    @Override
    public void onBetCountReset(int betCount) {
        // A count of 0 means the selection was cleared, so the whole bar is reset. Any other
        // number only updates the count text, and the stake stays as it is.
        if (betCount == 0) {
            onBetCountChanged(0);
        } else {
            tv_betcount.setText(String.valueOf(betCount));
        }
    }

    @Override
    public void saveAndRefresh(String selected) {
        // Saves under the current play type's key, which showPlayType reads back on the next
        // switch. It also closes the wait dialog that showWaiting opened.
        PreferenceUtils.putString(this, cacheKey + "_" + playType, selected);
        dismissLoading();
    }

    @Override
    public void showWaiting() {
        showLoading("请稍候");
    }

    @Override
    public void onRefreshRequest() {
        dismissLoading();
    }
}
