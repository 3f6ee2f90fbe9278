/*
 * Gives RecyclerView adapters a typed bind hook and a shared string-action listener that
 * subclasses can call. onBindViewHolder is final and only forwards to bindItem, so a subclass does
 * all its binding in bindItem.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * 基类adapter，用来进一步封装，对页面点击的统一处理，
 * 泛型中E为RecyclerView.ViewHolder的子类
 */

public abstract class BaseItemAdapter<E extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected OnStringActionListener listener;

    public void setListener(OnStringActionListener listener) {
        this.listener = listener;
    }

    protected abstract void bindItem(E holder, int position);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: onCreateViewHolder must create holders of type E, or binding throws
        // ClassCastException.
        bindItem((E) holder, position);
    }

    public interface OnStringActionListener{
        void onStringSelected(String string);

        void onStringSelectedAt(String string, int position);

        void onStringCancelled(String string);

        void onStringConfirmed(String string);
    }
}
