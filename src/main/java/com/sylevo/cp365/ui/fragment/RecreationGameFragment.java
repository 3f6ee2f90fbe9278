/*
 * Shows recreation games as a list of cover images; tapping one opens GameDetailActivity for its
 * game id. loadGames runs on first creation, on pull-to-refresh and from both LoadMoreFooter
 * callbacks. Each success replaces the whole list with the response, ends the refresh and hides
 * the footer. A failure only ends the refresh and keeps the old list.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.RecreationGameData;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.GameDetailActivity;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RecreationGameFragment extends BaseFragment {
    public static String TYPE_KEY = "type";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    int page;

    List<RecreationGameData.DataBean> games = new ArrayList<>();

    private String gameType = "n";

    LoadMoreFooter loadMoreHelper;

    /**
     * Neither reset nor page is sent with the request, so a load-more fetches the same data as a
     * refresh.
     */
    private void loadGames(boolean reset) {
        apiService.getRecreationGames(RecreationGameFragment.this, data -> {

            ptrFrameLayout.refreshComplete();
            loadMoreHelper.hideFooter(true);
            games.clear();
            games.addAll(data.getData());
            adapter.notifyDataSetChanged();
        }, throwable -> {
            ptrFrameLayout.refreshComplete();
        });
    }

    public static RecreationGameFragment newInstance() {
        Bundle args = new Bundle();

        RecreationGameFragment fragment = new RecreationGameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onActivityCreated follows onViewCreated, so initList has already created the adapter and
        // loadMoreHelper that the success callback uses.
        super.onActivityCreated(savedInstanceState);
        loadGames(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_liverecreationlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
    }

    /**
     * Wires pull-to-refresh to loadGames and creates the adapter before LoadMoreFooter, which
     * receives it along with recyclerview.
     */
    private void initList() {
        setupRefreshHeader(ptrFrameLayout);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadGames(true);
            }
        });

        adapter = new GameAdapter();
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override public void doLoadMore() {
                page++;
                loadGames(false);
            }

            @Override public void doRefresh() {
                loadGames(true);
            }
        }, recyclerview, adapter);
    }

    GameAdapter adapter;

    /**
     * Reads games directly, which is why loadGames follows its clear and addAll with
     * notifyDataSetChanged.
     */
    class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override public int getItemCount() {
            return games.size();
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GameViewHolder viewHolder = (GameViewHolder) holder;

            RecreationGameData.DataBean dataBean = games.get(position);
            ImageLoader.loadImage(RecreationGameFragment.this.getActivity(), dataBean.getCoverUrl(), viewHolder.coverImage, -1, -1, new Transformation[0]);
            // The listener is set again on every bind, so a recycled row opens the game it now
            // shows.
            viewHolder.itemView.setOnClickListener(v -> {
                GameDetailActivity.launch(viewHolder.itemView.getContext(), dataBean.getGameId());
            });
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GameViewHolder(
                    LayoutInflater.from(RecreationGameFragment.this.getActivity()).inflate(R.layout.item_recreation_game, parent, false));
        }

        class GameViewHolder extends RecyclerView.ViewHolder {

            private ImageView coverImage;

            public GameViewHolder(View itemView) {
                super(itemView);

                // The item layout must contain an img view, or coverImage stays null.
                coverImage = itemView.findViewById(R.id.img);
            }
        }
    }
}
