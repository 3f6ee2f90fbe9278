/*
 * Binds the basketball record fragment's refresh frame and empty hint after the base bindings, and
 * clears both fields again on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** Binds the record list's refresh frame and empty hint (written by hand in the generated style). */
public class BasketballGameRecordFragment_ViewBinding<T extends BasketballGameRecordFragment> extends BaseFragment_ViewBinding<T> {
    public BasketballGameRecordFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Butter Knife throws when the id is missing or its view has another type, naming the
        // field in the message.
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.footballgame_ptrframe, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept before super.unbind so the fields below can still be cleared through it.
        T target = this.target;

        super.unbind();

        target.mPtrFrameLayout = null;
        target.tv_empty = null;
    }
}
