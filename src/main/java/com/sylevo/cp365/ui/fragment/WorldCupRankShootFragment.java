/*
 * Shows the scorer ranking for one season: loadShooters requests the season's shooters, replaces
 * the contents of a list that the adapter also holds, and shows either the list or an empty view.
 * The first load runs when the activity is created, using the default season, and pull-to-refresh
 * repeats the request for whichever season was loaded last. Rows are ranked by their position in
 * the server's list.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentWorldCupRankShootBinding;
import com.sylevo.caibo.databinding.WorldcupItemShootBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.ShooterData;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class WorldCupRankShootFragment extends BaseFragment {
    private String leagueId;
    private String extraParam;


    private FragmentWorldCupRankShootBinding binding;
    private ShooterAdapter adapter;
    private ArrayList<ShooterData.ShootersBean> shooters = new ArrayList<>();
    /**
     * loadShooters overwrites this, so a refresh asks again for the last requested season.
     */
    private String season = "2018";

    void loadShooters(String season) {
        this.season = season;
        apiService.getShooters(season)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShooterData>() {
                    @Override
                    public void accept(ShooterData shooterData) {
                        binding.ptrFrameLayout.refreshComplete();
                        // Only a response whose code equals "0000" changes the list; any other
                        // response just stops the refresh spinner.
                        if (null != shooterData && "0000".equals(shooterData.getCode())) {
                            // A non-empty list replaces the rows in place; an empty one switches
                            // to the empty view and leaves the old rows in the list.
                            if (shooterData.getShooters().size() > 0) {
                                binding.dataView.setVisibility(View.VISIBLE);
                                binding.emptyView.setVisibility(View.GONE);
                                shooters.clear();
                                shooters.addAll(shooterData.getShooters());
                                adapter.notifyDataSetChanged();
                                ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                            } else {
                                binding.dataView.setVisibility(View.GONE);
                                binding.emptyView.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    // Stops the refresh spinner before handing the error on.
                    private final ErrorConsumer errorConsumer = new ErrorConsumer(getActivity());

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        binding.ptrFrameLayout.refreshComplete();
                        errorConsumer.accept(throwable);
                    }
                });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadShooters(season);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leagueId = getArguments().getString("param1");
            extraParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup_rank_shoot, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearDividerDecoration decoration = new LinearDividerDecoration(getActivity(), 0);
        // Draws a divider in the given colour between rows.
        decoration.setColor(R.color.color_F2F2F2);
        binding.recyclerView.addItemDecoration(decoration);
        // The adapter shares the fragment's list, so notifyDataSetChanged after a refill is enough
        // to update the rows.
        adapter = new ShooterAdapter(shooters);
        binding.recyclerView.setAdapter(adapter);

        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadShooters(season);
            }
        });
    }


    /**
     * Binds one scorer per row, with the rank taken from the row position rather than from the
     * data.
     */
    static class ShooterAdapter extends BaseRecyclerAdapter<WorldcupItemShootBinding> {
        private ArrayList<ShooterData.ShootersBean> shooters;

        public ShooterAdapter(ArrayList<ShooterData.ShootersBean> shooters) {
            super(R.layout.worldcup_item_shoot);
            this.shooters = shooters;
        }


        @Override
        protected void onBindItem(BaseViewHolder<WorldcupItemShootBinding> holder, int position) {
            ShooterData.ShootersBean item = shooters.get(position);
            // Position 0 shows "1", so the displayed ranks follow the server's order.
            holder.binding.rankTv.setText(String.valueOf(position + 1));
            holder.binding.playerNameTv.setText(item.getPlayerName());
            holder.binding.teamNameTv.setText(item.getTeamName());
            holder.binding.goalTv.setText(item.getTotalGoal());
            // Shows the default header drawable when no player image is available to load.
            ImageLoader.loadImage(holder.binding.playerHeadIv.getContext(), item.getPlayerImage(), holder.binding.playerHeadIv, R.drawable.sports_default_header_new, -1);
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of throwing.
            return shooters == null ? 0 : shooters.size();
        }

    }

}
