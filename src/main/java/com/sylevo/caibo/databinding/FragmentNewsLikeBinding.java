/*
 * Binds the news like fragment layout: a header LinearLayout with a change TextView and a divider
 * View, plus a PtrFrameLayout and a RecyclerView, all under a FrameLayout root. The constructor
 * casts six slots filled by one mapBindings pass. It then clears the root tag, stores itself on
 * the root and requests a first rebind. With no variables, every rebind only clears the dirty
 * flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentNewsLikeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView likeChangeTv;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final View likePopLine;
    @NonNull
    public final RecyclerView likeRecyclerView;
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;

    static {
        sViewsWithIds.put(R.id.like_layout, 1);
        sViewsWithIds.put(R.id.like_pop_line, 2);
        sViewsWithIds.put(R.id.like_change_tv, 3);
        sViewsWithIds.put(R.id.ptrFrameLayout, 4);
        sViewsWithIds.put(R.id.like_recyclerView, 5);
    }

    public FragmentNewsLikeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five table ids at 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.likeChangeTv = (TextView) bindings[3];
        this.likeLayout = (LinearLayout) bindings[1];
        // likePopLine is held as a plain View, so its cast cannot fail on a narrower type.
        this.likePopLine = (View) bindings[2];
        this.likeRecyclerView = (RecyclerView) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock, and requestRebind runs after the lock is
            // released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and the value dropped, since the layout declares no variables.
        return true;
    }

    @NonNull
    public static FragmentNewsLikeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards the constructor's casts: only a root carrying this layout's marker tag is bound.
        if ("layout/fragment_news_like_0".equals(view.getTag())) {
            return new FragmentNewsLikeBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, since no observables were registered.
        return false;
    }
}
