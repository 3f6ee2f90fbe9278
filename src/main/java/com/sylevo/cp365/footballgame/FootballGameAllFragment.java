/*
 * Shows a list of football matches grouped by date or by league, where the user picks win, draw or
 * lose outcomes and places a bet paid in gold. The fragment owns the view state, and a
 * FootballGamePresenter runs loading, selection and combination rules, calling back through
 * BetStateListener methods such as updateCursor, onBetCountChanged and saveAndRefresh. The inner
 * adapter reads match rows from cursors, draws each outcome cell from the bean's selection lists,
 * and turns a tap into a list toggle, a save through MatchDao, and a call to
 * presenter.onBeanSelected. Changing the bet type or sort mode clears the selection and builds a
 * new adapter. The gold balance and the bet result arrive by subscription and event.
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

import com.bumptech.glide.load.Transformation;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.FootballGameDetailActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.event.IdTitleItem;
import com.sylevo.cp365.event.ResetSelectedEvent;
import com.sylevo.cp365.event.SizeHolder;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.customview.ChuanfaDialog;
import com.sylevo.cp365.dialog.BasketfootballBetDialog;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.provider.MatchDao;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.windo.common.util.PageTracker;
import com.valrovo.corelib.adapter.ExpandableCursorAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class FootballGameAllFragment extends BaseFragment implements FootballGameCallbacks.BetStateListener, ChuanfaDialog.ChuanfaDialogListener {

    @BindView(R.id.footballgame_clear)
    ImageView imgbtn_clear;
    @BindView(R.id.footballgame_btn_chuanfa)
    TextView btn_chuanfa;

    @BindView(R.id.footballgame_btn_ok)
    TextView btn_ok;

    @BindView(R.id.footballgame_bottom)
    RelativeLayout mRlBottom;

    @BindView(R.id.footballgame_hint_tv)
    TextView emptyHintTv;


    @BindView(R.id.footballgame_tv_money)
    TextView tv_money;

    @BindView(R.id.footballgame_tv_betcount)
    TextView tv_betcount;

    @BindView(R.id.tv_bet_yue)
    TextView mTvBetYue;


    @BindView(R.id.tv_1)
    TextView mTv_1;


    @BindView(R.id.tv_5)
    TextView mTv_5;

    @BindView(R.id.tv_10)
    TextView mTv_10;

    @BindView(R.id.footballgame_winlose_title_tv)
    TextView winloseTitleTv;

    @BindView(R.id.footballgame_letwinlose_title_tv)
    TextView letwinloseTitleTv;

    @BindView(R.id.footballgameall_sortbytime)
    TextView tv_sortbytime;

    @BindView(R.id.iv_line_left)
    ImageView ivLineLeft;

    @BindView(R.id.iv_line_right)
    ImageView ivLineRight;

    @BindView(R.id.footballgameall_sortbyleague)
    TextView tv_sortbyleague;
    NewFootballAdapter adapter;
    FootballGamePresenter presenter;

    /**
     * Used as the prefix of cacheKey and passed to the adapter and the bet dialog.
     */
    String playType = "201";
    /**
     * Only 1 (plain win/draw/lose) and 15 (with a handicap) are set here, and the adapter and
     * click listener branch on exactly these two values.
     */
    byte betType = 1;
    /**
     * 0 groups matches by the dateAndweek column, and 1 groups them by matchLeague.
     */
    byte sortMode = 0;
    String sportKey;
    String cacheKey;
    //金豆的余额
    private String goldAmount;
    /**
     * The price of one bet, read in onViewCreated, with 20 when no preference is stored.
     */
    private int unitPrice;


    /**
     * The last count passed to onBetCountChanged or onBetCountReset. It is reused by the all-in
     * button and by onResetSelected.
     */
    private int betCount = 0;

    /**
     * Amounts above 9999 are divided by 10000 and shown with two decimals and the 万 unit. For
     * example, 123456 gives "12.35万  金豆". Smaller amounts show the original string as it is.
     * Parsing throws if the text is not a number.
     */
    private void showGoldAmount(TextView textView, String goldAmount) {
        double allGold = Double.parseDouble(goldAmount);
        if (allGold > 9999) {
            DecimalFormat format = new DecimalFormat("##0.00");
            textView.setText(format.format(allGold / 10000) + "万  金豆");
        } else {
            textView.setText(goldAmount + "  金豆");
        }
    }


    private String statusText = "1";

    public static FootballGameAllFragment newInstance() {
        Bundle args = new Bundle();
        FootballGameAllFragment fragment = new FootballGameAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parses the current money text as an int and adds the value to it, so the text must already
     * hold a whole number, which onBetCountChanged and the all-in branch ensure.
     */
    private void addToMoney(int value) {
        String money = tv_money.getText().toString();
        int moneyInt = Integer.parseInt(money);
        moneyInt += value;
        tv_money.setText(String.valueOf(moneyInt));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_footballgameall, container, false);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the default playType, this gives "201gameall". It keys both the selection store and
        // the saved selection preference.
        cacheKey = playType + "gameall";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FootballSelectionStore selectionStore = new FootballSelectionStore(getActivity(), cacheKey, betType, false);

        // The presenter gets this fragment as its listener, the loader manager and selection store
        // to fill the cursors, and the current bet type and sort mode.
        presenter = new FootballGamePresenter(this, false, sortMode, getActivity().getSupportLoaderManager(), selectionStore, apiService, sportKey, betType);

        setupAdapter();
    }

    /**
     * Builds a fresh adapter over the header cursor for the current sortMode, starts loading, and
     * then restores the selection saved under the current bet type. The presenter is told the bet
     * type and sort mode first, because both the cursor query and getChildrenCursor read them.
     * This runs from onActivityCreated and again after each tab, sort or user change, each time
     * after doClearSelected, except on the first run.
     */
    private void setupAdapter() {
        presenter.setPlayType(betType);
        presenter.setSortMode(sortMode);
        adapter = new NewFootballAdapter(getActivity(), presenter,
                presenter.dataStore.queryCursor(sortMode), playType, cacheKey, betType, new NewFootballAdapter.OnItemSelectListener() {
            @Override
            public void onBetChanged(JCBean changedBean) {
                presenter.onBeanSelected(changedBean);
            }
        });
        mRecyclerView.setAdapter(adapter);
        presenter.startLoading();

        // Clear stays disabled until a restored or new selection enables it through setBottomEnabled.
        imgbtn_clear.setEnabled(false);

        // The key is cacheKey plus "_" plus betType, for example "201gameall_15", so each bet type
        // keeps its own saved selection.
        String selectionStr = PreferenceUtils.getString(getActivity(), buildKey(cacheKey, betType), "");
        presenter.restoreSelection(betType, selectionStr, this);

    }

    /**
     * 查询金豆余额
     */
    private void loadGoldBalance() {
        // Shows the balance only when the response is non-null and its code is "0000". Otherwise
        // goldAmount and the label keep their previous values. Errors go to ErrorConsumer.
        apiService.queryGoldenMoney(getUserName())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney goldenMoney) {
                        if (goldenMoney != null && "0000".equals(goldenMoney.getCode())) {
                            goldAmount = goldenMoney.getData().getGold_amount();
                            showGoldAmount(mTvBetYue, goldAmount);
                        }
                    }
                }, new ErrorConsumer());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs before onActivityCreated sets the adapter, so the layout manager is already in
        // place when the first adapter is attached.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, rows rebound after a cursor change or expansion redraw without
        // animation.
        mRecyclerView.setItemAnimator(null);
        //获取投注最小金额
        unitPrice = PreferenceUtils.getInt(getActivity(), "bet_unitprice", 20);
    }

    @Override
    protected void onUserInfoChanged() {
        super.onUserInfoChanged();
        doClearSelected();
        setupAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter exists by now, because onActivityCreated runs before onResume. The user data
        // is loaded only for a logged-in user.
        refreshBetData();

        loadGoldBalance();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void refreshBetData() {
        if (isLoggedIn()) {
            presenter.loadUserData(getUserName(), this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    boolean pendingRefresh = false;

    @Override
    public void saveAndRefresh(String selectionStr) {
        PreferenceUtils.putString(getActivity(), buildKey(cacheKey, betType), selectionStr);
        // Tells the next updateCursor to expand every group once.
        pendingRefresh = true;

        Observable.timer(600L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((Consumer<Long>) tick -> {
                    dismissLoading();

                    // The count is read after the delay, so rows delivered by updateCursor within
                    // those 600 ms are included.
                    if (adapter.getItemCount() == 0) {
                        emptyHintTv.setVisibility(View.VISIBLE);
                    } else {
                        emptyHintTv.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void updateCursor(Cursor cursor) {
        adapter.changeCursor(cursor);

        if (pendingRefresh) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                adapter.expandGroup(i);
            }
            pendingRefresh = false;
        }
    }

    /**
     * Despite the parameter name, callers pass cacheKey here.
     */
    public String buildKey(String sportKey, byte betType) {
        return sportKey + "_" + betType;
    }

    @Override
    public void updateSelectedTypes(ArrayList<String> betList) {
        presenter.setSelectedChuanfa(betList);
    }

    @Override
    public void onBetCountChanged(int betCount) {
        if (!getActivity().isFinishing()) {
            if (betCount == 0) {
                tv_money.setText("0");
            } else {
                tv_money.setText(String.valueOf(betCount * unitPrice));
            }
            DialogUtils.updateQuickAmounts(mTv_1, mTv_5, mTv_10, betCount * unitPrice);
            tv_betcount.setText(String.valueOf(betCount));
            this.betCount = betCount;

            setBottomEnabled(betCount > 0);
        }
    }

    @Override
    public void onTip(String key) {

    }

    @Override
    public void setBottomEnabled(boolean isShow) {
        // Controls the confirm and clear buttons and the bottom bar together, so the bar is gone
        // whenever the buttons are disabled.
        if (!getActivity().isFinishing()) {
            //更换按钮的样式
            btn_ok.setEnabled(isShow);
            imgbtn_clear.setEnabled(isShow);

            if (isShow) {
                mRlBottom.setVisibility(View.VISIBLE);
            } else {
                mRlBottom.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onBetCountReset(int betCount) {
        // Zero goes through onBetCountChanged so the quick amounts and bottom bar reset too. A
        // non-zero count keeps the current money text.
        if (betCount == 0) {
            tv_money.setText("0");
            onBetCountChanged(0);
        } else {
            tv_betcount.setText(String.valueOf(betCount));
            this.betCount = betCount;
        }
    }

    @Override
    public void updateChuanfaText(boolean isShow, ArrayList<String> betList) {
        if (!getActivity().isFinishing()) {
            int size = betList.size();

            btn_chuanfa.setEnabled(isShow);
            if (size > 0) {
                if (size > 1) {
                    btn_chuanfa.setText("多串...");
                } else {
                    btn_chuanfa.setText(betList.get(0));
                }
            } else {
                btn_chuanfa.setText("串法");
            }
        }
    }

    @Override
    public void showTooManySelected() {
        showToast("目前串关最多支持8场哦");
    }

    @Override
    public void showMaxMatchWarning(int moreTeamSize) {
        showToast("最多只能选择" + moreTeamSize + "场比赛");
    }

    @Override
    public void showWaiting() {
        showLoading("请稍候");
    }

    @Override
    public void showMaxChuanWarning(int betTypeSize) {
        showToast("最多只能选择" + betTypeSize + "个串法");
    }

    @Override
    public void onRefreshRequest() {
        dismissLoading();
    }

    /**
     * An expandable cursor adapter whose group rows come from the header cursor and whose child
     * rows come from a per-group query. The bet type, cache key and listener are fixed when it is
     * built, which is why the fragment builds a new adapter whenever betType changes.
     */
    static class NewFootballAdapter extends ExpandableCursorAdapter<NewFootballAdapter.GroupHolder> {
        FootballGamePresenter presenter;
        Context context;
        byte betType;
        String playType;
        String cacheKey;
        OnItemSelectListener listener;
        /**
         * Created in the constructor. No method shown here reads it.
         */
        private PageTracker formatter;


        public NewFootballAdapter(Context context, FootballGamePresenter presenter, Cursor headerCursor, String playType, String cacheKey, byte betType, OnItemSelectListener listener) {
            super(headerCursor, context);
            this.context = context;
            this.presenter = presenter;
            this.cacheKey = cacheKey;
            this.playType = playType;
            this.betType = betType;
            this.listener = listener;
            this.formatter = new PageTracker();
        }

        @Override
        protected Cursor getChildrenCursor(Cursor groupCursor) {
            String groupTitle;
            if (presenter.getSortMode() == 0) {
                groupTitle = groupCursor.getString(groupCursor.getColumnIndex("dateAndweek"));
            } else {
                groupTitle = groupCursor.getString(groupCursor.getColumnIndex("matchLeague"));
            }

            return presenter.queryChildCursor(groupTitle, presenter.getSortMode());
        }

        /**
         * Turns "Y-M-D_W" into "M月D日 W". An input with an underscore whose date part has fewer
         * than three dash-separated fields gives "". Without an underscore, the default three
         * empty fields are used, giving "月日 ". Null or empty input is returned unchanged.
         */
        public String formatDateTitle(String original) {
            String title = original;
            if (!TextUtils.isEmpty(original)) {
                String[] dayAndWeek = original.split("_");
                String week = "";
                if (dayAndWeek.length > 1) {
                    week = dayAndWeek[1];
                }
                String[] day = new String[]{"", "", ""};
                if (dayAndWeek.length > 1) {
                    day = dayAndWeek[0].split("-");
                }

                if (day.length > 2) {
                    title = day[1] + "月" + day[2] + "日 " + week;
                } else {
                    title = "";
                }
            }
            return title;
        }

        @Override
        public void onBindChildViewHolder(RecyclerView.ViewHolder viewHolder, Cursor bodyCursor, int groupPosition, int itemPosition) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            final JCBean bean = MatchDao.readBean(bodyCursor);
            if (1 == betType) {
                setOutcomeStyle(itemHolder.ll_winsp, itemHolder.tv_winsp, itemHolder.tv_win, bean.selectedList, "胜");
                setOutcomeStyle(itemHolder.ll_drawsp, itemHolder.tv_drawsp, itemHolder.tv_draw, bean.selectedList, "平");
                setOutcomeStyle(itemHolder.ll_losesp, itemHolder.tv_losesp, itemHolder.tv_lose, bean.selectedList, "负");
                itemHolder.tv_let.setVisibility(View.GONE);
            } else if (15 == betType) {
                // The handicap label is shown only for type 15. A value starting with "-" gets one
                // color and anything else gets the other. concedePoint must be non-null here.
                itemHolder.tv_let.setVisibility(View.VISIBLE);
                itemHolder.tv_let.setText(bean.concedePoint);
                if (bean.concedePoint.startsWith("-")) {
                    itemHolder.tv_let.setTextColor(context.getResources().getColor(R.color.color_5EB202));
                } else {
                    itemHolder.tv_let.setTextColor(context.getResources().getColor(R.color.color_FF9000));
                }
                setOutcomeStyle(itemHolder.ll_winsp, itemHolder.tv_winsp, itemHolder.tv_win, bean.letSelectedList, "胜");
                setOutcomeStyle(itemHolder.ll_drawsp, itemHolder.tv_drawsp, itemHolder.tv_draw, bean.letSelectedList, "平");
                setOutcomeStyle(itemHolder.ll_losesp, itemHolder.tv_losesp, itemHolder.tv_lose, bean.letSelectedList, "负");
            }


            itemHolder.tv_host.setText(bean.hostTeam);
            itemHolder.tv_guest.setText(bean.guestTeam);
            itemHolder.tv_leaguename.setText(bean.matchLeague + "  " + bean.getShowMatchDate() + bean.getShowMatchTime());

            String[] oddsArr;
            // Odds are expected as at least three space-separated values in win, draw, lose order.
            // Empty odds, or fewer than three values, blank all three cells, so a recycled row
            // keeps no old odds.
            if (!TextUtils.isEmpty(bean.odds)) {
                oddsArr = bean.odds.split(" ");
            } else {
                oddsArr = new String[]{""};
            }
            if (oddsArr.length > 2) {
                itemHolder.tv_winsp.setText(oddsArr[0]);
                itemHolder.tv_drawsp.setText(oddsArr[1]);
                itemHolder.tv_losesp.setText(oddsArr[2]);
            } else {
                itemHolder.tv_winsp.setText("");
                itemHolder.tv_drawsp.setText("");
                itemHolder.tv_losesp.setText("");
            }


            // An empty join count clears the text instead of leaving a recycled row's value.
            if (!TextUtils.isEmpty(bean.betJoinCount)) {
                itemHolder.tv_betjoincount.setText(bean.betJoinCount + "人竞猜");
            } else {
                itemHolder.tv_betjoincount.setText("");
            }

            itemHolder.ll_winsp.setOnClickListener(new OutcomeClickListener("胜", bean));
            itemHolder.ll_drawsp.setOnClickListener(new OutcomeClickListener("平", bean));
            itemHolder.ll_losesp.setOnClickListener(new OutcomeClickListener("负", bean));

            ImageLoader.load(context, bean.hostlogo, itemHolder.img_hostlogo, -1, -1, new Transformation[0]);
            ImageLoader.load(context, bean.guestlogo, itemHolder.img_guestlogo, -1, -1, new Transformation[0]);


            // Taps on the whole row are throttled to one per second, so a double tap opens the
            // analysis screen only once. The screen opens at index 0 with the bean's playId.
            RxView.clicks(itemHolder.itemView)
                    .throttleFirst(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            String playType = NewFootballAdapter.this.playType;
                            if (!TextUtils.isEmpty(bean.matchId) && bean.matchId.length() >= 7) {
                            }

                            MatchAnalysisActivity.startAtIndex(itemHolder.itemView.getContext(),
                                    MatchAnalysisActivity.TYPE_FOOTBALL, bean.playId, 0);
                        }
                    });
        }

        private void setOutcomeStyle(LinearLayout ll_outcome, TextView tv_outcome, TextView tv_outcomesp, ArrayList<String> selectedList, String outcome) {
            // The outcome label picks the left, middle or right drawable, with "胜", "平" and
            // anything else, in that order. A selected cell gets white text in both views. An
            // unselected cell gets the red color on the second argument and dark gray on the
            // third, which at the call sites are the odds view and the label view.
            if (selectedList.contains(outcome)) {
                if (outcome.equals("胜")) {
                    ll_outcome.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_left_sel));
                } else if (outcome.equals("平")) {
                    ll_outcome.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_mid_sel));
                } else {
                    ll_outcome.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_right_sel));
                }
                tv_outcome.setTextColor(context.getResources().getColor(R.color.white));
                tv_outcomesp.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                if (outcome.equals("胜")) {
                    ll_outcome.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_left_nor));
                } else if (outcome.equals("平")) {
                    ll_outcome.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_mid_nor));
                } else {
                    ll_outcome.setBackground(context.getResources().getDrawable(R.drawable.ic_guess_right_nor));
                }
                tv_outcome.setTextColor(context.getResources().getColor(R.color.color_d93635));
                tv_outcomesp.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
        }

        @Override
        public void onBindGroupViewHolder(GroupHolder groupHolder, Cursor groupCursor, int groupPosition, boolean isPlaying) {
            if (presenter.getSortMode() == 0) {
                String modeDate = groupCursor.getString(groupCursor.getColumnIndex("dateAndweek"));
                groupHolder.titleTv.setText(formatDateTitle(modeDate) + "  " + getChildrenCount(groupPosition) + "场比赛");
            } else {
                String league = groupCursor.getString(groupCursor.getColumnIndex("matchLeague"));
                groupHolder.titleTv.setText(league + "  " + getChildrenCount(groupPosition) + "场比赛");
            }

            if (isPlaying) {
                groupHolder.expandIv.setImageResource(R.drawable.ball_title_open);
            } else {
                groupHolder.expandIv.setImageResource(R.drawable.ball_title_close);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int groupPosition) {
            View itemView;
            itemView = LayoutInflater.from(context).inflate(R.layout.item_football_view, parent, false);
            return new ItemHolder(itemView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int headerPosition) {
            View itemView;
            itemView = LayoutInflater.from(context).inflate(R.layout.item_footballgame_group, parent, false);
            return new GroupHolder(itemView);
        }


        static class ItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.football_itemhead_tv_host)
            TextView tv_host;

            @BindView(R.id.football_itemhead_tv_guest)
            TextView tv_guest;

            @BindView(R.id.football_game_league_info)
            TextView tv_leaguename;

            @BindView(R.id.football_item_tv_winsp)
            TextView tv_winsp;

            @BindView(R.id.football_item_tv_drawsp)
            TextView tv_drawsp;

            @BindView(R.id.football_item_tv_losesp)
            TextView tv_losesp;

            @BindView(R.id.img_host_logo)
            ImageView img_hostlogo;

            @BindView(R.id.img_guest_logo)
            ImageView img_guestlogo;

            @BindView(R.id.football_item_ll_winsp)
            LinearLayout ll_winsp;

            @BindView(R.id.football_item_ll_drawsp)
            LinearLayout ll_drawsp;

            @BindView(R.id.football_item_ll_losesp)
            LinearLayout ll_losesp;

            @BindView(R.id.footballgame_content)
            LinearLayout ll_content;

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


            public ItemHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }

        static class GroupHolder extends RecyclerView.ViewHolder {

            TextView titleTv;
            ImageView expandIv;

            /**
             * The two views are looked up by id here, with no Butter Knife binding as in
             * ItemHolder.
             */
            public GroupHolder(View itemView) {
                super(itemView);

                titleTv = itemView.findViewById(R.id.football_header_tv_title);
                expandIv = itemView.findViewById(R.id.img_expand);
            }
        }

        /**
         * Holds the outcome label and the bean from one bind. A tap adds the label if it is
         * missing or removes it if present, in the list for the adapter's bet type. It then saves
         * the bean under cacheKey and the bet type, and tells the listener.
         */
        private class OutcomeClickListener implements View.OnClickListener {
            String label;
            JCBean bet;

            private OutcomeClickListener(String label, JCBean bet) {
                this.label = label;
                this.bet = bet;
            }

            @Override
            public void onClick(View view) {
                if (1 == betType) {
                    if (bet.selectedList.contains(label)) {
                        bet.selectedList.remove(label);
                    } else {
                        bet.selectedList.add(label);
                    }
                } else if (15 == betType) {
                    if (bet.letSelectedList.contains(label)) {
                        bet.letSelectedList.remove(label);
                    } else {
                        bet.letSelectedList.add(label);
                    }
                }

                // Saving happens before the listener call, so the presenter sees a stored
                // selection that matches the bean it receives.
                MatchDao.saveSelection(context, bet, cacheKey, betType);

                listener.onBetChanged(bet);
            }
        }

        interface OnItemSelectListener {
            void onBetChanged(JCBean changedBean);
        }
    }


    @OnClick(R.id.footballgame_btn_chuanfa)
    public void showChuanfaDialog() {
        ChuanfaDialog.newInstance(presenter.getChuanfaOptions(), presenter.getSelectedChuanfa())
                .show(getChildFragmentManager(), "chuanfa");

    }

    @OnClick(R.id.footballgame_btn_ok)
    void jumpToConfirm(View view) {
        if (presenter.getSelectedChuanfa().size() == 0) {
            showChuanfaDialog();
        } else {
            BasketfootballBetDialog dialog = BasketfootballBetDialog.newInstance(presenter.getSelectedMatches(),
                    presenter.getSelectedChuanfa(),
                    playType,
                    betType,
                    Integer.valueOf(tv_betcount.getText().toString()),
                    (Integer.parseInt(tv_money.getText().toString())) / (Integer.valueOf(tv_betcount.getText().toString()) * 2),
                    unitPrice,
                    getUserName(),
                    "竞猜方式：" + btn_chuanfa.getText().toString(),
                    3);

            dialog.show(getChildFragmentManager(), "");
        }
    }

    @OnClick(R.id.footballgame_clear)
    public void doClearSelected() {
        presenter.clearSelected();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK clears the selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            doClearSelected();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released first and the selection is cleared afterwards, both before the
        // superclass teardown.
        presenter.release();
        doClearSelected();
        super.onDestroy();
    }

    @Subscribe
    public void onBetSuccess(IdTitleItem idTitleItem) {
        //更新本地金豆余额
        loadGoldBalance();

        if (idTitleItem.getId() == 3) {
            DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_success, "竞猜成功", flag -> {
                if (flag == 2) {
                    //跳转到竞猜详情界面
                    startActivity(FootballGameDetailActivity.newIntent(getActivity(), idTitleItem.getTitle()));
                } else {
                    doClearSelected();
                }
            });
        }

    }

    @Subscribe
    public void onGoldNotEnough(SizeHolder sizeHolder) {
        if (sizeHolder.getSize() == 3) {
            DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", flag -> {
                if (flag == 1) {
                    //去兑换金豆
                    CrystalMallActivity.start(getActivity());
                }
            });
        }
    }

    @Subscribe
    public void onResetSelected(ResetSelectedEvent resetSelectedEvent) {
        onBetCountChanged(betCount);
    }

    @OnClick({R.id.tv_1, R.id.tv_5, R.id.tv_10, R.id.iv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                addToMoney(Integer.parseInt(mTv_1.getText().toString()));
                break;
            case R.id.tv_5:
                addToMoney(Integer.parseInt(mTv_5.getText().toString()));
                break;
            case R.id.tv_10:
                addToMoney(Integer.parseInt(mTv_10.getText().toString()));
                break;
            case R.id.iv_all:
                // Sets money to the largest multiple of (betCount × unitPrice) that fits the
                // balance. Example: balance 130, 3 bets at 20 gives 130 % 60 = 10, so 120.
                // Nothing happens before a successful balance load, and a decimal balance is
                // rounded down.
                if (betCount != 0 && goldAmount != null) {
                    int balance = (int) Double.parseDouble(goldAmount);
                    // The remainder of the balance over one full round of bets. If the balance is
                    // below betCount × unitPrice, the result is zero and only the toast is shown.
                    int minute=balance % (betCount * unitPrice);
                    int maxMoney = balance-minute;
                    if (maxMoney == 0) {
                        showToast("余额不足~");
                    } else {
                        tv_money.setText(String.valueOf(maxMoney));
                    }
                }
                break;
        }
    }

    @OnClick(R.id.footballgame_winlose_title_tv)
    void goWinLose(View view) {
        winloseTitleTv.setTextColor(getResources().getColor(R.color.color_d93635));
        letwinloseTitleTv.setTextColor(getResources().getColor(R.color.color_333333));

        ivLineLeft.setVisibility(View.VISIBLE);
        ivLineRight.setVisibility(View.GONE);

        betType = 1;
        doClearSelected();
        setupAdapter();
    }

    @OnClick(R.id.footballgame_letwinlose_title_tv)
    void goLetWinLose(View view) {
        letwinloseTitleTv.setTextColor(getResources().getColor(R.color.color_d93635));
        winloseTitleTv.setTextColor(getResources().getColor(R.color.color_333333));

        ivLineLeft.setVisibility(View.GONE);
        ivLineRight.setVisibility(View.VISIBLE);

        betType = 15;
        doClearSelected();
        setupAdapter();
    }


    @OnClick(R.id.footballgameall_sortbytime)
    void sortByTime(View view) {
        tv_sortbytime.setTextColor(getResources().getColor(R.color.color_d93635));
        tv_sortbyleague.setTextColor(getResources().getColor(R.color.color_888888));

        sortMode = 0;
        doClearSelected();
        setupAdapter();
    }

    @OnClick(R.id.footballgameall_sortbyleague)
    void sortByLeague(View view) {
        tv_sortbyleague.setTextColor(getResources().getColor(R.color.color_d93635));
        tv_sortbytime.setTextColor(getResources().getColor(R.color.color_888888));

        sortMode = 1;
        doClearSelected();
        setupAdapter();
    }
}
