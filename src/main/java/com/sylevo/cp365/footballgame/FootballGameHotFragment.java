/*
 * Shows a list of football matches for one lottery type where the user picks win, draw or lose
 * options, in either a plain or a handicap play type, and then places a bet paid in gold beans.
 * Rows come from a cursor that FootballGamePresenter supplies. The inner adapter turns each row
 * into a JCBean, and each tap toggles an option, saves it through MatchDao and passes it to the
 * presenter. The presenter calls back through BetStateListener to update the bet count, the stake,
 * the combination-type label and the bottom bar. playType is shared state: changing it means
 * clearing the selection and building a new adapter, because the adapter fixes its play type when
 * it is constructed.
 */
package com.sylevo.cp365.footballgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.FootballGameDetailActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.customview.ChuanfaDialog;
import com.sylevo.cp365.dialog.BasketfootballBetDialog;
import com.sylevo.cp365.event.IdTitleItem;
import com.sylevo.cp365.event.ResetSelectedEvent;
import com.sylevo.cp365.event.SizeHolder;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.provider.MatchDao;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.windo.common.util.PageTracker;
import com.valrovo.corelib.adapter.CursorRecyclerAdapter;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class FootballGameHotFragment extends BaseFragment implements ChuanfaDialog.ChuanfaDialogListener, FootballGameCallbacks.BetStateListener {
    @BindView(R.id.footballgame_letwinlose_title_tv)
    TextView letwinloseTitleTv;
    @BindView(R.id.footballgame_winlose_title_tv)
    TextView winloseTitleTv;
    @BindView(R.id.footballgame_tv_betcount)
    TextView tv_betcount;
    @BindView(R.id.footballgame_tv_money)
    TextView tv_money;
    @BindView(R.id.footballgame_btn_chuanfa)
    TextView btn_chuanfa;
    @BindView(R.id.footballgame_btn_ok)
    TextView btn_ok;
    @BindView(R.id.footballgame_clear)
    ImageView imgbtn_clear;
    @BindView(R.id.iv_line_left)
    ImageView ivLineLeft;
    @BindView(R.id.iv_line_right)
    ImageView ivLineRight;
    @BindView(R.id.tv_10)
    TextView mTv_10;
    @BindView(R.id.tv_5)
    TextView mTv_5;
    @BindView(R.id.tv_1)
    TextView mTv_1;
    @BindView(R.id.tv_bet_yue)
    TextView mTvBetYue;
    @BindView(R.id.footballgame_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.footballgame_hint_tv)
    TextView emptyHintTv;

    FootballGamePresenter presenter;
    NewFootballAdapter adapter;

    String cacheKey;
    String gameCode;
    String lotteryType = "201";
    byte playType = 1;
    private String goldBalance;
    private int unitPrice;
    private int pageIndex = 0;
    private String defaultMode = "1";
    private int betCount = 0;

    public FootballGameHotFragment() {
    }

    /**
     * Values above 9999 are shown in units of ten thousand with two decimals, e.g. 123456 gives
     * 12.3456, formatted as "12.35万  金豆". Values up to 9999 keep the raw string. goldAmount must
     * parse as a number.
     */
    private void showGoldAmount(TextView textView, String goldAmount) {
        double amount = Double.parseDouble(goldAmount);
        if (amount > 9999) {
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            String temp = decimalFormat.format(amount / 10000);
            textView.setText(temp + "万  金豆");
        } else {
            textView.setText(goldAmount + "  金豆");
        }
    }

    public static FootballGameHotFragment newInstance() {
        Bundle args = new Bundle();
        FootballGameHotFragment fragment = new FootballGameHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds a quick amount to the stake shown in tv_money, e.g. "40" plus 20 gives "60". tv_money
     * must hold a plain integer.
     */
    private void addMoney(int money) {
        int hequ = Integer.parseInt(tv_money.getText().toString()) + money;
        tv_money.setText(String.valueOf(hequ));
    }

    /**
     * The request runs on the IO scheduler and delivers on the main thread. The result is bound to
     * the fragment's lifecycle, so a late response after the fragment ends is dropped.
     */
    private void loadGoldBalance() {
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney myEidtBean) {
                        if (myEidtBean != null) {
                            // Only the "0000" code updates goldBalance; any other code leaves the
                            // previous balance and label unchanged.
                            if ("0000".equals(myEidtBean.getCode())) {
                                goldBalance = myEidtBean.getData().getGold_amount();
                                showGoldAmount(mTvBetYue, goldBalance);
                            }
                        }
                    }
                }, new ErrorConsumer());
    }

    /**
     * The presenter is told the play type before the adapter is built from its cursor, so the rows
     * and the saved selections match the current tab. The clear button stays disabled until a bet
     * count above zero enables it through setBottomEnabled.
     */
    private void initAdapter() {
        presenter.setPlayType(playType);
        adapter = new NewFootballAdapter(getActivity(), presenter.dataStore.queryAllCursor(), lotteryType, cacheKey, playType, new NewFootballAdapter.OnItemSelectListener() {
            @Override
            public void onSelected(JCBean bean) {
                presenter.onBeanSelected(bean);
            }
        });
        mRecyclerView.setAdapter(adapter);
        presenter.startLoading();
        imgbtn_clear.setEnabled(false);
        // Saved selections are read under a key per play type, e.g. "201gamehot_1" for the plain
        // tab and "201gamehot_15" for the handicap tab, so each tab keeps its own picks.
        String saved = PreferenceUtils.getString(getActivity(), buildCacheKey(cacheKey, playType), "");
        presenter.restoreSelection(playType, saved, this);
    }

    /**
     * Joins the base key and the play type with an underscore, e.g. "201gamehot" and 15 give
     * "201gamehot_15". saveAndRefresh writes under the same key.
     */
    public String buildCacheKey(String baseKey, byte playtype) {
        return baseKey + "_" + playtype;
    }

    @Override
    public void onBetCountChanged(int betCount) {
        // Callbacks can arrive while the activity is closing; the views are not touched then.
        if (getActivity().isFinishing()) return;

        if (betCount == 0) {
            tv_money.setText("0");
        } else {
            // The stake is the unit price times the bet count, e.g. 20 × 3 = 60. The quick-amount
            // buttons are updated with the same total.
            tv_money.setText(String.valueOf(unitPrice * betCount));
        }
        DialogUtils.updateQuickAmounts(mTv_1, mTv_5, mTv_10, unitPrice * betCount);
        tv_betcount.setText(String.valueOf(betCount));
        // The stored count feeds the "all in" button and onResetSelected.
        this.betCount = betCount;
        setBottomEnabled(betCount > 0);
    }

    @Override
    public void updateCursor(Cursor cursor) {
        adapter.changeCursor(cursor);
    }

    @Override
    public void onTip(String tip) {

    }

    @Override
    public void updateSelectedTypes(ArrayList<String> selected) {
        presenter.setSelectedChuanfa(selected);
    }

    /**
     * The bottom bet bar is shown only while something is selected. Hiding it also disables OK and
     * clear, so a bet cannot be confirmed with zero bets.
     */
    @Override
    public void setBottomEnabled(boolean enabled) {
        if (getActivity().isFinishing()) return;

        btn_ok.setEnabled(enabled);
        imgbtn_clear.setEnabled(enabled);
        if (enabled) {
            mRlBottom.setVisibility(View.VISIBLE);
        } else {
            mRlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateChuanfaText(boolean enabled, ArrayList<String> codes) {
        if (getActivity().isFinishing()) return;

        // No code shows "串法", one code shows that code, and two or more show "多串...".
        int ssize = codes.size();
        btn_chuanfa.setEnabled(enabled);
        if (ssize > 0) {
            if (ssize > 1) {
                btn_chuanfa.setText("多串...");

            } else {
                btn_chuanfa.setText(codes.get(0));
            }
        } else {
            btn_chuanfa.setText("串法");
        }
    }


    @Override
    public void onBetCountReset(int betCount) {
        // A zero count goes through onBetCountChanged so the bar is hidden as well. A non-zero
        // count updates only the count label and the stored value, leaving the stake and the bar
        // as they were.
        if (betCount == 0) {
            tv_money.setText("0");
            onBetCountChanged(0);
        } else {
            tv_betcount.setText(String.valueOf(betCount));
            this.betCount = betCount;
        }
    }

    @Override
    public void saveAndRefresh(String selected) {
        // Saves the selection string under the play-type key that initAdapter reads back on the
        // next build.
        PreferenceUtils.putString(getActivity(), buildCacheKey(cacheKey, playType), selected);
        // The loading indicator is dismissed after 600 ms, and then the empty hint shows only when
        // the adapter has no rows. The timer is bound to the lifecycle, so it does not fire after
        // the fragment is gone.
        Observable.timer(600L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((io.reactivex.functions.Consumer<Long>) l -> {
                    dismissLoading();
                    if (adapter.getItemCount() == 0) {
                        emptyHintTv.setVisibility(View.VISIBLE);
                    } else {
                        emptyHintTv.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void showTooManySelected() {
        showToast("目前串关最多支持8场哦");

    }

    @Override
    public void showMaxMatchWarning(int maxLimit) {
        showToast("最多只能选择" + maxLimit + "场比赛");
    }

    @Override
    public void showWaiting() {
        showLoading("请稍候");
    }

    @Override
    public void showMaxChuanWarning(int maxLimit) {
        showToast("最多只能选择" + maxLimit + "个串法");
    }

    @OnClick(R.id.footballgame_clear)
    public void doClearSelected() {
        presenter.clearSelected();
    }

    @Override
    public void onRefreshRequest() {
        dismissLoading();
    }

    /**
     * Loads user data only for a logged-in user, so a guest never triggers that request.
     */
    public void refreshIfLoggedIn() {
        if (isLoggedIn()) {
            presenter.loadUserData(getUserName(), this);
        }
    }

    /**
     * Switches to the handicap play type (15) and underlines the right tab. Clearing comes before
     * initAdapter so the old tab's picks do not carry into the new adapter.
     */
    @OnClick(R.id.footballgame_letwinlose_title_tv)
    void goLetWinLose(View v) {
        letwinloseTitleTv.setTextColor(getResources().getColor(R.color.color_d93635));
        winloseTitleTv.setTextColor(getResources().getColor(R.color.color_333333));
        ivLineLeft.setVisibility(View.GONE);
        ivLineRight.setVisibility(View.VISIBLE);
        playType = 15;
        doClearSelected();
        initAdapter();

    }

    /**
     * Switches back to the plain play type (1) and underlines the left tab, with the same
     * clear-then-rebuild order as goLetWinLose.
     */
    @OnClick(R.id.footballgame_winlose_title_tv)
    void goWinLose(View v) {
        winloseTitleTv.setTextColor(getResources().getColor(R.color.color_d93635));
        letwinloseTitleTv.setTextColor(getResources().getColor(R.color.color_333333));
        ivLineLeft.setVisibility(View.VISIBLE);
        ivLineRight.setVisibility(View.GONE);
        playType = 1;
        doClearSelected();
        initAdapter();
    }

    @OnClick(R.id.footballgame_btn_ok)
    void jumpToConfirm(View v) {
        if (presenter.getSelectedChuanfa().size() == 0) {//无串法，显示串法选择
            showChuanfaDialog();
        } else {
            // Count and stake are parsed back from the labels. The sixth argument is the stake
            // divided by twice the count, e.g. 120 / (2 × 3) = 20 with integer division. The
            // chosen combination label goes into the dialog text.
            BasketfootballBetDialog.newInstance(presenter.getSelectedMatches(),
                    presenter.getSelectedChuanfa(),
                    lotteryType,
                    playType,
                    Integer.valueOf(tv_betcount.getText().toString()),
                    Integer.parseInt(tv_money.getText().toString()) / (2 * Integer.valueOf(tv_betcount.getText().toString())),
                    unitPrice,
                    getUserName(),
                    "竞猜方式：" + btn_chuanfa.getText().toString(),
                    2
            ).show(getChildFragmentManager(), "");
        }
    }


    /**
     * The presenter needs the activity's loader manager, so it is built here and not earlier.
     * cacheKey is already set by onCreate, which the store and the adapter rely on.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FootballSelectionStore store = new FootballSelectionStore(getActivity(), cacheKey, playType, true);
        presenter = new FootballGamePresenter(this, true, (byte) 0, getActivity().getSupportLoaderManager(), store, apiService, gameCode, playType);
        initAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 returning RESULT_OK clears the current selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            doClearSelected();
        }
    }

    /**
     * Each bet event reloads the balance. The success dialog appears only for id 2: choice 2 opens
     * the match detail for the event's title, and any other choice clears the selection.
     */
    @Subscribe
    public void onBetSuccess(IdTitleItem item) {
        loadGoldBalance();
        if (item.getId() == 2) {
            DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_success, "竞猜成功", choice -> {
                if (choice == 2) {
                    startActivity(FootballGameDetailActivity.newIntent(getActivity(), item.getTitle()));
                } else {
                    doClearSelected();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the base key from the lottery type, e.g. "201" gives "201gamehot". buildCacheKey
        // then adds the play type to it.
        cacheKey = lotteryType + "gamehot";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_footballgamehot, container, false);
        return root;
    }

    @Override
    public void onDestroy() {
        // The presenter is released first, and the selection is cleared afterwards, before the
        // superclass tears down.
        presenter.release();
        doClearSelected();
        super.onDestroy();
    }

    @Subscribe
    public void onGoldNotEnough(SizeHolder sizeHolder) {
        // Only size 2 triggers the dialog, and only choice 1 opens the mall to exchange for more
        // gold beans.
        if (sizeHolder.getSize() == 2) {
            DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", choice -> {
                if (choice == 1) {
                    CrystalMallActivity.start(getActivity());
                }
            });
        }
    }

    @Subscribe
    public void onResetSelected(ResetSelectedEvent event) {
        // Re-applies the stored count so the stake, the quick amounts and the bar are redrawn from
        // it.
        onBetCountChanged(betCount);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the screen, so a bet placed elsewhere shows up in the user data
        // and the balance.
        refreshIfLoggedIn();
        loadGoldBalance();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.tv_1, R.id.tv_5, R.id.tv_10, R.id.iv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each quick button adds its own displayed amount to the current stake; amounts add up
            // on repeated taps.
            case R.id.tv_1:
                addMoney(Integer.parseInt(mTv_1.getText().toString()));
                break;
            case R.id.tv_5:
                addMoney(Integer.parseInt(mTv_5.getText().toString()));
                break;
            case R.id.tv_10:
                addMoney(Integer.parseInt(mTv_10.getText().toString()));
                break;
            case R.id.iv_all:
                // These guards run before the modulo below. A zero count would make the divisor
                // zero, and the balance stays null until loadGoldBalance has answered with code
                // "0000".
                if (betCount == 0) {
                    return;
                }
                if (goldBalance == null) {
                    return;
                }
                // largest whole multiple of one bet's cost that the balance covers
                int allNumber = Integer.parseInt(goldBalance) - Integer.parseInt(goldBalance) % (betCount * unitPrice);
                // A balance smaller than one round of bets rounds down to zero, e.g. balance 50
                // with 3 bets at 20 gives 50 − 50 % 60 = 0, so a toast is shown and the stake is
                // left as it was.
                if (allNumber == 0) {
                    showToast("余额不足~");
                    return;
                }
                tv_money.setText(String.valueOf(allNumber));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Item animations are turned off, so rows redrawn after a selection change or a cursor
        // swap do not animate.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(null);
        // The unit price comes from preferences and defaults to 20. The stake and "all in" values
        // are built from it.
        unitPrice = PreferenceUtils.getInt(getActivity(), "bet_unitprice", 20);

    }

    @Override
    protected void onUserInfoChanged() {
        super.onUserInfoChanged();
        doClearSelected();
        initAdapter();
    }

    @OnClick(R.id.footballgame_btn_chuanfa)
    public void showChuanfaDialog() {
        // The dialog opens with the presenter's options and the current choice.
        // updateSelectedTypes passes a new choice back to the presenter.
        ChuanfaDialog.newInstance(presenter.getChuanfaOptions(), presenter.getSelectedChuanfa())
                .show(getChildFragmentManager(), "chuanfa");
    }

    /**
     * Binds cursor rows to match cards. Each row is read into a JCBean, which also holds the
     * selection lists that the click listeners change. playType is fixed when the adapter is
     * built, so the fragment makes a new adapter for each tab.
     */
    static class NewFootballAdapter extends CursorRecyclerAdapter {
        Context context;
        String sportCode;
        String listKey;
        byte playType;
        OnItemSelectListener listener;
        private PageTracker helper;

        interface OnItemSelectListener {
            void onSelected(JCBean bean);
        }

        public NewFootballAdapter(Context context, Cursor cursor, String listKey, String sportCode, byte playType, OnItemSelectListener listener) {
            super(context, cursor);
            this.context = context;
            this.sportCode = sportCode;
            this.listKey = listKey;
            this.playType = playType;
            this.listener = listener;
            helper = new PageTracker();
        }


        /**
         * "胜" uses the left drawables, "平" the middle ones, and any other label the right ones. A
         * selected option gets a filled background with white text; an unselected one gets an
         * outlined background, red odds and a dark label.
         */
        private void setOptionState(LinearLayout ll, TextView spView, TextView labelView, ArrayList<String> list, String check) {
            if (list.contains(check)) {
                if (check.equals("胜")) {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_left_sel));
                } else if (check.equals("平")) {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_mid_sel));
                } else {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_right_sel));
                }
                spView.setTextColor(context.getResources().getColor(R.color.white));
                labelView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                if (check.equals("胜")) {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_left_nor));
                } else if (check.equals("平")) {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_mid_nor));
                } else {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_right_nor));
                }
                spView.setTextColor(context.getResources().getColor(R.color.color_d93635));
                labelView.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
        }

        public ItemHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_football_view, parent, false);
            FootballGameHotFragment.NewFootballAdapter.ItemHolder holder = new FootballGameHotFragment.NewFootballAdapter.ItemHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
            FootballGameHotFragment.NewFootballAdapter.ItemHolder itemHolder = (FootballGameHotFragment.NewFootballAdapter.ItemHolder) holder;
            bindItem(itemHolder, cursor);
        }

        public void bindItem(ItemHolder holder, final Cursor cursor) {
            final JCBean bean = MatchDao.readBean(cursor);

            // Play type 1 reads selectedList. Play type 15 reads letSelectedList and shows the
            // concede point, green when it starts with "-" and orange otherwise. Any other value
            // leaves the option views as they were.
            if (1 == playType) {
                setOptionState(holder.ll_winsp, holder.tv_winsp, holder.tv_win, bean.selectedList, "胜");
                setOptionState(holder.ll_drawsp, holder.tv_drawsp, holder.tv_draw, bean.selectedList, "平");
                setOptionState(holder.ll_losesp, holder.tv_losesp, holder.tv_lose, bean.selectedList, "负");
                holder.tv_let.setVisibility(View.GONE);

            } else if (15 == playType) {
                holder.tv_let.setVisibility(View.VISIBLE);
                holder.tv_let.setText(bean.concedePoint);
                if (bean.concedePoint.startsWith("-")) {
                    holder.tv_let.setTextColor(context.getResources().getColor(R.color.color_5EB202));
                } else {
                    holder.tv_let.setTextColor(context.getResources().getColor(R.color.color_FF9000));
                }
                setOptionState(holder.ll_winsp, holder.tv_winsp, holder.tv_win, bean.letSelectedList, "胜");
                setOptionState(holder.ll_drawsp, holder.tv_drawsp, holder.tv_draw, bean.letSelectedList, "平");
                setOptionState(holder.ll_losesp, holder.tv_losesp, holder.tv_lose, bean.letSelectedList, "负");

            }
            holder.tv_host.setText(bean.hostTeam);
            holder.tv_guest.setText(bean.guestTeam);
            holder.tv_leaguename.setText(bean.matchLeague + "  " + bean.getShowMatchDate() + " " + bean.getShowMatchTime());
            // Odds are space-separated win, draw and lose values, e.g. "1.85 3.20 4.10". Fewer
            // than three parts, including empty odds, blanks all three fields.
            String[] somearr;
            if (!TextUtils.isEmpty(bean.odds)) {
                somearr = bean.odds.split(" ");
            } else {
                somearr = new String[]{""};
            }
            if (somearr.length > 2) {
                holder.tv_winsp.setText(somearr[0]);
                holder.tv_drawsp.setText(somearr[1]);
                holder.tv_losesp.setText(somearr[2]);
            } else {
                holder.tv_winsp.setText("");
                holder.tv_drawsp.setText("");
                holder.tv_losesp.setText("");
            }
            if (!TextUtils.isEmpty(bean.betJoinCount)) {
                holder.tv_betjoincount.setText(bean.betJoinCount + "人竞猜");
            } else {
                holder.tv_betjoincount.setText("");
            }
            // Listeners are replaced on every bind so a recycled row always toggles the bean of
            // the row now shown, not the one bound to it before.
            holder.ll_winsp.setOnClickListener(new FootballGameHotFragment.NewFootballAdapter.SelectClickListener("胜", bean));
            holder.ll_drawsp.setOnClickListener(new FootballGameHotFragment.NewFootballAdapter.SelectClickListener("平", bean));
            holder.ll_losesp.setOnClickListener(new FootballGameHotFragment.NewFootballAdapter.SelectClickListener("负", bean));
            ImageLoader.loadImage(context, bean.hostlogo, holder.img_hostlogo, -1, -1);
            ImageLoader.loadImage(context, bean.guestlogo, holder.img_guestlogo, -1, -1);

            // Taps on the whole card are throttled to one per second. The match analysis screen
            // then opens at index 0 for the bean's playId.
            com.jakewharton.rxbinding2.view.RxView.clicks(holder.itemView)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            String key = listKey;
                            if (!TextUtils.isEmpty(bean.matchId) && bean.matchId.length() >= 7) {
                            }
                            MatchAnalysisActivity.startAtIndex(holder.itemView.getContext(), MatchAnalysisActivity.TYPE_FOOTBALL, bean.playId, 0);

                        }
                    });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        static class ItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.footballgame_content)
            LinearLayout ll_content;

            @BindView(R.id.football_item_ll_winsp)
            LinearLayout ll_winsp;
            @BindView(R.id.football_item_ll_drawsp)
            LinearLayout ll_drawsp;
            @BindView(R.id.football_item_ll_losesp)
            LinearLayout ll_losesp;
            @BindView(R.id.football_item_tv_winsp)
            TextView tv_winsp;
            @BindView(R.id.football_item_tv_drawsp)
            TextView tv_drawsp;
            @BindView(R.id.football_item_tv_losesp)
            TextView tv_losesp;
            @BindView(R.id.football_game_league_info)
            TextView tv_leaguename;
            @BindView(R.id.football_itemhead_tv_host)
            TextView tv_host;
            @BindView(R.id.football_itemhead_tv_guest)
            TextView tv_guest;
            @BindView(R.id.img_host_logo)
            ImageView img_hostlogo;
            @BindView(R.id.img_guest_logo)
            ImageView img_guestlogo;
            @BindView(R.id.bet_joincount)
            TextView tv_betjoincount;
            @BindView(R.id.tv_win)
            TextView tv_win;
            @BindView(R.id.tv_draw)
            TextView tv_draw;
            @BindView(R.id.tv_lose)
            TextView tv_lose;
            @BindView(R.id.tv_let)
            TextView tv_let;

            /**
             * ButterKnife.bind fills the annotated view fields through the generated _ViewBinding
             * class, so they are set before bindItem runs.
             */
            public ItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Toggles one option of one match: the first tap adds the option to the list for the
         * current play type, and a second tap removes it.
         */
        private class SelectClickListener implements View.OnClickListener {
            String option;
            JCBean bean;

            private SelectClickListener(String option, JCBean bean) {
                this.option = option;
                this.bean = bean;
            }


            @Override
            public void onClick(View v) {
                if (1 == playType) {
                    if (bean.selectedList.contains(option)) {
                        bean.selectedList.remove(option);
                    } else {
                        bean.selectedList.add(option);
                    }
                } else if (15 == playType) {
                    if (bean.letSelectedList.contains(option)) {
                        bean.letSelectedList.remove(option);
                    } else {
                        bean.letSelectedList.add(option);
                    }
                }
                // The changed bean is saved before the listener runs, so the presenter works with
                // a selection that is already stored.
                MatchDao.saveSelection(context, bean, sportCode, playType);
                listener.onSelected(bean);
            }
        }
    }
}
