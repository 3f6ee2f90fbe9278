package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ShowCaseListData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows bag items in ViewPager pages of three, each laid out by ShowCaseAdapter in a vertical
 * 3-column grid. Each page's slice is copied into its own list so a tapped cell index maps
 * straight to its item, which goes to the listener set with setBagListener.
 */
public class LiveMyBagPagerAdapter extends PagerAdapter {
    private List<ShowCaseListData.DataBean> items;
    private Context context;

    public LiveMyBagPagerAdapter(Context context, List<ShowCaseListData.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    private BagItemListener listener;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Ceiling of size/3: 6 items give 2 pages, 8 give 3, and an empty list gives 0.
        return items.size() % 3 == 0 ? items.size() / 3 : items.size() / 3 + 1;
    }

    public void setBagListener(BagItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (items.size() > 0) {
            int index = items.size() % 3 == 0 ? items.size() / 3 : items.size() / 3 + 1;
            final ArrayList<ShowCaseListData.DataBean> list = new ArrayList<>();
            // Only the final page may be short: with 8 items page 2 takes indexes 6 to 7; with 6
            // items page 1 takes subList(3, 6), the same as a full block.
            if (position == index - 1) {
                list.addAll(items.subList(position * 3, items.size()));
            } else {
                list.addAll(items.subList(position * 3, (position + 1) * 3));
            }
            // The layout is inflated with the container's context, while the grid and
            // ShowCaseAdapter use the context passed to the constructor.
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_livemybag_viewpager, container, false);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));
            ShowCaseAdapter showCaseAdapter = new ShowCaseAdapter(context, list);
            recyclerView.setAdapter(showCaseAdapter);
            showCaseAdapter.setListener(new ShowCaseAdapter.OnShowCaseClickListener() {
                @Override
                public void onShowCaseClick(int position) {
                    if (listener != null) {
                        listener.onBagItemSelected(list.get(position));
                    }
                }
            });
            container.addView(view);
        }
        return view;
    }


    /**
     * POSITION_NONE makes notifyDataSetChanged recreate all pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface BagItemListener {
        void onBagItemSelected(ShowCaseListData.DataBean item);
    }
}
