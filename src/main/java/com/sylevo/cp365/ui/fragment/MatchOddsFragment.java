/*
 * Shows a match's odds in one list with three tabs (European, Asian and size) for either a
 * football or a basketball game, chosen by the type argument. setupView selects the European tab
 * and builds the adapter that matches the type. lazyLoad fetches the odds for gameId once the
 * fragment is visible and its view exists. The fetched data is kept in oddsData or basketData.
 * Each tab tap copies the matching category into the adapter's backing list, tells the adapter
 * which odds type (1, 2 or 3) to draw and updates the empty view.
 */
package com.sylevo.cp365.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.BasketOddsAdapter;
import com.sylevo.cp365.adapter.OddsAdapter;
import com.sylevo.cp365.caibodata.MatchBasketData;
import com.sylevo.cp365.caibodata.MatchOddsData;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.valrovo.corelib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchOddsFragment extends LazyLoadFragment {

    @BindView(R.id.european_odds)
    TextView europeanOdds;
    @BindView(R.id.asian_odds)
    TextView asianOdds;
    @BindView(R.id.size_odds)
    TextView sizeOdds;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /*Bundle params*/
    private String gameId;
    /**
     * type is compared with MatchAnalysisActivity.TYPE_FOOTBALL and TYPE_BASKETBALL. Any other
     * value builds no adapter and loads nothing.
     */
    private int type;

    /*Views*/
    Unbinder unbinder;

    /*Others*/
    private OddsAdapter oddsAdapter;
    private BasketOddsAdapter basketOddsAdapter;
    /**
     * oddsList and basketList are the lists the adapters were built with, so they are cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<MatchOddsData.OddsBean> oddsList;
    private ArrayList<MatchBasketData.BallBean> basketList;
    /**
     * oddsData and basketData stay null until the first load succeeds, and onViewClicked ignores
     * taps until then.
     */
    private MatchOddsData oddsData;
    private MatchBasketData basketData;

    private int selectedTab = 1;//1:欧赔 2:亚盘 3:大小
    /**
     * Set in onViewCreated so that lazyLoad does not touch views or adapters before they exist.
     */
    boolean viewCreated;

    /**
     * A null list leaves the empty view as it was. An empty list shows it and a non-empty list
     * hides it.
     */
    private void updateOddsEmptyView(List<MatchOddsData.OddsBean> bean) {
        if (bean != null && bean.size() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
        } else if (bean != null && bean.size() > 0) {
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same rule as updateOddsEmptyView, for basketball rows.
     */
    private void updateBasketEmptyView(List<MatchBasketData.BallBean> bean) {
        if (bean != null && bean.size() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
        } else if (bean != null && bean.size() > 0) {
            mTvEmpty.setVisibility(View.GONE);
        }
    }
    public static MatchOddsFragment newInstance(String gameId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putInt("type", type);
        MatchOddsFragment fragment = new MatchOddsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The keys match the ones written by newInstance.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        gameId = bundle.getString("game_id");
        type = bundle.getInt("type");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_match_odds, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        setupView();
    }

    /**
     * Uses the ButterKnife fields, so it can only run after bind in onCreateView, which is why
     * onViewCreated calls it.
     */
    private void setupView() {
        resetTabStyles();
        europeanOdds.setTextColor(Color.parseColor("#333333"));
        europeanOdds.setBackgroundResource(R.drawable.match_odds_l_s);
        europeanOdds.setTextSize(14);

        // The European tab is always styled as selected first, and adapter odds type 1 matches it.
        if (type == MatchAnalysisActivity.TYPE_FOOTBALL) {
            oddsList = new ArrayList<>();
            oddsAdapter = new OddsAdapter(getActivity(),oddsList);
            oddsAdapter.setOddsType(1);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(oddsAdapter);
        } else if (type == MatchAnalysisActivity.TYPE_BASKETBALL) {
            basketList = new ArrayList<>();
            basketOddsAdapter = new BasketOddsAdapter(getActivity(),basketList);
            basketOddsAdapter.setOddsType(1);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(basketOddsAdapter);
        }
    }

    private void loadBasketOdds() {
        // Team names are set on the adapter only when a European list exists. Tab styling and list
        // contents are then refreshed through onViewClicked.
        apiService.getBasketOdds(this, gameId, bean -> {
            basketData = bean;
            if (basketData.getEuro() != null) {
                basketOddsAdapter.setGuestName(basketData.getPlayInfo().getGuest_name());
                basketOddsAdapter.setHostName(basketData.getPlayInfo().getHost_name());
            }
            // A reload shows the European tab again, as tapping it does.
            onViewClicked(europeanOdds);
        }, error -> LogUtil.logError("error:" + error.toString()));
    }

    private void loadOdds() {
        // Requests football odds with the string "10" as the third argument. On success it styles
        // European as selected and refills the list with European rows directly, which gives the
        // same result as tapping that tab.
        apiService.getMatchOdds(this, gameId, String.valueOf(10), (bean) -> {
            oddsData = bean;
            resetTabStyles();
            europeanOdds.setTextColor(Color.parseColor("#333333"));
            europeanOdds.setBackgroundResource(R.drawable.match_odds_l_s);
            europeanOdds.setTextSize(14);
            oddsAdapter.setOddsType(1);
            oddsList.clear();
            // With no European rows, the list is left empty and the empty view keeps its current
            // state, because a null list is ignored by updateOddsEmptyView.
            if (oddsData.getEuro() != null) {
                oddsList.addAll(oddsData.getEuro());
            }
            oddsAdapter.notifyDataSetChanged();
            oddsAdapter.setHostName(oddsData.getPlayinfo().getHostTeamName());
            oddsAdapter.setGuestName(oddsData.getPlayinfo().getGuestTeamName());
            updateOddsEmptyView(bean.getEuro());
        }, error -> LogUtil.logError("error:" + error.toString()));
    }

    /**
     * Gives all three tabs the unselected look. Callers restyle the selected tab afterwards, so
     * this call must come first.
     */
    private void resetTabStyles() {
        europeanOdds.setTextColor(Color.parseColor("#666666"));
        europeanOdds.setBackgroundResource(R.drawable.match_odds_l_u);
        europeanOdds.setTextSize(14);

        asianOdds.setTextColor(Color.parseColor("#666666"));
        asianOdds.setBackgroundResource(R.drawable.match_odds_m_u);
        asianOdds.setTextSize(14);

        sizeOdds.setTextColor(Color.parseColor("#666666"));
        sizeOdds.setBackgroundResource(R.drawable.match_odds_r_u);
        sizeOdds.setTextSize(14);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Loading needs both the fragment to be visible and its view to exist, because the load
        // callbacks restyle tab views and use the adapters built in setupView.
        if (isVisibleToUser && viewCreated){
            if (type == MatchAnalysisActivity.TYPE_FOOTBALL) {
                loadOdds();
            } else if (type == MatchAnalysisActivity.TYPE_BASKETBALL) {
                loadBasketOdds();
            }
        }
    }

    @OnClick({R.id.european_odds, R.id.asian_odds, R.id.size_odds})
    public void onViewClicked(View view) {
        // Taps before the current type's data has loaded do nothing. This also guarantees oddsData
        // or basketData is non-null in the switch below.
        if ((type == MatchAnalysisActivity.TYPE_FOOTBALL && oddsData == null)
                || (type == MatchAnalysisActivity.TYPE_BASKETBALL && basketData == null)) {
            return;
        }
        resetTabStyles();
        switch (view.getId()) {
            case R.id.european_odds:
                europeanOdds.setTextColor(Color.parseColor("#333333"));
                europeanOdds.setBackgroundResource(R.drawable.match_odds_l_s);
                europeanOdds.setTextSize(14);
                if (type == MatchAnalysisActivity.TYPE_FOOTBALL) {
                    // If the tapped category is null, the highlight still moves but the list keeps
                    // the previous category's rows and the adapter keeps its old odds type. For
                    // example, tapping Asian after European when getAsia() is null leaves European
                    // rows under the Asian tab.
                    if (oddsData.getEuro() != null) {
                        oddsAdapter.setOddsType(1);
                        oddsList.clear();
                        oddsList.addAll(oddsData.getEuro());
                        oddsAdapter.notifyDataSetChanged();
                    }
                    // Runs even when the category is null. In that case updateOddsEmptyView
                    // changes nothing.
                    updateOddsEmptyView(oddsData.getEuro());
                } else if (type == MatchAnalysisActivity.TYPE_BASKETBALL) {
                    if (basketData.getEuro() != null) {
                        basketOddsAdapter.setOddsType(1);
                        basketList.clear();
                        basketList.addAll(basketData.getEuro());
                        basketOddsAdapter.notifyDataSetChanged();
                    }
                    updateBasketEmptyView(basketData.getEuro());
                }
                break;
            case R.id.asian_odds:
                asianOdds.setTextColor(Color.parseColor("#333333"));
                asianOdds.setBackgroundResource(R.drawable.match_odds_m_s);
                asianOdds.setTextSize(14);
                if (type == MatchAnalysisActivity.TYPE_FOOTBALL) {
                    if (oddsData.getAsia() != null) {
                        oddsAdapter.setOddsType(2);
                        oddsList.clear();
                        oddsList.addAll(oddsData.getAsia());
                        oddsAdapter.notifyDataSetChanged();
                    }
                    updateOddsEmptyView(oddsData.getAsia());
                } else if (type == MatchAnalysisActivity.TYPE_BASKETBALL) {
                    if (basketData.getAsia() != null) {
                        basketOddsAdapter.setOddsType(2);
                        basketList.clear();
                        basketList.addAll(basketData.getAsia());
                        basketOddsAdapter.notifyDataSetChanged();
                    }
                    updateBasketEmptyView(basketData.getAsia());
                }
                break;
            case R.id.size_odds:
                sizeOdds.setTextColor(Color.parseColor("#333333"));
                sizeOdds.setBackgroundResource(R.drawable.match_odds_r_s);
                sizeOdds.setTextSize(14);
                if (type == MatchAnalysisActivity.TYPE_FOOTBALL) {
                    if (oddsData.getBall() != null) {
                        oddsAdapter.setOddsType(3);
                        oddsList.clear();
                        oddsList.addAll(oddsData.getBall());
                        oddsAdapter.notifyDataSetChanged();
                    }
                    updateOddsEmptyView(oddsData.getBall());
                } else if (type == MatchAnalysisActivity.TYPE_BASKETBALL) {
                    if (basketData.getBall() != null) {
                        basketOddsAdapter.setOddsType(3);
                        basketList.clear();
                        basketList.addAll(basketData.getBall());
                        basketOddsAdapter.notifyDataSetChanged();
                    }
                    updateBasketEmptyView(basketData.getBall());
                }
                break;
        }
    }
}
