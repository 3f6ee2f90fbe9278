/*
 * Adds a load-more footer to a RecyclerView and asks a LoadMoreListener for the next page when the
 * user stops scrolling at the end of the list. The constructor wraps the given adapter in a
 * HeaderFooterAdapter unless it already is one, appends the footer view, and installs a scroll
 * listener. onScrolled keeps lastVisiblePosition current, and onScrollStateChanged reads it once
 * scrolling goes idle. The isLoading flag is shared by the scroll trigger, the retry tap and the
 * show/hide methods. It blocks repeat requests until the caller reports the outcome through one of
 * those methods, whose boolean argument becomes the new flag.
 */
package com.valrovo.corelib.customview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrovo.corelib.R;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;

public class LoadMoreFooter {
    RecyclerView recyclerView;
    LoadMoreListener listener;
    private boolean isLoading = false;
    private int lastVisiblePosition;
    View footerView;
    TextView loadMoreText;
    ProgressBar loadMoreProgress;
    RelativeLayout footerBackground;

    public LoadMoreFooter(LoadMoreListener listener, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        // The scroll listener calls getChildCount and getItemCount on the layout manager, so a
        // linear one is supplied when none is set.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        // Inflated against the RecyclerView for its layout params but not attached, because the
        // adapter adds the footer as an item.
        footerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.progress_loadmore, recyclerView, false);
        loadMoreText = ButterKnife.findById(footerView, R.id.loadmore_tv_loadmore);
        loadMoreProgress = ButterKnife.findById(footerView, R.id.loadmore_progress);
        footerBackground = ButterKnife.findById(footerView, R.id.rl_bg);
        loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String loadMoreRetry = loadMoreText.getContext().getResources().getString(R.string.loadmore_retry);
                // Only the retry text reacts to a tap, so taps on other footer messages do
                // nothing, and isLoading stops a second request while one is running.
                if (loadMoreText.getText().toString().equals(loadMoreRetry) && !isLoading) {
                    isLoading = true;
                    listener.doLoadMore();
                }
            }
        });
        // Reusing an existing wrapper keeps earlier headers and footers on one adapter instead of
        // nesting wrappers.
        final HeaderFooterAdapter scrollAdapter;
        if (adapter instanceof HeaderFooterAdapter) {
            scrollAdapter = (HeaderFooterAdapter) adapter;
        } else {
            scrollAdapter = new HeaderFooterAdapter(adapter);
        }
        scrollAdapter.addFooterView(footerView);
        recyclerView.setAdapter(scrollAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int childNum = layoutManager.getChildCount();
                int itemNum = layoutManager.getItemCount();
                // Fires when more views are laid out than headers plus footers, scrolling is idle,
                // nothing is loading, and the last visible position reaches the final position.
                // For example, with itemNum 21 it needs lastVisiblePosition 20.
                if (childNum > scrollAdapter.getHeaderCount() + scrollAdapter.getFooterCount() && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= itemNum - 1 && !isLoading) {
                    isLoading = true;
                    // The text is made INVISIBLE rather than GONE so the footer keeps its space
                    // while the progress bar shows.
                    loadMoreText.setVisibility(View.INVISIBLE);
                    footerView.setVisibility(View.VISIBLE);
                    loadMoreProgress.setVisibility(View.VISIBLE);
                    // Load more data
                    listener.doLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    lastVisiblePosition = manager.findLastVisibleItemPosition();
                } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                    lastVisiblePosition = manager.findLastVisibleItemPosition();
                }
            }
        });
    }

    /**
     * Relies on the constructor having installed a HeaderFooterAdapter; a different adapter set
     * later makes this cast throw ClassCastException.
     */
    public void restoreFooter() {
        ((HeaderFooterAdapter) recyclerView.getAdapter()).setFooterState(0);
    }

    public void setFooterBackground(@ColorRes int colorRes) {
        footerView.setBackgroundResource(colorRes);
    }

    /**
     * The isLoading argument decides whether reaching the bottom again can trigger doLoadMore:
     * passing true keeps further loads blocked.
     */
    public void showEndOfList(Context context, boolean isLoading, int bg) {
        loadMoreProgress.setVisibility(View.GONE);
        footerView.setVisibility(View.VISIBLE);
        loadMoreText.setVisibility(View.VISIBLE);
        loadMoreText.setText("亲，已经到底啦~");
        loadMoreText.setTextColor(context.getResources().getColor(R.color.gray));
        this.isLoading = isLoading;
    }

    public void hideFooter(boolean isLoading) {
        footerView.setVisibility(View.GONE);
        this.isLoading = isLoading;
    }

    /**
     * Shows an empty footer with the given background, with neither text nor progress bar visible.
     */
    public void setIdleState(boolean isLoading, @ColorRes int colorRes) {
        footerView.setVisibility(View.VISIBLE);
        loadMoreText.setVisibility(View.INVISIBLE);
        loadMoreProgress.setVisibility(View.GONE);
        this.isLoading = isLoading;
        footerView.setBackgroundResource(colorRes);
    }


    /**
     * Replaces the retry click listener, so after this call a tap opens the records screen instead
     * of retrying. A gameId of "0002" sets extra "index" to 0 and "0003" sets it to 1. Any other
     * id sends no index, and a null id throws on equals.
     */
    public void showMoreRecordsLink(boolean isLoading, final Context context, final AlertDialog dialog, final String gameId) {
        footerView.setVisibility(View.VISIBLE);
        loadMoreProgress.setVisibility(View.GONE);
        loadMoreText.setVisibility(View.VISIBLE);
        loadMoreText.setText("更多记录请点击跳转");
        footerBackground.setBackgroundResource(R.color.white);
        loadMoreText.setTextColor(context.getResources().getColor(R.color.color_666666));
        loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The activity is looked up by class name. If it is not found, the stack trace
                    // is printed and the dialog stays open, because dismiss follows startActivity.
                    Intent intent = new Intent(context, Class.forName("com.sylevo.cp365.ui.activity.GameRecordActivity"));
                    Bundle extras = new Bundle();
                    if (gameId.equals("0002")) {
                        extras.putInt("index", 0);
                    } else if (gameId.equals("0003")) {
                        extras.putInt("index", 1);
                    }
                    intent.putExtras(extras);
                    context.startActivity(intent);
                    dialog.dismiss();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });
        this.isLoading = isLoading;
    }

    /**
     * Always clears isLoading and sets the text to the retry string, which is what the tap
     * listener matches. It does not change footer visibility, so the footer stays as the loading
     * state left it.
     */
    public void showRetryState() {
        this.isLoading = false;
        loadMoreProgress.setVisibility(View.INVISIBLE);
        loadMoreText.setText(loadMoreText.getResources().getString(R.string.loadmore_retry));
        loadMoreText.setVisibility(View.VISIBLE);
    }

    public void showThreeMonthLimit(boolean isLoading) {
        footerView.setVisibility(View.VISIBLE);
        loadMoreProgress.setVisibility(View.GONE);
        loadMoreText.setVisibility(View.VISIBLE);
        loadMoreText.setText("仅支持近三个月内数据查询");
        this.isLoading = isLoading;
    }

    public void showNoMore(boolean isLoading) {
        footerView.setVisibility(View.VISIBLE);
        loadMoreProgress.setVisibility(View.GONE);
        loadMoreText.setVisibility(View.VISIBLE);
        loadMoreText.setText("没有更多啦");
        this.isLoading = isLoading;
    }

    /**
     * GONE removes the footer's space; INVISIBLE is not offered here.
     */
    public void setFooterVisible(boolean visible) {
        footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface LoadMoreListener {
        void doLoadMore();

        void doRefresh();
    }
}
