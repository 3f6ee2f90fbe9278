/*
 * Builds the list and an empty hint in code, then asks for up to 50 matches once the view exists.
 * Each accepted reply replaces the whole list. The type argument picks the lottery class code that
 * is sent, and it is also passed to the adapter for its rows.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylevo.cp365.adapter.ExpertLeagueMatchAdapter;
import com.valrovo.expert.data.LeastMatchListInfo;
import com.valrovo.expert.net.ErrorHandler;
import com.valrovo.expert.net.ExpertHttpClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Expert tab page of the home 推荐 tab: the matches on sale that experts wrote plans for
 * (sMGExpertService,getLeastMatchList), one row per match (ExpertLeagueMatchAdapter); a row opens
 * the match's plans (SportCompetitionSchemeActivity). Type "4" lists basketball matches, any
 * other football.
 */
public class ExpertLeagueFragment extends BaseFragment {

    /**
     * The adapter holds this same list, so it is changed in place and then notified, never
     * replaced.
     */
    private final ArrayList<LeastMatchListInfo.LeastMatchInfo> matches = new ArrayList<>();
    private ExpertLeagueMatchAdapter adapter;
    private TextView emptyText;

    public static ExpertLeagueFragment newInstance(String type) {
        ExpertLeagueFragment fragment = new ExpertLeagueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Missing arguments or a missing key give "", which the request treats as football.
     */
    private String type() {
        String type = getArguments() == null ? null : getArguments().getString("type");
        return type == null ? "" : type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter is built here, so loadData must not run before onCreateView; calling it from
        // onViewCreated keeps that order.
        adapter = new ExpertLeagueMatchAdapter(inflater.getContext(), matches, type());
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyText = new TextView(inflater.getContext());
        emptyText.setText("暂无赛事方案");
        emptyText.setVisibility(View.GONE);
        // Centred over the list and hidden until a reply comes back with no rows.
        root.addView(emptyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData(true);
    }

    /** Loads the match list again (the list is one page; REFRESH is kept for the callers). */
    public void loadData(boolean refresh) {
        // Type "4" sends "204" and anything else sends "-201"; for example newInstance("4") asks
        // for "204". Only page 1 of 50 rows is ever requested, so refresh does not change the
        // request.
        ExpertHttpClient.getInstance().<LeastMatchListInfo>call("sMGExpertService,getLeastMatchList", LeastMatchListInfo.class,
                "lotteryClassCode", "4".equals(type()) ? "204" : "-201", "curPage", "1", "pageSize", "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LeastMatchListInfo>() {
                    @Override
                    public void accept(LeastMatchListInfo info) {
                        // The reply is dropped if the fragment is detached, the code is not
                        // "0000", or the data is missing. The list then keeps its previous rows.
                        if (!isAdded() || !"0000".equals(info.getResultCode()) || info.getResult() == null
                                || info.getResult().getData() == null) {
                            return;
                        }
                        // clear then addAll replaces the rows rather than appending them.
                        matches.clear();
                        matches.addAll(info.getResult().getData());
                        adapter.notifyDataSetChanged();
                        // Checked after the replacement, so an accepted empty reply shows the
                        // hint.
                        emptyText.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new ErrorHandler(getActivity()));
    }
}
