/*
 * Shows the hot basketball betting list for two play types, with a bottom bar for bet count, stake
 * and pass-type choice. onActivityCreated builds a BasketballGamePresenter and a cursor-backed
 * adapter. Option taps in the adapter toggle selections on a JCBean, save them through MatchDao
 * and report them to the presenter. The presenter answers through the BasketballView methods,
 * which update the cursor, counts and buttons. Switching play type, a user change or some EventBus
 * events clear the selection and rebuild the adapter. The gold balance is fetched on resume and
 * shown in the balance label.
 */
package com.sylevo.cp365.basketballgame;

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
import butterknife.Unbinder;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.event.IdTitleItem;
import com.sylevo.cp365.event.ResetSelectedEvent;
import com.sylevo.cp365.event.ScoreHolder;
import com.sylevo.cp365.event.SizeHolder;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.customview.ChuanfaDialog;
import com.sylevo.cp365.dialog.BasketfootballBetDialog;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.provider.MatchDao;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.BasketballGameDetailActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.windo.common.util.PageTracker;
import com.valrovo.corelib.adapter.CursorRecyclerAdapter;
import com.valrovo.expert.util.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class HotBasketballFragment extends BaseFragment implements BasketballGameContract.BasketballView, ChuanfaDialog.ChuanfaDialogListener {


    /**
     * Passed to the presenter constructor as its page key.
     */
    String pageKey;
    @BindView(R.id.iv_line_left)
    ImageView ivLineLeft;
    @BindView(R.id.iv_line_right)
    ImageView ivLineRight;
    @BindView(R.id.basketball_playtype_letwinlose)
    TextView basketballPlaytypeLetwinlose;
    @BindView(R.id.basketball_playtype_bigsmall)
    TextView basketballPlaytypeBigsmall;
    Unbinder unbinder;


    /**
     * Raw balance string from the last accepted getGoldenMoney reply. It stays null until then,
     * and while it is null the all-in button does nothing.
     */
    private String goldAmount;
    /**
     * Price of one bet, read from preferences under bet_unitprice with a default of 20 in
     * onActivityCreated. Every stake total shown is unitPrice times the bet count.
     */
    private int unitPrice;
    @BindView(R.id.tv_bet_yue)
    TextView mTvBetYue;
    @BindView(R.id.basketballgame_tv_money)
    TextView tv_money;
    @BindView(R.id.basketballgame_tv_betcount)
    TextView tv_betcount;
    @BindView(R.id.basketballgame_btn_chuanfa)
    TextView btn_chuanfa;
    @BindView(R.id.basketballgame_btn_ok)
    TextView btn_ok;
    @BindView(R.id.basketballgame_hint_tv)
    TextView emptyHintTv;
    @BindView(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_1)
    TextView mTv_1;
    @BindView(R.id.tv_5)
    TextView mTv_5;
    @BindView(R.id.tv_10)
    TextView mTv_10;
    @BindView(R.id.basketballgame_bottom)
    RelativeLayout mRlBottom;

    BasketballGamePresenter presenter;

    BasketballGameAdapter adapter;

    /**
     * Set in onCreate from defaultBetAmount plus gameHot, giving 200gameHot. The loader and the
     * adapter's selection storage use it as is. buildCacheKey appends the play type to it for the
     * saved timestamp.
     */
    String cacheKey;

    /**
     * Feeds cacheKey and is passed on to the adapter and the bet dialog.
     */
    String defaultBetAmount = "200";

    // 12：让分胜负，14：大小分
    byte playType = 12;
    @BindView(R.id.basketballgame_clear)
    ImageView imgbtn_clear;
    private String defaultValue = "1";
    /**
     * Last bet count shown. The all-in calculation and onResetSelected read it.
     */
    private int betCount = 0;


    /**
     * Values above 9999 are shown in units of ten thousand with two decimals, so 25000 becomes
     * 2.50. Values of 9999 and below are shown as received. goldAmount must parse as a double, or
     * parseDouble throws NumberFormatException.
     */
    private void setAmountText(TextView textView, String goldAmount) {
        double doGoldAmount = Double.parseDouble(goldAmount);
        if (doGoldAmount > 9999) {
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            String disPlayMoney = decimalFormat.format(doGoldAmount /10000);
            textView.setText(disPlayMoney + "");
        } else {
            textView.setText(goldAmount + "");
        }
    }

    public static HotBasketballFragment newInstance() {
        Bundle args = new Bundle();
        HotBasketballFragment fragment = new HotBasketballFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Adds a to the integer in the stake label, so 40 plus 5 shows 45. The label must hold a plain
     * integer or parseInt throws.
     */
    private void addToMoney(int a) {
        int i = Integer.parseInt(tv_money.getText().toString());
        tv_money.setText(i + a + "");
    }

    /**
     * Rebuilds the list for the current playType. The presenter's pass type is set first so the
     * cursor it queries matches the type. The adapter forwards each option toggle to
     * presenter.onBetItemSelected, and then the loader is started.
     */
    private void setupAdapter() {
        presenter.setPassType(playType);
        adapter = new BasketballGameAdapter(getActivity(),
                presenter.dataSource.queryCursor(), cacheKey, defaultBetAmount,
                playType,
                new BasketballGameAdapter.OnSelectionListener() {

                    @Override
                    public void onSelectionChanged(JCBean bean) {
                        presenter.onBetItemSelected(bean);
                    }
                });
        mRecyclerView.setAdapter(adapter);
        presenter.startLoader();
        // Clear stays disabled until the presenter turns the buttons on through setButtonsEnabled.
        imgbtn_clear.setEnabled(false);
        // Reads the timestamp that showTimeStamp saved for this cacheKey and play type, defaulting
        // to the empty string. loadBets receives it.
        String cacheTime = PreferenceUtils.getString(getActivity(), buildCacheKey
                        (cacheKey, playType),"");
        presenter.loadBets(playType,cacheTime, this);
    }

    // 获取用户金豆余额
    private void loadGoldBalance() {
        // The request runs on the io scheduler and delivers on the main thread. It is bound to the
        // fragment lifecycle, so a late reply is dropped after teardown. Errors go to
        // ErrorConsumer.
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GoldenMoney>bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney goldenMoney) {
                        // The balance is stored and shown only for a non-null reply whose code
                        // equals the literal checked here. In every other case goldAmount keeps
                        // its previous value.
                        if (goldenMoney != null && "0000".equals(goldenMoney.getCode())) {
                            goldAmount = goldenMoney.getData().getGold_amount();
                            setAmountText(mTvBetYue, goldAmount);
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * 200gameHot with type 12 gives 200gameHot_12, so each play type keeps its own saved
     * timestamp.
     */
    public String buildCacheKey(String cacheKey, byte type) {
        return cacheKey + "_" + type;
    }

    @Override
    public void showCursor(Cursor cursor) {
        // Swaps in the cursor the presenter's loader delivers, so the list shows the newly loaded
        // rows.
        adapter.changeCursor(cursor);
    }

    @Override
    public void showGoldBalance(String amt) {
    }

    /**
     * Saves the time under the key for the current play type, so the next setupAdapter passes it
     * to loadBets.
     */
    @Override
    public void showTimeStamp(String time, boolean saveCache) {
        PreferenceUtils.putString(getActivity(), buildCacheKey(cacheKey, playType), time);

        // After 600 ms on the main thread, loading is dismissed. The empty hint appears only when
        // the adapter then has no rows.
        Observable.timer(600L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        dismissLoading();
                        if (adapter.getItemCount() == 0) {
                            //列表为空时显示提示
                            emptyHintTv.setVisibility(View.VISIBLE);
                        } else {
                            emptyHintTv.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void updateSelectedTypes(ArrayList<String> types) {
        presenter.updateSelectedTypes(types);
    }

    /**
     * The confirm button, the clear button and the bottom bar all follow this one flag.
     */
    @Override
    public void setButtonsEnabled(boolean enabled) {
        btn_ok.setEnabled(enabled);
        imgbtn_clear.setEnabled(enabled);
        if (enabled) {
            mRlBottom.setVisibility(View.VISIBLE);
        } else {
            mRlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * With several type names the chuanfa button text is cleared, and with exactly one it shows
     * that name. With none, the confirm button is disabled. The final if/else then sets the bar's
     * visibility from enabled alone, which overrides the hide done in the empty case.
     */
    @Override
    public void showTypes(boolean enabled, ArrayList<String> typeNames) {
        int size = typeNames.size();
        btn_chuanfa.setEnabled(enabled);
        if (size > 0) {
            if (size > 1) {
                btn_chuanfa.setText("");
            } else {
                btn_chuanfa.setText(typeNames.get(0));
            }
        } else {
            btn_chuanfa.setText("");
            btn_ok.setEnabled(false);
            mRlBottom.setVisibility(View.GONE);
        }
        if (enabled) {
            mRlBottom.setVisibility(View.VISIBLE);
        } else {
            mRlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * A count of zero goes through showBetCount(0), which also hides the bar. A positive count is
     * stored and the stake label is reset to 0, but the stake is not recomputed from unitPrice.
     */
    @Override
    public void showSelectedCount(int count) {
        if (count == 0) {
            showBetCount(0);
        } else {
            betCount = count;
            tv_betcount.setText(String.valueOf(count));
            tv_money.setText("0");
        }
    }

    @Override
    public void showTooManySelected() {
        showToast("目前串关最多支持8场哦");
    }

    @Override
    public void showMaxSelected(int maxSize) {
        showToast("最多只能选择" + maxSize);
    }

    @Override
    public void showTypeLimit(int maxSize) {
        showToast("最多只能选择" + maxSize);
    }

    @OnClick(R.id.basketballgame_clear)
    public void doClearSelected() {
        presenter.clearSelection();
    }

    @Override
    public void showError() {
        dismissLoading();
    }

    /**
     * The stake is unitPrice times the count, so 20 and 3 give 60. The same total sets the
     * quick-amount labels through DialogUtils. The buttons are enabled only when the count is
     * above zero.
     */
    @Override
    public void showBetCount(int betCount) {
        tv_money.setText(String.valueOf(unitPrice * betCount));
        DialogUtils.updateQuickAmounts(mTv_1, mTv_5, mTv_10, unitPrice * betCount);
        tv_betcount.setText(String.valueOf(betCount));
        this.betCount = betCount;
        setButtonsEnabled(betCount > 0);
    }

    /**
     * Asks the presenter for the gold balance, but only when the user is logged in.
     */
    public void refreshBetList() {
        if (isLoggedIn()) {
            presenter.loadGoldBalance(getUserName(), this);
        }
    }

    /**
     * When no pass type is chosen, the chuanfa dialog opens instead of the bet dialog.
     */
    @OnClick(R.id.basketballgame_btn_ok)
    void jumpToConfirm(View view) {
        if (presenter.getSelectedTypes().size() == 0) {
            showChuanfaDialog();
        } else {
            // The multiple is computed as stake divided by twice the bet count, using integer
            // division: a stake of 400 with 2 bets gives 400 / 4 = 100. Both labels must hold
            // integers.
            BasketfootballBetDialog.newInstance(presenter.getBeans(), presenter.getSelectedTypes(),
                    defaultBetAmount, playType, Integer.valueOf(tv_betcount.getText().toString())
                    , (Integer.parseInt(tv_money.getText().toString()) / (Integer.valueOf(tv_betcount.getText().toString()) * 2))
                    , unitPrice, getUserName(), btn_chuanfa.getText().toString() + "", 0).show(getChildFragmentManager(), "");
        }
    }

    /**
     * By this point onCreate has set cacheKey and onCreateView has bound the views. The loader,
     * the presenter and setupAdapter all depend on both.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(null);

        BasketballCursorLoader loader = new BasketballCursorLoader(getActivity(), cacheKey, playType);
        presenter = new com.sylevo.cp365.basketballgame.BasketballGamePresenter(
                this,
                getActivity().getSupportLoaderManager(),
                loader,
                apiService,
                pageKey,
                playType);
        setupAdapter();
        unitPrice = PreferenceUtils.getInt(getActivity(), "bet_unitprice", 20);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK clears the selection. All other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            doClearSelected();
        }
    }

    @Subscribe
    public void onBasketselectedEvent(ScoreHolder holder) {
        // A score of 0 clears the selection and rebuilds the adapter. Any other score is ignored.
        if (holder.getScore() == 0) {
            doClearSelected();
            setupAdapter();
        }
    }

    //金豆不足
    @Subscribe
    public void onBetNotEnoughGold(SizeHolder betBean) {
        // A size of 0 opens the not-enough-gold dialog. Choice 1 from that dialog opens the mall.
        if (betBean.getSize() == 0) {
            DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", w -> {
                if (w == 1) {
                    CrystalMallActivity.start(getActivity());
                }
            });
        }
    }

    //投注成功
    @Subscribe
    public void onBetSuccess(IdTitleItem item) {
        // An id of 0 opens the success dialog. Choice 2 opens the detail screen for
        // item.getTitle(), and any other choice clears the selection.
        if (item.getId() == 0) {
            DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_success, "", w -> {
                if (w == 2) {
                    startActivity(BasketballGameDetailActivity.newIntent(getActivity(), item.getTitle()));
                } else {
                    doClearSelected();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // cacheKey has to be set here because onActivityCreated builds the loader and the adapter
        // with it.
        cacheKey = defaultBetAmount + "gameHot";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_basketball_game_hot, container, false);
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // The selection is cleared while the bound views still exist. After unbinder.unbind() the
        // @BindView fields are null.
        presenter.onStart();
        doClearSelected();
        unbinder.unbind();
        super.onDestroyView();
    }


    @Subscribe
    public void onResetSelected(ResetSelectedEvent event) {
        // Reapplies the stored betCount, which recomputes the stake from unitPrice and refreshes
        // the button state.
        showBetCount(betCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is refreshed through the presenter for logged-in users and directly through
        // loadGoldBalance, on every resume.
        refreshBetList();
        loadGoldBalance();
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter already exists here because onActivityCreated runs before onStart.
        presenter.startLoader();
    }

    @OnClick({R.id.tv_1, R.id.tv_5, R.id.tv_10, R.id.iv_all, R.id.basketball_playtype_letwinlose, R.id.basketball_playtype_bigsmall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // Each quick button adds the number shown on it, as set by showBetCount, to the
                // current stake.
                addToMoney(Integer.parseInt(mTv_1.getText().toString()));
                break;
            case R.id.tv_5:
                addToMoney(Integer.parseInt(mTv_5.getText().toString()));
                break;
            case R.id.tv_10:
                addToMoney(Integer.parseInt(mTv_10.getText().toString()));
                break;
            case R.id.iv_all:
                if (betCount != 0 && goldAmount != null) {
                    // All-in rounds the balance down to a whole multiple of one full round of
                    // bets, which is betCount times unitPrice. A balance of 1050.7 with 2 bets at
                    // 20 gives 1050 - 1050 % 40 = 1040. A result of 0 means the balance does not
                    // cover one round.
                    int money = (int) Double.parseDouble(goldAmount) - (int) Double.parseDouble(goldAmount) % (betCount * unitPrice);
                    if (money == 0) {
                        showToast("");
                    } else
                        tv_money.setText(String.valueOf(money));
                }
                break;

            case R.id.basketball_playtype_letwinlose:
                basketballPlaytypeLetwinlose.setTextColor(getResources().getColor(R.color.color_d93635));
                basketballPlaytypeBigsmall.setTextColor(getResources().getColor(R.color.color_333333));
                ivLineLeft.setVisibility(View.VISIBLE);
                ivLineRight.setVisibility(View.GONE);
                // playType is set before setupAdapter, so the presenter, the adapter and the
                // timestamp key all use the new type. The old selection is cleared before the
                // rebuild.
                playType = 12;
                showLoading("");
                doClearSelected();
                setupAdapter();
                break;
            case R.id.basketball_playtype_bigsmall:
                basketballPlaytypeBigsmall.setTextColor(getResources().getColor(R.color.color_d93635));
                basketballPlaytypeLetwinlose.setTextColor(getResources().getColor(R.color.color_333333));
                ivLineLeft.setVisibility(View.GONE);
                ivLineRight.setVisibility(View.VISIBLE);
                // Same sequence as the other tab, with the highlight and underline moved to the
                // right side.
                playType = 14;
                showLoading("");
                doClearSelected();
                setupAdapter();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading shows as soon as the view exists. showTimeStamp or showError dismisses it.
        showLoading("");
    }

    @Override
    protected void onUserInfoChanged() {
        super.onUserInfoChanged();
        // A change of user drops the current selection and reloads the list.
        doClearSelected();
        setupAdapter();
    }

    @OnClick(R.id.basketballgame_btn_chuanfa)
    public void showChuanfaDialog() {
        // Opens with the presenter's type names and current choices. jumpToConfirm also calls it
        // when no type is chosen.
        ChuanfaDialog.newInstance(presenter.getTypeNames(), presenter.getSelectedTypes()).show(getChildFragmentManager(), "chuanfa");
    }

    /**
     * Binds each cursor row to a match card and turns option taps into selection changes.
     * Selections live on the JCBean list for the adapter's playType. They are saved with MatchDao
     * under dataKey and then reported through selectionListener.
     */
    static class BasketballGameAdapter extends CursorRecyclerAdapter {
        Context context;
        String dataKey;
        String betAmount;
        byte playType;
        OnSelectionListener selectionListener;
        private PageTracker dataHelper;

        public BasketballGameAdapter(Context context, Cursor cursor,
                                     String dataKey, String betAmount,
                                     byte playType,
                                     OnSelectionListener selectionListener) {
            super(context, cursor);
            this.context = context;
            this.dataKey = dataKey;
            this.betAmount = betAmount;
            this.playType = playType;
            this.selectionListener = selectionListener;
            dataHelper = new PageTracker();
        }

        /**
         * A result present in selectedResults gets a _sel background and white text on both
         * labels. Otherwise it gets an unselected background with the color_d93635 and
         * color_333333 text colors. Both branches set every style, so a recycled row never keeps
         * the previous row's look.
         */
        private void updateOptionStyle(LinearLayout ll, TextView tv, TextView tv_con, ArrayList<String> selectedResults, String result) {
            if (selectedResults.contains(result)) {
                if (result.equals("")) {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_left_sel));
                }else if (result.equals("")){
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_right_sel));
                } else if (result.equals("")) {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_left_sel));
                } else {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_right_sel));
                }
                tv.setTextColor(context.getResources().getColor(R.color.white));
                tv_con.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                if (result.equals("")) {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_left_nor));
                }else if (result.equals("")){
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_basket_right_nor));
                } else if (result.equals("")) {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_left_nor));
                } else {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_basket_right_nor));
                }
                tv.setTextColor(context.getResources().getColor(R.color.color_d93635));
                tv_con.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
        }

        public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_basketball_guess, parent, false);
            ItemHolder holder = new ItemHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
            bindItem((ItemHolder) holder, cursor);
        }

        public void bindItem(final ItemHolder holder, Cursor cursor) {
            // Reads the row through MatchDao, then fills the names, the league and time line and
            // both logos before setting the play-type specific parts.
            final JCBean bean = MatchDao.readBean(cursor);
            holder.hostNameTv.setText(bean.hostTeam);
            holder.guestNameTv.setText(bean.guestTeam);
            holder.leagueNameTv.setText(bean.matchLeague + " " + DateUtils.formatDate(bean.matchTime, "") + " " + bean.getShowMatchTime());
            ImageLoader.loadImage(context, bean.hostlogo, holder.hostLogoIv, -1, -1, new Transformation[0]);
            ImageLoader.loadImage(context, bean.guestlogo, holder.guestLogoIv, -1, -1, new Transformation[0]);

            String[] odds;
            // Odds are split on single spaces, so 1.75 2.05 gives 1.75 on the left and 2.05 on the
            // right. An empty value becomes a one-element array, and the length checks below then
            // clear both labels.
            if (!TextUtils.isEmpty(bean.odds)) {
                odds = bean.odds.split(" ");
            } else {
                odds = new String[]{""};
            }

            if (12 ==  playType) {
                if(odds.length > 1){
                    holder.tv_left.setText(odds[0]);
                    holder.tv_right.setText(odds[1]);
                }else {
                    holder.tv_left.setText("");
                    holder.tv_right.setText("");
                }

                holder.guestTv.setText("");
                holder.hostTv.setText("");

                // The concede point text is tinted by its sign. With neither + nor -, the view
                // keeps whatever color it had before.
                if (!TextUtils.isEmpty(bean.concedePoint)) {
                    if (bean.concedePoint.contains("+")) {
                        holder.playtypeTv.setTextColor(context.getResources().getColor(R.color.color_FF9000));
                    } else if (bean.concedePoint.contains("-")) {
                        holder.playtypeTv.setTextColor(context.getResources().getColor(R.color.color_5EB202));
                    }
                }
                holder.playtypeTv.setVisibility(View.VISIBLE);
                holder.playtypeTv.setText(bean.concedePoint);

                updateOptionStyle(holder.ll_left, holder.tv_left, holder.guestTv, bean.letSelectedList, "");
                updateOptionStyle(holder.ll_right, holder.tv_right, holder.hostTv, bean.letSelectedList, "");
                holder.ll_left.setOnClickListener(new ItemClickListener("", bean, playType));
                holder.ll_right.setOnClickListener(new ItemClickListener("", bean, playType));
            } else if (14 ==  playType) {
                if(odds.length > 1){
                    holder.tv_left.setText(odds[0]);
                    holder.tv_right.setText(odds[1]);
                }else {
                    holder.tv_left.setText("");
                    holder.tv_right.setText("");
                }

                holder.guestTv.setText(""+bean.concedePoint);
                holder.hostTv.setText(""+bean.concedePoint);

                holder.playtypeTv.setVisibility(View.GONE);
                updateOptionStyle(holder.ll_left, holder.tv_left, holder.guestTv, bean.bigSmallSelectedList, "");
                updateOptionStyle(holder.ll_right, holder.tv_right, holder.hostTv, bean.bigSmallSelectedList, "");
                holder.ll_left.setOnClickListener(new ItemClickListener("", bean, playType));
                holder.ll_right.setOnClickListener(new ItemClickListener("", bean, playType));
            }
            // Shows the join count when present and clears it otherwise, so recycled rows do not
            // keep an old count.
            if (!TextUtils.isEmpty(bean.betJoinCount)) {
                holder.betJoincount.setText(bean.betJoinCount + "");
            } else {
                holder.betJoincount.setText("");
            }

            // Taps on the row are throttled to one per second and open the basketball match
            // analysis for bean.playId.
            com.jakewharton.rxbinding2.view.RxView.clicks(holder.itemView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            com.sylevo.cp365.ui.activity.MatchAnalysisActivity.start(holder.itemView.getContext(),
                                    com.sylevo.cp365.ui.activity.MatchAnalysisActivity.TYPE_BASKETBALL,
                                    bean.playId);

                        }
                    });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        interface OnSelectionListener {
            public void onSelectionChanged(JCBean bean);
        }

        /**
         * ButterKnife.bind in the constructor fills these fields through ItemHolder_ViewBinding.
         */
        static class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.basketball_leaguename)
            TextView leagueNameTv;
            @BindView(R.id.basketball_guest_tv)
            TextView guestTv;
            @BindView(R.id.basketball_host_tv)
            TextView hostTv;
            @BindView(R.id.basketball_guest_logo)
            ImageView guestLogoIv;
            @BindView(R.id.basketball_host_logo)
            ImageView hostLogoIv;
            @BindView(R.id.basketball_guess_playtype)
            TextView playtypeTv;
            @BindView(R.id.basketball_hostName_tv)
            TextView hostNameTv;
            @BindView(R.id.basketball_guestName_tv)
            TextView guestNameTv;
            @BindView(R.id.bet_joincount)
            TextView betJoincount;
            @BindView(R.id.basketball_item_ll_left)
            LinearLayout ll_left;
            @BindView(R.id.basketball_item_ll_right)
            LinearLayout ll_right;
            @BindView(R.id.basketball_item_tv_left)
            TextView tv_left;
            @BindView(R.id.basketball_item_tv_right)
            TextView tv_right;

            public ItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        /**
         * The listener captures the bean and key at bind time, so a tap always changes that row's
         * bean.
         */
        private class ItemClickListener implements View.OnClickListener {
            String key;
            JCBean bean;
            byte playType ;

            private ItemClickListener(String key, JCBean bean,byte playType) {
                this.key = key;
                this.bean = bean;
                this.playType = playType;
            }

            @Override
            public void onClick(View v) {
                // The list is chosen by the adapter's playType, not by this listener's own field.
                // A present key is removed and an absent key is added, so this path never adds a
                // key twice.
                if (12 ==  BasketballGameAdapter.this.playType) {
                     if (bean.letSelectedList.contains(key)) {
                            bean.letSelectedList.remove(key);
                        } else {
                            bean.letSelectedList.add(key);
                        }
                }else if (14 ==  BasketballGameAdapter.this.playType) {
                    if (bean.bigSmallSelectedList.contains(key)) {
                            bean.bigSmallSelectedList.remove(key);
                        } else {
                            bean.bigSmallSelectedList.add(key);
                        }
                }
                // The change is saved before the presenter hears of it, so a reload through
                // MatchDao already sees the new selection.
                MatchDao.saveSelection(context, bean, dataKey, BasketballGameAdapter.this.playType);
                selectionListener.onSelectionChanged(bean);
            }
        }
    }

}
