/*
 * Drives a RecyclerView from data-binding layouts. The view type of each position is the layout id
 * the subclass returns, and holders are built by BaseViewHolder.create with that id. Binding goes
 * through bind, which calls the subclass's bindItem and then flushes the binding at once. Each
 * holder's binding also gets a callback that turns later data changes into notifyItemChanged
 * calls, which needs the RecyclerView reference kept between attach and detach.
 */
package com.valrovo.expert.adapter;

import android.databinding.OnRebindCallback;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 基于DataBinding的适配器
 */
public abstract class BaseBindingAdapter<T extends ViewDataBinding>
        extends RecyclerView.Adapter {

    private static final Object sentinel = new Object();
    @Nullable
    private RecyclerView recyclerView;

    /**
     * 根据viewType返回布局Id
     */
    @LayoutRes
    public abstract int getLayoutId(int viewType);

    /**
     * 绑定数据
     */
    protected abstract void bindItem(BaseViewHolder<T> holder, int position);

    /**
     * DataBinding的值变化时通知数据刷新
     */
    private final OnRebindCallback changeCallback = new OnRebindCallback() {

        // Returning false cancels the binding's own pending rebind; the item is then rebound
        // through onBindViewHolder and bind instead. It falls back to true when the adapter is
        // detached, during layout (RecyclerView forbids notify calls then), or when the view has
        // no adapter position, for example while it is being removed.
        @Override
        public boolean onPreBind(ViewDataBinding binding) {
            boolean rebind = true;
            if (recyclerView != null && !recyclerView.isComputingLayout()) {
                //得到变化对应的条目，刷新条目
                int childAdapterPosition = recyclerView.getChildAdapterPosition(binding.getRoot());
                if (childAdapterPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(childAdapterPosition);
                    rebind = false;
                }
            }
            return rebind;
        }

    };

    /**
     * 创建ViewHolder
     */
    @CallSuper
    public BaseViewHolder<T> createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<T> result = BaseViewHolder.create(parent, viewType);
        result.binding.addOnRebindCallback(changeCallback);
        return result;
    }

    /**
     * 绑定Holder
     */
    public final void bind(BaseViewHolder<T> holder, int position) {
        bindItem(holder, position);
        //防止在bindItem方法中没有立即刷新Binding导致数据更新不及时
        holder.binding.executePendingBindings();
    }

    /**
     * 返回布局Id做为viewType
     */
    @Override
    public final int getItemViewType(int position) {
        // The position goes straight to getLayoutId, so a subclass with several layouts must
        // choose one from the position.
        return getLayoutId(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((BaseViewHolder<T>) holder, position);
    }

    @CallSuper
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
