/*
 * Holds the views of one basketball game-record row and carries no data variable. The constructor
 * finds ten views by id, keeps the LinearLayout root private and exposes the other nine as fields.
 * executeBindings only takes and clears the dirty flags, so every text and image is set by code
 * that uses those fields. bind checks the root's layout tag before building an instance.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class BasketballGameRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView recordDate;
    @NonNull
    public final TextView goldNumText;
    @NonNull
    public final View recordLine;
    @NonNull
    public final TextView playTypeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView winNumText;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits, guarded by the lock on this: -1 while the constructor maps views, 1 after
     * invalidateAll, and 0 once executeBindings has run.
     */
    private long mDirtyFlags;

    static {
        // Assigns slots 1–9 to the layout ids. Slot 0 is the root, which is located through its
        // own tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_date, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.record_title, 3);
        sViewsWithIds.put(R.id.record_playType, 4);
        sViewsWithIds.put(R.id.record_goldNum, 5);
        sViewsWithIds.put(R.id.item_iv_right_arrow1, 6);
        sViewsWithIds.put(R.id.record_status, 7);
        sViewsWithIds.put(R.id.record_winNum, 8);
        sViewsWithIds.put(R.id.record_line, 9);
    }

    public BasketballGameRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 10-slot array must cover index 9, the highest slot assigned above.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contentLayout = (RelativeLayout) bindings[2];
        this.arrowIcon = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it has been read, and setRootTag then records this
        // binding on the root instead.
        this.rootLayout.setTag(null);
        this.recordDate = (TextView) bindings[1];
        // Each cast assumes the view with that id has this class; a different widget in the layout
        // throws ClassCastException here.
        this.goldNumText = (TextView) bindings[5];
        this.recordLine = (View) bindings[9];
        this.playTypeText = (TextView) bindings[4];
        this.statusText = (TextView) bindings[7];
        this.titleText = (TextView) bindings[3];
        this.winNumText = (TextView) bindings[8];
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings.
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
        // Reading and zeroing the flags under the lock is the entire binding pass; no view is
        // touched.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BasketballGameRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag exactly. Otherwise a RuntimeException reports the
        // tag found, which may be null.
        if ("layout/item_basketballgame_record_0".equals(view.getTag())) {
            return new BasketballGameRecordItemBinding(bindingComponent, view);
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
