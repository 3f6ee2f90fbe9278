/*
 * Shows one page of emoji bitmaps in a RecyclerView grid with a delete key appended as the final
 * cell. View type 1 is an emoji cell showing the bitmap at the same index; view type 0 is the
 * delete cell at index bitmaps.size(). Taps on emoji cells report their position to the select
 * listener and taps on the delete cell call the delete listener; when a listener is unset the tap
 * does nothing.
 */
package com.sylevo.cp365.suixinbo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.EmojiDelLayoutBinding;
import com.sylevo.caibo.databinding.EmojiItemLayoutBinding;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.ArrayList;

public class EmojiGridAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Replaced by the constructor's list, which is held by reference rather than copied.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private OnSelectListener selectListener;
    private OnDeleteListener deleteListener;

    public EmojiGridAdapter(Context context, ArrayList<Bitmap> contactBeans) {
        this.context = context;
        this.bitmaps = contactBeans;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cells, so no lone delete key appears; 23 bitmaps give 24
        // cells, indices 0 to 22 for emojis and 23 for delete.
        return bitmaps != null && !bitmaps.isEmpty() ? bitmaps.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // the cell after the last emoji is the delete key
        return position == bitmaps.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The click listener captures the bind-time position, an index into this grid's own list,
        // not into any larger emoji set.
        if (getItemViewType(position) == 1) {
            ((EmojiItemLayoutBinding) ((BaseViewHolder) holder).binding).emojiImage.setImageBitmap(bitmaps.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null)
                        selectListener.onSelect(position);
                }
            });
        } else if (getItemViewType(position) == 0) {
            // The delete cell reports no position; every tap on it just calls onDelete.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onDelete();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 maps to the delete layout and any other value to the emoji layout, matching
        // getItemViewType.
        if (viewType == 0) {
            return DeleteViewHolder.create(parent, R.layout.emoji_del_layout);
        }
        return EmojiViewHolder.create(parent, R.layout.emoji_item_layout);
    }

    /**
     * Holder whose binding onBindViewHolder casts to EmojiItemLayoutBinding to reach the emoji
     * image.
     */
    static class EmojiViewHolder extends BaseViewHolder<EmojiItemLayoutBinding> {

        protected EmojiViewHolder() {
            super(null);
        }
    }

    static class DeleteViewHolder extends BaseViewHolder<EmojiDelLayoutBinding> {

        protected DeleteViewHolder() {
            super(null);
        }
    }
}
