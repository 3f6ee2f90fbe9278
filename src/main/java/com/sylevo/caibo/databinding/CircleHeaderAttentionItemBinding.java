/*
 * Holds the two views of a circle header attention item, an icon and a name, inside a CardView
 * root. Both are found by id and exposed as fields. There is no bound variable, so executeBindings
 * resets the flags and changes nothing on screen.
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

public class CircleHeaderAttentionItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView attentionIcon;
    @NonNull
    public final TextView attentionName;
    @NonNull
    private final CardView rootView;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits under the lock on this: -1 while constructing, 1 after invalidateAll, and 0 after
     * a binding pass.
     */
    private long mDirtyFlags;

    static {
        // The icon takes slot 1 and the name slot 2, and the CardView root sits at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_circle_attention_icon, 1);
        sViewsWithIds.put(R.id.item_circle_attention_name, 2);
    }

    public CircleHeaderAttentionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots cover the root and both mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.attentionIcon = (ImageView) bindings[1];
        this.attentionName = (TextView) bindings[2];
        this.rootView = (CardView) bindings[0];
        // The root's tag is cleared after lookup so that setRootTag can store this binding there.
        this.rootView.setTag(null);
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
            // Marking the binding dirty before requestRebind lets hasPendingBindings report the
            // pending pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only effect of a binding pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CircleHeaderAttentionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without exactly this layout's tag causes a RuntimeException naming the tag found.
        if ("layout/item_circle_header_attention_0".equals(view.getTag())) {
            return new CircleHeaderAttentionItemBinding(bindingComponent, view);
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
