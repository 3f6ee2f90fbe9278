/*
 * Shows a pull-to-refresh list of national team items fetched from the API service. onViewCreated
 * sets up the list, divider and adapter, and makes a pull call loadTeams; onActivityCreated then
 * triggers the first load. The adapter holds the fragment's own teams list, so each successful
 * response refills that list in place and only needs a change notification. Tapping a row opens a
 * details screen with that item's url, share data, title, summary and photo.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.WorldCupNationalTeam;
import com.sylevo.cp365.ui.activity.WorldcupNewsDetailsActivity;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class WorldCupNationalTeamFragment extends BaseFragment {

    @BindView(R.id.team_ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.team_recyclerView)
    RecyclerView mRecyclerView;

    private NationalTeamAdapter adapter;
    /**
     * Shared by reference with the adapter, so it must be cleared and refilled rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<WorldCupNationalTeam.DataBean> teams = new ArrayList<>();

    public static WorldCupNationalTeamFragment newInstance() {
        Bundle bundle = new Bundle();
        WorldCupNationalTeamFragment fragment = new WorldCupNationalTeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadTeams() {
        final ErrorConsumer errorConsumer = new ErrorConsumer(getActivity());
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views directly.
        apiService.getWorldCupNationalTeams().compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<WorldCupNationalTeam>) worldCupNationalTeam -> {
                    // Ends the refresh before any checks, so the spinner stops even for a null
                    // response or a non-"0000" code, both of which leave the list unchanged and
                    // show nothing.
                    mPtrFrameLayout.refreshComplete();
                    if (worldCupNationalTeam != null) {
                        if ("0000".equals(worldCupNationalTeam.getCode())) {
                            // Clearing first makes each successful load a full replacement, so a
                            // pull never duplicates rows.
                            teams.clear();
                            teams.addAll(worldCupNationalTeam.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, (Throwable throwable) -> {
                    // Failures end the refresh too and pass the error to the consumer built with
                    // the activity.
                    mPtrFrameLayout.refreshComplete();
                    errorConsumer.accept(throwable);
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated runs before this in the fragment lifecycle, so the adapter and refresh
        // frame exist by the time the first response arrives.
        loadTeams();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_world_cup_national_team, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(getActivity(), 0);
        linearDividerDecoration.setColor(R.color.color_F2F2F2);
        mRecyclerView.addItemDecoration(linearDividerDecoration);
        // Gets the fragment's list instance, which starts empty and fills once loadTeams succeeds.
        adapter = new NationalTeamAdapter(teams);
        mRecyclerView.setAdapter(adapter);

        setupRefreshHeader(mPtrFrameLayout);
        // A pull runs the same full reload as the first load.
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadTeams();
            }
        });

    }

    static class NationalTeamAdapter extends RecyclerView.Adapter {
        private ArrayList<WorldCupNationalTeam.DataBean> teams;

        public NationalTeamAdapter(ArrayList<WorldCupNationalTeam.DataBean> teams) {
            this.teams = teams;
        }

        public TeamViewHolder createTeamViewHolder(ViewGroup parent, int viewType) {
            return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.worldcup_news_pic_one,
                    parent,
                    false));
        }

        /**
         * Fills one row from the item at position and replaces any earlier click listener, so a
         * recycled row always opens the item it currently shows; the same default drawable is
         * passed for both image fallback arguments.
         */
        public void bindTeamViewHolder(TeamViewHolder holder, int position) {
            WorldCupNationalTeam.DataBean dataBean = teams.get(position);
            holder.mTimeTv.setText(dataBean.getCreate_time());
            holder.mTitleTv.setText(dataBean.getTitle());
            ImageLoader.loadImage(holder.mCoverIv.getContext(), dataBean.getPhoto(),
                    holder.mCoverIv, R.drawable.bg_default_worldcup_news,
                    R.drawable.bg_default_worldcup_news);
            holder.itemView.setOnClickListener(v -> v.getContext()
                    .startActivity(WorldcupNewsDetailsActivity.createIntent(v.getContext(), dataBean.getUrl(),
                            dataBean.getShare(), "资讯详情", dataBean.getTitle(), dataBean.getSummary(), dataBean.getPhoto())));
        }

        @Override
        public int getItemCount() {
            // Reports zero rather than failing when no list was given.
            return teams != null ? teams.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever builds TeamViewHolder instances.
            bindTeamViewHolder((TeamViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createTeamViewHolder(parent, viewType);
        }

        static class TeamViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cover_iv)
            ImageView mCoverIv;
            @BindView(R.id.time_tv)
            TextView mTimeTv;
            @BindView(R.id.title_tv)
            TextView mTitleTv;

            public TeamViewHolder(View itemView) {
                super(itemView);
                // Fills the three annotated view fields from itemView; they stay null until this
                // call.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
