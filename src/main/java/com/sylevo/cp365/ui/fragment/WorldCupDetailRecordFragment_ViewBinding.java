/*
 * Butter Knife view binding for WorldCupDetailRecordFragment: after the base binding, the
 * constructor looks up the required recycler list and empty-state scroll view and assigns them to
 * the fragment, and unbind() clears both fields again.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class WorldCupDetailRecordFragment_ViewBinding<T extends WorldCupDetailRecordFragment> extends BaseFragment_ViewBinding<T> {
    public WorldCupDetailRecordFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
        // view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        WorldCupDetailRecordFragment target = (WorldCupDetailRecordFragment) this.target;
        super.unbind();

        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
