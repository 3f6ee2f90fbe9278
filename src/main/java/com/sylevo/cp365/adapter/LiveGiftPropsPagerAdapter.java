package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.CrystalMallListData;

import java.util.ArrayList;

/**
 * Pages the props list three per page for a ViewPager, each page a 3-column grid, so every page is
 * a single row. Taps are mapped through the page's sub-list and reported to the listener set with
 * setPropsListener.
 */
public class LiveGiftPropsPagerAdapter extends PagerAdapter {
    private ArrayList<CrystalMallListData.DataBean> props = new ArrayList<>();
    private Context context;

    public LiveGiftPropsPagerAdapter(Context context, ArrayList<CrystalMallListData.DataBean> data) {
        this.context = context;
        // Holds the caller's list itself, replacing the initial empty list.
        props = data;
    }

    private PropsSelectListener listener;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Rounds up: 7 props give 7/3 = 2 plus 1 = 3 pages; 6 give 2; none give 0.
        return props.size() % 3 == 0 ? props.size() / 3 : props.size() / 3 + 1;
    }

    public void setPropsListener(PropsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (props.size() > 0) {
            int index = props.size() % 3 == 0 ? props.size() / 3 : props.size() / 3 + 1;
            final ArrayList<CrystalMallListData.DataBean> list = new ArrayList<>();
            // With 7 props the last page, position 2, holds only index 6; earlier pages take
            // indexes from position*3 up to but excluding (position+1)*3.
            if (position == index - 1) {
                list.addAll(props.subList(position * 3, props.size()));
            } else {
                list.addAll(props.subList(position * 3, (position + 1) * 3));
            }
            view = LayoutInflater.from(context).inflate(R.layout.live_gift_props_recyclerview, container, false);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.live_gift_recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
            LiveGiftPropsAdapter liveGiftAdapter = new LiveGiftPropsAdapter(context, list);
            recyclerView.setAdapter(liveGiftAdapter);
            // itemPosition is the index inside this page's list, not inside props.
            liveGiftAdapter.setListener(itemPosition -> {
                if (listener != null) {
                    listener.onPropsSelected(list.get(itemPosition));
                }
            });
            container.addView(view);
        }
        return view;
    }


    /**
     * Returning POSITION_NONE forces every page to be rebuilt on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface PropsSelectListener {
        void onPropsSelected(CrystalMallListData.DataBean props);
    }
}
