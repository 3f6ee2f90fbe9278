package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LiveGiftBean;

import java.util.ArrayList;

/**
 * Splits the gift list into ViewPager pages of 8 and shows each page as a 4-column grid, so a full
 * page is two rows. A tapped cell is mapped back to its gift through the page's own sub-list and
 * passed to the listener set with setGiftListener.
 */
public class LiveGiftPagerAdapter extends PagerAdapter {
    private ArrayList<LiveGiftBean.DataBean> gifts = new ArrayList<>();
    private Context context;

    public LiveGiftPagerAdapter(Context context, ArrayList<LiveGiftBean.DataBean> data) {
        this.context = context;
        // Keeps the caller's list itself, replacing the field's initial empty list.
        gifts = data;
    }

    private GiftSelectListener listener;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Page count rounds up: 19 gifts give 19/8 = 2 plus 1 = 3 pages, 16 give exactly 2, and an
        // empty list gives 0.
        return gifts.size() % 8 == 0 ? gifts.size() / 8 : gifts.size() / 8 + 1;
    }

    public void setGiftListener(GiftSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (gifts.size() > 0) {
            int index = gifts.size() % 8 == 0 ? gifts.size() / 8 : gifts.size() / 8 + 1;
            final ArrayList<LiveGiftBean.DataBean> list = new ArrayList<>();
            // The last page takes whatever is left, e.g. with 19 gifts page 2 holds indexes 16 to
            // 18; other pages take a full block of 8.
            if (position == index - 1) {
                list.addAll(gifts.subList(position * 8, gifts.size()));
            } else {
                list.addAll(gifts.subList(position * 8, (position + 1) * 8));
            }
            view = LayoutInflater.from(context).inflate(R.layout.live_gift_recyclerview, container, false);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.live_gift_recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
            LiveGiftAdapter liveGiftAdapter = new LiveGiftAdapter(context, list);
            recyclerView.setAdapter(liveGiftAdapter);
            liveGiftAdapter.setListener(new LiveGiftAdapter.OnGiftClickListener() {
                @Override
                public void onGiftClick(int position) {
                    if (listener != null) {
                        listener.onGiftSelected(list.get(position));
                    }
                }
            });
            container.addView(view);
        }
        return view;
    }


    /**
     * POSITION_NONE makes the ViewPager drop and rebuild every page after notifyDataSetChanged, so
     * changed gift data shows up.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface GiftSelectListener {
        void onGiftSelected(LiveGiftBean.DataBean gift);
    }
}
