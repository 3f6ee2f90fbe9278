/*
 * Gives typed access to a screen made of a toolbar, a title text and a content frame, with no data
 * bound. The constructor fills a four-slot array through mapBindings, keeps each view in a field,
 * stores this binding on the root and requests a first pass. The flag methods only report that
 * pass as pending until executeBindings clears it.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ShowcaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.treasuretitle, 2);
        sViewsWithIds.put(R.id.content, 3);
    }
    /**
     * Every bit is set at the start, so the binding reads as pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout content;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView treasureTitle;

    public ShowcaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a layout tag to clear, because the other three views are matched
        // by id.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.treasureTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ShowcaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks the root tag before constructing. A view from any other layout throws, and the
        // message includes its tag.
        if (!"layout/activity_showcase_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShowcaseBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all this pass does.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
// batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
