/*
 * Shows a user's game list in a two-column grid with pull-to-refresh and paged loading. Arguments
 * from newInstance are copied into fields in onCreate and sent with every request. loadData
 * fetches pages of 20, and page is the shared cursor: a refresh resets it to 1 and each accepted
 * response advances it. The adapter reads the same gameList the fragment fills, so new data
 * reaches the grid by clearing or appending to that list and then calling notifyDataSetChanged. A
 * refresh runs on each resume and on the pull gesture, while the footer triggers load-more calls.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GameCollectionData;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.GameDetailActivity;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GameCollectionFragment extends BaseFragment {

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    GameCollectionAdapter adapter;
    LoadMoreFooter loadMoreHelper;
    String username;
    String herUsername;
    /**
     * Sent as the list type parameter; the value "2" also switches the empty-state icon and text
     * in onViewCreated.
     */
    String listType;

    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Next page number to request. It starts at 0, but the refresh run from onResume sets it to 1
     * before that request.
     */
    int page;

    /**
     * This is the same list instance the adapter renders, so change it only together with a
     * notifyDataSetChanged call.
     */
    List<GameCollectionData.GameCollectionBean> gameList = new ArrayList<>();

    /**
     * The three values go into the argument bundle under the keys onCreate reads back, so they
     * survive re-creation of the fragment.
     */
    public static GameCollectionFragment newInstance(String username, String herusername, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("herusername", herusername);
        bundle.putString("type", type);
        GameCollectionFragment fragment = new GameCollectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passing refresh=true restarts at page 1 and replaces the list, while false appends the next
     * page. Example: a refresh that returns 20 items moves page to 2, so the next load-more asks
     * for page 2; a response with fewer than 20 items hides the footer.
     */
    public void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
        }

        apiService.getGameCollectionList(username, herUsername, 20, page, listType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameCollectionData>() {
                    @Override
                    public void accept(@NonNull GameCollectionData result) throws Exception {
                        // Runs before the code check, so the pull-to-refresh header stops even
                        // when the response is rejected.
                        mPtrFrameLayout.refreshComplete();
                        if (result != null && result.getCode().equals("0000")) {
                            // The empty state is switched only on refresh; an empty load-more page
                            // leaves the grid shown.
                            if (refresh) {
                                if (result.getData().size() == 0) {
                                    tv_empty.setVisibility(View.VISIBLE);
                                    mPtrFrameLayout.setBackgroundResource(R.color.trans);
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    tv_empty.setVisibility(View.GONE);
                                    mPtrFrameLayout.setBackgroundResource(R.drawable.atten_list_bg);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                }
                                // The list is cleared only after the response arrives, so the old
                                // rows stay visible while a refresh is running.
                                gameList.clear();
                            }
                            gameList.addAll(result.getData());
                            page++;
                            loadMoreHelper.hideFooter(result.getData().size() < 20);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        mPtrFrameLayout.refreshComplete();
                        // A failed refresh only ends the header animation; a failed load-more puts
                        // the footer into its retry state.
                        if (!refresh) {
                            loadMoreHelper.showRetryState();
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to empty strings rather than null.
        username = getArguments().getString("username", "");
        herUsername = getArguments().getString("herusername", "");
        listType = getArguments().getString("type", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gamecollection, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so returning to the fragment replaces any further pages
        // that were loaded.
        loadData(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshHeader(mPtrFrameLayout);
        // The adapter must exist before the LoadMoreFooter is created, because the footer receives
        // it along with the recycler view.
        adapter = new GameCollectionAdapter(gameList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {

            }
        }, mRecyclerView, adapter);

        // The pull gesture takes the same refresh path as onResume.
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
        // Only the empty-state icon and message depend on the list type; the requests themselves
        // are the same for every type.
        if ("2".equals(listType)) {
            tv_empty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_atten_empty, 0, 0);
            tv_empty.setText("TA还没有玩过游戏");
        } else {
            tv_empty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_collection_empty, 0, 0);
            tv_empty.setText("还没有收藏");
        }
    }

    /**
     * Renders each bean as a grid cell and keeps the caller's list reference instead of copying
     * it.
     */
    static class GameCollectionAdapter extends RecyclerView.Adapter<GameCollectionAdapter.GameCollectionHolder> {
        List<GameCollectionData.GameCollectionBean> items;

        public GameCollectionAdapter(List<GameCollectionData.GameCollectionBean> items) {
            this.items = items;
        }

        @Override
        public GameCollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GameCollectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamecollection, parent, false));
        }

        @Override
        public void onBindViewHolder(GameCollectionHolder holder, int position) {
            final GameCollectionData.GameCollectionBean item = items.get(position);
            holder.tv_name.setText(item.getGameName());
            holder.tv_score.setText(item.getAverage());
            ImageLoader.load(holder.itemView.getContext(), item.getGameLogo(), holder.img_game, -1, -1, new Transformation[0]);
            // The average is parsed as a float and shown as (rating + 1) / 2 stars, e.g. "9" gives
            // 5 and "6" gives 3.5. An empty or non-numeric average shows no stars.
            holder.mRatingBar.setRating(0);
            // The reset to 0 above matters because holders are recycled; without it a cell could
            // keep the previous row's stars.
            if (!TextUtils.isEmpty(item.getAverage())) {
                try {
                    float rating = Float.valueOf(item.getAverage());
                    holder.mRatingBar.setRating((rating + 1) / 2);
                } catch (Exception e) {

                }
            }
            // The listener is replaced on every bind, so a recycled cell opens the game of the
            // item it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.launch(v.getContext(), item.getGameId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class GameCollectionHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.collectiongame_img)
            ImageView img_game;

            @BindView(R.id.collectiongame_tv_name)
            TextView tv_name;

            @BindView(R.id.collectiongame_tv_score)
            TextView tv_score;

            @BindView(R.id.collectiongame_rating)
            RatingBar mRatingBar;

            public GameCollectionHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
