/*
 * Base for pages that show plain text lines: it builds a RecyclerView of lines over a centered
 * empty text, both filling the page. Each instance calls its subclass's load() at most once by
 * itself, either from onActivityCreated or from lazyLoad, whichever runs first once the views
 * exist. Subclasses hand lines to showLines, which fills the adapter and shows the empty text when
 * there are none; showError only updates the empty text.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.adapter.TextLineAdapter;
import com.sylevo.cp365.api.ApiService;

import java.util.List;

/**
 * Base of the match pages that show lines of text: a list, and an empty text when there are no
 * lines. Subclasses load in load() and hand the lines to showLines.
 */
public abstract class TextListFragment extends LazyLoadFragment {

    /**
     * Null until onCreateView; lazyLoad and showLines test it to tell whether the views exist.
     */
    protected RecyclerView recyclerView;
    protected TextView emptyView;
    protected final TextLineAdapter lineAdapter = new TextLineAdapter();
    /**
     * Guards the one automatic load; it is set before load runs, so a failing load is not retried
     * here.
     */
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(lineAdapter);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(inflater.getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂无数据");
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both entry points set loaded first, so only one of them calls load.
        if (!loaded) {
            loaded = true;
            load();
        }
    }

    @Override
    protected void lazyLoad() {
        // Before onCreateView nothing can be shown, so the load waits for onActivityCreated.
        if (recyclerView != null && !loaded) {
            loaded = true;
            load();
        }
    }

    /**
     * Called once automatically; subclasses may call it again to reload.
     */
    protected abstract void load();

    protected ApiService api() {
        return CaiboApp.getInstance().getDataManager();
    }

    protected void showLines(List<String> lines) {
        // A reply that arrives after the view is gone, or before it exists, is dropped.
        if (recyclerView == null) {
            return;
        }
        lineAdapter.setLines(lines);
        // A null or empty list shows the empty text over the list.
        emptyView.setVisibility(lines == null || lines.isEmpty() ? View.VISIBLE : View.GONE);
    }

    protected void showError(Throwable throwable) {
        if (emptyView != null) {
            // Lines from an earlier load stay; the empty text shows only if the adapter has none.
            emptyView.setVisibility(lineAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
