/*
 * Holds an ordered channel list in datas and shows it through an inner adapter, in a grid or a
 * list depending on mode. Callers chain the setters and then call build, which creates the adapter
 * and attaches an ItemTouchHelper. The editing flag is read both by the touch callback and by each
 * row's listeners, so startEdit and finishEdit rebind every row. Drags reorder datas in place, and
 * taps in edit mode take items out and report them. chip is shared with CrazyUnsignedRecyclerView,
 * so both lists draw the same chips.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.callback.ActionListener;
import com.sylevo.cp365.callback.PositionValueListener;
import com.sylevo.cp365.callback.ViewHolderPositionListener;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList;

import java.util.ArrayList;
import java.util.List;

/**
 * The shown channels as a grid of chips (mode 0) or a list (mode 1). Outside edit mode a tap
 * reports the channel; a long press starts edit mode. In edit mode the chips can be dragged to a
 * new place and a tap removes a channel (reported to the remove listener). The first fixedCount
 * channels can neither move nor be removed.
 */
public class CrazyDragRecyclerView extends RecyclerView {

    /**
     * The list the adapter reads; it is the same object getShowDatas returns, so changes made
     * through that reference appear only after the adapter is notified.
     */
    private final ArrayList<CrazyInfoChannelList.DataBean.ChannelBean> datas = new ArrayList<>();
    private ViewHolderPositionListener onItemClickListener;
    private ActionListener onStartEditListener;
    private PositionValueListener<CrazyInfoChannelList.DataBean.ChannelBean> onItemRemoveListener;
    /**
     * Number of leading positions that are locked: they cannot be dragged, dropped onto or
     * removed. It is 0 by default, which leaves every channel movable.
     */
    private int fixedCount;
    private int mode;
    private boolean editing;
    private ChannelAdapter adapter;

    public CrazyDragRecyclerView(Context context) {
        super(context);
    }

    public CrazyDragRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CrazyDragRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Refills datas in place rather than replacing the object, so a reference handed out earlier
     * by getShowDatas stays current; null just clears it. The adapter is not notified here.
     */
    public CrazyDragRecyclerView setShowDatas(List<CrazyInfoChannelList.DataBean.ChannelBean> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        return this;
    }

    public CrazyDragRecyclerView setDatas(List<CrazyInfoChannelList.DataBean.ChannelBean> list) {
        return setShowDatas(list);
    }

    /**
     * The channels in their current order (an ArrayList, so callers may cast it).
     */
    public List<CrazyInfoChannelList.DataBean.ChannelBean> getShowDatas() {
        return datas;
    }

