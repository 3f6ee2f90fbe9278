/*
 * ViewHolder that keeps the binding of its row; create inflates a layout through DataBindingUtil
 * and wraps it in such a holder.
 */
package com.pridavio.expert.recommend.app.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BaseViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static <T extends ViewDataBinding> BaseViewHolder<T> create(ViewGroup parent, @LayoutRes int layoutRes) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        return new BaseViewHolder(binding);
    }
}
