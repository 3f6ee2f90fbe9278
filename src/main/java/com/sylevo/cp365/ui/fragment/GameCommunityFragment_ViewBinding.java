/*
 * Binds the game community fragment's views to its fields and sends clicks on three header views
 * to the fragment's `onViewClicked`. The constructor looks up each view by id, stores it on the
 * target, and keeps every clickable view in a private field. `unbind()` uses those saved views to
 * detach listeners, so `unbind()` depends on the constructor having completed.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.BetterRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GameCommunityFragment_ViewBinding<T extends GameCommunityFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Held only so `unbind()` can remove the click listener. The search view has no matching
     * fragment field.
     */
    private View viewGameSearch;
    private View viewGameCenter;
    private View viewGameRank;

    /**
     * Any required id missing from `source` makes the ButterKnife `Utils` lookup throw, and the
     * description string goes into that error message.
     */
    public GameCommunityFragment_ViewBinding(final T target, View source) {
        super(target, source);
        target.recyclerViewHotPosts = Utils.findRequiredViewAsType(source, R.id.recyclerView_hot_posts, "field 'recyclerViewHotPosts'", BetterRecyclerView.class);
        target.ptrHotPosts = Utils.findRequiredViewAsType(source, R.id.ptr_hot_posts, "field 'ptrHotPosts'", PtrFrameLayout.class);
        // The view is fetched once and used twice: cast into the fragment field, and given a click
        // listener.
        View view = Utils.findRequiredView(source, R.id.iv_game_center, "field 'iv_gamecenter' and method 'onViewClicked'");
        target.iv_gamecenter = (RelativeLayout) Utils.castView(view, R.id.iv_game_center, "field 'iv_gamecenter'", RelativeLayout.class);
        this.viewGameCenter = view;
        // The debouncing listener drops a click that comes too soon after the last one. It passes
        // the clicked view on, so one fragment method can tell the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_game_rank, "field 'iv_gameRank' and method 'onViewClicked'");
        target.iv_gameRank = (RelativeLayout) Utils.castView(view, R.id.iv_game_rank, "field 'iv_gameRank'", RelativeLayout.class);
        this.viewGameRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        // This view is bound only for its click, so no cast or field assignment follows.
        view = Utils.findRequiredView(source, R.id.ll_game_search, "method 'onViewClicked'");
        this.viewGameSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before the base class unbinds and is used after it to clear this
        // class's own fields.
        GameCommunityFragment t = (GameCommunityFragment) this.target;
        super.unbind();
        t.recyclerViewHotPosts = null;
        t.ptrHotPosts = null;
        t.iv_gamecenter = null;
        t.iv_gameRank = null;
        t.topLayout = null;
        // Each listener is an anonymous class that captures the target. Clearing them stops the
        // views from keeping the fragment reachable after unbind.
        this.viewGameCenter.setOnClickListener(null);
        this.viewGameCenter = null;
        this.viewGameRank.setOnClickListener(null);
        this.viewGameRank = null;
        this.viewGameSearch.setOnClickListener(null);
        this.viewGameSearch = null;
    }
}
