/*
 * Fills MyAttenPersonFragment's mPtrFrameLayout and tv_empty from the inflated view in the
 * constructor, and sets them back to null in unbind().
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyAttenPersonFragment_ViewBinding<T extends MyAttenPersonFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment_ViewBinding<T> {
    public MyAttenPersonFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mPtrFrameLayout = null;
        target.tv_empty = null;
    }
}
