/*
 * Base pager adapter that reuses page views. Pages the pager removes are handed to a ViewRecycler
 * keyed by view type, and instantiateItem offers a stored view of the same type back to the
 * subclass's getView. Subclasses supply getView and may override the type methods.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pridavio.expert.recommend.app.view.ViewRecycler;

public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final ViewRecycler recycler;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    /**
     * getViewTypeCount is called here, before any subclass constructor body runs, so an override
     * must not read subclass fields.
     */
    RecyclingPagerAdapter(ViewRecycler recycler) {
        this.recycler = recycler;
        recycler.setViewTypeCount(getViewTypeCount());
    }

    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View getView(int position, View recycle, ViewGroup container);

    // A view type of -1 means the view is not recycled
    @Override public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int viewType = getItemViewType(position);
        if (viewType != -1) {
            recycler.addScrapView(view, position, viewType);
        }
    }

    @Override public final Object instantiateItem(ViewGroup container, int position) {
        View view;
        int viewType = getItemViewType(position);
        // A type of -1 bypasses the recycler, so getView then always receives null and must build
        // a new view.
        View recycled = (viewType != -1) ? recycler.getScrapView(position,
                viewType) : null;
        view = getView(position, recycled, container);
        container.addView(view);
        return view;
    }

    @Override public final boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override public void notifyDataSetChanged() {
        recycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }
}
