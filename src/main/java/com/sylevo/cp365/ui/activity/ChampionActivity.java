/*
 * Shows a champion or runner-up guessing market as a list of teams the user can select and bet on.
 * The market type comes from the intent extras, which newChampionIntent and newRunnerupIntent fill
 * in; it picks the row adapter, the title code, the way each item is parsed and the code sent on
 * confirm. onCreate builds the list with a header and starts loadMatchData, which fills the beans
 * list that the adapter shares. Row selections call back through SelectionListener to recount the
 * bets. The confirm button hands only the selected beans to JingcaiConfirmActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.common.util.ExpandableRecyclerAdapter;
import com.sylevo.cp365.adapter.ChampionAdapter;
import com.sylevo.cp365.adapter.ChampionRunnerupAdapter;
import com.sylevo.cp365.caipiaodata.ChampionMatchData;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ErrorConsumer;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 冠亚军竞猜界面
 */

public class ChampionActivity extends BaseActivity {

    /**
     * Extras key for the market type; onCreate reads it before anything else calls isChampionType
     * or isRunnerupType.
     */
    public static final String LOTTERYTYPE = "LOTTERYTYPE";
    /**
     * Market type values that are compared against lotteryType and sent as the request parameter
     * to getChampionMatch.
     */
    public static final String CHAMPION_LOTTERYTYPE = "43";
    public static final String RUNNERUP_LOTTERYTYPE = "44";

    @BindView(R.id.jclottery_clear)
    ImageButton img_clear;          //清空
    @BindView(R.id.jclottery_chuanfa)
    TextView btn_chuanfa;          //更多串法
    @BindView(R.id.jclottery_tv_zhu)
    TextView tv_zhu;            // 投注几注
    @BindView(R.id.jclottery_tv_money)
    TextView tv_money;              // 投注几元
    @BindView(R.id.jclottery_selOK)
    TextView btn_selectOk;

    /**
     * These header views live inside the inflated list header, so onCreate looks them up from that
     * view, and loadMatchData fills them.
     */
    TextView leagueNameView;
    TextView deadlineView;
    String lotteryType;

    /**
     * Holds whichever of the two row adapters the market type selected; clear and loadMatchData
     * notify it directly because it shares the beans list.
     */
    RecyclerView.Adapter adapter;

    /**
     * The count argument is ignored; the summary is always recounted from beans, so it stays
     * correct however the adapter counts.
     */
    SelectionListener selectionListener = new SelectionListener() {
        @Override
        public void onSelectionChanged(int selectionCount) {
            refreshSelectionSummary();
        }
    };

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    ArrayList<JCBean> beans = new ArrayList<>();

    public boolean isChampionType() {
        return lotteryType.equals(CHAMPION_LOTTERYTYPE);
    }

    public boolean isRunnerupType() {
        return lotteryType.equals(RUNNERUP_LOTTERYTYPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_champion);
        btn_chuanfa.setVisibility(View.GONE);
        lotteryType = getIntent().getExtras().getString(LOTTERYTYPE);
        // The title lookup code and the code passed on confirm use the same choice: "20106" for
        // the champion market, otherwise "20107".
        setTitle(ExpandableRecyclerAdapter.getLotteryName(isChampionType() ? "20106" : "20107"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isChampionType()) {
            adapter = new ChampionAdapter(beans, selectionListener);
        } else if (isRunnerupType()) {
            adapter = new ChampionRunnerupAdapter(beans, selectionListener);
        }

        // Wrapping the row adapter lets the deadline and league header scroll as the first list
        // item above the teams.
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);
        View headerView = LayoutInflater.from(ChampionActivity.this).inflate(R.layout.champion_header, mRecyclerView, false);
        deadlineView = ButterKnife.findById(headerView, R.id.champion_header_tv_deadline);
        leagueNameView = ButterKnife.findById(headerView, R.id.champion_header_tv_leaguename);
        headerFooterAdapter.addHeader(headerView);

        mRecyclerView.setAdapter(headerFooterAdapter);

        // The load runs asynchronously, so the confirm button starts disabled with the idle
        // background until refreshSelectionSummary sees a selection.
        loadMatchData();
        btn_selectOk.setEnabled(false);
        btn_selectOk.setBackgroundResource(R.drawable.betdetail_cancel);
    }

