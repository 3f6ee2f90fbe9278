/*
 * Holds the views of one circle comment row: a head image, name, floor, complain, time and content
 * text views, and a spacer view under a LinearLayout root. The constructor finds these by id
 * through sViewsWithIds, stores the binding on the root and requests a rebind. executeBindings
 * only clears the dirty flags, so all content is written by callers through the public fields.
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
import android.widget.TextView;

import com.sylevo.caibo.R;

public class CircleCommentItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView complainText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView floorText;
    @NonNull
    public final ImageView headIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View spaceView;
    @NonNull
    public final TextView timeText;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits, guarded by the lock on this; nonzero means a rebind is still pending.
     */
    private long mDirtyFlags;

    static {
        // Seven ids take slots 1–7 in the order they appear, and slot 0 is left for the tagged
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_circle_comment_head, 1);
        sViewsWithIds.put(R.id.item_circle_comment_name, 2);
        sViewsWithIds.put(R.id.item_circle_comment_floor, 3);
        sViewsWithIds.put(R.id.item_circle_comment_complain, 4);
        sViewsWithIds.put(R.id.item_circle_comment_time, 5);
        sViewsWithIds.put(R.id.item_circle_comment_content, 6);
        sViewsWithIds.put(R.id.item_circle_comment_space, 7);
    }

    public CircleCommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 8-slot array matches the root plus seven mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.complainText = (TextView) bindings[4];
        this.contentText = (TextView) bindings[6];
        this.floorText = (TextView) bindings[3];
        this.headIcon = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        // spaceView is typed as a plain View, so any widget at that id passes the cast.
        this.spaceView = (View) bindings[7];
        this.timeText = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared after lookup, and setRootTag then stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1 and queues a pass, so hasPendingBindings is true until that pass
        // runs.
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
            // The pass only takes and clears the flags under the lock; no view is updated.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CircleCommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind accepts only a view tagged with this layout's tag and otherwise throws with the tag
        // it saw.
        if ("layout/item_circle_comment_0".equals(view.getTag())) {
            return new CircleCommentItemBinding(bindingComponent, view);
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
