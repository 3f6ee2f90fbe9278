/*
 * Hooks CrazyInfoNormalFragment's refresh frame onto the base binding. It clears that field on
 * unbind, after the base has released its own views.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds the pull-to-refresh layout (the list itself is BaseFragment's include_recyclerview).
 */
public class CrazyInfoNormalFragment_ViewBinding<T extends CrazyInfoNormalFragment> extends BaseFragment_ViewBinding<T> {

    public CrazyInfoNormalFragment_ViewBinding(T target, View source) {
        super(target, source);
        // findRequiredViewAsType fails at bind time if the layout has no ptr_crazyinfo_normal,
        // instead of leaving the field null.
        target.mPtrframlayout = Utils.findRequiredViewAsType(source, R.id.ptr_crazyinfo_normal, "field 'mPtrframlayout'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        // Cleared after super.unbind() so the fragment keeps no reference to the view.
        target.mPtrframlayout = null;
    }
}
