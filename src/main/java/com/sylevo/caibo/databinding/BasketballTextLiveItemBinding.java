/*
 * Holds the views of one basketball text-live row: an info area, a mark image and time, score and
 * content text views under a FrameLayout root. The constructor finds all of them by id and exposes
 * each except the root as a field. No variable is bound, so executeBindings only resets the dirty
 * flags, and callers fill the views through the fields.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class BasketballTextLiveItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final RelativeLayout infoView;
    @NonNull
    public final ImageView markImage;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView timeText;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-binding bits, read and written only under the lock on this.
     */
    private long mDirtyFlags;

    static {
        // Slots 1–5 are located by id, and the root at slot 0 comes from its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_view, 1);
        sViewsWithIds.put(R.id.mark_iv, 2);
        sViewsWithIds.put(R.id.time_tv, 3);
        sViewsWithIds.put(R.id.score_tv, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
    }

    public BasketballTextLiveItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Everything counts as dirty until invalidateAll below narrows the flags to 1.
        this.mDirtyFlags = -1;
        // Six slots hold the root plus the five ids mapped above; an index of 6 or more would not
        // fit.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[5];
        this.infoView = (RelativeLayout) bindings[1];
        this.markImage = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreText = (TextView) bindings[4];
        this.timeText = (TextView) bindings[3];
        // Links this binding to the root view, then requests the first rebind, which changes no
        // view.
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is all this pass does, and it is what makes hasPendingBindings
            // return false afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BasketballTextLiveItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without exactly this layout's tag, including an untagged one, causes a
        // RuntimeException that quotes the tag.
        if ("layout/item_basketball_textlive_0".equals(view.getTag())) {
            return new BasketballTextLiveItemBinding(bindingComponent, view);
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
