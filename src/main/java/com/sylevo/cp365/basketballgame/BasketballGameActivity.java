/*
 * Runs the basketball bet screen: onCreate reads the unit price, builds a cursor loader and
 * presenter for the current play type, and showPlayType binds an adapter to the presenter's cursor
 * and starts loading. The presenter then drives the screen through the view callbacks: showCursor
 * swaps rows, showBetCount and showSelectedCount update the bottom bar, and showTypes labels the
 * pass-type button. betCount, unitPrice, goldAmount and the text of tv_money are shared by those
 * callbacks, the quick-amount clicks and jumpToConfirm.
 */
package com.sylevo.cp365.basketballgame;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.customview.ChuanfaDialog;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;

import java.util.ArrayList;

/**
 * Basketball bet screen on a full page: the hot matches with let-win-lose (12) or big-small (14)
 * picks, pass type and stake; "投注" goes on to {@link BasketballGameConfirmActivity}.
 */
public class BasketballGameActivity extends BaseActivity implements BasketballGameContract.BasketballView,
        ChuanfaDialog.ChuanfaDialogListener {
    private static final String LOTTERY_ID = "200";

    ImageButton imgbtn_clear;
    TextView tv_betcount;
    TextView tv_money;
    TextView btn_chuanfa;
    ImageView btn_ok;
    Toolbar mToolbar;
    TextView emptyHintTv;
    TextView mTvBetYue;
    TextView mTv_1;
    TextView mTv_5;
    TextView mTv_10;
    RelativeLayout mRlBottom;

    /**
     * Evaluates to "200game"; the same key goes to both the loader and the adapter.
     */
    private final String cacheKey = LOTTERY_ID + "game";
    /**
     * Holds only 12 or 14; selectPlayType flips between them.
     */
    private byte playType = 12;
    private int unitPrice;
    private int betCount;
    private String goldAmount;
    private BasketballGamePresenter presenter;
    private HotBasketballFragment.BasketballGameAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, BasketballGameActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basketball_game);
        setTitle("篮球竞猜");
        // Falls back to 20 when no unit price has been stored.
        unitPrice = PreferenceUtils.getInt(this, "bet_unitprice", 20);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(null);
        BasketballCursorLoader loader = new BasketballCursorLoader(this, cacheKey, playType);
        presenter = new BasketballGamePresenter(this, getSupportLoaderManager(), loader, apiService, null, playType);
        showPlayType();
    }

    private void showPlayType() {
        // The pass type is set before the adapter is built so the adapter starts from the
        // presenter's cursor for the new play type.
        presenter.setPassType(playType);
        adapter = new HotBasketballFragment.BasketballGameAdapter(this, presenter.dataSource.queryCursor(), cacheKey,
                LOTTERY_ID, playType, bean -> presenter.onBetItemSelected(bean));
        mRecyclerView.setAdapter(adapter);
        presenter.startLoader();
        // Clear stays disabled until a bet count above zero re-enables it through
        // setButtonsEnabled.
        imgbtn_clear.setEnabled(false);
        // The loading dialog is dismissed by showTimeStamp on success or by showError.
        showLoading("请稍候");
        presenter.loadBets(playType, "", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is refreshed on every resume, but only for a logged-in user; until then
        // goldAmount stays null and the all-in button does nothing.
        if (isLoggedIn()) {
            presenter.loadGoldBalance(getUserName2(), this);
        }
    }

    /** Toggles between let-win-lose and big-small. */
    public void selectPlayType() {
        // The selection is cleared first so picks from one play type never carry over into the
        // other.
        doClearSelected();
        playType = playType == 12 ? (byte) 14 : (byte) 12;
        showPlayType();
    }

    public void doClearSelected() {
        presenter.clearSelection();
    }

    public void showChuanfaDialog() {
        ChuanfaDialog.newInstance(presenter.getTypeNames(), presenter.getSelectedTypes())
                .show(getSupportFragmentManager(), "chuanfa");
    }

    public void jumpToConfirm(View view) {
        if (!isLoggedIn()) {
            LoginActivity.launchHomeFromContext(this);
        } else if (presenter.getSelectedTypes().isEmpty()) {
            showChuanfaDialog();
        } else {
            // The multiple is the entered money divided by twice the bet count; for example, 120
            // with betCount 3 gives 120 / 6 = 20, and integer division drops any remainder.
            int multiple = Integer.parseInt(tv_money.getText().toString()) / (2 * betCount);
            startActivity(BasketballGameConfirmActivity.createIntent(this, presenter.getBeans(),
                    presenter.getSelectedTypes(), LOTTERY_ID, playType, betCount, multiple, unitPrice));
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_all) {
            if (betCount == 0 || TextUtils.isEmpty(goldAmount)) {
                return;
            }
            // The balance string is truncated to whole beans, so "537.5" becomes 537.
            int balance = (int) Double.parseDouble(goldAmount);
            // Rounds the balance down to a whole number of bet rounds; with betCount 2 and
            // unitPrice 20 the step is 40, and 537 - 537 % 40 = 520.
            int all = balance - balance % (betCount * unitPrice);
            if (all == 0) {
                showToast("余额不足~");
            } else {
                tv_money.setText(String.valueOf(all));
            }
        } else if (view instanceof TextView) {
            int money = Integer.parseInt(tv_money.getText().toString());
            tv_money.setText(String.valueOf(money + Integer.parseInt(((TextView) view).getText().toString())));
        }
    }

    @Override
    public void updateSelectedTypes(ArrayList<String> selected) {
        presenter.updateSelectedTypes(selected);
    }

    @Override
    public void showCursor(Cursor cursor) {
        adapter.changeCursor(cursor);
    }

    @Override
    public void showGoldBalance(String balance) {
        goldAmount = balance;
        mTvBetYue.setText(balance + "  金豆");
    }

    @Override
    public void showTimeStamp(String timeStamp, boolean isListEmpty) {
        dismissLoading();
        // The empty hint shows only when the presenter reports an empty list and the adapter has
        // no rows either.
        emptyHintTv.setVisibility(isListEmpty && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        btn_ok.setEnabled(enabled);
        imgbtn_clear.setEnabled(enabled);
        mRlBottom.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTypes(boolean betBtnEnabled, ArrayList<String> typeNames) {
        btn_chuanfa.setEnabled(betBtnEnabled);
        // With no pass types the label is "串法", with one it is that type's name, and with several
        // it is "多串...".
        btn_chuanfa.setText(typeNames.isEmpty() ? "串法" : typeNames.size() > 1 ? "多串..." : typeNames.get(0));
    }

    @Override
    public void showSelectedCount(int size) {
        // Zero goes through showBetCount so betCount and the buttons are reset as well; otherwise
        // only the labels change, the money resets to 0 and betCount keeps its old value.
        if (size == 0) {
            showBetCount(0);
        } else {
            tv_betcount.setText(String.valueOf(size));
            tv_money.setText("0");
        }
    }

    @Override
    public void showTooManySelected() {
        showToast("目前串关最多支持8场哦");
    }

    @Override
    public void showMaxSelected(int max) {
        showToast("最多只能选择" + max + "场比赛");
    }

    @Override
    public void showTypeLimit(int max) {
        showToast("最多只能选择" + max + "个串法");
    }

    @Override
    public void showError() {
        dismissLoading();
    }

    @Override
    public void showBetCount(int value) {
        // betCount is kept for the all-in rounding and for the multiple in jumpToConfirm.
        betCount = value;
        tv_betcount.setText(String.valueOf(value));
        tv_money.setText(String.valueOf(unitPrice * value));
        // The quick amounts are 1, 5 and 10 rounds; with unitPrice 20 and value 3 they read 60,
        // 300 and 600.
        mTv_1.setText(String.valueOf(unitPrice * value));
        mTv_5.setText(String.valueOf(unitPrice * value * 5));
        mTv_10.setText(String.valueOf(unitPrice * value * 10));
        setButtonsEnabled(value > 0);
    }
}
