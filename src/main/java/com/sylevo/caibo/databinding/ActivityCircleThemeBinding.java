/*
 * Holds typed references to the views of the circle theme screen, so each view is found once, in
 * the constructor. The static table gives each view ID a slot index. mapBindings() fills a 14-slot
 * array from the view tree, with the PtrFrameLayout root at slot 0, and the constructor casts each
 * slot into its field. bind() checks the root's layout tag before building. A single dirty flag
 * tracks whether a rebind is pending: invalidateAll() sets it, executeBindings() clears it and
 * hasPendingBindings() reports it.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityCircleThemeBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0 of the mapped array is the root view itself, and this field exposes it publicly so
     * callers can work with the PtrFrameLayout container.
     */
    @NonNull
    public final PtrFrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView authorHeadIv;

    @NonNull
    public final ImageView circleCoverAttentionIv;

    @NonNull
    public final TextView circleCoverNameTv;

    @NonNull
    public final TextView circleThemeArticleNum;

    @NonNull
    public final ImageView circleThemeCover;

    @NonNull
    public final ImageView circleToolbarAttentionIv;

    @NonNull
    public final TextView circleToolbarNameTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar themeToolbarActionbar;

    @NonNull
    public final ImageView themeToolbarReturn;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final ImageView writeArticle;
    
    /**
     * -1L sets every bit; the constructor's call to invalidateAll() narrows it to 0x1, and executeBindings() clears it to 0.
     */
    private long mDirtyFlags = -1L;
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the array slot mapBindings() fills for that ID. The values run from 1 to
        // 13, so with the root at slot 0 the array needs 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.circle_theme_cover, 3);
        sViewsWithIds.put(R.id.circle_cover_attention_iv, 4);
        sViewsWithIds.put(R.id.circle_theme_article_num, 5);
        sViewsWithIds.put(R.id.circle_cover_name_tv, 6);
        sViewsWithIds.put(R.id.author_head_iv, 7);
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 8);
        sViewsWithIds.put(R.id.theme_toolbar_return, 9);
        sViewsWithIds.put(R.id.circle_toolbar_name_tv, 10);
        sViewsWithIds.put(R.id.circle_toolbar_attention_iv, 11);
        sViewsWithIds.put(R.id.write_article, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }
    
    public ActivityCircleThemeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 14 must stay one above the highest slot in sViewsWithIds, which is 13. Adding
        // an ID to the table needs a matching increase here.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Each cast relies on the layout declaring that view type for the ID. A different type
        // there fails with a ClassCastException while the binding is built.
        this.appBar = (AppBarLayout) bindings[1];
        this.authorHeadIv = (ImageView) bindings[7];
        this.circleCoverAttentionIv = (ImageView) bindings[4];
        this.circleCoverNameTv = (TextView) bindings[6];
        this.circleThemeArticleNum = (TextView) bindings[5];
        this.circleThemeCover = (ImageView) bindings[3];
        this.circleToolbarAttentionIv = (ImageView) bindings[11];
        this.circleToolbarNameTv = (TextView) bindings[10];
        this.rootView = (PtrFrameLayout) bindings[0];
        // Clears the layout tag that bind() checks, so a second bind() on the same view would
        // throw. setRootTag() then records this binding on the root.
        this.rootView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[13];
        this.themeToolbarActionbar = (Toolbar) bindings[8];
        this.themeToolbarReturn = (ImageView) bindings[9];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[2];
        this.writeArticle = (ImageView) bindings[12];
        setRootTag(root);
        // Leaves the flag at 0x1, so hasPendingBindings() is true until the first
        // executeBindings() pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock and after the flag is written, so
        // executeBindings() finds the flag nonzero when it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ActivityCircleThemeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag yields null here, which also fails the check, and the exception
        // message then shows "null".
        if (!"layout/activity_circle_theme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCircleThemeBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Always false, because the constructor registers no observed fields (the 0 passed to super),
     * so no field change can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
