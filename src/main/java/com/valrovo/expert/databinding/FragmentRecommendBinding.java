/*
 * Exposes thirteen views of the fragment_recommend layout through public fields. The root is a
 * PtrFrameLayout pull-to-refresh container holding an AppBarLayout with a collapsing toolbar,
 * adViewpager, tvInfo, the shendan RecyclerView, a toolbar with search and back icons, a
 * TabLayout, a filter TextView and contentViewpager. The constructor fills a 13-slot array from
 * the id map and casts each slot into its field. The root is kept in a public field, so callers
 * can control the refresh container directly. executeBindings only clears the dirty flag, because
 * no expressions are bound.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrovo.expert.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentRecommendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 12 to the view ids. The numbers must agree with the constructor's casts,
     * or the wrong view is cast and a ClassCastException follows.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ViewPager adViewpager;
    public final AppBarLayout appbarlayout;
    public final CollapsingToolbarLayout collapsingtoolbar;
    public final ViewPager contentViewpager;
    public final ImageView imgBack;
    public final PtrFrameLayout rootLayout;
    public final FrameLayout searchView;
    public final ImageView searchImg;
    public final RecyclerView shendanRecycler;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView tvFilter;
    public final TextView tvInfo;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until its first pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appbarlayout, 1);
        sViewsWithIds.put(R.id.collapsingtoolbar, 2);
        sViewsWithIds.put(R.id.ad_viewpager, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
        sViewsWithIds.put(R.id.shendan_recycler, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.searchView, 7);
        sViewsWithIds.put(R.id.searchimg, 8);
        sViewsWithIds.put(R.id.img_back, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.tv_filter, 11);
        sViewsWithIds.put(R.id.content_viewpager, 12);
    }

    public FragmentRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A length of 13 is the root in slot 0 plus the twelve views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.adViewpager = (ViewPager) bindings[3];
        this.appbarlayout = (AppBarLayout) bindings[1];
        this.collapsingtoolbar = (CollapsingToolbarLayout) bindings[2];
        this.contentViewpager = (ViewPager) bindings[12];
        this.imgBack = (ImageView) bindings[9];
        this.rootLayout = (PtrFrameLayout) bindings[0];
        // Removes the layout tag from the root after mapping. The field keeps the view itself, so
        // callers still reach it.
        this.rootLayout.setTag(null);
        this.searchView = (FrameLayout) bindings[7];
        this.searchImg = (ImageView) bindings[8];
        this.shendanRecycler = (RecyclerView) bindings[5];
        this.tabLayout = (TabLayout) bindings[10];
        this.toolbar = (Toolbar) bindings[6];
        this.tvFilter = (TextView) bindings[11];
        this.tvInfo = (TextView) bindings[4];
        // Links the binding to its root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks the root's layout tag, so a view from another layout fails fast with
        // RuntimeException instead of a bad cast.
        if ("layout/fragment_recommend_0".equals(view.getTag())) {
            return new FragmentRecommendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings() true until executeBindings() resets the
            // flag to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is treated as accepted, and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the method reports no change.
        return false;
    }
}
