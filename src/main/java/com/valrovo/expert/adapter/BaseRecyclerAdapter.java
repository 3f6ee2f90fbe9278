package com.valrovo.expert.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter whose rows all use one data binding layout. Subclasses hold their items, report
 * getItemCount and fill each row in onBindItem through holder.binding.
 */
public abstract class BaseRecyclerAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<B>> {

    @LayoutRes
    private final int layoutId;

    protected BaseRecyclerAdapter(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Fills the row at {@code position}.
     */
    protected abstract void onBindItem(BaseViewHolder<B> holder, int position);

    @Override
    public BaseViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.create(parent, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<B> holder, int position) {
        onBindItem(holder, position);
        // Bindings update their views on the next frame; rows must show their data now.
        holder.binding.executePendingBindings();
    }
}
