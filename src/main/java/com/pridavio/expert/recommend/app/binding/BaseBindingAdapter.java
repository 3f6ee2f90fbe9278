/*
 * RecyclerView adapter for data-binding rows, in which the view type of each position is its
 * layout id. getItemViewType returns getLayoutRes, onCreateViewHolder inflates that layout through
 * BaseViewHolder.create, and binding runs onBindItem and then flushes pending bindings. A rebind
 * callback on every holder turns later data changes into notifyItemChanged calls while the adapter
 * is attached.
 */
package com.pridavio.expert.recommend.app.binding;

import android.databinding.OnRebindCallback;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class BaseBindingAdapter<T extends ViewDataBinding> extends android.support.v7.widget.RecyclerView.Adapter {
    private static final Object placeholderToken = new Object();
    @Nullable private RecyclerView recyclerView;
    // 有待执行的绑定时改为通知该项刷新，返回false取消本次绑定
    private final OnRebindCallback rebindCallback = new OnRebindCallback() {
        @Override
        public boolean onPreBind(ViewDataBinding binding) {
            // notifyItemChanged throws while the RecyclerView is computing layout, so in that
            // case, or when detached, the binding proceeds directly.
            if(BaseBindingAdapter.this.recyclerView != null && !BaseBindingAdapter.this.recyclerView.isComputingLayout()) {
                int childAdapterPosition = BaseBindingAdapter.this.recyclerView.getChildAdapterPosition(binding.getRoot());
                // -1 is RecyclerView.NO_POSITION; such a view is bound in place.
                if(childAdapterPosition != -1) {
                    BaseBindingAdapter.this.notifyItemChanged(childAdapterPosition);
                    return false;
                }
            }

            return true;
        }
    };

    private int layoutRes;

    /**
     * Here layoutRes stays 0, which getLayoutRes returns unless a subclass overrides it.
     */
    public BaseBindingAdapter() {
    }

    /** An adapter whose rows all use one layout. */
    public BaseBindingAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @LayoutRes
    public int getLayoutRes(int position) {
        return layoutRes;
    }

    @CallSuper
    public BaseViewHolder<T> createBindingViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<T> holder = BaseViewHolder.create(parent, viewType);
        holder.binding.addOnRebindCallback(this.rebindCallback);
        return holder;
    }

    public final void bindViewHolder(BaseViewHolder<T> holder, int position) {
        this.onBindItem(holder, position);
        // Flushing pending bindings applies the new values at once, before RecyclerView measures
        // the row.
        holder.binding.executePendingBindings();
    }

    protected abstract void onBindItem(BaseViewHolder<T> holder, int position);

    public final int getItemViewType(int position) {
        return this.getLayoutRes(position);
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds as long as holders come from createBindingViewHolder.
        this.bindViewHolder((BaseViewHolder<T>) holder, position);
    }

    @CallSuper
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createBindingViewHolder(parent, viewType);
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