    public CrazyDragRecyclerView setOnItemClickListener(ViewHolderPositionListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public CrazyDragRecyclerView setOnStartEditListener(ActionListener listener) {
        this.onStartEditListener = listener;
        return this;
    }

    public CrazyDragRecyclerView setOnEditListener(ActionListener listener) {
        return setOnStartEditListener(listener);
    }

    public CrazyDragRecyclerView setOnItemRemoveListener(PositionValueListener<CrazyInfoChannelList.DataBean.ChannelBean> listener) {
        this.onItemRemoveListener = listener;
        return this;
    }

    public CrazyDragRecyclerView setFixedCount(int fixedCount) {
        this.fixedCount = fixedCount;
        return this;
    }

    /**
     * 0: grid of four columns; 1: one channel per row.
     */
    public CrazyDragRecyclerView setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * The layout manager is chosen from mode at this point, so setMode must come first. adapter
     * stays null until this runs, so startEdit, finishEdit and addChannel called earlier only
     * change state and data.
     */
    public void build() {
        setLayoutManager(mode == 1 ? new LinearLayoutManager(getContext()) : new GridLayoutManager(getContext(), 4));
        adapter = new ChannelAdapter();
        setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder holder) {
                // Returning 0 blocks any drag, both outside edit mode and for the fixed leading
                // items. The swipe flags are 0, so no swipe starts and onSwiped has nothing to
                // handle.
                if (!editing || holder.getAdapterPosition() < fixedCount) {
                    return 0;
                }
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(drag, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                int a = from.getAdapterPosition();
                int b = to.getAdapterPosition();
                // A drop target inside the fixed block is refused, so locked items keep their
                // places; the dragged item is already outside that block because getMovementFlags
                // gave 0 for fixed ones.
                if (b < fixedCount) {
                    return false;
                }
                // Remove-then-insert moves one item and shifts the ones between. Example: a=2, b=5
                // on [A,B,C,D,E,F] removes C to give [A,B,D,E,F], then inserts it at 5 to give
                // [A,B,D,E,F,C].
                datas.add(b, datas.remove(a));
                adapter.notifyItemMoved(a, b);
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder holder, int direction) {
            }

            // A long press starts a drag only while editing; outside edit mode it reaches the
            // row's own long-click listener, which starts edit mode instead.
            @Override
            public boolean isLongPressDragEnabled() {
                return editing;
            }
        }).attachToRecyclerView(this);
    }

    /**
     * notifyDataSetChanged rebinds every row so that the labels gain or lose their ×.
     */
    public void startEdit() {
        editing = true;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void finishEdit() {
        editing = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Adds a channel (moved here from the hidden list) at the end.
     */
    public void addChannel(CrazyInfoChannelList.DataBean.ChannelBean bean, CrazyUnsignedRecyclerView from, CrazyDragRecyclerView to) {
        // The new channel is appended after all current items, including the fixed block and any
        // reordered ones.
        datas.add(bean);
        if (adapter != null) {
            adapter.notifyItemInserted(datas.size() - 1);
        }
    }

    /**
     * The item leaves datas before the adapter and the listener are told, and the listener gets
     * the old position with the removed bean. It is only reached from a tap with pos >=
     * fixedCount.
     */
    private void removeAt(int position) {
        CrazyInfoChannelList.DataBean.ChannelBean bean = datas.remove(position);
        adapter.notifyItemRemoved(position);
        if (onItemRemoveListener != null) {
            onItemRemoveListener.setValue(position, bean);
        }
    }

    /**
     * Builds the chip in code: 34 dp high with 5 dp margins and a light grey background rounded by
     * 4 dp. Dp values are scaled by screen density, so density 3 gives a 102 px height and 15 px
     * margins.
     */
    static TextView chip(Context context) {
        TextView tv = new TextView(context);
        float d = context.getResources().getDisplayMetrics().density;
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (34 * d));
        lp.setMargins((int) (5 * d), (int) (5 * d), (int) (5 * d), (int) (5 * d));
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(14);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * d);
        bg.setColor(Color.parseColor("#F2F2F2"));
        tv.setBackground(bg);
        return tv;
    }

    class ChannelAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(chip(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            // fixed controls both the grey text colour and the missing ×, so locked channels stay
            // distinct in edit mode; the label is rebuilt on every bind.
            boolean fixed = position < fixedCount;
            String name = datas.get(position).getChancel_name();
            tv.setText(editing && !fixed ? name + " ×" : name);
            tv.setTextColor(fixed ? Color.parseColor("#999999") : Color.parseColor("#333333"));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because moves and removals shift rows
                    // without rebinding them. A negative value (NO_POSITION) means the row is
                    // being removed or not yet laid out, so the tap is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos < 0) {
                        return;
                    }
                    // In edit mode, a tap on a fixed channel does nothing, and the item click
                    // listener is not called either.
                    if (editing) {
                        if (pos >= fixedCount) {
                            removeAt(pos);
                        }
                    } else if (onItemClickListener != null) {
                        onItemClickListener.onItemAction(holder, pos);
                    }
                }
            });
            tv.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only the press that starts edit mode is consumed (true); while already
                    // editing it returns false and does nothing.
                    if (!editing) {
                        startEdit();
                        if (onStartEditListener != null) {
                            onStartEditListener.onAction();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
}
