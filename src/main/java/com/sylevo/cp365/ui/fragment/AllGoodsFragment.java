/*
 * Shows goods in a two-column grid filled page by page from apiService.getAllGoods, 20 items per
 * request, and opens GoodsDetailsActivity for a tapped item. onViewCreated builds the grid and
 * resets page to 1, then onActivityCreated runs the first loadGoods(false). The LoadMoreFooter
 * calls loadGoods(true) for each further page. goodsList is one list shared by the fragment, its
 * click listener and GoodsAdapter, which is wrapped in a HeaderFooterAdapter holding an empty
 * header view and the footer.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.AllGoods;
import com.sylevo.cp365.event.GoodsListRefreshEvent;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.GoodsDetailsActivity;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.customview.OnItemClickListener;
import com.valrovo.corelib.util.decoration.GridDividerDecoration;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsFragment extends BaseFragment {
    @BindView(R.id.include_recyclerview)
    RecyclerView mRecyclerView;

    HeaderFooterAdapter wrapperAdapter;

    LoadMoreFooter loadMoreHelper;

    /**
     * Next page number to request; it goes up by one after each accepted response, so page 1 is
     * fetched first, then 2, and so on.
     */
    int page = 1;

    /**
     * Same list instance that GoodsAdapter reads, so changes here appear after
     * notifyDataSetChanged. It is created in setupRecyclerView, so it is null until the view
     * exists.
     */
    List<AllGoods.GoodsListEntity> goodsList;

    GoodsAdapter adapter;

    public static AllGoodsFragment newInstance() {
        Bundle args = new Bundle();
        AllGoodsFragment fragment = new AllGoodsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void initData() {
    }


    private void setupRecyclerView() {
        goodsList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // With 5 goods plus the header and footer, getItemCount is 7, so positions 0 and 6 get
        // span 2 and positions 1 to 5 get span 1, two goods per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the header and the footer take the full row
                return (position == 0 || position == layoutManager.getItemCount() - 1) ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setBackgroundColor(Color.WHITE);
        adapter = new GoodsAdapter(getActivity(), itemClickListener, goodsList);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        wrapperAdapter.addHeaderView(new View(getActivity()));
        // Each time the footer asks for more, the next page is appended through loadGoods(true).
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadGoods(true);
            }

            @Override
            public void doRefresh() {

            }
        }, mRecyclerView, wrapperAdapter);
        loadMoreHelper.setFooterBackground(R.color.background);
        mRecyclerView.addItemDecoration(new GridDividerDecoration(getActivity(), 2));
    }

    /**
     * refresh decides how results are merged. False clears goodsList and posts
     * GoodsListRefreshEvent before adding the page, while true appends to what is already shown.
     * Nothing is requested while apiService is null. The request runs on the io scheduler, the
     * result arrives on the main thread, and bindToLifecycle disposes it at the matching lifecycle
     * event so no callback reaches a destroyed view.
     */
    public void loadGoods(final boolean refresh) {
        if (apiService != null)
            apiService.getAllGoods(String.valueOf(20), String.valueOf(page)).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<AllGoods>() {
                @Override
                public void accept(AllGoods goods) {
                    if (goods != null && goods.getCode().equals("0000")) {
                        // page advances only when the response code is "0000", so a rejected
                        // response leaves the same page to be requested next time.
                        page++;
                        if (!refresh) {
                            goodsList.clear();
                            EventBus.getDefault().post(new GoodsListRefreshEvent());
                        }
                        goodsList.addAll(goods.getGoodsList());
                        adapter.notifyDataSetChanged();

                    } else {
                        showToast(goods.getMessage());
                    }
                    // The first argument is true when the returned page holds fewer than 20 items:
                    // 13 items gives true, 20 gives false.
                    loadMoreHelper.setIdleState(goods.getGoodsList() != null && goods.getGoodsList().size() < 20,R.color.background);
                }
            }, new ErrorConsumer(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_allgoods, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadGoods(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Reset after setupRecyclerView so a recreated view starts again from page 1, matching the
        // fresh empty goodsList.
        page = 1;
    }

    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onclick(View v, int position) {
            startActivity(GoodsDetailsActivity.newIntent(getActivity(),goodsList.get(position).getIssue(),goodsList.get(position).getProduct_no()));

        }
    };

    /**
     * Binds each goods entry to a grid cell, reading straight from the list reference it was
     * given; it never copies the data.
     */
    static class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {
        private Context context;
        private OnItemClickListener clickListener;
        private List<AllGoods.GoodsListEntity> goodsList;

        public GoodsAdapter(Context context, OnItemClickListener clickListener, List<AllGoods.GoodsListEntity> goodsList) {
            this.context = context;
            this.clickListener = clickListener;
            this.goodsList = goodsList;
        }

        @Override
        public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_allgoods_fragment, parent, false);
            return new GoodsViewHolder(v);
        }

        @Override
        public void onBindViewHolder(GoodsViewHolder holder, int position) {
            AllGoods.GoodsListEntity item = goodsList.get(position);
            holder.restView.setText("剩余 " + item.getSurplusCount());
            holder.priceView.setText("总需" + item.getTotalCount());
            holder.nameView.setText(item.getName());
            ImageLoader.loadImage(context, item.getGoodsURL(), holder.image, -1, -1);
            // The bar shows how much is taken. The max is the total count and the progress is
            // total minus surplus, so a total of "100" with a surplus of "30" gives 70 of 100.
            // Both counts are strings, and Integer.parseInt throws NumberFormatException if either
            // is not a whole number.
            holder.progressBar.setMax(Integer.parseInt(item.getTotalCount()));
            holder.progressBar.setProgress(Integer.parseInt(item.getTotalCount()) - Integer.parseInt(item.getSurplusCount()));

            // A new listener is set on every bind and replaces the one from the view's previous
            // item, so a click opens the details of the item currently shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(GoodsDetailsActivity.newIntent(context, item.getIssue(),item.getProduct_no()));

                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }

        /**
         * Looks up the cell's views once per inflated layout so binding avoids repeated
         * findViewById calls.
         */
        static class GoodsViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView nameView;
            TextView priceView;
            TextView restView;
            ProgressBar progressBar;

            public GoodsViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.img_item_allgoods);
                nameView = (TextView) itemView.findViewById(R.id.tv_goodsname);
                priceView = (TextView) itemView.findViewById(R.id.tv_goodsprice);
                restView = (TextView) itemView.findViewById(R.id.tv_goodsrest);
                progressBar = (ProgressBar) itemView.findViewById(R.id.fl_progress);
            }
        }
    }
}
