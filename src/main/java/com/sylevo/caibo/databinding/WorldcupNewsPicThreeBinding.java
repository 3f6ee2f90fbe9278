/*
 * Keeps the views of a news list item under a RelativeLayout root: a title, three cover images, a
 * time text and a hot text. mapBindings() fills a 7-slot array from the ID table, and the
 * constructor casts each slot into a field, clears the root's layout tag and marks the binding for
 * a rebind. bind() checks that tag before building, so it works only on a view that still carries
 * this layout's tag.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class WorldcupNewsPicThreeBinding extends android.databinding.ViewDataBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cover0;

    @NonNull
    public final ImageView cover1;

    @NonNull
    public final ImageView cover2;

    @NonNull
    public final TextView hotTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;
    
    /**
     * Every bit is set until the constructor's call to invalidateAll() replaces the value with 0x1; hasPendingBindings()
     * reports true for any nonzero value.
     */
    private long mDirtyFlags = -1L;
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the table: title at 1, covers at 2 to 4, time at 5 and hot at 6. With the
        // root at slot 0, the array needs 7 entries.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.cover0, 2);
        sViewsWithIds.put(R.id.cover1, 3);
        sViewsWithIds.put(R.id.cover2, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.hot_tv, 6);
    }
    
    public WorldcupNewsPicThreeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 7 must stay one above the highest slot, 6. Adding an ID to the table needs a
        // matching increase here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // cover0 reads slot 2, cover1 slot 3 and cover2 slot 4, each matching its R.id entry in
        // the table.
        this.cover0 = (ImageView) bindings[2];
        this.cover1 = (ImageView) bindings[3];
        this.cover2 = (ImageView) bindings[4];
        this.hotTv = (TextView) bindings[6];
        this.rootView = (RelativeLayout) bindings[0];
        // From here on the tag no longer equals the layout string, so calling bind() on the same
        // view again throws.
        this.rootView.setTag(null);
        this.timeTv = (TextView) bindings[5];
        this.titleTv = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, after the flag has been set to 0x1.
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
    public static WorldcupNewsPicThreeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, including an untagged one, throws here
        // before any cast is tried.
        if (!"layout/worldcup_news_pic_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorldcupNewsPicThreeBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen under the same lock as invalidateAll() and hasPendingBindings(), so those see either the old
        // flags or 0, never a half-updated value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false. The 0 passed to super registers no observed fields, so no field change can
        // mark this binding dirty.
        return false;
    }
}
