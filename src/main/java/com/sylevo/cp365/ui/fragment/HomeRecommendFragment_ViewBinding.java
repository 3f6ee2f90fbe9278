/*
 * Binds the home recommend page's pull-to-refresh layout to the fragment's ptrFrameLayout field,
 * failing at once if the id is missing, and nulls that field again in unbind after the base
 * binding is released.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeRecommendFragment_ViewBinding<T extends HomeRecommendFragment> extends BaseFragment_ViewBinding<T> {
    public HomeRecommendFragment_ViewBinding(T t, View view) {
        super(t, view);
        t.ptrFrameLayout = Utils.findRequiredViewAsType(view, R.id.ptr_home_recommend, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        T t = (T) this.target;
        super.unbind();
        t.ptrFrameLayout = null;
    }
}
