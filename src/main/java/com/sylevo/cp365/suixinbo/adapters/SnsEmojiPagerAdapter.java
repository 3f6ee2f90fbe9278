/*
 * Splits a flat list of emoji bitmaps into pages of 23 and shows each page in a ViewPager as an
 * 8-column grid driven by an EmojiGridAdapter. instantiateItem slices out the page's bitmaps,
 * inflates a RecyclerView layout for them, and forwards the grid's callbacks outward. A
 * selection's index within the page is turned back into an index in the full list, and delete taps
 * are passed through unchanged. Pages are added to the container here and removed in destroyItem,
 * and the page view itself is the key object the pager tracks.
 */
package com.sylevo.cp365.suixinbo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;

import java.util.ArrayList;

public class SnsEmojiPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private OnSelectListener selectListener;
    private OnDeleteListener deleteListener;

    public SnsEmojiPagerAdapter(Context context, ArrayList<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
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
        void onSelect(int index);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Ceiling of size/23: 23 bitmaps give 1 page, 24 give 2, and an empty list gives 0.
     */
    @Override
    public int getCount() {
        // 23 emojis per page; each page's grid adds a delete cell after them
        return (bitmaps.size() % 23 == 0) ? (bitmaps.size() / 23) : (bitmaps.size() / 23 + 1);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // all pages are rebuilt.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = null;
        // With no bitmaps, no view is created or added and null is returned.
        if (bitmaps.size() > 0) {
            int num = bitmaps.size() % 23 == 0 ? bitmaps.size() / 23 : bitmaps.size() / 23 + 1;
            ArrayList<Bitmap> newBitmaps = new ArrayList<>();
            // The last page takes the remainder: with 30 bitmaps, page 0 covers indices 0 to 22
            // and page 1 covers 23 to 29; the slice is copied into newBitmaps.
            if (position == num - 1) {
                newBitmaps.addAll(bitmaps.subList(position * 23, bitmaps.size()));
            } else {
                newBitmaps.addAll(bitmaps.subList(position * 23, (position + 1) * 23));
            }
            view = LayoutInflater.from(context).inflate(R.layout.live_gift_recyclerview, container, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.live_gift_recyclerView);
            // Eight columns, so 23 emojis plus the delete cell fill exactly three rows.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 8));
            EmojiGridAdapter adapter = new EmojiGridAdapter(context, newBitmaps);
            recyclerView.setAdapter(adapter);
            adapter.setOnSelectListener(new EmojiGridAdapter.OnSelectListener() {
                @Override
                public void onSelect(int index) {
                    if (selectListener != null)
                        selectListener.onSelect(position * 23 + index);
                }
            });
            adapter.setOnDeleteListener(new EmojiGridAdapter.OnDeleteListener() {
                @Override
                public void onDelete() {
                    if (deleteListener != null) {
                        deleteListener.onDelete();
                    }
                }
            });
            // Adding the view here pairs with removeView in destroyItem, and returning it makes
            // the identity check in isViewFromObject match.
            container.addView(view);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
