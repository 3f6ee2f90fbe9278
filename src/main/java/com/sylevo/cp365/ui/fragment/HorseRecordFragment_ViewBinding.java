/*
 * Binds the record page's pull-to-refresh frame and empty-state text from the inflated view into
 * the fragment's fields, on top of the base binding. unbind releases the base binding first, then
 * clears both fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** Binds the record list's refresh frame and empty hint (written by hand in the generated style). */
public class HorseRecordFragment_ViewBinding<T extends HorseRecordFragment> extends BaseFragment_ViewBinding<T> {
    public HorseRecordFragment_ViewBinding(T target, View source) {
        super(target, source);

        // The view must exist under this ID and be of the given class; the quoted field name
        // labels the lookup error otherwise.
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_myhorse, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.emptyTipView = Utils.findRequiredViewAsType(source, R.id.pkpulltorefresh_tv_tips, "field 'emptyTipView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Held in a local so both fields can still be cleared after super.unbind().
        T target = this.target;

        super.unbind();

        target.mPtrFrameLayout = null;
        target.emptyTipView = null;
    }
}