    /**
     * Builds the launch intent for the champion market.
     */
    public static Intent newChampionIntent(Context context) {
        Intent intent = new Intent(context, ChampionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LOTTERYTYPE, CHAMPION_LOTTERYTYPE);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds the launch intent for the runner-up market.
     */
    public static Intent newRunnerupIntent(Context context) {
        Intent intent = new Intent(context, ChampionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LOTTERYTYPE, RUNNERUP_LOTTERYTYPE);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Each bean with a non-empty selected value counts as one bet at 2 per bet. For example, 3
     * selected teams show "3" bets and "6" money, and the button is enabled with the finish
     * background. With 0 selected it is disabled and the cancel background returns.
     */
    public void refreshSelectionSummary() {
        int count = 0;
        for (JCBean bean : beans) {
            if (!TextUtils.isEmpty(bean.selected)) {
                count++;
            }
        }
        tv_zhu.setText(String.valueOf(count));
        tv_money.setText(String.valueOf(count * 2));
        btn_selectOk.setEnabled(count != 0);
        if (count != 0) {
            btn_selectOk.setBackgroundResource(R.drawable.select_finish_selector);
        } else {
            btn_selectOk.setBackgroundResource(R.drawable.betdetail_cancel);
        }

    }

    /**
     * Sets selected to "" on every bean, which TextUtils.isEmpty counts as unselected. It then
     * redraws the rows and recomputes the summary, which disables confirm.
     */
    @OnClick(R.id.jclottery_clear)
    void clear() {
        Iterator<JCBean> iterator = beans.iterator();
        while (iterator.hasNext()) {
            JCBean bean = iterator.next();
            bean.selected = "";
        }
        adapter.notifyDataSetChanged();
        refreshSelectionSummary();
    }

    @OnClick(R.id.jclottery_selOK)
    void selOk() {
        // The bet count is parsed back from the text refreshSelectionSummary wrote into tv_zhu.
        // This click is only possible when that count is non-zero.
        startActivity(JingcaiConfirmActivity.newIntent(
                this,
                initComponent(),
                new ArrayList<String>(),
                isChampionType() ? "20106" : "20107",
                "", (byte) 0,
                Integer.valueOf(tv_zhu.getText().toString()),
                false));
    }

    /**
     * The local list shadows the field, hence the qualified ChampionActivity.this.beans. It holds
     * the same selected bean objects, not copies.
     */
    public ArrayList<JCBean> initComponent() {
        ArrayList<JCBean> beans = new ArrayList<JCBean>();

        for (JCBean bean : ChampionActivity.this.beans) {
            if (!TextUtils.isEmpty(bean.selected)) {
                beans.add(bean);
            }
        }

        return beans;
    }

    /**
     * Requests the market for lotteryType on the io scheduler and delivers the result on the main
     * thread, so the header views and adapter can be touched. The subscription is tied to the
     * activity lifecycle, and failures go to ErrorConsumer.
     */
    public void loadMatchData() {
        apiService.getChampionMatch(lotteryType)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse apiResponse) {
                        ChampionMatchData championMatchData = ChampionMatchData.parse(apiResponse.header, apiResponse.body);
                        // The old beans are dropped before parsing, so a reload never appends to
                        // the previous list.
                        beans.clear();
                        if (championMatchData != null) {
                            leagueNameView.setText("竞猜" + championMatchData.getGameName() + "归属,可选一个或多个队");
                            deadlineView.setText("投注截止 " + championMatchData.getDeadLine());

                            // Rows are built only when the team list, the odds and the team ids
                            // are all non-empty.
                            if (!TextUtils.isEmpty(championMatchData.getTeamInfoList()) && !TextUtils.isEmpty(championMatchData.getOdds()) && !TextUtils.isEmpty(championMatchData.getTeamNum())) {

                                // Ids and names are comma-separated, but odds are space-separated.
                                // For example, ids "1,2,3", names "A,B,C" and odds "2.5 3.0 4.1"
                                // give three beans, with bean 2 holding id "2", team "B" and odds
                                // "3.0".
                                String[] itemIDs = championMatchData.getTeamNum().split(",");
                                String[] items = championMatchData.getTeamInfoList().split(",");
                                String[] odds = championMatchData.getOdds().split(" ");

                                // All three arrays must have the same length, because index i
                                // pairs them. On any mismatch no rows are added and the adapter is
                                // not notified.
                                if (items.length == odds.length && odds.length == itemIDs.length) {

                                    for (int i = 0; i < items.length; i++) {
                                        JCBean bean = new JCBean();
                                        bean.matchId = championMatchData.getMatchId();
                                        bean.matchNo = championMatchData.getMatchNum();
                                        // Champion items are a single team name, stored in
                                        // hostTeam.
                                        if (isChampionType()) {
                                            bean.playId = itemIDs[i];
                                            bean.hostTeam = items[i];
                                            bean.odds = odds[i];
                                            // A team is off sale when its id is one of the
                                            // comma-separated unsale ids.
                                            bean.isCurrent = !("," + championMatchData.getUnSaleTeam() + ",").contains("," + itemIDs[i] + ",");
                                        } else if (isRunnerupType()) {
                                            bean.playId = itemIDs[i];
                                            // A runner-up item is a pair of teams split on an em
                                            // dash. If fewer than two parts come out, hostTeam and
                                            // guestTeam stay unset, but the bean is still added.
                                            String[] teams = items[i].split("—");
                                            if (teams.length >= 2) {
                                                bean.hostTeam = teams[0];
                                                bean.guestTeam = teams[1];
                                            }
                                            bean.odds = odds[i];
                                            // Wrapping both sides in commas makes the test match
                                            // whole ids only. With unsale "13,7", id "3" becomes
                                            // ",3," and is not found in ",13,7,", while id "7" is
                                            // found and marked off sale.
                                            bean.isCurrent = !("," + championMatchData.getUnSaleTeam() + ",").contains("," + itemIDs[i] + ",");
                                        }
                                        beans.add(bean);
                                    }
                                    // Rows are redrawn once, after the whole list is built.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Logs the parsed object, or "null" when parsing failed.
                        LogUtil.debugIfLoggable("ChampionData", String.valueOf(championMatchData));
                    }
                }, new ErrorConsumer(ChampionActivity.this));
    }


    /**
     * Callback the row adapters use to report that the selection changed.
     */
    public interface SelectionListener {
        void onSelectionChanged(int selectionCount);
    }
}
