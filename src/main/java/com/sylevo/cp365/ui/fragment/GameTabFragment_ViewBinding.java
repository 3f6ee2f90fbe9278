/*
 * Binds GameTabFragment's recycler view and refresh layout from its root view, and sends clicks on
 * the search, category and ranking views to onViewClicked through debouncing listeners. unbind
 * later nulls those fields, detaches the three listeners and drops its own references to the
 * views.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GameTabFragment_ViewBinding<T extends GameTabFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * These three fields hold the clickable views so that unbind can detach their listeners.
     */
    private View view2131758574;
    private View view2131758920;
    private View view2131758921;

    public GameTabFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // Required lookups: if an id is missing or the view has the wrong type, binding fails
        // instead of leaving a null field.
        target.mRecyclerViewAllGame = Utils.findRequiredViewAsType(source, R.id.recyclerView_all_game, "field 'mRecyclerViewAllGame'", RecyclerView.class);
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtr'", PtrFrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.game_search, "method 'onViewClicked'");
        view2131758574 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // opens the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_category, "method 'onViewClicked'");
        view2131758920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_rank, "method 'onViewClicked'");
        view2131758921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        // Nulls the fragment's fields and detaches the listeners, so the fragment and the
        // destroyed views stop referring to each other.
        target.mRecyclerViewAllGame = null;
        target.mPtr = null;

        view2131758574.setOnClickListener(null);
        view2131758574 = null;
        view2131758920.setOnClickListener(null);
        view2131758920 = null;
        view2131758921.setOnClickListener(null);
        view2131758921 = null;
    }
}
