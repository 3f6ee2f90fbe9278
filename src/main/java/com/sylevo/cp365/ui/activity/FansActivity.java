/*
 * Lists the current user's fans in a paged RecyclerView, where both pull-to-refresh and load-more
 * call loadFans. loadFans requests pages of 20. On success it resets or extends the shared
 * fansList, advances the page counter and tells the footer whether more data may exist. The
 * adapter reads the same list instance the activity fills, so each change is followed by
 * notifyDataSetChanged.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityFansBinding;
import com.sylevo.caibo.databinding.ItemFansBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.Fans;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseActivity {
    ActivityFansBinding binding;

    FansAdapter adapter;

    LoadMoreFooter loadMoreWrapper;

    /**
     * Shared by reference with FansAdapter; only loadFans changes it.
     */
    List<Fans.FansBean> fansList = new ArrayList<>();

    /**
     * Next page to request; it starts at 1 and any refresh resets it to 1.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_fans);

        setupRefreshHeader(binding.ptrFrameLayout);

        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFans(true);
            }
        });

        LinearDividerDecoration decoration = new LinearDividerDecoration(this, 0);
        decoration.setColor(R.color.black_10);
        binding.recyclerView.addItemDecoration(decoration);
        adapter = new FansAdapter(fansList);

        loadMoreWrapper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadFans(false);
            }

            @Override
            public void doRefresh() {
                loadFans(true);
            }
        }, binding.recyclerView, adapter);

        // The first load counts as a refresh, so the list starts from page 1.
        loadFans(true);
    }

    public void loadFans(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        apiService.getFansList(getUserName2(), page, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Fans>() {
                    @Override
                    public void accept(Fans fans) {
                        binding.ptrFrameLayout.refreshComplete();
                        if (fans != null) {
                            if (refresh) {
                                // A refresh replaces the list instead of appending to it.
                                fansList.clear();
                            }
                            fansList.addAll(fans.getData());
                            // Advanced only after a successful reply, so a failed load-more
                            // retries the same page.
                            page++;
                            adapter.notifyDataSetChanged();
                            // A short page ends paging. With 45 fans, pages 1 and 2 return 20 each
                            // and page 3 returns 5, so the footer is hidden after the third load.
                            loadMoreWrapper.hideFooter(fans.getData().size() < 20);
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        binding.ptrFrameLayout.refreshComplete();
                        // Only a failed load-more offers the footer's retry state; a failed
                        // refresh just ends the refresh animation.
                        if (!refresh) {
                            loadMoreWrapper.showRetryState();
                        }
                    }
                });

    }


    static class FansAdapter extends BaseRecyclerAdapter<ItemFansBinding> {
        List<Fans.FansBean> fans;

        public FansAdapter(List<Fans.FansBean> fans) {
            super(R.layout.item_fans);
            this.fans = fans;
        }

        @Override
        protected void onBindItem(BaseViewHolder<ItemFansBinding> holder, int position) {
            holder.binding.setInfo(fans.get(position));
        }

        @Override
        public int getItemCount() {
            return fans.size();
        }

    }
}
