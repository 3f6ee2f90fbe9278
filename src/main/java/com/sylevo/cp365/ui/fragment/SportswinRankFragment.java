/*
 * Shows a step ranking in one of two modes chosen by isLoadAll: a short preview whose footer opens
 * SportsWinRankListActivity, or the full list paged through a LoadMoreFooter. isMoneyRank picks
 * the ranking sent to the API and the item layout state. onCreate reads both flags, onViewCreated
 * builds the adapter over the shared rankList, and onActivityCreated starts the first
 * loadRank(true). Each successful response appends a page to rankList. A refresh response also
 * rebuilds the user's own row in myRankLayout and clears the list first.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pridavio.expert.recommend.app.binding.BaseBindingAdapter;
import com.pridavio.expert.recommend.app.binding.BaseViewHolder;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentSportswinrankBinding;
import com.sylevo.caibo.databinding.ItemSportswinrankBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.StepRank;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.SportsWinRankListActivity;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SportswinRankFragment extends BaseFragment {
    List<StepRank.DataEntity.RanklistEntity> rankList = new ArrayList<>();
    /**
     * Page to request next: reset to 1 on refresh and advanced by one after each successful
     * response.
     */
    int pageIndex;
    /**
     * Only created in full mode; it stays null in preview mode, which is why every use checks it.
     */
    LoadMoreFooter loadMoreHelper;
    RankAdapter adapter;
    /**
     * Binding for the current user's own row, inflated into myRankLayout on each refresh.
     */
    ItemSportswinrankBinding itemBinding;
    FragmentSportswinrankBinding binding;
    boolean isMoneyRank;
    boolean isLoadAll;

    public static SportswinRankFragment newInstance(boolean isMoneyRank, boolean isLoadAll) {
        Bundle args = new Bundle();
        args.putBoolean("ISMONEYRANK", isMoneyRank);
        args.putBoolean("ISLOADALL", isLoadAll);
        SportswinRankFragment fragment = new SportswinRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests 20 rows per page when loading all and 4 for the preview. It sends an empty ranking
     * argument for the money ranking and "1" otherwise. The result is dropped once the view is
     * destroyed, so the callbacks never touch a released binding.
     */
    public void loadRank(final boolean refresh) {
        if (refresh) pageIndex = 1;
        apiService.getStepRank(getUserId2(), getUserName(), isLoadAll ? String.valueOf(20) : String.valueOf(4), String.valueOf(pageIndex), isMoneyRank ? "" : "1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<StepRank>() {
                    @Override
                    public void accept(StepRank stepRank) {
                        // A null response or any code other than "0000" is ignored: pageIndex does
                        // not move and no retry state is shown.
                        if (stepRank == null || !stepRank.getCode().equals("0000")) return;
                        if (refresh) {
                            // The old own-rank row is removed first so repeated refreshes do not
                            // stack rows; the new one is attached straight into myRankLayout.
                            binding.myRankLayout.removeAllViews();
                            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(SportswinRankFragment.this.getActivity()), R.layout.item_sportswinrank, binding.myRankLayout, true);
                            itemBinding.setIsMoneyRank(isMoneyRank);
                            //My steprank
                            StepRank.DataEntity.RanklistEntity entity = new StepRank.DataEntity.RanklistEntity();
                            entity.setAmount(stepRank.getData().getAmount());
                            entity.setHeadImage(stepRank.getData().getHeadImage());
                            entity.setNickName(stepRank.getData().getNickName());
                            entity.setRankNo(stepRank.getData().getRankNo());
                            entity.setUserId(stepRank.getData().getUserId());
                            entity.setStepNum(stepRank.getData().getStepNum());
                            itemBinding.setEntity(entity);
                            ImageLoader.loadImage(getActivity(), entity.getHeadImage(), itemBinding.headImage, -1, -1);
                            itemBinding.highlightText.setTextColor(getResources().getColor(R.color.steprank_red));
                            // Cleared only on refresh, so that load-more pages append to what is
                            // already shown.
                            rankList.clear();
                        }
                        pageIndex++;
                        rankList.addAll(stepRank.getData().getRanklist());
                        // A short page means the end of the list. For example, 12 rows is fewer
                        // than 20, so the footer is hidden.
                        if (loadMoreHelper != null) loadMoreHelper.hideFooter(stepRank.getData().getRanklist().size() < 20);
                        adapter.notifyDataSetChanged();
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        // Only a failed load-more shows the retry state; a failed refresh is left
                        // to ErrorConsumer alone.
                        if (loadMoreHelper != null && !refresh) loadMoreHelper.showRetryState();
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadRank(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMoneyRank = getArguments().getBoolean("ISMONEYRANK", false);
        isLoadAll = getArguments().getBoolean("ISLOADALL", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sportswinrank, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter holds this same rankList instance, so loadRank's additions appear after
        // notifyDataSetChanged.
        adapter = new RankAdapter(rankList, isMoneyRank);
        if (isLoadAll) {
            // In full mode the footer helper gets the recycler view and adapter, and its callbacks
            // map load-more to the next page and refresh to page 1.
            loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
                @Override
                public void doLoadMore() {
                    loadRank(false);
                }

                @Override
                public void doRefresh() {
                    loadRank(true);
                }
            }, binding.recyclerView, adapter);
        } else {
            // In preview mode, parents may intercept touches, and the listener returns false so
            // the list itself consumes none.
            binding.recyclerView.requestDisallowInterceptTouchEvent(false);
            binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The preview wraps the adapter so it can add a footer view; tapping it opens the full
            // list with the same isMoneyRank.
            HeaderFooterAdapter adapterWrapper = new HeaderFooterAdapter(adapter);
            View loadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.steprank_loadmore, binding.recyclerView, false);
            loadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(SportsWinRankListActivity.newIntent(v.getContext(), isMoneyRank));
                }
            });
            adapterWrapper.addFooterView(loadMoreView);
            binding.recyclerView.setAdapter(adapterWrapper);
        }
        // The divider is added in both modes.
        LinearDividerDecoration divider = new LinearDividerDecoration(getActivity(), 0);
        divider.setColor(R.color.black15);
        binding.recyclerView.addItemDecoration(divider);
    }

    /**
     * Binds rank rows from the list it is given rather than a copy, so it always reflects the
     * fragment's rankList.
     */
    public class RankAdapter extends BaseBindingAdapter<ItemSportswinrankBinding> {
        List<StepRank.DataEntity.RanklistEntity> ranks;
        boolean isMoneyRank;

        public RankAdapter(List<StepRank.DataEntity.RanklistEntity> ranks, boolean isMoneyRank) {
            super(R.layout.item_sportswinrank);
            this.ranks = ranks;
            this.isMoneyRank = isMoneyRank;
        }

        @Override
        protected void onBindItem(BaseViewHolder<ItemSportswinrankBinding> itemViewHolder, int position) {
            itemViewHolder.binding.setIsMoneyRank(isMoneyRank);
            itemViewHolder.binding.setEntity(ranks.get(position));
            // Each bind loads that row's head image into its own ImageView.
            ImageLoader.loadImage(itemViewHolder.itemView.getContext(), ranks.get(position).getHeadImage(), itemViewHolder.binding.headImage, -1, -1);
        }

        @Override
        public int getItemCount() {
            return ranks.size();
        }
    }
}
