/*
 * Binding adapter that uses one fixed layout for every position, so every row shares one view
 * type.
 */
package com.pridavio.expert.recommend.app.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

public abstract class LayoutBindingAdapter<T extends ViewDataBinding> extends BaseBindingAdapter<T> {
    @LayoutRes
    private final int layoutRes;

    public LayoutBindingAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public int getLayoutRes(int position) {
        return this.layoutRes;
    }
}
