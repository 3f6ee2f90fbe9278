/*
 * Shows the published plans of the expert named in the arguments for one lottery class code, in a
 * plain vertical list. newInstance packs the code, the expert's user name and an expert status
 * into the arguments. onCreateView hands the code and the status to the adapter, and onResume
 * fetches page 1, up to 50 rows, sending the name as "expertsName". A reply with resultCode "0000"
 * replaces the list and redraws it; a failure keeps the rows already shown.
 */
package com.pridavio.expert.recommend.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridavio.expert.recommend.app.adapter.ReleasedBettingAdapter;
import com.pridavio.expert.recommend.app.api.ApiClient;
import com.pridavio.expert.recommend.app.callback.ApiCallback;
import com.pridavio.expert.recommend.app.model.BettingNewReleased;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of "my published plans": the expert's plans of one lottery class code ("-201"
 * football, "204" basketball, "201" 2x1), newest first. A row opens the plan.
 */
public class AlreadyReleasedBettingFragment extends Fragment {

    /**
     * Final and refilled in place, never reassigned, so the list passed to the adapter stays the
     * one load() updates.
     */
    private final List<BettingNewReleased.ResultEntity.DataEntity> items = new ArrayList<>();
    private ReleasedBettingAdapter adapter;

    public static AlreadyReleasedBettingFragment newInstance(String lotteryClassCode, String userName, String expertStatus) {
        AlreadyReleasedBettingFragment fragment = new AlreadyReleasedBettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lotteryClassCode", lotteryClassCode);
        bundle.putString("userName", userName);
        bundle.putString("expertStatus", expertStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ReleasedBettingAdapter(items, getArguments().getString("lotteryClassCode"));
        String status = getArguments().getString("expertStatus");
        // A missing status (null) is passed on as "0"; any given string, the empty one included,
        // goes through unchanged.
        adapter.setStatus(status == null ? "0" : status);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again each time the tab resumes; each reply replaces the rows rather than adding
        // to them.
        load();
    }

    private void load() {
        Map<String, Object> params = new HashMap<>();
        // Unlike the bought list, the name comes from the arguments, not from the logged-in user,
        // so this list follows whichever expert was passed to newInstance.
        params.put("expertsName", getArguments().getString("userName"));
        params.put("lotteryClassCode", getArguments().getString("lotteryClassCode"));
        params.put("curPage", 1);
        params.put("pageSize", 50);
        ApiClient.getInstance(getActivity().getApplicationContext()).request("zjtjIndexService,getMyReleasedPlanList", params,
                new ApiCallback<BettingNewReleased>() {
                    @Override
                    public void onSuccess(BettingNewReleased info) {
                        // isAdded() drops a reply that arrives after the fragment has left its
                        // activity; other resultCodes keep the old rows.
                        if (isAdded() && "0000".equals(info.getResultCode())) {
                            items.clear();
                            items.addAll(info.getResult().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }
}
