/*
 * Shows the current user's bought plans for the lottery class code given to newInstance, in a
 * plain vertical list. The code travels in the fragment arguments and is read back on every load.
 * onResume fetches page 1, up to 50 rows, through ApiClient, and a reply with resultCode "0000"
 * replaces the whole list and redraws the adapter. A failed request leaves the rows already shown.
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

import com.pridavio.expert.recommend.app.adapter.BoughtBettingAdapter;
import com.pridavio.expert.recommend.app.api.ApiClient;
import com.pridavio.expert.recommend.app.callback.ApiCallback;
import com.pridavio.expert.recommend.app.model.BoughtBettingInfo;
import com.sylevo.caibo.CaiboApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of "plans I bought": the logged-in user's bought plans of one lottery class code
 * ("-201" football, "204" basketball, "201" 2x1), newest first. A row opens the plan.
 */
public class AlreadyBoughtBettingFragment extends Fragment {

    /**
     * Final and refilled in place, never reassigned, so the list object passed to the adapter in
     * onCreateView stays the one that load() updates.
     */
    private final List<BoughtBettingInfo.ResultEntity.DataEntity> items = new ArrayList<>();
    private BoughtBettingAdapter adapter;

    public static AlreadyBoughtBettingFragment newInstance(String lotteryClassCode) {
        AlreadyBoughtBettingFragment fragment = new AlreadyBoughtBettingFragment();
        Bundle bundle = new Bundle();
        // Read back by load(); the framework keeps arguments when it recreates the fragment.
        bundle.putString("lotteryClassCode", lotteryClassCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new BoughtBettingAdapter(items);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to this tab fetches again; each reply replaces
        // the list whole rather than appending.
        load();
    }

    private void load() {
        Map<String, Object> params = new HashMap<>();
        // A logged-out user is sent as an empty name; the request is still made.
        params.put("userName", CaiboApp.getInstance().isLoggedIn() ? CaiboApp.getInstance().getCurrentUser().userName : "");
        params.put("lotteryClassCode", getArguments().getString("lotteryClassCode"));
        params.put("curPage", 1);
        // Only page 1 is asked for, so at most 50 rows are shown.
        params.put("pageSize", 50);
        ApiClient.getInstance(getActivity().getApplicationContext()).request("zjtjIndexService,getMyBoughtPlanList", params,
                new ApiCallback<BoughtBettingInfo>() {
                    @Override
                    public void onSuccess(BoughtBettingInfo info) {
                        // isAdded() drops a reply that arrives after the fragment has left its
                        // activity; any resultCode other than "0000" keeps the old rows.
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
