/*
 * Fetches one page of crystal packs with getCrystalList and shows them in a three-column grid
 * through ChargeValueAdapter. The adapter is built in onViewCreated over the crystals list.
 * loadCrystals, started from onActivityCreated, refills that list in place and notifies the
 * adapter. A tap first checks login and only then opens ChargeTypeItemDialog with the pack's
 * crystal count and pay amount.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.ChargeValueAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrystalListData;
import com.sylevo.cp365.dialog.ChargeTypeItemDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The recharge page of ChargeCenterActivity: the crystal packs on sale in a grid. A tap opens the
 * recharge-way dialog for that pack's crystals and price.
 */
public class ChargeCenterFragment extends BaseFragment {

    /**
     * Only page 1 is requested, so at most this many packs appear.
     */
    private static final int PAGE_SIZE = 20;

    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Shared with the adapter and refilled in place, so the adapter's reference stays valid.
     */
    private final List<CrystalListData.CrystalListBean> crystals = new ArrayList<>();
    private ChargeValueAdapter adapter;

    public static ChargeCenterFragment newInstance() {
        return new ChargeCenterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_charge_center, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.charge_value_list);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        adapter = new ChargeValueAdapter(getActivity(), crystals, position -> {
            // When redirectToLoginIfNeeded returns true the tap is dropped and no dialog opens.
            if (redirectToLoginIfNeeded()) {
                return;
            }
            CrystalListData.CrystalListBean bean = crystals.get(position);
            // Shown on the child fragment manager, which ties the dialog to this fragment.
            ChargeTypeItemDialog.newInstance(bean.getCrystal(), bean.getPayAmount())
                    .show(getChildFragmentManager(), "charge_type");
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // apiService is injected by BaseFragment.onActivityCreated, after the view exists
        loadCrystals();
    }

    private void loadCrystals() {
        if (apiService == null) {
            return;
        }
        apiService.getCrystalList(getUserName(), PAGE_SIZE, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    // On a failed code or missing data the previous packs stay, but the empty view
                    // still updates from whatever crystals holds.
                    if ("0000".equals(data.getCode()) && data.getData() != null) {
                        crystals.clear();
                        crystals.addAll(data.getData().getCrystal());
                        adapter.notifyDataSetChanged();
                    }
                    emptyView.setVisibility(crystals.isEmpty() ? View.VISIBLE : View.GONE);
                }, new ErrorConsumer());
    }
}
