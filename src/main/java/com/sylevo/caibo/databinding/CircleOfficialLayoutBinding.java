/*
 * Holds the views of the official circle card: an icon, a name, a number text and an attention
 * image, inside a CardView root. The constructor locates the four children by id and exposes them
 * as fields, then requests a rebind. That rebind, like any later one, only clears the dirty flags,
 * because no variable feeds the views.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class CircleOfficialLayoutBinding extends ViewDataBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView attentionButton;
    @NonNull
    public final ImageView circleIcon;
    @NonNull
    public final TextView circleName;
    @NonNull
    public final TextView circleNumber;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-binding bits, guarded by the lock on this.
     */
    private long mDirtyFlags;

    static {
        // The attention image gets slot 4 even though its field is declared before the icon, name
        // and number fields; only the slot numbers matter for lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.official_circle_icon, 1);
        sViewsWithIds.put(R.id.official_circle_name, 2);
        sViewsWithIds.put(R.id.official_circle_number, 3);
        sViewsWithIds.put(R.id.official_circle_attention, 4);
    }

    public CircleOfficialLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: the root at 0 and the four mapped ids at 1–4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootView = (CardView) bindings[0];
        // Clears the root's binding tag after it has been read, before setRootTag records this
        // binding on the root.
        this.rootView.setTag(null);
        // attentionButton is cast to ImageView, so the layout must use an ImageView at that id or
        // construction throws ClassCastException.
        this.attentionButton = (ImageView) bindings[4];
        this.circleIcon = (ImageView) bindings[1];
        this.circleName = (TextView) bindings[2];
        this.circleNumber = (TextView) bindings[3];
        setRootTag(root);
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
            // Flags set to 1 keep hasPendingBindings true until the queued pass runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass reads and zeroes the flags and leaves every view as it is.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CircleOfficialLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws with that
        // tag in the message.
        if ("layout/item_circle_official_layout_0".equals(view.getTag())) {
            return new CircleOfficialLayoutBinding(bindingComponent, view);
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
