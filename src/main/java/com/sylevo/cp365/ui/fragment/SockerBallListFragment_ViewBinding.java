/*
 * Binds the three views of SockerBallListFragment by id after the base binding has run, and sets
 * them back to null on unbind. Utils.findRequiredViewAsType throws when a view is missing or has
 * the wrong type.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SockerBallListFragment_ViewBinding<T extends SockerBallListFragment> extends BaseFragment_ViewBinding<T> {

    public SockerBallListFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyHint = Utils.findRequiredViewAsType(source, R.id.basketballgame_empty_tv, "field 'mEmptyHint'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
        target.mEmptyHint = null;
    }

}
