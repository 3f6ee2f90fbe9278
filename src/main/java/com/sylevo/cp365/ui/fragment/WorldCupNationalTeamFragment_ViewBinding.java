/*
 * Binds the fragment's pull-to-refresh frame and team list by required id lookups after the base
 * binding has run, and clears both fields on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WorldCupNationalTeamFragment_ViewBinding<T extends WorldCupNationalTeamFragment> extends BaseFragment_ViewBinding<T> {
    public WorldCupNationalTeamFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.team_ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read before the base unbind so its two fields can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
