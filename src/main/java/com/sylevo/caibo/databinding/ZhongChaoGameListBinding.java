/*
 * Holds the views of the fragment_zhong_chao_game_list layout: three tab text views, a more
 * CheckBox, a PtrFrameLayout and a RecyclerView, under a LinearLayout root. The constructor finds
 * each child by id and exposes it as a field, and callers wire up the tabs, refresh frame and list
 * through those fields. No variable is bound, so executeBindings only clears the dirty flags.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ZhongChaoGameListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox moreCheckBox;
    @NonNull
    public final PtrFrameLayout ptrFrame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tab0Text;
    @NonNull
    public final TextView tab1Text;
    @NonNull
    public final TextView tab2Text;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-binding bits, read and written only while holding the lock on this.
     */
    private long mDirtyFlags;

    static {
        // The tabs take slots 1–3, the CheckBox 4, the refresh frame 5 and the RecyclerView 6, and
        // the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tab0, 1);
        sViewsWithIds.put(R.id.id_tab1, 2);
        sViewsWithIds.put(R.id.id_tab2, 3);
        sViewsWithIds.put(R.id.id_more, 4);
        sViewsWithIds.put(R.id.ptr, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public ZhongChaoGameListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the root plus six mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.moreCheckBox = (CheckBox) bindings[4];
        this.tab0Text = (TextView) bindings[1];
        this.tab1Text = (TextView) bindings[2];
        this.tab2Text = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The ptr id must hold a PtrFrameLayout and recyclerView a RecyclerView, or the casts
        // throw ClassCastException during construction.
        this.ptrFrame = (PtrFrameLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        setRootTag(root);
        // Stores this binding on the root, then queues the first pass; until it runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing the flags under the lock is the full pass; the tabs and list
            // keep whatever callers set.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ZhongChaoGameListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without exactly this layout's tag, including an untagged one, raises a
        // RuntimeException naming the tag.
        if ("layout/fragment_zhong_chao_game_list_0".equals(view.getTag())) {
            return new ZhongChaoGameListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
