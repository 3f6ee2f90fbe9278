/*
 * Gives typed access to a RecyclerView, a LinearLayout and two hint TextViews under one
 * RelativeLayout root. bind validates the root tag before the constructor maps the tree into five
 * slots. invalidateAll then flags a pending pass, which executeBindings only clears because
 * nothing is bound to data.
 */
package com.sylevo.caibo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentGameLiveTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout liveTextNotStarted;
    @NonNull
    public final RecyclerView liveTextRecyclerView;
    @NonNull
    public final TextView notStartedHintOne;
    @NonNull
    public final TextView notStartedHintTwo;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Slot order follows these puts, not field order: the list is slot 1, the LinearLayout 2,
        // and the hints 3 and 4.
        sViewsWithIds.put(R.id.livetext_recyclerView, 1);
        sViewsWithIds.put(R.id.livetext_notStarted, 2);
        sViewsWithIds.put(R.id.notStarted_hint_one, 3);
        sViewsWithIds.put(R.id.notStarted_hint_two, 4);
    }

    public FragmentGameLiveTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the highest slot, 4, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.liveTextNotStarted = (LinearLayout) bindings[2];
        this.liveTextRecyclerView = (RecyclerView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notStartedHintOne = (TextView) bindings[3];
        this.notStartedHintTwo = (TextView) bindings[4];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll writes with, so a call from another thread
        // sees the latest flag.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a later invalidateAll set them
            // again and be seen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @NonNull
    public static FragmentGameLiveTextBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_game_live_text_0".equals(view.getTag())) {
            return new FragmentGameLiveTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
