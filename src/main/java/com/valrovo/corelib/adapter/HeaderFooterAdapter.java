package com.valrovo.corelib.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows fixed views above (headers) and below (footers) its rows. Positions
 * seen by the RecyclerView count the headers first, so the wrapped adapter's row i is at
 * getHeaderCount() + i. Headers and footers span the full width in grid layouts. Changes the
 * wrapped adapter reports are passed on with the header offset.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footers show only while the wrapped adapter has rows.
     */
    private static final int FOOTER_WITH_ITEMS = 0;
    /**
     * Footers always show (the initial state).
     */
    private static final int FOOTER_ALWAYS = 1;

    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter adapter;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    /**
     * View type of each header and footer, new for every view added, so a holder cached for a
     * removed view is never reused for another one.
     */
    private final List<Integer> headerTypes = new ArrayList<>();
    private final List<Integer> footerTypes = new ArrayList<>();
    private int nextHeaderType = TYPE_HEADER_BASE;
    private int nextFooterType = TYPE_FOOTER_BASE;
    private int footerState = FOOTER_ALWAYS;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (footerState == FOOTER_WITH_ITEMS) {
                // The footers may appear with the first rows.
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (footerState == FOOTER_WITH_ITEMS) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = getHeaderCount();
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + offset + i, toPosition + offset + i);
            }
        }
    };

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        headerTypes.add(nextHeaderType++);
        notifyDataSetChanged();
    }

    public void addHeader(View view) {
        addHeaderView(view);
    }

    public void addFooterView(View view) {
        footers.add(view);
        footerTypes.add(nextFooterType++);
        notifyDataSetChanged();
    }

    public void addFooter(View view) {
        addFooterView(view);
    }

    /**
     * Removes the header at {@code index} (0 is the top one); an index out of range does nothing.
     */
    public void removeHeaderView(int index) {
        if (index >= 0 && index < headers.size()) {
            headers.remove(index);
            headerTypes.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the footer at {@code index} (0 is the first one added); an index out of range does
     * nothing.
     */
    public void removeFooterView(int index) {
        if (index >= 0 && index < footers.size()) {
            footers.remove(index);
            footerTypes.remove(index);
            notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getHeadersCount() {
        return getHeaderCount();
    }

    /**
     * Footers currently shown, which is 0 in footer state 0 while the wrapped
     * adapter is empty.
     */
    public int getFooterCount() {
        if (footerState == FOOTER_WITH_ITEMS && adapter.getItemCount() == 0) {
            return 0;
        }
        return footers.size();
    }

    /**
     * 0: footers show only while the wrapped adapter has rows (so no footer shows under an empty
     * list); 1: footers always show, as at the start.
     */
    public void setFooterState(int state) {
        if (footerState != state) {
            footerState = state;
            notifyDataSetChanged();
        }
    }

    public void setFooterType(int state) {
        setFooterState(state);
    }

    private boolean isHeader(int position) {
        return position < getHeaderCount();
    }

    private boolean isFooter(int position) {
        return position >= getHeaderCount() + adapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + adapter.getItemCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headerTypes.get(position);
        }
        if (isFooter(position)) {
            return footerTypes.get(position - getHeaderCount() - adapter.getItemCount());
        }
        return adapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public long getItemId(int position) {
        if (isHeader(position) || isFooter(position)) {
            return RecyclerView.NO_ID;
        }
        return adapter.getItemId(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headerIndex = headerTypes.indexOf(viewType);
        if (headerIndex >= 0) {
            return new FixedViewHolder(detach(headers.get(headerIndex)));
        }
        int footerIndex = footerTypes.indexOf(viewType);
        if (footerIndex >= 0) {
            return new FixedViewHolder(detach(footers.get(footerIndex)));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * A header or footer view can only have one parent; a holder created again for it takes it
     * over.
     */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedViewHolder) {
            return;
        }
        adapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof FixedViewHolder) {
            return;
        }
        adapter.onBindViewHolder(holder, position - getHeaderCount(), payloads);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeader(position) || isFooter(position)) {
                        return grid.getSpanCount();
                    }
                    // A lookup set before the adapter already counts in these positions.
                    return previous == null ? 1 : previous.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedViewHolder) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
            return;
        }
        adapter.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            adapter.onViewRecycled(holder);
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
