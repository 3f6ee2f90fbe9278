/*
 * Shows a paged list of match highlight videos for one id passed in the launch intent. A single
 * loadVideos method serves the first load, pull-to-refresh, the empty-view tap and the footer's
 * load-more. A refresh resets the page and replaces the list, while a load-more appends the next
 * page. The page counter and the list are shared by all those callers, and the adapter is notified
 * after each successful response.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.MatchCollectVideoBinding;
import com.sylevo.cp365.adapter.MatchVideoAdapter;
import com.sylevo.cp365.caibodata.WorldCupDetailCollection;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;

public class MatchCollectVideoActivity extends BaseActivity {
    private MatchVideoAdapter adapter;

    private MatchCollectVideoBinding binding;
    /**
     * The adapter is built on this same list, so changes here appear after notifyDataSetChanged.
     */
    private ArrayList<WorldCupDetailCollection.LiveInfoBean.VideoJiJinUrlListBean> videoList = new ArrayList<>();

    private String dataId;
    private LoadMoreFooter loadMoreFooter;
    /**
     * Next page to request. It starts at 0, but the first call always resets it to 1.
     */
    private int page;

    /**
     * The id travels under the "data" extra that onCreate reads back.
     */
    public static void launch(Context context, String dataId) {
        Intent intent = new Intent(context, MatchCollectVideoActivity.class);
        intent.putExtra("data", dataId);
        context.startActivity(intent);
    }

    public void loadVideos(boolean needClear) {
        binding.loadingView.setVisibility(View.VISIBLE);
        if (needClear) {
            // Resetting to 1 makes a refresh fetch the first page again.
            page = 1;
        }
        apiService.getMatchVideos(this, dataId, page, data -> {
            binding.ptrFrameLayout.refreshComplete();
            // The list is cleared only when the response arrives, so old items stay visible while
            // a refresh is loading.
            if (needClear) {
                videoList.clear();
                // The empty view is decided only on refresh; an empty load-more page leaves it as
                // it is.
                if (data.getLiveInfo().getVideoJiJinUrlList().size() > 0) {
                    binding.emptyView.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);

                }
            }
            // Advances after every successful response. A refresh fetches page 1 and leaves page
            // at 2 for the next load-more.
            page += 1;
            videoList.addAll(data.getLiveInfo().getVideoJiJinUrlList());
            adapter.notifyDataSetChanged();
            // A page with fewer than 20 items counts as the last one: 12 items hides the footer,
            // while 20 keeps it.
            loadMoreFooter.hideFooter(data.getLiveInfo().getVideoJiJinUrlList().size() < 20);
            binding.loadingView.setVisibility(View.GONE);
        }, throwable -> {
            binding.loadingView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.GONE);
            // A failed load-more offers a retry in the footer. A failed refresh just ends the pull
            // animation and keeps the list already shown.
            if (!needClear) {
                loadMoreFooter.showRetryState();
            } else {
                binding.ptrFrameLayout.refreshComplete();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_collect_video);
        // dataId stays null when the extra is missing, and that null is what the request receives.
        if (getIntent() != null && getIntent().getStringExtra("data") != null) {
            dataId = getIntent().getStringExtra("data");
        }

        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadVideos(true);
            }
        });

        adapter = new MatchVideoAdapter(videoList, getUserId2());
        // The footer is attached to the recycler view with the adapter and calls back into
        // loadVideos for paging and for a refresh.
        loadMoreFooter = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadVideos(false);
            }

            @Override
            public void doRefresh() {
                loadVideos(true);
            }
        }, binding.recyclerView, adapter);

        binding.backButton.setOnClickListener(view -> {
            finish();
        });

        binding.emptyView.setOnClickListener(view -> loadVideos(true));

        loadVideos(true);
    }

}
