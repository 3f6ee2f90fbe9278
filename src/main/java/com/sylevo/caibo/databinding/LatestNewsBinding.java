/*
 * Gives field access to the views of the activity_latestnews layout: a toolbar and title, the
 * ignoreNews text, the rlEmpty and tvEmpty views, and rlNews with portrait, nickName, contentView,
 * time and newsCount. bind checks the root view's tag. The constructor lets mapBindings fill
 * twelve slots, root first and then the eleven ids of sViewsWithIds, before casting each slot to
 * its field. No variable or observable is bound, so the flag methods only report whether a rebind
 * is still pending.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class LatestNewsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView ignoreNews;
    @NonNull
    public final TextView newsCount;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final ImageView portrait;
    @NonNull
    public final RelativeLayout rlEmpty;
    @NonNull
    public final RelativeLayout rlNews;
    @NonNull
    public final TextView time;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView treasureTitle;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    private final LinearLayout root;
    /**
     * -1 sets every bit so the binding starts out pending; only invalidateAll (to 1) and
     * executeBindings (to 0) change it afterwards.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.treasuretitle, 2);
        // R.id.ingoreenws feeds the ignoreNews field through slot 3, and R.id.content feeds
        // contentView through slot 9.
        sViewsWithIds.put(R.id.ingoreenws, 3);
        sViewsWithIds.put(R.id.rl_empty, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
        sViewsWithIds.put(R.id.rl_news, 6);
        sViewsWithIds.put(R.id.portrait, 7);
        sViewsWithIds.put(R.id.nickName, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.newscount, 11);
    }

    public LatestNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 slots: index 0 for the root and 1 to 11 for the ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.contentView = (TextView) bindings[9];
        this.ignoreNews = (TextView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        // Removes the layout tag from the root, the same tag bind compared against.
        this.root.setTag(null);
        this.newsCount = (TextView) bindings[11];
        this.nickName = (TextView) bindings[8];
        this.portrait = (ImageView) bindings[7];
        this.rlEmpty = (RelativeLayout) bindings[4];
        this.rlNews = (RelativeLayout) bindings[6];
        this.time = (TextView) bindings[10];
        this.toolbar = (Toolbar) bindings[1];
        this.treasureTitle = (TextView) bindings[2];
        this.tvEmpty = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LatestNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals test and throws, so only a view inflated from
        // this layout can be bound.
        if (!"layout/activity_latestnews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LatestNewsBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, as the binding has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taking and clearing the flags under the lock is all that happens, because no view
            // property depends on them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released; it schedules executeBindings, which brings the flags
        // back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks the binding dirty.
        return false;
    }
}
